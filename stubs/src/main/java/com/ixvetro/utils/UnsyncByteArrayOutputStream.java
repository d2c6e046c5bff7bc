// Stands in for the byte array output stream of the third-party crypto toolkit (com.ixvetro.utils).
package com.ixvetro.utils;

import java.io.ByteArrayOutputStream;

public class UnsyncByteArrayOutputStream extends ByteArrayOutputStream {

    public UnsyncByteArrayOutputStream() {
        super();
    }

    public UnsyncByteArrayOutputStream(int size) {
        super(size);
    }
}
