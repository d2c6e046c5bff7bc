package oracle.toplink.tsceditor.model.xml;

/**
 * INTERNAL:
 * This exception is thrown when the text file (project XML  or DTD file)  being read has an invalid boolean value.
 * An example of that would be
 *    <property-name>
 *       shouldDelete
 *    </property-name>
 *   <set-method>
 *       setShouldDelete
 *   </set-method>
 *   <shouldRead>truuue</shouldRead>
 *
 * Here the value for shouldRead is invalid and the valid values can either be "true"/"false", "yes"/"no" and "1"/"0"
 */
public class InvalidBooleanException extends InvalidDataException {

    public InvalidBooleanException() {
        super();
    }

    public InvalidBooleanException(String theMessage) {
        super(theMessage);
    }

    public InvalidBooleanException(String message, Exception internalException) {
        super(message, internalException);
    }

}
