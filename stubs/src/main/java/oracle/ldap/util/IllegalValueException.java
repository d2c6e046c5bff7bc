// Stand-in for the directory helper library (oracle.ldap.util): password policy error, a new password with a value the policy forbids.
package oracle.ldap.util;

public class IllegalValueException extends PasswordPolicyException
{
    public IllegalValueException(String message)
    {
        super(message);
    }
}
