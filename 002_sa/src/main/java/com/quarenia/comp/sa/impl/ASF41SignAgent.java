/*
 * Sends data to the signature server through SecurityAgentSS and wraps the answer in Signature or
 * Hash objects. Each sign call first runs setSignParameters, which chooses the ParamsSignInfo to
 * send (a new one, defaultFormat, or the entry of parameters registered for format) and writes the
 * alias, detached, time-stamp and operation settings into it. The data is then put into params,
 * and the private sign() sends it. The alias overloads swap aliasServerCertificate for one call
 * and restore it afterwards. Stream inputs are read fully into memory and passed to the byte[]
 * overloads; hashing does not use params at all.
 */
package com.quarenia.comp.sa.impl;

import com.quarenia.asf.securityagent.SecurityAgentSS;
import com.quarenia.asf.signatureserver.sa.ParamsSignInfo;
import com.quarenia.asf.signatureserver.sa.ParamsSignXMLInfo;
import com.quarenia.asf.signatureserver.sa.ResultHashInfo;
import com.quarenia.asf.signatureserver.sa.ResultSignInfo;
import com.quarenia.comp.sa.ISignAgent;
import com.quarenia.comp.sa.bo.Hash;
import com.quarenia.comp.sa.bo.Signature;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.comp.sa.util.ErrorCodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.encoding.Base64;
import org.apache.log4j.Logger;

/**
 * Signs and hashes through SecurityAgentSS: byte[], Base64 String, File and InputStream inputs,
 * with the certificate of aliasServerCertificate or of the alias given to the call.
 */
public class ASF41SignAgent extends ASFAgent implements ISignAgent {

	private static Logger logger = getLog(ASF41SignAgent.class);

	/** Alias del certificado a
	 * invocar para la firma.
	 */
	private String aliasServerCertificate;
	/** Inclusión del sello de tiempo.
	 */
	private Boolean includeTimeStamp;
	/** Formato (id de ASF Signature Server) de
	 * la firma.
	 */
	private Integer format;
	/** Estructura detached.
	 */
	private Boolean detached;
	
	/**
	 * Maps Long format keys to the ParamsSignInfo sent for that format. setSignParameters reads it
	 * only when format is set, and in that case it must not be null.
	 */
	private Map parameters;
	
	
	public void setParameters(Map parameters) {
		this.parameters = parameters;
	}
	public Map getParameters() {
		return parameters;
	}
	
	
	public void setDefaultFormat(ParamsSignInfo defaultFormat) {
		this.defaultFormat = defaultFormat;
	}
	
	public ParamsSignInfo getDefaultFormat() {
		return defaultFormat;
	}
	
	private ParamsSignInfo defaultFormat;		

	/** Parámetros de firma.
	 */
	private ParamsSignInfo params;
	/** Certificates that params held before setSignParameters set the alias.
	 */
	private String[] paramsCertificates;

	public synchronized Signature sign(byte[] data) throws SecurityAgentException {

		logger.info("BEGIN sign(byte[])");

		int size = 0;
		if ( data != null) size = data.length;
		logger.debug("PARAM data - size: " + size + " bytes");

		setSignParameters();
		// Setting the raw bytes and clearing dataEncoded leaves only one of the two data fields
		// filled. This is needed because params may be an object reused from an earlier call that
		// filled the other field.
		params.setData(data);
		params.setDataEncoded(null);

		logger.info("END sign(byte[])");
		return sign();
	}

	public synchronized Signature sign(byte[] data, String alias) throws SecurityAgentException {
		logger.info("BEGIN sign(byte[],String)");

		// Signs as setAliasServerCertificate(alias) would, then restores the agent's alias and the
		// certificates of the params used.
		String agentAlias = aliasServerCertificate;
		aliasServerCertificate = alias;
		try {
			return sign(data);
		} finally {
			aliasServerCertificate = agentAlias;
			// Restoring the certificates matters because params can be defaultFormat or an entry
			// of parameters that outlives the call. Without this step, the one-call alias would
			// stay in that object for later calls.
			params.setSignatureCertificates(paramsCertificates);
		}
	}

