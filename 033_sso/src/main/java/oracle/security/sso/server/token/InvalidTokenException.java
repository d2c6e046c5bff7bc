/*
 * Checked exception getSiteID and parseToken throw when a token is null or lacks two tildes.
 */
package oracle.security.sso.server.token;

public class InvalidTokenException extends java.lang.Exception
{
    public InvalidTokenException() {
        super();
    }

    public InvalidTokenException(String errorCode) {
        super(errorCode);
    }
}
