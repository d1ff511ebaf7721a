package com.quarenia.comp.sa.util;

/**
 * This class is responsible for mapping each of the possible errores with
 * an integer and a simple description. Defined error codes are:
 * <ul>
 *  <li>ERR_UNKNOWN_EXCEPTION: when an unexpected error is catch.
 *  <li>ERR_PM_INVALID_CA_TYPE: when requested certification authority is 
 *     not associated to current application.
 *  <li>ERR_DETACHED_SIGNATURE_NEEDED: when access agent signSelectedData method
 *     is called with the attached signature parameter set to true, but the 
 *     library does not support obtaining detached signatures.
 *  <li>ERR_INVALID_OPERATION_RESULT: when access agent method is executed and no
 *     suitable operation result object is provided.  
 *  <li>ERR_NO_CERT_INFO: when it is not possible to retrieve certificate information from
 *     a session object.
 *  <li>ERR_ASF_UNCHECKED_ERROR: error received from ASF through an unexpected ResultInfo
 *     object. 
 *  <li>ERR_ASF_ACCESS_AGENT_ERROR: error received from ASF through an unexpected ResultInfo
 *     object.
 *  <li>ERR_ASF_LICENSE_ERROR: license is expired or there is not license to perform requested
 *     operation.
 *  <li>ERR_ASF_ENCRYPTION_SERVER_ERROR: error received from Encryption Server in ASF.
 *  <li>ERR_ASF_NON_REPUDIATION_SERVER_ERROR: error received from Non Repudiation Server in ASF.
 *  <li>ERR_ASF_POLICY_MANAGER_ERROR: error received from Policy Manager in ASF.
 *  <li>ERR_ASF_SIGNATURE_SERVER_ERROR: error received from Signature Server in ASF.
 *  <li>ERR_ASF_SINGLE_SIGNON_SERVER_SERVER_ERROR: error received from Single Signon Server
 *     in ASF.
 *  <li>ERR_ASF_TSA_CLIENT_ERROR: error received from TSA Client in ASF.
 *  <li>ERR_ASF_X509_VALIDATOR_ERROR: error received from X509 Validator in ASF.
 *  <li>ERR_ASF_UTIL_ERROR: error received from SA Utils library.
 * </ul>
 */
public class ErrorCodes {
	/**
	 * Codes below 100 are raised by this component itself. Values must stay distinct, because
	 * callers only get the int to tell errors apart.
	 */
	public static final int ERR_UNKNOWN_EXCEPTION = -1;
	public static final int ERR_PM_INVALID_CA_TYPE = 10;
	public static final int ERR_DETACHED_SIGNATURE_NEEDED = 20;
	public static final int ERR_INVALID_OPERATION_RESULT = 30;
	public static final int ERR_NO_CERT_INFO = 40;
	
	/**
	 * 100 to 102 are the generic ASF codes. 100 is also what ASFErrorException keeps when no
	 * sub-code pattern matches.
	 */
	public static final int ERR_ASF_UNCHECKED_ERROR = 100;
	public static final int ERR_ASF_ACCESS_AGENT_ERROR = 101;
	public static final int ERR_ASF_LICENSE_ERROR = 102;
	
	/**
	 * Each ASF server gets its own hundred, selected by a two-letter sub-code prefix, for example
	 * "ES_" gives 200. A new server would take the next free hundred after 1000.
	 */
	public static final int ERR_ASF_ENCRYPTION_SERVER_ERROR = 200;
	public static final int ERR_ASF_NON_REPUDIATION_SERVER_ERROR = 300;
	public static final int ERR_ASF_OCSP_RESPONDER_SERVER_ERROR = 400;
	public static final int ERR_ASF_POLICY_MANAGER_ERROR = 500;
	public static final int ERR_ASF_SIGNATURE_SERVER_ERROR = 600;
	public static final int ERR_ASF_SINGLE_SIGNON_SERVER_SERVER_ERROR = 700;
	public static final int ERR_ASF_TSA_CLIENT_ERROR = 800;
	public static final int ERR_ASF_X509_VALIDATOR_ERROR = 900;
    public static final int ERR_ASF_UTIL_ERROR = 1000;
}
