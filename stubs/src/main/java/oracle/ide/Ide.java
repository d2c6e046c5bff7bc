// Stand-in for the IDE host's facade: command ids, main window, menu bar, tool bar, settings, workspaces and the active project.
package oracle.ide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.ide.config.IdeSettings;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.StatusBar;
import oracle.ide.controls.Toolbar;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.net.URLFactory;

public final class Ide
{
  private static final Map<String, Integer> cmdIds = new HashMap<String, Integer>();
  private static final Map<Integer, String> cmdNames = new HashMap<Integer, String>();
  /** Named commands get ids past the host's own fixed command ids (cut 17, copy 18, ... refresh 51), which the code compares with literally. */
  private static int nextCmdId = 1000;

  private static final Menubar menubar = new Menubar();
  private static final Toolbar toolbar = new Toolbar();
  private static final StatusBar statusBar = new StatusBar();
  private static final IdeSettings settings = new IdeSettings();
  private static final Properties properties = new Properties();
  private static final Workspaces workspaces = new Workspaces();
  // the default project, the settings template of new projects, and its workspace, in the system directory (in no open workspace)
  private static final Workspace defaultWorkspace =
    new Workspace(URLFactory.newFileURL(new File(getSystemDirectory(), "default.jws")));
  private static final Project defaultProject =
    new Project(URLFactory.newFileURL(new File(getSystemDirectory(), "default.jpr")));
  // the workspace and project the IDE opens with, in the directory where applications go (getWorkDirectory)
  private static final Workspace firstWorkspace =
    new Workspace(URLFactory.newFileURL(new File(getWorkDirectory(), "Application1.jws")));
  private static final Project firstProject =
    new Project(URLFactory.newFileURL(new File(getWorkDirectory(), "Project1.jpr")));
  private static Workspace activeWorkspace = firstWorkspace;
  private static Project activeProject = firstProject;
  private static IdeMainWindow mainWindow;

  static
  {
    defaultWorkspace.add(defaultProject);
    oracle.ide.model.ProjectContent.initializeContentSets(defaultProject);
    firstWorkspace.add(firstProject);
    oracle.ide.model.ProjectContent.initializeContentSets(firstProject);
    // found by their URLs as every workspace and project is (the deployment looks its project up so)
    oracle.ide.model.NodeFactory.recache(null, firstWorkspace.getURL(), firstWorkspace, false);
    oracle.ide.model.NodeFactory.recache(null, firstProject.getURL(), firstProject, false);
    workspaces.add(firstWorkspace);
    String[] menus = { "File", "Edit", "View", "Tools", "Help" };
    for (String m : menus)
      MenuManager.getJMenu(m);
  }

  private Ide()
  {
  }

  /** The id of the named command, made the first time the name is asked for. */
  public static synchronized int findOrCreateCmdID(String name)
  {
    Integer id = cmdIds.get(name);
    if (id == null)
    {
      id = nextCmdId++;
      cmdIds.put(name, id);
      cmdNames.put(id, name);
    }
    return id;
  }

  /** The name a command id was made for, or null. */
  public static synchronized String findCmdName(int id)
  {
    return cmdNames.get(id);
  }

  /** The main window, or null while none is open (as in a headless run). */
  public static IdeMainWindow getMainWindow()
  {
    return mainWindow;
  }

  static void setMainWindow(IdeMainWindow window)
  {
    mainWindow = window;
  }

  public static Menubar getMenubar()
  {
    return menubar;
  }

  public static Toolbar getToolbar()
  {
    return toolbar;
  }

  public static StatusBar getStatusBar()
  {
    return statusBar;
  }

  public static IdeSettings getSettings()
  {
    return settings;
  }

  public static Workspaces getWorkspaces()
  {
    return workspaces;
  }

  public static Workspace getActiveWorkspace()
  {
    return activeWorkspace;
  }

  public static void setActiveWorkspace(Workspace workspace)
  {
    activeWorkspace = workspace;
  }

  public static Project getActiveProject()
  {
    return activeProject;
  }

