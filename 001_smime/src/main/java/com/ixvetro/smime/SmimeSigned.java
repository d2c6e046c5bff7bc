package com.ixvetro.smime;

import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.cms.CMS;
import com.ixvetro.cert.cms.CMSContentInfo;
import com.ixvetro.cert.cms.CMSDataContentInfo;
import com.ixvetro.cert.cms.CMSSignedDataContentInfo;
import com.ixvetro.cert.cms.CMSSignerInfo;
import com.ixvetro.cert.cms.ESSReceipt;
import com.ixvetro.cert.cms.UnknownSignerException;
import com.ixvetro.crypto.AlgorithmIdentifier;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.crypto.InvalidKeyException;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.Signature;
import com.ixvetro.crypto.SignatureException;
import com.ixvetro.smime.ess.ESSSecurityLabel;
import com.ixvetro.smime.ess.EquivalentLabels;
import com.ixvetro.smime.ess.MLExpansionHistory;
import com.ixvetro.smime.ess.ReceiptRequest;
import com.ixvetro.smime.ess.SigningCertificate;
import com.ixvetro.utils.InvalidInputException;
import com.ixvetro.utils.UnsyncByteArrayInputStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * Wraps one CMSSignedDataContentInfo. Every signing, verification and attribute lookup is
 * delegated to it.
 */
public class SmimeSigned implements SmimeSignedObject {

	private CMSSignedDataContentInfo sd;
	
		
	/**
	 * Wrap an existing SignedData Content Info.
	 */
	SmimeSigned(CMSSignedDataContentInfo sd) {
		// Stores the given instance as is, without copying it or creating a fresh one.
		this.sd = sd;
	}
	
	
	
	/**
	 * Create an empty SignedData Content Info.
	 */

	public SmimeSigned( ) {
		sd = new CMSSignedDataContentInfo(
			new CMSDataContentInfo()
			);
	}
	
	
	
	/**
	 * Create a SignedData Content Info with the MIME body part
	 * as the inner contents.
	 * 
	 * The body part is canonicalized before it is stored.
	 * 
	 * This constructor is equivalent to
	 * <code>SmimeSigned(bp, false)</code>
	 */

	public SmimeSigned(MimeBodyPart bp) throws javax.mail.MessagingException, java.io.IOException {
		this(bp, false);
	}
	
	
	
	/**
	 * <p>Create a SignedData Content Info with the MIME body part
	 * as the inner contents.</p>
	 * 
	 * <p>The headers of the body part are updated and the part is
	 * canonicalized before it is stored. The flag is currently not
	 * used.</p>
	 */
	
	public SmimeSigned(MimeBodyPart bp, boolean noBody) throws javax.mail.MessagingException, java.io.IOException {
		
		// A null body part gives the same empty SignedData as the no-argument constructor, not an
		// error.
		if (bp == null){
			sd = new CMSSignedDataContentInfo(
				new CMSDataContentInfo()
				);
			return;
		}
		// The updater is built only for its effect on the part's headers. It must run before
		// serialization so the updated headers are part of the stored content.
		new BodyPartUpdater(bp);
		// toBytes canonicalizes the part in place, so the caller's part is changed too.
		byte[] bytes = SmimeUtils.toBytes(bp);
		// A part that serializes to zero bytes is rejected, so stored content is never empty.
		if (bytes == null || bytes.length < 1)
			throw new InvalidInputException( "Message content is empty" );

		sd = new CMSSignedDataContentInfo(
				new CMSDataContentInfo(bytes)
				);
	}
	
	
	/**
	 * <p>Read a SignedData Content Info from the stream
	 * (eg FileInputStream)</p>
	 */

	public SmimeSigned(InputStream in) throws java.io.IOException{
			// The stream is parsed by CMSSignedDataContentInfo itself, and IOException passes
			// through unchanged.
			this(new CMSSignedDataContentInfo(in));
	}
	

	public void addCertificate(X509 cert) {
		sd.addCertificate(cert);
	}
	
	
	/**
	 * <p>Add Certificate Revocation list to enclosed SignedData</p>
	 */
	
	public void addCRL(CRL crl) {
		sd.addCRL(crl);
	}

	
	
	/**
	 * <p>Add signature to enclosed SignedData.</p>
	 * 
	 * <p>The digest encryption algorithm is derived from the signing key.</p>
	 */

	public void addSignature(PrivateKey signingKey, X509 cert, AlgorithmIdentifier digestEncAlg) throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {
		addSignature(signingKey, cert, digestEncAlg, (AttributeSet) null);
	}	
	
	
	/**
	 * <p>Add signature to enclosed SignedData.</p>
	 * 
	 * <p>Parameter timestamp is encoded into the signature as the signing time.</p>
	 */

