/*
 * Wraps CMS enveloped data as an S/MIME object. For sending, a body part is serialized into a CMS
 * data content and enveloped with the chosen content-encryption algorithm; recipients are then
 * added through addRecipient, and writeTo emits the encoding. For receiving, the structure is
 * parsed from a stream or supplied by the content handler, and getEnclosedBodyPart decrypts it
 * back into a body part. Every operation goes through the single ed field.
 */
package com.ixvetro.smime;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.cms.CMSDataContentInfo;
import com.ixvetro.cert.cms.CMSEnvelopedDataContentInfo;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.utils.InvalidInputException;
import com.ixvetro.utils.UnsyncByteArrayInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * SMIME application/pkcs7-mime with 'smime-type' parameter
 * set to 'enveloped-data'.
 * <p>Supports a MIME body part as an enclosed object.
 */
public class SmimeEnveloped implements SmimeObject {

    private CMSEnvelopedDataContentInfo ed;

    /**
     * Used by SmimeDataContentHandler for already parsed content; ed is stored as given.
     */
    SmimeEnveloped(CMSEnvelopedDataContentInfo ed) {
	this.ed = ed;
    }

    public SmimeEnveloped(MimeBodyPart bodyPart, AlgorithmIdentifier contentEncryptionAlgID) throws MessagingException, IOException {
	if (bodyPart == null) 
	    throw new InvalidInputException("message content is empty");

	// The wrapper is discarded. Creating it makes updateHeaders refresh bodyPart's headers before
	// SmimeUtils.toBytes serializes the part.
	new BodyPartUpdater(bodyPart);

	byte[] contents = SmimeUtils.toBytes(bodyPart);
	// A null or zero-length serialization is rejected the same way as a null body part.
	if (contents == null || contents.length < 1) 
	    throw new InvalidInputException("message content is empty");

	// Algorithm and cipher failures from building the enveloped structure are both reported as
	// InvalidInputException carrying their text.
	try {
	    CMSDataContentInfo dataCI = new CMSDataContentInfo(contents);
	    this.ed = new CMSEnvelopedDataContentInfo(dataCI, contentEncryptionAlgID);
	} catch (com.ixvetro.crypto.AlgorithmIdentifierException e) {
	    throw new InvalidInputException(e.toString());
	} catch (com.ixvetro.crypto.CipherException e) {
	    throw new InvalidInputException(e.toString());
	}
    }

    public SmimeEnveloped(InputStream in) throws IOException {
	this.ed = new CMSEnvelopedDataContentInfo(in);
    }

    /**
     * Returns the underlying CMS enveloped data.
     */
    CMSEnvelopedDataContentInfo getED() {
	return ed;
    }

    public MimeBodyPart getEnclosedBodyPart(PrivateKey privKey,
					    X509 myCert) throws 
	com.ixvetro.crypto.AlgorithmIdentifierException, 
	com.ixvetro.crypto.InvalidKeyException,
	com.ixvetro.cert.cms.UnknownRecipientException,
	com.ixvetro.crypto.CipherException,
	InvalidInputException, MessagingException {
	    
	CMSDataContentInfo d;
	try {
	    // privKey and myCert are passed to ed.getEnclosed for decryption. An enclosed content that
	    // is not data is reported as InvalidInputException rather than as a ClassCastException.
	    d = (CMSDataContentInfo) ed.getEnclosed(privKey, myCert);
	} catch (ClassCastException e) {
	    throw new InvalidInputException("Content-type 'data' expected");
	}
	return new MimeBodyPart(new UnsyncByteArrayInputStream(d.getData()));
    }

    public AlgorithmIdentifier getContentEncryptionAlgID() {
	return ed.getContentEncryptionAlgID();
    }

    public Enumeration recipients() {
	// ed is null only when the package constructor was given null; in that case no enumeration is
	// returned.
	if (ed == null) return null;
	return ed.recipients();
    }
    
    /**
     * Returns the encrypted content of the underlying CMS type.
     */
    public byte[] getEncryptedContent() {
	return ed.getEncryptedContent();
    }

    public String generateContentType(boolean usePkcs7) {
	if (usePkcs7)
	    return "application/pkcs7-mime; smime-type=enveloped-data; name=\"smime.p7m\"";
	else 
	    return "application/x-pkcs7-mime; smime-type=enveloped-data; name=\"smime.p7m\"";
    }

    public String generateContentType() {
	return generateContentType(true);
    }

    public void addRecipient(X509 certificate)
	throws com.ixvetro.crypto.AlgorithmIdentifierException,
               com.ixvetro.crypto.CipherException,
               com.ixvetro.crypto.InvalidKeyException {
	// use the public key's algorithm as default  
	// for key encryption.
	ed.addRecipient(certificate,     
   		        certificate.getPublicKey().getAlgID());
    }

    /**
     * Same as the one-argument overload, but with an explicit key-encryption algorithm instead of
     * the public key's own.
     */
    public void addRecipient(X509 certificate,
			     AlgorithmIdentifier keyEncryptionAlgID)
	throws com.ixvetro.crypto.AlgorithmIdentifierException,
               com.ixvetro.crypto.CipherException,
               com.ixvetro.crypto.InvalidKeyException {
	ed.addRecipient(certificate,     
			keyEncryptionAlgID);
    }

    /**
     * contentType is not used; only ed's encoding is written.
     */
    public void writeTo(OutputStream out, String contentType) throws IOException, MessagingException {
	ed.output(out);
    }

}
