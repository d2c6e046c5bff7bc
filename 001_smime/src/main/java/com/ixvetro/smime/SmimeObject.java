package com.ixvetro.smime;

import java.io.IOException;
import java.io.OutputStream;

import javax.mail.MessagingException;

public abstract interface SmimeObject {

    /**
     * Generates Content-Type for the current message.
     * 
     * @param headeronly - selects between the standard and the legacy "x-" content type.
     */
    public abstract String generateContentType(boolean headeronly);

    public abstract String generateContentType();

    /**
     * contenttype must carry protocol and boundary parameters, as generateContentType produces.
     */
    public abstract void writeTo(OutputStream ostream, String contenttype) throws IOException, MessagingException;

}
