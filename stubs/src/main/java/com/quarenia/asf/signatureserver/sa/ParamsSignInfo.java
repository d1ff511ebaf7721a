/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

/**
 * Parameters of a signature: the data (bytes or Base64), the certificate aliases, the structure
 * and the data type (1 by default).
 */
public class ParamsSignInfo {

    private byte[] data;
    private String dataEncoded;
    private String[] signatureCertificates;
    private Boolean detached;
    private Boolean timeStamp;
    private String operationTypeId;
    private long dataType = 1L;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDataEncoded() {
        return dataEncoded;
    }

    public void setDataEncoded(String dataEncoded) {
        this.dataEncoded = dataEncoded;
    }

    public String[] getSignatureCertificates() {
        return signatureCertificates;
    }

    public void setSignatureCertificates(String[] signatureCertificates) {
        this.signatureCertificates = signatureCertificates;
    }

    public Boolean getDetached() {
        return detached;
    }

    public void setDetached(Boolean detached) {
        this.detached = detached;
    }

    public Boolean getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Boolean timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOperationTypeId() {
        return operationTypeId;
    }

    public void setOperationTypeId(String operationTypeId) {
        this.operationTypeId = operationTypeId;
    }

    public long getDataType() {
        return dataType;
    }

    public void setDataType(long dataType) {
        this.dataType = dataType;
    }
}
