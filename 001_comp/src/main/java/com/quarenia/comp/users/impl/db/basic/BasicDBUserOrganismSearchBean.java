/*
 * Carries the user-organism filter fields together with a SearchParams object for paging. params
 * starts as a new instance, so getSearchParams is non-null unless set to null.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismSearchBean;
import com.quarenia.jmp.model.SearchParams;

public class BasicDBUserOrganismSearchBean extends BasicDBUserOrganismBean implements IBasicDBUserOrganismSearchBean {

	private static final long serialVersionUID = 1L;
	
	private SearchParams params = new SearchParams();

	public SearchParams getSearchParams() {
		return params;
	}

	public void setSearchParams(SearchParams params) {
		this.params = params;
	}

}
