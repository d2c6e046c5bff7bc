package oracle.toplink.addin.mappingcreation;

/**
 * A generic exception that is thrown if the creation of the TopLink Workbench
 * Project model fails.
 * 
 * Subclasses:
 * InvalidEjbVersionException: if an EJB version that is not supported is encountered
 */

public class MWProjectCreationException extends Exception {

    /**
     * The parent of InvalidEjbVersionException; catch this type to handle every project creation
     * failure.
     */
    public MWProjectCreationException() {
        super();
    }

    public MWProjectCreationException(String message) {
        super(message);
    }

    public MWProjectCreationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MWProjectCreationException(Throwable cause) {
        super(cause);
    }    
    
}
