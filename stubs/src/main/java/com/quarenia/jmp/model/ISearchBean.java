/*
 * Replacement for the maker's framework interface, which no registry serves: only what this
 * project calls.
 */
package com.quarenia.jmp.model;

/**
 * A bean that carries search parameters (paging and sort).
 */
public interface ISearchBean {

    public SearchParams getSearchParams();

    public void setSearchParams(SearchParams params);
}
