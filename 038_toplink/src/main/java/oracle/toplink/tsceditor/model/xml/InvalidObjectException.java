/*
 * Signals invalid object data read from a file; it adds no state, and each constructor forwards
 * its arguments to InvalidDataException.
 */
package oracle.toplink.tsceditor.model.xml;

/**
 * INTERNAL:
 */
public class InvalidObjectException extends InvalidDataException {

    public InvalidObjectException() {
        super();
    }

    public InvalidObjectException(String theMessage) {
        super(theMessage);
    }

    public InvalidObjectException(String message, Exception internalException) {
        super(message, internalException);
    }

}
