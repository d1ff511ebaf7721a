/*
 * Process type fields plus ISearchBean, so that one filter carries the codes and the paging and
 * sort settings.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.model.ISearchBean;

public interface IBasicDBProcessTypeSearchBean extends
		IBasicDBProcessTypeBean, ISearchBean {

}
