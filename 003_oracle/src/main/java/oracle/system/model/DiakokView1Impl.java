/*
 * View object class with only an empty constructor; all behavior comes from ViewObjectImpl.
 */
package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

public class DiakokView1Impl extends ViewObjectImpl {
  public DiakokView1Impl() {
  }
}
