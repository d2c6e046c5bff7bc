// Stand-in for the directory helper library (oracle.ldap.util): a bind with wrong credentials.
package oracle.ldap.util;

import javax.naming.NamingException;

public class AuthFailureException extends UtilException
{
    public AuthFailureException(String message)
    {
        super(message);
    }

    public AuthFailureException(NamingException e)
    {
        super(e);
    }
}
