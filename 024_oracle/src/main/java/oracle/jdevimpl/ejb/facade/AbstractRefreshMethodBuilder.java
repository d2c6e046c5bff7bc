/*
 * Supplies the description of a generated refreshEntity method that takes an Object named entity
 * and returns Object, leaving the method body to subclasses via generateImpl.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;

public abstract class AbstractRefreshMethodBuilder extends AbstractMethodBuilder {
  public AbstractRefreshMethodBuilder(SessionEngine existingSessionEngine) {
    super(existingSessionEngine);
  }

  protected EjbMethodInfo getMethodInfoImpl() {
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "refreshEntity";
    emi.type = "java.lang.Object";
    emi.modifiers = 1;
    emi.setEjbMethodType(1);
    emi.addParameter("java.lang.Object", "entity");
    return emi;
  }
}
