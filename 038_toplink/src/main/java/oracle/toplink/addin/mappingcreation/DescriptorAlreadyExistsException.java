package oracle.toplink.addin.mappingcreation;

/**
 * An exception indicating that a descriptor for a table already exists within
 * a TopLink project and therefore cannot be created.
 *
 */
public class DescriptorAlreadyExistsException extends DescriptorGenerationException {

    /**
     * A subclass of DescriptorGenerationException, so a handler for that type also catches this
     * one.
     */
    public DescriptorAlreadyExistsException() {
        super();
    }

    public DescriptorAlreadyExistsException(String message) {
        super(message);
    }

    public DescriptorAlreadyExistsException(String message, Throwable cause) {
        super(message, cause);
    }

    public DescriptorAlreadyExistsException(Throwable cause) {
        super(cause);
    }
}
