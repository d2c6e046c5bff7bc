/*
 * Builds and reads S/MIME multipart/signed messages. The first part is the signed MIME body, kept
 * as exact bytes, and the second is a CMS signed-data structure. The signing constructor
 * canonicalizes a body part and captures its bytes, and the addSignature overloads then add signer
 * infos computed over those bytes. The parsing constructor takes the same bytes and the
 * signed-data from an existing two-part message. Verification and the ESS attribute getters check
 * signatures against those stored bytes. The content type is generated from a digest of the
 * content on each request, and writeTo emits both parts from the stored bytes and signed-data.
 */
package com.ixvetro.smime;

import com.ixvetro.ASN1.ASN1Date;
import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.cms.CMS;
import com.ixvetro.cert.cms.CMSContentInfo;
import com.ixvetro.cert.cms.CMSDataContentInfo;
import com.ixvetro.cert.cms.CMSSignedDataContentInfo;
import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.cert.cms.UnknownSignerException;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.crypto.InvalidKeyException;
import com.ixvetro.crypto.MessageDigest;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.SHA;
import com.ixvetro.crypto.Signature;
import com.ixvetro.crypto.SignatureException;
import com.ixvetro.smime.ess.ESSSecurityLabel;
import com.ixvetro.smime.ess.EquivalentLabels;
import com.ixvetro.smime.ess.MLExpansionHistory;
import com.ixvetro.smime.ess.ReceiptRequest;
import com.ixvetro.smime.ess.SigningCertificate;
import com.ixvetro.utils.InvalidInputException;
import com.ixvetro.utils.UnsyncByteArrayOutputStream;
import com.ixvetro.utils.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

public class SmimeMultipartSigned extends MimeMultipart implements SmimeSignedObject {
    /**
     * Exact bytes of the first body part, headers included; signatures are created and verified
     * over these bytes, and writeTo emits them unchanged so the output matches what was signed.
     */
    private CMSDataContentInfo data;
    /**
     * CMS signed-data holding signer infos, certificates and CRLs; when parsing, it is taken from
     * the decoded second body part.
     */
    private CMSSignedDataContentInfo sig;
    /**
     * Digest used by the addSignature overloads that take no digest argument; only the signing
     * constructor sets it, so it is null after parsing.
     */
    private AlgorithmIdentifier digestAlgID;
    /**
     * Value for the micalg parameter, or null to leave that parameter out of the generated content
     * type.
     */
    private String micalg;

    /**
     * Prepares a body part for signing with the given digest; no signer exists until addSignature
     * is called.
     */
    public SmimeMultipartSigned(MimeBodyPart data, AlgorithmIdentifier digestAlgID) throws MessagingException {
        
        // Canonicalize the body part and keep its encoded bytes as the content to be signed.
        BodyPartUpdater updater = new BodyPartUpdater(data);
        // Canonicalization runs before the bytes are captured, so the signatures cover the
        // canonical form rather than the caller's original encoding.
        SmimeUtils.canonicalize(data);
        // canonicalizing resets the content headers; set them again before writing
        SmimeUtils.updateHeaders(data);
        UnsyncByteArrayOutputStream out = new UnsyncByteArrayOutputStream(); 
    
        try {
            // Writing the part into memory captures its headers as well as its body, so headers
            // are covered by the signature.
            data.writeTo(out);
        } catch (IOException e) {
            
            // The target is an in-memory stream, so an IOException is wrapped rather than
            // declared.
            throw new MessagingException("Unexpected I/O exception", e);
        }	    
        this.data = new CMSDataContentInfo(out.toByteArray());
        // The signed-data starts with an empty data content info and no signers; the content
        // itself stays in the data field and is passed to each signer info.
        this.sig = new CMSSignedDataContentInfo(new CMSDataContentInfo());
        this.digestAlgID = digestAlgID;
        // Maps the digest OID to a micalg token: the SHA-1 OID gives "sha1", the MD5 OID gives
        // "md5", and any other digest leaves micalg null, so makeContentType writes no micalg
        // line.
        if (digestAlgID.getOID().equals(Smime.md5.getOID()))
            micalg = "md5";
        else if (digestAlgID.getOID().equals(Smime.sha_1.getOID()))
            micalg = "sha1";
        else
            micalg = null;
    }

