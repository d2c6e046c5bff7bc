package oracle.toplink.addin.pub;

/**
 * INTERNAL:
 * This is a superclass for all Exceptions that are
 * specific to mappings. 
 *
 * This is a checked exception, so that a plugin user does not miss it.
 */
public abstract class UnmappedException extends ToplinkPublicApiException {
    
    /**
     * Catching this covers both class and attribute lookup failures.
     */
    public UnmappedException(final String s) {
        super(s);
    }
    
}
