/*
 * Entity assigning one role string to a user, keyed by a Long id and carrying an applicationUser
 * string.
 */
package com.quarenia.comp.users.impl.db;

import java.io.Serializable;

public interface IBasicDBUserRoleBean extends Serializable
{

	/** Identifier field */
	public static final String COLUMN_ID_USER_ROLE_ID = "id";

	/** Identifier field */
	public static final String COLUMN_ID_USER_ROLE_ROLE = "role";

    public Long getId();

    public void setId(Long id);

    /**
     * applicationUser has no matching COLUMN_ID constant, unlike id and role.
     */
    public String getApplicationUser();

    public void setApplicationUser(String applicationUser);

    public String getRole();

    public void setRole(String role);

    public IBasicDBUserBean getUser();
    public void setUser(IBasicDBUserBean user);
    
}
