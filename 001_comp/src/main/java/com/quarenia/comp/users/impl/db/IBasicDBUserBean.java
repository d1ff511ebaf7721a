/*
 * Contract for the persisted user entity, with string identity and name fields, a Long status, an
 * application id, and two untyped Sets that link the user to role and organism entries. The
 * COLUMN_ID constants hold property names that match the getters below, so search code can name
 * user fields by property.
 */
package com.quarenia.comp.users.impl.db;

import java.io.Serializable;
import java.util.Set;

/**
 * Basic user entity bean.
 *
 */
public interface IBasicDBUserBean extends Serializable
{
	/** Identifier field */
	public static final String COLUMN_ID_USER_USER_ID = "userId";

	/** Identifier field */
	public static final String COLUMN_ID_USER_NAME = "name";

	/** Identifier field */
	public static final String COLUMN_ID_USER_SURNAME_1 = "surname1";

	/** Identifier field */
	public static final String COLUMN_ID_USER_SURNAME_2 = "surname2";

	/** Identifier field */
	public static final String COLUMN_ID_USER_EMAIL = "email";

	/** Identifier field */
	public static final String COLUMN_ID_USER_STATUS = "status";

	/** Identifier field */
	public static final String COLUMN_ID_USER_APPLICATION_ID = "applicationId";

    public String getUserId();
    public void setUserId(String userId);
    
    public String getName();
    public void setName(String name);

    public String getSurname1();
    public void setSurname1(String surname1);
    
    public String getSurname2();
    public void setSurname2(String surname2);
    
    public String getEmail();
    public void setEmail(String email);
    
    /**
     * Status is a Long and may be null; UserConstants defines 1 for an enabled user and 2 for a
     * disabled one.
     */
    public Long getStatus();
    public void setStatus(Long status);
    
    public String getApplicationId();
    public void setApplicationId(String applicationId);
    
    /**
     * The raw Sets carry no element type, while addRole and addOrganism take IBasicDBUserRoleBean
     * and IBasicDBUserOrganismBean entries.
     */
    public Set getRoleList();
    public void setRoleList(Set roleList);
    
    public Set getOrganismList();
    public void setOrganismList(Set organismList);
    
    public void addRole(IBasicDBUserRoleBean bean);
    public void addOrganism(IBasicDBUserOrganismBean bean); 
    
}
