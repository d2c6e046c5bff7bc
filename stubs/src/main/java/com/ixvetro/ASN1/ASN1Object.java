// Stands in for the ASN.1 value interface of the third-party crypto toolkit (com.ixvetro.ASN1): a value that writes its DER encoding.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.OutputStream;

public interface ASN1Object {

    /** Writes the DER encoding of this value. */
    void output(OutputStream out) throws IOException;

    /** The length in bytes of the DER encoding. */
    int length();
}
