/*
 * Result of an IVerifyAgent call: a pass or fail status, the signer certificates, an optional time
 * stamp and an updated signature, each stored and returned as given.
 */
package com.quarenia.comp.sa.bo;

import javax.activation.DataHandler;

public class Verification extends SecurityAgentObject  {
	private static final long serialVersionUID = 1L;
	/**
	 * Signers Certificate. (or CAs certicates in certification process)
	 */
	private Certificate[] signers;
	/**
	 * Primitive boolean, so it reads false until setStatus is called.
	 */
	private boolean status;
	private TimeStamp timeStamp;
	/**
	 * Wrapped in a javax.activation DataHandler, which pairs the content with its MIME type.
	 */
	private DataHandler signatureUpdated;

	public Certificate[] getSigners() {
		return signers;
	}
	public void setSigners(Certificate[] signers) {
		this.signers = signers;
	}
	public boolean getStatus() {
		return status;
	}
	public void setStatus(boolean status) {
		this.status = status;
	}
	public TimeStamp getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(TimeStamp timeStamp) {
		this.timeStamp = timeStamp;
	}
	public DataHandler getSignatureUpdated() {
		return signatureUpdated;
	}
	public void setSignatureUpdated(DataHandler signatureUpdated) {
		this.signatureUpdated = signatureUpdated;
	}

}
