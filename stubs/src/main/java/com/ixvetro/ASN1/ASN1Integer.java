// Stands in for the INTEGER type of the third-party crypto toolkit (com.ixvetro.ASN1), over BouncyCastle's.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encoding;

public class ASN1Integer implements ASN1Object {

    private final byte[] der;

    public ASN1Integer(int value) {
        try {
            der = new org.bouncycastle.asn1.ASN1Integer(value).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void output(OutputStream out) throws IOException {
        out.write(der);
    }

    public int length() {
        return der.length;
    }
}
