// Stands in for the private key of the third-party crypto toolkit (com.ixvetro.crypto): holds a JCA private key.
package com.ixvetro.crypto;

public class PrivateKey {

    private final java.security.PrivateKey key;

    public PrivateKey(java.security.PrivateKey key) {
        this.key = key;
    }

    public java.security.PrivateKey getKey() {
        return key;
    }
}
