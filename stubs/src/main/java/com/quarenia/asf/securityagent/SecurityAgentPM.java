/*
 * Replacement for the ASF 4.1 security server, which can't be had: its policy manager (PM) done
 * in-process with BouncyCastle, over the keys of Keys.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsEncInfo;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsEncInfoSet;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsInfo;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsInfoSet;
import com.quarenia.asf.policymanager.sa.CertTypeEncInfo;
import com.quarenia.asf.policymanager.sa.CertTypeInfo;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import jfactory.exchange.ResultInfo;

/**
 * The CAs accepted for an operation: one entry per CA certificate of the keystore, without
 * restrictions.
 */
public class SecurityAgentPM {

    public static CertAppOperationRestrictionsInfoSet getValidCAsSignS(String applicationId, String operationId,
            String userApplicationId) {
        try {
            List result = new ArrayList();
            for (Object ca : Keys.caCertificates()) {
                result.add(new CertAppOperationRestrictionsInfo(
                    new CertTypeInfo(((X509Certificate) ca).getSubjectX500Principal().getName()), null, null));
            }
            return new CertAppOperationRestrictionsInfoSet(new ResultInfo(false, null), result);
        } catch (Exception e) {
            return new CertAppOperationRestrictionsInfoSet(new ResultInfo(true, "PM_CAS_NOT_READ"), null);
        }
    }

    public static CertAppOperationRestrictionsEncInfoSet getValidCAsEncS(String applicationId, String operationId,
            String userApplicationId) {
        try {
            List result = new ArrayList();
            for (Object ca : Keys.caCertificates()) {
                result.add(new CertAppOperationRestrictionsEncInfo(
                    new CertTypeEncInfo(((X509Certificate) ca).getSubjectX500Principal().getName()), null, null));
            }
            return new CertAppOperationRestrictionsEncInfoSet(new ResultInfo(false, null), result);
        } catch (Exception e) {
            return new CertAppOperationRestrictionsEncInfoSet(new ResultInfo(true, "PM_CAS_NOT_READ"), null);
        }
    }
}
