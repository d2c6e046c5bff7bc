// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.crypto) for a key that does not fit the operation.
package com.ixvetro.crypto;

public class InvalidKeyException extends Exception {

    public InvalidKeyException(String message) {
        super(message);
    }
}
