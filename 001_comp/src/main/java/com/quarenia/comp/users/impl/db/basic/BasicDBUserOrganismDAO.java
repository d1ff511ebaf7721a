/*
 * Performs create, read, update, delete and filtered search on user-organism rows through Spring's
 * HibernateTemplate. Each operation logs failures and rethrows them as JMPException. search and
 * searchCount share one criteria builder, so both apply the same filters. search pages only when
 * fromIndex is zero or more, and searchCount swaps in a row-count projection.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.UserConfig;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismDAO;
import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismSearchBean;
import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class BasicDBUserOrganismDAO extends HibernateDaoSupport implements IBasicDBUserOrganismDAO {

	/**
	 * Logger.
	 */
	private static final Logger log = UserConfig.getLog(BasicDBUserOrganismDAO.class);

	public IBasicDBUserOrganismBean findByPrimaryKey(IBasicDBUserOrganismBean iVal) throws JMPException {
		log.debug("Search userOrganism by primary key");
		try {
			// Loads by id alone. When no row has that id, HibernateTemplate.get returns null
			// rather than throwing.
			return (IBasicDBUserOrganismBean)getHibernateTemplate().get(BasicDBUserOrganismBean.class, iVal.getId());
		} catch (Exception e) {
			log.error("Error in search userOrganism by primary key: '" + iVal + "' " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}
	
	public void insert(IBasicDBUserOrganismBean iVal) throws JMPException {
		log.debug("Insert userOrganism");
		try {
			getHibernateTemplate().save(iVal);
		} catch (Exception e) {
			log.error("Error in insert userOrganism. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public void update(IBasicDBUserOrganismBean iVal) throws JMPException {
		log.debug("Update userOrganism");
		try {
			getHibernateTemplate().update(iVal);
		} catch (Exception e) {
			log.error("Error in update userOrganism. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public void delete(IBasicDBUserOrganismBean iVal) throws JMPException {
		log.debug("Delete userOrganism");
		try {
			getHibernateTemplate().delete(iVal);
		} catch (Exception e) {
			log.error("Error in delete userOrganism. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public List search(ISearchBean searchBean) throws JMPException {
		log.debug("Search usersOrganism");
		IBasicDBUserOrganismSearchBean val = (IBasicDBUserOrganismSearchBean)searchBean;
		
		DetachedCriteria criteria = this.createDetachedCriteria(val);
		
		try {
			// The page bounds are inclusive. For example, fromIndex 0 and toIndex 9 give
			// maxResults 10. Unlike the user search, an empty result comes back as the list
			// Hibernate returns, not null.
			if (val.getSearchParams().getFromIndex() >= 0) {
				int fromIndex = searchBean.getSearchParams().getFromIndex();
				int maxResults = searchBean.getSearchParams().getToIndex() - fromIndex + 1;
				return getHibernateTemplate().findByCriteria(criteria, fromIndex, maxResults);
			} else {
				return getHibernateTemplate().findByCriteria(criteria);
			}
		} catch (Exception e) {
			log.error("Error in search usersOrganism. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public int searchCount(ISearchBean ival) throws JMPException {
		log.debug("Search usersOrganism count");
		DetachedCriteria criteria = this.createDetachedCriteria(ival);
		
		// There are no joins here, so a plain row count matches what search returns.
		criteria.setProjection(Projections.rowCount());
		
		try {
			List results = getHibernateTemplate().findByCriteria(criteria);
			// The single result row is read as an Integer.
			return ((Integer)results.get(0)).intValue();
		} catch (Exception e) {
			log.error("Error in search usersOrganism count. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}
	
	protected DetachedCriteria createDetachedCriteria(ISearchBean ival) {
		// Casteamos el ival
		IBasicDBUserOrganismSearchBean val = (IBasicDBUserOrganismSearchBean)ival;
		
		DetachedCriteria criteria = DetachedCriteria.forClass(BasicDBUserOrganismBean.class);
		
		// Filters only by id and by exact function equality. A null id or a null or empty function
		// adds no condition, so an empty search bean matches every row.
		if (val.getId() != null) {
			criteria.add(Restrictions.eq("id", val.getId()));
		}
		if (val.getFunction() != null && !"".equals(val.getFunction())) {
			criteria.add(Restrictions.eq("function", val.getFunction()));
		}

		return criteria;
	}
	
	public IBasicDBUserOrganismBean createBean() {
		BasicDBUserOrganismBean val = new BasicDBUserOrganismBean();
		return val;
	}

	public IBasicDBUserOrganismSearchBean createSearchBean() {
		BasicDBUserOrganismSearchBean val = new BasicDBUserOrganismSearchBean();
		return val;
	}

}
