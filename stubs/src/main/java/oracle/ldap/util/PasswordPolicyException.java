// Stand-in for the directory helper library (oracle.ldap.util): a new password broke the directory's password policy.
package oracle.ldap.util;

import javax.naming.NamingException;

public class PasswordPolicyException extends UtilException
{
    public PasswordPolicyException(String message)
    {
        super(message);
    }

    public PasswordPolicyException(NamingException e)
    {
        super(e);
    }
}
