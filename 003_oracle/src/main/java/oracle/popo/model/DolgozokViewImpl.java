package oracle.popo.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Instantiated by the framework through its public no-argument constructor.
 */
public class DolgozokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public DolgozokViewImpl() {
    }
}
