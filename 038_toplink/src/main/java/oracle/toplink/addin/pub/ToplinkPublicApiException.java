package oracle.toplink.addin.pub;

/**
 * INTERNAL: Substantive subclasses are public;
 * 
 * This class is declared abstract to ensure that clients of the 
 * ToplinkEditorUtils class only 'see' those Exception subclasses that are intended
 * for their consumption.
 * 
 * This is a superclass for all checked Exceptions that are
 * specific to the 'public api' methods in ToplinkEditorUtils.
 * 
 * Subclasses of this exception are only intended to be thrown by ToplinkEditorUtils.
 */
public abstract class ToplinkPublicApiException extends Exception {
    
    /**
     * This is a checked exception, so callers of ToplinkEditorUtils methods that throw a subclass
     * must catch or declare it.
     */
    public ToplinkPublicApiException(final String s) {
        super(s);
    }
      
}
