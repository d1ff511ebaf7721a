/*
 * Declares data access for organism historic rows in the same shape as the organism DAO:
 * single-row operations keyed by a historic bean, plus search and searchCount driven by any
 * ISearchBean.
 */
package com.quarenia.comp.organisms.impl.db;

import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

public interface IBasicDBOrganismHistoricDAO {

	public abstract IBasicDBOrganismHistoricBean findByPrimaryKey (IBasicDBOrganismHistoricBean basicDBOrganism) throws JMPException;

	public abstract void insert (IBasicDBOrganismHistoricBean basicDBOrganism) throws JMPException;

	public abstract void update (IBasicDBOrganismHistoricBean basicDBOrganism) throws JMPException;

	public abstract void delete (IBasicDBOrganismHistoricBean basicDBOrganism) throws JMPException;

	public abstract List search (ISearchBean searchBean) throws JMPException;

	public abstract int searchCount (ISearchBean searchBean) throws JMPException;

	/**
	 * Returns a filter that is both a historic bean and an ISearchBean, so fields set through its
	 * setters can go to search.
	 */
	public abstract IBasicDBOrganismHistoricSearchBean createSearchBean();

	public abstract IBasicDBOrganismHistoricBean createBean();

}
