/*
 * Verifies signatures and certificates through the ASF security agent calls and turns each service
 * result into a Verification. Every signature check first runs setVerificationParams, which picks
 * a ParamsVerifyInfo from defaultFormat or the parameters map and applies the agent's optional
 * overrides. The caller then fills the content slots and calls either verifySignatureS through the
 * private verify() or verifySignatureDIMES for files, and both results go through
 * buildVerification. Detached checks on in-memory data first run checkSignedDataS unless the data
 * type is 5 or 7. Certificate checks use the separate certificateParams object and
 * SecurityAgentXV. The chosen params objects are mutable state shared between calls, so the verify
 * and verifyCertificate methods are synchronized.
 */
package com.quarenia.comp.sa.impl;

import com.quarenia.asf.nonrepudiation.sa.DocumentSignInfo;
import com.quarenia.asf.policymanager.sa.ItemInfo;
import com.quarenia.asf.securityagent.SecurityAgentNR;
import com.quarenia.asf.securityagent.SecurityAgentSS;
import com.quarenia.asf.securityagent.SecurityAgentXV;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyXADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfoSet;
import com.quarenia.asf.x509validator.sa.ParamsX509Info;
import com.quarenia.asf.x509validator.sa.ResultVerifyAndCertInfo;
import com.quarenia.comp.sa.IVerifyAgent;
import com.quarenia.comp.sa.bo.Certificate;
import com.quarenia.comp.sa.bo.Verification;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.comp.sa.util.ErrorCodes;
import com.quarenia.comp.sa.util.SAConstants;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import jfactory.exchange.ResultInfo;

import org.apache.log4j.Logger;

/**
 * <p>ASF4.1 VerifyAgent implementation</p>
 */
public class ASF41VerifyAgent extends ASFAgent implements IVerifyAgent {

    /**
     * Resolved once, when the class loads: a non-blank log4jApplicationId already set by then
     * names the logger, otherwise this class does, and setting that id later does not change this
     * field.
     */
    private static Logger logger = ASFAgent.getLog(ASF41VerifyAgent.class);

    /**
     * Selects an entry of parameters by numeric key; null means defaultFormat, or a fresh
     * ParamsVerifyInfo, is used as is.
     */
    private Integer signatureType;
    /**
     * Written into the chosen CADES or XADES params only when signatureType matches a map entry;
     * buildVerification fetches an updated signature only when the chosen params hold a value
     * above zero.
     */
    private Integer subtypeToUpdate;
    /**
     * This field and the next two are null by default, which leaves the chosen params object's own
     * setting; a non-null value is written into that object on every verify call.
     */
    private Boolean verifyTimeStamp;
    private Boolean checkRevocation;
    private Boolean addSignature;

    /**
     * Read only by verifyCertificate, which calls a method on it directly, so it must be set
     * before that method runs.
     */
    private ParamsX509Info certificateParams; // it is used to set some parameters in case of verifying certificates

    /**
     * Keys are cast to Long and values to ParamsVerifyInfo; it must be set whenever signatureType
     * is non-null, because setVerificationParams iterates its keys.
     */
    private Map parameters;
    /**
     * The object itself becomes params, not a copy, so overrides and content written during one
     * call remain in it for later calls.
     */
    private ParamsVerifyInfo defaultFormat; // Params used when signatureType is not included in the map 'parameters'

    // Params used to check the signatures; each verify call fills it, so the verify methods are synchronized
    private ParamsVerifyInfo params;


    /****************************************************************************/
    /*                                                                          */
    /*                   IVERIFYAGENT IMPLEMENTATION                            */
    /*                                                                          */
    /****************************************************************************/
    /* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verify(java.lang.String)
	 */
    public synchronized Verification verify(String data) throws SecurityAgentException {

        logger.info("BEGIN verify(String)");

        int size = 0;
        // Null or blank text counts as size zero; otherwise the size is the byte length in the
        // platform default charset and is used only for logging.
        if (data != null && !"".equals(data.trim())) { // data was included
            size = data.getBytes().length;
        }
        logger.debug("PARAM data - size: " + size + " bytes");

        // setting params
        this.setVerificationParams();
        // The content travels either as text or as bytes. The other slot and the detached content
        // are cleared because params is a reused object and would otherwise keep the previous
        // call's values.
        params.setData(data);
        params.setDataEnc(null);
        params.setDataDetached(null);

        logger.info("END verify(String)");

        // verify() sends these params to verifySignatureS and maps the reply, throwing
        // ASFErrorException when the service reports an error.
        return this.verify();
    }

