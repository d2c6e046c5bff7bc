/*
 * Round-trips each S/MIME object kind through its encoding and checks what comes back: opaque
 * signed data with capabilities, multipart/signed inside a real message, enveloped and compressed
 * data, and the data content handler's choice of class for each content type. Further tests cover
 * the example trust policy, ESS signed attributes and line-end canonicalization. keys() runs once
 * and fills the static certificates and keys that every test shares. The helpers build a text
 * part, encode an object with its own content type, and send a message through JavaMail and parse
 * it back.
 */
package com.ixvetro.smime;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ess.ESSCertID;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.cms.CMS;
import com.ixvetro.cert.cms.CMSSignedDataContentInfo;
import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.cert.cms.ESSReceipt;
import com.ixvetro.cert.cms.UnknownRecipientException;
import com.ixvetro.cert.cms.UnknownSignerException;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.smime.example.SmimeExample;
import com.ixvetro.smime.ess.ESSSecurityLabel;
import com.ixvetro.utils.InvalidInputException;

class SmimeTest {

    /**
     * A session with empty properties is enough, because messages are only written to bytes and
     * parsed again, never sent.
     */
    private static final Session SESSION = Session.getInstance(new Properties());
    private static X509 alice, bob;
    private static PrivateKey aliceKey, bobKey;

    /**
     * JUnit runs this once before all tests, so the RSA key pairs are generated once and the
     * static fields must not be reassigned by any test.
     */
    @BeforeAll
    static void keys() throws Exception {
        KeyPair a = SmimeExample.generateKeyPair();
        alice = SmimeExample.selfSignedCertificate("Alice", "alice@example.com", a);
        aliceKey = new PrivateKey(a.getPrivate());
        KeyPair b = SmimeExample.generateKeyPair();
        bob = SmimeExample.selfSignedCertificate("Bob", "bob@example.com", b);
        bobKey = new PrivateKey(b.getPrivate());
    }

