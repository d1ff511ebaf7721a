/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

/**
 * Parameters of a time stamp: the message whose hash is stamped.
 */
public class ParamsTSTInfo {

    private byte[] messageToHash;
    private String operationId;

    public byte[] getMessageToHash() {
        return messageToHash;
    }

    public void setMessageToHash(byte[] messageToHash) {
        this.messageToHash = messageToHash;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
