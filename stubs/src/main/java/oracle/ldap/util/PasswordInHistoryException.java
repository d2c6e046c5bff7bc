// Stand-in for the directory helper library (oracle.ldap.util): password policy error, a new password that was used before.
package oracle.ldap.util;

public class PasswordInHistoryException extends PasswordPolicyException
{
    public PasswordInHistoryException(String message)
    {
        super(message);
    }
}
