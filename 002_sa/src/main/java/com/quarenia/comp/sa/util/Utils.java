/*
 * Converts values to text with stateless static methods that share no state and need no call
 * order. Filter escapes backslashes and double quotes in a string. The two lookups turn the
 * integer certificate and signature codes from SAConstants into their constant names.
 */
package com.quarenia.comp.sa.util;

public class Utils {
	
	/**
	 * Builds the result one character at a time, putting a backslash before each backslash or
	 * double quote and copying all other characters. For example, a"b\ becomes a\"b\\. Empty input
	 * returns an empty string, and null input throws NullPointerException at length().
	 */
	public static String Filter (String suministrada) {
		String out = "";
		for (int i = 0; i < suministrada.length(); i++){
			if (suministrada.charAt(i) == '\\')
				out = out + "\\\\";
			else
			    if (suministrada.charAt(i) == '\"')
			    	out = out + "\\\"";
			    else
			    	out = out + suministrada.charAt(i);
		}
		return out;
		}
	
	/**
	 * Each SAConstants certificate code from 0 to 6 returns its own name, so 3 gives CERT_EXPIRED;
	 * any other value keeps UNKOWN_VALUE.
	 */
	public static String getTextFromCertConstant(int constant) {
        String salida = "UNKOWN_VALUE";
        switch (constant) {
            case SAConstants.CERT_OK :	salida = "CERT_OK";
                			       		break;
                			       		  
            case SAConstants.CERT_NOT_VERIFIED:  salida = "CERT_NOT_VERIFIED";
                			  		   	break;
                			  		   	  
            case SAConstants.CERT_REVOKED:   salida = "CERT_REVOKED";
                			      	   break;

            case SAConstants.CERT_EXPIRED:    salida = "CERT_EXPIRED";
                			      	   break;

            case SAConstants.CERT_NOT_VALID:  salida = "CERT_NOT_VALID";
                			      	   break;

            case SAConstants.CERT_ALIAS_OK:  salida = "CERT_ALIAS_OK";
                			       	   break;
  
            case SAConstants.CERT_ALIAS_NOT_OK:  salida = "CERT_ALIAS_NOT_OK";
						       	      break;
        }
        return salida;
	}
	
	/**
	 * Signature codes 0 to 5 overlap the certificate codes, since 0 is both CERT_OK and
	 * SIGNATURE_OK. Callers must pick the lookup matching where the code came from.
	 */
	public static String getTextFromSignatureConstant(int constant) {
        String salida = "UNKOWN_VALUE";
        switch (constant) {
            case SAConstants.SIGNATURE_OK :	salida = "SIGNATURE_OK";
                			       		break;
                			       		  
            case SAConstants.SIGNATURE_NOT_VALID:  salida = "SIGNATURE_NOT_VALID";
                			  		   	break;
                			  		   	  
            case SAConstants.SIGNATURE_ERROR:   salida = "SIGNATURE_ERROR";
                			      	   break;

            case SAConstants.SIGNATURE_NOT_VERIFIED:    salida = "SIGNATURE_NOT_VERIFIED";
                			      	   break;

            case SAConstants.SIGNATURE_CERTIFICATE_NOT_VALID:  salida = "SIGNATURE_CERTIFICATE_NOT_VALID";
                			      	   break;

            case SAConstants.SIGNATURE_CERTIFICATE_REVOKED:  salida = "SIGNATURE_CERTIFICATE_REVOKED";
                			       	   break;
        }
        return salida;
	}

}
