/*
 * Adds working sets to the project navigator. A toolbar drop-down lists the project's working sets
 * and offers hide, unhide, unhide all, new from selection and manage commands, and a separate
 * shared command adds one file to the current working set. The selection-based commands turn the
 * selected nodes into CompoundPattern values, which are paths relative to the project's content
 * root directories. doAddFilters or doUnhide then writes them as include and exclude rules into
 * the current working set's PatternFilters. Every edit goes through saveWorkingSetChanges, which
 * applies it as one project batch and then saves the user properties. getEditableWorkingSet
 * returns null for the all-files working set, and the update methods disable the edit commands in
 * that case.
 */
package oracle.jdevimpl.navigator;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.tree.TreeNode;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.WorkingSets;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.navigator.NavigatorInit;
import oracle.ide.navigator.NavigatorInitFactory;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.navigator.ProjectNavigatorManager;
import oracle.ide.navigator.ProjectNavigatorWindow;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.util.PatternFilter;
import oracle.ide.util.PatternFilters;
import oracle.ide.view.View;
import oracle.ideimpl.IdeMenus;
import oracle.javatools.data.ChangeBuffer;
import oracle.jdevimpl.model.NewWorkingSetPanel;
import oracle.jdevimpl.model.WorkingSetsEditor;
import oracle.jdevimpl.model.WorkingSetsPanel;

/**
 * Serves both as a navigator init, receiving a navigator window and context through its
 * superclass, and as the Controller for the per-working-set toggle actions made by
 * createWorkSetToggleAction. Its own handleEvent and update serve only those toggles; every other
 * command carries its own anonymous controller.
 */
final class WorkingSetSupport extends NavigatorInit implements Controller {
    /**
     * Toggle action behind the toolbar button. Its actionPerformed is empty, so clicking it
     * changes nothing; the working commands are the popup items.
     */
    private ToggleAction _workingSeNonAction;
    /**
     * Drop-down toolbar button whose popup items are removed and added again by
     * repopulateWorkingSetMenu each time the popup is about to show.
     */
    private MenuToolButton _workingSetMenu;
    /**
     * The instance action fields are created lazily by their create methods and reused on every
     * later popup, so each gets its controller attached once per instance.
     */
    private IdeAction _newFromSelectionAction;
    private IdeAction _unhideAction;
    private IdeAction _unhideAllAction;
    private IdeAction _hideSelectionAction;
    /**
     * Static and therefore shared by every instance: the first call to createAddToWorkingSetAction
     * builds it with its controller, and later calls return it unchanged.
     */
    private static IdeAction _addToWorkingSetAction;
    /**
     * Also static. The constructor adds the View Options menu item only while this is still null,
     * and the first construction sets it, so the menu item is added once.
     */
    private static IdeAction _manageWorkingSetsAction;
    /**
     * Prefix of every command string built here. For example, the hide command becomes
     * working-set-hide-selection and the first working set toggle becomes working-set-0.
     */
    private static final String ACTION_WORK_SET_PREFIX = "working-set-";
    /**
     * Class objects cached by classForName on first use; null means the class has not been looked
     * up yet.
     */
    private static Class relativeDirectoryContextFolderClass;
    private static Class workingSetSupportClass;
    
    /**
     * Creates the working set toolbar button and its default action.
     */
    void initActions() {
        // The toggle action has to exist before the button, because the button is built around it;
        // the constructor then attaches its popup listener to this button.
        _workingSeNonAction = new WorkingSetNonAction();
        _workingSetMenu = new MenuToolButton(_workingSeNonAction);
    }
    

    /**
     * Registers the accelerators and the navigator init factory.
     *
     * @param nav the manager
     */
    static void init(ProjectNavigatorManager nav) {
        //Register additional accelerator keys
        KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
        // Gets this class through the cache so that the accelerator file is handed over together
        // with this class's own class loader.
        Class c = workingSetSupportClass;
                        if (c == null)
                c = workingSetSupportClass = classForName("oracle.jdevimpl.navigator.WorkingSetSupport");
            // The definition file is named by a resource path and passed together with the class
            // loader used to find it.
            registry.addAcceleratorDefinitionFile( c.getClassLoader(),
                //Accelerator keys provided by this plugin
                "oracle/jdevimpl/navigator/accelerators.xml");
        // Reads the cache again. After the lookup above it is already set, so this branch does not
        // load the class a second time.
        c = workingSetSupportClass;
        if (c == null)
            c = workingSetSupportClass = classForName("oracle.jdevimpl.navigator.WorkingSetSupport");
    // Gives the manager a factory built from the class object rather than from an instance.
    nav.addNavigatorInit(new NavigatorInitFactory(c));
    }
    
