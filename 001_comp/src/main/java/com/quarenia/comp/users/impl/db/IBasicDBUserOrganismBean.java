/*
 * Link entity joining one user to one organism through a Long id and a function string.
 */
package com.quarenia.comp.users.impl.db;

import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean;

import java.io.Serializable;

public interface IBasicDBUserOrganismBean extends Serializable
{
	/**
	 * These property-name constants cover only id and function, not the user or organism
	 * references.
	 */
	public static final String COLUMN_ID_USER_ORGANISM_ID = "id";
	public static final String COLUMN_ID_USER_ORGANISM_FUNCTION = "function";

    public Long getId();
    public void setId(Long id);
    
    public String getFunction();
    public void setFunction(String function);
    
    /**
     * References to both sides are held directly on the link bean.
     */
    public IBasicDBUserBean getUser();
    public void setUser(IBasicDBUserBean user);
    
    public IBasicDBOrganismBean getOrganism();
    public void setOrganism(IBasicDBOrganismBean organism);
    
}