	/* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verify(byte[])
	 */
    public synchronized Verification verify(byte[] data) throws SecurityAgentException {

        logger.info("BEGIN verify(byte[])");

        int size = 0;

        if (data != null) {
            size = data.length;

        }
        logger.debug("PARAM data - size: " + size + " bytes");

        // setting params
        this.setVerificationParams();
        params.setData(null);
        // Binary input goes in dataEnc, with the text and detached slots cleared for the same
        // reuse reason as in verify(String).
        params.setDataEnc(data);
        params.setDataDetached(null);

        logger.info("END verify(byte[])");

        return this.verify();
    }

    /* (non-Javadoc)
     * @see com.quarenia.comp.sa.IVerifyAgent#verify(java.lang.String, byte[])
     */
    public synchronized Verification verify(String dataB64, byte[] signature) throws SecurityAgentException {

        logger.info("BEGIN verify(String,byte[])");
        byte[] data = null;
        int size = 0;
        // Null or blank input leaves data null, so both the format check and the verification
        // receive no detached content.
        if (dataB64 != null && !"".equals(dataB64.trim())) { // data was included
            size = dataB64.getBytes().length;
            data = BASE64Decoder.decode(dataB64);
        }
        logger.debug("PARAM data - size: " + size + " bytes");

        // Checked before setVerificationParams, so a missing signature fails without touching
        // params.
        if (signature == null) {
            throw new SecurityAgentException(ErrorCodes.ERR_DETACHED_SIGNATURE_NEEDED);
        }
        // The whole signature is written to the debug log in Base64.
        logger.debug("PARAM signature(B64 encoded): " + BASE64Encoder.encode(signature));

        // setting params
        this.setVerificationParams();
        // For data types 5 and 7 the pre-check is skipped and the pair goes straight to
        // verification; any other type is first checked by checkSignedDataS.
        if (params.getDataType() != 7L && params.getDataType() != 5L) {
            // checking data for supported formats
            logger.info("invoking SecurityAgentSS.checkSignedDataS");

            // The long data type is narrowed to int for this call; the content is sent as decoded
            // bytes and the signature as Base64 text.
            ResultInfo result = SecurityAgentSS.checkSignedDataS(data, BASE64Encoder.encode(signature), new Integer((int) params.getDataType()), null, applicationId);

            logger.debug("result: " + result);

            // A null reply counts as an invalid operation result and an error reply raises
            // ASFErrorException with its ResultInfo; either way no verification runs.
            if (result == null) {
                throw new SecurityAgentException(ErrorCodes.ERR_INVALID_OPERATION_RESULT);
            }

            if (result.getError()) {
                logger.error("ERROR: " + result);
                throw new ASFErrorException(result);
            }
        }

        // In this form dataEnc carries the signature and dataDetached the signed content; the text
        // slot of a previous call is cleared.
        params.setData(null);
        params.setDataDetached(data);
        params.setDataEnc(signature);
        // verify() reads the data, dataEnc and dataDetached slots exactly as set just above.
        Verification verification = this.verify();
        logger.info("END verify(String,byte[])");
        return verification;
    }

	/* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verify(byte[], byte[])
	 */
    public synchronized Verification verify(byte[] data, byte[] signature) throws SecurityAgentException {

        logger.info("BEGIN verify(byte[],byte[])");
        int size = 0;

        if (data != null) {
            size = data.length;

        }

        logger.debug("PARAM data - size: " + size + " bytes");

        if (signature == null) {
            throw new SecurityAgentException(ErrorCodes.ERR_DETACHED_SIGNATURE_NEEDED);
        }

        logger.debug("PARAM signature(B64 encoded): " + BASE64Encoder.encode(signature));

        // setting params
        this.setVerificationParams();

        // Same pre-check as verify(String, byte[]), but data arrives already as bytes and a null
        // array is passed on unchanged.
        if (params.getDataType() != 7L && params.getDataType() != 5L) {
            // checking data for supported formats
            logger.info("invoking SecurityAgentSS.checkSignedDataS");

            ResultInfo result = SecurityAgentSS.checkSignedDataS(data, BASE64Encoder.encode(signature), new Integer((int) params.getDataType()), null, applicationId);

            logger.debug("result: " + result);

            if (result == null) {
                throw new SecurityAgentException(ErrorCodes.ERR_INVALID_OPERATION_RESULT);
            }

            if (result.getError()) {
                logger.error("ERROR: " + result);
                throw new ASFErrorException(result);
            }
        }

        // Same slot layout as the String form: signature in dataEnc, content in dataDetached, text
        // slot cleared.
        params.setData(null);
        params.setDataDetached(data);
        params.setDataEnc(signature);
        Verification verification = this.verify();

        logger.info("END verify(byte[],byte[])");
        return verification;
    }


