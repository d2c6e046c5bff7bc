// Stands in for the issuer-and-serial-number of the third-party crypto toolkit (com.ixvetro.cert): names one certificate.
package com.ixvetro.cert;

import java.math.BigInteger;

import javax.security.auth.x500.X500Principal;

public class IssuerAndSerialNo {

    private final X500Principal issuer;
    private final BigInteger serialNumber;

    public IssuerAndSerialNo(X500Principal issuer, BigInteger serialNumber) {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
    }

    /** True when the certificate has this issuer and serial number. */
    public boolean matches(X509 cert) {
        return equals(cert.getIssuerAndSerialNo());
    }

    public boolean equals(Object o) {
        return o instanceof IssuerAndSerialNo
            && ((IssuerAndSerialNo) o).issuer.equals(issuer)
            && ((IssuerAndSerialNo) o).serialNumber.equals(serialNumber);
    }

    public int hashCode() {
        return issuer.hashCode() ^ serialNumber.hashCode();
    }

    public String toString() {
        return issuer.getName() + " #" + serialNumber;
    }
}
