/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

import jfactory.exchange.ResultInfo;

/**
 * A signature: its DER bytes and their Base64 text.
 */
public class ResultSignInfo {

    private ResultInfo resultInfo;
    private String signedData;
    private byte[] signedDataEnc;

    public ResultSignInfo(ResultInfo resultInfo, byte[] signedDataEnc, String signedData) {
        this.resultInfo = resultInfo;
        this.signedDataEnc = signedDataEnc;
        this.signedData = signedData;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public String getSignedData() {
        return signedData;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public byte[] getSignedDataEnc() {
        return signedDataEnc;
    }
}
