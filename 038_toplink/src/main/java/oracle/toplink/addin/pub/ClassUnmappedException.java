package oracle.toplink.addin.pub;

/**
 * INTERNAL:
 * This exception is thrown when a caller is querying for
 * Toplink-Project-specific info on a class that has 'not been mapped'.
 *
 * This is a checked exception, so that a plugin user does not miss it.
 */
public final class ClassUnmappedException extends UnmappedException {
    
    /**
     * Raised when the project has no descriptor for the requested class name.
     */
    public ClassUnmappedException(final String s) {
        super(s);
    }

}
