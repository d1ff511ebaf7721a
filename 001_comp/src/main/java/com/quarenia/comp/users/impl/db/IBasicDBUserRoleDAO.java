/*
 * Persistence contract for user-role entries, with lookup by key, insert, update, delete, a search
 * and count pair, and a call that lists roles.
 */
package com.quarenia.comp.users.impl.db;

import com.quarenia.comp.users.impl.db.basic.BasicDBUserRoleBean;
import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

/**
 * User Role DAO (interface for DAO classes)
 *
 */
public interface IBasicDBUserRoleDAO
{

	public IBasicDBUserRoleBean findByPrimaryKey(
		IBasicDBUserRoleBean bean)
        throws JMPException;

    public void insert (
    	IBasicDBUserRoleBean bean)
    	throws JMPException;

    public void update (
    	IBasicDBUserRoleBean bean)
    	throws JMPException;

    public void delete (
    	IBasicDBUserRoleBean bean)
    	throws JMPException;

    public List search(ISearchBean bean)
            throws JMPException;

    public int searchCount(ISearchBean bean)
            throws JMPException;

    public IBasicDBUserRoleBean createBean();

    /**
     * The returned type is both a role bean and an ISearchBean, so it can be passed to search.
     */
    public IBasicDBUserRoleSearchBean createSearchBean();

    /**
     * Takes no argument, declares no JMPException, and returns the concrete BasicDBUserRoleBean
     * class rather than the interface.
     */
    public BasicDBUserRoleBean[] getRoleList();

}
