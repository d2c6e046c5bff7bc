/*
 * Checked exception that carries an integer status; getMessage appends it after a colon, so
 * "failed" with status 2 gives "failed: 2".
 */
package oracle.jdevimpl.runner.oc4j;

public class EmbeddedServerException extends Exception
{
    private final int _status;
    
    EmbeddedServerException(String mesg, int status)
    {
        super( mesg );
        _status = status;
    }
    
    public int getStatus()
    {
        return _status;
    }
    
    public String getMessage()
    {
        return super.getMessage() + ": " + _status;
    }
}
