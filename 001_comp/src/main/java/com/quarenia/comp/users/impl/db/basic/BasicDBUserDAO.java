/*
 * Reads and writes user rows through Spring's HibernateTemplate and wraps every Hibernate failure
 * in a JMPException after logging it. The search path runs in a fixed order:
 * createDetachedCriteria builds one filtered criteria, search runs it (paged or not), and each
 * found user is then filled with its roles through userRoleDAO. The injected applicationUser is
 * shared by three steps: role filtering in the criteria, stamping roles before insert and update,
 * and loading roles in searchRoles. findByPrimaryKey is itself built on search, and paged search
 * calls it back once per row.
 */
package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.organisms.OrganismNode;
import com.quarenia.comp.users.RoleNode;
import com.quarenia.comp.users.UserConfig;
import com.quarenia.comp.users.impl.db.BasicDBUserManager;
import com.quarenia.comp.users.impl.db.IBasicDBUserBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserDAO;
import com.quarenia.comp.users.impl.db.IBasicDBUserRoleBean;
import com.quarenia.comp.users.impl.db.IBasicDBUserSearchBean;
import com.quarenia.jmp.JMPException;
import com.quarenia.jmp.model.ISearchBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.AliasToBeanResultTransformer;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class BasicDBUserDAO extends HibernateDaoSupport implements IBasicDBUserDAO {

	/**
	 * UserRole DAO.
	 */
	public BasicDBUserRoleDAO userRoleDAO;

	/**
	 * Logger.
	 */
	private static final Logger log = UserConfig.getLog(BasicDBUserDAO.class);
	
	/**
	 * Injected through setApplicationUser(String); null until set, and then passed as is into the
	 * role filter, role stamping and role lookup.
	 */
	private String applicationUser;

	/**
	 * Returns a user only when a search by its userId yields exactly one row. Zero or several
	 * matches give null rather than an error.
	 */
	public IBasicDBUserBean findByPrimaryKey(IBasicDBUserBean iVal) throws JMPException {
		log.debug("Search user by primary key");
		IBasicDBUserBean userBean = null;
		try {
			List userList = search(new BasicDBUserSearchBean(iVal.getUserId()));
			if(userList != null && userList.size() == 1) {
				userBean = (IBasicDBUserBean)userList.get(0);
			}
			return userBean;
		} catch (Exception e) {
			log.error("Error in search user by primary key: '" + iVal.getUserId() + "' " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}
	
	public void insert(IBasicDBUserBean iVal) throws JMPException {
		log.debug("Insert user");
		// The cast sits outside the try, so a bean of another class raises ClassCastException
		// unwrapped instead of JMPException.
		BasicDBUserBean val = (BasicDBUserBean)iVal;
		// Roles must carry this DAO's applicationUser before save, so the stamping step comes
		// before the save call.
		setApplicationUser(val);
		try {
			getHibernateTemplate().save(val);
		} catch (Exception e) {
			log.error("Error in insert user. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public void update(IBasicDBUserBean iVal) throws JMPException {
		log.debug("Update user");
		BasicDBUserBean val = (BasicDBUserBean)iVal;
		setApplicationUser(val);
		try {
			getHibernateTemplate().update(val);
		} catch (Exception e) {
			log.error("Error in update user. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	public void delete(IBasicDBUserBean iVal) throws JMPException {
		log.debug("Delete user");
		BasicDBUserBean val = (BasicDBUserBean)iVal;
		try {
			getHibernateTemplate().delete(val);
		} catch (Exception e) {
			log.error("Error in delete user. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}

	/**
	 * Returns null, not an empty list, when nothing matches. Every returned user has its role set
	 * replaced by a fresh lookup.
	 */
	public List search(ISearchBean searchBean) throws JMPException {
		log.debug("Search users");
		IBasicDBUserSearchBean val = (IBasicDBUserSearchBean)searchBean;
		List listUsers = null;
		
		// Busqueda agrupada por usuario
		DetachedCriteria criteria = this.createDetachedCriteria(val, true);
		
		try {
			if (val.getSearchParams().getFromIndex() >= 0) {
				int fromIndex = searchBean.getSearchParams().getFromIndex();
				// The indexes are inclusive at both ends. For example, fromIndex 20 and toIndex 29
				// give 29 - 20 + 1 = 10 rows starting at row 20.
				int maxResults = searchBean.getSearchParams().getToIndex() - fromIndex + 1;
				// Busqueda de paginacion
				String[] properties = getHibernateTemplate().getSessionFactory().
					getClassMetadata(BasicDBUserBean.class).getPropertyNames();
				// The left joins would repeat a user once per role or organism. A distinct
				// projection over every mapped property keeps one row per user, so the page limits
				// count users rather than joined rows.
				criteria.setProjection(Projections.distinct(formProjection(properties)));
				// Overrides the DISTINCT_ROOT_ENTITY transformer set in createDetachedCriteria and
				// builds detached BasicDBUserBean instances from the projected aliases.
				criteria.setResultTransformer(new AliasToBeanResultTransformer(BasicDBUserBean.class));
				listUsers = getHibernateTemplate().findByCriteria(criteria, fromIndex, maxResults);
				// Buscamos el usuario con PK
				for(int k=0;k<listUsers.size();k++) {
					IBasicDBUserBean user = (IBasicDBUserBean)listUsers.get(k);
					// Projected beans are plain property copies, so each one is swapped for the
					// bean returned by a search on its userId.
					user = findByPrimaryKey(user);
					listUsers.set(k, user);
				}
			} else {
				listUsers = getHibernateTemplate().findByCriteria(criteria);
			}
			
			// No results
			if(listUsers == null || listUsers.isEmpty()) return null;
			
			// Recuperamos los roles para cada usuario
			for(int k=0;k<listUsers.size();k++) {
				IBasicDBUserBean user = (IBasicDBUserBean)listUsers.get(k);
				// Roles are loaded separately, filtered by applicationUser, instead of through the
				// roleList join used for filtering.
				Set userRoleList = searchRoles(user);
				user.setRoleList(userRoleList);
				listUsers.set(k, user);
			}
			
		} catch (Exception e) {
			log.error("Error in search users. " + e.getMessage(), e);
			throw new JMPException(e);
		}
		return listUsers;
	}

	public int searchCount(ISearchBean ival) throws JMPException {
		log.debug("Search users count");
		// Busqueda agrupada por usuario
		DetachedCriteria criteria = this.createDetachedCriteria(ival, false);
		
		// Counts distinct userId values, so a user joined to three roles still counts once.
		// Ordering is skipped because order is false.
		criteria.setProjection(Projections.countDistinct("userId"));
		
		try {
			List results = getHibernateTemplate().findByCriteria(criteria);
			// The single result row is read as an Integer.
			return ((Integer)results.get(0)).intValue();
		} catch (Exception e) {
			log.error("Error in search users count. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}
	
	protected DetachedCriteria createDetachedCriteria(ISearchBean ival, boolean order) {
		// Casteamos el ival
		BasicDBUserSearchBean val = (BasicDBUserSearchBean)ival;
		
		DetachedCriteria userCriteria = DetachedCriteria.forClass(BasicDBUserBean.class);
		// Both joins are LEFT, so users with no roles or organisms still match unless a role or
		// organism filter is added below.
		DetachedCriteria userRoleCriteria = userCriteria.createCriteria("roleList", CriteriaSpecification.LEFT_JOIN);
		DetachedCriteria userOrganismCriteria = userCriteria.createCriteria("organismList", CriteriaSpecification.LEFT_JOIN);
		
		// Collapses the duplicate root users that the joins produce in the unpaged query.
		userCriteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		
		if (val.getUserId() != null && !"".equals(val.getUserId())) {
			// The raw SQL conditions use this_, Hibernate's alias for the root table in generated
			// SQL. They depend on that alias and on the column names written here.
			userCriteria.add(Restrictions.sqlRestriction("this_.USER_ID = ?", val.getUserId(), Hibernate.STRING));
		}
		if (val.getName() != null && !"".equals(val.getName())) {
			// This is a case-insensitive substring match. A name of "ann" becomes lower(NAME) like
			// lower('%ann%') and matches "Joanna".
			userCriteria.add(Restrictions.sqlRestriction("lower(this_.NAME) like lower(?)", "%" + val.getName() + "%", Hibernate.STRING));
		}
		if (val.getSurname1() != null && !"".equals(val.getSurname1())) {
			userCriteria.add(Restrictions.sqlRestriction("lower(this_.SURNAME_1) like lower(?)", "%" + val.getSurname1() + "%", Hibernate.STRING));
		}
		if (val.getSurname2() != null && !"".equals(val.getSurname2())) {
			userCriteria.add(Restrictions.sqlRestriction("lower(this_.SURNAME_2) like lower(?)", "%" + val.getSurname2() + "%", Hibernate.STRING));
		}
		if (val.getEmail() != null && !"".equals(val.getEmail())) {
			userCriteria.add(Restrictions.sqlRestriction("lower(this_.EMAIL) like lower(?)", "%" + val.getEmail() + "%", Hibernate.STRING));
		}
		if (val.getStatus() != null) {
			userCriteria.add(Restrictions.sqlRestriction("this_.STATUS = ?", val.getStatus(), Hibernate.LONG));
		}
		if (val.getApplicationId() != null && !"".equals(val.getApplicationId())) {
			userCriteria.add(Restrictions.sqlRestriction("this_.APPLICATION_ID = ?", val.getApplicationId(), Hibernate.STRING));
		}

		// Null roles and roles with blank names are dropped. If none remain, no role restriction
		// is added, which avoids an empty IN list.
		if(val.getRoleList() != null && !val.getRoleList().isEmpty()) {
			List roleList = new ArrayList();
			Iterator i = val.getRoleList().iterator();
			while(i.hasNext()) {
				RoleNode role = (RoleNode)i.next();
				if(role != null && role.getRole() != null && !"".equals(role.getRole()))
					roleList.add(role.getRole());
			}
			// Evitamos query vacías
			if(roleList.size() > 0) {
				// A role only matches when its row also belongs to this DAO's applicationUser.
				userRoleCriteria.add(Restrictions.eq("applicationUser", applicationUser));
				userRoleCriteria.add(Restrictions.in("role", roleList));
			}
		}
		
		// Organism codes and functions are gathered separately and restricted independently on the
		// joined rows. An organism node may add a code, a function, both or neither.
		if(val.getOrganismList() != null && !val.getOrganismList().isEmpty()) {
			List organismCodeList = new ArrayList(); 
			List functionList = new ArrayList();
			Iterator i = val.getOrganismList().iterator();
			while(i.hasNext()) {
				OrganismNode organism = (OrganismNode)i.next();
				if(organism != null && organism.getCode() != null && !"".equals(organism.getCode()))
					organismCodeList.add(organism.getCode());
				if(organism != null && organism.getFunction() != null && organism.getFunction().getFunction() != null && 
						!"".equals(organism.getFunction().getFunction()))
					functionList.add(organism.getFunction().getFunction());
			}
			// Evitamos query vacías
			if(organismCodeList.size() > 0)
				userOrganismCriteria.add(Restrictions.in("organism.code", organismCodeList));
			if(functionList.size() > 0)
				userOrganismCriteria.add(Restrictions.in("function", functionList));
		}
		
		// Ordenación
		// Si order = true, usamos la ordenación de la pantalla.
		// Si order es false, no se ordena (no trae datos, solo cuenta registros).
		if (order && val.getSearchParams().getSortColumn() != null) {
			// Sorting could be by one column or multiple columns (col1,col2,col3,...)
			String[] campos = val.getSearchParams().getSortColumn().split(",");
			// sortColumn may hold several comma-separated properties. For example, "surname1,name"
			// adds two orders, both in the single direction given by getAscending.
			for (int i = 0; i < campos.length; i++) {
				if (val.getSearchParams().getAscending()) {
					userCriteria.addOrder(Order.asc(campos[i]));
				} else {
					userCriteria.addOrder(Order.desc(campos[i]));
				}
			}
		}
	
		return userCriteria;
	}

	/**
	 * Sets applicationUser on each role and replaces the user's role list with a new HashSet of
	 * the same roles. Null users and empty role lists are left untouched.
	 */
	private void setApplicationUser(IBasicDBUserBean user) {
		if(user != null && user.getRoleList() != null && user.getRoleList().size() > 0) {
			Iterator i = user.getRoleList().iterator();
			Set roles = new HashSet();
			while(i.hasNext()) {
				IBasicDBUserRoleBean role = (IBasicDBUserRoleBean)i.next();
				role.setApplicationUser(applicationUser);
				roles.add(role);
			}
			user.setRoleList(roles);
		}
	}
	
	private Projection formProjection(String[] properties)
	{
		
		ProjectionList list = Projections.projectionList();

		// The identifier is added explicitly because Hibernate's getPropertyNames lists only
		// non-identifier properties, and the bean transformer needs userId to re-fetch each user.
		list.add(Projections.property("userId"),"userId");
		
		for(int i=0;i<properties.length;i++)
		{
			list.add(Projections.property(properties[i]),properties[i]);
		}
		
		return list;
	}
	
	/**
	 * Searches roles by user and applicationUser and converts the resulting list to a set through
	 * BasicDBUserManager.convertListToSet. Any failure is logged and rethrown as JMPException.
	 */
	private Set searchRoles(IBasicDBUserBean user) throws JMPException {
		try {
			BasicDBUserRoleSearchBean userRole = new BasicDBUserRoleSearchBean(); 
			userRole.setApplicationUser(applicationUser);
			userRole.setUser(user);
			return BasicDBUserManager.convertListToSet(userRoleDAO.search(userRole));
		} catch (Exception e) {
			log.error("Error in search users. " + e.getMessage(), e);
			throw new JMPException(e);
		}
	}
	
	public IBasicDBUserBean createBean() {
		BasicDBUserBean val = new BasicDBUserBean();
		return val;
	}

	public IBasicDBUserSearchBean createSearchBean() {
		BasicDBUserSearchBean val = new BasicDBUserSearchBean();
		return val;
	}

	/**
	 * This overload takes a String and only stores it. The private overload taking a bean applies
	 * the stored value to that bean's roles.
	 */
	public void setApplicationUser(String applicationUser) {
		this.applicationUser = applicationUser;
	}

	/**
	 * @return the userRoleDAO
	 */
	public BasicDBUserRoleDAO getUserRoleDAO() {
		return userRoleDAO;
	}

	/**
	 * @param userRoleDAO the userRoleDAO to set
	 */
	public void setUserRoleDAO(BasicDBUserRoleDAO userRoleDAO) {
		this.userRoleDAO = userRoleDAO;
	}

}
