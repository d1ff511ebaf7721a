package com.quarenia.comp.organisms;

import com.quarenia.jmp.model.Bean;

/**
 * Resultat de busquedas sobre tipos de proceso
 */
public class ResultProcessTypeList extends Bean {

    /* Llistado de tipus de processos */
    private ProcessTypeNode[] processTypeNodeList;

    // Size de la lista si aplica paginacion
    private int size;


    protected void init(){

    }

    public ResultProcessTypeList() {

    }

    /**
     * Leaves size at 0, so getSize returns 0 rather than the array length.
     */
    public ResultProcessTypeList(ProcessTypeNode[] processTypeNodeList) {
        this.processTypeNodeList = processTypeNodeList;
    }
    /**
     * Nothing ties size to processTypeNodeList.length, because each is set on its own.
     */
    public ResultProcessTypeList(ProcessTypeNode[] processTypeNodeList, int size) {
        this.processTypeNodeList = processTypeNodeList;
        this.size = size;
    }

    /**
     * Obte processTypeNodeList
     * @return
     */
    public ProcessTypeNode[] getProcessTypeNodeList() {
        // Returns the held array, not a copy, so changes to it show in this result.
        return processTypeNodeList;
    }

    /**
     * Especifica la list
     * @param processTypeNodeList
     */
    public void setProcessTypeNodeList(ProcessTypeNode[] processTypeNodeList) {
        this.processTypeNodeList = processTypeNodeList;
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