	public void addSignature(
			PrivateKey signingKey, X509 cert, AlgorithmIdentifier digestAlg, java.util.Date timestamp)  throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {
		addSignature(signingKey, cert, digestAlg, timestamp, null);	
	}
	
	
	/**
	 * <p>Add signature to enclosed SignedData.</p>
	 * 
	 * <p>Attribute smimeCapabilities is encoded
	 * into the signature.</p>
	 */

	public void addSignature(PrivateKey signingKey, X509 cert, AlgorithmIdentifier digestEncAlg, SmimeCapabilities caps) throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {
		addSignature(signingKey, cert, digestEncAlg, null, caps);
	}
	

	/**
	 * <p>Add signature to enclosed SignedData.</p>
	 * 
	 * If timestamp is given, it is encoded into the signature.
	 * If caps is given, it is encoded into the signature.
	 */

	public void addSignature(
			PrivateKey signingKey, 
			X509 cert, 
			AlgorithmIdentifier digestEncAlg, 
			java.util.Date timestamp,
			SmimeCapabilities caps) throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {

		AttributeSet attributes = null;
					
		// An AttributeSet is built only when there is at least one attribute. Otherwise null is
		// passed on, not an empty set.
		if ( (timestamp != null) || (caps != null) ) 
		{
			attributes = new AttributeSet();
			
			if ( timestamp != null )
				attributes.addAttribute( CMS.id_signingTime,
						new com.ixvetro.ASN1.ASN1Date(timestamp) );
				 
			if ( caps != null )
				attributes.addAttribute( Smime.smimeCapabilities, caps );
				 
		}	
	
		addSignature(signingKey, cert, digestEncAlg, attributes);
	}


	/**
	 * Add signature to enclosed SignedData, with attributes specified in
	 * parameter.
	 */

	public void addSignature(
			PrivateKey signingKey, 
			X509 cert,
			AlgorithmIdentifier digestEncAlg,
			AttributeSet attributes
	) throws InvalidKeyException, SignatureException, AlgorithmIdentifierException {
		
		AlgorithmIdentifier digestAlg = null;
		
		// The digest-encryption algorithm ID comes from the Signature for the signing key, so it
		// follows the key type. The digestEncAlg argument goes to sd as a separate parameter.
		Signature s = Signature.getInstance(signingKey);
		
		AlgorithmIdentifier enc = s.getDigestEncryptionAlgID();
		
		sd.addSignature(attributes, signingKey, cert, digestEncAlg, enc, null);
	}
	

	CMSSignedDataContentInfo getSD() {
		return sd;
	}

	CMSContentInfo getCMSContentObject() {
		return sd.getEnclosed();
	}
	
	
	/**
	 * <p>Get a Signed Receipt enclosed in this object.</p>
	 * 
	 * @return Signed Receipt, or null if no signed receipt is enclosed.
	 */
	
	public ESSReceipt getReceipt() {		
		// The cast is done only after the content type is confirmed as id_ct_receipt. Any other
		// content returns null.
		if (isSignedReceipt())
			return (ESSReceipt) sd.getEnclosed();
 		else
			return null;
	}




	public MimeBodyPart getEnclosedBodyPart()
	throws InvalidInputException, MessagingException
	{
	
		CMSDataContentInfo dci;
		try {
			// Content other than plain data, such as a receipt, cannot give a body part. The cast
			// failure is reported as InvalidInputException.
			dci = (CMSDataContentInfo) sd.getEnclosed();
		} catch (ClassCastException e) {
			throw new InvalidInputException( "Content-type 'data' expected" );
		}
		
		// A degenerate data content has no body, so the method returns null instead of an empty
		// part.
		if ( dci.isDegenerate() )
			return null; // no valid bodypart attached
			
		// The stored bytes are a complete serialized MIME part, headers included, as written by
		// the constructor.
		return new MimeBodyPart( new UnsyncByteArrayInputStream( dci.getData() ) );
	}	
	

	public boolean isSignedReceipt() {
		if  (sd.getEnclosedContentType().equals( CMS.id_ct_receipt ))
			return true;
		else
			return false;
	}
	
	
	public Vector getCertificates() {
			return  sd.getCertificates();
	}

	public Vector getCRLs() {
			return  sd.getCRLs();
	}	

	public java.util.Enumeration signers() {
			return sd.signers();
	}


	// -----------------------------------------------------
	// Certificate and signature verification.

		
	/**
	 * <p>Verify the signature made by the given signer.</p>
	 */

