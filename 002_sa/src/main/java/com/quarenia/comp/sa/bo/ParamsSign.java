package com.quarenia.comp.sa.bo;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Horizontal class that contains the external parameters for a signature (signAgent)
 */
public class ParamsSign extends SecurityAgentObject {

    /**
     * Kept at 1L; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Alias server certificate. If the alias is specified, then it will use the
     * server certificate, otherwhise it will look for a client certificate.
     */
    public String aliasServerCertificate;

    /**
     * Format 0: Signatures with this format type. A byte array with the signed
     * data will be returned</br> Format 1 : Signatures with this format type. A
     * file with signed data will be returned (like CADES in file structure)</br>
     * Format 2 : Signatures with this format type. An input stream with signed
     * data will be returned (like CADES in input stream structure)</br>
     */
    public Integer format;

    /**
     * (boolean) True for signatures detached: the content is not included in
     * the signature, false for signatures attached: the signature includes the
     * content
     */
    public Boolean detached;

    /**
     * (boolean) Indicates if the signature will include a timestamp. This
     * affects only when the signature agent is used as internal component (not
     * exposed)
     */
    public Boolean includeTimeStamp;

    /**
     * Information to sign (data or signature) encoded in Base64 (its an internal
     * field)
     */
    private String dataB64;

    /**
     * Information to sign (data or signature) in raw bytes (its an internal
     * field)
     */
    private byte[] dataBytes;

    /**
     * Information to sign (data or signature) in InputStream
     */
    private InputStream dataInputStream;

    /**
     * Information to sign in a file identified by its full pathname
     */
    private String dataPathFile;

    /**
     * Stream for the signature output
     */
    private OutputStream signatureOutputStream;

    /**
     * Path of the signature output file
     */
    private String signaturePathFile;

    /**
     * The first four fields are public as well as having accessors, so they can be set without
     * going through these setters.
     */
    public String getAliasServerCertificate() {
        return aliasServerCertificate;
    }

    public void setAliasServerCertificate(String aliasServerCertificate) {
        this.aliasServerCertificate = aliasServerCertificate;
    }

    /**
     * Returns the boxed value, which is null until set; unboxing it directly in a condition then
     * throws NullPointerException.
     */
    public Boolean getDetached() {
        return detached;
    }

    public void setDetached(Boolean detached) {
        this.detached = detached;
    }

    public Integer getFormat() {
        return format;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public Boolean getIncludeTimeStamp() {
        return includeTimeStamp;
    }

    public void setIncludeTimeStamp(Boolean includeTimeStamp) {
        this.includeTimeStamp = includeTimeStamp;
    }


    public String getDataB64() {
        return dataB64;
    }


    public void setDataB64(String dataB64) {
        this.dataB64 = dataB64;
    }


    /**
     * Returns the stored array itself, not a copy. Nothing here prevents several data fields from
     * being set at once.
     */
    public byte[] getDataBytes() {
        return dataBytes;
    }


    public void setDataBytes(byte[] dataBytes) {
        this.dataBytes = dataBytes;
    }


    /**
     * InputStream and OutputStream are not Serializable, so serializing this object works only
     * while both stream fields are null.
     */
    public InputStream getDataInputStream() {
        return dataInputStream;
    }


    public void setDataInputStream(InputStream dataInputStream) {
        this.dataInputStream = dataInputStream;
    }


    public String getDataPathFile() {
        return dataPathFile;
    }


    public void setDataPathFile(String dataPathFile) {
        this.dataPathFile = dataPathFile;
    }


    public OutputStream getSignatureOutputStream() {
        return signatureOutputStream;
    }


    public void setSignatureOutputStream(OutputStream signatureOutputStream) {
        this.signatureOutputStream = signatureOutputStream;
    }


    public String getSignaturePathFile() {
        return signaturePathFile;
    }

    public void setSignaturePathFile(String signaturePathFile) {
        this.signaturePathFile = signaturePathFile;
    }

}
