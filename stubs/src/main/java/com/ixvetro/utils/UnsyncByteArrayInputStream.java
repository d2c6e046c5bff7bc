// Stands in for the byte array input stream of the third-party crypto toolkit (com.ixvetro.utils).
package com.ixvetro.utils;

import java.io.ByteArrayInputStream;

public class UnsyncByteArrayInputStream extends ByteArrayInputStream {

    public UnsyncByteArrayInputStream(byte[] buf) {
        super(buf);
    }
}
