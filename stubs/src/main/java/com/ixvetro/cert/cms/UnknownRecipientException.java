// Stands in for the exception of the third-party crypto toolkit (com.ixvetro.cert.cms) for a certificate that is not among the recipients.
package com.ixvetro.cert.cms;

public class UnknownRecipientException extends Exception {

    public UnknownRecipientException(String message) {
        super(message);
    }
}
