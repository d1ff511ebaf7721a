/*
 * Replacement for the ASF 4.1 client, which no registry serves: only what this project calls.
 */
package com.quarenia.asf.signatureserver.sa;

/**
 * Parameters of a XADES verification; a subtype to update above 0 asks for the signature to be
 * upgraded and archived.
 */
public class ParamsVerifyXADESInfo extends ParamsVerifyInfo {

    private Integer subtypeToUpdate;

    public Integer getSubtypeToUpdateObject() {
        return subtypeToUpdate;
    }

    public int getSubtypeToUpdate() {
        return subtypeToUpdate == null ? 0 : subtypeToUpdate.intValue();
    }

    public void setSubtypeToUpdate(Integer subtypeToUpdate) {
        this.subtypeToUpdate = subtypeToUpdate;
    }
}
