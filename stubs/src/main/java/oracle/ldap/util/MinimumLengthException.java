// Stand-in for the directory helper library (oracle.ldap.util): password policy error, a new password that is too short.
package oracle.ldap.util;

public class MinimumLengthException extends PasswordPolicyException
{
    public MinimumLengthException(String message)
    {
        super(message);
    }
}
