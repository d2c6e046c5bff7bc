/*
 * Defines the view object class for VizsgaArchiv rows, inheriting all behavior from
 * ViewObjectImpl.
 */
package oracle.system.model.archiv;

import oracle.jbo.server.ViewObjectImpl;

public class VizsgaArchivViewImpl extends ViewObjectImpl {
    public VizsgaArchivViewImpl() {
    }
}
