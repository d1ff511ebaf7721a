package com.quarenia.comp.organisms.impl.db;

import java.io.Serializable;
import java.util.Date;

/**
 * Validity period of an organism. It links to the organism by the Long organismId, not by the
 * String code used by the process type classes.
 */
public interface IBasicDBOrganismHistoricBean extends Serializable {

	public static final String COLUMN_ID_ORGANISM_HISTORIC_ID = "id";
	public static final String COLUMN_ID_ORGANISM_HISTORIC_DATE = "date";

	/**
	 * @param id the id to set
	 */
	public abstract void setId(Long id);

	/** 
	 * @return the id
	 */
	public abstract Long getId();

	/**
	 * @param organismId the organismId to set
	 */
	public abstract void setOrganismId(Long organismId);

	/** 
	 * @return the organismId
	 */
	public abstract Long getOrganismId();

	/**
	 * @param startDate the startDate to set
	 */
	public abstract void setStartDate(Date startDate);

	/**
	 * @return the startDate
	 */
	public abstract Date getStartDate();

	/**
	 * @param endDate the endDate to set
	 */
	public abstract void setEndDate(Date endDate);

	/**
	 * @return the endDate
	 */
	public abstract Date getEndDate();

}
