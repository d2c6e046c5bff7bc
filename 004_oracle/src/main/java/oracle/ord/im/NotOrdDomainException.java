/*
 * Signals an object outside any interMedia domain, using message 05001 with its name.
 */
package oracle.ord.im;

public class NotOrdDomainException extends OrdJboException  {

    public NotOrdDomainException(String objectName) {
        super("05001", new Object[] { objectName });
    }
}
