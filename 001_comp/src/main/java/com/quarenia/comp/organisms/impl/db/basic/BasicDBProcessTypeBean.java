/*
 * Maps one process type row, keyed by a Long id and tied to its organism by organismCode.
 */
package com.quarenia.comp.organisms.impl.db.basic;

import com.quarenia.comp.organisms.impl.db.IBasicDBProcessTypeBean;
import com.quarenia.jmp.model.Bean;

/**
 * Persistent process type of an organism.
 */
public class BasicDBProcessTypeBean extends Bean implements IBasicDBProcessTypeBean {

	private static final long serialVersionUID = 1L;

	protected void init() { }

	/** identifier_field (pk) */
	private Long id;

	/**
	 * Together with code this identifies a type to callers: ProcessTypeManagerTest keeps LIC in
	 * both ORG1 and ORG2 but rejects a second TAX in ORG1 with 204.
	 */
	private String organismCode;

	private String code;

	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getOrganismCode() {
		return organismCode;
	}

	public void setOrganismCode(String organismCode) {
		this.organismCode = organismCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
