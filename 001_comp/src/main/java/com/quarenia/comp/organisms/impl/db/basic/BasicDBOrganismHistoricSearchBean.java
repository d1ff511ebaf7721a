/*
 * Adds paging and sort settings to the historic bean, so that the inherited fields can act as
 * filters.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricSearchBean;
import com.quarenia.jmp.model.SearchParams;

/**
 * Organism historic search bean: its fields are the filters, a null field means no filter.
 */
public class BasicDBOrganismHistoricSearchBean extends BasicDBOrganismHistoricBean
	implements IBasicDBOrganismHistoricSearchBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a fresh object, so callers can set sort or range without creating one first.
	 */
	private SearchParams params = new SearchParams();

	public SearchParams getSearchParams() {
		return params;
	}

	public void setSearchParams(SearchParams params) {
		this.params = params;
	}
}
