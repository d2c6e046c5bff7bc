package oracle.toplink.addin.mappingcreation;

/**
 * An exception indicating that a MWProject for a deployment configuration already exists 
 * within a TopLink project and therefore cannot be created.
 *
 */
public class MWProjectAlreadyExistsException extends Exception {

    /**
     * This extends Exception directly, so a handler for MWProjectCreationException does not catch
     * it.
     */
    public MWProjectAlreadyExistsException() {
        super();
    }

    public MWProjectAlreadyExistsException(String message) {
        super(message);
    }

    public MWProjectAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public MWProjectAlreadyExistsException(Throwable cause) {
        super(cause);
    }
}