  public static void setActiveProject(Project project)
  {
    activeProject = project;
    getSystem().notifyObservers(null, new oracle.ide.model.UpdateMessage(IdeConstants.ACTIVE_PROJECT_CHANGED, project, null));
  }

  /**
   * Reads the workspace and project the IDE opens with from their files where they exist (the
   * start calls it once the add-ins are loaded): the workspace's projects, each project's settings
   * and nodes. A project with no file yet gets the add-ins' content sets, as a new one does, and is
   * opened (its listeners hear of it). The default project's settings are read from its file too;
   * the workspaces' observers hear of the workspace as of one opened.
   */
  static void openFirstWorkspace() throws java.io.IOException
  {
    defaultProject.open();
    if (!oracle.ide.net.URLFileSystem.exists(firstProject.getURL()))
    {
      oracle.ide.model.ProjectContent.initializeContentSets(firstProject);
      firstProject.open();
    }
    if (oracle.ide.net.URLFileSystem.exists(firstWorkspace.getURL()))
    {
      firstWorkspace.remove(firstProject);
      firstWorkspace.open();
      java.util.Iterator projects = firstWorkspace.getChildren();
      if (projects.hasNext())
        setActiveProject((Project) projects.next());
    }
    else if (oracle.ide.net.URLFileSystem.exists(firstProject.getURL()))
      firstProject.open();
    workspaces.notifyObservers(workspaces, new oracle.ide.model.UpdateMessage(oracle.ide.model.UpdateMessage.CHILD_ADDED,
      workspaces, java.util.Collections.singletonList(firstWorkspace), null, null));
  }

  public static Project getDefaultProject()
  {
    return defaultProject;
  }

  public static Workspace getDefaultWorkspace()
  {
    return defaultWorkspace;
  }

  /** An IDE property; a system property of that name when the IDE has none. */
  public static String getProperty(String name)
  {
    String value = properties.getProperty(name);
    return value != null ? value : System.getProperty(name);
  }

  public static void setProperty(String name, String value)
  {
    properties.setProperty(name, value);
  }

  /**
   * The product home, ending in a separator; the setting "ide.oracle.home" (an IDE or system
   * property), else the working directory.
   */
  public static String getOracleHomeDirectory()
  {
    String home = getProperty("ide.oracle.home");
    if (home == null)
      home = System.getProperty("user.dir");
    return home.endsWith(File.separator) || home.endsWith("/") ? home : home + File.separator;
  }

  /** The IDE's own home, ending in a separator; the setting "ide.home", else the product home. */
  public static String getHomeDirectory()
  {
    String home = getProperty("ide.home");
    if (home == null)
      return getOracleHomeDirectory();
    return home.endsWith(File.separator) || home.endsWith("/") ? home : home + File.separator;
  }

  private static final oracle.ide.keyboard.KeyStrokeContextRegistry keyStrokeContextRegistry =
    new oracle.ide.keyboard.KeyStrokeContextRegistry();

  public static oracle.ide.keyboard.KeyStrokeContextRegistry getKeyStrokeContextRegistry()
  {
    return keyStrokeContextRegistry;
  }

  /** The id of a new command name; as findOrCreateCmdID. */
  public static int createCmdID(String name)
  {
    return findOrCreateCmdID(name);
  }

  /** The IDE's bin directory, ending in a separator: "bin" under the IDE's home. */
  public static String getBinDirectory()
  {
    return getHomeDirectory() + "bin" + File.separator;
  }

  private static final oracle.ide.config.DTCache dtCache = new oracle.ide.config.DTCache();

  /** The design-time cache of this session. */
  public static oracle.ide.config.DTCache getDTCache()
  {
    return dtCache;
  }

  private static final oracle.ide.controls.WaitCursor waitCursor = new oracle.ide.controls.WaitCursor();

  public static oracle.ide.controls.WaitCursor getWaitCursor()
  {
    return waitCursor;
  }

  private static oracle.ide.model.IdeSystem system;

  /** The product name the IDE shows (setting "ide.program.name"). */
  public static String getProgramName()
  {
    String name = getProperty("ide.program.name");
    return name != null ? name : "IDE";
  }