	public void verifySignature(X509 signer) 
	throws AuthenticationException, UnknownSignerException  {
		// Algorithm problems are reported as AuthenticationException, so callers handle a single
		// failure type.
		try {
			sd.verifySignature(signer);
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		}
	}

	public void verifySignature(X509 signer, Address[] mailAddresses) 
		throws AuthenticationException, UnknownSignerException  {

			// A null array is rejected here. An empty array gets to checkEmailAddress and fails
			// there because nothing can match.
			if (mailAddresses == null)
				throw new AuthenticationException( "No 'sender' or 'from' addresses found.");

			// An address mismatch is reported before the signature is checked.
			SmimeUtils.checkEmailAddress(signer, mailAddresses);

			try {
				sd.verifySignature(signer);
			} catch (AlgorithmIdentifierException e) {
				throw new AuthenticationException(e.toString());
			}
	}
	
	
	/**
	 * 
	 * @param ctp Certificate Trust Policy used to determine if the signer can be trusted.
	 * @throws AuthenticationException if verification fails.
	 */
	
	public void verify(CertificateTrustPolicy ctp)
		throws AuthenticationException {
			sd.verify(ctp);
	}
	
	
	/**
	 * <p>Verify the signature, and that the signer is trusted
	 * by the given policy.</p>
	 * 
	 * @param ctp Certificate Trust Policy used to determine if the signer can be trusted.
	 * @param mailAddresses Check that this address is bound to the public key.
	 * @throws AuthenticationException if verification fails.
	 */	
	
	public void verify(CertificateTrustPolicy ctp, Address[] mailAddresses)
		throws AuthenticationException {
			// MailTrustPolicy wraps ctp so that trust also depends on the signer's address being
			// among mailAddresses.
			sd.verify(
				new
				MailTrustPolicy(ctp, mailAddresses) 
			);
	}
	

	/**
	 * The requested signer must be present and carry a label, or UnknownSignerException is thrown.
	 * Its signature is verified, but the other signers' signatures are not.
	 */
	public ESSSecurityLabel getESSSecurityLabel(X509 signer)
		throws AuthenticationException, UnknownSignerException {
	
		ESSSecurityLabel FirstVerifiedLabel = null;
				
		try {
			CMSSignerInfo si = sd.getSignerInfo(signer);
			sd.verifySignature(signer);
			FirstVerifiedLabel = new ESSSecurityLabel(si);
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		} catch (InvalidInputException e) {
			throw new UnknownSignerException("Could not find ESSSecurityLabel with Verifiable Signature");
		}
		
		// all signers carrying a label must carry the same one
		{
			ESSSecurityLabel l = null;		
			// Every signer, the requested one included, is compared. Signers without a label are
			// skipped, and any different label throws AuthenticationException.
			Enumeration signerInfos = sd.signers();
			while (signerInfos.hasMoreElements()) {
				CMSSignerInfo si = (CMSSignerInfo) signerInfos.nextElement();
				try {
					l = new ESSSecurityLabel(si);
					if ( !FirstVerifiedLabel.equals(l) )
						throw new AuthenticationException("ESSSecurityLabel's MUST be identical");
				} catch (InvalidInputException e) {
					// skipped
				}
			}
		}
		return FirstVerifiedLabel;
	}
	
	
	
	/**
	 * The signature is verified before the signer info is looked up. A missing signer or missing
	 * attribute gives UnknownSignerException.
	 */
	public EquivalentLabels getEquivalentLabels(X509 signer) 
		throws AuthenticationException, UnknownSignerException {
		EquivalentLabels firstVerifiedLabels = null;
		try {
			sd.verifySignature(signer);
			CMSSignerInfo si = sd.getSignerInfo(signer);		
			firstVerifiedLabels = new EquivalentLabels(si);
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		} catch (InvalidInputException e) {
			throw new UnknownSignerException(
					"Could not find EquivalentLabels with Verifiable Signature" + e.toString() );
		}		

		// all signers carrying labels must carry the same ones
		{
			EquivalentLabels l = null;
			// Signers without EquivalentLabels are skipped. Any set that differs from the
			// requested signer's throws.
			Enumeration signerInfos = sd.signers();
			while (signerInfos.hasMoreElements()) {
				CMSSignerInfo si = (CMSSignerInfo) signerInfos.nextElement();
				try {
					l = new EquivalentLabels(si);
					if ( !firstVerifiedLabels.equals(l) )
						throw new AuthenticationException( 
							"EquivalentLabels MUST be identical");
				} catch (InvalidInputException e) {
					// skipped
				}
			}
		}
		return firstVerifiedLabels;
	}
	
	
	
