/*
 * View definition class whose constructors only delegate to ViewDefImpl, one of them passing a
 * name.
 */
package oracle.system.model;

import oracle.jbo.server.ViewDefImpl;

public class DiakokViewDefImpl extends ViewDefImpl {
  public DiakokViewDefImpl() {
  }

  public DiakokViewDefImpl(String name) {
    super(name);
  }
}