  /** The root of the system navigator; its children include the Connections folder. */
  public static synchronized oracle.ide.model.IdeSystem getSystem()
  {
    if (system == null)
    {
      system = new oracle.ide.model.IdeSystem();
      system.add(new oracle.ide.model.Connections());
    }
    return system;
  }

  private static IdeArgs ideArgs = new IdeArgs(new String[0], !java.awt.GraphicsEnvironment.isHeadless());
  private static final oracle.ide.config.EnvironOptions environOptions = new oracle.ide.config.EnvironOptions();

  /** The arguments the IDE was started with. */
  public static IdeArgs getIdeArgs()
  {
    return ideArgs;
  }

  public static void setIdeArgs(IdeArgs args)
  {
    ideArgs = args;
  }

  public static oracle.ide.config.EnvironOptions getEnvironOptions()
  {
    return environOptions;
  }

  private static final java.util.List<IdeListener> ideListeners = new java.util.concurrent.CopyOnWriteArrayList<IdeListener>();

  public static void addIdeListener(IdeListener l)
  {
    ideListeners.add(l);
  }

  public static void removeIdeListener(IdeListener l)
  {
    ideListeners.remove(l);
  }

  /** Tells the IDE listeners that the main window has opened (the IDE start calls it). */
  public static void fireMainWindowOpened()
  {
    IdeEvent e = new IdeEvent(getMainWindow() != null ? (Object) getMainWindow() : Ide.class);
    for (IdeListener l : ideListeners)
    {
      // one add-in failing to set itself up on the window does not keep the others from it
      try
      {
        l.mainWindowOpened(e);
      }
      catch (RuntimeException ex)
      {
        System.err.println("IDE listener " + l.getClass().getName() + " failed on the main window: " + ex);
      }
    }
  }

  /** The user's IDE directory, ending in a separator; the setting "ide.user.dir", else the system's user home. */
  public static String getUserHomeDirectory()
  {
    String home = getProperty("ide.user.dir");
    if (home == null)
      home = System.getProperty("user.home");
    return home.endsWith(File.separator) || home.endsWith("/") ? home : home + File.separator;
  }

  /**
   * Where new applications go by default (setting ide.work.dir; default the folder work in the user's IDE directory,
   * ending in a separator): not that directory itself, whose whole tree the start-up project's resources would hold.
   */
  public static String getWorkDirectory()
  {
    return System.getProperty("ide.work.dir", getUserHomeDirectory() + "work" + File.separator);
  }

  /** The product's id, naming its system directory (setting "ide.product.id"). */
  public static String getProductID()
  {
    String id = getProperty("ide.product.id");
    return id != null ? id : "ide";
  }

  /** The IDE property of name, or defaultValue when it has none. */
  public static String getProperty(String name, String defaultValue)
  {
    String value = getProperty(name);
    return value != null ? value : defaultValue;
  }

  /** Whether the IDE is up: its main window exists. */
  public static boolean isRunning()
  {
    return mainWindow != null;
  }

  /** Whether the IDE is shutting down; the stand-in exits at once from its Exit command, so never. */
  public static boolean isQuitting()
  {
    return false;
  }

  private static volatile boolean mainWindowOpened;

  static
  {
    addIdeListener(new IdeListener()
    {
      public void addinsLoaded(IdeEvent e)
      {
      }

      public void mainWindowOpened(IdeEvent e)
      {
        mainWindowOpened = true;
      }

      public void mainWindowClosing(IdeEvent e)
      {
      }
    });
  }

  /** True while the IDE is starting (until its main window has opened). */
  public static boolean isStarting()
  {
    return !mainWindowOpened && getMainWindow() != null;
  }

  /** The id of the named command, or null when no command has that name. */
  public static synchronized Integer findCmdID(String name)
  {
    return cmdIds.get(name);
  }

  private static final Map<String, oracle.ide.util.HistoryList> historyLists =
    new HashMap<String, oracle.ide.util.HistoryList>();

