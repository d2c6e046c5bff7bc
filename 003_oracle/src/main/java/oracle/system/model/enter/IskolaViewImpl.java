package oracle.system.model.enter;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl; all behaviour comes from the base class.
 */
public class IskolaViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public IskolaViewImpl() {
    }
}
