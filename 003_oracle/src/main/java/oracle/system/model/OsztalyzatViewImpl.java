/*
 * Empty view-object subclass; all behaviour comes from ViewObjectImpl.
 */
package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class OsztalyzatViewImpl extends ViewObjectImpl {
 

    public OsztalyzatViewImpl() {
    }

}
