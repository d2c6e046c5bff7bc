// Stands in for the certificate revocation list of the third-party crypto toolkit (com.ixvetro.cert): holds a JCA CRL.
package com.ixvetro.cert;

import java.security.cert.X509CRL;

public class CRL {

    private final X509CRL crl;

    public CRL(X509CRL crl) {
        this.crl = crl;
    }

    public X509CRL getCRL() {
        return crl;
    }
}
