/*
 * Checked exception parseToken throws when an older token's hash fails to compute or match.
 */
package oracle.security.sso.server.token;

public class IntegrityCheckException extends java.lang.Exception
{
    public IntegrityCheckException()
    {
        super();
    }

    public IntegrityCheckException(String errorCode)
    {
        super(errorCode);
    }
}
