package oracle.toplink.workbench.external.meta;

/**
 * Checked exception raised when a type's class cannot be obtained, as in
 * ExternalType.getExternalClass and the DefaultExternalClass constructor. Callers must catch or
 * declare it.
 */
public class ExternalClassNotFoundException extends Exception {

    /**
     * Constructs a <code>ExternalClassNotFoundException</code> with no detail message.
     */
    public ExternalClassNotFoundException() {
        super();
    }

    /**
     * Constructs a <code>ExternalClassNotFoundException</code> with the
     * specified detail message.
     *
     * @param s the detail message
     */
    public ExternalClassNotFoundException(String s) {
        super(s);
    }

    /**
     * Constructs a <code>ExternalClassNotFoundException</code> with the
     * specified cause.
     *
     * @param ex the cause
     */
    public ExternalClassNotFoundException(Throwable ex) {
        super(ex);
    }

    /**
     * Constructs a <code>ExternalClassNotFoundException</code> with the
     * specified detail message and cause.
     *
     * @param s the detail message
     * @param ex the cause
     */
    public ExternalClassNotFoundException(String s, Throwable ex) {
        super(s, ex);
    }

}
