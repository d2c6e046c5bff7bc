/*
 * SSOServerException subtype whose string constructor hands its error code to the superclass
 * constructor.
 */
package oracle.security.sso.server.token;

public class ExpiredTokenException extends SSOServerException
{
    public ExpiredTokenException() {
        super();
    }

    public ExpiredTokenException(String errorCode) {
        super(errorCode);
    }
}
