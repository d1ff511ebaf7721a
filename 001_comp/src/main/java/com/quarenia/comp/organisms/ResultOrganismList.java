package com.quarenia.comp.organisms;

import com.quarenia.jmp.model.Bean;

/**
 * Lista de organismos (difereix de OrganismNode[] perque conte numero de files si s'utilitzen parametres de paging)
 */
public class ResultOrganismList extends Bean {

    private OrganismNode[] organismNodeList;

    // Size de list per si aplica paging
    private int size;

    /**
     * init
     */
    protected void init(){


    }

    public ResultOrganismList() {

    }

    /**
     * Leaves size at 0, so getSize returns 0 rather than the array length.
     */
    public ResultOrganismList(OrganismNode[] organismNodeList) {
        this.organismNodeList = organismNodeList;
    }
    /**
     * size is stored apart from the array, and nothing checks it against organismNodeList.length.
     */
    public ResultOrganismList(OrganismNode[] organismNodeList, int size) {
        this.organismNodeList = organismNodeList;
        this.size = size;
    }

    /**
     * Obte organismNodeList
     * @return
     */
    public OrganismNode[] getOrganismNodeList() {
        // Returns the held array, not a copy, and null unless a list was given.
        return organismNodeList;
    }

    /**
     * Especifica la list
     * @param organismNodeList
     */
    public void setOrganismNodeList(OrganismNode[] organismNodeList) {
        this.organismNodeList = organismNodeList;
    }

    /**
     * Obte size
     * @return
     */
    public int getSize() {
        return size;
    }

    /**
     * Especifica size
     */
    public void setSize(int size) {
        this.size = size;
    }
}
