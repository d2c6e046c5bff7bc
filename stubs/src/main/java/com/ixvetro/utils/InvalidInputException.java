// Stands in for the bad-input exception of the third-party crypto toolkit (com.ixvetro.utils).
package com.ixvetro.utils;

import java.io.IOException;

public class InvalidInputException extends IOException {

    public InvalidInputException(String message) {
        super(message);
    }

    public InvalidInputException(Throwable cause) {
        super(cause.toString(), cause);
    }
}
