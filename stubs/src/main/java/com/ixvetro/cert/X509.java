// Stands in for the X.509 certificate of the third-party crypto toolkit (com.ixvetro.cert): holds a JCA certificate.
package com.ixvetro.cert;

import java.security.cert.X509Certificate;

import com.ixvetro.crypto.PublicKey;

public class X509 {

    private final X509Certificate certificate;

    public X509(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public DistinguishedName getSubject() {
        return new DistinguishedName(certificate.getSubjectX500Principal());
    }

    public PublicKey getPublicKey() {
        return new PublicKey(certificate.getPublicKey());
    }

    public IssuerAndSerialNo getIssuerAndSerialNo() {
        return new IssuerAndSerialNo(certificate.getIssuerX500Principal(), certificate.getSerialNumber());
    }

    public boolean equals(Object o) {
        return o instanceof X509 && ((X509) o).certificate.equals(certificate);
    }

    public int hashCode() {
        return certificate.hashCode();
    }

    public String toString() {
        return certificate.getSubjectX500Principal().getName();
    }
}
