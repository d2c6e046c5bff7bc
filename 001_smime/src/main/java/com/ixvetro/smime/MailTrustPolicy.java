package com.ixvetro.smime;

import com.ixvetro.cert.CertificateTrustPolicy;
import com.ixvetro.cert.CertificateVerifier;
import com.ixvetro.cert.IssuerAndSerialNo;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AuthenticationException;

import java.util.Vector;

import javax.mail.Address;
import javax.mail.internet.InternetAddress;

/**
 * <p>
 * Modify generic trust policy to take the 
 * address of the message sender into account.
 * E-mail addresses stored in certificates
 * must match the addresses of the message 
 * sender or an AuthenticationException is
 * thrown.
 */
public class MailTrustPolicy implements CertificateTrustPolicy {

    private CertificateTrustPolicy trustPolicy;
    private Address[] addresses;

    public MailTrustPolicy(CertificateTrustPolicy trustPolicy, 
			   Address[] addresses) {
	this.trustPolicy = trustPolicy;
	this.addresses = addresses;
    }

    public CertificateVerifier makeCertificateVerifier(Vector certs,
					    Vector crls) {
	// Each verifier wraps the generic one, so the generic check runs first and the address check
	// runs only after it.
	return new MailCertificateVerifier(
                        trustPolicy.makeCertificateVerifier(certs, crls),
		        addresses);
    }

    private static class MailCertificateVerifier 
        implements CertificateVerifier {

	CertificateVerifier verifier;
	Address[] addresses;

	MailCertificateVerifier(CertificateVerifier verifier, 
				Address[] addresses) {
	    this.verifier = verifier;
	    this.addresses = addresses;
	} 

	public X509 getValidCertificate(IssuerAndSerialNo issuerSerialNo) 
	    throws AuthenticationException {
	    // With no sender addresses every lookup fails, before the wrapped verifier is even asked.
	    if (addresses == null) 
		throw new AuthenticationException("No 'sender' or 'from' addresses found.");

	    X509 cert;
	    cert = verifier.getValidCertificate(issuerSerialNo);
	    // A null certificate from the wrapped verifier is returned unchecked; only a found
	    // certificate must match an address.
	    if (cert != null) {
		String name = cert.getSubject().getEmail();
		if (name == null) 
		    throw new AuthenticationException("Certificate does not contain email address");

		boolean foundMatch = false;
		for (int i=0; i< addresses.length; i++) {
		    // Comparison ignores case and uses the bare address of each InternetAddress, so a display
		    // name around the sender address does not prevent a match.
		    String addr = (addresses[i] instanceof InternetAddress)
			? ((InternetAddress) addresses[i]).getAddress() : addresses[i].toString();
		    if (name.equalsIgnoreCase(addr)) {
			foundMatch = true;
			break;
		    }	
		}
		if (!foundMatch) throw new AuthenticationException("E-mail address on certificate is not correct");
	    }
	    return cert;
	}
    }
}
