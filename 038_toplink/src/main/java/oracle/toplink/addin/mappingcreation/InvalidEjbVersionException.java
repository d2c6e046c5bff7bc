package oracle.toplink.addin.mappingcreation;

/**
 * An exception that is thrown if an EJB version that is not supported by TopLink is encountered
 * when a TopLink Workbench project is being built.
 * 
 */

public class InvalidEjbVersionException extends MWProjectCreationException {
    
    /**
     * This extends MWProjectCreationException, so a handler for that type also catches it.
     */
    public InvalidEjbVersionException() {
        super();
    }

    public InvalidEjbVersionException(String message) {
        super(message);
    }

    public InvalidEjbVersionException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidEjbVersionException(Throwable cause) {
        super(cause);
    }
}
