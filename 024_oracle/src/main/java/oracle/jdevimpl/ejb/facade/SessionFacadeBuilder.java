/*
 * Drives generation of a session facade from a model of entities and their method builders.
 * Subclasses decide whether the builder is enabled and supply the entity list. The tree model
 * built from that list is cached and read by generateFacade, which runs each added builder's
 * generate and each removed builder's remove inside one transaction. Builders call back into
 * addInterfaceMethod and removeInterfaceMethod to keep the remote and local interfaces in step
 * with the bean.
 */
package oracle.jdevimpl.ejb.facade;

import java.util.Iterator;
import java.util.List;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.SessionEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.EngineUtils;

public abstract class SessionFacadeBuilder implements EjbConstants {
  /**
   * Computed once from isEnabledImpl on first call, so later changes in the conditions it checks
   * are not seen.
   */
  private Boolean _isEnabled;
  private EntityTreeModel _entityTreeModel;

  public boolean isEnabled() {
    if (_isEnabled == null) {
      _isEnabled = isEnabledImpl();
    }
    return _isEnabled;
  }

  protected abstract boolean isEnabledImpl();

  /**
   * Builds and caches the model on first use; later calls ignore the namespace and return the
   * cached model until newEntityTreeModel replaces it.
   */
  public EntityTreeModel getEntityTreeModel(Namespace namespace) {
    if (_entityTreeModel == null) {
      return newEntityTreeModel(namespace);
    }
    return _entityTreeModel;
  }

  public EntityTreeModel newEntityTreeModel(Namespace namespace) {
    _entityTreeModel = new EntityTreeModel(getEntities(namespace));
    return _entityTreeModel;
  }

  /**
   * Additions run before removals. Any exception, including an EngineException wrapped by
   * addInterfaceMethod, rolls back the module transaction and is shown in a message box instead of
   * propagating.
   */
  public void generateFacade(SessionEngine sessionEngine,
                             Namespace namespace) {
    try {
      EngineUtils.openTransaction(sessionEngine.getBeanEngine().getSourceFile());
      for (Iterator addedIter = getEntityTreeModel(namespace).getAddedMethodBuilders().iterator();
           addedIter.hasNext(); ) {
        MethodBuilder builder = (MethodBuilder)addedIter.next();
        builder.generate(this, sessionEngine, namespace);
      }
      for (Iterator removedIter = getEntityTreeModel(namespace).getRemovedMethodBuilders().iterator();
           removedIter.hasNext(); ) {
        MethodBuilder builder = (MethodBuilder)removedIter.next();
        builder.remove(this);
      }
      sessionEngine.getEjbModuleEngine().commitTrans();
    } catch (Exception e) {
      EjbModuleEngine ejbModuleEngine;
      if (sessionEngine != null &&
          (ejbModuleEngine = sessionEngine.getEjbModuleEngine()) != null) {
        ejbModuleEngine.rollbackTrans();
      }
      EjbUtils.messageBox(e.toString(), -1, 0);
    }
  }

  /**
   * Adds the method to whichever of the remote and local interfaces the engine has.
   * RemoteException is appended before the remote add only when asked for.
   */
  public void addInterfaceMethod(SessionEngine sessionEngine,
                                 EjbMethodInfo emi,
                                 boolean addRemoteException) {
    try {
      if (sessionEngine.isRemote()) {
        if (addRemoteException) {
          emi.addException("java.rmi.RemoteException");
        }
        sessionEngine.getRemoteEngine().addMethod(emi);
      }
      if (sessionEngine.isLocal()) {
        sessionEngine.getLocalEngine().addMethod(emi);
      }
    } catch (EngineException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * An EngineException from either interface is caught and dropped.
   */
  public void removeInterfaceMethod(SessionEngine sessionEngine,
                                    EjbMethodInfo emi) {
    try {
      if (sessionEngine.isRemote()) {
        sessionEngine.getRemoteEngine().removeMethod(emi);
      }
      if (sessionEngine.isLocal()) {
        sessionEngine.getLocalEngine().removeMethod(emi);
      }
    } catch (EngineException e) {}
  }

  protected abstract List getEntities(Namespace namespace);
}
