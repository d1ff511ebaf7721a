/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.nonrepudiation.sa;

/**
 * An archived document.
 */
public class DocumentInfo {

    private byte[] documentData;

    public DocumentInfo(byte[] documentData) {
        this.documentData = documentData;
    }

    public byte[] getDocumentData() {
        return documentData;
    }
}
