package com.quarenia.comp.sa.impl;

import com.quarenia.asf.policymanager.sa.ParamsTSTInfo;
import com.quarenia.asf.policymanager.sa.ResultResponseTSTInfo;
import com.quarenia.asf.securityagent.SecurityAgentTC;
import com.quarenia.comp.sa.ITimeStampAgent;
import com.quarenia.comp.sa.bo.TimeStamp;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.util.io.BASE64Decoder;

import org.apache.log4j.Logger;

public class ASF41DeprecatedTimeStampAgent extends ASFAgent implements ITimeStampAgent {

	private static Logger logger = getLog(ASF41DeprecatedTimeStampAgent.class);
	
	/** Parámetros de sellado de tiempo.
	 */
	private ParamsTSTInfo params;

	/**
	 * Decodes the Base64 text and timestamps the resulting bytes.
	 */
	public TimeStamp timeStamp (String dataB64) throws SecurityAgentException {
		return timeStamp ( BASE64Decoder.decode(dataB64) );
	}
	
	public synchronized TimeStamp timeStamp(byte[] data) throws SecurityAgentException {
		logger.info("BEGIN timeStamp(byte[])");

		/** Resultado a devolver */
		TimeStamp timestamp = new TimeStamp();
		ResultResponseTSTInfo resultTimeStamp = null;
		try {
			int size = 0;
			if ( data != null) size = data.length;
			logger.debug("PARAM data - size: " + size + " bytes");
			
			//Parámetros particulares
			setTimeStampParams();
			// params is the injected instance shared by every call, so each call overwrites the
			// message left by the previous one; the method is synchronized so that no call
			// overwrites it before another's is sent.
			params.setMessageToHash(data);
			
			logger.info("invoking SecurityAgentTC.timeStampS");
			resultTimeStamp = SecurityAgentTC.timeStampS (params, applicationId);

			/** TIME STAMP */
			timestamp.setGenTime(resultTimeStamp.getGenTime() );
			if (resultTimeStamp.getData() != null && !"".equals(resultTimeStamp.getData().trim()) ) {
				timestamp.setTimeStampB64(resultTimeStamp.getData() );
				// The placeholder is set only after the token is copied, which keeps it out of the
				// debug log below.
				resultTimeStamp.setData(msgDocumentTooLong);
			}
			logger.debug("result: " + resultTimeStamp);

			
		} catch (Throwable e) {
			logger.error("Error getting timestamp", e);
			throw new SecurityAgentException(e);
		}
		
		logger.info("END timeStamp(byte[])");
		return timestamp;
	}

	
	
	/** Sets in params property particular data to timestamp.
	 */
	private void setTimeStampParams (){
	
		// Requires setParams to have been called first. A null operationId leaves whatever id
		// params already holds.
		if (operationId != null) {
			logger.debug("operationId: " + operationId);
			params.setOperationId(operationId);
		}
		logger.debug("params (without data setters): " + params);
	}
	

	
	public void setParams(ParamsTSTInfo params) {
		this.params = params;
	}

	public ParamsTSTInfo getParams() {
		return this.params;
	}
}
