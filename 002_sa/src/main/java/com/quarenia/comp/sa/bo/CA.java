/*
 * Holds one certification authority's policy as returned by IPolicyAgent.getCAs: its issuer, a
 * chain of further CA objects, and two strings of restriction fields and patterns, all set and
 * read through plain accessors with no checks.
 */
package com.quarenia.comp.sa.bo;

public class CA extends SecurityAgentObject {
		private static final long serialVersionUID = 1L;
	/**
	 * Each element is itself a CA, so chains can nest; the setter keeps the caller's array
	 * reference.
	 */
	private CA[] caChain;
	 private String issuer;
	 private String restrictionsFields;
	 private String restrictionsPatterns;
	public CA[] getCaChain() {
		return caChain;
	}
	public void setCaChain(CA[] caChain) {
		this.caChain = caChain;
	}
	public String getIssuer() {
		return issuer;
	}
	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}
	public String getRestrictionsFields() {
		return restrictionsFields;
	}
	public void setRestrictionsFields(String restrictionsFields) {
		this.restrictionsFields = restrictionsFields;
	}
	public String getRestrictionsPatterns() {
		return restrictionsPatterns;
	}
	public void setRestrictionsPatterns(String restrictionsPatterns) {
		this.restrictionsPatterns = restrictionsPatterns;
	}
	 
}