	/* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verify(java.io.File)
	 */
    public synchronized Verification verify(File data) throws SecurityAgentException {

        logger.info("BEGIN verify(File)");
        // A null file throws NullPointerException here, before params are chosen.
        logger.debug("PARAM data.getAbsolutePath() : " + data.getAbsolutePath());

        // setting params
        this.setVerificationParams();
        // The file holds the signature, so no detached signature is sent. params is a reused object
        // and would otherwise keep the previous call's value.
        params.setDataDetached(null);

        logger.info("invoking SecurityAgentSS.verifySignatureDIMES");

        // The service reads the content by absolute path, while params supply the format and
        // options and applicationId the audit identity.
        ResultVerifyInfoSet result = SecurityAgentSS.verifySignatureDIMES(params, data.getAbsolutePath(), applicationId);

        logger.debug("result: " + result);

        // buildVerification throws on an error result and otherwise maps each signer to a
        // Certificate.
        Verification verification = this.buildVerification(result);

        logger.info("END verify(File)");
        return verification;
    }

	/* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verify(java.io.File, byte[])
	 */
    public synchronized Verification verify(File data, byte[] signature) throws SecurityAgentException {

        logger.info("BEGIN verify(File,byte[])");

        logger.debug("PARAM data.getAbsolutePath() : " + data.getAbsolutePath());
        // The signature is encoded for this log line before any other use.
        logger.debug("PARAM signature (B64 encoded): " + BASE64Encoder.encode(signature));

        // setting params
        this.setVerificationParams();

        // Here the detached slot carries the signature, the reverse of the byte-array forms, where
        // dataEnc holds the signature and dataDetached the content.
        params.setDataDetached(signature);

        logger.info("invoking SecurityAgentSS.verifySignatureDIMES");

        // Same service call as verify(File); only the detached slot differs.
        ResultVerifyInfoSet result = SecurityAgentSS.verifySignatureDIMES(params, data.getAbsolutePath(), applicationId);

        logger.debug("result: " + result);

        Verification verification = this.buildVerification(result);

        logger.info("END verify(File,byte[])");
        return verification;
    }

	/* (non-Javadoc)
	 * @see com.quarenia.comp.sa.IVerifyAgent#verifyCertificate(byte[])
	 */
    public synchronized Verification verifyCertificate(byte[] data) throws SecurityAgentException {

        logger.info("BEGIN verifyCertificate(byte[])");
        int size = 0;


        if (data != null) {
            size = data.length;

        }
        logger.debug("PARAM data - size: " + size + " bytes");
        // Logged before the certificate is set, so the line shows only the configured options.
        logger.debug("params (without data setters): " + certificateParams);

        // Each call overwrites certString on the shared object; if certificateParams was never
        // set, this line throws NullPointerException.
        certificateParams.setCertString(BASE64Encoder.encode(data));

        logger.info("invoking SecurityAgentXV.validateAndGetInfoS");

        ResultVerifyAndCertInfo result = SecurityAgentXV.validateAndGetInfoS(certificateParams, applicationId);

        logger.debug("result: " + result);

        // A null reply is an invalid operation result; an error reply raises ASFErrorException, so
        // no Verification is built in either case.
        if (result == null) {
            throw new SecurityAgentException(ErrorCodes.ERR_INVALID_OPERATION_RESULT);
        }
        if (result.getResultInfo().getError()) {
            logger.error("ERROR: " + result.getResultInfo());
            throw new ASFErrorException(result.getResultInfo());
        }

        Verification verification = new Verification();
        // Starts true, so an empty responses array gives zero certificates and an overall valid
        // status.
        boolean status = true;

        // The responses count sizes the result, and certInfo and state are read at the same index,
        // so each must have at least as many entries.
        if (result.getResponses() == null) {
            throw new SecurityAgentException(ErrorCodes.ERR_NO_CERT_INFO);
        }

        Certificate[] certificates = new Certificate[result.getResponses().length];

        for (int i = 0; i < result.getResponses().length; i++) {

            certificates[i] = new Certificate();
            certificates[i].setIssuer(result.getCertInfo()[i].getIssuer());
            certificates[i].setSerialNumber(result.getCertInfo()[i].getSerialNumberAsString());
            certificates[i].setStatus(result.getState()[i]);

            // Only state 6 keeps the overall status true; for example, states 6, 6, 3 turn it
            // false at index 2.
            if (result.getState()[i] != 6) { // if status of some certificate is not valid, overall status is not valid
                status = false;
            }

            ItemInfo[] items = result.getCertInfo()[i].getCertItems();

            // Elements are sorted by item name, items with null or empty values are dropped, and a
            // repeated name keeps its last values: CN=[a], O=[], CN=[b] gives {CN=[b]}.
            SortedMap elements = new TreeMap();
            if (items != null) {
                for (int j = 0; j < items.length; j++) {
                    if (items[j].getItemValues() != null && items[j].getItemValues().length > 0) {
                        elements.put(items[j].getItemName(), items[j].getItemValues());
                    }
                }
            }

            certificates[i].setElements(elements);
        }

        verification.setSigners(certificates);
        verification.setStatus(status);

        logger.info("END verifyCertificate(byte[])");

        return verification;
    }


