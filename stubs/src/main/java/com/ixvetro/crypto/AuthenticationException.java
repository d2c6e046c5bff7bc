// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.crypto) for a failed signature or trust check.
package com.ixvetro.crypto;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
