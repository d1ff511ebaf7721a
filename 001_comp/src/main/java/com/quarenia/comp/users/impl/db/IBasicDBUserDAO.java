/*
 * Persistence contract for user entities, with lookup by key, single-bean insert, update and
 * delete, and a search and count pair driven by an ISearchBean. Every data method may throw
 * JMPException.
 */
package com.quarenia.comp.users.impl.db;

import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

/**
 * User DAO (interface for DAO classes)
 *
 */
public interface IBasicDBUserDAO
{

	public IBasicDBUserBean findByPrimaryKey(
		IBasicDBUserBean bean)
        throws JMPException;

    public void insert (
    	IBasicDBUserBean bean)
    	throws JMPException;

    public void update (
    	IBasicDBUserBean bean)
    	throws JMPException;

    public void delete (
    	IBasicDBUserBean bean)
    	throws JMPException;

    public List search(ISearchBean bean)
            throws JMPException;

    /**
     * Takes the same ISearchBean type as search and returns the count as an int.
     */
    public int searchCount(ISearchBean bean)
            throws JMPException;

    /**
     * Factory methods hand out implementation beans without callers naming a concrete class.
     */
    public IBasicDBUserBean createBean();

    public IBasicDBUserSearchBean createSearchBean();
    
}
