package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl; all behaviour comes from the framework.
 */
public class OsztTargyakViewImpl extends ViewObjectImpl {
	/**This is the default constructor
 */
    public OsztTargyakViewImpl() {
    }
}