  /** The history list of the field of that name, kept while the IDE runs (an empty one at first). */
  public static synchronized oracle.ide.util.HistoryList loadHistoryList(String name)
  {
    oracle.ide.util.HistoryList list = historyLists.get(name);
    if (list == null)
    {
      list = new oracle.ide.util.HistoryList();
      historyLists.put(name, list);
    }
    return list;
  }

  /** The IDE's system directory (setting ide.system.dir, default ~/.ide-standin/system), created when missing. */
  public static String getSystemDirectory()
  {
    java.io.File dir = new java.io.File(System.getProperty("ide.system.dir",
      System.getProperty("user.home") + java.io.File.separator + ".ide-standin" + java.io.File.separator + "system"));
    dir.mkdirs();
    return dir.getPath();
  }

  /** The IDE's own properties, read from ide.properties in the system directory at their first use. */
  private static Properties ideProperties;
  /** Whether the IDE, once up, exits: from then on each change of its own properties is written at once. */
  private static boolean ideExiting;
  private static final Object idePropertiesLock = new Object();

  /**
   * The IDE's own properties (saved with the IDE: ide.properties in the system directory, read at their first use
   * and written when the IDE that was up exits, after what the add-ins' exit hooks keep there), which add-ins keep
   * state in.
   */
  public static oracle.ide.util.PropertyAccess getIdeProperties()
  {
    final File file = new File(getSystemDirectory(), "ide.properties");
    synchronized (idePropertiesLock)
    {
      if (ideProperties == null)
      {
        ideProperties = new Properties();
        try (java.io.InputStream in = new java.io.FileInputStream(file))
        {
          ideProperties.load(in);
        }
        catch (java.io.FileNotFoundException e)
        {
          // no IDE has saved them yet
        }
        catch (java.io.IOException e)
        {
          System.err.println("The IDE's properties are not read from " + file + ": " + e);
        }
        try
        {
          Runtime.getRuntime().addShutdownHook(new Thread("IDE properties")
          {
            public void run()
            {
              synchronized (idePropertiesLock)
              {
                ideExiting = mainWindowOpened && getMainWindow() != null;
                if (ideExiting)
                  storeIdeProperties(file);
              }
            }
          });
        }
        catch (IllegalStateException e)
        {
          ideExiting = mainWindowOpened && getMainWindow() != null; // first used as the IDE exits
        }
      }
    }
    return new oracle.ide.util.PropertyAccess()
    {
      public String getProperty(String key, String defaultValue)
      {
        return ideProperties.getProperty(key, defaultValue);
      }

      public void setProperty(String key, String value)
      {
        synchronized (idePropertiesLock)
        {
          if (value == null)
            ideProperties.remove(key);
          else
            ideProperties.setProperty(key, value);
          if (ideExiting)
            storeIdeProperties(file);
        }
      }
    };
  }

  private static void storeIdeProperties(File file)
  {
    try (java.io.OutputStream out = new java.io.FileOutputStream(file))
    {
      ideProperties.store(out, "the IDE's properties");
    }
    catch (java.io.IOException e)
    {
      System.err.println("The IDE's properties are not written to " + file + ": " + e);
    }
  }

  /** The IDE's lib directory: "lib" under the IDE's home. */
  public static File getLibDirectory()
  {
    return new File(getHomeDirectory(), "lib");
  }

  /** The IDE's macros (name to value) for expanding ${name} in settings; the host defines none. */
  public static java.util.Map getMacros()
  {
    return new java.util.HashMap();
  }

  /** The host's own Go To command (id 32), in its View menu; an add-in gives it a controller and its label. */
  static
  {
    oracle.ide.controller.IdeAction goTo = oracle.ide.controller.IdeAction.get(32, null, "Go To", "Navigate", null, null, null, true);
    MenuManager.getJMenu("View").add(menubar.createMenuItem(goTo));
  }

