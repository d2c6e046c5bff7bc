/*
 * Defines the view object class for Diakok rows, inheriting all behavior from ViewObjectImpl.
 */
package oracle.system.model.base;

import oracle.jbo.server.ViewObjectImpl;

public class DiakokViewImpl extends ViewObjectImpl {
    public DiakokViewImpl() {
    }
}
