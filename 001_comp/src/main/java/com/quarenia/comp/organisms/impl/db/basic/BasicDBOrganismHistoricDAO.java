/*
 * Persists organism historic records through Spring's HibernateTemplate and finds them by id or by
 * a filter built from a historic search bean. Insert, update and delete hand the bean straight to
 * the template. search and searchCount share createDetachedCriteria, which restricts on id and on
 * the start and end dates when they are set. search adds ordering and optional paging, while
 * searchCount replaces the select with a row-count projection. Failures inside the try blocks are
 * logged with the failing id or operation and rethrown as JMPException.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.OrganismsConfig;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricDAO;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricSearchBean;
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
 * Organism historic DAO
 */
public class BasicDBOrganismHistoricDAO
    extends HibernateDaoSupport
    implements IBasicDBOrganismHistoricDAO {

	 // Logger
    private static final Logger log = OrganismsConfig.getLog(BasicDBOrganismHistoricDAO.class);
    
    /**
     * Constructor
     */
    public BasicDBOrganismHistoricDAO() {
    }

    /**
     * Searches an organism historic by primary key
     */
    public IBasicDBOrganismHistoricBean findByPrimaryKey(IBasicDBOrganismHistoricBean val) throws JMPException {
        // Loads the mapped class by its id. Returns null when nothing matches. Failures are
        // rethrown wrapped in JMPException.
        log.debug("Search organism historic by primary key");

        try {
            Object bean = getHibernateTemplate().get(BasicDBOrganismHistoricBean.class, val.getId());
            return (IBasicDBOrganismHistoricBean) bean;
        } catch (Exception e) {
            // The id is read again here for the log message.
            log.error( "Error in search organism historic by primary key: '" + val.getId() + "' " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Inserts an organism historic
     */
    public void insert(IBasicDBOrganismHistoricBean val) throws JMPException {
        log.debug("Insert organism historic" );

        try {
            // save stores the bean as a new row. Template exceptions are logged and wrapped in
            // JMPException with the cause kept, as in update and delete below.
            getHibernateTemplate().save(val);
        } catch (Exception e) {
            log.error("Error in insert organism historic. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Updates an organism historic
     */
    public void update(IBasicDBOrganismHistoricBean val) throws JMPException {
        log.debug("Update organism historic" );

        try {
            getHibernateTemplate().update(val);
        } catch (Exception e) {
            log.error("Error in update organism historic. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Deletes an organism historic
     */
    public void delete(IBasicDBOrganismHistoricBean val) throws JMPException {
        log.debug("Delete organism historic" );

        try {
            getHibernateTemplate().delete(val);
        } catch (Exception e) {
            log.error("Error in delete organism historic. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Searches organisms historic
     */
    public List search(ISearchBean searchBean) throws JMPException {

        log.debug("Search organisms historic");
        
        // The cast happens outside the try block, so a search bean of another class ends in
        // ClassCastException, not JMPException. createSearchBean returns the right class.
        BasicDBOrganismHistoricSearchBean val = (BasicDBOrganismHistoricSearchBean) searchBean;
        DetachedCriteria criteria = createDetachedCriteria(val, true);

        try {
            // Paging applies only when fromIndex is zero or more. A negative value returns all
            // matches.
            if ( val.getSearchParams().getFromIndex() >= 0 ) {
                int fromIndex = searchBean.getSearchParams().getFromIndex();
                // toIndex counts as the last row wanted: fromIndex 0 and toIndex 9 give 9 - 0 + 1
                // = 10 rows.
                int maxResults = searchBean.getSearchParams().getToIndex() - fromIndex + 1;
                return getHibernateTemplate().findByCriteria( criteria, fromIndex, maxResults);
            } else {
                return getHibernateTemplate().findByCriteria( criteria );
            }
        } catch (Exception e) {
            log.error( "Error in search organisms historic. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Gets the number of rows searching organisms historic
     */
    public int searchCount(ISearchBean val) throws JMPException {
        log.debug("Search organisms historic count");

        DetachedCriteria criteria = createDetachedCriteria(val, false);
        // The count uses the same restrictions as search but no ordering, since the projection
        // produces a single row.
        criteria.setProjection(Projections.rowCount());

        try {
            List result = getHibernateTemplate().findByCriteria( criteria );
            // That single row holds the number of matches as an Integer.
            Integer count = (Integer) result.get(0);
            return count.intValue();
        } catch (Exception e) {
            log.error( "Error in search organisms historic count. " + e.getMessage(), e);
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
        BasicDBOrganismHistoricSearchBean val = (BasicDBOrganismHistoricSearchBean)ival;
        DetachedCriteria criteria = DetachedCriteria.forClass(BasicDBOrganismHistoricBean.class);

        if ( val.getId() != null ) {
            // An id in the search bean narrows the result to at most that one record.
            criteria.add(Restrictions.eq("id", val.getId()));
        }
        
        // Both date bounds are inclusive: a period that starts on or after startDate and ends on
        // or before endDate. Either bound may be given alone for an open-ended range.
        if ( val.getStartDate() != null ) {
            criteria.add(Restrictions.ge("startDate", val.getStartDate()));
        }
        
        if ( val.getEndDate() != null ) {
            criteria.add(Restrictions.le("endDate", val.getEndDate()));
        }

        if ( order && val.getSearchParams().getSortColumn() != null ) {
            // Comma-separated sort columns each become a sort key, in the order given. One
            // ascending flag covers them all, and the names are used untrimmed as property names.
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
    public IBasicDBOrganismHistoricSearchBean createSearchBean() {
        // search and createDetachedCriteria cast to this concrete class, so search beans passed to
        // them should come from here.
        BasicDBOrganismHistoricSearchBean val = new BasicDBOrganismHistoricSearchBean();
        return val;
    }
    
    /**
     * Creates a bean.
     */
    public IBasicDBOrganismHistoricBean createBean() {
        // createBean returns a fresh, unsaved instance. insert makes it a stored row.
        BasicDBOrganismHistoricBean val = new BasicDBOrganismHistoricBean();
        return val;
    }
}
