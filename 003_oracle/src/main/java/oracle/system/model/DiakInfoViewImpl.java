package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object class that adds nothing beyond ViewObjectImpl.
 */
public class DiakInfoViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public DiakInfoViewImpl() {
    }
}
