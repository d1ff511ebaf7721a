/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

/**
 * Parameters of an XML signature.
 */
public class ParamsSignXMLInfo extends ParamsSignInfo {
}
