/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.policymanager.sa;

import java.util.List;

import jfactory.exchange.ResultInfo;

/**
 * The certificate types accepted for an operation.
 */
public class CertAppOperationRestrictionsInfoSet {

    private ResultInfo resultInfo;
    private List arrayList;

    public CertAppOperationRestrictionsInfoSet(ResultInfo resultInfo, List arrayList) {
        this.resultInfo = resultInfo;
        this.arrayList = arrayList;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public List getArrayList() {
        return arrayList;
    }
}
