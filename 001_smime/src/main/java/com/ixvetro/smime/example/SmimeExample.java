/*
 * Builds an RSA key pair and a self-signed certificate for a sender, then signs a text body into
 * multipart/signed and puts it in a message. It writes the message out, prints it, parses it back
 * and verifies the signature through a trust policy that accepts only that certificate. Finally it
 * envelopes the verified body part to the same certificate with triple-DES and decrypts it with
 * the matching private key. The three static helpers are also used by the test class to make its
 * certificates and trust policies.
 */
package com.ixvetro.smime.example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.CertificateVerifier;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.smime.Smime;
import com.ixvetro.smime.SmimeEnveloped;
import com.ixvetro.smime.SmimeMultipartSigned;

/**
 * Makes a key pair and a certificate for a sender, signs a message to multipart/signed, prints it,
 * reads it back and verifies it against the sender's address, then encrypts the message to the
 * sender's certificate and decrypts it again.
 */
public class SmimeExample {

    public static void main(String[] args) throws Exception {
        // The address goes into both the certificate's E= name part and the From header, and
        // verify checks the two against each other.
        String sender = args.length > 0 ? args[0] : "alice@example.com";
        KeyPair keys = generateKeyPair();
        X509 cert = selfSignedCertificate("Example Sender", sender, keys);
        PrivateKey key = new PrivateKey(keys.getPrivate());
        Session session = Session.getInstance(new Properties());

        MimeBodyPart body = new MimeBodyPart();
        body.setText("Hello,\nthis message is signed with S/MIME.\n");
        SmimeMultipartSigned signed = new SmimeMultipartSigned(body, Smime.sha_1);
        // The certificate is added as well because the verifier built by trusting() searches only
        // the certificates it is handed and throws when none matches.
        signed.addSignature(key, cert, new Date());
        signed.addCertificate(cert);

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(sender));
        message.setSubject("S/MIME example");
        message.setContent(signed, signed.getContentType());
        // saveChanges lets JavaMail update the message headers before writeTo, so the bytes
        // written carry the content type set just above.
        message.saveChanges();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(out);
        System.out.println(out.toString("US-ASCII"));

        // getContent on the parsed message goes through the data content handler for
        // multipart/signed, which is what makes the cast hold.
        MimeMessage received = new MimeMessage(session, new ByteArrayInputStream(out.toByteArray()));
        SmimeMultipartSigned content = (SmimeMultipartSigned) received.getContent();
        // This throws an AuthenticationException when the signer's certificate is not the trusted
        // one, when the content changed, or when the From address does not match the certificate.
        content.verify(trusting(cert), received.getFrom());
        System.out.println("signature of " + received.getFrom()[0] + ": verified");

        SmimeEnveloped enveloped = new SmimeEnveloped(content.getEnclosedBodyPart(), Smime.dES_EDE3_CBC);
        enveloped.addRecipient(cert);
        ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        enveloped.writeTo(encrypted, enveloped.generateContentType());
        // Decryption needs both the private key and the certificate that names the recipient; a
        // key and certificate that are not among the recipients give UnknownRecipientException.
        MimeBodyPart decrypted = new SmimeEnveloped(new ByteArrayInputStream(encrypted.toByteArray()))
            .getEnclosedBodyPart(key, cert);
        System.out.println("encrypted to " + encrypted.size() + " bytes, decrypted: " + decrypted.getContent());
    }

    /** An RSA key pair. */
    public static KeyPair generateKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** A self-signed certificate for the name and e-mail address, valid for a day. */
    public static X509 selfSignedCertificate(String name, String email, KeyPair keys) throws Exception {
        // Issuer and subject are the same name, which makes the certificate self-signed.
        X500Name subject = new X500Name("CN=" + name + ", E=" + email);
        // The current time serves as the serial number and anchors validity: it starts 60000 ms
        // (one minute) before now and ends 86400000 ms (24 hours) after, so a check made right
        // away already falls inside the period.
        long now = System.currentTimeMillis();
        // Bouncy Castle signs the certificate with SHA256withRSA using the pair's own private key,
        // converts it to a JCA certificate, and the result is then wrapped in X509.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(subject, BigInteger.valueOf(now), new Date(now - 60000),
                                            new Date(now + 86400000L), subject, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        return new X509(cert);
    }

    /** A trust policy that trusts exactly the given certificate when it came with the message. */
    public static CertificateTrustPolicy trusting(final X509 trusted) {
        return new CertificateTrustPolicy() {
            public CertificateVerifier makeCertificateVerifier(final Vector certs, Vector crls) {
                // For each carried certificate, it returns the first one that both matches the
                // signer's issuer and serial number and equals the trusted certificate; otherwise
                // it throws. For example, a message signed under alice's certificate checked with
                // trusting(bob) finds no equal certificate and fails.
                return issuerSerialNo -> {
                    for (Object cert : certs)
                        if (issuerSerialNo.matches((X509) cert) && cert.equals(trusted))
                            return (X509) cert;
                    throw new AuthenticationException("Signer certificate is not trusted: " + issuerSerialNo);
                };
            }
        };
    }
}
