/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.tsaclient.sa;

import jfactory.exchange.ResultInfo;

/**
 * A generated time stamp token, in Base64.
 */
public class ResultGenerateTimeStampInfo {

    private ResultInfo resultInfo;
    private String timeStampToken;
    private ResultVerifyTimeStampInfo resultVerifyTimeStampInfo;

    public ResultGenerateTimeStampInfo(ResultInfo resultInfo, String timeStampToken,
            ResultVerifyTimeStampInfo resultVerifyTimeStampInfo) {
        this.resultInfo = resultInfo;
        this.timeStampToken = timeStampToken;
        this.resultVerifyTimeStampInfo = resultVerifyTimeStampInfo;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public String getTimeStampToken() {
        return timeStampToken;
    }

    public ResultVerifyTimeStampInfo getResultVerifyTimeStampInfo() {
        return resultVerifyTimeStampInfo;
    }
}
