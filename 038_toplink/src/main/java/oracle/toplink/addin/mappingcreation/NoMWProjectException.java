package oracle.toplink.addin.mappingcreation;

/**
 * An exception indicating that the current TopLink Project does not possess
 * a MWProject for the deployment configuration for the context in which
 * a set of descriptors are to be added.
 * 
 */

public class NoMWProjectException extends Exception {

    /**
     * A checked exception that extends Exception directly. Callers of
     * generateMappedDescriptorsForTables must handle it separately.
     */
    public NoMWProjectException() {
        super();
    }

    public NoMWProjectException(String message) {
        super(message);
    }

    public NoMWProjectException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoMWProjectException(Throwable cause) {
        super(cause);
    }
}
