/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

/**
 * A certificate type: the CA that issues it.
 */
public class CertTypeInfo {

    private String issuer;

    public CertTypeInfo(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuer() {
        return issuer;
    }
}
