package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserRoleBean;
import com.quarenia.jmp.model.Bean;

/**
 * Persistent role assignment for a user. applicationUser is set by BasicDBUserDAO on insert and
 * update.
 */
public class BasicDBUserRoleBean extends Bean implements IBasicDBUserRoleBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field_1 (pk) */
	private java.lang.Long id;

	/** persistent field */
	private java.lang.String applicationUser;

	/** persistent field */
	private java.lang.String role;

	/** persistent field */
	private com.quarenia.comp.users.impl.db.IBasicDBUserBean user;

	/**
	 * Property names of the user and applicationUser fields, for use in criteria instead of
	 * literal strings.
	 */
	public static final String COLUMN_ID_USER_ROLE_USER = "user";
	public static final String COLUMN_ID_USER_ROLE_APPLICATION_USER = "applicationUser";

	/**
	 * Empty constructor
	 */
	public BasicDBUserRoleBean()
	{
	}

	/**
	 * Sets only the role. The id, user and applicationUser stay null until set.
	 */
	public BasicDBUserRoleBean(java.lang.String role)
	{
		this.setRole(role);
	}


	/**
	 *  Return the value associated with the column: id
	 */
	public java.lang.Long getId()
	{
		return this.id;
	}

	/**
	 *  Set the value related to the column: id
	 */
	public void setId(java.lang.Long id)
	{
		this.id = id;
	}

	/**
	 *  Return the value associated with the column: applicationUser
	 */
	public java.lang.String getApplicationUser()
	{
		return this.applicationUser;
	}

	/**
	 *  Set the value related to the column: applicationUser
	 */
	public void setApplicationUser(java.lang.String applicationUser)
	{
		this.applicationUser = applicationUser;
	}

	/**
	 *  Return the value associated with the column: role
	 */
	public java.lang.String getRole()
	{
		return this.role;
	}

	/**
	 *  Set the value related to the column: role
	 */
	public void setRole(java.lang.String role)
	{
		this.role = role;
	}

	/**
	 *  Return the value associated with the column: user
	 */
	public com.quarenia.comp.users.impl.db.IBasicDBUserBean getUser()
	{
		return this.user;
	}

	/**
	 *  Set the value related to the column: user
	 */
	public void setUser(com.quarenia.comp.users.impl.db.IBasicDBUserBean user)
	{
		this.user = user;
	}

}
