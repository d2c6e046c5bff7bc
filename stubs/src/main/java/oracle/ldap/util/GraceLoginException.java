// Stand-in for the directory helper library (oracle.ldap.util): a bind in the grace period of an expired password.
package oracle.ldap.util;

public class GraceLoginException extends UtilException
{
    public GraceLoginException(String message)
    {
        super(message);
    }
}
