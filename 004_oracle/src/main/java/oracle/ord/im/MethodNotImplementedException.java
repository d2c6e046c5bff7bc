/*
 * Reports an unimplemented method, filling message 05004 with the method name, then the class
 * name.
 */
package oracle.ord.im;

public class MethodNotImplementedException extends OrdJboException {

    public MethodNotImplementedException(String methodName, String className) {
        super("05004", new Object[] { methodName,className});
    }
}
