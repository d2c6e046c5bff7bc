// Stand-in for the directory helper library (oracle.ldap.util): password policy error, a new password without the required digits.
package oracle.ldap.util;

public class NumericCharacterException extends PasswordPolicyException
{
    public NumericCharacterException(String message)
    {
        super(message);
    }
}
