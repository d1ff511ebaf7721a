/*
 * Stores and queries user-role records through Spring's HibernateTemplate, logging any exception
 * raised inside a data-access call and rethrowing it wrapped in a JMPException. search and
 * searchCount share createDetachedCriteria, which turns each filled field of the search bean into
 * an equality restriction; searchCount then adds a row-count projection to that criteria. The
 * Class objects for the logger and the mapped bean are resolved by name on first use and cached in
 * static fields. createBean and createSearchBean hand out the concrete bean types so callers can
 * build arguments through the interfaces alone.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.UserConfig;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleDAO;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleSearchBean;
import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class BasicDBUserRoleDAO extends HibernateDaoSupport implements IBasicDBUserRoleDAO {
  
  /**
   * daoClass has no initializer and is still null when this runs during static initialisation, so
   * loadClass resolves this class here and caches it.
   */
  private static final Logger log = UserConfig.getLog(BasicDBUserRoleDAO.daoClass == null ? (BasicDBUserRoleDAO.daoClass = loadClass("com.quarenia.comp.users.impl.db.basic.BasicDBUserRoleDAO")) : BasicDBUserRoleDAO.daoClass);
  
  private BasicDBUserRoleBean[] roleList;
  
  public IBasicDBUserRoleBean findByPrimaryKey(IBasicDBUserRoleBean val) throws JMPException {
    log.debug("Search userRole by primary key");
    try {
      // Loads the mapped class by its id; HibernateTemplate.get returns null when no row matches.
      return (IBasicDBUserRoleBean) getHibernateTemplate().get(
          roleBeanClass == null ? (roleBeanClass = loadClass("com.quarenia.comp.users.impl.db.basic.BasicDBUserRoleBean")) : roleBeanClass, val.getId());
    } catch (Exception e) {
      log.error("Error in search userRole by primary key: '" + val + "' " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  public void insert(IBasicDBUserRoleBean val) throws JMPException {
    log.debug("Insert userRole");
    try {
      getHibernateTemplate().save(val);
    } catch (Exception e) {
      log.error("Error in insert userRole. " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  public void update(IBasicDBUserRoleBean val) throws JMPException {
    log.debug("Update userRole");
    try {
      getHibernateTemplate().update(val);
    } catch (Exception e) {
      log.error("Error in update userRole. " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  public void delete(IBasicDBUserRoleBean val) throws JMPException {
    log.debug("Delete userRole");
    try {
      getHibernateTemplate().delete(val);
    } catch (Exception e) {
      log.error("Error in delete userRole. " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  public List search(ISearchBean searchBean) throws JMPException {
    log.debug("Search usersRole");
    // The cast and the criteria build sit outside the try, so a search bean of another type raises
    // a ClassCastException rather than a JMPException.
    IBasicDBUserRoleSearchBean val = (IBasicDBUserRoleSearchBean) searchBean;
    DetachedCriteria detachedCriteria = this.createDetachedCriteria(val);
    try {
      // A negative fromIndex turns paging off, and every matching row is returned.
      if (val.getSearchParams().getFromIndex() >= 0) {
        int fromIndex = searchBean.getSearchParams().getFromIndex();
        // Both indices are inclusive: fromIndex 20 and toIndex 29 give pageSize 10, which fetches
        // rows 20 to 29.
        int pageSize = (searchBean.getSearchParams().getToIndex() - fromIndex) + 1;
        return getHibernateTemplate().findByCriteria(detachedCriteria, fromIndex, pageSize);
      }
      return getHibernateTemplate().findByCriteria(detachedCriteria);
    } catch (Exception e) {
      log.error("Error in search usersRole. " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  public int searchCount(ISearchBean ival) throws JMPException {
    log.debug("Search usersRole count");
    DetachedCriteria detachedCriteria = this.createDetachedCriteria(ival);
    // The projection replaces the entity select with a count over the same restrictions, so the
    // count agrees with what search would return.
    detachedCriteria.setProjection(Projections.rowCount());
    try {
      List result = getHibernateTemplate().findByCriteria(detachedCriteria);
      // The row-count query yields a single row holding an Integer, which is unboxed here.
      return ((Integer) result.get(0)).intValue();
    } catch (Exception e) {
      log.error("Error in search usersRole count. " + e.getMessage(), e);
      throw new JMPException(e);
    }
  }
  
  protected DetachedCriteria createDetachedCriteria(ISearchBean ival) {
    IBasicDBUserRoleSearchBean val = (IBasicDBUserRoleSearchBean) ival;
    DetachedCriteria detachedCriteria = DetachedCriteria.forClass(roleBeanClass == null ? (roleBeanClass = loadClass("com.quarenia.comp.users.impl.db.basic.BasicDBUserRoleBean")) : roleBeanClass);
    // Each restriction is added only for a non-null field, and string fields also skip the empty
    // string, so a bean with nothing set matches every role.
    if (val.getId() != null) {
      detachedCriteria.add(Restrictions.eq("id", val.getId()));
    }
    if ( val.getApplicationUser() != null && !"".equals(val.getApplicationUser())) {
      detachedCriteria.add(Restrictions.eq("applicationUser", val.getApplicationUser()));
    }
    if ( val.getRole() != null && !"".equals(val.getRole())) {
      detachedCriteria.add(Restrictions.eq("role", val.getRole()));
    }
    // The user filter applies only when the user has a non-empty userId, yet it compares the whole
    // user object, not the id string.
    if ( val.getUser() != null && val.getUser().getUserId() != null && !"".equals(val.getUser().getUserId())) {
      detachedCriteria.add(Restrictions.eq("user", val.getUser()));
    }
    return detachedCriteria;
  }
  
  /**
   * The new bean is not persisted; nothing reaches the database until it is passed to insert.
   */
  public IBasicDBUserRoleBean createBean() {
    BasicDBUserRoleBean val = new BasicDBUserRoleBean();
    return val;
  }
  
  public IBasicDBUserRoleSearchBean createSearchBean() {
    BasicDBUserRoleSearchBean val = new BasicDBUserRoleSearchBean();
    return val;
  }
  
  public BasicDBUserRoleBean[] getRoleList() {
    return roleList;
  }

  public void setRoleList(BasicDBUserRoleBean[] roleList) {
    this.roleList = roleList;
  }

  // Class references, loaded by name on first use and cached
  static Class daoClass;

  static Class roleBeanClass;
  
  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so this can run inside
   * field initializers and expressions without a throws clause.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
