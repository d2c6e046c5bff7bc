/*
 * Checked exception that carries another exception in its own field and returns it from
 * getException.
 */
package oracle.toplink.workbench.model.ejbjar;

public class MWEjbJarXmlReadException extends Exception {

    private Exception wrappedException;
    public MWEjbJarXmlReadException(Exception ex) {
        this.wrappedException = ex;
    }

    public Exception getException() {
        return this.wrappedException;
    }


}
