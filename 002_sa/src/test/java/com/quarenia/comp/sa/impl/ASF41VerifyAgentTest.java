/*
 * Exercises ASF41VerifyAgent on signatures made by ASF41SignAgent: attached and detached
 * signatures given as bytes, Base64 text or files, the CAdES update that adds a time stamp, and
 * certificate checks. Expected certificate fields are read from a PKCS12 keystore on the test
 * classpath and compared with what the verification reports. Several tests reuse one agent to show
 * that the content of a detached call is not kept for the next one.
 */
package com.quarenia.comp.sa.impl;

import static org.junit.Assert.*;

import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyInfo;
import com.quarenia.asf.x509validator.sa.ParamsX509Info;
import com.quarenia.comp.sa.bo.Certificate;
import com.quarenia.comp.sa.bo.Verification;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.comp.sa.util.SAConstants;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/**
 * Verification through ASF41VerifyAgent set up as a caller sets it up, on signatures made by
 * ASF41SignAgent.
 */
public class ASF41VerifyAgentTest {

    private static final byte[] TEXT = ASF41SignAgentTest.TEXT;

    /** A verify agent with a default format, CAdES (type 7) in its parameters map, and certificate params. */
    static ASF41VerifyAgent verifyAgent() {
        ASF41VerifyAgent agent = new ASF41VerifyAgent();
        agent.setApplicationId("app");
        Map parameters = new HashMap();
        ParamsVerifyCADESInfo cades = new ParamsVerifyCADESInfo();
        // Key 7 is chosen by setSignatureType(7) in the CAdES update test; other calls use the
        // default format.
        cades.setDataType(7L);
        parameters.put(Long.valueOf(7L), cades);
        agent.setParameters(parameters);
        agent.setDefaultFormat(new ParamsVerifyInfo());
        // Used by verifyCertificate.
        agent.setCertificateParams(new ParamsX509Info());
        return agent;
    }

    /**
     * Signs the shared text with a fresh sign agent and returns the raw CMS bytes decoded from
     * Base64.
     */
    private static byte[] signature(boolean detached) throws Exception {
        ASF41SignAgent signAgent = ASF41SignAgentTest.signAgent();
        signAgent.setDetached(Boolean.valueOf(detached));
        return BASE64Decoder.decode(signAgent.sign(TEXT).getSignedDataB64());
    }

