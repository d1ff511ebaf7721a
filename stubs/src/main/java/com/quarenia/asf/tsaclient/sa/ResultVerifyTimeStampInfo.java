/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.tsaclient.sa;

/**
 * The check of a generated time stamp token.
 */
public class ResultVerifyTimeStampInfo {

    private TimeStampInfo timeStampInfo;

    public ResultVerifyTimeStampInfo(TimeStampInfo timeStampInfo) {
        this.timeStampInfo = timeStampInfo;
    }

    public TimeStampInfo getTimeStampInfo() {
        return timeStampInfo;
    }
}