	/**
	 * Unlike the other attribute getters, this one does not compare the other signers.
	 */
	public SigningCertificate getSigningCertificate(X509 signer) 
		throws AuthenticationException, UnknownSignerException {
		try {
			sd.verifySignature(signer);
			CMSSignerInfo si = sd.getSignerInfo(signer);

			return (new SigningCertificate( si ));
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		} catch (InvalidInputException e) {
			throw new UnknownSignerException(
					"Could not find SigningCertificate with Verifiable Signature " 
					+ e.toString() );
		}		
	}
	
	
	
	public MLExpansionHistory getMLExpansionHistory(X509 signer)
		throws AuthenticationException, UnknownSignerException {

		MLExpansionHistory firstVerifiedLabels = null;
		try {
			sd.verifySignature(signer);
			CMSSignerInfo si = sd.getSignerInfo(signer);		
			firstVerifiedLabels = new MLExpansionHistory(si);
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		} catch (InvalidInputException e) {
			throw new UnknownSignerException(
					"Could not find MLExpansionHistory with Verifiable Signature" + e.toString() );
		}		

		// all signers carrying a history must carry the same one
		{
			MLExpansionHistory l = null;
			// Signers without a history are skipped. Any history that differs from the requested
			// signer's throws.
			Enumeration signerInfos = sd.signers();
			while (signerInfos.hasMoreElements()) {
				CMSSignerInfo si = (CMSSignerInfo) signerInfos.nextElement();
				try {
					l = new MLExpansionHistory(si);
					if ( !firstVerifiedLabels.equals(l) )
						throw new AuthenticationException("ESSSecurityLabel's MUST be identical");
				} catch (InvalidInputException e) {
					// skipped
				}
			}
		}
		return firstVerifiedLabels;		
	}
	
	
	
	public ReceiptRequest getReceiptRequest(X509 signer) 
		throws AuthenticationException, UnknownSignerException {
		ReceiptRequest firstVerifiedLabels = null;
		try {
			sd.verifySignature(signer);
			CMSSignerInfo si = sd.getSignerInfo(signer);		
			firstVerifiedLabels = new ReceiptRequest(si);
		} catch (AlgorithmIdentifierException e) {
			throw new AuthenticationException(e.toString());
		} catch (InvalidInputException e) {
			throw new UnknownSignerException(
					"Could not find ReceiptRequest with Verifiable Signature " + 
					e.toString() );
		}		
			
		// all signers carrying a request must carry the same one
		{
			ReceiptRequest l = null;
			// Signers without a request are skipped. Any request that differs from the requested
			// signer's throws.
			Enumeration signerInfos = sd.signers();
			while (signerInfos.hasMoreElements()) {
				CMSSignerInfo si = (CMSSignerInfo) signerInfos.nextElement();
				try {
					l = new ReceiptRequest(si);
					if ( !firstVerifiedLabels.equals(l) )
						throw new AuthenticationException("ReceiptRequest's MUST be identical");
				} catch (InvalidInputException e) {
					// skipped
				}
			}
		}
		return firstVerifiedLabels;
	}
	
	
	
	
	// ---------------Methods inherited from SmimeObject.

	public String generateContentType(boolean useStdMimeType) {

		String type;
		
		// Requires the enclosed content to be of type data.
		CMSDataContentInfo dci = (CMSDataContentInfo) sd.getEnclosed();
		
		// With data present, the message travels inside the signature (opaque). Without data, the
		// type depends on whether any signers exist. useStdMimeType chooses application/pkcs7-* or
		// application/x-pkcs7-*.
		if ( dci.getData() != null ) // contains message, and therefore opaque
			type = useStdMimeType ?
						"application/pkcs7-mime; smime-type=signed-data"
						: "application/x-pkcs7-mime; smime-type=signed-data";
		else {
			Enumeration signerInfos = sd.signers();

			if ( signerInfos != null && signerInfos.hasMoreElements() )
				// signature in separate part	
				type = useStdMimeType ?
					"application/pkcs7-signature" : "application/x-pkcs7-signature";	
			else
				// certificates only	
				return useStdMimeType ?
					"application/pkcs7-mime; smime-type=certs-only"
					: "application/x-pkcs7-mime; smime-type=certs-only";
		}
		
		return type;
		
	}


	public String generateContentType() {
		return generateContentType(true);
	}
	
	
	
	/**
	 * Writes the whole SignedData ContentInfo as a single unit.
	 */
	public void writeTo(OutputStream out, String sep)
	throws java.io.IOException, MessagingException {
		((CMSContentInfo) sd).output(out);
	}
	
}
