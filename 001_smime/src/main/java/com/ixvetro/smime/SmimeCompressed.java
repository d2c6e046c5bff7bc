/*
 * Wraps CMS compressed data as an S/MIME object. A MIME body part is serialized, placed in a CMS
 * data content and compressed; alternatively, an existing structure is parsed from a stream or
 * taken from the content handler. getEnclosedBodyPart reverses the wrapping, and writeTo emits the
 * CMS encoding.
 */
package com.ixvetro.smime;

import com.ixvetro.cert.cms.CMSCompressedDataContentInfo;
import com.ixvetro.cert.cms.CMSDataContentInfo;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.utils.InvalidInputException;
import com.ixvetro.utils.UnsyncByteArrayInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * SMIME application/pkcs7-mime with 'smime-type' parameter
 * set to 'compressed-data'.
 * <p>Supports a MIME body part as an enclosed object.
 */
public class SmimeCompressed implements SmimeObject {

    private CMSCompressedDataContentInfo ed;

    SmimeCompressed(CMSCompressedDataContentInfo ed) {
    	this.ed = ed;
    }

    public SmimeCompressed(MimeBodyPart bodyPart) throws MessagingException, IOException {
   	this(bodyPart, Smime.id_alg_zlibCompress);
    }

    public SmimeCompressed(MimeBodyPart bodyPart, AlgorithmIdentifier compressionAlg) throws MessagingException, IOException {
	if (bodyPart == null) 
	    throw new InvalidInputException("message content is empty");
	// Only the zlib identifier is accepted, so the one-argument constructor passes this check. Any
	// other algorithm gives InvalidInputException.
	if (!compressionAlg.equals(Smime.id_alg_zlibCompress))
	    throw new InvalidInputException("unsupported compression algorithm: " + compressionAlg);

	// The wrapper object is discarded. It is created so that the multipart's updateHeaders
	// refreshes bodyPart's headers before SmimeUtils.toBytes serializes the part.
	new BodyPartUpdater(bodyPart);

	byte[] contents = SmimeUtils.toBytes(bodyPart);
	if (contents == null || contents.length < 1) 
	    throw new InvalidInputException("message content is empty");

	try {
	    CMSDataContentInfo dataCI = new CMSDataContentInfo(contents);
	    this.ed = new CMSCompressedDataContentInfo(dataCI, compressionAlg);
	} catch (com.ixvetro.crypto.AlgorithmIdentifierException e) {
	    throw new InvalidInputException(e.toString());
	}
    }

    public SmimeCompressed(InputStream in) throws IOException {
	this.ed = new CMSCompressedDataContentInfo(in);
    }

    /**
     * Returns the underlying CMS compressed data.
     */
    CMSCompressedDataContentInfo getCD() {
    	return ed;
    }

    public MimeBodyPart getEnclosedBodyPart() throws 
	com.ixvetro.crypto.AlgorithmIdentifierException, 
	InvalidInputException, MessagingException {
	    
	CMSDataContentInfo d;
	try {
	    d = (CMSDataContentInfo) ed.getEnclosed();
	} catch (ClassCastException e) {
	    throw new InvalidInputException("Content-type 'data' expected");
	}
	// The decompressed bytes are read as a full MIME part, headers followed by content, mirroring
	// the serialization done at construction.
	return new MimeBodyPart(new UnsyncByteArrayInputStream(d.getData()));
    }

    public AlgorithmIdentifier getContentCompressionAlgID() {
	return ed.getCompressionAlgID();
    }

    public String generateContentType(boolean usePkcs7) {
	if (usePkcs7)
	    return "application/pkcs7-mime; smime-type=compressed-data; name=\"smime.p7m\"";
	else 
	    return "application/x-pkcs7-mime; smime-type=compressed-data; name=\"smime.p7m\"";
    }

    public String generateContentType() {
	return generateContentType(true);
    }

    /**
     * contentType is not used; the output is only the CMS encoding of ed.
     */
    public void writeTo(OutputStream out, String contentType) throws IOException, MessagingException {
	ed.output(out);
    }

}
