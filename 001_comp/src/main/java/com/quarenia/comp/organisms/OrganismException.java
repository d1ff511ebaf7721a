/*
 * Carries a numeric error code from OrganismConstants and optional extra text. The message is
 * "Error code: " followed by the code. The one exception is wrapping a bare cause: then the
 * message is ERROR_INTERNAL and the code is ERROR_UNKNOWN_EXCEPTION.
 */
package com.quarenia.comp.organisms;

/**
 * Excepciones para organismos
 */
public class OrganismException extends Exception {

    private final static long serialVersionUID = 1L;

    protected int errorCode;
    /**
     * Set only by the (int, String) constructor or by the setter; it stays null otherwise.
     */
    protected String extraInfo;

    /**
     * Exception sin cause
     * @param errorCode
     */
    public OrganismException(int errorCode) {
        // For example, new OrganismException(102) has the message "Error code: 102".
        super("Error code: "+ errorCode);
        this.errorCode = errorCode;
    }

    public OrganismException(Throwable cause){
        super(OrganismConstants.ERROR_INTERNAL, cause);
        this.errorCode = OrganismConstants.ERROR_UNKNOWN_EXCEPTION;
    }

    /**
     * Exception con cause
     * @param errorCode
     * @param cause
     */
    public OrganismException(int errorCode, Throwable cause) {
        super("Error code: "+ errorCode, cause);
        this.errorCode = errorCode;
    }

    /**
     * Exception sin cause, pero con informacion adicional
     * @param errorCode
     * @param extraInfo
     */
    public OrganismException(int errorCode, String extraInfo) {
        super("Error code: "+ errorCode);
        this.errorCode = errorCode;
        this.extraInfo = extraInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The message was fixed at construction, so changing the code here does not change it.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
