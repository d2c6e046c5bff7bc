package com.ixvetro.smime;

import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

/**
 * Special-purpose class that wraps a body part in a
 * multipart so that the part's headers get updated.
 */
class BodyPartUpdater extends MimeMultipart {
    
    // package-private
    BodyPartUpdater(MimeBodyPart bodyPart) throws javax.mail.MessagingException {
        super();
        addBodyPart(bodyPart);
        // Refreshing the multipart's headers makes the added part update its own headers before it
        // is serialized.
        updateHeaders();
    }

 }
