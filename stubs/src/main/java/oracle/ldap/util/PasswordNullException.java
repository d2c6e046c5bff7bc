// Stand-in for the directory helper library (oracle.ldap.util): password policy error, an empty password.
package oracle.ldap.util;

public class PasswordNullException extends PasswordPolicyException
{
    public PasswordNullException(String message)
    {
        super(message);
    }
}
