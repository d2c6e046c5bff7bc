package oracle.toplink.workbench.external.meta;

/**
 * Unchecked, unlike ExternalClassNotFoundException, so callers need not declare it and it passes
 * up through factory code freely. The four constructors mirror the standard Throwable forms: none,
 * a message, a cause, or both.
 */
public class ExternalClassRepositoryFactoryInstantiationException extends RuntimeException {

    /**
     * Constructs a <code>ExternalClassRepositoryFactoryInstantiationException</code> with no detail message.
     */
    public ExternalClassRepositoryFactoryInstantiationException() {
        super();
    }

    /**
     * Constructs a <code>ExternalClassRepositoryFactoryInstantiationException</code> with the
     * specified detail message.
     *
     * @param s the detail message
     */
    public ExternalClassRepositoryFactoryInstantiationException(String s) {
        super(s);
    }

    /**
     * Constructs a <code>ExternalClassRepositoryFactoryInstantiationException</code> with the
     * specified cause.
     *
     * @param ex the cause
     */
    public ExternalClassRepositoryFactoryInstantiationException(Throwable ex) {
        super(ex);
    }

    /**
     * Constructs a <code>ExternalClassRepositoryFactoryInstantiationException</code> with the
     * specified detail message and cause.
     *
     * @param s the detail message
     * @param ex the cause
     */
    public ExternalClassRepositoryFactoryInstantiationException(String s,
                                                                Throwable ex) {
        super(s, ex);
    }

}
