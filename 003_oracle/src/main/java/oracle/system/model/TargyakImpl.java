package oracle.system.model;

import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the "oracle.system.model.Targyak" definition. Other entities of this package
 * hold it as their associated Targyak entity.
 */
public class TargyakImpl extends EntityImpl {
    /**This is the default constructor (do not remove)
     */
    public TargyakImpl() {
    }
}
