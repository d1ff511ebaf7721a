/*
 * Carries one certificate's details as a verification reports them: issuer, serial number, status,
 * validity, sign date, non-repudiation id and subject elements. It is a plain bean with no checks,
 * and its setters keep the dates and map they are given. The verify tests read the issuer as a
 * distinguished name, the serial number as a decimal string and the status as an SAConstants code.
 */
package com.quarenia.comp.sa.bo;

import java.util.Date;
import java.util.SortedMap;

/**
 * A certificate as a verification reports it: issuer, serial number, status, validity, sign date,
 * non-repudiation id and its subject elements (name to values).
 */
public class Certificate extends SecurityAgentObject {

	private static final long serialVersionUID = 1L;

	private String issuer;

	private String serialNumber;

	/**
	 * Compared in the tests with SAConstants.SIGNATURE_OK and SAConstants.SIGNATURE_NOT_VALID.
	 */
	private int status;

	private String idNonRepudiation;

	private Date validFrom;

	private Date validTo;

	private Date signDate;

	/**
	 * Raw map, which the tests read as an attribute name such as "CN" or "OU" mapped to a String[]
	 * of values.
	 */
	private SortedMap elements;

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getIdNonRepudiation() {
		return idNonRepudiation;
	}

	public void setIdNonRepudiation(String idNonRepudiation) {
		this.idNonRepudiation = idNonRepudiation;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public SortedMap getElements() {
		return elements;
	}

	public void setElements(SortedMap elements) {
		this.elements = elements;
	}
}
