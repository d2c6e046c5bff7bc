/*
 * Edits the EJB references of one bean in the ejb-jar descriptor editor, on top of the generic
 * reference panel. Each added, changed or deleted reference is also passed to the bean engine as a
 * home accessor change. onEntryImpl has to run first, since it sets the read-only state and caches
 * the engine the other hooks use. When no engine or bean engine is found, those hooks skip the
 * engine and work on the descriptor alone.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.ejb.EjbBeanEngine;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdevimpl.ejb.editor.EjbModuleEditor;

public class EjbRefPanel extends oracle.jdevimpl.xml.j2ee.EjbRefPanel
{
  private EjbEngine _ejbEngine;

  protected void onEntryImpl(TraversableContext tc)
  {
    EjbJarNode ejbJarNode = EjbJarEditor.getEjbJarNode(tc);
    
    // Read-only applies when no ejb-jar node is in the context or the node itself is read-only.
    setReadOnly((ejbJarNode == null) || (ejbJarNode.isReadOnly()));
    
    _ejbEngine = EjbModuleEditor.getEjbEngine(tc);

    super.onEntryImpl(tc);
  }

  protected String getContextEjbName()
  {
    return _ejbEngine.getEjbName();
  }

  protected EnterpriseBeans getEnterpriseBeans(TraversableContext tc)
  {
    return EjbJarEditor.getEnterpriseBeans(tc);
  }

  /**
   * An EngineException is turned into a TraversalException holding just its message, so the add is
   * reported as failed.
   */
  protected void notifyAdd(EjbRef ejbRef) throws TraversalException
  {
    if (_ejbEngine != null) {
      EjbBeanEngine ejbBeanEngine = _ejbEngine.getBeanEngine();

      if (ejbBeanEngine != null) {
        try {
          ejbBeanEngine.addHomeAccessor(ejbRef);
        }
        catch (EngineException ex) {
          throw new TraversalException(ex.getMessage());
        }
      }
    }
  }

  /**
   * Unlike delete, a failed update is shown to the user in an exception dialog.
   */
  protected void notifyUpdate(EjbRef oldEjbRef,
                              EjbRef newEjbRef) throws TraversalException
  {
    if (_ejbEngine != null && _ejbEngine.getBeanEngine() != null) {
      try {
        _ejbEngine.getBeanEngine().updateHomeAccessor(oldEjbRef, newEjbRef);
      }
      catch (EngineException ex) {
        ExceptionDialog.showExceptionDialog(this, ex);
      }
    }
  }

  public Object[] delete(TraversableContext tc)
  {
    // No selected reference means an empty result, and the superclass delete is not reached.
    if (_curData != null) {

      if (_ejbEngine != null) {
        EjbBeanEngine ejbBeanEngine = _ejbEngine.getBeanEngine();
        
        if (ejbBeanEngine != null) {
          try {
            // The home accessor is removed first. A failure here is caught, and the row is still
            // removed by super.delete.
            ejbBeanEngine.removeHomeAccessor((EjbRef) _curData);
          }
          catch (EngineException ex) {
          }
        }
      }

      return super.delete(tc);
    }
    return new Object[0];
  }
}
