/*
 * Checked exception whose string constructor passes its error code through as the message.
 */
package oracle.security.sso.server.token;

public class EncryptionException extends java.lang.Exception
{
    public EncryptionException()
    {
        super();
    }

    public EncryptionException(String errorCode)
    {
        super(errorCode);
    }
}
