// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.cert.cms) for a signer that did not sign the data.
package com.ixvetro.cert.cms;

public class UnknownSignerException extends com.ixvetro.crypto.AuthenticationException {

    public UnknownSignerException(String message) {
        super(message);
    }
}
