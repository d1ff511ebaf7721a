/*
 * Carries a signing result from ISignAgent in one of three forms: Base64 text, a file path or an
 * output stream, each set through a plain accessor.
 */
package com.quarenia.comp.sa.bo;

import java.io.OutputStream;

public class Signature extends SecurityAgentObject {
	private static final long serialVersionUID = 1L;
/**
 * The signature
 */
private String signedDataB64;

/**
 * The path of the signature file
 */
private String signedDataPathFile;
/**
 * The stream form of the result; this object only holds the reference and never opens, writes or
 * closes it.
 */
private OutputStream signedDataOutputStream;

public String getSignedDataB64() {
	return signedDataB64;
}
public void setSignedDataB64(String signedDataB64) {
	this.signedDataB64 = signedDataB64;
}



public String getSignedDataPathFile() {
	return signedDataPathFile;
}

public void setSignedDataPathFile(String signedDataPathFile) {
	this.signedDataPathFile = signedDataPathFile;
}

public OutputStream getSignedDataOutputStream() {
	return signedDataOutputStream;
}

public void setSignedDataOutputStream(OutputStream signedDataOutputStream) {
	this.signedDataOutputStream = signedDataOutputStream;
}


}
