/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

import java.util.Date;

/**
 * A time stamp token, as Base64 in data, and its generation time.
 */
public class ResultResponseTSTInfo {

    private Date genTime;
    private String data;

    public ResultResponseTSTInfo(Date genTime, String data) {
        this.genTime = genTime;
        this.data = data;
    }

    public Date getGenTime() {
        return genTime;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
