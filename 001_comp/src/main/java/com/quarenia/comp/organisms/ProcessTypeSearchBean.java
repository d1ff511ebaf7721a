/*
 * Search criteria for process types. It extends ProcessTypeNode and sets that node's code and
 * organism code. It adds two dates, one for the process type and one for its organism, plus a
 * SearchParams object.
 */
package com.quarenia.comp.organisms;

import com.quarenia.jmp.model.ISearchBean;
import com.quarenia.jmp.model.SearchParams;

import java.util.Date;

/**
 * Bean para busquedas por tipos de proceso
 */
public class ProcessTypeSearchBean extends ProcessTypeNode implements ISearchBean {

    private final static long serialVersionUID = 1L;

    private Date date;
    /**
     * No constructor sets this, so it stays null until setOrganismDate is called.
     */
    private Date organismDate;
    /**
     * Each bean gets its own new SearchParams, so beans share parameters only if the same object
     * is passed to setSearchParams.
     */
    private SearchParams params = new SearchParams();

    /**
     * Left empty, so this class does no initialization of its own here.
     */
    protected void init() {

    }

    public ProcessTypeSearchBean(){

    }

    /**
     * The arguments come in this order: process type code first, then organism code.
     */
    public ProcessTypeSearchBean(String processTypeCode, String organismCode) {
        this.setCode(processTypeCode);
        this.setOrganismCode(organismCode);
    }

    /**
     * The date given here fills the process type date only, and organismDate still needs its own
     * setter.
     */
    public ProcessTypeSearchBean(String processTypeCode, String organismCode, Date processTypeDate) {
        this.setCode(processTypeCode);
        this.setOrganismCode(organismCode);
        date = processTypeDate;
    }

    /**
     * Obte processTypeDate
     * @return
     */
    public Date getDate() {
        return date;
    }

    /**
     * Specifica processTypeDate
     * @param date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Obte organismDate
     * @return
     */
    public Date getOrganismDate() {
        return organismDate;
    }

    /**
     * Especifica organism DAte
     * @param organismDate
     */
    public void setOrganismDate(Date organismDate) {
        this.organismDate = organismDate;
    }

    public SearchParams getSearchParams() {
        return params;
    }

    public void setSearchParams(SearchParams params) {
        this.params = params;
    }
}
