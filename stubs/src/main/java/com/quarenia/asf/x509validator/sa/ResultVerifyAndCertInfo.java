/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.x509validator.sa;

import jfactory.exchange.ResultInfo;

/**
 * The validation of certificates: for each one a response, a state (6: valid) and its info.
 */
public class ResultVerifyAndCertInfo {

    private ResultInfo resultInfo;
    private String[] responses;
    private int[] state;
    private CertInfo[] certInfo;

    public ResultVerifyAndCertInfo(ResultInfo resultInfo, String[] responses, int[] state, CertInfo[] certInfo) {
        this.resultInfo = resultInfo;
        this.responses = responses;
        this.state = state;
        this.certInfo = certInfo;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public String[] getResponses() {
        return responses;
    }

    public int[] getState() {
        return state;
    }

    public CertInfo[] getCertInfo() {
        return certInfo;
    }
}
