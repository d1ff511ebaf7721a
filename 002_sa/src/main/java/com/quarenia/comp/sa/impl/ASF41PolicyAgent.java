/*
 * Looks up the certificate authorities that the policy manager accepts for one kind of operation
 * and turns them into CA objects. getCAs picks one of the configured operation ids by type, stores
 * it in the inherited operationId field, calls SecurityAgentPM with that id and applicationId, and
 * copies the issuer, restriction fields and restriction patterns of each returned entry into a CA
 * with no chain. The operation ids and applicationId are set through the setters before getCAs is
 * called; a null id is passed on as it is.
 */
package com.quarenia.comp.sa.impl;

import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsEncInfo;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsEncInfoSet;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsInfo;
import com.quarenia.asf.policymanager.sa.CertAppOperationRestrictionsInfoSet;
import com.quarenia.asf.securityagent.SecurityAgentPM;
import com.quarenia.comp.sa.IPolicyAgent;
import com.quarenia.comp.sa.bo.CA;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.comp.sa.util.ErrorCodes;

import java.util.List;

import org.apache.log4j.Logger;

/** It implements IPolicyAgent obtaining info from
 * getValidCAsSign and getValidCAsEnc ASF 4.1 operations.
 *
 */
public class ASF41PolicyAgent extends ASFAgent implements IPolicyAgent {

	private static Logger logger = getLog(ASF41PolicyAgent.class);

	/** Operacion id para la verificacion.
	 */
	private String verifyOperationId;
	
	/** Operacion id para la firma.
	 */
	private String signOperationId;
	
	private String authOperationId;
	
	public String getAuthOperationId() {
		return authOperationId;
	}

	public void setAuthOperationId(String authOperationId) {
		this.authOperationId = authOperationId;
	}

	public String getCryptOperationId() {
		return cryptOperationId;
	}

	public void setCryptOperationId(String cryptOperationId) {
		this.cryptOperationId = cryptOperationId;
	}
	private String cryptOperationId;


	public String getSignOperationId() {
		return signOperationId;
	}

	public void setSignOperationId(String signOperationId) {
		this.signOperationId = signOperationId;
	}

	public String getVerifyOperationId() {
		return verifyOperationId;
	}

	public void setVerifyOperationId(String verifyOperationId) {
		this.verifyOperationId = verifyOperationId;
	}

	/**
	 * Returns null when the service gives no list, and otherwise an array of the list's size, so
	 * an empty list yields an empty array. Every failure, including the checks inside, reaches the
	 * caller as a SecurityAgentException wrapping the cause.
	 */
	public CA[] getCAs(int type)  throws SecurityAgentException {
		logger.info("BEGIN getCAs(int)");


		/** CA[] de salida */
		CA[] caOut = null;
		try {
			/** Resultado de la invocacion */
			List certTypeArray = null;
			// The chosen id overwrites operationId and stays there after the call. SIGN_CAS,
			// VERIFY_CAS and AUTH_CAS go on to the service; CRYPT_CAS and any other value throw
			// ERR_PM_INVALID_CA_TYPE, which the catch below wraps again.
			switch (type) {
				case SIGN_CAS:
					logger.debug("getting CAs for sign");
					operationId = signOperationId;
					break;
				case VERIFY_CAS:
					logger.debug("getting CAs for verify");
					operationId = verifyOperationId;
					break;
				case CRYPT_CAS:
					logger.debug("getting CAs for crypt");
					logger.warn("Error: ERR_PM_INVALID_CA_TYPE");
					throw new SecurityAgentException (ErrorCodes.ERR_PM_INVALID_CA_TYPE);
				case AUTH_CAS:
					logger.debug("getting CAs for auth");
					operationId = authOperationId;
					break;	
				default:
					logger.debug("getting CAs for undefined: " + type);
					logger.warn("Error: ERR_PM_INVALID_CA_TYPE");
					throw new SecurityAgentException (ErrorCodes.ERR_PM_INVALID_CA_TYPE);
			}

			logger.debug("applicationId: " + applicationId);
			logger.debug("operationId: " + operationId);

			if ( type == CRYPT_CAS ){
				logger.info("invoking SecurityAgentPM.getValidCAsEncS");
				CertAppOperationRestrictionsEncInfoSet encInfo = SecurityAgentPM.getValidCAsEncS(
					applicationId, operationId, applicationId );
				if (encInfo.getResultInfo().getError() )
					throw new ASFErrorException (encInfo.getResultInfo() );
				certTypeArray = encInfo.getArrayList();
				logger.info("result: " + certTypeArray);

				if (certTypeArray != null) {
					caOut = new CA[certTypeArray.size()];
					/** Cada CA */
					CertAppOperationRestrictionsEncInfo certType;
					/** Objeto a rellenar de salida */
					CA ca;
					for (int i=0; i<caOut.length; i++) {
						certType = (CertAppOperationRestrictionsEncInfo)certTypeArray.get(i);

						ca = new CA();
						ca.setIssuer(certType.getCertTypeEncInfo().getIssuer() );
						ca.setCaChain(null);
						ca.setRestrictionsFields(certType.getRestrictionFields() );
						ca.setRestrictionsPatterns(certType.getRestrictionPatterns() );
						caOut[i] = ca;
						logger.debug("caOut[" + i + "]: " + caOut[i] );
					}
				}
			} else {
				logger.info("invoking SecurityAgentPM.getValidCAsSignS");
				CertAppOperationRestrictionsInfoSet info = SecurityAgentPM.getValidCAsSignS( 
					applicationId, operationId, applicationId );
				// A result flagged as an error stops here with an ASFErrorException carrying the
				// result info, before any CA is built.
				if (info.getResultInfo().getError() )
					throw new ASFErrorException (info.getResultInfo() );
				certTypeArray = info.getArrayList();
				logger.info("result: " + certTypeArray);

				/** Cada CA */
				CertAppOperationRestrictionsInfo certType;
				/** Objeto a rellenar de salida */
				CA ca;
				if (certTypeArray != null) {
					caOut = new CA[certTypeArray.size()];
					for (int i=0; i<caOut.length; i++) {
						// Entries are cast to CertAppOperationRestrictionsInfo, so the list must
						// hold only that type. Position i of the list fills caOut[i], which keeps
						// the service's order.
						certType = (CertAppOperationRestrictionsInfo)certTypeArray.get(i);

						ca = new CA();
						ca.setIssuer(certType.getCertTypeInfo().getIssuer() );
						ca.setCaChain(null);
						ca.setRestrictionsFields(certType.getRestrictionFields() );
						ca.setRestrictionsPatterns(certType.getRestrictionPatterns() );
						caOut[i] = ca;
						logger.debug("caOut[" + i + "]: " + caOut[i] );
					}
				}
			
			} 
		} catch (Throwable e) {
			// ASFErrorException and the SecurityAgentException thrown for a bad type are both
			// caught here and wrapped in a new SecurityAgentException.
			logger.error("Error getting CA's", e);
			throw new SecurityAgentException (e);
		}
		
		logger.info("END getCAs(int)");
		return caOut;
	}


	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return this.applicationId;
	}
}