  /** The host's own commands that add-ins ask for by their fixed ids, made with their labels at the host's start. */
  static
  {
    Object[] own = { 5, "Undo", 6, "Redo", 14, "Rename", 17, "Cut", 18, "Copy", 19, "Paste", 20, "Delete",
                     22, "Select All", 47, "Erase", 51, "Refresh", 56, "Properties...", 57, "Select in Navigator",
                     68, "Pin", 78, "Extended Paste" };
    for (int i = 0; i < own.length; i += 2)
      oracle.ide.controller.IdeAction.get((Integer) own[i], null, (String) own[i + 1], null, null, null, null, true);
    // View > Refresh: the controllers of the view shown refresh it
    MenuManager.getJMenu("View").add(menubar.createMenuItem(oracle.ide.controller.IdeAction.find(51)));
  }

  /**
   * The host's Erase from Disk (File menu) and Delete (Edit menu, the Delete key), also in the Applications
   * tree's context menu where a controller takes them for its selection. From the menus and the key they
   * act on the IDE's context, with the Applications tree as the view while it has the focus.
   */
  static
  {
    oracle.ide.controller.IdeAction.find(47).putValue(javax.swing.Action.NAME, "Erase from Disk");
    for (final int id : new int[] { 47, 20 })
    {
      javax.swing.JMenuItem item = new javax.swing.JMenuItem(oracle.ide.controller.IdeAction.find(id))
      {
        private Context keyed; // the context of the key pressed, while its binding runs

        protected boolean processKeyBinding(javax.swing.KeyStroke ks, java.awt.event.KeyEvent e, int condition, boolean pressed)
        {
          // the key deletes in the Applications tree only (a docked window's table takes it for its own rows)
          if (!ks.equals(getAccelerator()) || !isApplicationsTree(e.getComponent()))
            return !ks.equals(getAccelerator()) && super.processKeyBinding(ks, e, condition, pressed);
          keyed = commandContext(e.getComponent());
          oracle.ide.controller.IdeAction.find(id).updateAction(keyed);
          try
          {
            return super.processKeyBinding(ks, e, condition, pressed);
          }
          finally
          {
            keyed = null;
          }
        }

        protected void fireActionPerformed(java.awt.event.ActionEvent e)
        {
          putClientProperty(oracle.ide.controller.IdeAction.CONTEXT_PROPERTY, keyed != null ? keyed
                            : commandContext(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner()));
          super.fireActionPerformed(e);
        }
      };
      if (id == 20)
        item.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DELETE, 0));
      MenuManager.getJMenu(id == 47 ? "File" : "Edit").add(item);
    }
    oracle.ide.navigator.NavigatorManager.getWorkspaceNavigatorManager().getContextMenu().addContextMenuListener(
      new oracle.ide.controller.ContextMenuListener()
      {
        public void menuWillShow(oracle.ide.controller.ContextMenu popup)
        {
          for (int id : new int[] { 47, 20 })
            if (oracle.ide.controller.IdeAction.find(id).updateAction(popup.getContext()))
              popup.add(popup.createMenuItem(oracle.ide.controller.IdeAction.find(id)));
        }

        public void menuWillHide(oracle.ide.controller.ContextMenu popup)
        {
        }

        public boolean handleDefaultAction(Context context)
        {
          return false;
        }
      });
  }

  /** The IDE's context; where focus is the Applications tree (the tree of the workspaces), with its navigator as the view. */
  private static Context commandContext(java.awt.Component focus)
  {
    Context context = Context.newIdeContext();
    if (isApplicationsTree(focus))
      context.setView(oracle.ide.navigator.NavigatorManager.getWorkspaceNavigatorManager().getNavigatorWindow());
    return context;
  }

  private static boolean isApplicationsTree(java.awt.Component c)
  {
    Object root = c instanceof javax.swing.JTree ? ((javax.swing.JTree) c).getModel().getRoot() : null;
    return root instanceof javax.swing.tree.DefaultMutableTreeNode && ((javax.swing.tree.DefaultMutableTreeNode) root).getUserObject() == workspaces;
  }

  // the navigator the user worked in last; the host tracks none, so null (callers fall back to the workspace navigator)
  public static oracle.ide.navigator.NavigatorWindow getLastActiveNavigator()
  {
    return null;
  }
}
