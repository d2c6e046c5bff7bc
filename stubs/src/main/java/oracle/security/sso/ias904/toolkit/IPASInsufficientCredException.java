// Stand-in for the SSO server's plug-in toolkit (outside jar): the checked exception IPASInsufficientCredException.
package oracle.security.sso.ias904.toolkit;

public class IPASInsufficientCredException extends Exception
{
    public IPASInsufficientCredException(String message)
    {
        super(message);
    }
}
