/*
 * Declares a view object class that adds nothing; ViewObjectImpl supplies all its behaviour.
 */
package oracle.system.model.base;

import oracle.jbo.server.ViewObjectImpl;

public class ElBizonyitvanyViewImpl extends ViewObjectImpl {
  public ElBizonyitvanyViewImpl() {
  }
}
