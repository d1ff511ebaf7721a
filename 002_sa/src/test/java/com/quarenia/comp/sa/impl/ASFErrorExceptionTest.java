/*
 * Builds an ASFErrorException from a ResultInfo for each sub-code and checks the numeric code and
 * extra info it yields, then checks the escaping and constant-to-text lookups of Utils.
 */
package com.quarenia.comp.sa.impl;

import static org.junit.Assert.*;

import com.quarenia.comp.sa.util.Utils;

import jfactory.exchange.ResultInfo;

import org.junit.Test;

/**
 * The codes that server sub-codes map to, and the text utilities.
 */
public class ASFErrorExceptionTest {

    @Test
    public void subCodesMapToTheirServersCodes() {
        String[] subCodes = {"ES_KEY", "NR_DOCUMENT_NOT_FOUND", "OR_DOWN", "PM_CAS_NOT_READ", "SS_SIGN_ERROR",
            "SO_SESSION", "TC_TIMESTAMP_NOT_GENERATED", "XV_CERTIFICATE_NOT_READ", "UT_ENCODING",
            "GEN_LIC", "GEN_LIN", "SA_CALL_ERI", "SS_SA_CALL_ERI", "ANY_DAOF", "SOMETHING_ELSE"};
        // Paired by index with subCodes. SS_SA_CALL_ERI expects 600, as SS_SIGN_ERROR does, not
        // 101 as SA_CALL_ERI does; ANY_DAOF and SOMETHING_ELSE both expect 100.
        int[] codes = {200, 300, 400, 500, 600, 700, 800, 900, 1000, 102, 102, 101, 600, 100, 100};
        for (int i = 0; i < subCodes.length; i++) {
            ASFErrorException e = new ASFErrorException(new ResultInfo(true, subCodes[i]));
            // The sub-code is also the failure message, so a mismatch names its case.
            assertEquals(subCodes[i], codes[i], e.getErrorCode());
            assertEquals(subCodes[i], e.getExtraInfo());
        }
    }

    @Test
    public void utilsTexts() {
        // Filter puts a backslash before each quote and each backslash, so the text a"b\c becomes
        // a\"b\\c.
        assertEquals("a\\\"b\\\\c", Utils.Filter("a\"b\\c"));
        assertEquals("CERT_REVOKED", Utils.getTextFromCertConstant(2));
        assertEquals("CERT_ALIAS_NOT_OK", Utils.getTextFromCertConstant(6));
        // A constant with no known text gives UNKOWN_VALUE, as 7 does here and 6 does for
        // signatures.
        assertEquals("UNKOWN_VALUE", Utils.getTextFromCertConstant(7));
        assertEquals("SIGNATURE_ERROR", Utils.getTextFromSignatureConstant(2));
        assertEquals("UNKOWN_VALUE", Utils.getTextFromSignatureConstant(6));
    }
}
