/*
 * Declares data access for organism rows: single-row operations on IBasicDBOrganismBean plus
 * filtered search and count, each able to fail with JMPException.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

public interface IBasicDBOrganismDAO {

	public abstract IBasicDBOrganismBean findByPrimaryKey (IBasicDBOrganismBean basicDBOrganism) throws JMPException;

	public abstract void insert (IBasicDBOrganismBean basicDBOrganism) throws JMPException;

	public abstract void update (IBasicDBOrganismBean basicDBOrganism) throws JMPException;

	public abstract void delete (IBasicDBOrganismBean basicDBOrganism) throws JMPException;

	/**
	 * The process type manager treats a null or empty List as "organism not found" and casts the
	 * first element to IBasicDBOrganismBean.
	 */
	public abstract List search (ISearchBean searchBean) throws JMPException;

	public abstract int searchCount (ISearchBean searchBean) throws JMPException;

	public abstract IBasicDBOrganismSearchBean createSearchBean();

	public abstract IBasicDBOrganismBean createBean();

}
