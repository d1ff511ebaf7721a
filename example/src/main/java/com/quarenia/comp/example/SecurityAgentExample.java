/*
 * Drives each security agent once with default parameters: signs a text with a time stamp and
 * verifies the result, hashes and time-stamps the same text, lists the CAs allowed for signing,
 * checks the signer's certificate from the keystore, and lastly checks a detached signature over
 * the text and over other text. The sign and verify agents are reused, so the detached flag set
 * near the end changes only the last signature.
 */
package com.quarenia.comp.example;

import com.quarenia.asf.signatureserver.sa.ParamsSignInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyInfo;
import com.quarenia.asf.tsaclient.sa.ParamsGenerateTimeStampInfo;
import com.quarenia.asf.x509validator.sa.ParamsX509Info;
import com.quarenia.comp.sa.IPolicyAgent;
import com.quarenia.comp.sa.bo.CA;
import com.quarenia.comp.sa.bo.Certificate;
import com.quarenia.comp.sa.bo.Hash;
import com.quarenia.comp.sa.bo.Signature;
import com.quarenia.comp.sa.bo.TimeStamp;
import com.quarenia.comp.sa.bo.Verification;
import com.quarenia.comp.sa.impl.ASF41PolicyAgent;
import com.quarenia.comp.sa.impl.ASF41SignAgent;
import com.quarenia.comp.sa.impl.ASF41TimeStampAgent;
import com.quarenia.comp.sa.impl.ASF41VerifyAgent;

import java.math.BigInteger;
import java.security.KeyStore;
import java.util.Base64;

/**
 * 002_sa as a caller uses it: sign a text, verify it, hash it, time-stamp it, list the CAs for
 * signing and verify the signer's certificate.
 */
public class SecurityAgentExample {

    public static void main(String[] args) throws Exception {
        byte[] text = "Resolution 12/2026 of the board".getBytes("UTF-8");

        ASF41SignAgent signAgent = new ASF41SignAgent();
        signAgent.setApplicationId("example");
        signAgent.setDefaultFormat(new ParamsSignInfo());
        // Asks for a time stamp inside each signature this agent makes.
        signAgent.setIncludeTimeStamp(Boolean.TRUE);
        Signature signature = signAgent.sign(text);
        System.out.println("Signature: " + signature.getSignedDataB64().length() + " Base64 characters");

        ASF41VerifyAgent verifyAgent = new ASF41VerifyAgent();
        verifyAgent.setApplicationId("example");
        verifyAgent.setDefaultFormat(new ParamsVerifyInfo());
        verifyAgent.setCertificateParams(new ParamsX509Info());
        // Only the Base64 signature is passed; the detached case below passes the text as well.
        Verification verification = verifyAgent.verify(signature.getSignedDataB64());
        Certificate signer = verification.getSigners()[0];
        // getElements maps an item name to an array of values, so the subject is element 0 of the
        // SUBJECT array.
        System.out.println("Verified: " + verification.getStatus() + ", signed by "
            + ((String[]) signer.getElements().get("SUBJECT"))[0] + ", issued by " + signer.getIssuer());

        Hash hash = signAgent.hash(text, null);
        // BigInteger with signum 1 reads the bytes as a positive number, so the hex has no sign
        // but drops leading zeros: bytes 00 0A print as a.
        System.out.println("Hash " + hash.getAlgorithm() + ": " + new BigInteger(1, hash.getHashBytes()).toString(16));

        ASF41TimeStampAgent timeStampAgent = new ASF41TimeStampAgent();
        timeStampAgent.setApplicationId("example");
        timeStampAgent.setParams(new ParamsGenerateTimeStampInfo());
        TimeStamp timeStamp = timeStampAgent.timeStamp(text);
        System.out.println("Time stamp at " + timeStamp.getGenTime() + ": " + timeStamp.getTimeStampB64().length()
            + " Base64 characters");

        ASF41PolicyAgent policyAgent = new ASF41PolicyAgent();
        policyAgent.setApplicationId("example");
        policyAgent.setSignOperationId("sign");
        // cas[0] throws if no CA is allowed for the sign operation.
        CA[] cas = policyAgent.getCAs(IPolicyAgent.SIGN_CAS);
        System.out.println("CAs for signing: " + cas.length + ", the first " + cas[0].getIssuer());

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The resource and password are the defaults that Keys reads when no system property names
        // others.
        keyStore.load(SecurityAgentExample.class.getResourceAsStream("/asf-keystore.p12"), "changeit".toCharArray());
        // The certificate goes in as its DER encoding.
        Verification certificate = verifyAgent.verifyCertificate(keyStore.getCertificate("signer").getEncoded());
        System.out.println("Signer certificate valid: " + certificate.getStatus() + ", serial "
            + certificate.getSigners()[0].getSerialNumber());

        // From here on signatures leave the text out; the signature made above is already built.
        signAgent.setDetached(Boolean.TRUE);
        // The detached signature is made with the key of alias signer2 and decoded to raw bytes,
        // since this verify overload takes bytes, not Base64.
        byte[] detached = Base64.getDecoder().decode(signAgent.sign(text, "signer2").getSignedDataB64());
        // The same signature is then checked over text it was not made over, so the two statuses
        // can be compared.
        System.out.println("Detached signature by signer2 verifies over the text: "
            + verifyAgent.verify(text, detached).getStatus() + ", over another text: "
            + verifyAgent.verify("another text".getBytes("UTF-8"), detached).getStatus());
    }
}
