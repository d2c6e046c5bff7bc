/*
 * View object class; every behaviour comes from inherited ViewObjectImpl.
 */
package oracle.system.model.enter;

import oracle.jbo.server.ViewObjectImpl;

public class TargyakViewImpl extends ViewObjectImpl {
  public TargyakViewImpl() {
  }
}
