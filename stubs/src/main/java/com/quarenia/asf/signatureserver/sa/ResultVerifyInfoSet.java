/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

import java.util.ArrayList;

import jfactory.exchange.ResultInfo;

/**
 * The result of a verification: one ResultVerifyInfo per signer.
 */
public class ResultVerifyInfoSet {

    private ResultInfo resultInfo;
    private ArrayList arrayList;

    public ResultVerifyInfoSet(ResultInfo resultInfo, ArrayList arrayList) {
        this.resultInfo = resultInfo;
        this.arrayList = arrayList;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public ArrayList getArrayList() {
        return arrayList;
    }
}
