/*
 * Replacement for the ASF 4.1 security server, which can't be had: the keys and the
 * cryptography that its replacements share, done in-process with BouncyCastle.
 */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.policymanager.sa.ItemInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

/**
 * The PKCS#12 keystore of the server (asf-keystore.p12 on the classpath, or the file named by the
 * system property asf.keystore, password in asf.keystore.password): its CA certificates, the
 * signing keys by alias, and the TSA key, the one whose certificate allows time stamping.
 */
final class Keys {

    private static final ASN1ObjectIdentifier TSA_POLICY = new ASN1ObjectIdentifier("1.3.6.1.4.1.99999.1.1");

    private static KeyStore keyStore;

    private static synchronized KeyStore keyStore() throws Exception {
        if (keyStore == null) {
            String file = System.getProperty("asf.keystore");
            InputStream in = file != null ? new FileInputStream(file) : Keys.class.getResourceAsStream("/asf-keystore.p12");
            try {
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(in, password());
                keyStore = store;
            } finally {
                in.close();
            }
        }
        return keyStore;
    }

    private static char[] password() {
        return System.getProperty("asf.keystore.password", "changeit").toCharArray();
    }

    static X509Certificate certificate(String alias) throws Exception {
        X509Certificate certificate = (X509Certificate) keyStore().getCertificate(alias);
        if (certificate == null) {
            throw new IllegalArgumentException("no certificate with alias " + alias);
        }
        return certificate;
    }

    static PrivateKey key(String alias) throws Exception {
        return (PrivateKey) keyStore().getKey(alias, password());
    }

    /** The certificates of the keystore that are CAs. */
    static List caCertificates() throws Exception {
        List cas = new ArrayList();
        for (Enumeration aliases = keyStore().aliases(); aliases.hasMoreElements();) {
            X509Certificate certificate = (X509Certificate) keyStore().getCertificate((String) aliases.nextElement());
            if (certificate != null && certificate.getBasicConstraints() >= 0) {
                cas.add(certificate);
            }
        }
        return cas;
    }

    /** Whether one of the keystore's CAs signed the certificate. */
    static boolean issuedByCA(X509Certificate certificate) throws Exception {
        for (Object ca : caCertificates()) {
            X509Certificate caCertificate = (X509Certificate) ca;
            if (caCertificate.getSubjectX500Principal().equals(certificate.getIssuerX500Principal())) {
                try {
                    certificate.verify(caCertificate.getPublicKey());
                    return true;
                } catch (java.security.GeneralSecurityException e) {
                    // signed by another key under the same name
                }
            }
        }
        return false;
    }

    static boolean validAt(X509Certificate certificate, Date date) {
        try {
            certificate.checkValidity(date);
            return true;
        } catch (java.security.cert.CertificateException e) {
            return false;
        }
    }

    /** The subject of the certificate and each attribute of it, by its short name. */
    static ItemInfo[] items(X509Certificate certificate) {
        List items = new ArrayList();
        items.add(new ItemInfo("SUBJECT", new String[] {certificate.getSubjectX500Principal().getName()}));
        RDN[] rdns = X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()).getRDNs();
        for (int i = 0; i < rdns.length; i++) {
            AttributeTypeAndValue attribute = rdns[i].getFirst();
            items.add(new ItemInfo(BCStyle.INSTANCE.oidToDisplayName(attribute.getType()),
                new String[] {IETFUtils.valueToString(attribute.getValue())}));
        }
        return (ItemInfo[]) items.toArray(new ItemInfo[items.size()]);
    }

    /** A CMS SignedData of the data with the key of the alias, the data inside it when attached. */
    static CMSSignedData sign(String alias, byte[] data, boolean attached) throws Exception {
        X509Certificate certificate = certificate(alias);
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSimpleSignerInfoGeneratorBuilder()
            .build("SHA256with" + certificate.getPublicKey().getAlgorithm(), key(alias), certificate));
        generator.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
        return generator.generate(new CMSProcessableByteArray(data), attached);
    }

    /** The signing time that the signer signed, or null. */
    static Date signingTime(SignerInformation signer) {
        AttributeTable attributes = signer.getSignedAttributes();
        Attribute time = attributes == null ? null : attributes.get(CMSAttributes.signingTime);
        return time == null ? null : Time.getInstance(time.getAttrValues().getObjectAt(0)).getDate();
    }

    /** Adds a signature time stamp to every signer that has none. */
    static CMSSignedData addTimeStamps(CMSSignedData signed) throws Exception {
        List signers = new ArrayList();
        for (SignerInformation signer : signed.getSignerInfos().getSigners()) {
            AttributeTable unsigned = signer.getUnsignedAttributes();
            if (unsigned == null) {
                unsigned = new AttributeTable(new ASN1EncodableVector());
            }
            if (unsigned.get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken) == null) {
                TimeStampToken token = timeStamp(signer.getSignature());
                signer = SignerInformation.replaceUnsignedAttributes(signer, unsigned.add(
                    PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, token.toCMSSignedData().toASN1Structure()));
            }
            signers.add(signer);
        }
        return CMSSignedData.replaceSigners(signed, new SignerInformationStore(signers));
    }

    /** An RFC 3161 token of the TSA key over the SHA-256 of the data. */
    static TimeStampToken timeStamp(byte[] data) throws Exception {
        String alias = tsaAlias();
        X509Certificate certificate = certificate(alias);
        TimeStampTokenGenerator generator = new TimeStampTokenGenerator(
            new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", key(alias), certificate),
            new JcaDigestCalculatorProviderBuilder().build().get(new DefaultDigestAlgorithmIdentifierFinder().find("SHA-256")),
            TSA_POLICY);
        generator.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
        SecureRandom random = new SecureRandom();
        TimeStampRequestGenerator request = new TimeStampRequestGenerator();
        request.setCertReq(true);
        return generator.generate(request.generate(TSPAlgorithms.SHA256,
            MessageDigest.getInstance("SHA-256").digest(data), BigInteger.valueOf(random.nextLong())),
            new BigInteger(64, random), new Date());
    }

    private static String tsaAlias() throws Exception {
        for (Enumeration aliases = keyStore().aliases(); aliases.hasMoreElements();) {
            String alias = (String) aliases.nextElement();
            List usages = certificate(alias).getExtendedKeyUsage();
            if (usages != null && usages.contains(KeyPurposeId.id_kp_timeStamping.getId())) {
                return alias;
            }
        }
        throw new IllegalStateException("no time stamping key in the keystore");
    }
}
