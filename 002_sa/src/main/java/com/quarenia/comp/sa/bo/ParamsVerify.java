package com.quarenia.comp.sa.bo;

import java.io.InputStream;

/**
 * Horizontal class that contains the external parameters for a signature
 * verification (signatureAgent)</br>
 */
public class ParamsVerify extends SecurityAgentObject {

    private static final long serialVersionUID = 1L;

    /**
     * Signed data in bytes (internal field)
     */
    private byte[] signedDataBytes;

    /**
     * Signed data in base64 (internal field)
     */
    private String signedDataB64;

    /**
     * Detached signature in bytes (internal field)
     */
    private byte[] detachedSignatureBytes;

    /**
     * Detached signature in base64 (internal field)
     */
    private String detachedSignatureB64;

    private String signedDataPathFile;

    /**
     * Type of signature to verify
     */
    private int signatureType;

    /**
     * if the timeStamp Can be verified or not
     */
    private boolean verifyTimeStamp;

    /**
     * The stream that holds the signed data
     */
    private InputStream signedDataInputStream;

    /**
     * If we want to verify if the signers are on CRLs or not
     */
    private boolean checkRevocation;

    /**
     * Primitive field, so an unset value reads as false; revocation is then not checked.
     */
    public boolean getCheckRevocation() {
        return checkRevocation;
    }

    public void setCheckRevocation(boolean checkRevocation) {
        this.checkRevocation = checkRevocation;
    }

    /**
     * The Base64 and byte forms of the detached signature are stored separately; nothing here
     * keeps them in sync.
     */
    public String getDetachedSignatureB64() {
        return detachedSignatureB64;
    }


    public void setDetachedSignatureB64(String detachedSignatureB64) {
        this.detachedSignatureB64 = detachedSignatureB64;
    }


    public byte[] getDetachedSignatureBytes() {
        return detachedSignatureBytes;
    }


    public void setDetachedSignatureBytes(byte[] detachedSignatureBytes) {
        this.detachedSignatureBytes = detachedSignatureBytes;
    }

    /**
     * Primitive int, so an unset type reads as 0 and cannot be told apart from an explicit 0.
     */
    public int getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(int signatureType) {
        this.signatureType = signatureType;
    }

    public String getSignedDataB64() {
        return signedDataB64;
    }


    public void setSignedDataB64(String signedDataB64) {
        this.signedDataB64 = signedDataB64;
    }


    /**
     * Returns the stored array itself, so changes by the caller are seen here.
     */
    public byte[] getSignedDataBytes() {
        return signedDataBytes;
    }


    public void setSignedDataBytes(byte[] signedDataBytes) {
        this.signedDataBytes = signedDataBytes;
    }


    public String getSignedDataPathFile() {
        return signedDataPathFile;
    }


    public void setSignedDataPathFile(String signedDataPathFile) {
        this.signedDataPathFile = signedDataPathFile;
    }

    public boolean getVerifyTimeStamp() {
        return verifyTimeStamp;
    }

    public void setVerifyTimeStamp(boolean verifyTimeStamp) {
        this.verifyTimeStamp = verifyTimeStamp;
    }

    /**
     * InputStream is not Serializable, so serializing this object works only while this field is
     * null.
     */
    public InputStream getSignedDataInputStream() {
        return signedDataInputStream;
    }

    public void setSignedDataInputStream(InputStream signedDataInputStream) {
        this.signedDataInputStream = signedDataInputStream;
    }


}
