// Stands in for the distinguished name of the third-party crypto toolkit (com.ixvetro.cert): the subject of a certificate.
package com.ixvetro.cert;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class DistinguishedName {

    private final X500Name name;

    public DistinguishedName(X500Principal principal) {
        this.name = X500Name.getInstance(principal.getEncoded());
    }

    /** The e-mail address (PKCS#9 emailAddress) of the name, or null when it has none. */
    public String getEmail() {
        RDN[] rdns = name.getRDNs(BCStyle.EmailAddress);
        if (rdns.length == 0)
            return null;
        return ((ASN1String) rdns[0].getFirst().getValue()).getString();
    }

    public String toString() {
        return name.toString();
    }
}
