// Stands in for the SEQUENCE type of the third-party crypto toolkit (com.ixvetro.ASN1): elements written in order.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DERSequence;

public class ASN1Sequence implements ASN1Object {

    private final Vector elements = new Vector();

    public void addElement(ASN1Object element) {
        elements.addElement(element);
    }

    private byte[] encode() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (int i = 0; i < elements.size(); i++)
            v.add(ASN1Utils.toPrimitive((ASN1Object) elements.elementAt(i)));
        try {
            return new DERSequence(v).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void output(OutputStream out) throws IOException {
        out.write(encode());
    }

    public int length() {
        return encode().length;
    }
}
