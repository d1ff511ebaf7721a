/*
 * Search bean for process types. It adds a SearchParams holder and two date criteria to the fields
 * inherited from BasicDBProcessTypeBean, meeting the IBasicDBProcessTypeSearchBean contract.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeSearchBean;
import com.quarenia.jmp.model.SearchParams;

import java.util.Date;

public class BasicDBProcessTypeSearchBean extends BasicDBProcessTypeBean
	implements IBasicDBProcessTypeSearchBean {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Params Search
	 */
	private SearchParams params = new SearchParams();
	
	/**
	 * Both dates start null and stay unset until a setter assigns them.
	 */
	private Date date;
	private Date dateOrganism;
	
	/* (non-Javadoc)
	 * @see com.quarenia.jmp.model.ISearchBean#getSearchParams()
	 */
	public SearchParams getSearchParams()
	{
		// Returns the held instance itself, so a caller that changes it changes this bean's search
		// settings.
		return params;
	}

	/* (non-Javadoc)
	 * @see com.quarenia.jmp.model.ISearchBean#setSearchParams(com.quarenia.jmp.model.SearchParams)
	 */
	public void setSearchParams(SearchParams params)
	{
		// Accepts null, after which getSearchParams returns null instead of the instance created
		// with the bean.
		this.params = params;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Date getDateOrganism() {
		return dateOrganism;
	}

	public void setDateOrganism(Date dateOrganism) {
		this.dateOrganism = dateOrganism;
	}
}
