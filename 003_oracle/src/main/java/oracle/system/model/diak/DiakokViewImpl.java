package oracle.system.model.diak;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl; all behaviour is inherited.
 */
public class DiakokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public DiakokViewImpl() {
    }
}
