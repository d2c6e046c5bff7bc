/*
 * Base for builders that add or remove one session facade method. Each subclass describes the
 * method once in getMethodInfoImpl, and getEjbMethodInfo caches that description for every other
 * member to reuse. The shared description renders the signature, finds the method in the existing
 * session engine, removes it, or registers it on the interfaces after generateImpl writes the
 * body. The existing engine passed to the constructor may be null, which makes exists return null
 * and remove do nothing.
 */
package oracle.jdevimpl.ejb.facade;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdevimpl.ejb.codegen.EntityCodegenOptions;

public abstract class AbstractMethodBuilder implements EjbConstants,
                                                       MethodBuilder {
  /**
   * Cache with three states: null until a lookup has run, and still null when there is no existing
   * engine to look in.
   */
  protected Boolean _exists;
  private SessionEngine _existingSessionEngine;
  private EjbMethodInfo _ejbMethodInfo;

  protected AbstractMethodBuilder(SessionEngine existingSessionEngine) {
    _existingSessionEngine = existingSessionEngine;
  }

  public String getMethodSignature() {
    return getEjbMethodInfo().render();
  }

  /**
   * Builds the description on first call and returns that same object afterwards, so changes made
   * to it by callers persist.
   */
  protected final EjbMethodInfo getEjbMethodInfo() {
    if (_ejbMethodInfo == null) {
      _ejbMethodInfo = getMethodInfoImpl();
    }
    return _ejbMethodInfo;
  }

  protected abstract EjbMethodInfo getMethodInfoImpl();

  /**
   * Returns null rather than false when no existing engine was given; otherwise it looks the
   * method up once and caches the result.
   */
  public Boolean exists() {
    if (_exists == null && _existingSessionEngine != null) {
      EjbMethodInfo emi = getEjbMethodInfo();
      _exists = (_existingSessionEngine.getMethod(emi) != null);
    }
    return _exists;
  }

  public boolean isImmutable() {
    return false;
  }

  public boolean generateByDefault(Namespace namespace) {
    return true;
  }

  /**
   * With generic collection types enabled, ("List", "Dept") gives "List<Dept>"; otherwise it gives
   * just "List".
   */
  public String getCollectionTypeName(String collectionType,
                                      String componentType,
                                      Namespace namespace) {
    if (EntityCodegenOptions.getUseGenericCollectionTypes(namespace)) {
      return collectionType + "<" + componentType + ">";
    }
    return collectionType;
  }

  /**
   * The body is generated first, then the method is added to the interfaces with no
   * RemoteException, unless isInterfaceMethod is overridden to return false.
   */
  public final void generate(SessionFacadeBuilder sessionFacadeBuilder,
                             SessionEngine sessionEngine, Namespace namespace) {
    generateImpl(sessionFacadeBuilder, sessionEngine, namespace);
    if (isInterfaceMethod()) {
      sessionFacadeBuilder.addInterfaceMethod(sessionEngine,
                                              getEjbMethodInfo(), false);
    }
  }

  protected abstract void generateImpl(SessionFacadeBuilder sessionFacadeBuilder,
                                       SessionEngine sessionEngine,
                                       Namespace namespace);

  /**
   * An EngineException from either removal step is caught and dropped, so this returns normally.
   */
  public void remove(SessionFacadeBuilder sessionFacadeBuilder) {
    if (_existingSessionEngine != null) {
      try {
        EjbMethodInfo emi = getEjbMethodInfo();
        _existingSessionEngine.removeEjbMethod(emi);
        sessionFacadeBuilder.removeInterfaceMethod(_existingSessionEngine, emi);
      } catch (EngineException e) {}
    }
  }

  protected boolean isInterfaceMethod() {
    return true;
  }
}
