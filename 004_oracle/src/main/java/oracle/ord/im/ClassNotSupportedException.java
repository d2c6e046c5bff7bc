/*
 * Signals an unsupported class, raising message key 05005 with the object name.
 */
package oracle.ord.im;

public class ClassNotSupportedException extends OrdJboException {

    public ClassNotSupportedException(String objectName) {
        super("05005", new Object[] { objectName });
    }
}
