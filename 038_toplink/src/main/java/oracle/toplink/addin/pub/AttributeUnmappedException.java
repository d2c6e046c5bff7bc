package oracle.toplink.addin.pub;

/**
 * INTERNAL:
 * This exception is thrown when a caller is querying for
 * Toplink-Project-specific info on attributes of a class that has
 * 'not been mapped'.
 *
 * This is a checked exception, so that a plugin user does not miss it.
 */
public final class AttributeUnmappedException extends UnmappedException {
    
    /**
     * Raised when the class is mapped but has no mapping with the requested attribute name.
     */
    public AttributeUnmappedException(final String s) {
        super(s);
    }
    
}
