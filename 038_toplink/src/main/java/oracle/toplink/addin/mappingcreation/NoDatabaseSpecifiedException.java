package oracle.toplink.addin.mappingcreation;

/**
 * An exception indicating that a database has not been specified for a 
 * MWProject.  This must be done prior to generating descriptors for database
 * tables.
 * 
 */

public class NoDatabaseSpecifiedException extends Exception {

    /**
     * A checked exception that extends Exception directly, outside the other creation exception
     * hierarchies.
     */
    public NoDatabaseSpecifiedException() {
        super();
    }

    public NoDatabaseSpecifiedException(String message) {
        super(message);
    }

    public NoDatabaseSpecifiedException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoDatabaseSpecifiedException(Throwable cause) {
        super(cause);
    }
}
