package oracle.system.model.admin;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object with no custom logic. The framework creates it through the no-argument constructor.
 */
public class VizsgaViewImpl extends ViewObjectImpl {

    /**
     * This is the default constructor (do not remove).
     */
    public VizsgaViewImpl() {
    }

}
