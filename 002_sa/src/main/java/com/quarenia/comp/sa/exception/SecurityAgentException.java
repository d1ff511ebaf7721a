/*
 * Checked exception thrown by every agent interface, carrying an integer error code and optional
 * extra text besides the message and cause.
 */
package com.quarenia.comp.sa.exception;

import com.quarenia.comp.sa.util.ErrorCodes;
import com.quarenia.comp.sa.util.SAConstants;

public class SecurityAgentException extends Exception {
	private static final long serialVersionUID = 1L;
	protected int errorCode;
	protected String extraInfo;

	public SecurityAgentException(int errorCode) {
		super("Error code: " + errorCode);
		this.errorCode = errorCode;
	}

	/**
	 * The message shows only the code, so code 7 gives "Error code: 7"; extraInfo is kept apart.
	 */
	public SecurityAgentException(int errorCode, String extraInfo) {
		super("Error code: " + errorCode);
		this.errorCode = errorCode;
		this.extraInfo = extraInfo;
	}

	/**
	 * Uses SAConstants.ERROR_INTERNAL as the message and ERR_UNKNOWN_EXCEPTION as the code;
	 * extraInfo stays null.
	 */
	public SecurityAgentException(Throwable cause) {
		super(SAConstants.ERROR_INTERNAL, cause);
		errorCode = ErrorCodes.ERR_UNKNOWN_EXCEPTION;
	}

	public SecurityAgentException(int errorCode, Throwable cause) {
		super("Error code: " + errorCode, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public String getExtraInfo() {
		return extraInfo;
	}
}