    /**
     * Parses a received multipart/signed message; the superclass splits the source into body
     * parts.
     */
    public SmimeMultipartSigned(DataSource source) throws MessagingException, IOException {
        
        super(source);
        // Exactly two parts are required, content then signature; a message with one or three
        // parts is rejected.
        if (getCount() != 2)
            throw new InvalidInputException("Wrong number of body parts for multipart/signed.");
        ContentType type = new ContentType(getBodyPart(1).getContentType());
        // Both the standard and the legacy "x-" signature types are accepted.
        if (!(type.match("application/pkcs7-signature") || type.match("application/x-pkcs7-signature")))
            throw new InvalidInputException("Signature has unrecognized content type (" + type + ").");

        
        UnsyncByteArrayOutputStream out = new UnsyncByteArrayOutputStream();
        // The first part is serialized again, and those bytes become the content that signatures
        // are checked against.
        getBodyPart(0).writeTo(out);
        data = new CMSDataContentInfo(out.toByteArray());
        
        
        try {
            // The installed data handler is expected to decode the signature part into an
            // SmimeSigned; any other content type causes a ClassCastException, reported as a
            // MessagingException.
            sig = ((SmimeSigned) getBodyPart(1).getContent()).getSD();
        } catch (ClassCastException e) {
            
            throw new MessagingException("Installed data handler generates invalid content.");
        }	
    }

    CMSSignedDataContentInfo getSD() {
        
        return this.sig;
    }

    CMSContentInfo getCMSContentObject() {
        
        return this.data;
    }

    /**
     * Signs with no signed attributes; Signature.getInstance(key) chooses the digest-encryption
     * algorithm from the key.
     */
    public void addSignature(PrivateKey key, X509 signer) throws AlgorithmIdentifierException, InvalidKeyException, SignatureException {
        
        sig.addSignerInfo(signer, new CMSSignerInfo(data,
            null, key, signer, digestAlgID, Signature.getInstance(key).getDigestEncryptionAlgID(), null));
    }

    /**
     * Adds the signing time as a signed attribute, so it is covered by the signature.
     */
    public void addSignature(PrivateKey key, X509 signer, Date signingTime) throws AlgorithmIdentifierException, InvalidKeyException, SignatureException {
        
        AttributeSet attrs = new AttributeSet();
        attrs.addAttribute(CMS.id_signingTime, new ASN1Date(signingTime));
        
        sig.addSignerInfo(signer, new CMSSignerInfo(data,
            attrs, key, signer, digestAlgID, Signature.getInstance(key).getDigestEncryptionAlgID(), null));
    }

    /**
     * Adds the S/MIME capabilities as a signed attribute.
     */
    public void addSignature(PrivateKey key, X509 signer, SmimeCapabilities caps) throws AlgorithmIdentifierException, InvalidKeyException, SignatureException {
        
        final AttributeSet attrs = new AttributeSet();
        attrs.addAttribute(Smime.smimeCapabilities, caps);
        
        sig.addSignerInfo(signer, new CMSSignerInfo(data, attrs, key, signer, digestAlgID, Signature.getInstance(key).getDigestEncryptionAlgID(), null));
    }

    /**
     * Adds both the signing time and the capabilities as signed attributes.
     */
    public void addSignature(PrivateKey key, X509 signer, Date signingTime, SmimeCapabilities caps) throws AlgorithmIdentifierException, InvalidKeyException, SignatureException, MessagingException {
        
        final AttributeSet attrs = new AttributeSet();
        attrs.addAttribute(CMS.id_signingTime, new ASN1Date(signingTime));
        attrs.addAttribute(Smime.smimeCapabilities, caps);
         
        sig.addSignerInfo(signer, new CMSSignerInfo(data, attrs, key, signer, digestAlgID, Signature.getInstance(key).getDigestEncryptionAlgID(), null));
    }

    /**
     * This overload signs with its own digest argument rather than the field, but the micalg
     * parameter in the content type still reflects only the constructor's digest.
     */
    public void addSignature(PrivateKey key, X509 signer, AlgorithmIdentifier digestAlgID, AttributeSet signedAttrs) throws AlgorithmIdentifierException, InvalidKeyException, SignatureException, MessagingException {
        
        sig.addSignerInfo(signer, new CMSSignerInfo(data, signedAttrs, key, signer, digestAlgID, Signature.getInstance(key).getDigestEncryptionAlgID(), null));
    }

    /**
     * Certificates and CRLs go into the signed-data structure itself, not into any signer info.
     */
    public void addCertificate(X509 cert) {
        
        sig.addCertificate(cert);
    }

    public void addCRL(CRL crl) {
        
        sig.addCRL(crl);
    }

    /**
     * Returns the first body part, the content that the signatures cover.
     */
    public MimeBodyPart getEnclosedBodyPart() throws InvalidInputException, MessagingException {
        
        return (MimeBodyPart) getBodyPart(0);
    }

    public Enumeration signers() {
        
        return sig.signers();
    }

    public Vector getCertificates() {
        
        return sig.getCertificates();
    }

