// Stands in for the SHA-1 digest of the third-party crypto toolkit (com.ixvetro.crypto).
package com.ixvetro.crypto;

public class SHA extends MessageDigest {

    public SHA() {
        super("SHA-1");
    }
}
