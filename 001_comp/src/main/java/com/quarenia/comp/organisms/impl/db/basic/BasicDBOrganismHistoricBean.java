/*
 * Maps one dated period of an organism to a row, keyed by a Long id and pointing at the organism
 * through organismId.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBOrganismHistoricBean;
import com.quarenia.jmp.model.Bean;

import java.util.Date;

/**
 * Persistent validity period of an organism.
 */
public class BasicDBOrganismHistoricBean extends Bean implements IBasicDBOrganismHistoricBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field (pk) */
	private Long id;

	private Long organismId;

	private Date startDate;

	/**
	 * Nothing here keeps endDate after startDate; both are plain Date references stored as given.
	 */
	private Date endDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getOrganismId() {
		return organismId;
	}

	public void setOrganismId(Long organismId) {
		this.organismId = organismId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
