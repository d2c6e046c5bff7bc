/*
 * Checked exception holding an optional message and an integer error code that stays 0 unless a
 * code-taking constructor sets it.
 */
package oracle.security.sso.server.token;

public class SSOServerException  extends Exception
{
    private int m_error_code = 0;

    public SSOServerException()  {
    }

    public SSOServerException(String msg)  {
        super(msg);
    }

    public SSOServerException(int error_code)  {
        m_error_code = error_code;
    }


    public SSOServerException(int error_code,String msg)  {
        super(msg);
        m_error_code = error_code;
    }

}
