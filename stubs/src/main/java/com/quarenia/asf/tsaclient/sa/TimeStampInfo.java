/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.tsaclient.sa;

import java.util.Date;

/**
 * What a time stamp token says: its generation time.
 */
public class TimeStampInfo {

    private Date timeStampGenerationDate;

    public TimeStampInfo(Date timeStampGenerationDate) {
        this.timeStampGenerationDate = timeStampGenerationDate;
    }

    public Date getTimeStampGenerationDate() {
        return timeStampGenerationDate;
    }
}
