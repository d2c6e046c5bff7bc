package oracle.jdevimpl.webapp.editor;

import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.keyboard.KeyStrokeMap;

import org.w3c.dom.Document;

/**
 * Each editor can provide menu and toolbar items specific to its implementation.
 */
public interface ToolbarItemProvider
{
  /**
   * Are there any custom actions for this provider?
   * @return list of IdeActions or null
   */
  public IdeAction[] getIdeActions();

  /**
   * Custom toolbar items to be added.
   */
  public void addActions(IdeAction[] ideActions,
                         Toolbar     toolbar,
                         KeyStrokeMap keyMap);


  /**
   * This is the guard for handleAction: return true only for actions this provider handles.
   */
  public boolean canHandleAction(IdeAction ideAction);

  /**
   * Handle actions specific to this provider
   */
  public void handleAction(Context         context,
                           XmlView         xmlView,
                           EditorContext   editorContext,
                           Document        jDevDoc,
                           IdeAction       previousAction,
                           IdeAction       action,
                           DomRange[]      ranges);

  /**
   * Optionally provide some custom menu items to be added.
   * Return null if adding the toolbar items above, adding menus is redundant.
   */
  public DesignMenuProvider getDesignMenuProvider();


   /**
    * This is the guard for updateAction, as canHandleAction is for handleAction.
    */
   public boolean canUpdateAction(IdeAction ideAction);

  /**
   * Updates the action's state for the current view and the selected ranges.
   */
  public void updateAction(Editor     editor,
                           XmlView    xmlView,
                           IdeAction  action,
                           DomRange[] ranges);

  /**
   * Cleanup any resources here.
   */
  public void dispose();
}
