/*
 * Search criteria for organisms. It extends OrganismNode, so the code and parent code it filters
 * on are node fields. Through ISearchBean it adds a date, a list type and a SearchParams object.
 */
package com.quarenia.comp.organisms;

import com.quarenia.jmp.model.ISearchBean;
import com.quarenia.jmp.model.SearchParams;

import java.util.Date;

/**
 * Bean de busqueda per un organisme.
 */
public class OrganismSearchBean extends OrganismNode implements ISearchBean {

    private final static long serialVersionUID = 1L;
    
    private Date date;
    /**
     * This is 0 unless it is set, and TYPE_ORGANISM_LIST_ROOTS is 1, so a new bean never asks for
     * the roots list.
     */
    private int listType;
    /**
     * Each bean gets its own new SearchParams, so the getter returns a non-null value unless
     * setSearchParams is passed null.
     */
    private SearchParams params = new SearchParams();

    /**
     * No constructor sets listType or params, so callers must set them afterwards.
     */
    public OrganismSearchBean()  {
        
    }

    public OrganismSearchBean(String organismCode)  {
        this.setCode(organismCode);
    }

    public OrganismSearchBean(String organismCode, String parentCode) {
        this.setCode(organismCode);
        this.setParentCode(parentCode);
    }

    /**
     * This date is kept apart from the organismDate argument that the manager methods take.
     */
    public OrganismSearchBean(String organismCode, Date date) {
        this.setCode(organismCode);
        this.date = date;
    }

    public OrganismSearchBean(String organismCode, String parentCode, Date date) {
        this.setCode(organismCode);
        this.setParentCode(parentCode);
        this.date = date;
    }

    /**
     * Obte date
     * @return
     */
    public Date getDate() {
        return date;
    }

    /**
     * Especifica date
     * @param date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public SearchParams getSearchParams() {
        return params;
    }

    public void setSearchParams(SearchParams params) {
        this.params = params;
    }
}
