// Stand-in for the SSO server's plug-in toolkit (outside jar): the checked exception IPASException.
package oracle.security.sso.ias904.toolkit;

public class IPASException extends Exception
{
    public IPASException(String message)
    {
        super(message);
    }
}
