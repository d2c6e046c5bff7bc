// Stand-in for the SSO server's plug-in toolkit (outside jar): the checked exception IPASAuthException.
package oracle.security.sso.ias904.toolkit;

public class IPASAuthException extends Exception
{
    public IPASAuthException(String message)
    {
        super(message);
    }
}
