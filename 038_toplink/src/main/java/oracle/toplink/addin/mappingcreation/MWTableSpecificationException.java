package oracle.toplink.addin.mappingcreation;

/**
 * An exception thrown when the a table corresponding to a MWTableSpecification
 * cannot be located within the database.
 *
 */
public class MWTableSpecificationException extends Exception {

    /**
     * A separate hierarchy from NoSuchTableException, which extends DescriptorGenerationException.
     */
    public MWTableSpecificationException() {
        super();
    }

    public MWTableSpecificationException(String message) {
        super(message);
    }

    public MWTableSpecificationException(String message, Throwable cause) {
        super(message, cause);
    }

    public MWTableSpecificationException(Throwable cause) {
        super(cause);
    }
}
