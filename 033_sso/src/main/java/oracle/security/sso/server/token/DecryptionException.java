/*
 * Checked exception that parseToken throws when decrypting the partner token fails.
 */
package oracle.security.sso.server.token;

public class DecryptionException  extends java.lang.Exception
{
    public DecryptionException() {
        super();
    }

    public DecryptionException(String errorCode) {
        super(errorCode);
    }
}
