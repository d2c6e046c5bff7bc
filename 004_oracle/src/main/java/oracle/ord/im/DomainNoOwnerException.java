/*
 * Error for a domain object that has no owner, using message 05000 with its name.
 */
package oracle.ord.im;

public class DomainNoOwnerException extends OrdJboException  {

    public DomainNoOwnerException(String objectName) {
        super("05000", new Object[] { objectName });
    }
}
