/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

import com.quarenia.asf.policymanager.sa.ItemInfo;

import java.math.BigInteger;
import java.util.Date;

/**
 * One signer of a verified signature: 0 in verifyResult when it is valid.
 */
public class ResultVerifyInfo {

    private String issuer;
    private BigInteger serialNumber;
    private int verifyResult;
    private long documentId;
    private Date notBefore;
    private Date notAfter;
    private Date signDate;
    private ItemInfo[] certItems;

    public ResultVerifyInfo(String issuer, BigInteger serialNumber, int verifyResult, long documentId,
            Date notBefore, Date notAfter, Date signDate, ItemInfo[] certItems) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.verifyResult = verifyResult;
        this.documentId = documentId;
        this.notBefore = notBefore;
        this.notAfter = notAfter;
        this.signDate = signDate;
        this.certItems = certItems;
    }

    public String getIssuer() {
        return issuer;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public String getSerialNumberAsString() {
        return serialNumber.toString();
    }

    public int getVerifyResult() {
        return verifyResult;
    }

    public long getDocumentId() {
        return documentId;
    }

    public Date getNotBefore() {
        return notBefore;
    }

    public Date getNotAfter() {
        return notAfter;
    }

    public Date getSignDate() {
        return signDate;
    }

    public ItemInfo[] getCertItems() {
        return certItems;
    }
}
