package oracle.security.sso.server.auth;

/**
 * This exception is used to notify that more collection of credential is required
 * for authentication purpose.
 */
public class InsufficientCredException extends Exception
{
    /**
     * The message is passed to Exception unchanged.
     */
    public InsufficientCredException(String msg)
    {
        super(msg);
    }
}
