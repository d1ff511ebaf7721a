package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismSearchBean;
import com.quarenia.jmp.model.SearchParams;

import java.util.Date;

/**
 * Organism search bean implementation
 */
public class BasicDBOrganismSearchBean extends BasicDBOrganismBean implements IBasicDBOrganismSearchBean {

    /**
     * This bean extends the organism bean so that its fields act directly as search filters, and a
     * null field means no filter.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Search parameters
     */
    private SearchParams params = new SearchParams();

    /**
     * Date
     */
    private Date date;

    /**
     * List type
     */
    private int listType;
    
    /**
     * Constructor
     */
    public BasicDBOrganismSearchBean() {
    }

    /**
     * Gets the search params.
     */
    public SearchParams getSearchParams() {
        // This is never null unless replaced, because the field starts with a new SearchParams.
        // The DAOs read it without a null check.
        return params;
    }

    /**
     * Sets the search params.
     */
    public void setSearchParams(SearchParams params) {
        this.params = params;
    }

    /**
     * Gets the date
     */
    public Date getDate() {
    	return date;
    }
    
    /**
     * Sets the date
     */
    public void setDate(Date date) {
    	this.date = date;
    }

    /**
     * Gets the list type
     */
    public int getListType() {
    	// Defaults to 0, which lets the parentId filter apply. Type 1 selects organisms without a
    	// parent.
    	return listType;
    }
    
    /**
     * Sets the list type
     */
    public void setListType(int listType) {
    	this.listType = listType;
    }
}
