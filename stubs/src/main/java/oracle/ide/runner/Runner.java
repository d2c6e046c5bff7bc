// Stand-in for the IDE host's runner: the registry of starter factories by node class that run processes look up.
package oracle.ide.runner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Node;

public class Runner
{
  private static final Runner runner = new Runner();

  private final Map<Class, List<StarterFactory>> factories = new LinkedHashMap<Class, List<StarterFactory>>();

  public static Runner getRunner()
  {
    return runner;
  }

  public synchronized void registerStarterFactory(Class nodeClass, StarterFactory factory)
  {
    List<StarterFactory> list = factories.get(nodeClass);
    if (list == null)
      factories.put(nodeClass, list = new ArrayList<StarterFactory>());
    if (!list.contains(factory))
      list.add(factory);
  }

  /** The factories registered for node's class or a superclass of it that are instances of factoryClass (any, when null). */
  public synchronized List<StarterFactory> getStarterFactories(Node node, Class factoryClass)
  {
    List<StarterFactory> result = new ArrayList<StarterFactory>();
    if (node == null)
      return result;
    for (Map.Entry<Class, List<StarterFactory>> e : factories.entrySet())
      if (e.getKey() != null && e.getKey().isInstance(node))
        for (StarterFactory f : e.getValue())
          if (factoryClass == null || factoryClass.isInstance(f))
            result.add(f);
    return result;
  }

  public boolean couldNodeBeRunnable(Node node, Class factoryClass)
  {
    return !getStarterFactories(node, factoryClass).isEmpty();
  }

  private javax.swing.JMenu runMenu;
  private oracle.ide.panels.Navigable projectSettingsRunnerNavigable;

  /** The Run menu of the main menu bar. */
  public synchronized javax.swing.JMenu getRunMenu()
  {
    if (runMenu == null)
    {
      runMenu = oracle.ide.controller.MenuManager.getJMenu("Run");
      if (runMenu == null)
        runMenu = new javax.swing.JMenu("Run");
    }
    return runMenu;
  }

  /** The project settings page of running (the run configurations). */
  public void setProjectSettingsRunnerNavigable(oracle.ide.panels.Navigable navigable)
  {
    projectSettingsRunnerNavigable = navigable;
  }

  public oracle.ide.panels.Navigable getProjectSettingsRunnerNavigable()
  {
    return projectSettingsRunnerNavigable;
  }

  /** The settings pages add-ins put under the launch settings of the run configuration dialog. */
  public oracle.ide.panels.Navigable[] getRunConfigurationLaunchNavigables()
  {
    return (oracle.ide.panels.Navigable[]) launchNavigables.toArray(new oracle.ide.panels.Navigable[0]);
  }

  /** The settings pages add-ins put under the tool settings of the run configuration dialog. */
  public synchronized oracle.ide.panels.Navigable[] getRunConfigurationToolNavigables()
  {
    return (oracle.ide.panels.Navigable[]) toolNavigables.toArray(new oracle.ide.panels.Navigable[toolNavigables.size()]);
  }

  private final java.util.List launchNavigables = new java.util.ArrayList();

  /** Adds a settings page under the launch settings of the run configuration dialog. */
  public synchronized void addRunConfigurationLaunchNavigable(oracle.ide.panels.Navigable navigable)
  {
    launchNavigables.add(navigable);
  }

  private final java.util.List toolNavigables = new java.util.ArrayList();

  /** Adds a settings page under the tool settings of the run configuration dialog. */
  public synchronized void addRunConfigurationToolNavigable(oracle.ide.panels.Navigable navigable)
  {
    toolNavigables.add(navigable);
  }


  private final oracle.ide.model.DefaultFolder runManagerFolder = new oracle.ide.model.DefaultFolder()
  {
    // the run manager's window lists the items as they come and go
    public boolean add(oracle.ide.model.Element child)
    {
      boolean added = super.add(child);
      javax.swing.SwingUtilities.invokeLater(() -> getRunManagerWindow().getTreeExplorer().refresh());
      return added;
    }

    public boolean remove(oracle.ide.model.Element child)
    {
      boolean removed = super.remove(child);
      javax.swing.SwingUtilities.invokeLater(() -> getRunManagerWindow().getTreeExplorer().refresh());
      return removed;
    }
  };

  /** The folder of the run manager's items (processes running, debuggers listening). */
  public oracle.ide.model.Folder getRunManagerFolder()
  {
    return runManagerFolder;
  }

  private oracle.ide.navigator.NavigatorWindow runManagerWindow;

