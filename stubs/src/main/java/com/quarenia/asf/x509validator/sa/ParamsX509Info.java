/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.x509validator.sa;

/**
 * Parameters of a certificate validation: the certificate in Base64.
 */
public class ParamsX509Info {

    private String certString;

    public String getCertString() {
        return certString;
    }

    public void setCertString(String certString) {
        this.certString = certString;
    }
}
