package com.quarenia.comp.users.impl.db;

import com.quarenia.jmp.model.ISearchBean;

/**
 * Query parameters for implements DAO
 *
 */
public interface IBasicDBUserOrganismSearchBean extends IBasicDBUserOrganismBean, ISearchBean
{
}
