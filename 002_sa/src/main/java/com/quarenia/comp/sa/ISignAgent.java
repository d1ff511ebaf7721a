package com.quarenia.comp.sa;

import com.quarenia.comp.sa.bo.Hash;
import com.quarenia.comp.sa.bo.Signature;
import com.quarenia.comp.sa.exception.SecurityAgentException;

import java.io.File;
import java.io.InputStream;

/**
 * Sign and hash entry points over byte arrays, files or directories, streams and Base64 strings;
 * every failure surfaces as SecurityAgentException.
 */
public interface ISignAgent {

	/**
	 * Creates a CMS signature from a byte array
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Signature sign(byte[] data) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from a byte array signed with the certificate
	 * asociated with a received alias
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @param alias Alias of certificate to sign data (don't null nor empty)
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Signature sign(byte[] data, String alias) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from file or directory
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Signature sign(File data) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from file or directory
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @param alias Alias of certificate to sign data (don't null nor empty)
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Signature sign(File data, String alias) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from inputstream
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Signature sign(InputStream data) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from inputstream signed with certificate
	 * asociated with received alias
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @param alias Alias of certificate to sign data (don't null nor empty)
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Signature sign(InputStream data, String alias) throws SecurityAgentException;


	/**
	 * Creates a CMS signature from a base64 string of data
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Signature sign(String data) throws SecurityAgentException;

	/**
	 * Creates a CMS signature from a base64 string of data signed with the
	 * certificate asociated with a received alias
	 *
	 * If the signature is not correctly signed it is returned an exception.
	 *
	 * @param data Input data
	 * @param alias Alias of certificate to sign data (don't null nor empty)
	 * @return Signature
	 * @throws SecurityAgentException If Security Agent has a problem
	 */

	public Signature sign(String data, String alias) throws SecurityAgentException;



	/**
	 * Creates a hash from a byte array
	 *
	 * @param data Input data
	 * @param hashAlgorithm Hash Algorithm. e. g. "SHA-256" or "SHA-512". Null
	 *        for default algorithm.
	 * @return The hash
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Hash hash(byte[] data, String hashAlgorithm) throws SecurityAgentException;

	/**
	 * Creates a hash from file or directory
	 *
	 * @param data Input data
	 * @param hashAlgorithm Hash Algorithm. e. g. "SHA-256" or "SHA-512". Null
	 *        for default algorithm.
	 * @return The hash
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Hash hash(File data, String hashAlgorithm) throws SecurityAgentException;


	/**
	 * Creates a hash from an input stream
	 *
	 * @param data Input data
	 * @param hashAlgorithm Hash Algorithm. e. g. "SHA-256" or "SHA-512". Null
	 *        for default algorithm.
	 * @return The hash
	 * @throws SecurityAgentException If Security Agent has a problem
	 */
	public Hash hash(InputStream data, String hashAlgorithm)
			throws SecurityAgentException;

	/**
	 * Same codes as ParamsSign.format: 0 returns a byte array, 1 a file, 2 an input stream. A
	 * boxed Integer, so null also compiles here.
	 */
	public void setFormat(Integer format);

	/**
	 * True leaves the content out of the signature, false embeds it. A boxed Boolean, so callers
	 * may pass null; its meaning is up to the implementation.
	 */
	public void setDetached(Boolean detached);

	/**
	 * Per ParamsSign, this only matters when the agent is used internally, not exposed.
	 */
	public void setIncludeTimeStamp(Boolean includeTimeStamp);

	/**
	 * With an alias set, the server certificate is used; otherwise a client certificate is looked
	 * for, per ParamsSign.aliasServerCertificate. The sign overloads taking an alias name the
	 * certificate per call.
	 */
	public void setAliasServerCertificate(String aliasServerCertificate);

}
