// Stand-in for the IDE host's project navigator manager: makes and docks the navigator window over a root folder, with the child filters and features registered with it.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ChildFilterFactory;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Folder;

public abstract class ProjectNavigatorManager extends NavigatorManager
{
  private final Map<Class, ChildFilterFactory> filters = new HashMap<Class, ChildFilterFactory>();
  private final List<NavigatorInitFactory> initFactories = new ArrayList<NavigatorInitFactory>();
  private final Map<String, Object> properties = new HashMap<String, Object>();
  private NavigatorWindow window;
  private IdeAction showAction;

  /** Makes the navigator window, lets the subclass configure it and docks it. */
  public void initialize()
  {
    super.initialize();
    window = createNavigatorWindow();
    // the window's tab reads the name its show action gives it
    if (window instanceof ProjectNavigatorWindow)
      ((ProjectNavigatorWindow) window).tabName = (String) getShowAction().getValue(javax.swing.Action.NAME);
    configureNavigator(window);
    DockStation.getDockStation().dock(window, createNavigatorDockingParam());
  }

  public NavigatorWindow getNavigatorWindow()
  {
    return window;
  }

  public synchronized IdeAction getShowAction()
  {
    if (showAction == null)
      showAction = createShowNavigatorAction();
    return showAction;
  }

  /** The children of elements of elementClass come from factory. */
  public void registerFilter(Class elementClass, ChildFilterFactory factory)
  {
    filters.put(elementClass, factory);
  }

  public void addNavigatorInit(NavigatorInitFactory factory)
  {
    initFactories.add(factory);
  }

  public void putProperty(String name, Object value)
  {
    properties.put(name, value);
  }

  public Object getProperty(String name)
  {
    return properties.get(name);
  }

  protected abstract String getViewCategory();

  protected abstract String getDefaultName();

  protected abstract IdeAction createShowNavigatorAction();

  protected abstract NavigatorWindow createNavigatorWindow();

  protected String getAcceleratorFile()
  {
    return null;
  }

  protected DockingParam createNavigatorDockingParam()
  {
    return new DockingParam();
  }

  protected float getToggleToolbarMenuWeight()
  {
    return 0f;
  }

  protected IdeAction createToggleToolbarAction()
  {
    return null;
  }

  public HelpInfo getHelpInfo()
  {
    return null;
  }

  protected void configureNavigator(NavigatorWindow navigator)
  {
  }

  /**
   * A window showing root (the root node shown when showRoot), with this manager's child
   * filters and features; visibility flags say where it shows (1: at start).
   */
  protected NavigatorWindow createNavigatorWindow(Folder root, boolean showRoot, int visibility)
  {
    TreeExplorer explorer = new TreeExplorer(root, filters);
    explorer.getTree().setRootVisible(showRoot);
    ProjectNavigatorWindow w = new ProjectNavigatorWindow(explorer);
    w.setVisible((visibility & 1) != 0);
    for (NavigatorInitFactory f : initFactories)
      w.addNavigatorInit(f.newNavigatorInit(w, w.getWindowContext()));
    explorer.setBaseContext(w.getWindowContext());
    explorer.refresh();
    // the tree follows the workspaces, their projects as they open, the files added to or removed
    // from them, and the projects' settings (a working set chosen or changed)
    oracle.ide.model.Observer follow = new oracle.ide.model.Observer()
    {
      public void update(Object observed, oracle.ide.model.UpdateMessage change)
      {
        // the rows expanded before stay expanded
        javax.swing.JTree tree = explorer.getTree();
        java.util.List<Object> expanded = new java.util.ArrayList<Object>();
        for (int i = 0; i < tree.getRowCount(); i++)
          if (tree.isExpanded(i))
            expanded.add(((oracle.ide.explorer.TNode) tree.getPathForRow(i).getLastPathComponent()).getData());
        explorer.refresh();
        for (int i = 0; i < tree.getRowCount(); i++)
          if (expanded.contains(((oracle.ide.explorer.TNode) tree.getPathForRow(i).getLastPathComponent()).getData()))
            tree.expandRow(i);
        observeProjects(explorer.getRoot(), this);
      }
    };
    oracle.ide.Ide.getWorkspaces().attach(follow);
    observeProjects(explorer.getRoot(), follow);
    oracle.ide.model.Project.addProjectChangeListener(oracle.ide.model.WorkingSets.DATA_KEY, new oracle.ide.model.ProjectChangeListener()
    {
      public void projectOpened(oracle.ide.model.Project project)
      {
        follow.update(project, null);
      }

      public void projectPropertiesChanged(oracle.ide.model.ProjectChangeEvent event)
      {
        follow.update(event.getProject(), null);
      }
    });
    return w;
  }

  /** Attaches observer to the projects shown below row. */
  private static void observeProjects(Object row, oracle.ide.model.Observer observer)
  {
    for (java.util.Enumeration e = ((javax.swing.tree.DefaultMutableTreeNode) row).depthFirstEnumeration(); e.hasMoreElements(); )
    {
      Object data = ((oracle.ide.explorer.TNode) e.nextElement()).getData();
      if (data instanceof oracle.ide.model.Project)
        ((oracle.ide.model.Project) data).attach(observer);
    }
  }

  private static final java.util.List<ProjectNavigatorManager> managers =
    new java.util.concurrent.CopyOnWriteArrayList<ProjectNavigatorManager>();

  {
    managers.add(this);
  }

  /** Rebuilds the trees of all project navigators (after a display preference changed). */
  public static void refreshAllProjectsInNavigator(oracle.ide.Context context)
  {
    for (ProjectNavigatorManager m : managers)
      if (m.window != null)
        m.window.getTreeExplorer().refresh();
  }
}
