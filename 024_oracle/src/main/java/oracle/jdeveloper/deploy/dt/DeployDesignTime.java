/*
 * Serves as a base class for deployment add-ins that hook into IDE context menus and commands. It
 * resolves a command name to an IdeAction, reusing a registered action or creating one when the
 * subclass supplies a label. It wraps such actions in DeployMenuItem objects. Whenever a context
 * menu is about to show, it builds a single delete menu item once and adds it to the file
 * erase/remove section. Static helpers check whether a menu or context comes from the workspace or
 * application navigator, and extract the selected element's data. The default command, label,
 * event and update hooks return null or false, so subclasses decide the real behaviour.
 */
package oracle.jdeveloper.deploy.dt;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.view.View;
import oracle.jdeveloper.deploy.DeployAddin;

public abstract class DeployDesignTime implements ContextMenuListener, Controller, DeployAddin
{
  /**
   * Makes buildMenus create the delete item only once per instance.
   */
  private boolean       menusBuilt;

  private JMenuItem     deleteMenuItem;


  private IdeAction findIdeAction(String command)
  {
    // A name with no registered command ID gives null here, and that is returned without an action
    // lookup.
    Integer cmdId = Ide.findCmdID(command);
    return cmdId != null ? IdeAction.find(cmdId) : null;
  }

  /**
   * Uses the given name, or getDefaultCommand() when it is null. An already registered action
   * wins; otherwise one is created only if getLabelForCommand returns a label. The result is null
   * when there is no command or no label, which is the case with this class's defaults.
   */
  IdeAction findOrCreateIdeAction(String commandName)
  {

    String command = commandName;
    // use default command if none passed in
    if (command == null)
      command = getDefaultCommand();

    if (command != null)
    {
      // try and find the IdeAction (see if already registered)
      IdeAction action = findIdeAction(command);
      if (action != null)
        return action;
      // else create
      String label = getLabelForCommand(command);
      if (label != null)
      {
        return Deployment.createIdeAction(command, label);
      }
    }
    return null;
  }

  protected final DeployMenuItem createDeployMenuItem(String commandName)
  {
    IdeAction action = findOrCreateIdeAction(commandName);
    // The label is looked up with the name as passed, not with the default substituted inside
    // findOrCreateIdeAction. With a null name, the action can come from the default command while
    // the label is the one for null.
    String label = getLabelForCommand(commandName);
    return new DeployMenuItem(commandName, label, action);
  }

  protected String getDefaultCommand()
  {
    return null;
  }

  protected String getLabelForCommand(String commandName)
  {
    return null;
  }

  public void        startup()
  {
  }

  public void        menuWillShow(ContextMenu popup)
  {
    buildMenus(popup);

    // The same deleteMenuItem object is added every time a menu shows.
    popup.add(deleteMenuItem, MenuConstants.SECTION_FILE_ERASE_REMOVE);
  }

  public void        menuWillHide(ContextMenu popup)
  {
  }

  public boolean     handleDefaultAction(Context context)
  {
    return false;
  }

  protected static boolean isInSupportedNavigator(ContextMenu popup)
  {
    return isInSupportedNavigator(popup.getContext());
  }

  protected static boolean isInSupportedNavigator(Context context)
  {
    // Only a NavigatorWindow whose manager is the workspace or application navigator manager
    // counts; any other view gives false.
    View view = context.getView();
    if (view instanceof NavigatorWindow)
    {
      NavigatorWindow navWin = (NavigatorWindow) view;
      NavigatorManager navMgr = navWin.getManager();
      if (navMgr == NavigatorManager.getWorkspaceNavigatorManager()
          || navMgr == NavigatorManager.getApplicationNavigatorManager())
        return true;
    }
    return false;
  }

    public boolean     handleEvent(IdeAction ideAction, Context context)
  {
    return false;
  }

  public boolean     update(IdeAction ideAction, Context context)
  {
    return false;
  }

  public static Object unwrapData(ContextMenu popup)
  {
    return unwrapData(popup.getContext());
  }

  public static Object unwrapData(Context context)
  {
    Object data;
    try
    {
      Element element = context.getElement();
      // Any exception, for example when the context has no element, is caught and turns into a
      // null result, so callers must handle null.
      data = element.getData();
    }
    catch (Exception e)
    {
      data = null;
    }

    return data;
  }

  private void buildMenus(MenuManager mgr)
  {
    if (!menusBuilt)
    {
      IdeAction action = IdeAction.find(20);
      // Uses the file-erase weight to place the item within that menu section.
      deleteMenuItem = mgr.createMenuItem(action, MenuConstants.WEIGHT_FILE_ERASE);
      menusBuilt = true;
    }
  }
}
