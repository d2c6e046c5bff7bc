/*
 * Adds web-service actions to the context menu according to the type of element the menu was
 * opened on. menuWillShow tests the element against five node types in turn and appends that
 * type's actions through add. The other two listener methods do nothing, apart from declining the
 * default action.
 */
package oracle.jdevimpl.webservices;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.ejb.EjbContainer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;
import oracle.jdevimpl.webservices.ide.WebServicesContainer;

/**
 * Puts the web-service actions (WebServicesActions) on the workspace navigator's context menu of
 * the nodes they act on, and the host's Properties... on a service's; WebServicesAddin handles them.
 */
class WebServicesContextMenuHandler implements ContextMenuListener
{
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    // A menu without a context yields a null element, which fails every instanceof test, so no
    // items are added.
    Element element = context == null ? null : context.getElement();
    // The checks form an else-if chain, so an element of more than one of these types gets only
    // the first matching group. Reordering the branches changes which actions appear.
    if (element instanceof JavaSourceNode || element instanceof EjbContainer)
    {
      add(popup, WebServicesActions.m_fastCreateAction);
    }
    else if (element instanceof WSDLArtifactNode)
    {
      add(popup, WebServicesActions.m_genProxyAction);
      add(popup, WebServicesActions.m_validateWSDLAction);
      add(popup, WebServicesActions.m_analyzeWSDLAction);
    }
    else if (element instanceof WebServicesContainer)
    {
      add(popup, WebServicesActions.m_editWSDLAction);
      add(popup, WebServicesActions.m_editDDAction);
      add(popup, WebServicesActions.m_regenWSAction);
      add(popup, WebServicesActions.m_analyzeWSDLAction);
    }
    else if (element instanceof WebServiceNode)
    {
      add(popup, WebServicesActions.m_editWSDLAction);
      add(popup, WebServicesActions.m_editMappingFileAction);
      add(popup, WebServicesActions.m_resyncWSFromSrcAction);
      add(popup, WebServicesActions.m_resyncWSFromWSDLAction);
      add(popup, WebServicesActions.m_analyzeWSDLAction);
      // the host's Properties...: the service's editor
      add(popup, IdeAction.find(56));
    }
    else if (element instanceof WebServiceProxyNode)
    {
      add(popup, WebServicesActions.m_editProxyHandlersAndCustomTypes);
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  /**
   * Wraps the action in a menu item made by the popup itself and appends it at the end, so the
   * items appear in the order of the calls.
   */
  private static void add(ContextMenu popup, IdeAction action)
  {
    popup.add(popup.createMenuItem(action));
  }
}
