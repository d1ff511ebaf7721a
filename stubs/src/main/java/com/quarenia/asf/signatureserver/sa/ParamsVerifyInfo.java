/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

/**
 * Parameters of a verification: the signature (Base64 text in data or bytes in dataEnc), the
 * detached content, the data type (1 by default) and the options.
 */
public class ParamsVerifyInfo {

    private String data;
    private byte[] dataEnc;
    private byte[] dataDetached;
    private long dataType = 1L;
    private String operationTypeId;
    private Boolean verifyTimeStamp;
    private Boolean checkRevocation;
    private Boolean addSignature;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public byte[] getDataEnc() {
        return dataEnc;
    }

    public void setDataEnc(byte[] dataEnc) {
        this.dataEnc = dataEnc;
    }

    public byte[] getDataDetached() {
        return dataDetached;
    }

    public void setDataDetached(byte[] dataDetached) {
        this.dataDetached = dataDetached;
    }

    public long getDataType() {
        return dataType;
    }

    public void setDataType(long dataType) {
        this.dataType = dataType;
    }

    public String getOperationTypeId() {
        return operationTypeId;
    }

    public void setOperationTypeId(String operationTypeId) {
        this.operationTypeId = operationTypeId;
    }

    public Boolean getVerifyTimeStamp() {
        return verifyTimeStamp;
    }

    public void setVerifyTimeStamp(Boolean verifyTimeStamp) {
        this.verifyTimeStamp = verifyTimeStamp;
    }

    public Boolean getCheckRevocation() {
        return checkRevocation;
    }

    public void setCheckRevocation(Boolean checkRevocation) {
        this.checkRevocation = checkRevocation;
    }

    public Boolean getAddSignature() {
        return addSignature;
    }

    public void setAddSignature(Boolean addSignature) {
        this.addSignature = addSignature;
    }
}
