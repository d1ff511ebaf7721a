/*
 * Pairs digest bytes with the name of the algorithm that produced them; the setter keeps the array
 * it is given rather than a copy.
 */
package com.quarenia.comp.sa.bo;

/**
 * Hash of some data and the algorithm that made it.
 */
public class Hash extends SecurityAgentObject {

	private static final long serialVersionUID = 1L;

	private byte[] hashBytes;

	private String algorithm;

	public byte[] getHashBytes() {
		return hashBytes;
	}

	public void setHashBytes(byte[] hashBytes) {
		this.hashBytes = hashBytes;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}
}
