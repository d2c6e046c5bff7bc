package oracle.toplink.tsceditor.model.xml;

/**
 * INTERNAL:
 * This exception is thrown when the text file (project XML  or DTD file)  being read has an invalid url value.
 * An example of that would be
 *    <property-name>
 *       shouldDelete
 *    </property-name>
 *   <set-method>
 *       setShouldDelete
 *   </set-method>
 *   <location>something</location>
 *
 * Here the value for location is invalid, as it doesn't have a protocol
 */
public class InvalidURLException extends InvalidDataException {

    public InvalidURLException() {
        super();
    }

    public InvalidURLException(String theMessage) {
        super(theMessage);
    }

    public InvalidURLException(String message, Exception internalException) {
        super(message, internalException);
    }

}
