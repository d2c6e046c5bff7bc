package oracle.toplink.addin.pub;

/**
 * This exception is thrown when a caller is querying for a
 * TopLink-Project-specific info on a jdev project for which a TopLink
 * Project has not been defined. 
 * 
 * Note that this is a RuntimeException subclass--this is usually indicative of
 * running into an error that they cannot reasonably recover from (and so putting
 * in a 'throws' declarations just makes their code more bloated).
 */
public final class ToplinkProjectNotDefinedException extends RuntimeException {

    /**
     * This is unchecked, so any ToplinkEditorUtils method may throw it whether or not its
     * signature declares it.
     */
    public ToplinkProjectNotDefinedException(final String s) {
        super(s);
    }

}
