/*
 * Declares the process type operations and reports failures as OrganismException. Lookups take a
 * ProcessTypeSearchBean, while listing and insert take an OrganismSearchBean instead.
 */
package com.quarenia.comp.organisms;

import java.util.Date;

/**
 * Operaciones con tipos de proceso
 */
public interface IProcessTypeManager {
    public ProcessTypeNode getProcessType(ProcessTypeSearchBean organismNode, Date organismDate) throws OrganismException;
    public ProcessTypeNode[] getProcessTypes(ProcessTypeSearchBean[] processTypeSearchBean, Date organismDate) throws OrganismException;
    /**
     * Results come back as a ResultProcessTypeList, which holds the node array plus a size field
     * for paging.
     */
    public ResultProcessTypeList listProcessTypes(OrganismSearchBean organismNode, Date organismDate) throws OrganismException;
    public void insert(OrganismSearchBean organismNode, ProcessTypeNode processTypeNode)  throws OrganismException;
    public void update(ProcessTypeSearchBean searchBean, ProcessTypeNode processTypeNode)  throws OrganismException;
}
