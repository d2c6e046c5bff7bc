package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class FormSchedulerViewImpl extends ViewObjectImpl {
    /**This is the default constructor (do not remove)
     */
    public FormSchedulerViewImpl() {
    }
}
