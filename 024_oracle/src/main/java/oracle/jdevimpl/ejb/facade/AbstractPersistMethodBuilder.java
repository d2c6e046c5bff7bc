/*
 * Supplies the description of a generated persistEntity method that takes an Object named entity
 * and returns Object; unlike the merge, refresh and remove descriptions, it also sets a class
 * mask.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;

public abstract class AbstractPersistMethodBuilder extends AbstractMethodBuilder {
  public AbstractPersistMethodBuilder(SessionEngine existingSessionEngine) {
    super(existingSessionEngine);
  }

  protected EjbMethodInfo getMethodInfoImpl() {
    EjbMethodInfo emi = new EjbMethodInfo();
    emi.name = "persistEntity";
    emi.type = "java.lang.Object";
    emi.modifiers = 1;
    emi.setClassMask(11);
    emi.setEjbMethodType(1);
    emi.addParameter("java.lang.Object", "entity");
    return emi;
  }
}
