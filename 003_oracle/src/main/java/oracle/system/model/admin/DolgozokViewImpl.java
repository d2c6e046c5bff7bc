package oracle.system.model.admin;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl, so every query and row behaviour is inherited.
 */
public class DolgozokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public DolgozokViewImpl() {
    }
}
