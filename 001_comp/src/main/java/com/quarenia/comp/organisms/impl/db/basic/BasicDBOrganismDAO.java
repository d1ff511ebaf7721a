/*
 * Persists organism records through Spring's HibernateTemplate and finds them either by code or by
 * a filter built from an organism search bean. Find, insert, update and delete hand the bean
 * straight to the template. search and searchCount share createDetachedCriteria, which turns each
 * non-null field of the search bean into a restriction. search adds ordering and optional paging,
 * while searchCount swaps in a row-count projection. Failures inside the try blocks are logged and
 * rethrown as JMPException, and createSearchBean supplies the concrete search bean class that the
 * criteria builder casts to.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.OrganismConstants;
import com.quarenia.comp.organisms.OrganismsConfig;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismDAO;
import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismSearchBean;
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
 * Organism DAO
 */
public class BasicDBOrganismDAO
    extends HibernateDaoSupport
    implements IBasicDBOrganismDAO {

	 // Logger
    private static final Logger log = OrganismsConfig.getLog(BasicDBOrganismDAO.class);
    
    /**
     * Constructor
     */
    public BasicDBOrganismDAO() {
    }

    /**
     * Searches an organism by primary key
     */
    public IBasicDBOrganismBean findByPrimaryKey(IBasicDBOrganismBean val) throws JMPException {
        log.debug("Search organism by primary key");

        try {
            // The organism's code is its identifier, so only getCode() of the passed bean is read.
            // HibernateTemplate.get gives null when no row has that code, and the result is cast
            // to the interface type.
            Object bean = getHibernateTemplate().get(BasicDBOrganismBean.class, val.getCode());
            return (IBasicDBOrganismBean) bean;
        } catch (Exception e) {
            log.error( "Error in search organism by primary key: '" + val.getCode() + "' " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Inserts an organism
     */
    public void insert(IBasicDBOrganismBean val) throws JMPException {
        log.debug("Insert organism" );

        try {
            // save persists the bean as a new row. Any exception from the template is logged with
            // its message and wrapped as JMPException with the original as cause, the same pattern
            // update and delete follow.
            getHibernateTemplate().save(val);
        } catch (Exception e) {
            log.error("Error in insert organism. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Updates an organism
     */
    public void update(IBasicDBOrganismBean val) throws JMPException {
        log.debug("Update organism" );

        try {
            getHibernateTemplate().update(val);
        } catch (Exception e) {
            log.error("Error in update organism. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Deletes an organism
     */
    public void delete(IBasicDBOrganismBean val) throws JMPException {
        log.debug("Delete organism" );

        try {
            getHibernateTemplate().delete(val);
        } catch (Exception e) {
            log.error("Error in delete organism. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Searches organisms
     */
    public List search(ISearchBean searchBean) throws JMPException {

        log.debug("Search organisms");
        
        // The cast and the criteria building run before the try block, so a search bean of another
        // class fails with ClassCastException rather than JMPException. createSearchBean returns
        // the matching class.
        BasicDBOrganismSearchBean val = (BasicDBOrganismSearchBean) searchBean;
        DetachedCriteria criteria = createDetachedCriteria(val, true);

        try {
            // A negative fromIndex turns paging off, and every matching row is returned.
            if ( val.getSearchParams().getFromIndex() >= 0 ) {
                int fromIndex = searchBean.getSearchParams().getFromIndex();
                // toIndex is inclusive: fromIndex 20 and toIndex 29 give 29 - 20 + 1 = 10 rows,
                // starting at the 21st match.
                int maxResults = searchBean.getSearchParams().getToIndex() - fromIndex + 1;
                return getHibernateTemplate().findByCriteria( criteria, fromIndex, maxResults);
            } else {
                return getHibernateTemplate().findByCriteria( criteria );
            }
        } catch (Exception e) {
            log.error( "Error in search organisms. " + e.getMessage(), e);
            throw new JMPException(e);
        }
    }

    /**
     * Gets the number of rows searching organisms
     */
    public int searchCount(ISearchBean val) throws JMPException {
        log.debug("Search organisms count");

        DetachedCriteria criteria = createDetachedCriteria(val, false);
        // Ordering is left off because the projection yields a single count row. The filters are
        // the same as in search, so the count equals the size of an unpaged search with the same
        // bean.
        criteria.setProjection(Projections.rowCount());

        try {
            List result = getHibernateTemplate().findByCriteria( criteria );
            // The row-count projection returns one row holding the count, read here as an Integer.
            Integer count = (Integer) result.get(0);
            return count.intValue();
        } catch (Exception e) {
            log.error( "Error in search organisms count. " + e.getMessage(), e);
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
        BasicDBOrganismSearchBean val = (BasicDBOrganismSearchBean)ival;
        DetachedCriteria criteria = DetachedCriteria.forClass(BasicDBOrganismBean.class);

        if ( val.getCode() != null ) {
            criteria.add(Restrictions.eq("code", val.getCode()));
        }
        
        if ( val.getName() != null ) {
            // ilike with % on both sides is a case-insensitive substring match, so a name of "lab"
            // matches "Central Lab". A % or _ inside the given text also acts as a wildcard.
            criteria.add(Restrictions.ilike("name", "%" + val.getName() + "%"));
        }

        // Any non-zero list type replaces the parent filter and parentId is ignored. Only the
        // roots list type then adds a restriction, so another non-zero value applies no parent
        // condition at all.
        if ( val.getListType() != 0 ) {
            // List type 1: only organisms without parent
            if ( OrganismConstants.TYPE_ORGANISM_LIST_ROOTS == val.getListType() ) {
                criteria.add(Restrictions.isNull("parentId"));
            }
        } else  {
            // With list type 0, a given parentId keeps only organisms whose parentId equals it.
            if ( val.getParentId() != null ) {
                criteria.add(Restrictions.eq("parentId", val.getParentId()));
            }
        }
        
        if ( val.getAddress() != null ) {
            criteria.add(Restrictions.ilike("address", "%" + val.getAddress() + "%"));
        }

        if ( val.getPlace() != null ) {
            criteria.add(Restrictions.ilike("place", "%" + val.getPlace() + "%"));
        }

        if ( val.getPostalCode() != null ) {
            // Postal code, phone and fax must match exactly, unlike the substring matches on name,
            // address, place and city.
            criteria.add(Restrictions.eq("postalCode", val.getPostalCode()));
        }

        if ( val.getCity() != null ) {
            criteria.add(Restrictions.ilike("city", "%" + val.getCity() + "%"));
        }

        if ( val.getPhone() != null ) {
            criteria.add(Restrictions.eq("phone", val.getPhone()));
        }

        if ( val.getFax() != null ) {
            criteria.add(Restrictions.eq("fax", val.getFax()));
        }

        if ( order && val.getSearchParams().getSortColumn() != null ) {
            // The sort column may name several properties separated by commas, and each is added
            // in turn as a further sort key. The pieces are not trimmed, and the single ascending
            // flag applies to all of them, so "city,name" descending sorts by city and then by
            // name, both descending.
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
    public IBasicDBOrganismSearchBean createSearchBean() {
        // search and createDetachedCriteria cast to this concrete class, so callers should obtain
        // search beans here.
        BasicDBOrganismSearchBean val = new BasicDBOrganismSearchBean();
        return val;
    }
    
    /**
     * Creates a bean.
     */
    public IBasicDBOrganismBean createBean() {
        BasicDBOrganismBean val = new BasicDBOrganismBean();
        return val;
    }
}
