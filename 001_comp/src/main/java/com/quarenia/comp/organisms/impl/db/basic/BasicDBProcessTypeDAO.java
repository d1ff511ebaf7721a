/*
 * Persists process type records through Spring's HibernateTemplate and finds them by id or by a
 * filter built from a process type search bean. Insert, update and delete pass the bean directly
 * to the template. search and searchCount share createDetachedCriteria, which restricts on id,
 * organism code, code and name when each is set. search adds ordering and optional paging, and
 * searchCount replaces the select with a row-count projection. Failures inside the try blocks are
 * logged and rethrown as JMPException.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.OrganismsConfig;
import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeDAO;
import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeSearchBean;
import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Process type DAO
 */
public class BasicDBProcessTypeDAO
    extends HibernateDaoSupport
    implements IBasicDBProcessTypeDAO {

	 // Logger
    private static final Logger log = OrganismsConfig.getLog(BasicDBProcessTypeDAO.class);
    
    /**
     * Constructor
     */
    public BasicDBProcessTypeDAO() {
    }

    /**
     * Searches an process type by primary key
     */
    public IBasicDBProcessTypeBean findByPrimaryKey(IBasicDBProcessTypeBean val) throws JMPException {
        // Loads the mapped class by its id. Returns null when nothing matches. Failures are
        // rethrown wrapped in JMPException.
        log.debug("Search process type by primary key");

        try {
            Object bean = getHibernateTemplate().get(BasicDBProcessTypeBean.class, val.getId());
            return (IBasicDBProcessTypeBean) bean;
        } catch (Exception e) {
            // The id is logged with the message so the failing lookup can be identified.
            log.error( "Error in search process type by primary key: '" + val.getId() + "' " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Inserts an process type
     */
    public void insert(IBasicDBProcessTypeBean val) throws JMPException {
        log.debug("Insert process type" );

        try {
            // save inserts the bean as a new row. Exceptions from the template become JMPException
            // with the original as cause, and update and delete below follow the same pattern.
            getHibernateTemplate().save(val);
        } catch (Exception e) {
            log.error("Error in insert process type. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Updates an process type
     */
    public void update(IBasicDBProcessTypeBean val) throws JMPException {
        log.debug("Update process type" );

        try {
            getHibernateTemplate().update(val);
        } catch (Exception e) {
            log.error("Error in update process type. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Deletes an process type
     */
    public void delete(IBasicDBProcessTypeBean val) throws JMPException {
        log.debug("Delete process type" );

        try {
            getHibernateTemplate().delete(val);
        } catch (Exception e) {
            log.error("Error in delete process type. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Searches process types
     */
    public List search(ISearchBean searchBean) throws JMPException {

        log.debug("Search process types");
        
        // The cast runs before the try block, so a search bean of another class raises
        // ClassCastException, not JMPException. createSearchBean supplies the right class.
        BasicDBProcessTypeSearchBean val = (BasicDBProcessTypeSearchBean) searchBean;
        DetachedCriteria criteria = createDetachedCriteria(val, true);

        try {
            // A negative fromIndex disables paging and returns every match.
            if ( val.getSearchParams().getFromIndex() >= 0 ) {
                int fromIndex = searchBean.getSearchParams().getFromIndex();
                // Both ends of the range are included: fromIndex 10 and toIndex 14 give 14 - 10 +
                // 1 = 5 rows.
                int maxResults = searchBean.getSearchParams().getToIndex() - fromIndex + 1;
                return getHibernateTemplate().findByCriteria( criteria, fromIndex, maxResults);
            } else {
                return getHibernateTemplate().findByCriteria( criteria );
            }
        } catch (Exception e) {
            log.error( "Error in search process types. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Gets the number of rows searching process types
     */
    public int searchCount(ISearchBean val) throws JMPException {
        log.debug("Search process types count");

        DetachedCriteria criteria = createDetachedCriteria(val, false);
        // Same filters as search, but no ordering, since the projection returns a single row
        // holding the count.
        criteria.setProjection(Projections.rowCount());

        try {
            List result = getHibernateTemplate().findByCriteria( criteria );
            // The count row is read as an Integer and unboxed.
            Integer count = (Integer) result.get(0);
            return count.intValue();
        } catch (Exception e) {
            log.error( "Error in search process types count. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Creates an hibernate criteria object
     * 
     * @param ival     Search bean
     * @param order    true: generate order, false: don't generate order
     */
    protected DetachedCriteria createDetachedCriteria(ISearchBean ival, boolean order) {
        BasicDBProcessTypeSearchBean val = (BasicDBProcessTypeSearchBean)ival;
        DetachedCriteria criteria = DetachedCriteria.forClass(BasicDBProcessTypeBean.class);

        if ( val.getId() != null ) {
            criteria.add(Restrictions.eq("id", val.getId()));
        }
        
        if ( val.getOrganismCode() != null ) {
            // The organism code matches exactly, which limits the result to process types whose
            // organismCode equals the given one.
            criteria.add(Restrictions.eq("organismCode", val.getOrganismCode()));
        }
        
        if ( val.getCode() != null ) {
            criteria.add(Restrictions.eq("code", val.getCode()));
        }
        
        if ( val.getName() != null ) {
            // The name match is case-insensitive and by substring, so "rev" matches "Review". A %
            // or _ in the given name also acts as a wildcard.
            criteria.add(Restrictions.ilike("name", "%" + val.getName() + "%"));
        }

        if ( order && val.getSearchParams().getSortColumn() != null ) {
            // A comma-separated sort column adds one sort key per name, in the given order. All
            // keys share the single ascending flag, and the names are not trimmed.
            String[] campos = val.getSearchParams().getSortColumn().split( "," );
            for ( int i = 0; i < campos.length; i++ ) {
                if ( val.getSearchParams().getAscending() ) {
                    criteria.addOrder( Order.asc(campos[i]));
                } else {
                    criteria.addOrder( Order.desc(campos[i]));
                }
            }
        }

        return criteria;
    }
    
    /**
     * Creates a search bean.
     */
    public IBasicDBProcessTypeSearchBean createSearchBean() {
        // search and createDetachedCriteria cast to this concrete class, so search beans given to
        // them should come from this method.
        BasicDBProcessTypeSearchBean val = new BasicDBProcessTypeSearchBean();
        return val;
    }
    
    /**
     * Creates a bean.
     */
    public IBasicDBProcessTypeBean createBean() {
        BasicDBProcessTypeBean val = new BasicDBProcessTypeBean();
        return val;
    }
}
