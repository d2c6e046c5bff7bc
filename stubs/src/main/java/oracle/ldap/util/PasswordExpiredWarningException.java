// Stand-in for the directory helper library (oracle.ldap.util): a bind with a password about to expire.
package oracle.ldap.util;

public class PasswordExpiredWarningException extends UtilException
{
    public PasswordExpiredWarningException(String message)
    {
        super(message);
    }
}
