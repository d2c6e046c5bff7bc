package oracle.system.model.enter;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object class with no added behavior. DiakokView1 to DiakokView3 use it.
 */
public class DiakokViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public DiakokViewImpl() {
    }
}
