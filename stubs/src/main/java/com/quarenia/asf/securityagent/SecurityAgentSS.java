/*
 * Replacement for the ASF 4.1 security server, which can't be had: its signature server (SS)
 * done in-process with BouncyCastle, over the keys of Keys.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.signatureserver.sa.ParamsSignInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyXADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultHashInfo;
import com.quarenia.asf.signatureserver.sa.ResultSignInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfoSet;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;

import jfactory.exchange.ResultInfo;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

/**
 * Signs (CMS SignedData), hashes and verifies signatures. A failure answers a ResultInfo with an
 * SS_ sub-code.
 */
public class SecurityAgentSS {

    private static final ResultInfo OK = new ResultInfo(false, null);

    private static ResultInfo error(String subCode) {
        return new ResultInfo(true, subCode);
    }

    public static ResultSignInfo signS(ParamsSignInfo params, String applicationId) {
        byte[] data = params.getData();
        if (data == null && params.getDataEncoded() != null) {
            data = BASE64Decoder.decode(params.getDataEncoded());
        }
        return sign(params, data);
    }

    /** Signs the content of the file at the path. */
    public static ResultSignInfo signDIMES(ParamsSignInfo params, String path, String outputPath, String applicationId) {
        try {
            return sign(params, Files.readAllBytes(Paths.get(path)));
        } catch (Exception e) {
            return new ResultSignInfo(error("SS_FILE_NOT_READ"), null, null);
        }
    }

    /**
     * Signs with the key of signatureCertificates[0], else of "signer"; data types 1, 7 and 8 only.
     */
    private static ResultSignInfo sign(ParamsSignInfo params, byte[] data) {
        long dataType = params.getDataType();
        if (dataType != 1L && dataType != 7L && dataType != 8L) {
            return new ResultSignInfo(error("SS_DATA_TYPE_NOT_SUPPORTED"), null, null);
        }
        if (data == null) {
            return new ResultSignInfo(error("SS_NO_DATA"), null, null);
        }
        String[] aliases = params.getSignatureCertificates();
        String alias = aliases != null && aliases.length > 0 && aliases[0] != null ? aliases[0] : "signer";
        try {
            CMSSignedData signed = Keys.sign(alias, data, !Boolean.TRUE.equals(params.getDetached()));
            if (Boolean.TRUE.equals(params.getTimeStamp())) {
                signed = Keys.addTimeStamps(signed);
            }
            byte[] der = signed.getEncoded();
            return new ResultSignInfo(OK, der, BASE64Encoder.encode(der));
        } catch (Exception e) {
            return new ResultSignInfo(error("SS_SIGN_ERROR"), null, null);
        }
    }

    /** The hash of the data; a null algorithm is SHA-256. */
    public static ResultHashInfo hashS(byte[] data, String algorithm, String applicationId) {
        String name = algorithm == null ? "SHA-256" : algorithm;
        if (data == null) {
            return new ResultHashInfo(error("SS_NO_DATA"), null, null);
        }
        try {
            return new ResultHashInfo(OK, MessageDigest.getInstance(name).digest(data), name);
        } catch (NoSuchAlgorithmException e) {
            return new ResultHashInfo(error("SS_HASH_ALGORITHM_NOT_SUPPORTED"), null, null);
        }
    }

    public static ResultHashInfo hashDIMES(String path, String algorithm, String applicationId) {
        try {
            return hashS(Files.readAllBytes(Paths.get(path)), algorithm, applicationId);
        } catch (Exception e) {
            return new ResultHashInfo(error("SS_FILE_NOT_READ"), null, null);
        }
    }

    /** An error unless the Base64 signature is a CMS SignedData. */
    public static ResultInfo checkSignedDataS(byte[] data, String signatureB64, Integer dataType, String options,
            String applicationId) {
        try {
            new CMSSignedData(BASE64Decoder.decode(signatureB64));
            return OK;
        } catch (Exception e) {
            return error("SS_SIGNATURE_FORMAT_NOT_VALID");
        }
    }

    /** Verifies the signature in dataEnc (or the Base64 in data), over dataDetached when detached. */
    public static ResultVerifyInfoSet verifySignatureS(ParamsVerifyInfo params, String applicationId) {
        byte[] signature = params.getDataEnc();
        if (signature == null && params.getData() != null) {
            signature = BASE64Decoder.decode(params.getData());
        }
        return verify(params, signature, params.getDataDetached());
    }

    /**
     * Verifies the file at the path: a signature itself, or the signed content when dataDetached
     * holds its detached signature.
     */
    public static ResultVerifyInfoSet verifySignatureDIMES(ParamsVerifyInfo params, String path, String applicationId) {
        byte[] file;
        try {
            file = Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            return new ResultVerifyInfoSet(error("SS_FILE_NOT_READ"), null);
        }
        if (params.getDataDetached() != null) {
            return verify(params, params.getDataDetached(), file);
        }
        return verify(params, file, null);
    }

    /**
     * Checks every signer: its signature, its certificate issued by a CA of the keystore and valid
     * at the signing time. verifyResult 0 when valid, 1 for a bad signature, 4 for a certificate
     * not valid. The signature is archived in NR when addSignature is set, or upgraded with a
     * signature time stamp and archived when a CAdES/XAdES subtype to update is above 0.
     */
    private static ResultVerifyInfoSet verify(ParamsVerifyInfo params, byte[] signature, byte[] content) {
        if (signature == null) {
            return new ResultVerifyInfoSet(error("SS_NO_SIGNATURE"), null);
        }
        try {
            CMSSignedData signed = new CMSSignedData(signature);
            if (signed.getSignedContent() == null && content != null) {
                signed = new CMSSignedData(new CMSProcessableByteArray(content), signature);
            }
            int subtypeToUpdate = params instanceof ParamsVerifyCADESInfo ? ((ParamsVerifyCADESInfo) params).getSubtypeToUpdate()
                : params instanceof ParamsVerifyXADESInfo ? ((ParamsVerifyXADESInfo) params).getSubtypeToUpdate() : 0;
            if (subtypeToUpdate > 0) {
                signed = Keys.addTimeStamps(signed);
            }
            long documentId = 0;
            if (subtypeToUpdate > 0 || Boolean.TRUE.equals(params.getAddSignature())) {
                documentId = SecurityAgentNR.archive(signed.getEncoded());
            }
            ArrayList results = new ArrayList();
            for (SignerInformation signer : signed.getSignerInfos().getSigners()) {
                X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next());
                Date signDate = Keys.signingTime(signer);
                int result = 0;
                if (!verifies(signer, certificate)) {
                    result = 1;
                } else if (!Keys.issuedByCA(certificate)
                        || !Keys.validAt(certificate, signDate == null ? new Date() : signDate)) {
                    result = 4;
                }
                results.add(new ResultVerifyInfo(certificate.getIssuerX500Principal().getName(),
                    certificate.getSerialNumber(), result, documentId, certificate.getNotBefore(),
                    certificate.getNotAfter(), signDate, Keys.items(certificate)));
            }
            return new ResultVerifyInfoSet(OK, results);
        } catch (CMSException e) {
            return new ResultVerifyInfoSet(error("SS_SIGNATURE_FORMAT_NOT_VALID"), null);
        } catch (Exception e) {
            return new ResultVerifyInfoSet(error("SS_VERIFY_ERROR"), null);
        }
    }

    private static boolean verifies(SignerInformation signer, X509Certificate certificate) throws Exception {
        try {
            return signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(certificate));
        } catch (CMSException e) {
            // the content does not match the digest that was signed, or there is no content
            return false;
        }
    }
}
