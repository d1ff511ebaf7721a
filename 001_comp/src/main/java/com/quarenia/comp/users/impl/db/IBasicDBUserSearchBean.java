package com.quarenia.comp.users.impl.db;

import com.quarenia.jmp.model.ISearchBean;

/**
 * Query parameters for implements DAO
 *
 */
public interface IBasicDBUserSearchBean extends IBasicDBUserBean, ISearchBean
{
}
