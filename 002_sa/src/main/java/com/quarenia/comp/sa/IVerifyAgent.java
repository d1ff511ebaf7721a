package com.quarenia.comp.sa;

import com.quarenia.comp.sa.bo.Verification;
import com.quarenia.comp.sa.exception.SecurityAgentException;

import java.io.File;

/**
 * Verifies attached or detached CMS signatures and single certificates. Attached input carries the
 * message; detached input is the signature checked against separate data.
 */
public interface IVerifyAgent {

	/**
	 * Verifies a PKCS#7/CMS signature from a Base64 string containing
	 * signedData detached or attached
	 *
	 * @param signedData Input data in Base64: message (attached) or
	 *                   signature (detached)
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Verification verify(String signedData) throws SecurityAgentException;


	/**
	 * Verifies a PKCS#7/CMS signature (detached or attached)
	 *
	 * @param signedData Input data for verify: message (attached) or
	 *                   signature (detached)
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Verification verify(byte [] signedData) throws SecurityAgentException;


	/**
	 * Verifies a detached signature
	 *
	 * @param signedData Input data for verify the detached signature
	 * @param detachedSignature Detached signature to verify
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Verification verify (String signedData, byte[] detachedSignature) throws SecurityAgentException;

	/**
	 * Verifies a detached signature
	 *
	 * @param signedData Input data for verify the detached signature
	 * @param detachedSignature Detached signature to verify
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Verification verify(byte[] signedData, byte[] detachedSignature) throws SecurityAgentException;


	/**
	 * Verifies a signature or message from a File
	 *
	 * @param signedData The signedData file to verify
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Verification verify(File signedData) throws SecurityAgentException;

	/**
	 * Verifies a signature or message from a File
	 *
	 * @param signedData The signedData file to verify
	 * @param detachedSignature Detached signature to verify
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Verification verify(File signedData, byte[] detachedSignature) throws SecurityAgentException;

	/**
	 * Integer here but int in ParamsVerify, where an unset value stays 0.
	 */
	public void setSignatureType(Integer signatureType);

	public void setSubtypeToUpdate(Integer signatureType);

	/**
	 * Maps to ParamsVerify.verifyTimeStamp, which is false unless set.
	 */
	public void setVerifyTimeStamp(Boolean verifyTimeStamp);

	/**
	 * Checks whether signers appear on CRLs, per ParamsVerify.checkRevocation. ParamsVerify holds
	 * these flags as primitives, so a null passed here must be replaced before copying, since
	 * unboxing null throws NullPointerException.
	 */
	public void setCheckRevocation(Boolean checkRevocation);

	public void setAddSignature(Boolean addSignature);

	/**
	 * Verifies a certificate
	 *
	 * @param certificate Input certificate data
	 * @return A Verification
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Verification verifyCertificate(byte[] certificate) throws SecurityAgentException;
}
