// Stand-in for the directory helper library (oracle.ldap.util): the directory could not be reached.
package oracle.ldap.util;

import javax.naming.NamingException;

public class CommunicationErrorException extends UtilException
{
    public CommunicationErrorException(String message)
    {
        super(message);
    }

    public CommunicationErrorException(NamingException e)
    {
        super(e);
    }
}
