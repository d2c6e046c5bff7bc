// Stands in for the SEQUENCE reader of the third-party crypto toolkit (com.ixvetro.ASN1).
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.InputStream;

public class ASN1SequenceInputStream extends ASN1ConstructedInputStream {

    public ASN1SequenceInputStream(InputStream in) throws IOException {
        super(in, 0x30);
    }
}
