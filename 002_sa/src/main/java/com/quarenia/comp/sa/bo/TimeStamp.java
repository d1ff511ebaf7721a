/*
 * Holds a time stamp token as Base64 text together with its generation time, as a plain holder;
 * nothing here checks that the text decodes.
 */
package com.quarenia.comp.sa.bo;

import java.util.Date;

/**
 * Time stamp token (RFC 3161) in Base64 and its generation time.
 */
public class TimeStamp extends SecurityAgentObject {

	private static final long serialVersionUID = 1L;

	private String timeStampB64;

	private Date genTime;

	public String getTimeStampB64() {
		return timeStampB64;
	}

	public void setTimeStampB64(String timeStampB64) {
		this.timeStampB64 = timeStampB64;
	}

	public Date getGenTime() {
		return genTime;
	}

	public void setGenTime(Date genTime) {
		this.genTime = genTime;
	}
}