    /****************************************************************************/
    /*                                                                          */
    /*                        PRIVATE METHODS                                   */
    /*                                                                          */
    /****************************************************************************/


    private Verification verify() throws SecurityAgentException {
        logger.info("BEGIN private verify()");

        logger.info("invoking SecurityAgentSS.verifySignatureS");
        // Uses whatever content slots the calling public method has just set on params.
        ResultVerifyInfoSet result = SecurityAgentSS.verifySignatureS(params, applicationId);
        logger.debug("result: " + result);

        Verification verification = this.buildVerification(result);

        logger.info("END private verify()");
        return verification;
    }


    /**
     * Shared by the byte/String route and the File route; it maps signers and may attach an
     * updated signature.
     */
    private Verification buildVerification(ResultVerifyInfoSet result) throws ASFErrorException {
        logger.info("BEGIN private buildVerification(ResultVerifyInfoSet)");

        Verification verification = new Verification();

        // A null result throws NullPointerException here; an error result throws before any signer
        // is mapped.
        if (result.getResultInfo().getError()) {
            logger.error("ERROR: " + result.getResultInfo());
            throw new ASFErrorException(result.getResultInfo());
        }

        ArrayList resultList = result.getArrayList();

        Certificate[] signers = new Certificate[resultList.size()];
        // Starts true, so an empty list gives no signers and a valid status and leaves documentId
        // null, which skips the document fetch.
        boolean status = true;
        ResultVerifyInfo res;
        Long documentId = null;
        logger.debug("resultList size: " + resultList.size());

        for (int i = 0; i < resultList.size(); i++) {

            res = (ResultVerifyInfo) resultList.get(i);
            logger.debug("Issuer: " + res.getIssuer());
            logger.debug("SerialNumber: " + res.getSerialNumber());
            logger.debug("Status: " + res.getVerifyResult());
            logger.debug("IdNonRepudiation: " + res.getDocumentId());
            logger.debug("ValidTo: " + res.getNotAfter());
            logger.debug("ValidFrom: " + res.getNotBefore());
            logger.debug("SignDate: " + res.getSignDate());

            // Overwritten for each signer, so after the loop documentId holds the last signer's
            // id, and that id alone drives the fetch below.
            documentId = new Long(res.getDocumentId());
            signers[i] = new Certificate();
            signers[i].setIssuer(res.getIssuer());
            signers[i].setSerialNumber(res.getSerialNumberAsString());
            signers[i].setStatus(res.getVerifyResult());
            signers[i].setIdNonRepudiation("" + documentId);
            signers[i].setValidTo(res.getNotAfter());
            signers[i].setValidFrom(res.getNotBefore());
            signers[i].setSignDate(res.getSignDate());

            // Any signer whose result differs from SIGNATURE_OK makes the overall status false;
            // for example, OK, OK, other gives false.
            if (res.getVerifyResult() != SAConstants.SIGNATURE_OK) { // if status of some certificate is not valid, overall status is not valid
                status = false;
            }

            ItemInfo[] items = res.getCertItems();

            SortedMap elements = new TreeMap();
            if (items != null) {
                for (int j = 0; j < items.length; j++) {
                    if (items[j].getItemValues() != null && items[j].getItemValues().length > 0) {
                        elements.put(items[j].getItemName(), items[j].getItemValues());
                    }
                }
            }

            signers[i].setElements(elements);

        }


        verification.setSigners(signers);
        verification.setStatus(status);

        // documentId is set on every loop pass, so this holds exactly when the list had at least
        // one entry.
        if (documentId != null) {
            byte[] signatureUpdated = null;

            // Only CADES and XADES params carry a subtype to update, and it must be set and above
            // zero; a null or 0 subtype, or plain ParamsVerifyInfo, leaves signatureUpdated null.
            if (params instanceof ParamsVerifyCADESInfo) {

                ParamsVerifyCADESInfo paramsVerifyCADESInfo = (ParamsVerifyCADESInfo) params;
                if (paramsVerifyCADESInfo.getSubtypeToUpdateObject() != null && paramsVerifyCADESInfo.getSubtypeToUpdate() > 0) {

                    logger.info("invoking SecurityAgentNR.getDocumentS for documentId: " + documentId);

                    // Fetches the stored document for the last signer's id; its data becomes the
                    // updated signature.
                    DocumentSignInfo documentSignInfo = SecurityAgentNR.getDocumentS(documentId, applicationId);

                    if (documentSignInfo.getResultInfo().getError()) {
                        logger.error("ERROR: " + documentSignInfo.getResultInfo());
                        throw new ASFErrorException(documentSignInfo.getResultInfo());
                    }

                    signatureUpdated = documentSignInfo.getDocumentInfo().getDocumentData();
                }
            } else if (params instanceof ParamsVerifyXADESInfo) {

                ParamsVerifyXADESInfo paramsVerifyXADESInfo = (ParamsVerifyXADESInfo) params;
                // Same rule as the CADES branch: the subtype must be present and positive.
                if (paramsVerifyXADESInfo.getSubtypeToUpdateObject() != null && paramsVerifyXADESInfo.getSubtypeToUpdate() > 0) {

                    logger.info("invoking SecurityAgentNR.getDocumentS for documentId: " + documentId);

                    DocumentSignInfo documentSignInfo = SecurityAgentNR.getDocumentS(documentId, applicationId);

                    if (documentSignInfo.getResultInfo().getError()) {
                        logger.error("ERROR: " + documentSignInfo.getResultInfo());
                        throw new ASFErrorException(documentSignInfo.getResultInfo());
                    }

                    signatureUpdated = documentSignInfo.getDocumentInfo().getDocumentData();
                }
            }

            if (signatureUpdated != null) {
                // The data source is given a null content type, and the Verification receives the
                // bytes wrapped in a DataHandler.
                verification.setSignatureUpdated(new DataHandler(new ByteArrayDataSource(signatureUpdated, null)));
                logger.debug("RESULT signatureUpdated - size: " + signatureUpdated.length);
            }

        }

        logger.info("END private buildVerification(ResultVerifyInfoSet)");

        return verification;
    }


