/*
 * Keeps the Run menu's run-configuration submenu in step with the IDE's active project, and at
 * start-up registers starter factories, a project initializer and migrator helper, and the
 * Run/Debug project properties panel. initialize builds the shared actions and submenu and defers
 * the rest to mainWindowOpened, which attaches this object to the IDE system and to the active
 * project as an observer. update reacts to active-project changes, which rebuild the submenu
 * through updateRunConfigurationList, and to file removals or renames, which adjust the project's
 * run target URL. The submenu items, their command ids and the manage action live in static fields
 * that handleEvent and the action update method read back.
 */
package oracle.jdevimpl.runner;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeConstants;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.Navigable;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.runner.RunConfigurations;

public final class RunManager implements Observer, IdeListener, Controller, Addin
{
    public RunManager()
    {
    }
    
    /**
     * The order matters: makeActionsAndMenus must run first, because updateRunConfigurationList,
     * reached later from mainWindowOpened, fills menuRunConfigurationList and falls back to
     * actionEmpty.
     */
    public void initialize()
    {
        makeActionsAndMenus();
    
        registerProjectInitializerAndMigrator();
        
        registerDefaultStarterFactories();
        
        registerProjectSettingsPanels();
    
        // check the run configurations of every project that gets opened
        Project.addProjectChangeListener("", new ProjectChangeListener()
        {
            public void projectOpened(Project project)
            {
                RunConfigurations.projectCheck(project);
            }
        });
    
        // next deferred until mainWindowOpened
        Ide.addIdeListener(this);
    }
    
    public void shutdown()
    {
    }
    
    public boolean canShutdown()
    {
        return true;
    }
    
    public void addinsLoaded(IdeEvent e)
    {
        // NOT USED
    }
    
    /**
     * Removing the listener makes this body run only once. activeProjectChanged then attaches to
     * the current project and fills the submenu before any ACTIVE_PROJECT_CHANGED message arrives,
     * and attaching to the system lets update see later changes.
     */
    public void mainWindowOpened(IdeEvent e)
    {
        // no longer needed
        Ide.removeIdeListener(this);
        
        activeProjectChanged();
        
        // update menu
        Ide.getSystem().attach(this);
        
        Project.addProjectChangeListener("", new ProjectChangeListener()
        {
            public void projectPropertiesChanged(ProjectChangeEvent e)
            {
                // Only the active project matters here, because the submenu lists only that
                // project's configurations.
                if ( e.getProject() == activeProject )
                {
                    Runnable runnable = new Runnable() 
                    {    
                        public void run() 
                        {    
                            updateRunConfigurationList();
                        }
                    };
                    // The rebuild changes Swing menus, so it runs inline when already on the event
                    // dispatch thread and is queued there otherwise.
                    if ( SwingUtilities.isEventDispatchThread() )
                    {    
                        runnable.run();
                    }
                    else
                    {    
                        SwingUtilities.invokeLater(runnable);
                    }
                }
            }
        });
    }
    
    /**
     * Undoes the attach made in mainWindowOpened, so no active-project messages arrive while the
     * window closes.
     */
    public void mainWindowClosing(IdeEvent e)
    {
        Ide.getSystem().detach(this);
    }
    
    // Observer
    
    public void update(Object observed, UpdateMessage change)
    {
        // Messages from a Project come from the project attached in activeProjectChanged; other
        // message ids from either source are ignored.
        int messageID = change.getMessageID();
        if ( observed == Ide.getSystem() )
        {
            if ( messageID == IdeConstants.ACTIVE_PROJECT_CHANGED )
                activeProjectChanged();
        }
        else
        if ( observed instanceof Project )
        {
            if ( messageID == UpdateMessage.CHILD_REMOVED )
                projectFilesRemoved((Project)observed, change.getRemoveObjects());
            else
            if ( messageID == oracle.ide.model.UpdateMessage.CHILD_RENAMED )
                projectFileRenamed((Project)observed, change);
        }
    }

    /**
     * Clears the run target when a removed item that is a Locatable has a URL equal to the target.
     * The comparison uses the target read before the loop, so the scan continues after a match.
     * Any exception, including one from a null removed URL, is swallowed, and the configuration
     * keeps whatever state it had reached.
     */
    private static void projectFilesRemoved(Project jproject, List removed)
    {
        try
        {
            RunConfiguration rc = RunConfiguration.getInstance(jproject);
            URL targetURL = rc.getTargetURL();
            if ( targetURL != null )
            {
                Iterator i = removed.iterator();
                while ( i.hasNext() )
                {
                    Object removedItem = i.next();
                    if ( removedItem instanceof Locatable )
                    {
                        URL removedURL = ((Locatable)removedItem).getURL();
                        if ( removedURL.equals(targetURL) )
                        {
                            rc.setTargetURL(null);
                        }
                    }
                }
                return;
            }
        }
        catch (Exception e) { // nothing
        }
    }

