/*
 * Lets the JavaBeans Activation Framework turn S/MIME MIME parts into objects and back. getContent
 * chooses the result from the MIME type and, for pkcs7-mime, from the CMS content type actually
 * parsed. writeTo serializes S/MIME objects and certificate requests. No transfer flavors are
 * offered, so content reaches callers only through getContent.
 */
package com.ixvetro.smime;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.cms.CMSCompressedDataContentInfo;
import com.ixvetro.cert.cms.CMSContentInfo;
import com.ixvetro.cert.cms.CMSEnvelopedDataContentInfo;
import com.ixvetro.cert.cms.CMSSignedDataContentInfo;
import com.ixvetro.utils.InvalidInputException;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataContentHandler;
import javax.activation.DataSource;
import javax.activation.MimeType;
import javax.mail.MessagingException;

/**
 * <p>
 * Data content handler for com.ixvetro.smime.
 */
public class SmimeDataContentHandler implements DataContentHandler {

    public DataFlavor[] getTransferDataFlavors() {
	return new DataFlavor[0];
    }

    public Object getTransferData(DataFlavor df, DataSource ds) throws UnsupportedFlavorException {
	throw new UnsupportedFlavorException(df);
    }

    public Object getContent(DataSource ds) throws IOException {
	try {
	    MimeType contentType = new MimeType(ds.getContentType());
	    // Both the standard and the x- prefixed type names are accepted for each format.
	    if (contentType.match("application/pkcs7-mime") ||
		contentType.match("application/x-pkcs7-mime")) {

		// The smime-type parameter only separates signed receipts from other signed data.
		// Enveloped and compressed results depend solely on the parsed CMS type.
		String smimeType = contentType.getParameter("smime-type");

		CMSContentInfo ci;
		InputStream in = ds.getInputStream();
		// The stream is closed in finally even when parsing fails. The returned objects are built
		// from the already parsed structure.
		try {
		    ci = CMSContentInfo.inputInstance(in);
		} finally {
		    in.close();
		}
		
		if (ci instanceof CMSSignedDataContentInfo) {
		    if (smimeType != null && smimeType.equals("signed-receipt")) 
			return new SmimeSignedReceipt((CMSSignedDataContentInfo) ci);
		    else
			return new SmimeSigned((CMSSignedDataContentInfo) ci);
		} else if (ci instanceof CMSEnvelopedDataContentInfo) {
		    return new SmimeEnveloped((CMSEnvelopedDataContentInfo) ci);
		} else if (ci instanceof CMSCompressedDataContentInfo) {
		    return new SmimeCompressed((CMSCompressedDataContentInfo) ci);
		} else {
		    throw new InvalidInputException("Illegal CMS content type in S/MIME.");
		} 

	    } else if (contentType.match("application/pkcs7-signature") ||
		       contentType.match("application/x-pkcs7-signature")) {
		// content-type: application/pkcs7-signature; name="smime.p7s";
		// content-disposition: attachment; filename="smime.p7s"
		InputStream in = ds.getInputStream();
		try {
		    return new SmimeSigned(new CMSSignedDataContentInfo(in));
		} finally {
		    in.close();
		}

	    } else if (contentType.match("application/pkcs10") ||
		       contentType.match("application/x-pkcs10")) {
		InputStream in = ds.getInputStream();
		try {
		    return new CertificateRequest(in);
		} finally {
		    in.close();
		}
	    } else if (contentType.match("multipart/signed")) {
		// Unlike the other branches, the data source itself is handed over without opening a
		// stream here.
		return new SmimeMultipartSigned(ds);
	    } else {
		throw new InvalidInputException("Unrecognized MIME content type (" + contentType +").");
	    }

	} catch (javax.activation.MimeTypeParseException e) { 
	    // MIME type parse failures and MessagingException are both rethrown as
	    // InvalidInputException.
	    throw new InvalidInputException(e);
	} catch (MessagingException e) {
	    throw new InvalidInputException(e);
	}

    }

    public void writeTo(Object obj, String mimeType,
			OutputStream outStr) throws IOException {
	if (obj instanceof SmimeObject) {
	    try {
		((SmimeObject) obj).writeTo(outStr, mimeType);
	    } catch (MessagingException e) {
		// Only the text of the MessagingException is kept in the IOException.
		throw new IOException(e.toString());
	    }
	} else if (obj instanceof CertificateRequest) {
	    ((CertificateRequest) obj).output(outStr);
	} else {
	    throw new IOException("Object not supported by data content handler.");
	}
    }

}
