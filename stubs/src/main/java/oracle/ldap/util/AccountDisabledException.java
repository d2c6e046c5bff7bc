// Stand-in for the directory helper library (oracle.ldap.util): a bind to a disabled account.
package oracle.ldap.util;

public class AccountDisabledException extends UtilException
{
    public AccountDisabledException(String message)
    {
        super(message);
    }
}
