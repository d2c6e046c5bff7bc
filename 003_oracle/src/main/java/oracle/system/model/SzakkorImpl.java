package oracle.system.model;

import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the "oracle.system.model.Szakkor" definition. Other entities of this package
 * hold it as their associated Szakkor entity.
 */
public class SzakkorImpl extends EntityImpl {
    /**This is the default constructor (do not remove)
     */
    public SzakkorImpl() {
    }
}
