/*
 * Exercises ASF41SignAgent: signing bytes, Base64 text, files and streams, attached and detached
 * signing, with a time stamp, with the certificate of an alias, hashing, and concurrent calls on
 * one agent. Each Signature is decoded from its Base64 signed data into Bouncy Castle's
 * CMSSignedData. The checks read the signed content and the subject of the first signer's
 * certificate. signAgent() gives each test a fresh agent, and tests that reuse one agent check
 * that the data and alias of one call do not reach another.
 */
package com.quarenia.comp.sa.impl;

import static org.junit.Assert.*;

import com.quarenia.asf.signatureserver.sa.ParamsSignInfo;
import com.quarenia.comp.sa.bo.Hash;
import com.quarenia.comp.sa.bo.Signature;
import com.quarenia.comp.sa.exception.SecurityAgentException;
import com.quarenia.util.io.BASE64Decoder;
import com.quarenia.util.io.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.junit.Test;

/**
 * Signing and hashing through ASF41SignAgent set up as a caller sets it up.
 */
public class ASF41SignAgentTest {

    /**
     * Shared with the verify tests, which sign this same array and verify against it.
     */
    static final byte[] TEXT = "Resolution 12/2026 of the board".getBytes();

    /** A sign agent with a default format and format 5 (data type 3) in its parameters map. */
    static ASF41SignAgent signAgent() {
        ASF41SignAgent agent = new ASF41SignAgent();
        agent.setApplicationId("app");
        Map parameters = new HashMap();
        ParamsSignInfo xml = new ParamsSignInfo();
        xml.setDataType(3L);
        parameters.put(Long.valueOf(5L), xml);
        agent.setParameters(parameters);
        // The default format applies when no format is set, or when the set format has no entry in
        // the parameters map.
        agent.setDefaultFormat(new ParamsSignInfo());
        return agent;
    }

    static CMSSignedData cms(Signature signature) throws Exception {
        return new CMSSignedData(BASE64Decoder.decode(signature.getSignedDataB64()));
    }

    static SignerInformation signer(CMSSignedData cms) {
        // Takes the first signer, since every signature here has exactly one.
        return cms.getSignerInfos().getSigners().iterator().next();
    }

    /** The subject of the certificate of the first signer. */
    static String signerSubject(CMSSignedData cms) throws Exception {
        // Finds the certificate in the CMS store whose id matches the signer's, and converts it to
        // get the subject in RFC 2253 form.
        X509CertificateHolder certificate = (X509CertificateHolder) cms.getCertificates().getMatches(signer(cms).getSID())
            .iterator().next();
        return new JcaX509CertificateConverter().getCertificate(certificate).getSubjectX500Principal().getName();
    }

    @Test
    public void signsBytesAttached() throws Exception {
        // Signing is attached by default, so the signed content sits inside the CMS.
        CMSSignedData cms = cms(signAgent().sign(TEXT));
        assertArrayEquals(TEXT, (byte[]) cms.getSignedContent().getContent());
        assertEquals("CN=Comp Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms));
    }

    @Test
    public void signsBase64DetachedWithTimeStamp() throws Exception {
        ASF41SignAgent agent = signAgent();
        agent.setDetached(Boolean.TRUE);
        agent.setIncludeTimeStamp(Boolean.TRUE);
        Signature signature = agent.sign(BASE64Encoder.encode(TEXT));
        CMSSignedData cms = cms(signature);
        // In a detached signature the content is absent, and the time stamp token is stored as an
        // unsigned attribute of the signer.
        assertNull(cms.getSignedContent());
        assertNotNull(signer(cms).getUnsignedAttributes().get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken));
        // The Signature also exposes the same bytes through an output stream, which is expected to
        // be a ByteArrayOutputStream.
        assertEquals(signature.getSignedDataB64(),
            BASE64Encoder.encode(((ByteArrayOutputStream) signature.getSignedDataOutputStream()).toByteArray()));
    }

