/*
 * Declares data access for process type rows. The process type manager builds filters with
 * createSearchBean, reads through search and searchCount, and writes through createBean, insert
 * and update.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

public interface IBasicDBProcessTypeDAO {

	public abstract IBasicDBProcessTypeBean findByPrimaryKey (IBasicDBProcessTypeBean basicDBProcessType) throws JMPException;

	public abstract void insert (IBasicDBProcessTypeBean basicDBProcessType) throws JMPException;

	public abstract void update (IBasicDBProcessTypeBean basicDBProcessType) throws JMPException;

	public abstract void delete (IBasicDBProcessTypeBean basicDBProcessType) throws JMPException;

	public abstract List search (ISearchBean searchBean) throws JMPException;

	/**
	 * Gives the total number of matches, which listProcessTypes reports next to the paged search
	 * result.
	 */
	public abstract int searchCount (ISearchBean searchBean) throws JMPException;

	public abstract IBasicDBProcessTypeSearchBean createSearchBean();

	public abstract IBasicDBProcessTypeBean createBean();

}
