package com.ixvetro.smime;

import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.cms.UnknownSignerException;
import com.ixvetro.crypto.AuthenticationException;
import com.ixvetro.smime.ess.ESSSecurityLabel;
import com.ixvetro.smime.ess.EquivalentLabels;
import com.ixvetro.smime.ess.MLExpansionHistory;
import com.ixvetro.smime.ess.ReceiptRequest;
import com.ixvetro.smime.ess.SigningCertificate;
import com.ixvetro.utils.InvalidInputException;

import java.util.Enumeration;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * Read and verify operations shared by signed S/MIME objects. Signer lookups use the signer's X509
 * certificate.
 */
public interface SmimeSignedObject extends SmimeObject {

	/**
	 * Enumerates the signer infos of the signed data.
	 */
	Enumeration signers();

	Vector getCertificates();
	Vector getCRLs();

	/**
	 * Returns the signed MIME content, or null when no content is attached.
	 */
	MimeBodyPart getEnclosedBodyPart() 
	throws InvalidInputException, MessagingException;

	/**
	 * Checks only the given signer's signature, not certificate trust.
	 */
	void verifySignature(X509 signer) throws AuthenticationException, UnknownSignerException;

	/**
	 * First requires one of mailAddresses to match the e-mail address in the signer's certificate,
	 * then verifies the signature.
	 */
	void verifySignature(X509 signer, Address[] mailAddresses) throws AuthenticationException, UnknownSignerException;

	/**
	 * Verifies the signature against a certificate trust policy.
	 * 
	 * @throws AuthenticationException if verification fails
	 */
	
	void verify(CertificateTrustPolicy ctp)
		throws AuthenticationException;

	/**
	 * Verifies the signature against a certificate trust policy and
	 * the given mail addresses.
	 * 
	 * @throws AuthenticationException if verification fails
	 */
	
	void verify(CertificateTrustPolicy ctp, Address[] mailAddresses)
		throws AuthenticationException;

	/**
	 * Get the ESSSecurityLabel given by a specific signer.
	 * 
	 * All security labels given by the signers must be identical;
	 * otherwise an AuthenticationException is thrown.
	 * 
	 * @throws UnknownSignerException if signer did not sign the
	 * document, or no security label was found.
	 * @throws AuthenticationException if the signature cannot be verified
	 * or the labels differ
	 * 
	 * @see com.ixvetro.smime.ess.ESSSecurityLabel ESSSecurityLabel
	 */
	
	ESSSecurityLabel getESSSecurityLabel(X509 signer)
		throws AuthenticationException, UnknownSignerException;
	
	
	/**
	 * Get the EquivalentLabels given by a specific signer.
	 * 
	 * All equivalent labels given by the signers must be identical;
	 * otherwise an AuthenticationException is thrown.
	 * 
	 * @throws UnknownSignerException if signer did not sign the
	 * document, or no equivalent labels were found.
	 * @throws AuthenticationException if the signature cannot be verified
	 * or the labels differ
	 * 
	 * @see com.ixvetro.smime.ess.EquivalentLabels
	 */

	EquivalentLabels getEquivalentLabels(X509 signer)
		throws AuthenticationException, UnknownSignerException;
	
	
	/**
	 * Get a SigningCertificate signed by a specific signer.
	 * 
	 * @throws UnknownSignerException if no SigningCertificate was found,
	 * or could not be matched to a signature from a signer it was supposed
	 * to be signed by.
	 * @throws AuthenticationException if the signature cannot be verified
	 * @see com.ixvetro.smime.ess.SigningCertificate SigningCertificate
	 */

	SigningCertificate getSigningCertificate(X509 signer)
		throws AuthenticationException, UnknownSignerException;
	
	
	/**
	 * Get the MLExpansionHistory given by a specific signer.
	 * 
	 * All expansion histories given by the signers must be identical;
	 * otherwise an AuthenticationException is thrown.
	 * 
	 * @throws UnknownSignerException if signer did not sign the
	 * document, or no expansion history was found.
	 * @throws AuthenticationException if the signature cannot be verified
	 * or the histories differ
	 * 
	 * @see com.ixvetro.smime.ess.MLExpansionHistory MLExpansionHistory
	 */

	MLExpansionHistory getMLExpansionHistory(X509 signer)
		throws AuthenticationException, UnknownSignerException;
	
	
	/**
	 * Get the ReceiptRequest given by a specific signer.
	 * 
	 * All receipt requests given by the signers must be identical;
	 * otherwise an AuthenticationException is thrown.
	 * 
	 * @throws UnknownSignerException if signer did not sign the
	 * document, or no receipt request was found.
	 * @throws AuthenticationException if the signature cannot be verified
	 * or the requests differ
	 * 
	 * @see com.ixvetro.smime.ess.ReceiptRequest ReceiptRequest
	 */

	ReceiptRequest getReceiptRequest(X509 signer)
		throws AuthenticationException, UnknownSignerException;


}