    /**
     * Builds the toolbar button, hooks up the popup rebuild and creates the shared
     * add-to-working-set action. The manage action and its View Options menu item are created here
     * only when the static action is still null.
     */
    WorkingSetSupport(NavigatorWindow navWin, Context context) {
        super(navWin, context);
        initActions();

        //Rebuild the working set popup each time it is shown
        _workingSetMenu.addPopupMenuListener(new PopupMenuListener() {
                public void popupMenuCanceled(PopupMenuEvent e) {
                }
    
                // Filling the popup just before it shows means the list of working sets and each
                // command's enabled state match the current project and selection at that moment.
                public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                    repopulateWorkingSetMenu((JPopupMenu) e.getSource());
                }
    
                public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                }
            });

        // Called for its side effect of creating the static action and its controller once; the
        // returned action is not needed here.
        createAddToWorkingSetAction();
        if (_manageWorkingSetsAction == null) {

            IdeAction action2 = createManageWorkingSetsAction();
            // Finds or creates the View Options submenu so that the manage command can be placed
            // in it.
            JMenu viewMenu = IdeMenus.findOrCreateJMenu("ViewOptions");
            // The item's weight is one step past the tools default project properties weight,
            // which orders it relative to that entry.
            JMenuItem manageWorkingSets = IdeMenus.createMenuItem(action2, MenuConstants.increment(MenuConstants.WEIGHT_TOOLS_DEFAULT_PROJECT_PROPERTIES));
            
            Ide.getMenubar().add(manageWorkingSets, viewMenu, MenuConstants.SECTION_VIEW_OPTIONS_MANAGE_WORKING_SETS);
        }
    }


    public void copyPreferencesTo(Context context) {
        // Sets enable-working-sets to true in whichever context the navigator copies its
        // preferences into.
        context.setBoolean("enable-working-sets", true);
    }


    public void initToolbar(Toolbar toolbar) {
        // Inserts the drop-down button at index 4 of the navigator toolbar.
        toolbar.add(_workingSetMenu, 4);
    }


    /**
     * Runs when a working set toggle in the popup is chosen. The toggle's Name value holds the
     * working set name set by createWorkSetToggleAction. The switch runs inside
     * saveWorkingSetChanges, so it is batched and then written to the user properties.
     */
    public boolean handleEvent(IdeAction action, Context context) {
        final Project project = context.getProject();
        // The WorkingSets instance is captured as final here so that the Runnable passed below can
        // use it.
        final WorkingSets workingSets = WorkingSets.getInstance(project);
        final String workingSetName = (String)action.getValue("Name");
        
        saveWorkingSetChanges( project, new Runnable() {
                        public void run() {
                            workingSets.setCurrentWorkingSetName(workingSetName);
                         }
        });
        return true;
    }


    public boolean update(IdeAction action, Context context) {
        // Toggles are enabled only when the context has a project, because handleEvent reads
        // WorkingSets from that project.
        action.setEnabled(context.getProject() != null);
        return true;
    }


    /**
     * Clears and refills the popup. It adds one toggle per working set name with the current one
     * checked, then hide, unhide and unhide all, then new from selection and manage. Each command
     * is updated against the navigator window's context before it is added, so it appears enabled
     * or disabled correctly. A null context adds nothing. A context without a project skips the
     * toggles but still adds the commands.
     */
    private void repopulateWorkingSetMenu(JPopupMenu popup) {
        _workingSetMenu.removeAllPopupItems();
        
        NavigatorWindow navWin = getNavigatorWindow(); 
        
        // The navigator window's own context is used rather than an event context, so the popup
        // reflects that window's selection.
        Context context = navWin.getContext();
        if (context != null) {
            Project project = context.getProject();
            if (project != null) {
                WorkingSets workingSets = WorkingSets.getInstance(project);
                String curWorkingSetName = workingSets.getCurrentWorkingSetName();
                
                List workingSetNames = workingSets.getWorkingSetNames();
                
                Iterator iter = workingSetNames.iterator();
                // i counts the toggles and also supplies each toggle's command suffix, so working
                // sets A and B get working-set-0 and working-set-1.
                int i = 0;
                while (iter.hasNext()) {
                    String workSetName = iter.next().toString();

                    IdeAction action = createWorkSetToggleAction(i++, workSetName);

                    // Checks only the active working set; the others keep the false State set by
                    // createWorkSetToggleAction.
                    if (workSetName.equals(curWorkingSetName))
                        action.putValue("State", Boolean.TRUE);
                    _workingSetMenu.addPopupItem(action);
                }

                // A separator after the toggles is added only when at least one toggle was added.
                if (i>0) {
                    popup.addSeparator();
                }
            }

            IdeAction action = createHideSelectionAction();
            action.updateAction(context);
            _workingSetMenu.addPopupItem(action);

            IdeAction action1 = createUnhideAction();
            action1.updateAction(context);
            _workingSetMenu.addPopupItem(action1);

            IdeAction action2 = createUnhideAllAction();
            action2.updateAction(context);
            _workingSetMenu.addPopupItem(action2);

            popup.addSeparator();

            IdeAction action3 = createNewFromSelectionAction();
            action3.updateAction(context);
            _workingSetMenu.addPopupItem(action3);

            IdeAction action4 = createManageWorkingSetsAction();
            action4.updateAction(context);
            _workingSetMenu.addPopupItem(action4);
        }
    }
        
    /**
     * Creates, once per instance, the command that asks for a new working set name. It then fills
     * that working set with rules for the current selection and makes it the current one.
     */
    private IdeAction createNewFromSelectionAction() {
        if (_newFromSelectionAction == null) {
            _newFromSelectionAction =  createAction(ACTION_WORK_SET_PREFIX + "new-from-selection", 
                Res.getString(Res.WORKING_SETS_NEW_FROM_SELECTION_CMD), 
                Res.getInteger(Res.WORKING_SETS_NEW_FROM_SELECTION_MNEMONIC), null);

            Controller controller = new Controller () {
                public boolean handleEvent(IdeAction action, Context context) {
                    NewWorkingSetPanel dlg = new NewWorkingSetPanel();
                    dlg.setHelpID("f1_idednewworkingset_html");
                    final Project proj = context.getProject();                  
                    final WorkingSets workingSets = WorkingSets.getInstance(proj);
                    Namespace data = new Namespace();
                    TDialogLauncher launcher = dlg.getTDialogLauncher(Ide.getMainWindow(), data);
                    // okay is false when the dialog is cancelled, and then nothing is changed.
                    boolean okay = launcher.showDialog();
                    
                    if (okay) {
                        // The dialog returns the entered name under the key name in the shared
                        // Namespace.
                        final String wsName = (String)data.find("name");
                        
                        saveWorkingSetChanges( proj, new Runnable() {
                            public void run() {
                                WorkingSet ws = workingSets.getWorkingSet(wsName);
                        
                                // The selection patterns are computed inside the batch from the
                                // same context the command received.
                                CompoundPattern[] compoundPatterns = getPatternsForSelection(context);
                                
                                PatternFilters filters = ws.getPatternFilters();
                                // Existing rules are cleared first. doAddFilters then runs with
                                // unhide true, so each selected path becomes an include and each
                                // implied nested folder becomes an exclude, and simplifyFilters
                                // trims the result.
                                filters.setFilters(new PatternFilter[0]);
                                // The returned Runnable is run at once because this code already
                                // runs inside the batch of saveWorkingSetChanges.
                                doAddFilters(filters, compoundPatterns, true).run();
                        
                                workingSets.setCurrentWorkingSetName(wsName);                        
                             }
                        });                        
                    }
                    return  true;
                }

                public boolean update(IdeAction action, Context context) {
                    // Enabled when at least one selected node maps to a path under the project's
                    // content roots.
                    boolean enable = canHandleSelection(context);
                    action.setEnabled(enable);
                    return true;
                }
                
            };
            _newFromSelectionAction.addController(controller);
        }
        return _newFromSelectionAction;
    }
    
    /**
     * Unhide for the selection. It removes exclude rules below the selected folders, limited by
     * the navigator's flat level, and then adds includes for the selected paths.
     */
    private IdeAction createUnhideAction() {
        if (_unhideAction == null) {
            _unhideAction =  createAction(ACTION_WORK_SET_PREFIX + "unhide-children", 
                Res.getString(Res.WORKING_SETS_UNHIDE_CMD), 
                Res.getInteger(Res.WORKING_SETS_UNHIDE_MNEMONIC), null);

            Controller controller = new Controller () {
                public boolean handleEvent(IdeAction action, Context context) {
                    Project project = context.getProject();
                    // update disables this command when getEditableWorkingSet returns null, so a
                    // non-null working set is expected here.
                    WorkingSet activeWorkingSet = getEditableWorkingSet(project);
                    final PatternFilters filters = activeWorkingSet.getPatternFilters();
                    final CompoundPattern[] compoundPatterns = getUnhidePatternsSelection(context);

                    // With unhideAll false, doUnhide removes a nested exclude only when it lies
                    // deeper than the navigator's flat level, unless that level is 1.
                    saveWorkingSetChanges( project, doUnhide(context, filters, compoundPatterns, false) );
                    return  true;
                }

                public boolean update(IdeAction action, Context context) {
                    boolean enable = canUnhide(context);
                    action.setEnabled(enable);
                    return true;
                }
                
            };
            _unhideAction.addController(controller);
        }
    
        return _unhideAction;
    }
    
    /**
     * Same as unhide except that doUnhide receives unhideAll true, so each exclude rule lying
     * below a selected path is removed whatever its depth.
     */
    private IdeAction createUnhideAllAction() {
        if (_unhideAllAction == null) {
           _unhideAllAction =  createAction(ACTION_WORK_SET_PREFIX + "unhide-all-children", 
                Res.getString(Res.WORKING_SETS_UNHIDE_ALL_CMD), 
                Res.getInteger(Res.WORKING_SETS_UNHIDE_ALL_MNEMONIC), null);

            Controller controller = new Controller () {
                public boolean handleEvent(IdeAction action, Context context) {
                    Project project = context.getProject();
                    WorkingSet activeWorkingSet = getEditableWorkingSet(project);
                    final PatternFilters filters = activeWorkingSet.getPatternFilters();
                    final CompoundPattern[] compoundPatterns = getUnhidePatternsSelection(context);
                    saveWorkingSetChanges( project, doUnhide(context, filters, compoundPatterns, true) );
                    return  true;
                }

                public boolean update(IdeAction action, Context context) {
                    boolean enable = canUnhide(context);
                    action.setEnabled(enable);
                    return true;
                }
                
            };
            _unhideAllAction.addController(controller);
        }
        return _unhideAllAction;
    }
    
    /**
     * Hide adds an exclude rule for each selected path. For a selected folder it also adds include
     * rules for the nested sibling folders found by getImpliedSubPatterns.
     */
    private IdeAction createHideSelectionAction() {
        if (_hideSelectionAction == null) {
            _hideSelectionAction = createAction(ACTION_WORK_SET_PREFIX +"hide-selection", 
                Res.getString(Res.WORKING_SETS_HIDE_CMD), 
                Res.getInteger(Res.WORKING_SETS_HIDE_MNEMONIC), null);

            Controller  controller = new Controller() {
                public boolean handleEvent(IdeAction action, Context context) {
                    final Project proj = context.getProject();                  
                    // As with unhide, canHide has already required an editable working set before
                    // this command can be enabled.
                    WorkingSet activeWorkingSet = getEditableWorkingSet(proj);
                    final PatternFilters filters = activeWorkingSet.getPatternFilters();
                    final CompoundPattern[] compoundPatterns = getPatternsForSelection(context);

                    saveWorkingSetChanges( proj, doAddFilters(filters, compoundPatterns, false) );
                    return true;
                }

                public boolean update(IdeAction action, Context context) {
                    boolean enable = canHide(context);
                    action.setEnabled(enable);
                    return true;
                }
                
            }; //end of IdeAction Controller
            
            _hideSelectionAction.addController(controller);
        }
        return _hideSelectionAction;
    }

    /**
     * Builds the shared add-to-working-set command under the fixed command id from WorkingSets.
     * Its label has the mnemonic marker stripped, and its category is the Tools menu's text.
     */
    private IdeAction createAddToWorkingSetAction() {
        if (_addToWorkingSetAction == null) {
            String text = Res.getString(Res.WORKING_SETS_ADD_TO_WORKING_SET_CMD); 
            String label = StringUtils.stripMnemonic(text);
            String category = MenuManager.getJMenu("Tools").getText();

            int mnemonicKeyCode = Res.getMnemonic(21);
            
            _addToWorkingSetAction = IdeAction.get(WorkingSets.ADD_TO_WORKING_SET_CMD_ID,
                null, label, category, new Integer(mnemonicKeyCode),
                Res.getInstance(), null, null,  false);

            // This controller keeps state between calls. update finds the project holding the
            // element and records that project, its editable working set and the element's
            // relative path. handleEvent uses those recorded values, so it acts only after an
            // update that found them.
            Controller controller = new Controller() {
                    private String relPath;
                    private Project activeProject;
                    private WorkingSet activeWorkingSet;
                    
                    public boolean handleEvent(IdeAction action, Context context) {

                        final Element element = context.getElement();                         
                        // All three values must have been set by the last update; otherwise the
                        // command returns true without doing anything.
                        if (element != null && relPath != null && activeWorkingSet != null) {
                            // The work is handed to IdeUtil.invokeAfterRepaint instead of running
                            // inside this event call.
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    try {
                                        saveWorkingSetChanges( activeProject, new Runnable() {
                                            public void run() {
                                                PatternFilters filters = activeWorkingSet.getPatternFilters();
                                                // Adds the element's path, relative to the project's
                                                // content roots, as an include rule in the recorded
                                                // working set.
                                                filters.addInclude(relPath);
                                            }
                                        });                        
                                        // The status text names the element by its short label and
                                        // the working set by its name.
                                        String status = Res.format(Res.WORKING_SETS_ADD_TO_WORKING_SET_FEEDBACK_LABEL, 
                                            element.getShortLabel(), activeWorkingSet.getName());
                                        Ide.getStatusBar().setText(status);
                                        
                                        //If the navigator is already open, show the element
                                        NavigatorWindow navigator = getNavigatorWindow();
                                        // The element is selected only when the navigator is
                                        // already visible; a hidden navigator is left as it is.
                                        if (navigator.isVisible()) {
                                            TreeExplorer explorer = navigator.getTreeExplorer();
                                            // findTNode locates the tree node for the element so
                                            // the explorer can select it.
                                            TNode tnode = explorer.findTNode(element, null);
                                            explorer.setSelected(tnode);
                                        }
                                    }
                                    catch (Exception e) {
                                        // Any exception from the steps above is printed to the
                                        // error stream and not passed on.
                                        e.printStackTrace();
                                    }
                                }
                            };                       
                            IdeUtil.invokeAfterRepaint(runnable);
                        }
                        return true;
                    }

                    public boolean update(IdeAction action, Context context) {
                        // Resetting the fields on every update keeps handleEvent from using a
                        // project or path left over from an earlier selection.
                        relPath = null;
                        activeProject = null;
                        activeWorkingSet = null;                        
                        Element element = context.getElement(); 
                        if (element != null &&  element instanceof Locatable) {
                            URL url = ((Locatable) element).getURL();
                            // This local shadows the field of the same name. The field is assigned
                            // only by the four-argument enableAction when it finds the project
                            // that contains the element.
                            Project activeProject = context.getProject();
                            
                            // Search order is the context's project, then the other projects of
                            // the context's workspace, then the projects of each other open
                            // workspace. The first project that contains the element decides the
                            // enabled state.
                            if (enableAction(action, element, url, activeProject))
                                return true;
                            
                            Workspace activeWorkspace = context.getWorkspace();
                            
                            if (enableAction(action, element, url, activeProject, activeWorkspace))
                                return true;
                            
                            Workspaces workspaces = Ide.getWorkspaces();
                            
                            if (workspaces != null) {
                                Iterator iterator = workspaces.getChildren();
                                while (iterator.hasNext()) {
                                    Workspace workspace = (Workspace)iterator.next();
                                    
                                    // The context's workspace was already searched above, so it is
                                    // skipped here.
                                    if (activeWorkspace == workspace)
                                        continue;
                                    
                                    if (enableAction(action, element, url, activeProject, workspace))
                                        return true;
                                }

                            }
                            // No open project contains the element, so the command is disabled.
                            action.setEnabled(false);
                            return true;
                        }
                        // Elements that are not Locatable have no URL to place relative to a
                        // content root, so the command is disabled.
                        action.setEnabled(false);
                        return true;
                    }
                    
                    // Searches the workspace's projects other than the active one, which the
                    // caller has already tried, and skips children that are not projects. Returns
                    // true as soon as one project contains the element. Returns false when the
                    // workspace or the active project is null.
                    private boolean enableAction(IdeAction action, Element element, URL url, 
                    Project activeProject, Workspace workspace) {
                        if (workspace != null && activeProject != null) {
                            Iterator children = workspace.getChildren();
                            while (children.hasNext()) {
                                Object child = children.next();
                                if (activeProject == child)
                                    continue;
                                
                                if (!(child instanceof Project)) 
                                    continue;
                                
                                if(enableAction(action, element, url, (Project)child))
                                    return true;
                            }
                        }
                        
                        return false;
                    }
                    
                    // Returns true when the project contains the element, after setting the
                    // enabled state. The action is enabled only when that project's current
                    // working set is editable and the element's relative path is not already
                    // included. Returns false and leaves the action untouched when the project is
                    // null or does not contain the element.
                    private boolean enableAction(IdeAction action, Element element, URL url, Project project) {

                        if (project != null && project.containsChild(element)) {
                            activeProject = project;
                            activeWorkingSet = getEditableWorkingSet(project);
                            boolean enable;
                            if (activeWorkingSet != null) {

                                // The path is made relative to all of the project's content root
                                // directories, the same base that the navigator patterns use.
                                URLPath srcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();
                                relPath = srcPath.toRelativePath(url);
                                if (!activeWorkingSet.getPatternFilters().isIncluded(relPath))
                                    enable = true;
                                else
                                    enable = false;
                            }
                            else
                                enable = false;
                            
                            action.setEnabled(enable);                                    
                            return true;
                        }
                        
                        return false;
                    }
                };//end of Anonymous Controller
            _addToWorkingSetAction.addController(controller);
        }
        return _addToWorkingSetAction;
    }
    
    /**
     * Opens the working sets dialog on projectCopy, the result of copyTo(null), so the dialog's
     * edits go to that object. A ChangeBuffer records its user property changes. Those changes are
     * replayed on the real project only when OK was clicked and ModelUtil finds the two projects
     * different.
     */
    private IdeAction createManageWorkingSetsAction() {
        if (_manageWorkingSetsAction == null) {
            _manageWorkingSetsAction =  createAction(ACTION_WORK_SET_PREFIX + "manage-working-sets", 
                Res.getString(Res.WORKING_SETS_MANAGE_CMD), 
                Res.getInteger(Res.WORKING_SETS_MANAGE_MNEMONIC), null);

            Controller controller = new Controller () {
                public boolean handleEvent(IdeAction action, Context context) {
                    final Project project = context.getProject();
                    Project projectCopy = (Project)project.copyTo(null);
                    Namespace data = new Namespace();
                    data.put("Project", projectCopy);
    
                    final ChangeBuffer userChangeBuffer = new ChangeBuffer();
                    // The listener is attached before the dialog runs so that every structure
                    // change made in the dialog is captured.
                    projectCopy.getUserPropertiesOnly().addStructureChangeListener(userChangeBuffer);
                    // The initial selection is a path split on slashes, built from the first
                    // selected node by getInitialSelectionPath.
                    data.put("initial-selection", getInitialSelectionPath(context));
                    
                    WorkingSetsPanel workingSetsPanel = new WorkingSetsPanel();
                    
                    TDialogLauncher launcher = new TDialogLauncher(Ide.getMainWindow(), WorkingSetsEditor.NAVIGABLE_LABEL,
                                                                   workingSetsPanel, data);
                    
                    // Packing is turned off, and the dialog's initial size is capped at 525 by 400
                    // below.
                    launcher.setPackDialog(false);
            
                    JEWTDialog dialog = launcher.initDialog();
                    dialog.setMaximumInitialSize(525, 400);
                    
                    boolean okClicked = dialog.runDialog();
                    
                    dialog.dispose();
                    
                    // Removing the listener after the dialog closes stops any later change to
                    // projectCopy from being recorded.
                    projectCopy.getUserPropertiesOnly().removeStructureChangeListener(userChangeBuffer);

                    // Only the recorded changes are applied, not the whole copy, and they run
                    // inside saveWorkingSetChanges so they are batched and saved.
                    if (okClicked && ModelUtil.areDifferent(project, projectCopy)) {
                        saveWorkingSetChanges( project, new Runnable() {
                                     public void run() {                         
                                        project.getUserPropertiesOnly().applyChanges(userChangeBuffer.getChanges());   
                                     }
                        });
                    }
                    return true;
                }

                public boolean update(IdeAction action, Context context) {
                    // Enabled only with a project and when the context's view is a
                    // ProjectNavigatorWindow.
                    boolean enable = context.getProject() != null    
                    && context.getView() instanceof ProjectNavigatorWindow;
                    action.setEnabled(enable);
                    return true;
                }
                
            };
            _manageWorkingSetsAction.addController(controller);
        }
        return _manageWorkingSetsAction;
    }
    
    
    /**
     * All edits run as one batch and the user properties are saved afterwards. An IOException
     * during the save is printed and shown to the user, not passed on, so the in-memory changes
     * stay applied.
     */
    private static void saveWorkingSetChanges(Project project, Runnable runnable) {
        //Apply the changes as one batch
        project.applyBatchChanges(runnable);           
        //Save changes to disk
        try {
            project.saveUserProperties();
        }
        catch (IOException e) {
            e.printStackTrace();
            // The error dialog shows the exception text as its message and the project's short
            // label as its title.
            JOptionPane.showMessageDialog(Ide.getMainWindow(), e.toString(),
                project.getShortLabel(), JOptionPane.ERROR_MESSAGE);
        }    
    }
    
    /**
     * Returns the project's current working set, or null when its name equals the all-files label.
     * Callers treat null as not editable: the update methods disable hide and unhide, and the add
     * command stays disabled.
     */
    private WorkingSet getEditableWorkingSet(Project project) {
        WorkingSet activeWorkingSet = WorkingSets.getInstance(project).getCurrentWorkingSet();
        if (!WorkingSets.ALL_FILES_WORKING_SET_LABEL.equals(activeWorkingSet.getName()))
            return activeWorkingSet;
        return null;
    }
    
    /**
     * Hide requires a project, an editable current working set, and a selection that
     * canHandleSelection can map to a relative path.
     */
    private boolean canHide(Context context) {
        Project project = context.getProject();
        

        if (project == null)
            return false;
        
        WorkingSet activeWorkingSet = getEditableWorkingSet(project);

         if (activeWorkingSet == null)
            return false;
         
        return canHandleSelection(context);
    }

    /**
     * Decides whether unhide can do anything for the selection. It requires a project, an editable
     * working set with at least one rule, and a non-empty selection. It returns true at the first
     * selected node that some rule may be hiding, in whole or in part.
     */
    private boolean canUnhide(Context context) {
        Project project = context.getProject();
        
        
        if (project == null)
            return false;
        
        WorkingSet activeWorkingSet = getEditableWorkingSet(project);
        
        if (activeWorkingSet == null)
            return false;
        
        if (context.getSelection().length > 0) {
            
            // These are the current working set's filters, read through WorkingSet rather than
            // through the editable set above.
            PatternFilters patternFilters = WorkingSet.getCurrentWorkingSetFilters(project);
            if (!patternFilters.containsFilters())
                return false;
            
            PatternFilter[] filters = patternFilters.getFilters();
            
            URLPath srcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();

            // A null node array skips the loop and gives false.
            TNode[] nodes = ExplorerContext.getTNodes(context);
            if (nodes != null) {
                for (int i = 0; i < nodes.length; i++) {

                    TNode node = nodes[i];
                    Element dataElement = node.getData();

                    // A project selected alone counts when any rule is an exclude or when no rule
                    // has the pattern **. For example, [include **] gives false here, while
                    // [include src] or [include src, exclude src/a] gives true.
                    if (dataElement instanceof Project) {
                        if (context.getSelection().length == 1) {
                            boolean noInclude = true;
                            for (int y=0; y<filters.length; y++) {
                                if (filters[y].isExclude())
                                    return true;
                                else if (noInclude && "**".equals(filters[y].getPattern())) {
                                    noInclude = false;
                                }
                            }
                            if (noInclude)
                                return true;
                        }                        
                    }
                    
                    if (dataElement instanceof RelativeDirectoryContextFolder) {
                        RelativeDirectoryContextFolder df = (RelativeDirectoryContextFolder) dataElement;
                        String relPath = df.getRelativePath();
                        // Folders with an empty or null relative path are skipped, as are folders
                        // whose path does not resolve to a URL under the content roots.
                        if (relPath == null || "".equals(relPath))
                            continue;

                        URL url = srcPath.toQualifiedURL(relPath);
                        if (url == null) {
                            continue;
                        }
                        
                        // A folder that the rules do not include is hidden, so it can be unhidden.
                        if (!patternFilters.isIncluded(relPath))
                            return true;

                        // An included folder still counts when some exclude rule could reach
                        // inside it. That is a rule containing ** anywhere, or one starting with
                        // the folder's path, such as exclude src/a/b for folder src/a.
                        for (int j=0; j < filters.length; j++) {
                            String pttrn = filters[j].getPattern();
                            if (filters[j].isExclude() && (pttrn.indexOf("**") >= 0 || pttrn.startsWith(relPath)))
                                return true;
                            }
                        
                    }
                }
            }                                
        }        
        return false;
    }
    
    
    /**
     * For each selected node, walks the tree path from the node itself up toward the root. It
     * returns true at the first level that maps under the project's content roots: a Locatable
     * with a shortest relative path, or a directory folder whose non-empty relative path resolves
     * to a URL. Project, Workspace and LibraryFolder levels are passed over.
     */
    private boolean canHandleSelection(Context context) {
        Project project = context.getProject();

        if (project != null && context.getSelection().length > 0) {

            URLPath srcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();

            // Returns false when no tree nodes can be taken from the context, even if the
            // selection is not empty.
            TNode[] nodes = ExplorerContext.getTNodes(context);
            if (nodes != null) {
                for (int i = 0; i < nodes.length; i++) {

                    TNode node = nodes[i]; 

                    TreeNode[] pathToNode = node.getPath();
                    // x stops before 0, so the tree's root node is not checked.
                    for (int x = pathToNode.length - 1; x > 0; x--) {
                        TNode ancestor = (TNode)pathToNode[x];
                        Element dataElement = ancestor.getData();
                        if (dataElement instanceof Project || dataElement instanceof Workspace ||
                            dataElement instanceof LibraryFolder) continue;
                        if (dataElement instanceof Locatable) {
                            URL url = ((Locatable)dataElement).getURL();
                            String pattern = srcPath.toShortestRelativePath(url);
                            if (pattern != null)
                                return true;
                        } else if (dataElement instanceof RelativeDirectoryContextFolder) {
                            RelativeDirectoryContextFolder df = (RelativeDirectoryContextFolder) dataElement;
                            String relPath = df.getRelativePath();
                            if (relPath == null || "".equals(relPath))
                                continue;
                            URL url = srcPath.toQualifiedURL(relPath);
                            if (url != null)
                                return true;
                        }
                    }
                }
            }
            return false;
        }
        
        return false;
    }
    
    /**
     * Turns each selected node into a CompoundPattern holding a path relative to the content
     * roots. Nodes that are neither Locatable nor directory folders add nothing, and a null node
     * array gives an empty result.
     */
    private CompoundPattern[] getPatternsForSelection(Context context) {
        TNode[] nodes =  ExplorerContext.getTNodes(context);
        if  (nodes != null) {        
            Project project = context.getProject();

            // All of the project's content root directories serve as the base for every relative
            // path computed below.
            URLPath projectSrcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();            
            List patterns = new ArrayList();
            for (int i = 0; i < nodes.length; i++) {
                TNode node = nodes[i];
                Element dataElement  = node.getData();
                if (dataElement instanceof Locatable) {

                    URL url = ((Locatable)dataElement).getURL();
                    // Looks for the nearest directory-folder ancestor, loading and caching its
                    // Class object on first use.
                    TNode parentTNode = node.getAncestorTNode(relativeDirectoryContextFolderClass != null ? relativeDirectoryContextFolderClass : 
                                (relativeDirectoryContextFolderClass = classForName("oracle.ide.model.RelativeDirectoryContextFolder")), true);

                    if (parentTNode != null) {
                        //Locatables below a RelativeDirectoryContextFolder
                        //are handled here.
                        RelativeDirectoryContextFolder folder = ((RelativeDirectoryContextFolder)parentTNode.getData());
                        String relPath = folder.getRelativePath();
                        // Under a folder with a path, the pattern is that path, a slash and the
                        // node's toString text; for example, folder src/com and node Foo.java give
                        // src/com/Foo.java. Under a folder with an empty path, the pattern comes
                        // from the folder's own root directories instead.
                        if (relPath.length() > 0) {
                            String pattern = new StringBuffer(relPath).append("/").append(node.toString()).toString();
                            patterns.add(new CompoundPattern(pattern));
                        } else {
                            // Returns a null pattern when the file lies outside those roots, and
                            // then nothing is added.
                            URLPath roots = folder.getRootDirectories();
                            String pattern = roots.toShortestRelativePath(url);
                            if (pattern != null) {
                                patterns.add(new CompoundPattern(pattern));
                            }
                        }
                    }                     
                    else {
                        boolean addedPattern =  false;
                        NavigatorWindow navWin = getNavigatorWindow();
                        if  (navWin != null) {
                            Context windowContext = navWin.getContext();
                            // In the navigator's flat mode (flat-level present and equal to 0),
                            // the URL is tried against each content root entry separately. Each
                            // root that contains the file adds a pattern, so a file reachable from
                            // two roots gives two patterns.
                            if  (windowContext.containsProperty("flat-level") &&
                            windowContext.getInt("flat-level") == 0) {
                                //check if this is the flat mode
                                URL[] allURLs = projectSrcPath.getEntries();
                                for (int x=0; x < allURLs.length; x++) {
                                    // toRelativePath against a single root returns null when the
                                    // file is not under that root.
                                    String pattern = new URLPath(allURLs[x]).toRelativePath(url);
                                    if (pattern != null) {
                                        patterns.add(new CompoundPattern(pattern));
                                        addedPattern =  true;
                                    }
                                }
                            }
                         }

                        // Used outside flat mode, or when no single root matched: the shortest
                        // relative path over all roots. A null result means the file lies outside
                        // every root and adds nothing.
                        if (!addedPattern) {
                            String pattern = 
                                projectSrcPath.toShortestRelativePath(url);
                            if (pattern != null) {
                                patterns.add(new CompoundPattern(pattern));
                            }
                        }
                    }
                }
                else if (dataElement instanceof RelativeDirectoryContextFolder) {
                    // A selected folder adds its own path, plus the paths of sibling folders
                    // nested below it as secondary patterns. doAddFilters then writes those
                    // secondaries as the opposite kind of rule to the primary.
                    RelativeDirectoryContextFolder df = (RelativeDirectoryContextFolder) dataElement;
                    String relPath = df.getRelativePath();
                    CompoundPattern compoundPattern = new CompoundPattern(relPath);
                    patterns.add(compoundPattern);
                    List subs = getImpliedSubPatterns(node, relPath, projectSrcPath);
                    if (subs.size() > 0)
                        compoundPattern.addAdditionalFilter(subs);
                }
            }

            return (CompoundPattern[])patterns.toArray(new CompoundPattern[patterns.size()]);
        }
        return new CompoundPattern[0];
    }
    
    /**
     * Like getPatternsForSelection but limited to folders, plus the pattern ** when a project node
     * is the only selection. That ** stops the loop and makes doUnhide reset the rules to a single
     * include **. Folders whose path does not resolve under the content roots are skipped.
     */
    private CompoundPattern[] getUnhidePatternsSelection(Context context) {
        TNode[] nodes =  ExplorerContext.getTNodes(context);
        if  (nodes != null) {
            Project project = context.getProject();
            URLPath projectSrcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();

            List patterns = new ArrayList();
            for (int i = 0; i < nodes.length; i++) {
                TNode node = nodes[i];
                Element dataElement = node.getData();

                if (dataElement instanceof Project) {
                    // With more than one node selected, a project node adds nothing and the loop
                    // moves on.
                    if (context.getSelection().length == 1) {
                        patterns.add(new CompoundPattern("**"));
                        break;
                    }                        
                }
                    
                if (dataElement instanceof RelativeDirectoryContextFolder) {
                    RelativeDirectoryContextFolder df = (RelativeDirectoryContextFolder) dataElement;
                    String relPath = df.getRelativePath();
                    // The URL serves only as a check that the path lies under a content root; it
                    // is not stored.
                    URL url = projectSrcPath.toQualifiedURL(relPath);
                    if (url != null) {
                        CompoundPattern compoundPattern = new CompoundPattern(relPath);
                        patterns.add(compoundPattern);
                        List contained = getImpliedSubPatterns(node, relPath, projectSrcPath);
                        if (contained.size() > 0)
                            compoundPattern.addAdditionalFilter(contained);
                    }
                }
            }

            return (CompoundPattern[])patterns.toArray(new CompoundPattern[patterns.size()]);
        }
        return new CompoundPattern[0];
    }
    
    /**
     * A primary path plus optional secondary paths. doAddFilters writes the secondaries as the
     * opposite kind of rule to the primary.
     */
    private class CompoundPattern {
        String _primaryFilter;
        /**
         * Null until the first addAdditionalFilter call, so hasAdditionalFilters checks for null
         * before checking size.
         */
        List _secondaryFilters;
        
        CompoundPattern(String pattern) {
            _primaryFilter = pattern;
        }
        
        public void addAdditionalFilter(List additionalPatterns) {
            if (_secondaryFilters == null)
                _secondaryFilters = new ArrayList();
            _secondaryFilters.addAll(additionalPatterns);
        }
        
        public boolean hasAdditionalFilters() {
            return _secondaryFilters != null && _secondaryFilters.size() > 0;
        }
    }
    
    //Returns the relative paths of sibling folders that lie below rootPath
    private List getImpliedSubPatterns(TNode tNode, String rootPath, URLPath projectSrcPath) {
        // Scans the children of the selected node's parent in tree order, including the selected
        // node itself. A Locatable child is replaced by its parent's data, which is the parent
        // being scanned.
        TNode parent = (TNode)tNode.getParent();
        Enumeration children = parent.getChildTNodes();
        
        boolean shouldBreak = false;
        List implied = new ArrayList();
        
        Element dataElement;
        RelativeDirectoryContextFolder subFolder;
        // For rootPath src/a and siblings src/a, src/a/b, src/a/c and src/b, the result is src/a/b
        // and src/a/c. The node's own path is left out by the equals test, and src/b ends the run.
        while (children.hasMoreElements()) {
            TNode subnode = (TNode)children.nextElement();
            dataElement = subnode.getData();
            if (dataElement instanceof Locatable)
                dataElement = ((TNode)subnode.getParent()).getData();
            if (!(dataElement instanceof RelativeDirectoryContextFolder))
                continue;
            
            subFolder = (RelativeDirectoryContextFolder)dataElement;
            String subPath = subFolder.getRelativePath();
            
            URL subURL = projectSrcPath.toQualifiedURL(subPath);
            if (subURL == null)
                continue;
        
            //Stop at the first non-matching sibling after a run of matching ones
            if (subPath.startsWith(rootPath) && !subPath.equals(rootPath)) {
                implied.add(subPath);
                shouldBreak = true;
            } else if (shouldBreak)
                break;
            
        }//end while
        
        return implied;
    }
    
    /**
     * Cuts the rule list right after the first rule whose pattern is **; when that rule comes
     * first, only it remains. For example, [exclude a, include **, exclude b] becomes [exclude a,
     * include **]. With no ** rule, or with an empty list, the rules are left unchanged.
     */
    private void simplifyFilters(PatternFilters filters) {
        //Create simpler ruleset by removing uncessary subfilters.
        PatternFilter[] allFilters = filters.getFilters();
        if (allFilters.length > 0 && allFilters[0].getPattern().equals("**")) {
            filters.setFilters(new PatternFilter[] {allFilters[0]});
            return;
        } else {
            int marker = allFilters.length;
            for (int i=0 ; i < allFilters.length; i++) {
                if ("**".equals(allFilters[i].getPattern())) {
                    marker = i+1;
                    break;
                }                                        
            }
            if (marker < allFilters.length) {
                PatternFilter[] simplified = new PatternFilter[marker];
                System.arraycopy(allFilters, 0, simplified, 0, marker);
                filters.setFilters(simplified);
            }
        }
    }

    /**
     * Builds the dialog's initial selection as path segments from the first selected node. A file
     * contributes /name, prefixed by its parent folder's relative path; for example, folder
     * src/com and file A.java give [src, com, A.java]. A folder alone gives its own path segments.
     * With no selected nodes, the context node's shortest path under the content roots is split
     * instead. Anything else gives an empty array.
     */
    private static String[] getInitialSelectionPath(Context context) {
        TNode[] nodes =  ExplorerContext.getTNodes(context);

        if  (nodes != null && nodes.length > 0) {        
            TNode node = nodes[0]; //Get the first measly tnode
            String fileName = null;
            Element dataElement  = node.getData();            
            if (dataElement instanceof Locatable) {
                URL url = ((Locatable)dataElement).getURL();
                fileName = new StringBuffer("/").append(URLFileSystem.getFileName(url)).toString();
                TNode parentNode = (TNode)node.getParent();
                if  (parentNode != null) {
                    dataElement = parentNode.getData();
                }
            }

            if (dataElement instanceof RelativeDirectoryContextFolder) {
                RelativeDirectoryContextFolder df = (RelativeDirectoryContextFolder)dataElement;
                String relPath = df.getRelativePath();
                if (relPath != null && !"".equals(relPath)) {
                    if (fileName != null)
                        relPath = new StringBuffer(relPath).append(fileName).toString();
                    return relPath.split("/");
                }
            }
        } else {
            Node node = context.getNode();
            if  (node != null) {
                URL url = node.getURL();
                Project project = context.getProject();
                URLPath projectSrcPath = ProjectContent.getInstance(project).getAllContents().getAllRootDirs();
                String relPath = projectSrcPath.toShortestRelativePath(url);
                if (relPath != null && !"".equals(relPath))
                    return relPath.split("/");
            }
        }
        return new String[0];
    }

    /**
     * Returns the edit to run inside saveWorkingSetChanges. A lone ** pattern resets the rules to
     * a single include **. Otherwise it trims the rule list, removes exclude rules lying below a
     * selected path according to the depth rules, and then adds an include for each selected path.
     */
    private Runnable doUnhide(final Context context, final PatternFilters filters, final CompoundPattern[] compoundPatterns, final boolean unhideAll) {
        return new Runnable() {
            public void run() {

                // Matches the lone ** that getUnhidePatternsSelection produces when only a project
                // is selected.
                if (compoundPatterns.length == 1 && compoundPatterns[0]._primaryFilter.equals("**")) {
                    filters.setFilters(new PatternFilter[0]);
                    filters.addInclude("**");
                    return; //Unhide all selected
                }

                //Create simpler ruleset by removing uncessary subfilters.
                simplifyFilters(filters);
                
                int packageDepth = getFlatLevel(context);

                // The filters are copied into a modifiable list so that rules can be removed
                // through the iterator while scanning it.
                List filterList = new ArrayList(Arrays.asList(filters.getFilters()));
                int originalSize = filterList.size();
                Iterator filterIterator = filterList.iterator(); 
                while (filterIterator.hasNext()) {
                    PatternFilter pf = (PatternFilter)filterIterator.next();
                    if (pf.isInclude())
                        continue;

                    String existingPattern = pf.getPattern();
                    for (int i=0; i < compoundPatterns.length; i++) {
                        String toUnhide = compoundPatterns[i]._primaryFilter;
                        // Only exclude rules strictly below a selected path are candidates; equal
                        // patterns and patterns not starting with that path are skipped. For
                        // example, toUnhide src/a matches src/a/b but not src/a itself.
                        if (existingPattern.equals(toUnhide) || !existingPattern.startsWith(toUnhide))
                            continue;
                        
                        //special case, the try to strip only individual items at lower levels
                        //otherwise we will want to remove everything once the user explicitly
                        //selects a package to unhide
                        if (unhideAll || packageDepth == 1) {
                            filterIterator.remove();
                            break;
                        } else {
                            if (calculateDepth(existingPattern) > packageDepth) {
                                //If the filter is in a directory "foo", remove 
                                //an exclude rule for foo/bar, but not for foo/bar/q
                                //if bar also has the recursive flag enabled
                                int pos = existingPattern.indexOf("/**/");
                                if (pos == -1 || pos == toUnhide.length()) {
                                    filterIterator.remove();
                                    break;
                                }
                            }                            
                        }
                    }
                }
                
                //Store the reduced filter list
                if (filterList.size() < originalSize) {
                    PatternFilter[] newFilters = (PatternFilter[])filterList.toArray(
                        new PatternFilter[filterList.size()]);
                    filters.setFilters(newFilters);
                }                

                for (int i=0; i < compoundPatterns.length; i++) {
                    String include = compoundPatterns[i]._primaryFilter;
                    if (calculateDepth(include) < packageDepth)
                        include = new StringBuffer(include).append("/*").toString();
                    
                    filters.addInclude(include, true);
                }
            }
            
            // Reads flat-level from a new Context that the navigator fills with its preferences.
            // Any other view, including a null view, gives Integer.MAX_VALUE.
            private int getFlatLevel(Context ctxt) {
                View view = ctxt.getView();

                if (view instanceof ProjectNavigatorWindow) {
                    ProjectNavigatorWindow nav = (ProjectNavigatorWindow)view;
                    Context tempContext = new Context();
                    nav.copyPreferencesTo(tempContext);
                    
                    // The value comes from the preferences the navigator copied, not from the
                    // command's context.
                    return tempContext.getInt("flat-level");
                } else {
                    String viewType;
                    if (view != null)
                        viewType = view.getClass().getName();
                    else
                        viewType = "null";
                }
                return Integer.MAX_VALUE;
            }
        };
    }    

    /**
     * Returns an edit that adds each primary pattern as an include when unhide is true, or as an
     * exclude otherwise, and adds its secondary patterns as the opposite kind. The list is then
     * trimmed by simplifyFilters. Each compound pattern is fully added, primary then secondaries,
     * before the next one.
     */
    private Runnable doAddFilters(final PatternFilters filters, final CompoundPattern[] compoundPatterns, final boolean unhide) {
        return new Runnable() {
            public void run() {
                for (int i= 0; i < compoundPatterns.length; i++) {
                    // The order of additions follows the order of the selection, since
                    // simplifyFilters later cuts by position.
                    String pattern = compoundPatterns[i]._primaryFilter;
                    if (unhide)
                        filters.addInclude(pattern, true);
                    else
                        filters.addExclude(pattern, true);
                    if (compoundPatterns[i].hasAdditionalFilters()) {
                        List x = compoundPatterns[i]._secondaryFilters;
                        Iterator iter = x.iterator();
                        while (iter.hasNext())  {
                            String ptrn = (String)iter.next();
                            if (unhide)
                                filters.addExclude(ptrn, true);
                            else
                                filters.addInclude(ptrn, true);
                        }
                    }
                }
                //Create simpler ruleset by removing redundant/infeasible subfilters.
                simplifyFilters(filters);
            }
        };
    }

    /**
     * Builds a checkable popup item for one working set. This object is its controller, so
     * choosing the item runs handleEvent, which reads the Name value set here. State starts false,
     * and repopulateWorkingSetMenu sets it true for the current set.
     */
    private IdeAction createWorkSetToggleAction(int suffix, String workSetName){
        IdeAction action = createAction(ACTION_WORK_SET_PREFIX + suffix, workSetName, null, null);
        action.addController(this);
        action.putValue("Name", workSetName); 
        action.putValue("Check", Boolean.TRUE);
        action.putValue("State", Boolean.FALSE);
        return action;
    }

    /**
     * Finds or creates a command id for the string and gets the IdeAction for it, with the View
     * menu's text as its category.
     */
    private  IdeAction createAction(String cmd, String name, Integer mnemonic, Icon icon) {
        int cmdID = Ide.findOrCreateCmdID(cmd);
        String viewCategory = MenuManager.getJMenu("View").getText();
        return IdeAction.get(cmdID, cmd, name, viewCategory, mnemonic, icon, null, true);
    }

    /**
     * Counts path segments as slashes plus one: src/a/b gives 3 and an empty string gives 1. Only
     * '/' is counted, so a ** segment counts as one.
     */
    private int calculateDepth(String relPath) {
        int count = 1;
        char[] characters = relPath.toCharArray();
        for (int i=0; i < characters.length; i++) {
            if (characters[i] == '/')
            ++count;
        }
        return count;
    }
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the lazy class
     * caches can be filled without try blocks at the call sites.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Toggle action that gives the toolbar button its label from the resource bundle.
     */
    private class WorkingSetNonAction extends ToggleAction {
        WorkingSetNonAction() {
            super(Res.getString(Res.WORKING_SETS_LABEL), Res.getInstance(), 19);
        }

        /**
         * Empty; the button's useful work is done through its popup items.
         */
        public void actionPerformed(ActionEvent e) {
        }
    }
}
