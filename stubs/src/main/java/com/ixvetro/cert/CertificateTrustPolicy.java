// Stands in for the certificate trust policy interface of the third-party crypto toolkit (com.ixvetro.cert).
package com.ixvetro.cert;

import java.util.Vector;

public interface CertificateTrustPolicy {

    /** A verifier for the certificates (X509) and CRLs (CRL) that came with a message. */
    CertificateVerifier makeCertificateVerifier(Vector certs, Vector crls);
}
