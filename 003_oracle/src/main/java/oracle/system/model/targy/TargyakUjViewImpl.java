/*
 * View object implementation with no behaviour beyond what ViewObjectImpl inherits.
 */
package oracle.system.model.targy;

import oracle.jbo.server.ViewObjectImpl;

public class TargyakUjViewImpl extends ViewObjectImpl {
  public TargyakUjViewImpl() {
  }
}
