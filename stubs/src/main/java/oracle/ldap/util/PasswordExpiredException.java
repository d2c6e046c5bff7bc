// Stand-in for the directory helper library (oracle.ldap.util): a bind with an expired password.
package oracle.ldap.util;

public class PasswordExpiredException extends UtilException
{
    public PasswordExpiredException(String message)
    {
        super(message);
    }
}
