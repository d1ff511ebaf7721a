/*
 * Persistence contract for user-organism links, with lookup by key, insert, update, delete, and a
 * search and count pair driven by an ISearchBean.
 */
package com.quarenia.comp.users.impl.db;

import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

/**
 * User Organism DAO (interface for DAO classes)
 *
 */
public interface IBasicDBUserOrganismDAO
{

	public IBasicDBUserOrganismBean findByPrimaryKey(
		IBasicDBUserOrganismBean bean)
        throws JMPException;

    public void insert (
    	IBasicDBUserOrganismBean bean)
    	throws JMPException;

    public void update (
    	IBasicDBUserOrganismBean bean)
    	throws JMPException;

    public void delete (
    	IBasicDBUserOrganismBean bean)
    	throws JMPException;

    public List search(ISearchBean bean)
            throws JMPException;

    public int searchCount(ISearchBean bean)
            throws JMPException;

    public IBasicDBUserOrganismBean createBean();

    /**
     * The returned type extends both IBasicDBUserOrganismBean and ISearchBean, so it can fill link
     * fields and then be passed straight to search or searchCount.
     */
    public IBasicDBUserOrganismSearchBean createSearchBean();

}
