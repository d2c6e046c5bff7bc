/*
 * Prepares MIME parts for signing and checks signer addresses. canonicalize rewrites text line
 * endings to CRLF, recursing through multipart children and message content. toBytes then resets
 * headers through BodyPartUpdater and serializes the part. That order matters because
 * canonicalizing with setContent changes the content headers. checkEmailAddress matches a
 * certificate's subject email against mail addresses.
 */
package com.ixvetro.smime;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.utils.UnsyncByteArrayOutputStream;

import java.io.File;

import javax.activation.FileDataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimePart;

/**
 * Utility methods for handling MIME entities.
 */

public class SmimeUtils {
	
	/**
	 * All the work happens in the BodyPartUpdater constructor; the instance itself is discarded.
	 */
	public static void updateHeaders(MimeBodyPart part) throws MessagingException {
		new BodyPartUpdater(part);
	}
	
		public static byte[] toBytes(MimeBodyPart part)
		throws MessagingException, java.io.IOException {
			canonicalize(part);
			// canonicalizing resets the content headers; set them again before writing
			updateHeaders(part);
			UnsyncByteArrayOutputStream out =
			    new UnsyncByteArrayOutputStream();
			part.writeTo(out);
			return out.toByteArray();
		}
	
	
	
	/**
	 * The same steps as the other toBytes, except sizeEstimate is passed to the output buffer's
	 * constructor.
	 */
	public static byte[] toBytes(MimeBodyPart part, int sizeEstimate)
	throws MessagingException, java.io.IOException {
		canonicalize(part);
		updateHeaders(part);
		UnsyncByteArrayOutputStream out =
		    new UnsyncByteArrayOutputStream(sizeEstimate);
		part.writeTo(out);
		return out.toByteArray();
	}
	
	
	
	/**
	 * A null contentType selects the MultipartFileDataSource constructor that takes no type.
	 */
	public static FileDataSource createFileDataSource(File file, String contentType) {
		if (contentType == null)
			return new MultipartFileDataSource(file);
		else
			return new MultipartFileDataSource(file, contentType);
	}
	
	
	public static FileDataSource createFileDataSource(String file, String contentType) {
		if (contentType == null)
			return new MultipartFileDataSource(file);
		else
			return new MultipartFileDataSource(file, contentType);
	}
	
	
/**
 * Types are matched by lowercased prefix; a part with no content type, or with a type other than
 * text, multipart or message, is left unchanged.
 */
public static void canonicalize(MimePart part) 
throws MessagingException
{
	String ct = part.getContentType();

	if (ct == null)
		return;

	ct = ct.toLowerCase();

	try {
		if (ct.startsWith("text/"))
		{
			// The content type is reset to the lowercased string, so parameters such as charset
			// come back lowercased too.
			part.setContent(
				canonicalizeText((String) part.getContent()),
				ct );
		} else if (ct.startsWith("multipart/")) {

			MimeMultipart mp = (MimeMultipart) part.getContent();

			int count = mp.getCount();

			for (int index = 0; index < count; index++)
			{
				BodyPart bp = mp.getBodyPart(index);
				if (bp instanceof MimePart) {
					canonicalize((MimePart) bp);
				}
			}
		}
		else if (ct.startsWith("message/"))
		{	
			Object content = part.getContent();
			if (content instanceof MimePart)
				canonicalize((MimePart) content);
		}

	} catch (java.io.IOException e) {
		// IOException from reading content is rethrown as MessagingException, carrying only its
		// text.
		throw new MessagingException(e.toString());
	}
}	

/**
 * Example: "a\r\nb\nc\rd" becomes "a\r\nb\r\nc\r\nd"; the LF after the first CR is dropped, while
 * the lone LF and the lone CR each become CRLF.
 */
private static String  canonicalizeText ( String s) {
		
		// replace naked LFs and naked CRs with CRLF; an LF right after a CR is dropped
		
		int cr=0, fresh=0;
		StringBuffer sb = new StringBuffer();
		
		for (int index = 0 ; index < s.length() ; index++) {
			char c = s.charAt(index);
			if ( c == '\r' ) {
				sb.append("\r\n");
				cr = 1;
				fresh = 1;
			} else if ( c == '\n' ) {
				if (cr==1)
					cr=0;
				else
					sb.append("\r\n");
			} else
				sb.append(c);
				
			// the CR flag survives only until the next character
			if (cr==1) {
				// fresh keeps cr set through the CR's own pass, so the flag only reaches the next
				// character.
				if (fresh==1)
					fresh=0;
				else
					cr=0;
			}
		}

		return sb.toString();
			
}

/**
 * An empty address array finds no match, so it throws; an InternetAddress is compared by its bare
 * address, any other Address by its toString().
 */
static void checkEmailAddress(X509 signer, Address[] mailAddresses) throws AuthenticationException {
	String mailAddress = signer.getSubject().getEmail();

		if (mailAddress == null)
			throw new AuthenticationException("Certificate does not contain an email address.");

		boolean pass = false;

		for (int i=0; i<mailAddresses.length; i++) {
			String m;
			if (mailAddresses[i] instanceof javax.mail.internet.InternetAddress)
				m = ((javax.mail.internet.InternetAddress) mailAddresses[i]).getAddress();
			else
				m = mailAddresses[i].toString();

			// The comparison ignores case, so "A@x" matches "a@x".
			if ( mailAddress.equalsIgnoreCase(m) )
					pass = true;

		}
		if (pass == false)
			throw new AuthenticationException("E-mail address on certificate is not correct");
}

}
