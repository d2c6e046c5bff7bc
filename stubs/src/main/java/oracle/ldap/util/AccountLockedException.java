// Stand-in for the directory helper library (oracle.ldap.util): a bind to a locked account.
package oracle.ldap.util;

public class AccountLockedException extends UtilException
{
    public AccountLockedException(String message)
    {
        super(message);
    }
}
