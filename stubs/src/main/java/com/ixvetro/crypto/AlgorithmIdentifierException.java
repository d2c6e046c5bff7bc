// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.crypto) for an algorithm identifier it does not know.
package com.ixvetro.crypto;

public class AlgorithmIdentifierException extends Exception {

    public AlgorithmIdentifierException(String message) {
        super(message);
    }
}
