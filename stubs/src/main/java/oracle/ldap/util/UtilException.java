// Stand-in for the directory helper library's base exception (oracle.ldap.util): wraps a JNDI error or a reason.
package oracle.ldap.util;

import javax.naming.NamingException;

public class UtilException extends Exception
{
    private NamingException namingException;

    public UtilException(String message)
    {
        super(message);
    }

    public UtilException(NamingException e)
    {
        super(e.toString(), e);
        namingException = e;
    }

    public boolean isNamingException()
    {
        return namingException != null;
    }

    public NamingException returnNamingException()
    {
        return namingException;
    }

    /** The LDAP result code in the server's message ("[LDAP: error code 49 ..."), or -1. */
    public int getLDAPErrorCode()
    {
        return Util.ldapErrorCode(namingException);
    }
}
