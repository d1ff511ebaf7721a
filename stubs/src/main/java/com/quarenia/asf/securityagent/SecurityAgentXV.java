/*
 * Replacement for the ASF 4.1 security server, which can't be had: its X509 validator (XV) done
 * in-process with BouncyCastle, over the keys of Keys.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.x509validator.sa.CertInfo;
import com.quarenia.asf.x509validator.sa.ParamsX509Info;
import com.quarenia.asf.x509validator.sa.ResultVerifyAndCertInfo;
import com.quarenia.util.io.BASE64Decoder;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import jfactory.exchange.ResultInfo;

/**
 * Validates a certificate: state 6 when a CA of the keystore issued it and it is valid now, 4 when
 * no CA of the keystore issued it, 3 when it is out of its validity.
 */
public class SecurityAgentXV {

    public static ResultVerifyAndCertInfo validateAndGetInfoS(ParamsX509Info params, String applicationId) {
        X509Certificate certificate;
        try {
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(BASE64Decoder.decode(params.getCertString())));
        } catch (Exception e) {
            return new ResultVerifyAndCertInfo(new ResultInfo(true, "XV_CERTIFICATE_NOT_READ"), null, null, null);
        }
        try {
            int state = !Keys.issuedByCA(certificate) ? 4 : Keys.validAt(certificate, new Date()) ? 6 : 3;
            return new ResultVerifyAndCertInfo(new ResultInfo(false, null),
                new String[] {state == 6 ? "VALID" : "NOT_VALID"}, new int[] {state},
                new CertInfo[] {new CertInfo(certificate.getIssuerX500Principal().getName(),
                    certificate.getSerialNumber(), Keys.items(certificate))});
        } catch (Exception e) {
            return new ResultVerifyAndCertInfo(new ResultInfo(true, "XV_VALIDATION_ERROR"), null, null, null);
        }
    }
}