    private static MimeBodyPart text(String text) throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        // An explicit utf-8 charset lets the non-ASCII test texts survive the round trip.
        part.setText(text, "utf-8");
        return part;
    }

    private static byte[] write(SmimeObject object) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding with the object's own generated content type yields exactly the bytes the
        // stream constructors parse back.
        object.writeTo(out, object.generateContentType());
        return out.toByteArray();
    }

    private static Address[] from(String address) throws Exception {
        return new Address[] { new InternetAddress(address) };
    }

    /** The message as sent and received: written with its content type, read back by the mailcap handlers. */
    private static MimeMessage sendAndReceive(Object content, String contentType) throws Exception {
        MimeMessage message = new MimeMessage(SESSION);
        message.setFrom(new InternetAddress("alice@example.com"));
        // A DataHandler with the given content type makes JavaMail write the content through the
        // registered handler, and the reparsed message's getContent goes through the same handler.
        message.setDataHandler(new DataHandler(content, contentType));
        message.saveChanges();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        return new MimeMessage(SESSION, new ByteArrayInputStream(out.toByteArray()));
    }

    private static SmimeSigned opaque(String text) throws Exception {
        SmimeSigned signed = new SmimeSigned(text(text));
        // The certificate is added so that verification through a trust policy can find the signer
        // among the carried certificates.
        signed.addSignature(aliceKey, alice, Smime.sha_1, new Date());
        signed.addCertificate(alice);
        return signed;
    }

    @Test
    void opaqueSignedDataCarriesTheMessageAndVerifies() throws Exception {
        SmimeCapabilities caps = new SmimeCapabilities();
        caps.addCapability(Smime.dES_EDE3_CBC);
        // RC2 takes a key-size parameter, here 128, while triple-DES takes none.
        caps.addCapability(Smime.rC2_CBC, 128);
        SmimeSigned signed = new SmimeSigned(text("Grüße\naus Köln"));
        signed.addSignature(aliceKey, alice, Smime.sha_1, new Date(), caps);
        signed.addCertificate(alice);
        assertEquals("application/pkcs7-mime; smime-type=signed-data", signed.generateContentType());

        SmimeSigned read = new SmimeSigned(new ByteArrayInputStream(write(signed)));
        read.verifySignature(alice);
        assertEquals(alice, read.getCertificates().firstElement());
        // The expected text has CRLF where the input had LF, because the body is canonicalized
        // when it is signed.
        assertEquals("Grüße\r\naus Köln", read.getEnclosedBodyPart().getContent());
        ASN1Encodable signedCaps = ((CMSSignerInfo) read.signers().nextElement()).getSignedAttribute(Smime.smimeCapabilities);
        // The capabilities are stored as a signed attribute, and their DER must be byte-for-byte
        // what the object itself encodes to.
        assertArrayEquals(ASN1Utils.toDER(caps), signedCaps.toASN1Primitive().getEncoded());
    }

    @Test
    void capabilitiesReadBackAsWritten() throws Exception {
        SmimeCapabilities caps = new SmimeCapabilities();
        caps.addCapability(Smime.dES_EDE3_CBC);
        caps.addCapability(Smime.rC2_CBC, 40);
        caps.addCapability(Smime.id_data);
        byte[] encoded = ASN1Utils.toDER(caps);
        SmimeCapabilities read = new SmimeCapabilities();
        read.input(new ByteArrayInputStream(encoded));
        assertArrayEquals(encoded, ASN1Utils.toDER(read));
        // length() reports the size of the encoding that was read, here the same as the written
        // DER.
        assertEquals(encoded.length, read.length());
        // a capability whose sequence holds more than the OID and one parameter is refused
        byte[] extra = new DERSequence(new DERSequence(new ASN1Encodable[] {
            CMS.id_data.getIdentifier(), DERNull.INSTANCE, DERNull.INSTANCE })).getEncoded();
        assertThrows(java.io.IOException.class, () -> new SmimeCapabilities().input(new ByteArrayInputStream(extra)));
    }

    @Test
    void detachedMultipartSignedTravelsInAMessageAndVerifies() throws Exception {
        SmimeMultipartSigned signed = new SmimeMultipartSigned(text("première ligne\nsecond line"), Smime.sha_1);
        signed.addSignature(aliceKey, alice);
        signed.addCertificate(alice);
        String type = signed.getContentType();
        assertTrue(type.startsWith("multipart/signed; protocol=\"application/pkcs7-signature\""), type);
        // micalg=sha1 comes from the Smime.sha_1 digest passed to the constructor.
        assertTrue(type.contains("micalg=sha1"), type);

        MimeMessage received = sendAndReceive(signed, type);
        SmimeMultipartSigned read = (SmimeMultipartSigned) received.getContent();
        read.verifySignature(alice, received.getFrom());
        assertEquals("première ligne\r\nsecond line", read.getEnclosedBodyPart().getContent());
        // The signature was made under alice's certificate, so bob's certificate does not identify
        // any signer.
        assertThrows(UnknownSignerException.class, () -> read.verifySignature(bob));
    }

    @Test
    void encryptsToARecipientWhoAloneDecrypts() throws Exception {
        SmimeEnveloped enveloped = new SmimeEnveloped(text("for Bob's eyes only"), Smime.dES_EDE3_CBC);
        enveloped.addRecipient(bob);
        byte[] encoded = write(enveloped);
        // ISO-8859-1 maps each byte to one character, so a plain substring search shows the text
        // does not appear unencrypted.
        assertFalse(new String(encoded, "ISO-8859-1").contains("eyes only"));

        SmimeEnveloped read = new SmimeEnveloped(new ByteArrayInputStream(encoded));
        assertEquals(Smime.dES_EDE3_CBC, read.getContentEncryptionAlgID());
        assertEquals("for Bob's eyes only", read.getEnclosedBodyPart(bobKey, bob).getContent());
        assertThrows(UnknownRecipientException.class, () -> read.getEnclosedBodyPart(aliceKey, alice));
        // A signature algorithm is rejected as a key encryption algorithm for a recipient.
        assertThrows(com.ixvetro.crypto.AlgorithmIdentifierException.class,
                     () -> enveloped.addRecipient(alice, Smime.dsaWithSHA1));
    }

    @Test
    void compressesAndDecompresses() throws Exception {
        // 50 lines of 44 characters each give 2200 characters, so the assertion below requires an
        // encoding shorter than 550 bytes.
        String text = "all work and no play makes jack a dull boy\r\n".repeat(50);
        byte[] encoded = write(new SmimeCompressed(text(text)));
        assertTrue(encoded.length < text.length() / 4, "compressed to " + encoded.length);
        SmimeCompressed read = new SmimeCompressed(new ByteArrayInputStream(encoded));
        // Without an explicit algorithm, the constructor chooses zlib compression.
        assertEquals(Smime.id_alg_zlibCompress, read.getContentCompressionAlgID());
        assertEquals(text, read.getEnclosedBodyPart().getContent());
        // MD5 is a digest, so using it as the compression algorithm is refused.
        assertThrows(InvalidInputException.class, () -> new SmimeCompressed(text("x"), Smime.md5));
    }

    @Test
    void dataContentHandlerParsesEveryKind() throws Exception {
        SmimeEnveloped enveloped = new SmimeEnveloped(text("sealed"), Smime.dES_EDE3_CBC);
        enveloped.addRecipient(bob);
        SmimeCompressed compressed = new SmimeCompressed(text("squeezed"));
        SmimeMultipartSigned multipart = new SmimeMultipartSigned(text("detached"), Smime.md5);
        multipart.addSignature(aliceKey, alice);

        Object read = sendAndReceive(opaque("opaque"), opaque("opaque").generateContentType()).getContent();
        assertEquals("opaque", ((SmimeSigned) read).getEnclosedBodyPart().getContent());
        // The enveloped object is written with the content type from generateContentType(false),
        // and it still reads back as SmimeEnveloped.
        read = sendAndReceive(enveloped, enveloped.generateContentType(false)).getContent();
        assertEquals("sealed", ((SmimeEnveloped) read).getEnclosedBodyPart(bobKey, bob).getContent());
        read = sendAndReceive(compressed, compressed.generateContentType()).getContent();
        assertEquals("squeezed", ((SmimeCompressed) read).getEnclosedBodyPart().getContent());
        read = sendAndReceive(multipart, multipart.getContentType()).getContent();
        ((SmimeMultipartSigned) read).verifySignature(alice);
        assertEquals("detached", ((SmimeMultipartSigned) read).getEnclosedBodyPart().getContent());

        // a signature without content, as the second part of multipart/signed carries it
        SmimeSigned detached = (SmimeSigned) ((SmimeMultipartSigned) read).getBodyPart(1).getContent();
        assertEquals("application/pkcs7-signature", detached.generateContentType());
        assertNull(detached.getEnclosedBodyPart());

        // a signed receipt
        byte[] receipt = new DERSequence(new ASN1Encodable[] { new ASN1Integer(1), CMS.id_data.getIdentifier(),
            new DEROctetString(new byte[] { 1, 2, 3 }), new DEROctetString(new byte[] { 4, 5, 6 }) }).getEncoded();
        CMSSignedDataContentInfo receiptData = new CMSSignedDataContentInfo(new ESSReceipt(receipt));
        receiptData.addSignature(null, bobKey, bob, Smime.sha_1, Smime.rsaEncryption, null);
        ByteArrayOutputStream receiptOut = new ByteArrayOutputStream();
        // The explicit signed-receipt smime-type is what makes the handler build a
        // SmimeSignedReceipt rather than a plain SmimeSigned.
        new SmimeSigned(receiptData).writeTo(receiptOut, "application/pkcs7-mime; smime-type=signed-receipt");
        read = new SmimeDataContentHandler().getContent(new ByteArrayDataSource(
            receiptOut.toByteArray(), "application/pkcs7-mime; smime-type=signed-receipt"));
        assertTrue(((SmimeSignedReceipt) read).isSignedReceipt());
        assertArrayEquals(receipt, ((SmimeSignedReceipt) read).getReceipt().getReceipt());
        ((SmimeSignedReceipt) read).verifySignature(bob);

        // a certificate request
        KeyPair keys = SmimeExample.generateKeyPair();
        byte[] csr = new JcaPKCS10CertificationRequestBuilder(new X500Name("CN=Carol"), keys.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        // The handler chooses what to build from the data source's content type;
        // application/pkcs10 yields a CertificateRequest.
        read = new SmimeDataContentHandler().getContent(new ByteArrayDataSource(csr, "application/pkcs10"));
        assertEquals(new X500Name("CN=Carol"), ((CertificateRequest) read).getRequest().getSubject());

        // The same request bytes under a content type the handler does not know are refused.
        assertThrows(InvalidInputException.class, () ->
            new SmimeDataContentHandler().getContent(new ByteArrayDataSource(csr, "application/octet-stream")));
    }

    @Test
    void trustPolicyAcceptsTheSenderAndRejectsTamperingAndAnotherSender() throws Exception {
        SmimeSigned signed = opaque("pay 100 to Bob");
        byte[] encoded = write(signed);
        new SmimeSigned(new ByteArrayInputStream(encoded)).verify(SmimeExample.trusting(alice), from("alice@example.com"));

        // the sender is someone else than the signer's certificate names
        AuthenticationException wrongSender = assertThrows(AuthenticationException.class, () ->
            new SmimeSigned(new ByteArrayInputStream(encoded)).verify(SmimeExample.trusting(alice), from("mallory@example.com")));
        // The failure message names the e-mail address check, which separates this case from a bad
        // signature.
        assertTrue(wrongSender.getMessage().contains("E-mail address"), wrongSender.getMessage());
        assertThrows(AuthenticationException.class, () ->
            new SmimeSigned(new ByteArrayInputStream(encoded)).verifySignature(alice, from("mallory@example.com")));

        // the content changed on the way
        String der = new String(encoded, "ISO-8859-1");
        // "100" and "900" have the same length, so every DER length field stays valid and only the
        // signature check can detect the change.
        byte[] tampered = der.replace("pay 100", "pay 900").getBytes("ISO-8859-1");
        // This inequality confirms that the plaintext really appears in the opaque encoding, so
        // the replacement took effect.
        assertNotEquals(der, new String(tampered, "ISO-8859-1"));
        assertThrows(AuthenticationException.class, () ->
            new SmimeSigned(new ByteArrayInputStream(tampered)).verify(SmimeExample.trusting(alice), from("alice@example.com")));
        assertThrows(AuthenticationException.class, () ->
            new SmimeSigned(new ByteArrayInputStream(tampered)).verifySignature(alice));

        // a signer the policy does not trust
        assertThrows(AuthenticationException.class, () ->
            new SmimeSigned(new ByteArrayInputStream(encoded)).verify(SmimeExample.trusting(bob)));
    }

    @Test
    void trustPolicyMatchesTheSenderWithADisplayNameOrInOtherCase() throws Exception {
        byte[] encoded = write(opaque("hello"));
        new SmimeSigned(new ByteArrayInputStream(encoded)).verify(SmimeExample.trusting(alice), from("Alice <Alice@Example.com>"));
        new SmimeSigned(new ByteArrayInputStream(encoded)).verifySignature(alice, from("ALICE@example.com"));
    }

    /**
     * Builds five ESS signed attributes; only the classification integer inside the security label
     * changes between calls, which lets two signers agree or disagree on the label.
     */
    private static AttributeSet essAttributes(int classification) throws Exception {
        ASN1Encodable label = new DERSet(new ASN1Encodable[] {
            new ASN1ObjectIdentifier("1.3.6.1.4.1.99999.1"), new ASN1Integer(classification) });
        AttributeSet attributes = new AttributeSet();
        attributes.addAttribute(Smime.id_aa_securityLabel, ASN1Utils.fromEncodable(label));
        attributes.addAttribute(Smime.id_aa_equivalentLabels, ASN1Utils.fromEncodable(new DERSequence(label)));
        // The receipt request holds a content identifier, an implicitly tagged [0] integer 0, and
        // one GeneralNames entry with an rfc822 name.
        attributes.addAttribute(Smime.id_aa_receiptRequest, ASN1Utils.fromEncodable(new DERSequence(new ASN1Encodable[] {
            new DEROctetString("content-1".getBytes()), new DERTaggedObject(false, 0, new ASN1Integer(0)),
            new DERSequence(new GeneralNames(new GeneralName(GeneralName.rfc822Name, "alice@example.com"))) })));
        // The signing certificate attribute holds one ESSCertID made from the SHA-1 hash of
        // alice's encoded certificate.
        attributes.addAttribute(Smime.id_aa_signingCertificate, ASN1Utils.fromEncodable(new DERSequence(new DERSequence(
            new ESSCertID(MessageDigest.getInstance("SHA-1").digest(alice.getCertificate().getEncoded()))))));
        // The expansion history holds one entry made of a one-byte octet string and the current
        // time.
        attributes.addAttribute(Smime.id_aa_mlExpandHistory, ASN1Utils.fromEncodable(new DERSequence(new DERSequence(
            new ASN1Encodable[] { new DEROctetString(new byte[] { 7 }), new ASN1GeneralizedTime(new Date()) }))));
        return attributes;
    }

    @Test
    void readsTheEssAttributesOfAVerifiedSigner() throws Exception {
        SmimeSigned signed = new SmimeSigned(text("labelled"));
        signed.addSignature(aliceKey, alice, Smime.sha_1, essAttributes(2));
        SmimeSigned read = new SmimeSigned(new ByteArrayInputStream(write(signed)));

        ESSSecurityLabel label = read.getESSSecurityLabel(alice);
        assertNotNull(read.getEquivalentLabels(alice));
        assertNotNull(read.getReceiptRequest(alice));
        assertNotNull(read.getSigningCertificate(alice));
        assertNotNull(read.getMLExpansionHistory(alice));

        // a second signer with the same label agrees; one with another label does not
        read.addSignature(bobKey, bob, Smime.sha_1, essAttributes(2));
        assertEquals(label, read.getESSSecurityLabel(bob));
        SmimeSigned disagreeing = new SmimeSigned(new ByteArrayInputStream(write(signed)));
        disagreeing.addSignature(bobKey, bob, Smime.sha_1, essAttributes(3));
        // Once the signers' labels differ (2 against 3), asking for the label fails for either
        // signer, not only for the one that differs.
        assertThrows(AuthenticationException.class, () -> disagreeing.getESSSecurityLabel(alice));
        assertThrows(AuthenticationException.class, () -> disagreeing.getESSSecurityLabel(bob));

        // a signer without the attributes, and one who did not sign
        SmimeSigned plain = opaque("plain");
        assertThrows(UnknownSignerException.class, () -> plain.getESSSecurityLabel(alice));
        assertThrows(UnknownSignerException.class, () -> plain.getReceiptRequest(bob));
    }

    @Test
    void canonicalizeMakesEveryLineEndCrlf() throws Exception {
        MimeBodyPart part = new MimeBodyPart();
        // The text mixes LF, CR, CRLF and a double CR, and each one must turn into a single CRLF.
        part.setText("a\nb\rc\r\nd\r\r", "UTF-8");
        MimeMultipart mixed = new MimeMultipart();
        mixed.addBodyPart(part);
        MimeBodyPart attachment = new MimeBodyPart();
        attachment.setContent(new byte[] { '\n' }, "application/octet-stream");
        mixed.addBodyPart(attachment);
        MimeBodyPart outer = new MimeBodyPart();
        outer.setContent(mixed);
        // The headers are updated first so that each part has its content type set before
        // canonicalize looks at it.
        SmimeUtils.updateHeaders(outer);

        SmimeUtils.canonicalize(outer);
        assertEquals("a\r\nb\r\nc\r\nd\r\n\r\n", part.getContent());
        // The charset was set as UTF-8, but after canonicalizing the content type is expected with
        // it in lower case.
        assertEquals("text/plain; charset=utf-8", part.getDataHandler().getContentType());
        // The octet-stream attachment keeps its lone LF byte, so only text content is rewritten.
        assertArrayEquals(new byte[] { '\n' }, (byte[]) attachment.getContent());
    }
}
