/*
 * Replacement for the ASF 4.1 security server, which can't be had: its TSA client (TC) done
 * in-process with BouncyCastle, over the keys of Keys.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.policymanager.sa.ParamsTSTInfo;
import com.quarenia.asf.policymanager.sa.ResultResponseTSTInfo;
import com.quarenia.asf.tsaclient.sa.ParamsGenerateTimeStampInfo;
import com.quarenia.asf.tsaclient.sa.ResultGenerateTimeStampInfo;
import com.quarenia.asf.tsaclient.sa.ResultVerifyTimeStampInfo;
import com.quarenia.asf.tsaclient.sa.TimeStampInfo;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import jfactory.exchange.ResultInfo;

import org.bouncycastle.tsp.TimeStampToken;

/**
 * RFC 3161 time stamp tokens of the TSA key over the SHA-256 of the data.
 */
public class SecurityAgentTC {

    /** Stamps the Base64 data; a failure answers a TC_ sub-code. */
    public static ResultGenerateTimeStampInfo generateTimeStampS(ParamsGenerateTimeStampInfo params, String applicationId) {
        try {
            TimeStampToken token = Keys.timeStamp(BASE64Decoder.decode(params.getOriginalDataToTimeStamp()));
            return new ResultGenerateTimeStampInfo(new ResultInfo(false, null), BASE64Encoder.encode(token.getEncoded()),
                new ResultVerifyTimeStampInfo(new TimeStampInfo(token.getTimeStampInfo().getGenTime())));
        } catch (Exception e) {
            return new ResultGenerateTimeStampInfo(new ResultInfo(true, "TC_TIMESTAMP_NOT_GENERATED"), null, null);
        }
    }

    /** Stamps the message; the token comes back in Base64 as data. */
    public static ResultResponseTSTInfo timeStampS(ParamsTSTInfo params, String applicationId) throws Exception {
        TimeStampToken token = Keys.timeStamp(params.getMessageToHash());
        return new ResultResponseTSTInfo(token.getTimeStampInfo().getGenTime(), BASE64Encoder.encode(token.getEncoded()));
    }
}
