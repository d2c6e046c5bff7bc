/*
 * Extends ViewObjectImpl without overrides, so the framework base class supplies all its behavior.
 */
package oracle.system.model.admin;

public class Targyak1ViewImpl extends oracle.jbo.server.ViewObjectImpl {
    public Targyak1ViewImpl() {
    }
}
