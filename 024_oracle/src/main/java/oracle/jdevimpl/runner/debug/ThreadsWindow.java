/*
 * Provides the debugger's dockable threads window: ThreadsWindow owns an inner AllThreadsPanel,
 * forwards its lifecycle calls to it, and shares one static set of IdeActions with the main menu.
 * The panel fills its tree table with either the top thread groups or a flat sorted thread list,
 * depending on ThreadsWindowSettings. Its update method enables each action from the selected
 * ThreadItem, handleEvent runs the action, and the popup hooks add only the enabled actions.
 * Selection changes and thread updates are passed on to an attached StackWindow. A full thread
 * dump writes each thread's visible columns and stack frames to a chosen file, as tab-separated
 * text or as HTML tables.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.io.BufferedOutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * A DockableWindow whose controller and context come from the AllThreadsPanel it owns; the window
 * itself supplies the tab and title text, the icon, the help topic and the default visibility.
 */
final class ThreadsWindow
  extends DockableWindow
{
  // NLS-START - Do not translate strings below this point.

  // the window's title
  private String title;

  /**
   * Created in the constructor and never reassigned, so the forwarding methods use it without null
   * checks.
   */
  private AllThreadsPanel threadsPanel;
  
  /** 
   * The GUI of the threads panel, created lazily.
   */   
  private Component gui;
    
  /**
   * Shared settings instance. Its show-thread-group-structure flag controls the tree's root
   * handles, whether addThreadItems lists groups or threads, and whether Expand All and Collapse
   * All are enabled.
   */
  private ThreadsWindowSettings threadsWindowSettings = ThreadsWindowSettings.getInstance();

  // actions 
  private static IdeAction actionMakeCurrent;
  /**
   * Static and created once by makeActions, so every ThreadsWindow and the main menu use the same
   * action objects. actionSuspend and actionResume stay null unless the DebuggerThreadsSuspend
   * property is set.
   */
  private static IdeAction actionSuspend;
  private static IdeAction actionResume;
  private static IdeAction actionWatchThread;
  private static IdeAction actionInspectThread;
  private static IdeAction actionWatchClassLoader;
  private static IdeAction actionInspectClassLoader;
  private static IdeAction actionGoTo;
  private static IdeAction actionDump;
  private static IdeAction actionExpandAll;
  private static IdeAction actionCollapseAll;
  private static IdeAction actionSave;
  private static IdeAction actionSettings;
  // menuitems
  private static JMenuItem menuitemMakeCurrent;
  /**
   * Each popup item is created from its action the first time that action is enabled in a popup,
   * then reused by every later popup.
   */
  private static JMenuItem menuitemSuspend;
  private static JMenuItem menuitemResume;
  private static JMenuItem menuitemWatchThread;
  private static JMenuItem menuitemInspectThread;
  private static JMenuItem menuitemWatchClassLoader;
  private static JMenuItem menuitemInspectClassLoader;
  private static JMenuItem menuitemDump;
  private static JMenuItem menuitemExpandAll;
  private static JMenuItem menuitemCollapseAll;
  private static JMenuItem menuitemSettings;
  // command IDs for actions
  private static final int MAKE_CURRENT_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsMakeCurrent");
  /**
   * These IDs are what handleEvent and update compare against when routing an action to its
   * handling branch.
   */
  private static final int SUSPEND_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsSuspend");
  private static final int RESUME_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsResume");
  private static final int WATCH_THREAD_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsWatchThread");
  private static final int INSPECT_THREAD_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsInspectThread");
  private static final int WATCH_CLASSLOADER_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsWatchClassLoader");
  private static final int INSPECT_CLASSLOADER_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsInspectClassLoader");
  private static final int GOTO_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsGoTo");
  private static final int DUMP_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsDump");
  private static final int EXPAND_ALL_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsExpandAll");
  private static final int COLLAPSE_ALL_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsCollapseAll");
  private static final int SAVE_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsSave");
  private static final int SETTINGS_CMD_ID =
    Ide.findOrCreateCmdID("DebugThreadsSettings");

  static final String THREADS_WINDOW_ID = "Debugger.ThreadsWindow";

  /**
   * Loaded on the first getTabIcon call and then shared by all instances.
   */
  private static Icon threadsTabIcon = null;
    
  /**
   * The order matters. makeActions must run before the AllThreadsPanel is built, because the panel
   * constructor copies actionGoTo and actionSave. setControllerForActions then needs both the
   * actions and the panel.
   */
  ThreadsWindow()
  {
    super(THREADS_WINDOW_ID);
    title = DbgArb.getString(234);
    makeActions();
    threadsPanel = new AllThreadsPanel();
    setControllerForActions();
  }

  /**
   * Attaching a stack window immediately pushes the stack for the current highlight to it through
   * updateStack.
   */
  void setStackWindow(StackWindow stackWindow)
  {
    threadsPanel.setStackWindow(stackWindow);
  }

  /**
   * Persists the panel settings; the counterpart of the loadSettings call made when the GUI is
   * first built.
   */
  void shutDown()
  {
    threadsPanel.saveSettings();
  }
    
  /**
   * Called with false from the first getGUI and with true from the settings listener; the flag is
   * not used in this body.
   */
  void threadsWindowSettingsChanged(boolean themeChange)
  {
    // Before the tree table exists there is nothing to update. The setting is applied again in
    // getGUI once the table has been built.
    if (threadsPanel.treeTable == null) {
      return;
    }
    // Root handles are shown only when thread groups are displayed as a structure. In the flat
    // thread list they stay hidden.
    threadsPanel.
      treeTable.getTree().setShowsRootHandles(threadsWindowSettings.isShowThreadGroupStructure());
  }
 
 
  /**
   * Can run before any window exists, so it creates the actions first.
   */
  static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu)
  {
    makeActions();
    float priority = 1;
    // Priority starts at 1 and is incremented before Dump, Expand All and Save. The thread items
    // therefore get 1, Dump gets 2, Expand and Collapse get 3, and Save and Settings get 4.
    menubar.add(menubar.createMenuItem(actionMakeCurrent), subMenu, priority);

    // the Suspend/Resume actions exist only when the DebuggerThreadsSuspend
    // property is set
    if(Ide.getProperty("DebuggerThreadsSuspend") != null) {
      menubar.add(menubar.createMenuItem(actionSuspend), subMenu, priority);
      menubar.add(menubar.createMenuItem(actionResume), subMenu, priority);
    }
    
    menubar.add(menubar.createMenuItem(actionWatchThread), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionInspectThread), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionWatchClassLoader), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionInspectClassLoader), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionGoTo), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionDump), subMenu, ++priority);
    menubar.add(menubar.createMenuItem(actionExpandAll), subMenu, ++priority);
    menubar.add(menubar.createMenuItem(actionCollapseAll), subMenu, priority);
    menubar.add(menubar.createMenuItem(actionSave), subMenu, ++priority);
    menubar.add(menubar.createMenuItem(actionSettings), subMenu, priority);
  }
  

  /**
   * Runs its body only on the first call: a non-null actionGoTo marks the work as done. The
   * DebuggerThreadsSuspend property is therefore read only once here. Each action starts disabled
   * until AllThreadsPanel.update enables it.
   */
  private static void makeActions()
  {
    if (actionGoTo == null) {
      actionGoTo = IdeAction.get(GOTO_CMD_ID, null,
                                 DbgArb.getString(255),
                                 null, DbgArb.getInteger(256), 
                                 null, -1, null, false);
      actionGoTo.setEnabled(false);
          
      actionMakeCurrent = IdeAction.get(MAKE_CURRENT_CMD_ID, null,
                                        DbgArb.getString(257),
                                        null, DbgArb.getInteger(258), 
                                        null, -1, null, false);
      actionMakeCurrent.setEnabled(false);

      // the Suspend/Resume actions exist only when the DebuggerThreadsSuspend
      // property is set
      if(Ide.getProperty("DebuggerThreadsSuspend") != null) {
        actionSuspend = IdeAction.get(SUSPEND_CMD_ID, null,
                                      DbgArb.getString(259),
                                      null, DbgArb.getInteger(260), 
                                      null, -1, null, false);
        actionSuspend.setEnabled(false);

        actionResume = IdeAction.get(RESUME_CMD_ID, null,
                                     DbgArb.getString(261),
                                     null, DbgArb.getInteger(262), 
                                     null, -1, null, false);
        actionResume.setEnabled(false);
          
      }
      
      actionWatchThread = IdeAction.get(WATCH_THREAD_CMD_ID, null,
                                        DbgArb.getString(263),
                                        null, DbgArb.getInteger(264), 
                                        null, -1, null, false);
      actionWatchThread.setEnabled(false);
          
      actionInspectThread = IdeAction.get(INSPECT_THREAD_CMD_ID, null,
                                          DbgArb.getString(265),
                                          null, DbgArb.getInteger(266), 
                                          null, -1, null, false);
      actionInspectThread.setEnabled(false);
          
      actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID, null,
                                             DbgArb.getString(267),
                                             null, DbgArb.getInteger(268), 
                                             null, -1, null, false);
      actionWatchClassLoader.setEnabled(false);
          
      actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID, null,
                                               DbgArb.getString(269),
                                               null, DbgArb.getInteger(270), 
                                               null, -1, null, false);
      actionInspectClassLoader.setEnabled(false);
          
      // The Settings, Expand All, Collapse All and Export labels and mnemonics come from the
      // shared RunMgrArb common popup strings, not from DbgArb.
      actionSettings = IdeAction.get(SETTINGS_CMD_ID, null,
                                     RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
                                     null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), 
                                     null, -1, null, false);
      actionSettings.setEnabled(false);
          
      actionExpandAll = IdeAction.get(EXPAND_ALL_CMD_ID, null,
                                      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPAND_ALL),
                                      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPAND_ALL_MNEMONIC), 
                                      null, -1, null, false);
      actionExpandAll.setEnabled(false);

      actionCollapseAll = IdeAction.get(COLLAPSE_ALL_CMD_ID, null,
                                        RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL),
                                        null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC), 
                                        null, -1, null, false);
      actionCollapseAll.setEnabled(false);
          
      actionSave = IdeAction.get(SAVE_CMD_ID, null,
                                 RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
                                 null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), 
                                 null, -1, null, false);
      actionSave.setEnabled(false);
          

      // this action causes a full thread dump
      actionDump = IdeAction.get(DUMP_CMD_ID, null,
                                 DbgArb.getString(271),
                                 null, DbgArb.getInteger(272), 
                                 null, -1, null, false);
      actionDump.setEnabled(false);
    }
  }
    

  /**
   * actionSuspend and actionResume are null in this array when the suspend property is unset. The
   * array goes to JDebugger.setControllerForActions with this window's panel as the controller.
   */
  private void setControllerForActions()
  {
    IdeAction[] actions = {
                           actionGoTo,
                           actionMakeCurrent,
                           actionSuspend,
                           actionResume,
                           actionWatchThread,
                           actionInspectThread,
                           actionWatchClassLoader,
                           actionInspectClassLoader,
                           actionSettings,
                           actionExpandAll,
                           actionCollapseAll,
                           actionSave,
                           actionDump
    };
    JDebugger.setControllerForActions(actions, threadsPanel);
  }
    
  //
  // implementation of DockableWindow 
  //

  @Override
  public Component getGUI()
  {
    // Only the first call does this work. It builds the panel GUI, loads the panel settings and
    // applies the window and panel settings. It then refreshes the contents and registers a
    // listener so later settings changes reapply the root-handle setting. Later calls return the
    // cached component.
    if (gui == null) {
      gui = threadsPanel.getGUI();
      threadsPanel.loadSettings();
      threadsWindowSettingsChanged(false);
      threadsPanel.threadsPanelSettingsChanged(false);
      DebugDockableFactory.updateSiteGeometry(this);

      // Runs after the settings are applied, so any refresh it triggers uses the loaded settings.
      everythingChanged();
      threadsWindowSettings.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e)
        {
          threadsWindowSettingsChanged(true);
        }
      });
    }
    return gui;
  }
    
  @Override
  public ContextMenu getContextMenu()
  {
    // Returns the JDebugger singleton's context menu rather than a menu owned by this window.
    return JDebugger.getInstance().getContextMenu();
  }
    
  @Override
  public HelpInfo getHelpInfo()
  {
    return new HelpInfo( "f1_deb_threadswindow_html");
  }
   
  @Override
  public Controller getController()
  {
    // The panel is the controller, so this window's actions reach AllThreadsPanel.handleEvent and
    // update.
    return threadsPanel;
  }

  @Override
  public Context getContext(EventObject forEvent)
  {
    return threadsPanel.getContext(forEvent);
  }
    
  @Override
  public int getDefaultVisibility(Layout layout)
  {
    // Returns 0 for every layout.
    return 0;
  }
    
  @Override
  public String getTabName()
  {
    return title;
  }
    
  @Override
  public Icon getTabIcon()
  {
    // The icon is fetched once and cached in the static field.
    if (threadsTabIcon == null) {
      threadsTabIcon = DbgArb.getIcon(63);
    }
    return threadsTabIcon;
  }
    
  @Override
  public String getTitleName()
  {
    return title;
  }
    
  void everythingChanged()
  {
    threadsPanel.everythingChanged();
  }
 
  /**
   * highlightThread may be null; the panel records it and may pass it on to the stack window.
   */
  void updateThreads(DebuggingProcess debuggingProcess,
                     DebugVirtualMachine vm,
                     DebugThreadInfo highlightThread)
  {
    threadsPanel.updateThreads(debuggingProcess, vm, highlightThread);
  }

  void clearThreads()
  {
    threadsPanel.clearThreads();
  }

  void processFinished(DebuggingProcess debuggingProcess)
  {
    threadsPanel.processFinished(debuggingProcess);
  }

   
  /**
   * ThreadsPanel subclass for this window. It keeps the highlighted thread and an optional
   * StackWindow, and keeps the stack window in step with selection changes, thread updates and
   * process ends.
   */
  final class AllThreadsPanel 
    extends ThreadsPanel
  {
    // When the selection changes, set stack window to display the stack
    // of the thread that is selected for that stack window.
    private DebugThreadInfo highlightThread;
    /**
     * Null until setStackWindow is called, and each use checks it for null.
     */
    private StackWindow stackWindow;

    /**
     * threadsWindowSettings is already set here because the outer field initialisers run before
     * the outer constructor creates this panel.
     */
    AllThreadsPanel()
    {
      super(ThreadsWindow.this, threadsWindowSettings.getThreadsPanelSettings());
      // Hands the shared GoTo and Save actions and their command IDs to ThreadsPanel fields. The
      // base class handles those two commands, since handleEvent here passes them through.
      _actionGoTo = actionGoTo;
      _actionSave = actionSave;
      _GOTO_CMD_ID = GOTO_CMD_ID;
      _SAVE_CMD_ID = SAVE_CMD_ID;
    }

    void setStackWindow(StackWindow stackWindow)
    {
      this.stackWindow = stackWindow;
      updateStack();
    }
   
    /**
     * Each action is first refreshed through update for this popup's context and added only if
     * that leaves it enabled, so the popup never shows a disabled thread item. The property is
     * checked again for Suspend and Resume, because those actions are null without it.
     */
    @Override
    protected void addPopupMenuItemsForThreadItem(ContextMenu popup, 
                                                  Context context)
    {
      update(actionMakeCurrent, context);
      if (actionMakeCurrent.isEnabled()) {
        if (menuitemMakeCurrent == null) {
          menuitemMakeCurrent = popup.createMenuItem(actionMakeCurrent);
        }
        popup.add(menuitemMakeCurrent, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      // the Suspend/Resume actions exist only when the DebuggerThreadsSuspend
      // property is set
      if(Ide.getProperty("DebuggerThreadsSuspend") != null) {
        update(actionSuspend, context);
        if (actionSuspend.isEnabled()) {
          if (menuitemSuspend == null) {
            menuitemSuspend = popup.createMenuItem(actionSuspend);
          }
          popup.add(menuitemSuspend, 
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }
        update(actionResume, context);
        if (actionResume.isEnabled()) {
          if (menuitemResume == null) {
            menuitemResume = popup.createMenuItem(actionResume);
          }
          popup.add(menuitemResume, 
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }
      }

      update(actionWatchThread, context);
      if (actionWatchThread.isEnabled()) {
        if (menuitemWatchThread == null) {
          menuitemWatchThread = popup.createMenuItem(actionWatchThread);
        }
        popup.add(menuitemWatchThread, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      update(actionInspectThread, context);
      if (actionInspectThread.isEnabled()) {
        if (menuitemInspectThread == null) {
          menuitemInspectThread = popup.createMenuItem(actionInspectThread);
        }
        popup.add(menuitemInspectThread, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      update(actionWatchClassLoader, context);
      if (actionWatchClassLoader.isEnabled()) {
        if (menuitemWatchClassLoader == null) {
          menuitemWatchClassLoader = popup.createMenuItem(actionWatchClassLoader);
        }
        popup.add(menuitemWatchClassLoader, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      update(actionInspectClassLoader, context);
      if (actionInspectClassLoader.isEnabled()) {
        if (menuitemInspectClassLoader == null) {
          menuitemInspectClassLoader = popup.createMenuItem(actionInspectClassLoader);
        }
        popup.add(menuitemInspectClassLoader, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }
      // The base class items follow the items added above.
      super.addPopupMenuItemsForThreadItem(popup, context);
    }

    /**
     * Adds the dump item to the view-specific section only when update leaves it enabled.
     */
    @Override
    protected void addPopupMenuItemsForThreads(ContextMenu popup, 
                                               Context context)
    {
      update(actionDump, context);
      if (actionDump.isEnabled()) {
        if (menuitemDump == null) {
          menuitemDump = popup.createMenuItem(actionDump);
        }
        popup.add(menuitemDump, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
      }
      super.addPopupMenuItemsForThreads(popup, context);                                
    }
    
    /**
     * Expand and Collapse are added only when update enables them, which requires the thread group
     * structure to be shown.
     */
    @Override
    protected void addPopupMenuItemsForTreeTable(ContextMenu popup, 
                                                 Context context)
    
    {
      update(actionExpandAll, context);
      if (actionExpandAll.isEnabled()) {
        if (menuitemExpandAll == null) {
          menuitemExpandAll = popup.createMenuItem(actionExpandAll);
        }
        popup.add(menuitemExpandAll, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
      }
    
      update(actionCollapseAll, context);
      if (actionCollapseAll.isEnabled()) {
        if (menuitemCollapseAll == null) {
          menuitemCollapseAll = popup.createMenuItem(actionCollapseAll);
        }
        popup.add(menuitemCollapseAll, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
      }
      super.addPopupMenuItemsForTreeTable(popup, context);  
    }
    
    /**
     * Unlike the other hooks, this one adds the base class items first and Settings last.
     */
    @Override
    protected void addPopupMenuItemsForCommon(ContextMenu popup, 
                                              Context context)
    {
      super.addPopupMenuItemsForCommon(popup, context);  
      update(actionSettings, context);
      if (actionSettings.isEnabled()) {
        if (menuitemSettings == null) {
          menuitemSettings = popup.createMenuItem(actionSettings);
        }
        popup.add(menuitemSettings, 
                  JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
      }
    }
    
    /**
     * Routes the action by command ID. Each thread command acts on the selected ThreadItem and
     * does nothing when no thread is selected, yet still returns true so the command counts as
     * handled. Any ID not listed, such as GoTo or Save, goes to ThreadsPanel.handleEvent.
     */
    @Override
    public boolean handleEvent(IdeAction action, 
                               Context context)
    {
      int cmdID = action.getCommandId();
      if (cmdID == MAKE_CURRENT_CMD_ID) {
        // handle make current action
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.makeCurrentThread();
        }
        return true;
      } else if (cmdID == SUSPEND_CMD_ID) {
        // handle suspend action
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.suspendThread();
        }
        return true;
      } else if (cmdID == RESUME_CMD_ID) {
        // handle resume action

        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.resumeThread();
        }
        return true;
      } else if (cmdID == WATCH_THREAD_CMD_ID) {
        // handle watch action

        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.watchThread();
        }
        return true;
      } else if (cmdID == INSPECT_THREAD_CMD_ID) {
        // handle inspect action

        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.inspectThread();
        }
        return true;
      } else if (cmdID == WATCH_CLASSLOADER_CMD_ID) {
        // handle watch classloader action

        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.watchClassLoader();
        }
        return true;
      } else if (cmdID == INSPECT_CLASSLOADER_CMD_ID) {
        // handle inspect classloader action

        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          threadItem.inspectClassLoader();
        }
        return true;
      } else if (cmdID == SETTINGS_CMD_ID) {
        // handle preferences action
        String[] path = 
        { 
            DbgArb.getString(701),
            DbgArb.getString(734)
        };
          
        // Opens the IDE settings dialog on the main window at the page given by the two-element
        // path.
        Ide.getSettings().showDialog(Ide.getMainWindow(), path);
        return true;
      } else if (cmdID == EXPAND_ALL_CMD_ID) {
        // handle expand all action
        model.expandAll();
        return true;
      } else if (cmdID == COLLAPSE_ALL_CMD_ID) {
        // handle collapse all action
        model.collapseAll();
        return true;
      } else if (cmdID == DUMP_CMD_ID) {
        // handle full thread dump action
        fullThreadDump();
        return true;
      }
      return super.handleEvent(action, context);    
    }

    /**
     * Enables an action in two stages. First, gating applies to actions whose Debugger.actionOwner
     * value is this panel. Second, each command ID sets the action from a check on the selected
     * ThreadItem, or to false when nothing is selected. Example: the window is visible, a process
     * and a VM exist, and Watch Thread is requested for a thread whose canWatchInspectThread is
     * false; the action ends up disabled. Unknown IDs go to the base class.
     */
    @Override
    public boolean update(IdeAction action, Context context)
    {
      int cmdID = action.getCommandId();
      // Setup action state based on whether treeTable is enabled and visible
      if (action.getValue("Debugger.actionOwner") == this) {
        // With no tree table, or with the window hidden, the action is disabled whatever its kind.
        if (treeTable == null || !dockableWindow.isVisible()) {
          action.setEnabled(false);
          return true;
        }
        // When the table is disabled or there is no process or VM, only Settings passes through;
        // the branch below then enables it unconditionally.
        if (!treeTable.isEnabled() || debuggingProcess == null || vm == null) {
          // disable everything EXCEPT the settings
          if (cmdID != SETTINGS_CMD_ID) {
            action.setEnabled(false);
            return true;        
          }
        }
      }
     
      // Each thread branch returns true even when it disables the action, so the base class never
      // overrides these states.
      if (cmdID == MAKE_CURRENT_CMD_ID) {
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          action.setEnabled(threadItem.canMakeCurrentThread());
        } else {
          action.setEnabled(false);                
        }
        return true;
      } else if (cmdID == SUSPEND_CMD_ID) { 
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          action.setEnabled(threadItem.canSuspendThread());
        } else {
          action.setEnabled(false);                
        }
        return true;
      } else if (cmdID == RESUME_CMD_ID) {
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          action.setEnabled(threadItem.canResumeThread());
        } else {
          action.setEnabled(false);                
        }
        return true;
      } else if (cmdID == WATCH_THREAD_CMD_ID) {
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          action.setEnabled(threadItem.canWatchInspectThread());
        } else {
          action.setEnabled(false);                
        }
        return true;
      } else if (cmdID == INSPECT_THREAD_CMD_ID) {
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          // use the same as watch         
          action.setEnabled(threadItem.canWatchInspectThread());
        } else {
          action.setEnabled(false);                
        }
        return true;        
      } else if (cmdID == WATCH_CLASSLOADER_CMD_ID || 
                 cmdID == INSPECT_CLASSLOADER_CMD_ID) {
        ThreadItem threadItem = getSelectedThreadItem();
        if (threadItem != null) {
          // use the same as watch         
          action.setEnabled(threadItem.canWatchInspectClassLoader());
        } else {
          action.setEnabled(false);                
        }
        return true;        
      } else if (cmdID == SETTINGS_CMD_ID) {
        action.setEnabled(true);                
        return true;
      } else if (cmdID == EXPAND_ALL_CMD_ID || cmdID == COLLAPSE_ALL_CMD_ID) {
        // expand/collapse only apply when the thread group structure is shown
        action.setEnabled(threadsWindowSettings.isShowThreadGroupStructure()); 
        return true;
      } else if (cmdID == DUMP_CMD_ID) {      
        // Dump has no per-thread condition. fullThreadDump still checks vm for null itself.
        action.setEnabled(true);
        return true;      
      }
      return super.update(action, context);    
    }

    /*
     * builds threadItems: either the top thread groups or all threads,
     * depending on whether the thread group structure is shown in the window
     */
    @Override
    protected void addThreadItems()
    {
      // Both arrays are sorted with this panel as the Comparator, and each entry becomes one
      // ThreadItem appended to the root list in that order.
      List root = getRoot();

      if (threadsWindowSettings.isShowThreadGroupStructure()) {
        DebugThreadGroupInfo[] gils = vm.listTopThreadGroups();
        Arrays.sort(gils, this);
        for (int i = 0; i < gils.length; i++) { 
          root.add(new ThreadItem(gils[i]));
        }
      } else {
        DebugThreadInfo[] tis = vm.listThreads();
        Arrays.sort(tis, this);
        for (int i = 0; i < tis.length; i++) {
          root.add(new ThreadItem(tis[i]));
        }
      }
    }
    
    /**
     * Reads all the threads, their status, priority, and user friendly name 
     * (including whether the thread is daemon or not) and their stacks, and
     * writes this in the chosen file.
     */ 
    private void fullThreadDump()
    {
      final String dlgTitle = DbgArb.getString(273);
      URLChooser chooser = DialogUtil.newURLChooser(this.getContext());
      // Starts the chooser at the last file saved through JDebugger.lastSavedFile. That field is
      // updated only once a non-null URL has been chosen.
      if (JDebugger.lastSavedFile != null) {
        chooser.setSelectedURL(JDebugger.lastSavedFile);
      }
      
      // 0: the save dialog was approved
      if (chooser.showSaveDialog(Ide.getMainWindow(), dlgTitle) == 0) {
        URL selectedURL = chooser.getSelectedURL();
        // A null URL after approval ends the dump silently, leaving lastSavedFile unchanged.
        if (selectedURL == null) {
          return;
        }
        JDebugger.lastSavedFile = selectedURL;
        // The wait cursor stays up while the file is written and is hidden after both the success
        // path and the catch block.
        WaitCursor waitCursor = 
          (WaitCursor)Ide.getWaitCursor();
        waitCursor.show();
        Exception exceptionOccurred = null;
        PrintWriter out = null;
        try {
          // The format comes only from the suffix, compared without regard to case. For example,
          // dump.Htm gives .HTM and so HTML, while dump.txt gives plain text.
          String suf = URLFileSystem.getSuffix(selectedURL);
          suf = suf.toUpperCase();
          boolean htmlFormat = suf.equals(".HTML") || suf.equals(".HTM");
          
          // HTML output gets its writer and page header from JDebugger.printHtmlHeader; text
          // output wraps the URL's output stream in a buffered PrintWriter.
          out = 
            (htmlFormat ? JDebugger.printHtmlHeader(selectedURL, DbgArb.getString(841)) : 
             new PrintWriter(new BufferedOutputStream(URLFileSystem.openOutputStream(selectedURL))));
          // Without a VM no rows are written: an HTML file gets only the header and footer, and a
          // text file stays empty.
          if (vm != null) {
            String headerThreads = getThreadsHeader(htmlFormat); 
            String headerStacks = getStackHeader(htmlFormat); 
            if (htmlFormat) {
              out.println("<table border=\"1\">");
            }
            out.println(headerThreads);
            StringBuffer s = new StringBuffer();
            DebugThreadInfo[] tis = vm.listThreads();
            // Uses the same comparator as addThreadItems, so the dump order matches the flat
            // thread list.
            Arrays.sort(tis, this);
            // THREADS
            for (int i = 0, size = tis.length; i < size; ++i) {
              DebugThreadInfo ti = tis[i];
              s.setLength(0);
              
              if (htmlFormat) {
                s.append("<tr>");
              }
              // idx counts the visible columns. After the loop it equals the column count, and the
              // stack table's colspan is derived from it.
              int idx = 0;
              TableColumnModel tcm = this.treeTable.getColumnModel();
              // Columns are walked in view order, so the dump follows the user's current column
              // order and includes only the visible columns. The model index of each column picks
              // which value is printed.
              Enumeration enum2 = tcm.getColumns();
              // this loop adds the values for each of the existing columns 
              while (enum2.hasMoreElements()) {
                idx++;
                TableColumn tc = (TableColumn)enum2.nextElement();
                int modelIndex = tc.getModelIndex();
                String val = null;
                String[] daemonAndPriority = null;
                // Model indexes 3 and 4 take elements 0 and 1 of the getPriorityDaemon result. Any
                // other index leaves val null, which becomes an empty cell.
                switch (modelIndex) {
                case 0: // NAME
                  val = ti.getName();
                  break;
                case 1: // STATUS
                  val = getThreadStatus(ti.getStatus());

                  // Indicate if thread is in suspended state.
                  if (ti.isThreadSuspended()) {
                    // The suspended and deadlocked markers are each appended after a space, so a
                    // status can carry both.
                    val += ' ' + DbgArb.getString(253);
                  }
                  // Indicate if thread is deadlocked.
                  if (isDeadlocked(ti, debuggingProcess)) {
                    val += ' ' + DbgArb.getString(254);
                  }
                  break;
                case 2: // GROUP
                  val = ti.getGroupName();
                  break;
                case 3:
                  if (daemonAndPriority == null) {
                    daemonAndPriority = getPriorityDaemon(ti);
                  } 
                  val = daemonAndPriority[0];
                  break;
                case 4:
                  if (daemonAndPriority == null) {
                    daemonAndPriority = getPriorityDaemon(ti);
                  }
                  val = daemonAndPriority[1];
                  break;
                default: // shouldn't get here
                }
              
                // at this point we have the value of the ith column
                if (htmlFormat) {
                  // In HTML each column becomes an escaped td cell. In text, values are joined by
                  // tabs with no trailing tab: three columns with values a, b and c give a\tb\tc.
                  s.append("<td>");
                  if (val != null) {
                    // make HTML compliant
                    String _val = IdeUtil.replaceHTMLReservedCharacters(val);
                    // An empty value after escaping still gets &nbsp;, so every HTML cell has
                    // content.
                    if (_val.length() > 0) {
                      s.append(_val);
                    } else {
                      s.append("&nbsp;");
                    }                   
                  } else {
                    s.append("&nbsp;");
                  }
                  s.append("</td>");
                } else {
                  // it's simple text file format
                  if (val != null) {
                    s.append(val);
                  }
                  if (enum2.hasMoreElements()) {  
                    s.append('\t');
                  }
                }
              }

              if (htmlFormat) {
                s.append("</tr>");
              }
              out.println(s.toString());
              // STACK
              DebugStackFrameInfo frames[] = ti.listStack();
              int nFrames = frames.length;
              if (nFrames > 0) {
                if (htmlFormat) {
                  // In HTML the stack is nested as its own table inside a row. The row leaves the
                  // first cell empty and spans the remaining idx - 1 columns; with 5 visible
                  // columns, the nested table spans 4.
                  out.println(new StringBuffer().append("<tr><td></td><td colspan=").append(idx - 1).append("><table border=\"1\">").toString());
                }
                out.println(headerStacks);
                for (int k = 0; k < nFrames; ++k) {
                  DebugStackFrameInfo f = frames[k];
                  DebugLocation location = f.getLocation();
                  // Frames without a location or method are skipped, so fewer rows than nFrames
                  // may be written.
                  if (location == null) {
                    continue;
                  }
                  DebugMethodInfo mi = location.getMethod();
                  if (mi == null) {
                    continue;
                  }

                  String method = DebugShared.makeCourtesyMethodName(mi, 
                                                                     true, 
                                                                     true, 
                                                                     f);
                  
                  String filename = location.getFilename();
                  int lineno = location.getLine();
                  
                  s.setLength(0);
                  // 1st column is method name
                  // 2nd is filename
                  // 3rd is line number
                  if (htmlFormat) {
                    s.append("<tr><td>");
                    // convert to HTML
                    method = IdeUtil.replaceHTMLReservedCharacters(method);
                    s.append(method);
                    s.append("</td><td>");
                    if (filename != null) {
                      filename = IdeUtil.replaceHTMLReservedCharacters(filename);
                      s.append(filename);
                    } else {
                      s.append("&nbsp;");
                    }
                    s.append("</td><td>");
                    // Only positive line numbers are written. Zero or negative numbers leave the
                    // cell blank in text, or &nbsp; in HTML.
                    if (lineno > 0) {
                      s.append(lineno);
                    } else {
                      s.append("&nbsp;");
                    }
                    s.append("</td></tr>");
                  } else {
                    // simple text file format
                    s.append('\t');
                    s.append(method);
                    s.append('\t');
                    if (filename != null) {
                      s.append(filename);
                    }
                    s.append('\t');
                    if (lineno > 0) {
                      s.append(lineno);
                    } 
                  }
                  out.println(s.toString());
                }
                if (htmlFormat) {
                  out.println("</table></td></tr>");
                }
              }
              // In text format a blank line separates one thread's block from the next.
              if (!htmlFormat) {
                out.println();
              }
            }
            if (htmlFormat) {            
              out.println("</table>");
            }
            
          } // if vm != null
          
          if (htmlFormat) {
            JDebugger.printHtmlFooter(out);
          }
          // Flushes and closes the writer on success; in HTML the footer has already been written
          // to it.
          out.flush();
          out.close();
        } catch (Exception e) {
          exceptionOccurred = e;
          if (out != null) {
            out.close();
          }
        }
        waitCursor.hide();
        
        if (exceptionOccurred != null) {
          // The message is formatted with the platform form of the chosen path.
          String exceptionMessage = DbgArb.format(840, 
                                    URLFileSystem.getPlatformPathName(selectedURL));
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                              exceptionOccurred, 
                                              dlgTitle, 
                                              exceptionMessage, 
                                              null);
        }
      } // save dialog approved
    }
    
    /**
     * The returned String has columns separated by '\t'; in text format it
     * is followed by a new line and an underline row.
     */
    private String getThreadsHeader(boolean htmlFormat)
    {
      StringBuffer rv = new StringBuffer();
      StringBuffer underline = new StringBuffer();
      
      if (htmlFormat) {
        rv.append("<tr>");
      }
      // Walks the same view-order columns as the dump rows, so each header sits above its values.
      // Model column 0 uses a fixed DbgArb label instead of the model's column name.
      TableColumnModel tcm = this.treeTable.getColumnModel();
      Enumeration enum2 = tcm.getColumns();
      while (enum2.hasMoreElements()) {
        TableColumn tc = (TableColumn)enum2.nextElement();
        int modelIndex = tc.getModelIndex();
        Object o = (modelIndex == 0) ? DbgArb.getString(842) : 
                   this.model.getColumnName(modelIndex); 

        if (htmlFormat) {
          rv.append("<th>");
          o = IdeUtil.replaceHTMLReservedCharacters(o.toString());
          rv.append(o);
          rv.append("</th>");
        } else {
          
          String s = o.toString();
          
          rv.append(s);
          int len = s.length();
          // The post-decrement loop runs len + 1 times, so each underline is one dash longer than
          // its header; a 4-character name gets 5 dashes.
          while (len-- >= 0) {
            underline.append('-');
          }
          // Tabs go between columns only, matching the data rows, which also have no trailing tab.
          if (enum2.hasMoreElements()) {
            rv.append('\t');
            underline.append('\t');
          }
        }
      }
      if (htmlFormat) {
        rv.append("</tr>");
      }
      if (!htmlFormat) {
        // In text the header is two lines, the names and then the underline, joined by the
        // platform line separator and printed with a single println.
        rv.append(System.getProperty("line.separator"));
        rv.append(underline.toString());
      }
      return rv.toString();
    }

    /**
     * Different than threads header - not dependant on what fields the user 
     * has chosen to display in the tree table; the stack dump always has
     * method name, filename and line number. 
     * The returned String has columns separated by '\t'; in text format it
     * is followed by a new line and an underline row.
     */
    private String getStackHeader(boolean htmlFormat)
    {
      StringBuffer rv = new StringBuffer();
      StringBuffer line = new StringBuffer();
     
      if (htmlFormat) {
        // In HTML a title row spans all three stack columns, followed by the row of column
        // headings.
        rv.append("<tr><th colspan=3>");
        rv.append(DbgArb.getString(843));
        rv.append("</th></tr>");
        rv.append("<tr>");
      }
      String[] colNames = 
      { 
          DbgArb.getString(280),
          DbgArb.getString(282),
          DbgArb.getString(283)
      };          
      for (int i = 0; i < colNames.length; ++i) {
        String s = colNames[i];
        if (!htmlFormat ) {
          // Every text header column, including the first, starts with a tab; this matches the
          // leading tab on each frame line.
          rv.append('\t');
          rv.append(s);
          line.append('\t');
          int len = s.length();
          // As in the threads header, each underline is one dash longer than its column name.
          while (len-- >= 0) {
            line.append('-');
          }
        } else {
          rv.append("<th>");
          // make HTML compliant
          s = IdeUtil.replaceHTMLReservedCharacters(s.toString());
          rv.append(s);
          rv.append("</th>");           
        }
      }
      if (htmlFormat) {
        rv.append("</tr>");
      } else {
        rv.append(System.getProperty("line.separator"));
        rv.append(line.toString());
      }
      return rv.toString();
    }
    
    //
    // Start TreeSelectionListener implementation
    //
    @Override
    public void valueChanged(TreeSelectionEvent e)
    {
      // The base class handles the selection first. The highlight changes only while the tree is
      // on screen; a null selection clears highlightThread but does not refresh the stack.
      super.valueChanged(e);
      if (treeTable.isShowing()) {
        highlightThread = getSelectedThreadInfo();
        if (highlightThread != null) {
          updateStack();
        }
      }
    }
    //
    // End TreeSelectionListener implementation
    //

    @Override
    protected ThreadInfoPath getCurrentHighlight()
    {
      // Prefers this panel's own highlighted thread, paired with the current process, over the
      // base class's choice; it falls back when either is null.
      if (debuggingProcess != null && highlightThread != null) {
        return new ThreadInfoPath(debuggingProcess, highlightThread);
      } else {
        return super.getCurrentHighlight();
      }
    }

    @Override
    void updateThreads(DebuggingProcess debuggingProcess, 
                       DebugVirtualMachine vm,
                       DebugThreadInfo highlightThread)
    {
      // The highlight is stored before the base update runs. When the tree is showing and a thread
      // is highlighted, no stack update is made here; valueChanged refreshes the stack on
      // selection changes.
      this.highlightThread = highlightThread;
      super.updateThreads(debuggingProcess, vm, highlightThread);
      if (!treeTable.isShowing() || highlightThread == null) {
        updateStack();
      }
    }

    @Override
    void clearThreads()
    {
      super.clearThreads();
      // After clearing, updateStack either clears the stack window or passes it the current
      // process state.
      updateStack();
    }

    @Override
    void processFinished(DebuggingProcess debuggingProcess)
    {
      // The highlight is cleared only when the finished process is the one this panel shows. The
      // stack window is told about every finished process, whichever one it is.
      if (this.debuggingProcess == debuggingProcess) {
        highlightThread = null;
      }
      super.processFinished(debuggingProcess);
      if (stackWindow != null) {
        stackWindow.processFinished(debuggingProcess);
      }
    }

    /**
     * Has three outcomes. With no stack window it does nothing. If the table is missing or
     * disabled, it clears the stack. Otherwise it passes the process, VM and highlight, or three
     * nulls when either the process or the VM is absent; the highlight itself may be null.
     */
    void updateStack()
    {
      if (stackWindow != null) {
        if (treeTable != null && treeTable.isEnabled()) {
          if (debuggingProcess != null && vm != null) {
            stackWindow.updateStack(debuggingProcess, vm, highlightThread);
          } else {
            stackWindow.updateStack(null, null, null);
          }
        } else {
          stackWindow.clearStack();  
        }
      }
    }
  }
}
