/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

/**
 * A certificate type that an application accepts for an operation, and its restrictions.
 */
public class CertAppOperationRestrictionsEncInfo {

    private CertTypeEncInfo certTypeEncInfo;
    private String restrictionFields;
    private String restrictionPatterns;

    public CertAppOperationRestrictionsEncInfo(CertTypeEncInfo certTypeEncInfo, String restrictionFields,
            String restrictionPatterns) {
        this.certTypeEncInfo = certTypeEncInfo;
        this.restrictionFields = restrictionFields;
        this.restrictionPatterns = restrictionPatterns;
    }

    public CertTypeEncInfo getCertTypeEncInfo() {
        return certTypeEncInfo;
    }

    public String getRestrictionFields() {
        return restrictionFields;
    }

    public String getRestrictionPatterns() {
        return restrictionPatterns;
    }
}
