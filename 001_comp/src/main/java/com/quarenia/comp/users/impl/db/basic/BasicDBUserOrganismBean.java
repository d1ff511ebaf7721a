package com.quarenia.comp.users.impl.db.basic;

import com.quarenia.comp.users.impl.db.IBasicDBUserOrganismBean;
import com.quarenia.jmp.model.Bean;

/**
 * Persistent link between a user and an organism, with the function the user holds there.
 */
public class BasicDBUserOrganismBean extends Bean implements IBasicDBUserOrganismBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field_1 (pk) */
	private java.lang.Long id;

	/** persistent field */
	private java.lang.String function;

	/** persistent field */
	private com.quarenia.comp.users.impl.db.IBasicDBUserBean user;

	/** persistent field */
	private com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean organism;

	/**
	 * Property names of the user and organism associations, for use in criteria instead of literal
	 * strings.
	 */
	public static final String COLUMN_ID_USER_ORGANISM_USER = "user";
	public static final String COLUMN_ID_USER_ORGANISM_ORGANISM = "organism";

	/**
	 * Empty constructor
	 */
	public BasicDBUserOrganismBean()
	{
	}

	/**
	 * Sets only the function. The id, user and organism stay null until set.
	 */
	public BasicDBUserOrganismBean(java.lang.String function)
	{
		this.setFunction(function);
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
	 *  Return the value associated with the column: function
	 */
	public java.lang.String getFunction()
	{
		return this.function;
	}

	/**
	 *  Set the value related to the column: function
	 */
	public void setFunction(java.lang.String function)
	{
		this.function = function;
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

	/**
	 *  Return the value associated with the column: organism
	 */
	public com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean getOrganism()
	{
		return this.organism;
	}

	/**
	 *  Set the value related to the column: organism
	 */
	public void setOrganism(com.quarenia.comp.organisms.impl.db.IBasicDBOrganismBean organism)
	{
		this.organism = organism;
	}

}
