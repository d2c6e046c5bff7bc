package oracle.toplink.tsceditor.model.xml;

import oracle.toplink.exceptions.TopLinkException;

/**
 * INTERNAL:
 * This exception is thrown when the text file (project XML  or DTD file)  being read has an invalid value for a particular data.
 * Example of valid values -
 * true, false, yes, no, 0 and 1 for boolean
 */
public abstract class InvalidDataException extends TopLinkException
{

    /**
     * PUBLIC:
     * Create a new exception with the descriptive String
     */

    public InvalidDataException(String theMessage)
    {
        super(theMessage);
    }

    public InvalidDataException()
    {
        super();
    }

    public InvalidDataException(
        String message,
        Exception internalException)
    {
        super(message, internalException);
    }
}
