package oracle.system.model;

import oracle.jbo.server.ViewObjectImpl;

/**
 * View object class with no overrides. Its behaviour comes from ViewObjectImpl.
 */
public class DolgozokViewImpl extends ViewObjectImpl {
  /**This is the default constructor.
   */
  public DolgozokViewImpl() {
  }
}
