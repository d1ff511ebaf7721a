package com.quarenia.comp.organisms.impl.db;

import java.io.Serializable;

/**
 * Process type row. Code uniqueness within an organism is enforced by the manager's 204 checks,
 * not by this type.
 */
public interface IBasicDBProcessTypeBean extends Serializable {

	/**
	 * parseSearchParams accepts only these four strings as a text sort column. The numbers 1 to 4
	 * map to id, organismCode, code and name.
	 */
	public static final String COLUMN_ID_PROCESS_TYPE_ID = "id";
	public static final String COLUMN_ID_PROCESS_TYPE_ORGANISM_CODE = "organismCode";
	public static final String COLUMN_ID_PROCESS_TYPE_NAME = "name";
	public static final String COLUMN_ID_PROCESS_TYPE_CODE = "code";

	/**
	 * @param id the id to set
	 */
	public abstract void setId(Long id);

	/** 
	 * @return the id
	 */
	public abstract Long getId();

	/**
	 * @param organismCode the organismCode to set
	 */
	public abstract void setOrganismCode(String organismCode);

	/** 
	 * @return the organismCode
	 */
	public abstract String getOrganismCode();

	/**
	 * @param code the code to set
	 */
	public abstract void setCode(String code);

	/** 
	 * @return the code
	 */
	public abstract String getCode();

	/**
	 * @param name the name to set
	 */
	public abstract void setName(String name);

	/**
	 * @return the name
	 */
	public abstract String getName();

}
