/*
 * Empty view-object subclass; all query and row behaviour comes from ViewObjectImpl.
 */
package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class OsztalyViewImpl extends ViewObjectImpl {
   

    public OsztalyViewImpl() {
    }

}
