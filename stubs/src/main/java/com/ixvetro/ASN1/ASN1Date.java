// Stands in for the date type of the third-party crypto toolkit (com.ixvetro.ASN1): UTCTime up to 2049, GeneralizedTime after (as CMS signing time wants).
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.Time;

public class ASN1Date implements ASN1Object {

    private final byte[] der;

    public ASN1Date(Date date) {
        try {
            der = new Time(date).toASN1Primitive().getEncoded(ASN1Encoding.DER);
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
