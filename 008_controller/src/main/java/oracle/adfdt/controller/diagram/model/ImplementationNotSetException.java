/*
 * Unchecked exception signalling that an implementation reference is absent; the no-argument
 * constructor supplies a default message, and the others pass the message and cause to
 * RuntimeException.
 */
package oracle.adfdt.controller.diagram.model;

/**
 * An exception raised when the underlying implementation is not set.
 */
public class ImplementationNotSetException extends RuntimeException
{
    public ImplementationNotSetException()
    {
        this("Implementation reference is null");
    }
	
    public ImplementationNotSetException(String msg)
    {
        super(msg);
    }
	
    public ImplementationNotSetException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
	
    public ImplementationNotSetException(Throwable cause)
    {
        super(cause);
    }
}