	public synchronized Signature sign(String dataB64) throws SecurityAgentException  {
		logger.info("BEGIN sign(String)");

		int size = 0;
		// The size counts the bytes of the Base64 text in the platform charset, not the decoded
		// data; blank text logs 0.
		if ( dataB64 != null && !"".equals(dataB64.trim()) )
			size = dataB64.getBytes().length;
		logger.debug("PARAM data - size: " + size + " bytes");


		setSignParameters();
		params.setData(null);
		params.setDataEncoded(dataB64);

		logger.info("END sign(String)");
		return sign();
	}

	public synchronized Signature sign(String dataB64, String alias) throws SecurityAgentException {
		logger.info("BEGIN sign(String,String)");

		// Signs as setAliasServerCertificate(alias) would, then restores the agent's alias and the
		// certificates of the params used.
		String agentAlias = aliasServerCertificate;
		aliasServerCertificate = alias;
		try {
			return sign(dataB64);
		} finally {
			aliasServerCertificate = agentAlias;
			params.setSignatureCertificates(paramsCertificates);
		}
	}

	public synchronized Signature sign(File dataFilePath) throws SecurityAgentException {
		logger.info("BEGIN sign(File)");

		logger.debug("dataFilePath.getAbsolutePath(): " + dataFilePath.getAbsolutePath() );

		Signature signatureOut = new Signature();

		setSignParameters();
		ResultSignInfo resultSignInfo = null;

		logger.info("invoking SecurityAgentSS.signDIMES");
		// The file goes to signDIMES by its absolute path, not as bytes, so the data fields of
		// params are not touched here.
		resultSignInfo =  SecurityAgentSS.signDIMES (params, dataFilePath.getAbsolutePath(),
		null, applicationId);


		// The signed data is copied into the result, then replaced in resultSignInfo by
		// msgDocumentTooLong so the log line below does not carry the whole signature. This
		// happens before the error check.
		if (resultSignInfo.getSignedData() != null && !"".equals(resultSignInfo.getSignedData().trim()) ) {
			signatureOut.setSignedDataB64(resultSignInfo.getSignedData() );
			resultSignInfo.setSignedData(msgDocumentTooLong);
		}
		logger.debug("result: " + resultSignInfo);

		//Comprobación de error
		if (resultSignInfo.getResultInfo().getError()) {
			logger.error("Error signing file");
			throw new ASFErrorException (resultSignInfo.getResultInfo() );
		}

		logger.info("END sign(File)");
		return signatureOut;
	}

	public synchronized Signature sign(File dataFilePath, String alias) throws SecurityAgentException {
		logger.info("BEGIN sign(File,String)");

		// Signs as setAliasServerCertificate(alias) would, then restores the agent's alias and the
		// certificates of the params used.
		String agentAlias = aliasServerCertificate;
		aliasServerCertificate = alias;
		try {
			return sign(dataFilePath);
		} finally {
			aliasServerCertificate = agentAlias;
			params.setSignatureCertificates(paramsCertificates);
		}
	}

	/**
	 * The stream is read outside any lock; only the signing runs in the synchronized byte[]
	 * overload.
	 */
	public Signature sign(InputStream dataInputStream) throws SecurityAgentException {
		logger.info("BEGIN sign(InputStream)");

		return sign(read(dataInputStream));
	}

	public Signature sign(InputStream dataInputStream, String alias) throws SecurityAgentException {
		logger.info("BEGIN sign(InputStream,String)");

		return sign(read(dataInputStream), alias);
	}
	
