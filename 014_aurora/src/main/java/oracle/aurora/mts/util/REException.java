package oracle.aurora.mts.util;

/**
 * A mapping pattern that RegexpPool cannot compile.
 */
public class REException extends Exception
{
    public REException(String msg)
    {
	super(msg);
    }
}
