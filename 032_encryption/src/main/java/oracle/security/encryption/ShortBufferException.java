/*
 * Checked exception under GeneralSecurityException, built with or without a detail message.
 */
package oracle.security.encryption;

import java.security.GeneralSecurityException;

public class ShortBufferException extends GeneralSecurityException
{

    public ShortBufferException()
    {
    }

    public ShortBufferException(String s)
    {
        super(s);
    }
}
