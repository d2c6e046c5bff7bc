package oracle.toplink.addin.mappingcreation;

/**
 * An exception thrown when a descriptor cannot be generated for a table.
 *
 */
public class DescriptorGenerationException extends Exception {

    /**
     * A checked exception that is also the parent of DescriptorAlreadyExistsException and
     * NoSuchTableException.
     */
    public DescriptorGenerationException() {
        super();
    }

    public DescriptorGenerationException(String message) {
        super(message);
    }

    public DescriptorGenerationException(String message, Throwable cause) {
        super(message, cause);
    }

    public DescriptorGenerationException(Throwable cause) {
        super(cause);
    }
}