    /**
     * When the renamed node's old URL matches the run target, the target moves to the node's new
     * URL. Nothing changes if no target is set, the message carries no old URL, or it has no
     * renamed node. Exceptions are swallowed.
     */
    private static void projectFileRenamed(Project jproject, UpdateMessage change)
    {
        try
        {
            RunConfiguration rc = RunConfiguration.getInstance(jproject);
            URL targetURL = rc.getTargetURL();
            if ( targetURL != null )
            {
                URL oldURL = RenameMessage.getOldURL(change);
                if ( oldURL != null )
                {
                    if ( URLFileSystem.equals(oldURL, targetURL) )
                    {
                        Node newNode = RenameMessage.getRenamedNode(change);
                        if ( newNode != null )
                        {
                            URL newURL = newNode.getURL();
                            rc.setTargetURL(newURL);
                        }
                    }
                }
            }
        }
        catch (Exception e) { // nothing
        }
    }
    
    // Controller
    
    public boolean handleEvent(IdeAction action, Context context)
    {
        // Activation command ids come from activateRunConfigurationCmdIds, and the configuration
        // comes from the action's "UserData" value set in updateRunConfigurationList. Returning
        // false leaves commands that are not recognised to other controllers.
        int cmdId = action.getCommandId();
        if ( arrayContains(activateRunConfigurationCmdIds, cmdId) )
        {
            RunConfiguration runConfiguration = (RunConfiguration)action.getValue("UserData");
            RunConfigurations.setActiveRunConfiguration(activeProject, runConfiguration);
            return true;
        }
        if ( cmdId == MANAGE_RUN_CONFIGURATIONS_CMD_ID )
        {
            manageRunConfigurations(context);
            return true;
        }
        return false;
    }
    
    /**
     * Sets each activation item's checked state from whether its configuration is the active one.
     * The manage item is enabled only when the context has a project.
     */
    public boolean update(IdeAction action, Context context)
    {
        int cmdId = action.getCommandId();
        if ( arrayContains(activateRunConfigurationCmdIds, cmdId) )
        {
            RunConfiguration runConfiguration = (RunConfiguration)action.getValue("UserData");
            boolean isActive = RunConfigurations.isActiveRunConfiguration(activeProject, runConfiguration);
            action.setState(isActive);
            return true;
        }
        if ( cmdId == MANAGE_RUN_CONFIGURATIONS_CMD_ID )
        {
            action.setEnabled(canManageRunConfigurations(context));
            return true;
        }
        return false;
    }

    
    // private
    
    private void makeActionsAndMenus()
    {
        // The Run menu's text serves as the action category, so these actions are grouped under
        // Run.
        JMenu runMenu = Runner.getRunner().getRunMenu();
        String category = runMenu.getText();

        Menubar menubar = Ide.getMenubar();

        // empty run-configuration may be the only item in the list
        int EMPTY_RUN_CONFIGURATION_CMD_ID = Ide.findOrCreateCmdID(ACTIVATE_RUN_CONFIGURATION_CMD_PREFIX+"Empty"); // $NON-NLS-1$
        // Its id carries the suffix "Empty", unlike the numeric suffixes of the per-configuration
        // ids. It is never put in activateRunConfigurationCmdIds, so handleEvent here returns
        // false for it.
        actionEmpty = IdeAction.get(
            EMPTY_RUN_CONFIGURATION_CMD_ID, 
            null, 
            RunMgrArb.getString(RunMgrArb.EMPTY_RUN_CONFIGURATION_MENUITEM), 
            category, 
            null, 
            null, 
            null, 
            false);

        // we'll make a submenu to insert lots of items into
        menuRunConfigurationList = menubar.createSubMenu(
            RunMgrArb.getString(RunMgrArb.CHOOSE_RUN_CONFIGURATION_MENU), 
            RunMgrArb.getInteger(RunMgrArb.CHOOSE_RUN_CONFIGURATION_MENU_MNEMONIC), 
            1.0f);
        // Inserts the submenu into the Run menu itself.
        menubar.add(menuRunConfigurationList, runMenu, 1.0f);

        // action that opens the run configurations panel of the project properties
        actionManageRunConfigurations = 
            IdeAction.get(
                MANAGE_RUN_CONFIGURATIONS_CMD_ID, 
                null, 
                RunMgrArb.getString(RunMgrArb.MANAGE_RUN_CONFIGURATIONS_MENUITEM), 
                category, 
                RunMgrArb.getInteger(RunMgrArb.MANAGE_RUN_CONFIGURATIONS_MENUITEM_MNEMONIC), 
                RunMgrArb.getInstance(), 
                5, 
                null, 
                false);
      
        // Makes handleEvent and update here receive MANAGE_RUN_CONFIGURATIONS_CMD_ID.
        actionManageRunConfigurations.addController(this);
    }

