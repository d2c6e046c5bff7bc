package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object class with no behaviour of its own beyond ViewObjectImpl.
 */
public class VwDOsztalyokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public VwDOsztalyokViewImpl() {
    }
}
