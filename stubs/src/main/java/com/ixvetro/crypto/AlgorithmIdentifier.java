// Stands in for the AlgorithmIdentifier of the third-party crypto toolkit (com.ixvetro.crypto): an algorithm OID with optional parameters.
package com.ixvetro.crypto;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encoding;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;

public class AlgorithmIdentifier implements ASN1Object {

    private final org.bouncycastle.asn1.x509.AlgorithmIdentifier algId;

    public AlgorithmIdentifier(ASN1ObjectID oid) {
        this.algId = new org.bouncycastle.asn1.x509.AlgorithmIdentifier(oid.getIdentifier());
    }

    public AlgorithmIdentifier(org.bouncycastle.asn1.x509.AlgorithmIdentifier algId) {
        this.algId = algId;
    }

    public ASN1ObjectID getOID() {
        return new ASN1ObjectID(algId.getAlgorithm());
    }

    public void output(OutputStream out) throws IOException {
        out.write(algId.getEncoded(ASN1Encoding.DER));
    }

    public int length() {
        try {
            return algId.getEncoded(ASN1Encoding.DER).length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Two identifiers are equal when they name the same algorithm. */
    public boolean equals(Object o) {
        return o instanceof AlgorithmIdentifier
            && ((AlgorithmIdentifier) o).algId.getAlgorithm().equals(algId.getAlgorithm());
    }

    public int hashCode() {
        return algId.getAlgorithm().hashCode();
    }

    public String toString() {
        return algId.getAlgorithm().getId();
    }
}