    private static File file(byte[] content) throws Exception {
        File file = File.createTempFile("verify", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * Loads the keystore on every call and returns the certificate stored under the alias.
     */
    private static X509Certificate keystoreCertificate(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(ASF41VerifyAgentTest.class.getResourceAsStream("/asf-keystore.p12"), "changeit".toCharArray());
        return (X509Certificate) store.getCertificate(alias);
    }

    @Test
    public void verifiesAnAttachedSignature() throws Exception {
        byte[] signature = signature(false);
        Verification verification = verifyAgent().verify(BASE64Encoder.encode(signature));
        assertTrue(verification.getStatus());
        assertEquals(1, verification.getSigners().length);
        Certificate signer = verification.getSigners()[0];
        X509Certificate expected = keystoreCertificate("signer");
        assertEquals("CN=Comp Test CA,O=Comp,C=ES", signer.getIssuer());
        // The serial number is reported as a decimal string, the form BigInteger.toString gives.
        assertEquals(expected.getSerialNumber().toString(), signer.getSerialNumber());
        assertEquals(SAConstants.SIGNATURE_OK, signer.getStatus());
        assertEquals(expected.getNotAfter(), signer.getValidTo());
        assertEquals(expected.getNotBefore(), signer.getValidFrom());
        // The signature was made moments earlier, so its sign date must lie within 60 seconds of
        // now.
        assertTrue(Math.abs(signer.getSignDate().getTime() - System.currentTimeMillis()) < 60000);
        assertArrayEquals(new String[] {"Comp Signer"}, (String[]) signer.getElements().get("CN"));

        // Raw CMS bytes are accepted as well as their Base64 form.
        assertTrue(verifyAgent().verify(signature).getStatus());
    }

    @Test
    public void verifiesADetachedSignature() throws Exception {
        byte[] signature = signature(true);
        assertTrue(verifyAgent().verify(BASE64Encoder.encode(TEXT), signature).getStatus());
        assertTrue(verifyAgent().verify(TEXT, signature).getStatus());

        // Changed content still yields a parsed signer, but with status false and the signer
        // marked SIGNATURE_NOT_VALID.
        Verification changed = verifyAgent().verify("Resolution 13/2026".getBytes(), signature);
        assertFalse(changed.getStatus());
        assertEquals(SAConstants.SIGNATURE_NOT_VALID, changed.getSigners()[0].getStatus());

        // one agent: the content of a detached verification is not kept for the next call
        ASF41VerifyAgent agent = verifyAgent();
        assertTrue(agent.verify(TEXT, signature).getStatus());
        // The detached signature holds no content, so without the earlier content both
        // attached-form calls fail.
        assertFalse(agent.verify(BASE64Encoder.encode(signature)).getStatus());
        assertFalse(agent.verify(signature).getStatus());
    }

    @Test
    public void detachedVerificationNeedsAWellFormedSignature() throws Exception {
        try {
            // A null signature gives a SecurityAgentException with code 20, while bytes that are
            // not a CMS give an ASFErrorException with 600.
            verifyAgent().verify(TEXT, null);
            fail();
        } catch (SecurityAgentException e) {
            assertEquals(20, e.getErrorCode());
        }
        try {
            verifyAgent().verify(BASE64Encoder.encode(TEXT), "no CMS at all".getBytes());
            fail();
        } catch (ASFErrorException e) {
            assertEquals(600, e.getErrorCode());
        }
    }

    @Test
    public void verifiesFiles() throws Exception {
        // The file overloads follow the byte rules: an attached signature verifies alone, and a
        // detached one verifies only against the matching content.
        assertTrue(verifyAgent().verify(file(signature(false))).getStatus());
        assertTrue(verifyAgent().verify(file(TEXT), signature(true)).getStatus());
        assertFalse(verifyAgent().verify(file("other text".getBytes()), signature(true)).getStatus());

        // one agent, a detached verification first
        ASF41VerifyAgent agent = verifyAgent();
        // A detached file verification followed by an attached one on the same agent must both
        // succeed.
        assertTrue(agent.verify(file(TEXT), signature(true)).getStatus());
        assertTrue(agent.verify(file(signature(false))).getStatus());
    }

    @Test
    public void cadesUpdateReturnsTheTimeStampedSignature() throws Exception {
        ASF41VerifyAgent agent = verifyAgent();
        agent.setSignatureType(Integer.valueOf(7));
        // Signature type 7 together with subtype 2 asks for an update; the updated signature
        // carries a time stamp token, while a plain agent returns no updated signature.
        agent.setSubtypeToUpdate(Integer.valueOf(2));
        Verification verification = agent.verify(signature(false));
        assertTrue(verification.getStatus());

        ByteArrayOutputStream updated = new ByteArrayOutputStream();
        verification.getSignatureUpdated().writeTo(updated);
        CMSSignedData cms = new CMSSignedData(updated.toByteArray());
        assertNotNull(ASF41SignAgentTest.signer(cms).getUnsignedAttributes()
            .get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken));
        assertNull(verifyAgent().verify(signature(false)).getSignatureUpdated());
    }

    @Test
    public void verifiesCertificates() throws Exception {
        // verifyCertificate takes the DER encoding of the certificate.
        Verification verification = verifyAgent().verifyCertificate(keystoreCertificate("signer").getEncoded());
        assertTrue(verification.getStatus());
        assertEquals("CN=Comp Test CA,O=Comp,C=ES", verification.getSigners()[0].getIssuer());
        assertArrayEquals(new String[] {"Signing"}, (String[]) verification.getSigners()[0].getElements().get("OU"));

        // a certificate that the keystore's CA did not issue
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Comp Test CA,O=Comp,C=ES");
        // Valid from now for 86400000 ms, which is 24 hours.
        byte[] outsider = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(),
            new Date(System.currentTimeMillis() + 86400000L), name, pair.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
        assertFalse(verifyAgent().verifyCertificate(outsider).getStatus());
    }
}
