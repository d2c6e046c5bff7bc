package oracle.toplink.addin.mappingcreation;

/**
 * An exception thrown when the a MWTableSpecification cannot be resolved
 * to a valid table in the database that is to be used as a TopLink Project's
 * data source.
 *
 */
public class NoSuchTableException extends DescriptorGenerationException {

    /**
     * A subclass of DescriptorGenerationException, unrelated to MWTableSpecificationException
     * despite the similar meaning.
     */
    public NoSuchTableException() {
        super();
    }

    public NoSuchTableException(String message) {
        super(message);
    }

    public NoSuchTableException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoSuchTableException(Throwable cause) {
        super(cause);
    }
}
