// Stand-in for the mapping runtime's base exception (oracle.toplink.exceptions.TopLinkException).
package oracle.toplink.exceptions;

public class TopLinkException extends RuntimeException
{
    public TopLinkException()
    {
        super();
    }

    public TopLinkException(String message)
    {
        super(message);
    }

    public TopLinkException(String message, Exception internalException)
    {
        super(message, internalException);
    }
}
