package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class SzakkorViewImpl extends ViewObjectImpl {
    /**This is the default constructor (do not remove)
     */
    public SzakkorViewImpl() {
    }
}
