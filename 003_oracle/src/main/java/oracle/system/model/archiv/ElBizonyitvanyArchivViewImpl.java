package oracle.system.model.archiv;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object with no custom logic. The framework creates it through the no-argument constructor.
 */
public class ElBizonyitvanyArchivViewImpl extends ViewObjectImpl {

    /**
     * This is the default constructor (do not remove).
     */
    public ElBizonyitvanyArchivViewImpl() {
    }

}
