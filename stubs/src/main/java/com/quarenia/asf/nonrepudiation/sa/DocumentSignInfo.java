/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.nonrepudiation.sa;

import jfactory.exchange.ResultInfo;

/**
 * The answer of the non-repudiation server for an archived document.
 */
public class DocumentSignInfo {

    private ResultInfo resultInfo;
    private DocumentInfo documentInfo;

    public DocumentSignInfo(ResultInfo resultInfo, DocumentInfo documentInfo) {
        this.resultInfo = resultInfo;
        this.documentInfo = documentInfo;
    }

    public ResultInfo getResultInfo() {
        return resultInfo;
    }

    public DocumentInfo getDocumentInfo() {
        return documentInfo;
    }
}