    /**
     * Chooses params in this order: a fresh object, then defaultFormat if set, then a parameters
     * entry matching signatureType, and then writes the non-null overrides into the chosen object
     * itself.
     */
    private void setVerificationParams() {

        logger.debug("defaultFormat: " + defaultFormat);
        logger.debug("signatureType: " + signatureType);
        // getting default source data and format
        params = new ParamsVerifyInfo();

        // params now refers to defaultFormat itself, so every later setter call in this method
        // also changes defaultFormat.
        if (defaultFormat != null) {
            params = defaultFormat;
        }
        // A matching map entry overrides defaultFormat; a null signatureType leaves the default
        // choice in place.
        if (signatureType != null) { // if a transaction code for specific format was included, it has priority

            //searching specific format settings
            Iterator it = parameters.keySet().iterator();
            boolean found = false;
            while (it.hasNext()) {

                // Keys that are not Long throw ClassCastException here.
                Long format = (Long) it.next();
                logger.debug("check with " + format.intValue());
                // Compared by intValue, so key 7L matches signatureType 7; the first match in the
                // map's iteration order wins.
                if (format.intValue() == signatureType.intValue()) {

                    logger.debug("format found: " + format);
                    // The subtype is written into the map value itself, so it stays there for
                    // later calls even after the agent's subtypeToUpdate becomes null.
                    if (subtypeToUpdate != null) {

                        logger.debug("subtypeToUpdate: " + subtypeToUpdate);

                        if (parameters.get(format) instanceof ParamsVerifyCADESInfo) {
                            ((ParamsVerifyCADESInfo) parameters.get(format)).setSubtypeToUpdate(subtypeToUpdate);
                        } else if (parameters.get(format) instanceof ParamsVerifyXADESInfo) {
                            ((ParamsVerifyXADESInfo) parameters.get(format)).setSubtypeToUpdate(subtypeToUpdate);
                        }
                    }

                    params = (ParamsVerifyInfo) parameters.get(format);
                    found = true;
                    break;
                }

            }

            // With no match, params stays defaultFormat or the fresh object and only a warning is
            // logged.
            if (!found) {
                logger.warn("SIGNATURE TYPE NOT REGISTERED: " + signatureType.intValue() + ". Trying default parameters");
            }
        }

        // Each override below is applied only when its field is non-null and changes the chosen
        // shared object, not a copy.
        if (operationId != null) {   // Setting operation type id passed through the agent
            logger.debug("operationId: " + operationId);
            params.setOperationTypeId(operationId);
        }

        if (verifyTimeStamp != null) { // Setting verifyTimeStamp requested through the agent
            logger.debug("verifyTimeStamp: " + verifyTimeStamp);
            params.setVerifyTimeStamp(verifyTimeStamp);
        }

        if (checkRevocation != null) { // Setting checkRevocation requested through the agent
            logger.debug("checkRevocation: " + checkRevocation);
            params.setCheckRevocation(checkRevocation);
        }

        // Like the fields above, a null addSignature keeps the value already held by the chosen
        // params.
        if (addSignature != null) {
            logger.debug("addSignature: " + addSignature);
            params.setAddSignature(addSignature);

        }
        logger.debug("params (without data setters): " + params);
    }

