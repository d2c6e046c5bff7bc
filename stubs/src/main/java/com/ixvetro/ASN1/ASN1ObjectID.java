// Stands in for the OBJECT IDENTIFIER type of the third-party crypto toolkit (com.ixvetro.ASN1), over BouncyCastle's.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

public class ASN1ObjectID implements ASN1Object {

    private final ASN1ObjectIdentifier oid;

    /** From dotted form, e.g. "1.2.840.113549.1". */
    public ASN1ObjectID(String dotted) {
        this.oid = new ASN1ObjectIdentifier(dotted);
    }

    /** The given arc followed by further numbers. */
    public ASN1ObjectID(ASN1ObjectID base, int... arcs) {
        StringBuilder s = new StringBuilder(base.oid.getId());
        for (int arc : arcs)
            s.append('.').append(arc);
        this.oid = new ASN1ObjectIdentifier(s.toString());
    }

    /** Reads a DER encoded OBJECT IDENTIFIER from the stream. */
    public ASN1ObjectID(InputStream in) throws IOException {
        try {
            this.oid = ASN1ObjectIdentifier.getInstance(ASN1Primitive.fromByteArray(ASN1Utils.readDER(in)));
        } catch (IllegalArgumentException e) {
            throw new IOException("OBJECT IDENTIFIER expected: " + e.getMessage());
        }
    }

    public ASN1ObjectID(ASN1ObjectIdentifier oid) {
        this.oid = oid;
    }

    public ASN1ObjectIdentifier getIdentifier() {
        return oid;
    }

    public void output(OutputStream out) throws IOException {
        out.write(oid.getEncoded(ASN1Encoding.DER));
    }

    public int length() {
        try {
            return oid.getEncoded(ASN1Encoding.DER).length;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean equals(Object o) {
        return o instanceof ASN1ObjectID && ((ASN1ObjectID) o).oid.equals(oid);
    }

    public int hashCode() {
        return oid.hashCode();
    }

    public String toString() {
        return oid.getId();
    }
}
