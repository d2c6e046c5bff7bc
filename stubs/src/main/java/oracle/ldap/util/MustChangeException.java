// Stand-in for the directory helper library (oracle.ldap.util): a bind whose password must be changed first.
package oracle.ldap.util;

public class MustChangeException extends UtilException
{
    public MustChangeException(String message)
    {
        super(message);
    }
}