  /**
   * The run manager's window: a navigator listing getRunManagerFolder's items by label, opened from
   * View > Run Manager; a right-click on a row shows the workspace navigator's context menu for it.
   */
  public synchronized oracle.ide.navigator.NavigatorWindow getRunManagerWindow()
  {
    if (runManagerWindow == null)
    {
      runManagerWindow = new oracle.ide.navigator.ProjectNavigatorWindow(new oracle.ide.explorer.TreeExplorer(runManagerFolder))
      {
        public String getTabName()
        {
          return "Run Manager";
        }
      };
      final javax.swing.JTree tree = runManagerWindow.getTreeExplorer().getTree();
      tree.setRootVisible(false);
      tree.addMouseListener(new java.awt.event.MouseAdapter()
      {
        public void mousePressed(java.awt.event.MouseEvent e)
        {
          popup(e);
        }

        public void mouseReleased(java.awt.event.MouseEvent e)
        {
          popup(e);
        }

        private void popup(java.awt.event.MouseEvent e)
        {
          javax.swing.tree.TreePath path = tree.getPathForLocation(e.getX(), e.getY());
          if (!e.isPopupTrigger() || path == null)
            return;
          if (!tree.isPathSelected(path))
            tree.setSelectionPath(path);
          oracle.ide.navigator.NavigatorManager.getWorkspaceNavigatorManager().getContextMenu()
            .show(runManagerWindow.getContext(), tree, e.getX(), e.getY());
        }
      });
    }
    return runManagerWindow;
  }

  /** Whether the run/debug actions apply to the context: its node could be run by factoryClass's factories. */
  public boolean enableRunDebugActions(oracle.ide.Context context, Class factoryClass)
  {
    oracle.ide.model.Node node = context == null ? null : RunProcess.getContextNodeForRun(context);
    return node != null && couldNodeBeRunnable(node, factoryClass);
  }

  private final java.util.List terminateMenuProcesses = new java.util.concurrent.CopyOnWriteArrayList();
  private javax.swing.JMenu terminateMenu;

  {
    // Run > Terminate joins the Run menu and View > Run Manager the View menu when the main window
    // opens, after the add-ins' items
    oracle.ide.Ide.addIdeListener(new oracle.ide.IdeAdapter()
    {
      public void mainWindowOpened(oracle.ide.IdeEvent e)
      {
        getRunMenu().add(getTerminateMenu());
        javax.swing.JMenuItem runManager = new javax.swing.JMenuItem("Run Manager");
        runManager.addActionListener(a -> oracle.ide.docking.DockStation.getDockStation().activateDockable(getRunManagerWindow()));
        oracle.ide.controller.MenuManager.getJMenu("View").add(runManager);
      }
    });
  }

  /** Puts a RunProcess or SimpleProcess on the Terminate menu, where it is listed while it runs. */
  void addToTerminateMenu(Object process)
  {
    terminateMenuProcesses.add(process);
  }

  /** The processes on the Terminate menu that still run; those that have ended leave it. */
  private java.util.List<Object> runningProcesses()
  {
    java.util.List<Object> running = new ArrayList<Object>();
    for (Object p : terminateMenuProcesses)
    {
      Starter s = p instanceof RunProcess ? ((RunProcess) p).getStarter() : null;
      if (p instanceof SimpleProcess ? ((SimpleProcess) p).isRunning() : s != null && (s.isProcessAlive() || s.canTerminate()))
        running.add(p);
      else if (p instanceof SimpleProcess || ((RunProcess) p).hasFinished())
        terminateMenuProcesses.remove(p);
    }
    return running;
  }

  private static void terminate(Object process)
  {
    if (process instanceof SimpleProcess)
      ((SimpleProcess) process).terminate();
    else
      ((RunProcess) process).terminate();
  }

  /**
   * Run > Terminate, disabled while nothing on it runs: opened, it has an item for each process on
   * it that runs, named as its log page (a SimpleProcess by its label), which stops the process.
   */
  public synchronized javax.swing.JMenu getTerminateMenu()
  {
    if (terminateMenu == null)
    {
      final javax.swing.JMenu menu = new javax.swing.JMenu("Terminate");
      getRunMenu().addMenuListener(new javax.swing.event.MenuListener()
      {
        public void menuSelected(javax.swing.event.MenuEvent e)
        {
          menu.setEnabled(!runningProcesses().isEmpty());
        }

        public void menuDeselected(javax.swing.event.MenuEvent e)
        {
        }

        public void menuCanceled(javax.swing.event.MenuEvent e)
        {
        }
      });
      menu.addMenuListener(new javax.swing.event.MenuListener()
      {
        public void menuSelected(javax.swing.event.MenuEvent e)
        {
          menu.removeAll();
          for (final Object p : runningProcesses())
          {
            String label = p instanceof RunProcess ? ((RunProcess) p).getLogPageName() : ((SimpleProcess) p).getLabel();
            javax.swing.JMenuItem item = new javax.swing.JMenuItem(label != null ? label : "Process");
            item.setEnabled(!(p instanceof RunProcess) || ((RunProcess) p).getStarter().canTerminate());
            item.addActionListener(a -> terminate(p));
            menu.add(item);
          }
        }

        public void menuDeselected(javax.swing.event.MenuEvent e)
        {
        }

        public void menuCanceled(javax.swing.event.MenuEvent e)
        {
        }
      });
      terminateMenu = menu;
    }
    return terminateMenu;
  }

  /** Stops each process on the Terminate menu that still runs (the IDE exits: none is left running). */
  public void terminateAll()
  {
    for (Object p : runningProcesses())
      terminate(p);
  }
}
