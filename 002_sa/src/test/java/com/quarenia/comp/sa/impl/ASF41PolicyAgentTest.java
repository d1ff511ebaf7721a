/*
 * Checks that ASF41PolicyAgent returns the CA list for the sign, verify and authentication
 * operations, and refuses the crypt type and an unknown type. policyAgent() builds a fresh agent
 * with its application and operation ids for every call, so nothing carries over from one call to
 * the next. Each listed type is expected to give exactly one CA with a known issuer and no chain.
 */
package com.quarenia.comp.sa.impl;

import static org.junit.Assert.*;

import com.quarenia.comp.sa.IPolicyAgent;
import com.quarenia.comp.sa.bo.CA;
import com.quarenia.comp.sa.exception.SecurityAgentException;

import org.junit.Test;

/**
 * The CA list through ASF41PolicyAgent.
 */
public class ASF41PolicyAgentTest {

    private static ASF41PolicyAgent policyAgent() {
        ASF41PolicyAgent agent = new ASF41PolicyAgent();
        agent.setApplicationId("app");
        agent.setSignOperationId("sign");
        agent.setVerifyOperationId("verify");
        agent.setAuthOperationId("auth");
        agent.setCryptOperationId("crypt");
        return agent;
    }

    @Test
    public void listsTheCAsOfEachOperation() throws Exception {
        int[] types = {IPolicyAgent.SIGN_CAS, IPolicyAgent.VERIFY_CAS, IPolicyAgent.AUTH_CAS};
        for (int i = 0; i < types.length; i++) {
            CA[] cas = policyAgent().getCAs(types[i]);
            assertEquals(1, cas.length);
            assertEquals("CN=Comp Test CA,O=Comp,C=ES", cas[0].getIssuer());
            assertNull(cas[0].getCaChain());
        }
    }

    @Test
    public void cryptAndUnknownTypesFailWithCode10() throws Exception {
        // The crypt constant and another type value must both fail in the same way.
        int[] types = {IPolicyAgent.CRYPT_CAS, 7};
        for (int i = 0; i < types.length; i++) {
            try {
                policyAgent().getCAs(types[i]);
                fail();
            } catch (SecurityAgentException e) {
                // The error code is carried by the cause of the exception, which is itself a
                // SecurityAgentException, not by the exception that is thrown.
                assertEquals(10, ((SecurityAgentException) e.getCause()).getErrorCode());
            }
        }
    }
}
