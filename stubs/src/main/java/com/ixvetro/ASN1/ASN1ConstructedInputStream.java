// Stands in for the constructed-value reader of the third-party crypto toolkit (com.ixvetro.ASN1): reads the contents of one DER value.
package com.ixvetro.ASN1;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ASN1ConstructedInputStream extends InputStream {

    private final ByteArrayInputStream contents;

    /** Reads one DER value with the given tag from the stream and gives its contents. */
    protected ASN1ConstructedInputStream(InputStream in, int tag) throws IOException {
        byte[] der = ASN1Utils.readDER(in);
        if ((der[0] & 0xff) != tag)
            throw new IOException("ASN.1 tag " + Integer.toHexString(tag) + " expected, found "
                                  + Integer.toHexString(der[0] & 0xff));
        int offset = 2;
        if ((der[1] & 0x80) != 0)
            offset += der[1] & 0x7f;
        contents = new ByteArrayInputStream(der, offset, der.length - offset);
    }

    public int read() {
        return contents.read();
    }

    public int read(byte[] b, int off, int len) {
        return contents.read(b, off, len);
    }

    public boolean hasMoreData() {
        return contents.available() > 0;
    }

    /** Ends reading of the value; all of its contents must have been read. */
    public void terminate() throws IOException {
        if (hasMoreData())
            throw new IOException("Unexpected data at the end of a constructed ASN.1 value");
    }
}
