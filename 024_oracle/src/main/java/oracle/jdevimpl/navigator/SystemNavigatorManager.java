/*
 * Provides the system navigator window as a ProjectNavigatorManager subclass that fixes its view
 * category, default name, help topic, show action and docking spot. On initialize it first runs
 * the parent set-up, then adds a select item to the Navigate menu and the show action to the View
 * menu. Its window is rooted at one lazily created WorkspacesWrapper, and its tree renderer has
 * HIDE_CHILDREN set.
 */
package oracle.jdevimpl.navigator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.CellRendererAttributes;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Folder;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.navigator.ProjectNavigatorManager;
import oracle.ide.resource.IdeArb;
import oracle.ide.resource.ModelArb;

final class SystemNavigatorManager
  extends ProjectNavigatorManager {

  private static final String SHOW_NAVIGATOR_CMD =
    "Ide.SYSTEM_CMD_ID";
  /**
   * The id is looked up or created once, at class initialization, so every show action built here
   * shares it.
   */
  private static final int SHOW_NAVIGATOR_CMD_ID =
    Ide.findOrCreateCmdID(SHOW_NAVIGATOR_CMD);
  private static final String NAVIGATOR_DEFAULT_NAME =
    "SystemNavigatorName";
  private static final String NAVIGATOR_WINDOW_ID =
    "SystemNavigatorWindow";
  private Folder _rootFolder;

  public void initialize() {
    // Runs before the menu work, so getShowAction below is called on a manager the parent has
    // already set up.
    super.initialize();

    Menubar menuMgr = Ide.getMenubar();
    JMenuItem navigateMenuItem = createNavigateMenuItem();
    JMenu navigateMenu = MenuManager.getJMenu("Navigate");

    menuMgr.add(navigateMenuItem, navigateMenu,
                MenuConstants.SECTION_NAVIGATE_SELECT);

    IdeAction showAction = getShowAction();
    JMenuItem navigatorMenuItem = menuMgr.createMenuItem(showAction, 1.0F);
    JMenu viewMenu = MenuManager.getJMenu("View");

    menuMgr.add(navigatorMenuItem, viewMenu,
                MenuConstants.SECTION_VIEW_NAVIGATOR);
  }

  protected String getViewCategory() {
    return SystemNavigatorManager.NAVIGATOR_WINDOW_ID;
  }

  protected String getDefaultName() {
    return SystemNavigatorManager.NAVIGATOR_DEFAULT_NAME;
  }

  protected IdeAction createShowNavigatorAction() {
    return IdeAction.get(SystemNavigatorManager.SHOW_NAVIGATOR_CMD_ID,
                         null,
                         Res.getString(Res.SYSTEM_NAVIGATOR_MENU_ITEM),
                         IdeMainWindow.ACTION_CATEGORY_VIEW,
                         new Integer(110),
                         IdeArb.getInstance(),
                         157, null, true);
  }

  protected DockingParam createNavigatorDockingParam() {
    ExplorerManager mgr = ExplorerManager.getExplorerManager();
    // host stays null when no ExplorerManager exists, and setPosition then gets a null dockable to
    // place the navigator relative to.
    Dockable host = null;

    if (mgr != null) {
      ViewId id = mgr.getDefaultViewId();
      host = DockStation.getDockStation().findDockable(id);
    }

    DockingParam param = new DockingParam();
    param.setPosition(host, 2, 0);
    return param;
  }

  public HelpInfo getHelpInfo() {
    return new HelpInfo("f1_idesystemnavigator_html");
  }

  protected void configureNavigator(NavigatorWindow navigator) {
    super.configureNavigator(navigator);
    // getGUI is called for its effect before getTreeExplorer is read; its returned component is
    // discarded.
    navigator.getGUI();

    CellRendererAttributes attribs =
      navigator.getTreeExplorer().getCellRendererAttributes();
    attribs.set(CellRendererAttributes.HIDE_CHILDREN);
  }

  protected NavigatorWindow createNavigatorWindow() {
    NavigatorManager appNav = NavigatorManager.getApplicationNavigatorManager();
    // vis is 0 when an application navigator manager exists and 1 when it is null. That flag goes
    // to the parent's createNavigatorWindow together with the shared root folder.
    int vis = 0;

    if (appNav == null) {
      vis |= 1;
    }

    return createNavigatorWindow(getRootFolder(), true, vis);
  }

  /**
   * Builds the root once per manager, with its label and icon taken from the IDE resources. Later
   * calls return the same instance, so each window made by this manager shares it.
   */
  private Folder getRootFolder() {
    if (_rootFolder == null) {
      _rootFolder =
        new WorkspacesWrapper(ModelArb.getString(42),
                              IdeArb.getIcon(157));
    }

    return _rootFolder;
  }

  private JMenuItem createNavigateMenuItem() {
    IdeAction action =
      IdeAction.get(57, "oracle.ide.cmd.NotImplementedCommand",
                               IdeArb.getString(352));

    return Ide.getMenubar().createMenuItem(action,
                                           MenuConstants.WEIGHT_NAVIGATE_SELECT_IN_NAVIGATOR);
  }
}
