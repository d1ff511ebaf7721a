package com.quarenia.comp.organisms.impl.db;

import java.io.Serializable;
import java.util.List;

/**
 * Organism row exchanged with IBasicDBOrganismDAO. The COLUMN_ID constants match the property
 * names literally. postalCode, phone and fax are Long, so a leading zero cannot be kept.
 * BasicDBProcessTypeManager reads only the code.
 */
public interface IBasicDBOrganismBean extends Serializable {

	/**
	 * The manager searches organisms by this code and takes the first row returned.
	 */
	public static final String COLUMN_ID_ORGANISM_CODE = "code";
	public static final String COLUMN_ID_ORGANISM_NAME = "name";
	public static final String COLUMN_ID_ORGANISM_PARENT_ID = "parentId";
	public static final String COLUMN_ID_ORGANISM_ADDRESS = "address";
	public static final String COLUMN_ID_ORGANISM_PLACE = "place";
	public static final String COLUMN_ID_ORGANISM_POSTAL_CODE = "postalCode";
	public static final String COLUMN_ID_ORGANISM_CITY = "city";
	public static final String COLUMN_ID_ORGANISM_PHONE = "phone";
	public static final String COLUMN_ID_ORGANISM_FAX = "fax";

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

	/** 
	 * @param parentId the parentId to set
	 */
	public abstract void setParentId(String parentId);

	/** 
	 * @return the parentId
	 */
	public abstract String getParentId();

	/**
	 * Getter de address.
	 * 
	 * @return address java.lang.String
	 */
	public abstract String getAddress();

	/**
	 * setter de address.
	 * 
	 * @param address java.lang.String
	 */
	public abstract void setAddress(String address);

	/**
	 * Getter de place.
	 * 
	 * @return place java.lang.String
	 */
	public abstract String getPlace();

	/**
	 * setter de place.
	 * 
	 * @param place java.lang.String
	 */
	public abstract void setPlace(String place);

	/**
	 * Getter de postal_code.
	 * 
	 * @return postalCode java.lang.Long
	 */
	public abstract Long getPostalCode();

	/**
	 * setter de postalCode.
	 * 
	 * @param postalCode java.lang.Long
	 */
	public abstract void setPostalCode(Long postalCode);

	/**
	 * Getter de city.
	 * 
	 * @return city java.lang.String
	 */
	public abstract String getCity();

	/**
	 * setter de city.
	 * 
	 * @param city java.lang.String
	 */
	public abstract void setCity(String city);

	/**
	 * Getter de phone.
	 * 
	 * @return phone java.lang.Long
	 */
	public abstract Long getPhone();

	/**
	 * setter de phone.
	 * 
	 * @param phone java.lang.Long
	 */
	public abstract void setPhone(Long phone);

	/**
	 * Getter de fax.
	 * 
	 * @return fax java.lang.Long
	 */
	public abstract Long getFax();

	/**
	 * setter de fax.
	 * 
	 * @param fax java.lang.Long
	 */
	public abstract void setFax(Long fax);
	
	/**
	 * Getter de userList.
	 * 
	 * @return userList java.util.List
	 */
	public List getUserList();
	
	/**
	 * setter de userList.
	 * 
	 * @param userList java.util.List
	 */
	public void setUserList(List userList);

}
