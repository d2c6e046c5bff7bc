// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.crypto) for a failed encryption or decryption.
package com.ixvetro.crypto;

public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }
}
