package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class SchoolNamesViewImpl extends ViewObjectImpl {
    /**This is the default constructor (do not remove)
     */
    public SchoolNamesViewImpl() {
    }
}
