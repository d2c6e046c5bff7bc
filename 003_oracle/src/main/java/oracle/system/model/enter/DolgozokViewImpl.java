package oracle.system.model.enter;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object class with no added behavior. DolgozokView1 and DolgozokView2 use it.
 */
public class DolgozokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public DolgozokViewImpl() {
    }
}
