/*
 * Supplies the description of a generated removeEntity method that takes an Object named entity
 * and returns void, with subclasses writing the body via generateImpl.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;

public abstract class AbstractRemoveMethodBuilder extends AbstractMethodBuilder {
  public AbstractRemoveMethodBuilder(SessionEngine existingSessionEngine) {
    super(existingSessionEngine);
  }

  protected EjbMethodInfo getMethodInfoImpl() {
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "removeEntity";
    emi.type = "void";
    emi.modifiers = 1;
    emi.setEjbMethodType(1);
    emi.addParameter("java.lang.Object", "entity");
    return emi;
  }
}