    @Test
    public void signsAFile() throws Exception {
        File file = File.createTempFile("sign", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), TEXT);
        assertArrayEquals(TEXT, (byte[]) cms(signAgent().sign(file)).getSignedContent().getContent());
    }

    @Test
    public void formatComesFromTheParametersMapElseTheDefault() throws Exception {
        ASF41SignAgent agent = signAgent();
        // Format 5 is found in the map, and the server refuses it with an ASFErrorException
        // carrying 600; format 9 has no entry, so the default format applies and signing succeeds.
        agent.setFormat(Integer.valueOf(5));
        try {
            agent.sign(TEXT);
            fail("format 5 has data type 3, which the server refuses");
        } catch (ASFErrorException e) {
            assertEquals(600, e.getErrorCode());
        }
        agent.setFormat(Integer.valueOf(9));
        assertNotNull(cms(agent.sign(TEXT)).getSignedContent());
    }

    @Test
    public void hashesBytesAndFiles() throws Exception {
        // A null algorithm selects SHA-256; the result must equal the JDK digest of the same
        // bytes.
        Hash hash = signAgent().hash(TEXT, null);
        assertEquals("SHA-256", hash.getAlgorithm());
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(TEXT), hash.getHashBytes());

        File file = File.createTempFile("hash", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), TEXT);
        hash = signAgent().hash(file, "SHA-1");
        assertEquals("SHA-1", hash.getAlgorithm());
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(TEXT), hash.getHashBytes());
    }

    @Test
    public void unknownHashAlgorithmIsRefused() throws Exception {
        try {
            // An unknown algorithm fails with a SecurityAgentException carrying 600 rather than an
            // ASFErrorException.
            signAgent().hash(TEXT, "NO-SUCH-HASH");
            fail();
        } catch (SecurityAgentException e) {
            assertEquals(600, e.getErrorCode());
        }
    }

    @Test
    public void signsWithTheCertificateOfAnAlias() throws Exception {
        File file = File.createTempFile("sign", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), TEXT);
        ASF41SignAgent agent = signAgent();
        // All four input kinds are signed with the alias's certificate and keep the content
        // attached.
        Signature[] signatures = {agent.sign(TEXT, "signer2"), agent.sign(BASE64Encoder.encode(TEXT), "signer2"),
            agent.sign(file, "signer2"), agent.sign(new ByteArrayInputStream(TEXT), "signer2")};
        for (int i = 0; i < signatures.length; i++) {
            CMSSignedData cms = cms(signatures[i]);
            assertEquals("CN=Comp Second Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms));
            assertArrayEquals(TEXT, (byte[]) cms.getSignedContent().getContent());
        }
        // The verify agent accepts the signature made from the stream input.
        assertTrue(ASF41VerifyAgentTest.verifyAgent().verify(signatures[3].getSignedDataB64()).getStatus());

        // the alias holds for its call only, also when the server refuses it
        assertEquals("CN=Comp Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms(agent.sign(TEXT))));
        try {
            agent.sign(TEXT, "nobody");
            fail();
        } catch (ASFErrorException e) {
            assertEquals(600, e.getErrorCode());
        }
        // After a refused alias the agent signs with the default certificate again.
        assertEquals("CN=Comp Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms(agent.sign(TEXT))));
    }

    @Test
    public void concurrentCallsOnOneAgentSignTheirOwnDataWithTheirOwnCertificate() throws Exception {
        final ASF41SignAgent agent = signAgent();
        final byte[] other = "Resolution 13/2026".getBytes();
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            Future<?> withAlias = threads.submit(() -> {
                for (int i = 0; i < 20; i++) {
                    CMSSignedData cms = cms(agent.sign(other, "signer2"));
                    assertArrayEquals(other, (byte[]) cms.getSignedContent().getContent());
                    assertEquals("CN=Comp Second Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms));
                }
                return null;
            });
            for (int i = 0; i < 20; i++) {
                CMSSignedData cms = cms(agent.sign(TEXT));
                assertArrayEquals(TEXT, (byte[]) cms.getSignedContent().getContent());
                assertEquals("CN=Comp Signer,OU=Signing,O=Comp,C=ES", signerSubject(cms));
            }
            // get() rethrows any assertion failure in the worker thread, wrapped in an
            // ExecutionException, so such a failure fails the test; the pool is shut down in every
            // case.
            withAlias.get();
        } finally {
            threads.shutdown();
        }
    }

    @Test
    public void signsAndHashesAStream() throws Exception {
        // Streams are read to the end; the hash of a stream matches the SHA-256 digest of the same
        // bytes.
        assertArrayEquals(TEXT, (byte[]) cms(signAgent().sign(new ByteArrayInputStream(TEXT))).getSignedContent().getContent());
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(TEXT),
            signAgent().hash(new ByteArrayInputStream(TEXT), null).getHashBytes());
    }
}