    /**
     * Each newly created empty project gets its run configurations set up through
     * RunConfigurations.projectCreated. The migration helper is added only when a project migrator
     * is registered under that name.
     */
    private void registerProjectInitializerAndMigrator()
    {
        NewEmptyProjectCommand.registerProjectInitializer(new NewEmptyProjectCommand.ProjectInitializer()
        {
            public void initializeProject(Project project, Workspace workspace)
            {
                RunConfigurations.projectCreated(project);
            }
        });
        
        NodeMigrator migrator = NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
        if ( migrator != null )
            migrator.addHelper(new RunConfigurationsMigrator());
    }

    /**
     * Maps node classes to starters: text nodes to an AddinStarterFactory, jar nodes to a
     * JarStarterFactory, and Java source nodes to an ApplicationStarterFactory. Each class is
     * looked up once and cached, and a missing class throws NoClassDefFoundError out of
     * initialize.
     */
    private static void registerDefaultStarterFactories()
    {
        Runner runner = Runner.getRunner();
        
        Class textNode = textNodeClass;
        if ( textNode == null )
            textNode = textNodeClass = classForName("oracle.ide.model.TextNode"); // $NON-NLS-1$
        runner.registerStarterFactory(textNode, new AddinStarterFactory(true));

        JarStarterFactory jarStarterFactory = new JarStarterFactory();

        Class jarNode = jarNodeClass;
        if ( jarNode == null )
            jarNode = jarNodeClass = classForName("oracle.jdevimpl.jar.JarNode"); // $NON-NLS-1$
        runner.registerStarterFactory(jarNode, jarStarterFactory);

        ApplicationStarterFactory applicationStarterFactory = new ApplicationStarterFactory();

        Class javaNode = javaNodeClass;
        if ( javaNode == null )
            javaNode = javaNodeClass = classForName("oracle.jdeveloper.model.JavaNode"); // $NON-NLS-1$
        runner.registerStarterFactory(javaNode, applicationStarterFactory);
    }

    /**
     * The same display name is passed by manageRunConfigurations to open the dialog on this panel.
     */
    private static void registerProjectSettingsPanels()
    {
        // install Run Configurations properties panel
        String displayName = RunMgrArb.getString(RunMgrArb.PROJECT_PROPERTIES_RUN_DEBUG);

        Class c = runConfigurationsPanelClass;
        if ( c == null )
            c = runConfigurationsPanelClass = classForName("oracle.jdevimpl.runner.RunConfigurationsPanel"); // $NON-NLS-1$

        Navigable navigable = new Navigable(displayName, c);
        ProjectPropertiesDialog.addPanel(navigable);

        // let Runner know about it 
        Runner.getRunner().setProjectSettingsRunnerNavigable(navigable);
    }

    /**
     * Detaching before reassigning stops messages from the previous project. A null active project
     * leaves nothing attached, and the submenu then shows only the empty item.
     */
    private void activeProjectChanged()
    {
        if ( activeProject != null )
            activeProject.detach(this);

        activeProject = Ide.getActiveProject();

        if ( activeProject != null )
            activeProject.attach(this);

        updateRunConfigurationList();
    }

