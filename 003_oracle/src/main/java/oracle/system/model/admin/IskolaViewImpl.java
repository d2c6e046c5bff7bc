package oracle.system.model.admin;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds no behaviour; everything comes from ViewObjectImpl.
 */
public class IskolaViewImpl extends ViewObjectImpl {
    /**This is the default constructor
     */
    public IskolaViewImpl() {
    }
}
