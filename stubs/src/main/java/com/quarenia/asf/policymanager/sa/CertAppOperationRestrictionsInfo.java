/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

/**
 * A certificate type that an application accepts for an operation, and its restrictions.
 */
public class CertAppOperationRestrictionsInfo {

    private CertTypeInfo certTypeInfo;
    private String restrictionFields;
    private String restrictionPatterns;

    public CertAppOperationRestrictionsInfo(CertTypeInfo certTypeInfo, String restrictionFields,
            String restrictionPatterns) {
        this.certTypeInfo = certTypeInfo;
        this.restrictionFields = restrictionFields;
        this.restrictionPatterns = restrictionPatterns;
    }

    public CertTypeInfo getCertTypeInfo() {
        return certTypeInfo;
    }

    public String getRestrictionFields() {
        return restrictionFields;
    }

    public String getRestrictionPatterns() {
        return restrictionPatterns;
    }
}