    public Vector getCRLs() {
        
        return sig.getCRLs();
    }

    public void verifySignature(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        try {
            // Converting AlgorithmIdentifierException lets callers handle every verification
            // failure as AuthenticationException.
            sig.verifySignature(signer, data);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        }
    }

    public void verifySignature(X509 signer, Address[] addresses) throws AuthenticationException, UnknownSignerException {
        
        // A null address array fails at once, and the signer's address is checked against the
        // given addresses before the cryptographic check runs.
        if (addresses == null)
            throw new AuthenticationException("No 'sender' or 'from' addresses found.");
        SmimeUtils.checkEmailAddress(signer, addresses);
        try {
            sig.verifySignature(signer, data);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        }
    }

    public void verify(CertificateTrustPolicy policy) throws AuthenticationException {
        
        // The trust policy decides whether signer certificates are accepted; the check is
        // delegated to the signed-data with the stored content.
        sig.verify(policy, data);
    }

    public void verify(CertificateTrustPolicy policy, Address[] from) throws AuthenticationException {
        
        // Wraps the caller's policy in a MailTrustPolicy together with the sender addresses.
        sig.verify(new MailTrustPolicy(policy, from), data);
    }

    /**
     * Verifies the named signer and reads its security label, then requires every signer that
     * carries a label to carry an equal one.
     */
    public ESSSecurityLabel getESSSecurityLabel(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        CMSSignerInfo s = null;
        ESSSecurityLabel toReturn;
        try {
            sig.verifySignature(signer, data);
            s = sig.getSignerInfo(signer);
            toReturn = new ESSSecurityLabel(s);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        } catch (InvalidInputException ex) {
            // A named signer without a label surfaces as InvalidInputException and is reported as
            // an unknown signer.
            throw new UnknownSignerException("Could not find ESSSecurityLabel with Verifiable Signature");
        }

        // Example: signer A has label X, B has no label and C has label Y; B is skipped by the
        // empty catch, and C causes an AuthenticationException.
        Enumeration list = sig.signers();
        while (list.hasMoreElements()) {
            s = (CMSSignerInfo) list.nextElement();
            try {
                ESSSecurityLabel one = new ESSSecurityLabel(s);
                if (!toReturn.equals(one))
                    throw new AuthenticationException("ESSSecurityLabels MUST be identical");
            } catch (InvalidInputException ex2) {
            }
        }
        return toReturn;
    }

    /**
     * Applies the same rule as getESSSecurityLabel to the equivalent-labels attribute: verify the
     * named signer, then compare every signer that carries the attribute.
     */
    public EquivalentLabels getEquivalentLabels(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        CMSSignerInfo s = null;
        EquivalentLabels toReturn;
        try {
            sig.verifySignature(signer, data);
            s = sig.getSignerInfo(signer);
            toReturn = new EquivalentLabels(s);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        } catch (InvalidInputException ex) {
            throw new UnknownSignerException("Could not find EquivalentLabels with Verifiable Signature");
        }

        Enumeration list = sig.signers();
        while (list.hasMoreElements()) {
            s = (CMSSignerInfo) list.nextElement();
            try {
                // Signers lacking the attribute throw InvalidInputException and are skipped, so
                // only signers carrying it are compared.
                EquivalentLabels one = new EquivalentLabels(s);
                if (!toReturn.equals(one))
                    throw new AuthenticationException("EquivalentLabels MUST be identical");
            } catch (InvalidInputException ex2) {
            }
        }

        return toReturn;

    }

    /**
     * Reads the attribute only from the verified named signer; unlike the other getters, it does
     * no cross-signer comparison.
     */
    public SigningCertificate getSigningCertificate(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        try {
            sig.verifySignature(signer, data);
            CMSSignerInfo s = sig.getSignerInfo(signer);

            return new SigningCertificate(s);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        } catch (InvalidInputException ex) {
            throw new UnknownSignerException("Could not find SigningCertificate with Verifiable Signature");
        }
    }

    /**
     * Uses the same verify-then-compare-every-signer pattern for the mailing-list expansion
     * history.
     */
    public MLExpansionHistory getMLExpansionHistory(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        CMSSignerInfo s = null;
        MLExpansionHistory toReturn;
        try {
            sig.verifySignature(signer, data);
            s = sig.getSignerInfo(signer);
            toReturn = new MLExpansionHistory(s);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        } catch (InvalidInputException ex) {
            throw new UnknownSignerException("Could not find MLExpansionHistory with Verifiable Signature");
        }

        Enumeration list = sig.signers();
        while (list.hasMoreElements()) {
            s = (CMSSignerInfo) list.nextElement();
            try {
                MLExpansionHistory one = new MLExpansionHistory(s);
                if (!toReturn.equals(one))
                    throw new AuthenticationException("MLExpansionHistory's MUST be identical");
            } catch (InvalidInputException ex2) {
            }
        }

        return toReturn;
    }

