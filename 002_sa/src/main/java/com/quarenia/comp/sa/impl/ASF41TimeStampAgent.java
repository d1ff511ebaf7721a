package com.quarenia.comp.sa.impl;

import com.quarenia.asf.securityagent.SecurityAgentTC;
import com.quarenia.asf.tsaclient.sa.ParamsGenerateTimeStampInfo;
import com.quarenia.asf.tsaclient.sa.ResultGenerateTimeStampInfo;
import com.quarenia.comp.sa.ITimeStampAgent;
import com.quarenia.comp.sa.bo.TimeStamp;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * <p>ASF4.1 TimeStampAgent implementation</p>
 */

public class ASF41TimeStampAgent extends ASFAgent implements ITimeStampAgent {

    /**
     * The logger is chosen once, when this class is first initialized. A later
     * setLog4jApplicationId call does not change it.
     */
    private static Logger logger = ASFAgent.getLog(ASF41TimeStampAgent.class);


    /**
     * Every call reuses this instance and overwrites its data and operation id, so timeStamp is
     * synchronized. It must be set before timeStamp runs, or the resulting NullPointerException
     * is wrapped as a SecurityAgentException.
     */
    private ParamsGenerateTimeStampInfo params;

    /****************************************************************************/
    /*                                                                          */
    /*                   ITimeStampAgent IMPLEMENTATION                         */
    /*                                                                          */
    /****************************************************************************/
    /**
     * Gets a timestamp for the specified data
     *
     * @param dataB64 data to apply time stamp signature
     * @return applied TimeStamp
     * @throws SecurityAgentException
     */
    @Override
    public TimeStamp timeStamp(String dataB64) throws SecurityAgentException {


        // The Base64 text is decoded here, and the byte[] overload encodes it again before
        // sending.
        return timeStamp(BASE64Decoder.decode(dataB64));
    }

    /**
     * Gets a timestamp for the specified data
     *
     * @param data data to apply time stamp signature
     * @return applied TimeStamp
     * @throws SecurityAgentException
     */
    @Override
    public synchronized TimeStamp timeStamp(byte[] data) throws SecurityAgentException {
        logger.info("BEGIN timeStamp(byte[])");

        TimeStamp timestamp = new TimeStamp();
        try {
            // Null data is logged as 0 bytes and is still passed on to the encoder.
            int size = 0;
            if (data != null) {
                size = data.length;

            }
            logger.debug("PARAM data - size: " + size + " bytes");

            // setting params
            this.setTimeStampParams();

            params.setOriginalDataToTimeStamp(BASE64Encoder.encode(data));

            logger.info("invoking SecurityAgentTC.generateTimeStampS");

            ResultGenerateTimeStampInfo resultTimeStamp = SecurityAgentTC.generateTimeStampS(params, applicationId);

            logger.debug("result: " + resultTimeStamp);

            // This throw is inside the try, so the catch below wraps it in a second
            // SecurityAgentException. The sub code ends up as the message of the innermost cause.
            if (resultTimeStamp.getResultInfo().getError()) {

                logger.error("Error getting timestamp: " + resultTimeStamp.getResultInfo());
                Exception e = new Exception(resultTimeStamp.getResultInfo().getSubCode());
                throw new SecurityAgentException(e);
            }

            // When the service returns no timestamp info, the generation time falls back to this
            // host's current clock.
            if (resultTimeStamp.getResultVerifyTimeStampInfo().getTimeStampInfo() != null)
                timestamp.setGenTime(resultTimeStamp.getResultVerifyTimeStampInfo().getTimeStampInfo().getTimeStampGenerationDate());

            else
                timestamp.setGenTime(new Date());
            timestamp.setTimeStampB64(resultTimeStamp.getTimeStampToken());

        } catch (Throwable e) {
            // Any Throwable, including a NullPointerException from a null result, leaves this
            // method as a SecurityAgentException.
            logger.error(e.getStackTrace(), e);
            throw new SecurityAgentException(e);
        }

        logger.info("END timeStamp(byte[])");
        return timestamp;
    }


    private void setTimeStampParams() {
        // Setting operation type id passed through the agent
        if (operationId != null) {
            logger.debug("operationId: " + operationId);
            params.setOperationId(operationId);
        }

        logger.debug("params (without data setters): " + params);


    }

    /****************************************************************************/
    /*                                                                          */
    /*                        SETTERS AND GETTERS                               */
    /*                                                                          */
    /****************************************************************************/
    public void setParams(ParamsGenerateTimeStampInfo params) {

        this.params = params;
    }

    public ParamsGenerateTimeStampInfo getParams() {
        return params;
    }
}