    /**
     * Rebuilds the submenu from scratch. Command ids come from the item's position, so with three
     * visible configurations the ids for "ActivateRunConfiguration0" to
     * "ActivateRunConfiguration2" are found or created and replace the id array. A closed project,
     * no active project, or zero visible configurations leaves the id array empty and lists only
     * actionEmpty.
     */
    private void updateRunConfigurationList()
    {        
        IdeAction[] actions = null;
        if ( activeProject != null )
           if ( activeProject.isOpen() )
        {
            RunConfigurations runConfigurations = RunConfigurations.getInstance(activeProject);

            RunConfiguration[] runConfigs = runConfigurations.getVisibleRunConfigurations();
            int runConfigsLength = runConfigs.length;
            if ( runConfigsLength > 0 )
            {
                activateRunConfigurationCmdIds = new int[runConfigsLength];
                actions = new IdeAction[runConfigsLength];
                
                String category = Runner.getRunner().getRunMenu().getText();

                for (int i=0; i < runConfigsLength; i++)
                {                
                    RunConfiguration runConfiguration = runConfigs[i];                    
                    String name = runConfiguration.getName();

                    int cmdId = Ide.findOrCreateCmdID(ACTIVATE_RUN_CONFIGURATION_CMD_PREFIX+i); // $NON-NLS-1$
                   
                    IdeAction action = IdeAction.get(
                        cmdId, 
                        null, 
                        name, 
                        category, 
                        null, 
                        null, 
                        runConfiguration, 
                        true);
                    // "UserData" carries the configuration that handleEvent and update read back;
                    // "Radio" marks a radio item whose state update sets.
                    action.putValue("Name", name);
                    action.putValue("UserData", runConfiguration);
                    action.putValue("Radio", Boolean.TRUE); // $NON-NLS-1$
                    
                    action.addController(this);
                    
                    activateRunConfigurationCmdIds[i] = cmdId;
                    actions[i] = action;
                }
            }
        }
        
        // if there are no run-configurations show the empty item
        if ( actions == null )
        {
            activateRunConfigurationCmdIds = new int[0];
            actions = new IdeAction[] { actionEmpty };
        }
        
        Menubar menubar = Ide.getMenubar();

        // Clearing first keeps items from an earlier project or an earlier list from piling up.
        menuRunConfigurationList.removeAll();
        int actionsLength = actions.length;
        for (int i=0; i < actionsLength; i++)
        {
            menubar.add(menubar.createMenuItem(actions[i]), menuRunConfigurationList, 1.0f);
        }

        // The manage item goes in the bottom section, below the configuration items.
        menubar.add(
            menubar.createMenuItem(actionManageRunConfigurations), 
            menuRunConfigurationList, 
            JDeveloperMenuConstants.SECTION_BOTTOM);
    }
    
    /**
     * Before returning, refreshes the shared action's enabled state against the context of the
     * last active view, so callers see a current state.
     */
    public static IdeAction getManageRunConfigurationsAction()
    {
        // refresh the action for the context of the last active view
        actionManageRunConfigurations.updateAction(Ide.getMainWindow().getLastActiveView().getContext()); 
        return actionManageRunConfigurations;
    }
    
    /**
     * Linear scan from the end; an empty array always yields false.
     */
    public static boolean arrayContains(int[] array, int n)
    {
        for (int i=array.length-1; i >= 0; i--)
        {
            if ( array[i] == n )
                return true;
        }
        return false;
    }
    
    private boolean canManageRunConfigurations(Context context)
    {
        Project project = context.getProject();
        if ( project != null)
            return true;
        else
            return false;
    }
    
    /**
     * Opens the project properties dialog on the Run/Debug panel, chosen by the same display name
     * it was registered with. Without a project in the context it does nothing.
     */
    private void manageRunConfigurations(Context context)
    {
        Project project = context.getProject();        
        if ( project != null)
        {
            ProjectPropertiesDialog.showDialog(
                Ide.getMainWindow(), 
                project, 
                new String[]{RunMgrArb.getString(RunMgrArb.PROJECT_PROPERTIES_RUN_DEBUG)});
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, keeping
     * its message, so callers need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * The project this instance observes; null until mainWindowOpened, or whenever the IDE has no
     * active project.
     */
    private Project activeProject;

    private static JMenu menuRunConfigurationList;
    private static final String ACTIVATE_RUN_CONFIGURATION_CMD_PREFIX = "ActivateRunConfiguration"; // $NON-NLS-1$
    private static IdeAction actionEmpty;
    /**
     * Holds the command ids of the current submenu items in list order. It starts empty so
     * arrayContains works before the first rebuild.
     */
    private static int[] activateRunConfigurationCmdIds = new int[0];

    private static final int MANAGE_RUN_CONFIGURATIONS_CMD_ID = Ide.findOrCreateCmdID("ManageRunConfigurations"); // $NON-NLS-1$
    private static IdeAction actionManageRunConfigurations;

    /**
     * Class lookups cached lazily by the registration methods.
     */
    private static Class runConfigurationsPanelClass;
    private static Class textNodeClass;
    private static Class jarNodeClass;
    private static Class javaNodeClass;
}
