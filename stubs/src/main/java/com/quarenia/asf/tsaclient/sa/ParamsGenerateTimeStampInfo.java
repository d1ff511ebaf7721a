/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.tsaclient.sa;

/**
 * Parameters of a time stamp: the data to stamp, in Base64.
 */
public class ParamsGenerateTimeStampInfo {

    private String originalDataToTimeStamp;
    private String operationId;

    public String getOriginalDataToTimeStamp() {
        return originalDataToTimeStamp;
    }

    public void setOriginalDataToTimeStamp(String originalDataToTimeStamp) {
        this.originalDataToTimeStamp = originalDataToTimeStamp;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
