// Stands in for the certificate verifier interface of the third-party crypto toolkit (com.ixvetro.cert).
package com.ixvetro.cert;

import com.ixvetro.crypto.AuthenticationException;

public interface CertificateVerifier {

    /** The trusted certificate with this issuer and serial number, or an AuthenticationException. */
    X509 getValidCertificate(IssuerAndSerialNo issuerSerialNo) throws AuthenticationException;
}
