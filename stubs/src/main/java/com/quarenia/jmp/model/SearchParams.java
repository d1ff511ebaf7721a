/*
 * Replacement for the maker's framework class, which no registry serves: only what this
 * project calls.
 */
package com.quarenia.jmp.model;

import java.io.Serializable;

/**
 * Paging and sort of a search. fromIndex and toIndex are inclusive; -1 means no paging.
 */
public class SearchParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private int fromIndex = -1;
    private int toIndex = -1;
    private boolean ascending = true;
    private String sortColumn;

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }
}
