/*
 * SSOServerException subtype whose string constructor passes an error code to the superclass
 * constructor.
 */
package oracle.security.sso.server.token;

public class IpCheckException extends SSOServerException
{
    public IpCheckException() {
        super();
    }

    public IpCheckException(String errorCode) {
        super(errorCode);
    }
}