    /****************************************************************************/
    /*                                                                          */
    /*                        SETTERS AND GETTERS                               */
    /*                                                                          */
    /****************************************************************************/

    public void setCertificateParams(ParamsX509Info params) {
        // Held by reference with no null check; verifyCertificate uses and changes this object.
        this.certificateParams = params;
    }

    public ParamsX509Info getCertificateParams() {
        return certificateParams;
    }

    /**
     * @param checkRevocation the checkRevocation to set
     */
    public void setCheckRevocation(Boolean checkRevocation) {
        // Null stops further overrides, but a value already written into a shared params object
        // stays there.
        this.checkRevocation = checkRevocation;
    }

    /**
     * @return the checkRevocation
     */
    public Boolean getCheckRevocation() {
        return checkRevocation;
    }

    /**
     * @param signatureType the signatureType to set
     */
    public void setSignatureType(Integer signatureType) {
        // Takes effect on the next verify call, when setVerificationParams searches parameters for
        // this value.
        this.signatureType = signatureType;
    }

    public Integer getSignatureType() {
        return signatureType;
    }

    /**
     * @param verifyTimeStamp the verifyTimeStamp to set
     */
    public void setVerifyTimeStamp(Boolean verifyTimeStamp) {
        this.verifyTimeStamp = verifyTimeStamp;
    }

    /**
     * @return the verifyTimeStamp
     */
    public Boolean getVerifyTimeStamp() {
        return verifyTimeStamp;
    }

    /**
     * @param parameters the parameters to set
     */
    public void setParameters(Map parameters) {
        // Expected to map Long keys to ParamsVerifyInfo values; the entries are used and changed
        // in place.
        this.parameters = parameters;
    }

    /**
     * @return the parameters
     */
    public Map getParameters() {
        return parameters;
    }

    /**
     * @param defaultFormat the defaultFormat to set
     */
    public void setDefaultFormat(ParamsVerifyInfo defaultFormat) {
        // Held by reference and used directly as params whenever no map entry matches.
        this.defaultFormat = defaultFormat;
    }

    /**
     * @return the defaultFormat
     */
    public ParamsVerifyInfo getDefaultFormat() {
        return defaultFormat;
    }

    /**
     * @return the addSignature
     */
    public Boolean getAddSignature() {
        return addSignature;
    }

    /**
     * @param addSignature the addSignature to set
     */
    public void setAddSignature(Boolean addSignature) {
        // Written into the chosen params on the next verify call when non-null.
        this.addSignature = addSignature;
    }

    public Integer getSubtypeToUpdate() {
        return subtypeToUpdate;
    }

    /**
     * Reaches the params only through a parameters entry selected by signatureType.
     */
    public void setSubtypeToUpdate(Integer subtypeToUpdate) {
        this.subtypeToUpdate = subtypeToUpdate;
    }

}
