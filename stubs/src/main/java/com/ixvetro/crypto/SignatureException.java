// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.crypto) for a failed signing.
package com.ixvetro.crypto;

public class SignatureException extends Exception {

    public SignatureException(String message) {
        super(message);
    }
}
