/*
 * Adds no members of its own, so all query and row behavior comes from ViewObjectImpl.
 */
package oracle.system.model.admin;

public class OsztalyViewImpl extends oracle.jbo.server.ViewObjectImpl {
    public OsztalyViewImpl() {
    }
}
