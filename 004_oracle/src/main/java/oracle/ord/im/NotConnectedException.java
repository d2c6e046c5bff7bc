/*
 * Raised when a method needs its object connected to the database; uses message 05002.
 */
package oracle.ord.im;

public class NotConnectedException extends OrdJboException {

    public NotConnectedException(String methodName, String objectName) {
        super("05002", new Object[] { methodName,objectName});
    }
}