	/**
	 * Does not use params, so it needs no lock; the bytes and algorithm name go straight to hashS.
	 * A null result raises ERR_INVALID_OPERATION_RESULT, and a result flagged as an error raises
	 * ASFErrorException.
	 */
	public Hash hash (byte[] data, String algorithm) throws SecurityAgentException {
		logger.info("BEGIN hash(byte[],String)");

		/** Resultado de la invocacion */
		ResultHashInfo resultHash = null;

		logger.debug("algorithm: " + algorithm);

		int size = 0;
		if ( data != null) size = data.length;
		logger.debug("PARAM data - size: " + size + " bytes");


		logger.info("invoking SecurityAgentSS.hashS");

		//Llamada al servicio web
		resultHash = SecurityAgentSS.hashS(data, algorithm, applicationId);

		if ( resultHash == null ) {
			logger.error("ERROR: 30");
			throw new SecurityAgentException(ErrorCodes.ERR_INVALID_OPERATION_RESULT);
		}

		/** HASH Y HASH ALGORITM */
		logger.debug("result: " + resultHash);

		//Comprobación de error
		if (resultHash.getResultInfo().getError() )
			throw new ASFErrorException (resultHash.getResultInfo() );

		Hash hashOut = new Hash();
		hashOut.setHashBytes(resultHash.getHash() );
		hashOut.setAlgorithm(resultHash.getHashAlgorithm() );

		logger.info("END hash(byte[],String)");
		return hashOut;
	}

	public Hash hash (File dataFilePath, String algorithm) throws SecurityAgentException {
		logger.info("BEGIN hash(File,String)");

		/** Resultado de la invocacion */
		ResultHashInfo resultHash = null;

		logger.debug("algorithm: " + algorithm);
		logger.debug("dataFilePath.getAbsolutePath(): " + dataFilePath.getAbsolutePath() );

		logger.info("invoking SecurityAgentSS.hashDIMES");
		// The service hashes the file from its absolute path, and the same null and error checks
		// as the byte[] overload follow.
		resultHash = SecurityAgentSS.hashDIMES(dataFilePath.getAbsolutePath(),
			algorithm, applicationId);

		if ( resultHash == null ) {
			logger.error("ERROR: 30");
			throw new SecurityAgentException(ErrorCodes.ERR_INVALID_OPERATION_RESULT);
		}

		/** HASH Y HASH ALGORITM */
		logger.debug("result: " + resultHash);

		//Comprobación de error
		if (resultHash.getResultInfo().getError() )
			throw new ASFErrorException (resultHash.getResultInfo() );


		Hash hashOut = new Hash();
		hashOut.setHashBytes(resultHash.getHash() );
		hashOut.setAlgorithm(resultHash.getHashAlgorithm() );

		logger.info("END hash(File,String)");
		return hashOut;
	}

	public Hash hash (InputStream dataFilePath, String algorithm) throws SecurityAgentException {
		logger.info("BEGIN hash(InputStream,String)");

		// The whole stream is held in memory before the byte[] overload hashes it.
		return hash(read(dataFilePath), algorithm);
	}

