/*
 * Runs each time stamp agent over the shared sample text, once as bytes and once as its Base64
 * text, and parses each result as an RFC 3161 token to check its hashed data and generation time.
 */
package com.quarenia.comp.sa.impl;

import static org.junit.Assert.*;

import com.quarenia.asf.policymanager.sa.ParamsTSTInfo;
import com.quarenia.asf.tsaclient.sa.ParamsGenerateTimeStampInfo;
import com.quarenia.comp.sa.ITimeStampAgent;
import com.quarenia.comp.sa.bo.TimeStamp;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.security.MessageDigest;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.Test;

/**
 * Both time stamp agents give an RFC 3161 token over the data and its time.
 */
public class TimeStampAgentTest {

    /**
     * Shares the sample bytes of ASF41SignAgentTest, so both tests work on the same text.
     */
    private static final byte[] TEXT = ASF41SignAgentTest.TEXT;

    private static void assertStamps(ITimeStampAgent agent) throws Exception {
        // The String overload gets the Base64 of TEXT, yet the loop expects the SHA-256 of TEXT
        // itself, so that overload must stamp the decoded bytes.
        TimeStamp[] stamps = {agent.timeStamp(TEXT), agent.timeStamp(BASE64Encoder.encode(TEXT))};
        for (int i = 0; i < stamps.length; i++) {
            // getTimeStampB64 must hold a whole CMS SignedData token in Base64; anything else
            // throws here and fails the test.
            TimeStampToken token = new TimeStampToken(new CMSSignedData(BASE64Decoder.decode(stamps[i].getTimeStampB64())));
            assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(TEXT),
                token.getTimeStampInfo().getMessageImprintDigest());
            // The time the agent reports must equal the time signed into the token.
            assertEquals(token.getTimeStampInfo().getGenTime(), stamps[i].getGenTime());
        }
    }

    @Test
    public void timeStampAgentStamps() throws Exception {
        ASF41TimeStampAgent agent = new ASF41TimeStampAgent();
        agent.setApplicationId("app");
        // Application id and params are set before stamping; this agent takes
        // ParamsGenerateTimeStampInfo, the deprecated one ParamsTSTInfo.
        agent.setParams(new ParamsGenerateTimeStampInfo());
        assertStamps(agent);
    }

    @Test
    public void deprecatedTimeStampAgentStamps() throws Exception {
        ASF41DeprecatedTimeStampAgent agent = new ASF41DeprecatedTimeStampAgent();
        agent.setApplicationId("app");
        agent.setParams(new ParamsTSTInfo());
        assertStamps(agent);
    }
}
