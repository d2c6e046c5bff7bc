/*
 * Gives a ProjectNavigatorManager subclass the settings for the application navigator, and adds a
 * View menu entry for its show action during initialize. The navigator window is rooted at a
 * WorkspacesWrapper folder that is built on first use and kept in _rootFolder. configureNavigator
 * turns on hiding of file extensions and children in that window's tree. Docking depends on the
 * current workspace navigator manager. If that manager already has a window, this one is tabbed
 * with it. If not, this one docks beside the default explorer view and makes itself the workspace
 * navigator manager.
 */
package oracle.jdevimpl.navigator;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.AddinManager;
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
import oracle.ideimpl.resource.IdeImplMenuArb;

final class ApplicationNavigatorManager extends ProjectNavigatorManager
{
  public void initialize()
  {
    // The base initialization runs before the menu item is built from getShowAction.
    super.initialize();

    Menubar menuMgr = Ide.getMenubar();
    IdeAction showAction = getShowAction();
    // The weight is offset by 0.001 so this item does not share the exact weight that
    // getToggleToolbarMenuWeight returns.
    JMenuItem navigatorMenuItem =
      menuMgr.createMenuItem(showAction,
                             MenuConstants.WEIGHT_VIEW_APPLICATION_NAVIGATOR +
                             0.001f);
    // The item goes into the menu registered as "View", inside its navigator section.
    JMenu viewMenu = MenuManager.getJMenu("View");
    menuMgr.add(navigatorMenuItem, viewMenu,
                MenuConstants.SECTION_VIEW_NAVIGATOR);
  }

  protected String getViewCategory()
  {
    // The window id is also used as the view category.
    return NAVIGATOR_WINDOW_ID;
  }

  protected String getAcceleratorFile()
  {
    return "oracle/ideimpl/navigator/an-accelerators.xml";
  }

  protected String getDefaultName()
  {
    return NAVIGATOR_DEFAULT_NAME;
  }

  protected IdeAction createShowNavigatorAction()
  {
    // Builds the show action for command 64. It is bound to the command class that the
    // AddinManager gives for that id, with label, mnemonic and icon taken from IdeArb keys 158,
    // 159 and 160.
    return IdeAction.get(64,
      AddinManager.getAddinManager().getCommand(64,
                                                "oracle.ide.cmd.NotImplementedCommand"),
                                                IdeArb.getString(158),
                                                IdeMainWindow.ACTION_CATEGORY_VIEW,
                                                IdeArb.getInteger(159), IdeArb.getInstance(), 160, null, true);
  }

  protected DockingParam createNavigatorDockingParam()
  {
    DockingParam param = new DockingParam();
    // System navigator occupies the workspace navigator.
    NavigatorManager navMgr = NavigatorManager.getWorkspaceNavigatorManager();

    // Checking for an existing window first decides between tabbing and docking. Only the docking
    // branch replaces the workspace navigator manager with this one.
    if (navMgr.getNavigatorWindow() != null)
    {
      // tab the application navigator with the workspace navigator's window.
      param.setTabbedWith(navMgr.getNavigatorWindow());
    }
    else
    {
      // Dock next to the default explorer view and make this manager
      // the workspace navigator manager.
      ExplorerManager mgr = ExplorerManager.getExplorerManager();
      // host stays null if there is no ExplorerManager, or if the dock station finds no dockable
      // for the default view id. setPosition then receives that null host.
      Dockable host = null;
      if(mgr != null)
      {
        ViewId id = mgr.getDefaultViewId();
        host = DockStation.getDockStation().findDockable(id);
      }
      param.setPosition(host, 2, 0);

      // reset the workspace navigator to the application navigator.
      NavigatorManager.setWorkspaceNavigatorManager(this);
    }

    return param;
  }

  protected float getToggleToolbarMenuWeight()
  {
    return MenuConstants.WEIGHT_VIEW_APPLICATION_NAVIGATOR;
  }

  protected IdeAction createToggleToolbarAction()
  {
   // The toggle-toolbar action has no command object. Its label and mnemonic come from
   // IdeImplMenuArb keys 5 and 6, with icon index 4.
   return IdeAction.get(TOGGLE_TOOLBAR_CMD_ID,
                        (oracle.ide.Command)null,
                        IdeImplMenuArb.getString(5),
                        IdeMainWindow.ACTION_CATEGORY_VIEW,
                        IdeImplMenuArb.getInteger(6),
                        IdeImplMenuArb.getInstance(),
                        4, null, true);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_ideapplicationnavigator_html");
  }

  protected void configureNavigator(NavigatorWindow navigator)
  {
    // Base configuration runs before the getGUI call. Both happen before the tree's renderer
    // attributes are changed.
    super.configureNavigator(navigator);
    // Usually used with the View.getGUI() method to get the rendered
    // form of the window so the framework can configure that.
    navigator.getGUI();  // <-keep this here please.

    CellRendererAttributes cri =
      navigator.getTreeExplorer().getCellRendererAttributes();
    // Both flags are OR-ed into one mask so a single set call applies them together.
    cri.set(CellRendererAttributes.HIDE_FILE_EXTENSIONS |
            CellRendererAttributes.HIDE_CHILDREN);
  }

  private static final String NAVIGATOR_DEFAULT_NAME =
                                  "ApplicationNavigatorName";
  private static final String NAVIGATOR_WINDOW_ID =
                                  "ApplicationNavigatorWindow";

  protected NavigatorWindow createNavigatorWindow()
  {
    // The window's root is the shared workspaces folder. The true flag and 5 are passed through to
    // the base createNavigatorWindow unchanged.
    return createNavigatorWindow(getRootFolder(), true, 5);
  }

  // -----------------------------------------------------------------
  // Toggle Toolbar
  private static final int TOGGLE_TOOLBAR_CMD_ID =
    Ide.findOrCreateCmdID("ApplicationNavigator.TOGGLE_TOOLBAR_CMD_ID");

  // --------------------------------------------------------------
  // Show Navigator
  private static final String SHOW_NAVIGATOR_CMD = "Ide.APP_NAVIGATOR_CMD_ID";
  /**
   * Both command ids are resolved from their string names once, at class initialization.
   */
  private static final int SHOW_NAVIGATOR_CMD_ID =
                                  Ide.findOrCreateCmdID(SHOW_NAVIGATOR_CMD);

  // -----------------------------------------------------------------

  private Folder _rootFolder;

  /**
   * The first call creates the root folder, labelled from ModelArb key 42 with IdeArb icon 160.
   * Later calls return the same instance.
   */
  private Folder getRootFolder()
  {
    if(_rootFolder == null)
      // we really want to show projects.. so we provide
      // a virtual filter that filters the workspace; ignoring the
      // indirection
      _rootFolder = new WorkspacesWrapper(ModelArb.getString(42),
      IdeArb.getIcon(160));
    return _rootFolder;
  }
}
