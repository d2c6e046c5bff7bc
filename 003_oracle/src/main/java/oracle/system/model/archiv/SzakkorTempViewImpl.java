package oracle.system.model.archiv;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl; its query and attributes come from the view definition.
 */
public class SzakkorTempViewImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public SzakkorTempViewImpl() {
    }
}
