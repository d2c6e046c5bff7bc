package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class TargyakViewImpl extends ViewObjectImpl {
    /**This is the default constructor (do not remove)
     */
    public TargyakViewImpl() {
    }
}
