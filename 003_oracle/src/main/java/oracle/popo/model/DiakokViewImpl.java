package oracle.popo.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Instantiated by the framework through its public no-argument constructor.
 */
public class DiakokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public DiakokViewImpl() {
    }
}