	/** Reads the whole stream; an IOException becomes a SecurityAgentException.
	 */
	private byte[] read(InputStream dataInputStream) throws SecurityAgentException {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// For example, 20000 bytes read as 8192, 8192 and 3616 before -1 give three writes and
			// a 20000-byte array. The stream is left open for the caller to close.
			for (int n; (n = dataInputStream.read(buffer)) != -1; ) {
				bos.write(buffer, 0, n);
			}
			return bos.toByteArray();
		} catch (IOException e) {
			logger.error("Error reading stream", e);
			throw new SecurityAgentException (e);
		}
	}


	/** Signs contained in <code>params</code> property and
	 * transform it into a Signature bo.
	 */
	private Signature sign() throws SecurityAgentException {

		logger.info("BEGIN private sign()");

		Signature signatureOut = new Signature();

		try {
			ResultSignInfo resultSignInfo = null;

			logger.info("invoking SecurityAgentSS.signS");
			resultSignInfo =  SecurityAgentSS.signS (params, applicationId);

			//Comprobación de error
			if (resultSignInfo.getResultInfo().getError()) {
				throw new ASFErrorException( resultSignInfo.getResultInfo() );
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// The encoded signed bytes go into the stream unchanged; the IOException that
			// OutputStream.write declares is the one caught below.
			bos.write(resultSignInfo.getSignedDataEnc());
			signatureOut.setSignedDataOutputStream(bos);

			//Para los tipos de datos 1, 8 y 7 no se hace encode
			if (params.getDataType() == 1L || 
					params.getDataType() == 8L ||
					params.getDataType() == 7L ){
			 	signatureOut.setSignedDataB64(resultSignInfo.getSignedData() );
			} else {	
				// Other data types have the signed text Base64-encoded from its bytes in the
				// platform default charset, so getSignedData must not be null here.
				signatureOut.setSignedDataB64(Base64.encode(resultSignInfo.getSignedData().getBytes()) );
			}
			// This replacement comes after both copies are made, so the Signature keeps the real
			// data while the log shows msgDocumentTooLong.
			if (resultSignInfo.getSignedData() != null && !"".equals(resultSignInfo.getSignedData().trim()) )
				resultSignInfo.setSignedData(msgDocumentTooLong);
			logger.info("result: " + resultSignInfo);

		} catch(IOException e) {
			logger.error("Error signing", e);
			throw new SecurityAgentException (e);
		}
		logger.info("END private sign()");
		return signatureOut;
	}




	/** Sets in params property particular data to sign.
	 */
	private void setSignParameters (){
		logger.debug("defaultFormat: " + defaultFormat);
		logger.debug("format: " + format);
		
		// The choice is made in order: a fresh object, then defaultFormat when set, then the
		// parameters entry matching format. With neither set, each call gets a fresh object.
		this.params = new ParamsSignInfo();
		// When defaultFormat is set, params is that same object. The setters below therefore
		// change defaultFormat itself, and their values carry over to later calls. The sign
		// methods are synchronized, so calls on one agent fill and send it one at a time.
		if (defaultFormat != null) this.params = defaultFormat;
		
		if ( format != null) {
			Iterator it = parameters.keySet().iterator();
			boolean found = false;
			while (it.hasNext()) {
				// Keys must be Long; any other key type fails this cast with a ClassCastException.
				Long formatTmp = (Long)it.next();
				logger.debug("check with " + formatTmp.intValue());
				// Compares int values, so key 3L matches format 3.
				if (formatTmp.intValue() == format.intValue()) {
					logger.debug("format found: " + formatTmp);
					params = (ParamsSignInfo)parameters.get(formatTmp);
					found = true;
					break;
				}
			}
			// When no key matches, params stays as chosen above: defaultFormat or the fresh
			// object.
			if (!found) logger.warn("SIGNATURE TYPE NOT REGISTERED: " + format + 
					". Trying default parameters");
		}
		// The certificates are recorded before the alias override so that the alias overloads can
		// put them back. They are recorded even when no alias is set.
		paramsCertificates = params.getSignatureCertificates();
		if (aliasServerCertificate != null) {
			logger.debug("aliasServerCertificate: " + aliasServerCertificate);
			String arrayCertificates[] = new String[1];
			// This single-element array replaces any certificates the chosen params held.
			arrayCertificates[0] = aliasServerCertificate;
			params.setSignatureCertificates(arrayCertificates);
		}
		// Each setting is written only when it is non-null. A null leaves whatever the chosen
		// params already holds, including values written by earlier calls on a shared object.
		if (detached != null) {
			logger.debug("detached: " + detached);
			params.setDetached(detached);
		}
		if (includeTimeStamp != null) {
			logger.debug("includeTimeStamp: " + includeTimeStamp);
			params.setTimeStamp(includeTimeStamp);
		}
		if (operationId != null) {
			logger.debug("operationId: " + operationId);
			params.setOperationTypeId(operationId);
		}
		logger.info("params class: " + params.getClass().getName() );
		logger.info("params instanceof ParamsSignXMLInfo: " + (params instanceof ParamsSignXMLInfo) );
		logger.info("params (without data setters): " + params);
	}

	
	public String getAliasServerCertificate() {
		return this.aliasServerCertificate;
	}

	public void setAliasServerCertificate(String aliasServerCertificate) {
		this.aliasServerCertificate = aliasServerCertificate;
	}

	public Boolean getDetached() {
		return this.detached;
	}

	public void setDetached(Boolean detached) {
		this.detached = detached;
	}

	public Integer getFormat() {
		return this.format;
	}

	public void setFormat(Integer format) {
		this.format = format;
	}

	public Boolean getIncludeTimeStamp() {
		return this.includeTimeStamp;
	}

	public void setIncludeTimeStamp(Boolean includeTimeStamp) {
		this.includeTimeStamp = includeTimeStamp;
	}

}