    /**
     * Uses the same pattern for receipt requests; the unknown-signer message also includes the
     * underlying exception text.
     */
    public ReceiptRequest getReceiptRequest(X509 signer) throws AuthenticationException, UnknownSignerException {
        
        CMSSignerInfo s = null;
        ReceiptRequest toReturn;
        try {
            sig.verifySignature(signer, data);
            s = sig.getSignerInfo(signer);
            toReturn = new ReceiptRequest(s);
        } catch (AlgorithmIdentifierException e) {
            throw new AuthenticationException(e.toString());
        } catch (InvalidInputException ex) {
            throw new UnknownSignerException("Could not find ReceiptRequest with Verifiable Signature" + ex.toString());
        }

        Enumeration list = sig.signers();
        while (list.hasMoreElements()) {
            s = (CMSSignerInfo) list.nextElement();
            try {
                ReceiptRequest one = new ReceiptRequest(s);
                if (!toReturn.equals(one))
                    throw new AuthenticationException("ReceiptRequest's MUST be identical");
            } catch (InvalidInputException ex2) {
            }
        }

        return toReturn;
    }

    /**
     * True selects "application/pkcs7-signature", and false selects the legacy "x-" type.
     */
    public String generateContentType(boolean standard) {
        
        if (standard)
            return makeContentType("application/pkcs7-signature");
        else
            return makeContentType("application/x-pkcs7-signature");

    }

    public String generateContentType() {
        
        return generateContentType(true);
    }

    /**
     * Overrides the superclass so the content type is always generated with the standard protocol,
     * never read from stored state.
     */
    public String getContentType() {
        
        return generateContentType();
    }

    /**
     * Builds the header value; because the boundary comes from a digest of the content bytes, the
     * same content always yields the same boundary.
     */
    private String makeContentType(String protocol) {
        
        // The boundary is derived from a SHA-1 digest of the signed content.
        byte[] mdval;
        try {
            MessageDigest digest = MessageDigest.getInstance(Smime.sha_1);
            mdval = digest.computeDigest(data.getData());
        } catch (AlgorithmIdentifierException e) {

            // If SHA-1 cannot be looked up by identifier, the SHA class is used directly, so a
            // boundary can still be produced.
            MessageDigest digest = new SHA();
            mdval = digest.computeDigest(data.getData());
        }
        StringBuffer rv = new StringBuffer("multipart/signed; protocol=\"");
        rv.append(protocol);
        rv.append("\";\r\n");
        if (micalg != null)
            rv.append("\tmicalg=").append(micalg).append(";\r\n");
        rv.append("\tboundary=\"");
        // The boundary is "SMS:" followed by the Base64 form of the 20-byte SHA-1 digest.
        rv.append("SMS:").append(Utils.toBase64(mdval, false));
        rv.append('"');
        return rv.toString();
    }

    protected void updateHeaders() {

        // Intentionally does nothing; the content type is generated on demand.
    }

    public void writeTo(OutputStream ostream, String boundary) throws IOException, MessagingException {
        
        // The second argument is a full content-type string, such as the output of
        // generateContentType, from which the protocol and boundary parameters are parsed.
        ContentType ct = new ContentType(boundary);
        String protocol = ct.getParameter("protocol");
        // Example: boundary parameter "SMS:abc" gives the delimiter "--SMS:abc".
        byte[] bdry = new StringBuffer().append("--").append(ct.getParameter("boundary")).toString().getBytes();
        byte[] CRLF = "\r\n".getBytes();

        ostream.write(bdry);
        ostream.write(CRLF);
        // The stored bytes are written unchanged, so the first part matches the bytes the
        // signatures cover.
        ostream.write(data.getData());
        ostream.write(CRLF);

        ostream.write(bdry);
        ostream.write(CRLF);

        // The signature part's Content-Type is the protocol parameter, so a legacy content type
        // produces an "x-" header here.
        ostream.write(new StringBuffer("Content-Type: ").append(protocol).toString().getBytes());
        ostream.write(CRLF);

        ostream.write("Content-Transfer-Encoding: base64".getBytes());
        ostream.write(CRLF);
        ostream.write(CRLF);

        // The DER-encoded signed-data is written as Base64, with lines separated by CRLF.
        ostream.write(Utils.toBase64(Utils.toBytes(sig), "\r\n").getBytes());
        // The delimiter followed by "--" closes the multipart.
        ostream.write(bdry);
        ostream.write("--".getBytes());
        ostream.write(CRLF);

    }
}
