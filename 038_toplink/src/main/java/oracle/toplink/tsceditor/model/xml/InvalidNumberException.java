package oracle.toplink.tsceditor.model.xml;

/**
 * INTERNAL:
 * This exception is thrown when the text file (project XML  or DTD file)  being read has an invalid number value.
 * An example of that would be
 *    <property-name>
 *       shouldDelete
 *    </property-name>
 *   <set-method>
 *       setShouldDelete
 *   </set-method>
 *   <index>something</index>
 *
 * Here the value for index is invalid
 */
public class InvalidNumberException extends InvalidDataException {

    public InvalidNumberException() {
        super();
    }

    public InvalidNumberException(String theMessage) {
        super(theMessage);
    }

    public InvalidNumberException(String message, Exception internalException) {
        super(message, internalException);
    }

}
