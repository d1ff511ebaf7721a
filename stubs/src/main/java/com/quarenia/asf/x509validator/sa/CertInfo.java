/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.x509validator.sa;

import com.quarenia.asf.policymanager.sa.ItemInfo;

import java.math.BigInteger;

/**
 * What the validator reads from a certificate.
 */
public class CertInfo {

    private String issuer;
    private BigInteger serialNumber;
    private ItemInfo[] certItems;

    public CertInfo(String issuer, BigInteger serialNumber, ItemInfo[] certItems) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.certItems = certItems;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getSerialNumberAsString() {
        return serialNumber.toString();
    }

    public ItemInfo[] getCertItems() {
        return certItems;
    }
}
