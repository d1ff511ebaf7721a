package com.quarenia.comp.sa.impl;

import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.comp.sa.util.ErrorCodes;

import java.util.regex.Pattern;

import jfactory.exchange.ResultInfo;

/**
 * This class is responsible for handling the access agent server's errors.
 * It provides an integer error code that is mapped to the error internal code.
 */
public class ASFErrorException extends SecurityAgentException {

    private static final long serialVersionUID = 1L;

	/**
	 * Constructor of the class.
	 * @param resultError ResultInfo object with the ASF internal error information.
	 */
    public ASFErrorException(ResultInfo resultError) {
        // The code passed to super is the fallback for sub-codes that no check below matches. Each
        // later check overwrites errorCode, so when several match, the last one wins. A null
        // sub-code throws NullPointerException at the first toUpperCase call.
        super(ErrorCodes.ERR_ASF_UNCHECKED_ERROR, resultError.getSubCode());
        extraInfo = resultError.getSubCode();
        
       // To detect unchecked errors
       //the error code ends with "DAOF"
        if (extraInfo.toUpperCase().endsWith("_DAOF")) {
        	errorCode = ErrorCodes.ERR_ASF_UNCHECKED_ERROR;
        }
        // To detect Access Agent errors
        // error regExp = /SA_*_ERI/
        Pattern myPattern = Pattern.compile("SA_\\w*_ERI", Pattern.CASE_INSENSITIVE);
        // find() matches anywhere in the sub-code, ignoring case, and \w* also spans underscores.
        // So "x_sa_a_b_eri_y" gives 101. "XV_SA_A_ERI" matches here too, but the XV_ prefix check
        // below later turns it into 900.
        if (myPattern.matcher(extraInfo).find()) {
        	errorCode = ErrorCodes.ERR_ASF_ACCESS_AGENT_ERROR;
        }
        // To detect License
        // the error code ends with "LIC" or "LIN"
        if (extraInfo.toUpperCase().endsWith("_LIC") ||
        		extraInfo.toUpperCase().endsWith("_LIN")) {
        	// A suffix match here overrides an access-agent match: "SA_A_ERI_LIC" ends as 102. A
        	// later prefix match overrides this again.
        	errorCode = ErrorCodes.ERR_ASF_LICENSE_ERROR;
        }
        
        // To detect Encryption Server Error
        if (extraInfo.toUpperCase().startsWith("ES_")) {
        	errorCode = ErrorCodes.ERR_ASF_ENCRYPTION_SERVER_ERROR;
        }
        
        // To detect NonRepudiation Server Error
        if (extraInfo.toUpperCase().startsWith("NR_")) {
        	errorCode = ErrorCodes.ERR_ASF_NON_REPUDIATION_SERVER_ERROR;
        }
        
        // To detect OCSP Responder Error
        if (extraInfo.toUpperCase().startsWith("OR_")) {
        	errorCode = ErrorCodes.ERR_ASF_OCSP_RESPONDER_SERVER_ERROR;
        }
        
        // To detect Policy Manager Error 
        if (extraInfo.toUpperCase().startsWith("PM_")) {
        	errorCode = ErrorCodes.ERR_ASF_POLICY_MANAGER_ERROR;
        }
        
        // To detect Signature Server Error
        if (extraInfo.toUpperCase().startsWith("SS_")) {
        	errorCode = ErrorCodes.ERR_ASF_SIGNATURE_SERVER_ERROR;
        }
        
        // To detect Single Signon Server Error
        if (extraInfo.toUpperCase().startsWith("SO_")) {
        	errorCode = ErrorCodes.ERR_ASF_SINGLE_SIGNON_SERVER_SERVER_ERROR;
        }
        
        // To detect TSA Client Error
        if (extraInfo.toUpperCase().startsWith("TC_")) {
        	errorCode = ErrorCodes.ERR_ASF_TSA_CLIENT_ERROR;
        }
        
        // To detect X509 Validator Error
        if (extraInfo.toUpperCase().startsWith("XV_")) {
        	errorCode = ErrorCodes.ERR_ASF_X509_VALIDATOR_ERROR;
        }
        
        // To detect SA Util Error
        if (extraInfo.toUpperCase().startsWith("UT_")) {
        	errorCode = ErrorCodes.ERR_ASF_UTIL_ERROR;
        }
    }
}
