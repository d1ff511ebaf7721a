/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

import jfactory.exchange.ResultInfo;

/**
 * A hash and the algorithm that made it.
 */
public class ResultHashInfo {

    private ResultInfo resultInfo;
    private byte[] hash;
    private String hashAlgorithm;

    public ResultHashInfo(ResultInfo resultInfo, byte[] hash, String hashAlgorithm) {
        this.resultInfo = resultInfo;
        this.hash = hash;
        this.hashAlgorithm = hashAlgorithm;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public byte[] getHash() {
        return hash;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }
}
