/*
 * Shows a debugger window with every monitor in use listed on the left and, on the right, the
 * owning, waiting and blocked threads of the selected monitor. The constructor creates the shared
 * static actions once, builds the three thread panels and then the monitor panel that feeds them,
 * and binds each group of actions to the panel that handles it. The Swing layout is built on the
 * first getGUI call, which also loads settings and starts following debugger window setting
 * changes. When the monitor selection changes, MonitorsPanel copies that monitor's owner, waiting
 * and blocked threads into the three MonitorsThreadsPanel instances and asks each one to refresh.
 * Whichever panel holds keyboard focus answers controller and context requests, and the monitor
 * panel is used when none does.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.debugger.support.DebugMonitorInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * A dockable debugger window made of four panels: one MonitorsPanel and three MonitorsThreadsPanel
 * instances, held in a split pane that is created lazily.
 */
final class MonitorsWindow extends DockableWindow {
  // actions of the monitors panel
  private static IdeAction actionNotify;
  /**
   * These action fields are static, so every window instance and the main menu builder share one
   * set; makeActions fills them in and later calls reuse them.
   */
  private static IdeAction actionNotifyAll;
  private static IdeAction actionViewWhole;
  private static IdeAction actionAdjustRange;
  private static IdeAction actionToggleValue;
  private static IdeAction actionModifyValue;
  private static IdeAction actionWatchClassLoader;
  private static IdeAction actionInspectClassLoader;
  private static IdeAction actionGoto;
  private static IdeAction actionGotoDeclared;
  private static IdeAction actionGotoField;
  private static IdeAction actionUseFilters;
  private static IdeAction actionObjectPreferences;
  private static IdeAction actionCollapseAll;
  private static IdeAction actionSave;
  private static IdeAction actionSettings;
  // popup menu items, created on first use
  private static JMenuItem menuitemNotify;
  /**
   * Each cached popup item is created the first time its action is enabled for a popup, and later
   * popups reuse the same JMenuItem.
   */
  private static JMenuItem menuitemNotifyAll;
  private static JMenuItem menuitemSettings;

  /**
   * Each name is turned into a command id when the class loads; the update and handleEvent methods
   * compare action.getCommandId() against these values to choose a branch, so every name here must
   * stay distinct.
   */
  private static final int NOTIFY_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsNotify");
  private static final int NOTIFY_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsNotifyAll");
  private static final int VIEW_WHOLE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsViewWhole");
  private static final int ADJUST_RANGE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsAdjustRange");
  private static final int TOGGLE_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsToggleValue");
  private static final int MODIFY_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsModifyValue");
  private static final int WATCH_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsWatchClassLoader");
  private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsInspectClassLoader");
  private static final int GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsGoto");
  private static final int GOTO_DECLARED_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsGotoDeclared");
  private static final int GOTO_FIELD_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsGotoField");
  private static final int USE_FILTERS_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsUseFilters");
  private static final int OBJECT_PREFERENCES_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsObjectPreferences");
  private static final int COLLAPSE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsCollapseAll");
  private static final int SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsSave");
  private static final int SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsSettings");
  // actions for the owning thread panel
  private static IdeAction actionOwningThreadGoTo;
  private static IdeAction actionOwningThreadSave;
  private static IdeAction actionOwningThreadSettings;

  /**
   * Each thread panel gets its own Go To, Save and Settings ids even though the labels match, so a
   * panel's update and handleEvent can tell its own actions apart from those of the other two.
   */
  private static final int OWNING_THREAD_GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsOwningThreadGoTo");
  private static final int OWNING_THREAD_SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsOwningThreadSave");
  private static final int OWNING_THREAD_SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsOwningThreadSettings");
  // actions for the waiting threads panel
  private static IdeAction actionWaitingThreadsGoTo;
  private static IdeAction actionWaitingThreadsSave;
  private static IdeAction actionWaitingThreadsSettings;

  private static final int WAITING_THREADS_GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsWaitingThreadsGoTo");
  private static final int WAITING_THREADS_SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsWaitingThreadsSave");
  private static final int WAITING_THREADS_SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsWaitingThreadsSettings");
  // actions for the blocked threads panel
  private static IdeAction actionBlockedThreadsGoTo;
  private static IdeAction actionBlockedThreadsSave;
  private static IdeAction actionBlockedThreadsSettings;

  private static final int BLOCKED_THREADS_GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsBlockedThreadsGoTo");
  private static final int BLOCKED_THREADS_SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsBlockedThreadsSave");
  private static final int BLOCKED_THREADS_SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugMonitorsBlockedThreadsSettings");

  /**
   * This identifier is passed to the DockableWindow constructor.
   */
  static final String MONITORS_WINDOW_ID = "Debugger.MonitorsWindow";

  /**
   * Loaded by getTabIcon on its first call and then shared by all instances.
   */
  private static Icon monitorsTabIcon = null;

  // ids of child panels
  static final int OWNING_THREAD_PANEL_ID = 1;
  /**
   * These ids select which set of actions and command ids the switch in the MonitorsThreadsPanel
   * constructor assigns.
   */
  static final int WAITING_THREADS_PANEL_ID = 2;
  static final int BLOCKED_THREADS_PANEL_ID = 3;

  /**
   * Read once in the constructor and returned as the tab name, the title name and, when the window
   * can be shown, the menu title.
   */
  private String title;

  /**
   * Built in the constructor; MonitorsPanel keeps its own references to the same three thread
   * panel objects.
   */
  private MonitorsPanel monitorsPanel;
  private MonitorsThreadsPanel owningThreadPanel;
  private MonitorsThreadsPanel waitingThreadsPanel;
  private MonitorsThreadsPanel blockedThreadsPanel;
  /**
   * Stays null until the first successful getGUI call; that call also uses the null check as its
   * one-time setup guard, and findFocus returns null while it is unset.
   */
  private JSplitPane splitPane;

  /**
   * Field initializers run before the constructor body, so this is already set when the inner
   * panels read their data-panel and threads-panel settings from it.
   */
  private MonitorsWindowSettings monitorsWindowSettings = MonitorsWindowSettings.getInstance();

  /**
   * The order of these steps matters. The panel constructors copy the static action references, so
   * makeActions must run first. The thread panels must exist before MonitorsPanel, which takes
   * them as arguments. The controller binding needs both the actions and the panels.
   */
  MonitorsWindow()
  {
    super(MONITORS_WINDOW_ID);
    title = DbgArb.getString(673);
    makeActions();
    // The last argument is the preferred visible row count: 1 for the owning thread panel, which
    // holds at most one thread, and 2 for the waiting and blocked lists.
    owningThreadPanel = new MonitorsThreadsPanel(OWNING_THREAD_PANEL_ID,
      DbgArb.getString(676), 1);
    waitingThreadsPanel = new MonitorsThreadsPanel(WAITING_THREADS_PANEL_ID,
      DbgArb.getString(678), 2);
    blockedThreadsPanel = new MonitorsThreadsPanel(BLOCKED_THREADS_PANEL_ID,
      DbgArb.getString(680), 2);
    monitorsPanel = new MonitorsPanel(owningThreadPanel, waitingThreadsPanel,
      blockedThreadsPanel);
    setControllerForActions();
  }

  public int getDefaultVisibility(Layout layout)
  {
    return 0;
  }

  public Icon getTabIcon()
  {
    // Lazy load: DbgArb.getIcon is called only on the first request, and later requests return the
    // cached icon.
    if(monitorsTabIcon == null)
      monitorsTabIcon = DbgArb.getIcon(82);
    return(monitorsTabIcon);
  }

  /**
   * Builds the split pane only once. A resize weight of 0.5 gives half of any extra width to each
   * side; for example, widening the window by 200 pixels adds 100 pixels to the monitor side and
   * 100 to the thread side.
   */
  private void makeSplitPane()
  {
    if(splitPane == null)
    {
      splitPane = new JSplitPane();
      splitPane.setLeftComponent(makeLeftPanel());
      splitPane.setRightComponent(makeRightPanel());
      splitPane.setResizeWeight(0.5d);
    }
  }

  /**
   * Places a label above the monitor tree, both spanning the full width. The tree has weights of 1
   * and fill BOTH, so it takes all extra space, while the label stays at its preferred height.
   */
  private JPanel makeLeftPanel()
  {
    JPanel leftPanel = new JPanel(new GridBagLayout());

    JLabel monitorsLabel = new JLabel();
    Component monitorsComponent = monitorsPanel.getGUI();
    // resLabel links the label to the monitors component, with its text taken from the resource
    // string.
    ResourceUtils.resLabel(monitorsLabel, monitorsComponent,
      DbgArb.getString(674));

    // y++ puts the label in row 0 and leaves y at 1 for the component row.
    int y = 0;
    leftPanel.add(monitorsLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 5, 0, 5), 0, 0));
    leftPanel.add(monitorsComponent, new GridBagConstraints(0, y, GridBagConstraints.REMAINDER,
      1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
      new Insets(0, 5, 5, 5), 0, 0));
    return leftPanel;
  }

  /**
   * Stacks three label and component pairs in rows 0 through 5. The labels have zero weighty, and
   * the components have weighty 0.2, 0.4 and 0.4, so extra height is split 20/40/40. For example,
   * 100 extra pixels give 20 to the owning thread list and 40 each to the waiting and blocked
   * lists.
   */
  private JPanel makeRightPanel()
  {
    JPanel rightPanel = new JPanel(new GridBagLayout());

    JLabel owningThreadLabel = new JLabel();
    JLabel waitingThreadsLabel = new JLabel();
    JLabel blockedThreadsLabel = new JLabel();
    
    Component owningThreadComponent = owningThreadPanel.getGUI();
    Component waitingThreadsComponent = waitingThreadsPanel.getGUI();
    Component blockedThreadsComponent = blockedThreadsPanel.getGUI();
    
    ResourceUtils.resLabel(owningThreadLabel, owningThreadComponent,
      DbgArb.getString(675));
    ResourceUtils.resLabel(waitingThreadsLabel, waitingThreadsComponent,
      DbgArb.getString(677));
    ResourceUtils.resLabel(blockedThreadsLabel, blockedThreadsComponent,
      DbgArb.getString(679));

    // Each add except the last one increments y, so the final component lands in row 5.
    int y = 0;
    rightPanel.add(owningThreadLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 5, 0, 5), 0, 0));
    rightPanel.add(owningThreadComponent, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 1, 0.2, GridBagConstraints.WEST, GridBagConstraints.BOTH,
      new Insets(0, 5, 5, 5), 0, 0));
    rightPanel.add(waitingThreadsLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 5, 0, 5), 0, 0));
    rightPanel.add(waitingThreadsComponent, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 1, 0.4, GridBagConstraints.WEST, GridBagConstraints.BOTH,
      new Insets(0, 5, 5, 5), 0, 0));
    rightPanel.add(blockedThreadsLabel, new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER,
      1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
      new Insets(5, 5, 0, 5), 0, 0));
    rightPanel.add(blockedThreadsComponent, new GridBagConstraints(0, y, GridBagConstraints.REMAINDER,
      1, 1, 0.4, GridBagConstraints.WEST, GridBagConstraints.BOTH,
      new Insets(0, 5, 5, 5), 0, 0));
    return rightPanel;
  }

  /**
   * Writes the settings of all four panels, using the same order as loadSettings.
   */
  void shutDown()
  {
    saveSettings();
  }

  /**
   * Called once from getGUI, after makeSplitPane has asked each panel for its component.
   */
  private void loadSettings()
  {
    monitorsPanel.loadSettings();
    owningThreadPanel.loadSettings();
    waitingThreadsPanel.loadSettings();
    blockedThreadsPanel.loadSettings();
  }

  /**
   * Forwards the changed debugger window settings to the monitor panel only; the thread panels are
   * not notified here.
   */
  private void debugWindowSettingsChanged(DebugWindowSettings dbgSettings)
  {
    monitorsPanel.debugWindowSettingsChanged(dbgSettings);
  }

  /**
   * Forwards the use-filters flag to the monitor panel.
   */
  void setUseFilters(boolean useFilters)
  {
    monitorsPanel.setUseFilters(useFilters);
  }
  
  /**
   * Persists each panel's state; shutDown reaches it.
   */
  private void saveSettings()
  {
    monitorsPanel.saveSettings();
    owningThreadPanel.saveSettings();
    waitingThreadsPanel.saveSettings();
    blockedThreadsPanel.saveSettings();
  }

  /**
   * Adds submenus with the actions of this window's panels to the given submenu.
   */
  static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu)
  {
    // This static method can run before any MonitorsWindow has been constructed, so it creates the
    // actions itself. If they already exist, the guard inside makeActions returns at once.
    makeActions();

    // The Monitors submenu takes its label and mnemonic from DbgArb resources; it is filled first
    // and then attached to subMenu.
    JMenu subMenuMonitors = menubar.createSubMenu(DbgArb.getString(105),
      DbgArb.getInteger(106));

    // The section value passed with each item rises from 1.0 to 4.0 between groups of related
    // items, and it restarts at 1.0 for each thread-panel submenu.
    float section;
    section = 1.0f;

    menubar.add(menubar.createMenuItem(actionNotify),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionNotifyAll),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionViewWhole),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionAdjustRange),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionToggleValue),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionModifyValue),
      subMenuMonitors, section);

    // the class loader items go to the given submenu itself
    menubar.add(menubar.createMenuItem(actionWatchClassLoader),
      subMenu, section);

    menubar.add(menubar.createMenuItem(actionInspectClassLoader),
      subMenu, section);

    menubar.add(menubar.createMenuItem(actionGoto),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionGotoDeclared),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionGotoField),
      subMenuMonitors, section);

    section = 2.0f;

    menubar.add(menubar.createMenuItem(actionUseFilters),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionObjectPreferences),
      subMenuMonitors, section);

    section = 3.0f;

    menubar.add(menubar.createMenuItem(actionCollapseAll),
      subMenuMonitors, section);

    section = 4.0f;

    menubar.add(menubar.createMenuItem(actionSave),
      subMenuMonitors, section);

    menubar.add(menubar.createMenuItem(actionSettings),
      subMenuMonitors, section);

    // The monitors submenu is attached only after all of its items have been added.
    subMenu.add(subMenuMonitors);

    // Owning Thread panel of Monitors panel

    JMenu subMenuOwningThread = menubar.createSubMenu(
      DbgArb.getString(107),
      DbgArb.getInteger(108));

    section = 1.0f;

    menubar.add(menubar.createMenuItem(actionOwningThreadGoTo),
      subMenuOwningThread, section);

    section = 2.0f;

    menubar.add(menubar.createMenuItem(actionOwningThreadSave),
      subMenuOwningThread, section);

    menubar.add(menubar.createMenuItem(actionOwningThreadSettings),
      subMenuOwningThread, section);

    // The owning thread submenu has Go To in section 1.0, and Save and Settings together in
    // section 2.0; the waiting and blocked submenus below follow the same pattern.
    subMenu.add(subMenuOwningThread);
    
    // Waiting Threads panel of Monitors panel

    JMenu subMenuWaitingThreads = menubar.createSubMenu(
      DbgArb.getString(109),
      DbgArb.getInteger(110));

    section = 1.0f;

    menubar.add(menubar.createMenuItem(actionWaitingThreadsGoTo),
      subMenuWaitingThreads, section);

    section = 2.0f;

    menubar.add(menubar.createMenuItem(actionWaitingThreadsSave),
      subMenuWaitingThreads, section);

    menubar.add(menubar.createMenuItem(actionWaitingThreadsSettings),
      subMenuWaitingThreads, section);

    subMenu.add(subMenuWaitingThreads);

    // Blocked Threads panel of Monitors panel

    JMenu subMenuBlockedThreads = menubar.createSubMenu(
      DbgArb.getString(111),
      DbgArb.getInteger(112));

    section = 1.0f;

    menubar.add(menubar.createMenuItem(actionBlockedThreadsGoTo),
      subMenuBlockedThreads, section);

    section = 2.0f;

    menubar.add(menubar.createMenuItem(actionBlockedThreadsSave),
      subMenuBlockedThreads, section);

    menubar.add(menubar.createMenuItem(actionBlockedThreadsSettings),
      subMenuBlockedThreads, section);

    subMenu.add(subMenuBlockedThreads);
  }

  // creates the shared actions once
  private static void makeActions()
  {
    // actionNotify is the first action assigned below, so a non-null value means the whole method
    // has already run.
    if(actionNotify != null)
      return;

    // Every action starts disabled. The update method of the panel that handles an action enables
    // it when the current selection and session allow.
    actionNotify = IdeAction.get(NOTIFY_CMD_ID, null,
      DbgArb.getString(681),
      null, DbgArb.getInteger(682),
      null, -1, null, false);
    actionNotify.setEnabled(false);

    actionNotifyAll = IdeAction.get(NOTIFY_ALL_CMD_ID, null,
      DbgArb.getString(683),
      null, DbgArb.getInteger(684),
      null, -1, null, false);
    actionNotifyAll.setEnabled(false);

    actionViewWhole = IdeAction.get(VIEW_WHOLE_CMD_ID, null,
      DbgArb.getString(310),
      null, DbgArb.getInteger(311),
      null, -1, null, false);
    actionViewWhole.setEnabled(false);

    actionAdjustRange = IdeAction.get(ADJUST_RANGE_CMD_ID, null,
      DbgArb.getString(312),
      null, DbgArb.getInteger(313),
      null, -1, null, false);
    actionAdjustRange.setEnabled(false);

    actionToggleValue = IdeAction.get(TOGGLE_VALUE_CMD_ID, null,
      DbgArb.getString(314),
      null, DbgArb.getInteger(315),
      null, -1, null, false);
    actionToggleValue.setEnabled(false);

    actionModifyValue = IdeAction.get(MODIFY_VALUE_CMD_ID, null,
      DbgArb.getString(316),
      null, DbgArb.getInteger(317),
      null, -1, null, false);
    actionModifyValue.setEnabled(false);

    actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID, null,
      DbgArb.getString(334),
      null, DbgArb.getInteger(335),
      null, -1, null, false);
    actionWatchClassLoader.setEnabled(false);

    actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID, null,
      DbgArb.getString(336),
      null, DbgArb.getInteger(337),
      null, -1, null, false);
    actionInspectClassLoader.setEnabled(false);

    actionGoto = IdeAction.get(GOTO_CMD_ID, null,
      DbgArb.getString(322),
      null, DbgArb.getInteger(324),
      null, -1, null, false);
    actionGoto.setEnabled(false);

    actionGotoDeclared = IdeAction.get(GOTO_DECLARED_CMD_ID, null,
      DbgArb.getString(325),
      null, DbgArb.getInteger(327),
      null, -1, null, false);
    actionGotoDeclared.setEnabled(false);

    actionGotoField = IdeAction.get(GOTO_FIELD_CMD_ID, null,
      DbgArb.getString(328),
      null, DbgArb.getInteger(330),
      null, -1, null, false);
    actionGotoField.setEnabled(false);

    actionUseFilters = IdeAction.get(USE_FILTERS_CMD_ID, null,
      DbgArb.getString(338),
      null, DbgArb.getInteger(339),
      null, -1, null, false);
    // Only the use-filters action gets the Check property, and it is set before the action is
    // disabled like the others.
    actionUseFilters.putValue("Check", Boolean.TRUE);
    actionUseFilters.setEnabled(false);

    actionObjectPreferences = IdeAction.get(OBJECT_PREFERENCES_CMD_ID, null,
      DbgArb.format(340, ""),
      null, DbgArb.getInteger(341),
      null, -1, null, false);
    actionObjectPreferences.setEnabled(false);

    // The Settings, Collapse All and Save labels and mnemonics come from RunMgrArb common popup
    // entries rather than DbgArb.
    actionSettings = IdeAction.get(SETTINGS_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
    actionSettings.setEnabled(false);

    actionCollapseAll = IdeAction.get(COLLAPSE_ALL_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC), null, -1, null, false);
    actionCollapseAll.setEnabled(false);

    actionSave = IdeAction.get(SAVE_CMD_ID, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
    actionSave.setEnabled(false);

    // Owning Thread panel
    actionOwningThreadGoTo = IdeAction.get(OWNING_THREAD_GOTO_CMD_ID, null,
      DbgArb.getString(255),
      null, DbgArb.getInteger(256),
      null, -1, null, false);
    // The three Go To actions share one label and mnemonic resource and differ only in their
    // command ids.
    actionOwningThreadGoTo.setEnabled(false);

    actionOwningThreadSettings = IdeAction.get(OWNING_THREAD_SETTINGS_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS), null,
      RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
    actionOwningThreadSettings.setEnabled(false);

    actionOwningThreadSave = IdeAction.get(OWNING_THREAD_SAVE_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
    actionOwningThreadSave.setEnabled(false);

    // Waiting Threads panel
    actionWaitingThreadsGoTo = IdeAction.get(WAITING_THREADS_GOTO_CMD_ID, null,
      DbgArb.getString(255),
      null, DbgArb.getInteger(256),
      null, -1, null, false);
    actionWaitingThreadsGoTo.setEnabled(false);

    actionWaitingThreadsSettings = IdeAction.get(WAITING_THREADS_SETTINGS_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS), null,
      RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
    actionWaitingThreadsSettings.setEnabled(false);

    actionWaitingThreadsSave = IdeAction.get(WAITING_THREADS_SAVE_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
    actionWaitingThreadsSave.setEnabled(false);
    
    // Blocked Threads panel
    actionBlockedThreadsGoTo = IdeAction.get(BLOCKED_THREADS_GOTO_CMD_ID, null,
      DbgArb.getString(255),
      null, DbgArb.getInteger(256),
      null, -1, null, false);
    actionBlockedThreadsGoTo.setEnabled(false);

    actionBlockedThreadsSettings = IdeAction.get(BLOCKED_THREADS_SETTINGS_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS), null,
      RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
    actionBlockedThreadsSettings.setEnabled(false);

    actionBlockedThreadsSave = IdeAction.get(BLOCKED_THREADS_SAVE_CMD_ID, null,
      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
    actionBlockedThreadsSave.setEnabled(false);
  }

  /**
   * Splits the actions into four groups and passes each group, with the panel that handles it, to
   * JDebugger.setControllerForActions. The notify actions belong to the monitor panel group,
   * matching the branches in MonitorsPanel.update and handleEvent.
   */
  private void setControllerForActions()
  {
    IdeAction[] actions = {actionNotify, actionNotifyAll, actionViewWhole, actionAdjustRange,
      actionToggleValue, actionModifyValue, actionWatchClassLoader,
      actionInspectClassLoader, actionGoto, actionGotoDeclared, actionGotoField,
      actionUseFilters, actionObjectPreferences, actionSettings, actionCollapseAll, actionSave};
    JDebugger.setControllerForActions(actions, monitorsPanel);

    actions = new IdeAction[] {actionOwningThreadGoTo, actionOwningThreadSettings,
      actionOwningThreadSave};
    JDebugger.setControllerForActions(actions, owningThreadPanel);

    actions = new IdeAction[] {actionWaitingThreadsGoTo, actionWaitingThreadsSettings,
      actionWaitingThreadsSave};
    JDebugger.setControllerForActions(actions, waitingThreadsPanel);

    actions = new IdeAction[] {actionBlockedThreadsGoTo, actionBlockedThreadsSettings,
      actionBlockedThreadsSave};
    JDebugger.setControllerForActions(actions, blockedThreadsPanel);
  }

  // returns null when the monitors window cannot be shown
  public String getMenuTitle()
  {
    // The same canShowMonitorsWindow check also guards getGUI.
    if(!JDebugger.getInstance().canShowMonitorsWindow())
      return(null);
    return(title);
  }

  /**
   * The first call that passes the availability check does the setup: it builds the split pane,
   * loads saved settings, applies the current debugger window settings, and tells each panel its
   * settings changed (with false). It then resets the divider, updates the dock site geometry and
   * registers a settings listener. Because splitPane is non-null after that, later calls return
   * the existing pane and the listener is added only once.
   */
  public Component getGUI()
  {
    // return null if this window cannot be shown
    if(!JDebugger.getInstance().canShowMonitorsWindow())
      return(null);
    if(splitPane == null)
    {
      // Kept in a local so the anonymous listener below can capture it.
      DebugWindowSettings dbgSettings = DebugWindowSettings.getInstance();
      makeSplitPane();
      loadSettings();
      // apply the current debugger window settings
      debugWindowSettingsChanged(dbgSettings);

      // Each panel is told its own settings changed, passing false, after settings are loaded and
      // the GUI exists.
      monitorsPanel.dataPanelSettingsChanged(false);
      owningThreadPanel.threadsPanelSettingsChanged(false);
      waitingThreadsPanel.threadsPanelSettingsChanged(false);
      blockedThreadsPanel.threadsPanelSettingsChanged(false);

      // Sets the divider from the preferred sizes of the left and right panels now that both are
      // filled.
      splitPane.resetToPreferredSizes();

      DebugDockableFactory.updateSiteGeometry(this);

      // follow later changes of the debugger window settings
      dbgSettings.addChangeListener(new ChangeListener() {
          public void stateChanged(ChangeEvent e) {
            debugWindowSettingsChanged(dbgSettings);
          }
        });
    }
    return splitPane;
  }

  // overrides for Controller interface

  public ContextMenu getContextMenu()
  {
    // The context menu object comes from the JDebugger instance; each panel adds its own items
    // through the addPopupMenuItems methods.
    return(JDebugger.getInstance().getContextMenu());
  }

  public HelpInfo getHelpInfo()
  {
    return(new HelpInfo("f1_deb_monitorswindow_html"));
  }

  /**
   * findFocus returns one of the four panels or null, so a panel that implements Controller takes
   * the request, and otherwise the monitor panel does.
   */
  public Controller getController()
  {
    // use the panel that has the focus; if none, assume the monitors panel

    Object f = findFocus();

    if(f instanceof Controller)
      return (Controller)f;
    return(monitorsPanel);
  }

  /**
   * The context comes from the panel that contains the focus owner. If focus is outside all four
   * panels, or the GUI has not been built, the monitor panel's context is used.
   */
  public Context getContext(EventObject event)
  {
    // use the panel that has the focus; if none, assume the monitors panel

    Object f = findFocus();

    if(f == monitorsPanel)
      return (monitorsPanel.getContext(event));
    else if(f == owningThreadPanel)
      return (owningThreadPanel.getContext(event));
    else if(f == waitingThreadsPanel)
      return (waitingThreadsPanel.getContext(event));
    else if(f == blockedThreadsPanel)
      return (blockedThreadsPanel.getContext(event));

    return(monitorsPanel.getContext(event));
  }

  public String getTabName()
  {
    return title;
  }

  public String getTitleName()
  {
    return title;
  }

  // returns the panel whose GUI contains the current focus owner, or null

  private Object findFocus()
  {
    // The first loop climbs from splitPane to the enclosing Window. It stops with c null if the
    // pane is not yet built or not yet placed in a window, and then the method returns null.
    Component c;
    // find the window containing this dockable
    for(c = splitPane; c != null; c = c.getParent())
    {
      if(c instanceof Window)
        break;
    }
    if(c != null)
    {
      Window w = (Window)c;
      // getFocusOwner returns null when the enclosing window is not focused, which makes the
      // method return null.
      Component f = w.getFocusOwner();
      if(f != null)
      {
        Component monitorsPanelComponent = monitorsPanel.getGUI();
        Component owningThreadPanelComponent = owningThreadPanel.getGUI();
        Component waitingThreadsPanelComponent = waitingThreadsPanel.getGUI();
        Component blockedThreadsPanelComponent = blockedThreadsPanel.getGUI();

        // Climbs from the focus owner toward the root, comparing each ancestor by identity with
        // the panel components; the nearest match wins. For example, focus on a cell inside the
        // waiting threads table reaches that panel's component first, so waitingThreadsPanel is
        // returned.
        for(c = f; c != null; c = c.getParent())
        {
          if(c == monitorsPanelComponent)
            return(monitorsPanel);
          else if(c == owningThreadPanelComponent)
            return(owningThreadPanel);
          else if(c == waitingThreadsPanelComponent)
            return(waitingThreadsPanel);
          else if(c == blockedThreadsPanelComponent)
            return(blockedThreadsPanel);
        }
      }
    }
    return(null);
  }

  /**
   * Forwards to the monitor panel; the thread panels refresh only through the monitor panel's
   * updateOtherPanels.
   */
  void everythingChanged()
  {
    monitorsPanel.everythingChanged();
  }

  /**
   * Refreshes the monitor list for the given process and VM; the two trailing arguments are passed
   * as null.
   */
  void updateMonitors(DebuggingProcess debuggingProcess, DebugVirtualMachine vm)
  {
    monitorsPanel.updateData(debuggingProcess, vm, null, null);
  }

  /**
   * The MonitorsPanel override also clears the thread panels.
   */
  void clearMonitors()
  {
    monitorsPanel.clearData();
  }

  /**
   * The MonitorsPanel override also forwards the call to each thread panel.
   */
  void processFinished(DebuggingProcess debuggingProcess)
  {
    monitorsPanel.processFinished(debuggingProcess);
  }

  ////////////////////////////////////////////////////////////////////////////
  //                              inner classes                             //
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Lists all monitors currently in use, deadlocked monitors first, and
   * updates the thread panels for the selected monitor.
   */
  final class MonitorsPanel extends DataPanel
  {
    /**
     * These are the same objects the outer window holds; this panel pushes thread data into them
     * through updateOtherPanels.
     */
    private MonitorsThreadsPanel owningThreadPanel;
    private MonitorsThreadsPanel waitingThreadsPanel;
    private MonitorsThreadsPanel blockedThreadsPanel;

    private static final String MONITORS_ID = ".Monitors";

    MonitorsPanel(MonitorsThreadsPanel owningThreadPanel,
      MonitorsThreadsPanel waitingThreadsPanel, MonitorsThreadsPanel blockedThreadsPanel)
    {
      // Uses the outer window's settings object, which is already set because field initializers
      // run before the constructor body.
      super(MonitorsWindow.this, MonitorsWindow.this.monitorsWindowSettings.getDataPanelSettings());
      selectFirstRowIfNoPreviousSelection = true;

      this.owningThreadPanel = owningThreadPanel;
      this.waitingThreadsPanel = waitingThreadsPanel;
      this.blockedThreadsPanel = blockedThreadsPanel;

      // assign this window's actions and command ids
      _actionViewWhole = actionViewWhole;
      _actionAdjustRange = actionAdjustRange;
      _actionToggleValue = actionToggleValue;
      _actionModifyValue = actionModifyValue;

      // actionWatch and actionInspect are null here
      _actionWatch = null;
      _actionInspect = null;

      _actionWatchClassLoader = actionWatchClassLoader;
      _actionInspectClassLoader = actionInspectClassLoader;
      _actionGoto = actionGoto;
      _actionGotoDeclared = actionGotoDeclared;
      _actionGotoField = actionGotoField;
      _actionUseFilters = actionUseFilters;
      _actionObjectPreferences = actionObjectPreferences;
      _actionCollapseAll = actionCollapseAll;
      _actionSave = actionSave;

      _VIEW_WHOLE_CMD_ID = VIEW_WHOLE_CMD_ID;
      _ADJUST_RANGE_CMD_ID = ADJUST_RANGE_CMD_ID;
      _TOGGLE_VALUE_CMD_ID = TOGGLE_VALUE_CMD_ID;
      _MODIFY_VALUE_CMD_ID = MODIFY_VALUE_CMD_ID;

      // -1 pairs with the null watch and inspect actions above, so neither command id can match a
      // real action.
      _WATCH_CMD_ID = -1;
      _INSPECT_CMD_ID = -1;
      _WATCH_CLASSLOADER_CMD_ID = WATCH_CLASSLOADER_CMD_ID;
      _INSPECT_CLASSLOADER_CMD_ID = INSPECT_CLASSLOADER_CMD_ID;
      _GOTO_CMD_ID = GOTO_CMD_ID;
      _GOTO_DECLARED_CMD_ID = GOTO_DECLARED_CMD_ID;
      _GOTO_FIELD_CMD_ID = GOTO_FIELD_CMD_ID;
      _USE_FILTERS_CMD_ID = USE_FILTERS_CMD_ID;
      _OBJECT_PREFERENCES_CMD_ID = OBJECT_PREFERENCES_CMD_ID;
      _COLLAPSE_ALL_CMD_ID = COLLAPSE_ALL_CMD_ID;
      _SAVE_CMD_ID = SAVE_CMD_ID;
    }

    /**
     * Doubles only column 2's default width and applies it; for example, a default of 100 becomes
     * a preferred width of 200.
     */
    protected void adjustGUI()
    {
      // adjust default column widths
      columnDefaultWidth[2] *= 2;
      column[2].setPreferredWidth(columnDefaultWidth[2]);
    }

    /**
     * Each notify action is updated against the context first, so isEnabled reflects the selected
     * monitor. Only enabled items are added, in the view item section and ahead of the inherited
     * items.
     */
    protected void addPopupMenuItemsForDataItem(ContextMenu popup,
      Context context)
    {
      // notify actions
      update(actionNotify, context);
      if(actionNotify.isEnabled())
      {
        // create items if null
        if(menuitemNotify == null)
            menuitemNotify = popup.createMenuItem(actionNotify);
        popup.add(menuitemNotify, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      update(actionNotifyAll, context);
      if(actionNotifyAll.isEnabled())
      {
        // create items if null
        if(menuitemNotifyAll == null)
            menuitemNotifyAll = popup.createMenuItem(actionNotifyAll);
        popup.add(menuitemNotifyAll, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
      }

      // add other popup menu items
      super.addPopupMenuItemsForDataItem(popup, context);
    }

    /**
     * The Settings item is added after the inherited common items, and only when update enables
     * it.
     */
    protected void addPopupMenuItemsForCommon(ContextMenu popup,
      Context context)
    {
      super.addPopupMenuItemsForCommon(popup, context);

      // Settings

      update(actionSettings, context);
      if(actionSettings.isEnabled())
      {
        // create items if null
        if(menuitemSettings == null)
            menuitemSettings = popup.createMenuItem(actionSettings);
        popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
      }
    }

    /**
     * Works in two stages. First, for an action this panel owns, it disables the action when there
     * is no tree table or the window is hidden, and it disables everything except Settings when
     * the tree is disabled or there is no process or VM. Then notify actions are enabled only if
     * the selected monitor reports canDoNotify, Settings is enabled, and any other action goes to
     * DataPanel.update.
     */
    public boolean update(IdeAction action, Context context)
    {
      int cmdId = action.getCommandId();

      if(action.getValue("Debugger.actionOwner") == this)
      {
        if(treeTable == null || !dockableWindow.isVisible())
        {
          action.setEnabled(false);
          return(true);
        }
        // Settings is exempt so the settings dialog stays reachable without a live debug session.
        if((!treeTable.isEnabled() || debuggingProcess == null || vm == null) &&
          cmdId != SETTINGS_CMD_ID)
        {
          action.setEnabled(false);
          return(true);
        }
      }

      // Notify and Notify All share one enable rule: a monitor must be selected and must report
      // canDoNotify.
      if(cmdId == NOTIFY_CMD_ID || cmdId == NOTIFY_ALL_CMD_ID)
      {
        // enable if the selected monitor can be notified
        DebugMonitorInfo monitor = getSelectedMonitorInfo();
        if(monitor != null && monitor.canDoNotify())
          action.setEnabled(true);
        else
          action.setEnabled(false);
        return(true);
      }
      else if(cmdId == SETTINGS_CMD_ID)
      {
        action.setEnabled(true);
        return(true);
      }
      return(super.update(action, context));
    }

    /**
     * The notify branches check the selected monitor again at run time instead of trusting the
     * enabled state. After a notify, the thread panels are rebuilt so they show the monitor's new
     * waiting and blocked lists. Each branch that handles its command returns true, even when no
     * notify took place.
     */
    public boolean handleEvent(IdeAction action, Context context)
    {
      int cmdId = action.getCommandId();

      if(cmdId == NOTIFY_CMD_ID)
      {
        DebugMonitorInfo monitor = getSelectedMonitorInfo();
        if(monitor != null && monitor.canDoNotify())
        {
          monitor.doNotify();
          updateOtherPanels();
        }
        return(true);
      }
      else if(cmdId == NOTIFY_ALL_CMD_ID)
      {
        DebugMonitorInfo monitor = getSelectedMonitorInfo();
        if(monitor != null && monitor.canDoNotify())
        {
          monitor.doNotifyAll();
          updateOtherPanels();
        }
        return(true);
      }
      else if(cmdId == SETTINGS_CMD_ID)
      {
        // Opens the IDE settings dialog at a two-level page path built from resource strings; the
        // thread panels use a three-level path.
        String[] path = new String[2];
        path[0] = DbgArb.getString(701);
        path[1] = DbgArb.getString(797);
        Ide.getSettings().showDialog(Ide.getMainWindow(), path);
        return(true);
      }
      // handle other action events the standard way
      return(super.handleEvent(action, context));
    }

    /**
     * Does nothing when there is no VM. Otherwise it makes three passes over listMonitorsInUse:
     * compute a deadlock flag for each monitor, add the deadlocked ones, then add the rest,
     * keeping the original order within each group. For example, monitors [A, B, C] with only B
     * deadlocked produce rows B, A, C.
     */
    protected void addDataItems()
    {
      if(vm == null)
        return;

      List root = getRoot();

      // mark the deadlocked monitors, then fill the tree with the deadlocked
      // monitors first
      DebugMonitorInfo[] monitors = vm.listMonitorsInUse();
      int length = monitors.length;
      // The flags are computed once, so isDeadlocked runs once per monitor even though the array
      // is scanned twice afterwards.
      boolean[] deadlocked = new boolean[length];
      for(int i = 0; i < length; i++)
      {
        DebugMonitorInfo monitor = monitors[i];
        deadlocked[i] = isDeadlocked(monitor);
      }

      // add deadlocked monitors first
      for(int i = 0; i < length; i++)
      {
        if(deadlocked[i])
        {
          DebugMonitorInfo monitor = monitors[i];
          // create dataItem attached to current root
          root.add(new MonitorDataItem(monitor, true));
        }
      }

      // add all remaining elements
      for(int i = 0; i < length; i++)
      {
        if(!deadlocked[i])
        {
          DebugMonitorInfo monitor = monitors[i];
          // create dataItem attached to current root
          root.add(new MonitorDataItem(monitor, false));
        }
      }
    }

    // returns true if a thread of some deadlock cycle is blocked for the monitor
    private boolean isDeadlocked(DebugMonitorInfo monitor)
    {
      DebugThreadInfo[][] deadlocks = debuggingProcess.getDeadlocks();
      int length = deadlocks.length;
      if(length == 0)
        return(false);
      for(int i = 0; i < length; i++)
      {
        int jLength = deadlocks[i].length;
        for(int j = 0; j < jLength; j++)
        {
          // get the thread from the current deadlock cycle
          DebugThreadInfo t = deadlocks[i][j];
          // get the monitor this thread is blocked for
          DebugMonitorInfo mon = t.getMonitorThreadBlockedFor();
          // search for equality with the monitor parameter
          if (monitor.equals(mon))
            return(true);
        }
      }
      return(false);
    }

    /**
     * super.valueChanged runs first, so the new selection is in place before updateOtherPanels
     * reads it through getSelectedMonitorInfo.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
      super.valueChanged(e);
      // show the threads of the newly selected monitor
      updateOtherPanels();
    }

    /**
     * After the rows are cleared, updateOtherPanels brings the thread panels in line with the
     * cleared tree.
     */
    void clearData()
    {
      super.clearData();
      updateOtherPanels();
    }

    /**
     * Forwards the finished process to each thread panel after handling it here.
     */
    void processFinished(DebuggingProcess debuggingProcess)
    {
      super.processFinished(debuggingProcess);
      // we are calling processFinished() for each sub-panel
      owningThreadPanel.processFinished(debuggingProcess);
      waitingThreadsPanel.processFinished(debuggingProcess);
      blockedThreadsPanel.processFinished(debuggingProcess);
    }

    /////////////////////////////////////////////////////////////////////////////
    //                                 private                                 //
    /////////////////////////////////////////////////////////////////////////////

    // returns the monitor of the selected node or of its nearest monitor ancestor
    private DebugMonitorInfo getSelectedMonitorInfo()
    {
      // get the TreePath to the selected node
      TreePath treePath = treeTable.getTree().getSelectionPath();
      if(treePath != null)
      {
        // get path as an array of objects
        Object[] path = treePath.getPath();
        // traverse the path from the node to the root keeping the first
        // MonitorDataItem found along the way
        for(int i = path.length - 1; i >= 0; i--)
        {
          Object pathObject = path[i];
          if(pathObject instanceof MonitorDataItem)
          {
            MonitorDataItem monitorDataItem = (MonitorDataItem)pathObject;
            Object info = monitorDataItem.getInfo();
            if(info instanceof DebugMonitorInfo)
              return((DebugMonitorInfo)info);
          }
        }
        // no MonitorDataItem found along the way
        return(null);
      }
      else
        return(null);
    }

    // updates all sub-panels from this panel
    private void updateOtherPanels()
    {
      // Handles three cases in order: with no tree table or a disabled tree it clears the thread
      // panels; with no process or VM it updates them with nulls; otherwise it loads the selected
      // monitor's threads, or null arrays when no monitor is selected, and updates each panel with
      // the live process and VM.
      if(treeTable == null || !treeTable.isEnabled())
      {
        // clear all sub-panels if data tree is disabled
        owningThreadPanel.clearThreads();
        waitingThreadsPanel.clearThreads();
        blockedThreadsPanel.clearThreads();
        return;
      }
      if(debuggingProcess == null || vm == null)
      {
        // disable all sub-panels if the debugged process is gone
        owningThreadPanel.updateThreads(null, null, null);
        waitingThreadsPanel.updateThreads(null, null, null);
        blockedThreadsPanel.updateThreads(null, null, null);
        return;
      }
      // populate all sub-panels with the threads of the selected monitor
      DebugMonitorInfo monitor = getSelectedMonitorInfo();
      if(monitor != null)
      {
        // set the information necessary for the update
        owningThreadPanel.setThread(monitor.getOwnerThread());
        waitingThreadsPanel.setThreads(monitor.listWaitingThreads());
        blockedThreadsPanel.setThreads(monitor.listBlockedThreads());
      }
      else
      {
        owningThreadPanel.setThreads(null);
        waitingThreadsPanel.setThreads(null);
        blockedThreadsPanel.setThreads(null);
      }
      // call the update functions
      owningThreadPanel.updateThreads(debuggingProcess, vm, null);
      waitingThreadsPanel.updateThreads(debuggingProcess, vm, null);
      blockedThreadsPanel.updateThreads(debuggingProcess, vm, null);
    }

    /**
     * A tree row for one monitor that remembers whether addDataItems found it in a deadlock cycle.
     */
    protected final class MonitorDataItem extends DataPanel.DataItem
    {
      boolean deadlocked;

      /** the given object is the info that this node represents */
      MonitorDataItem(Object info, boolean deadlocked)
      {
        super(info);
        this.deadlocked = deadlocked;
      }

      // deadlocked monitors are shown with a bold name
      protected Font getFont(int column)
      {
        // Only the first column of a deadlocked monitor's row is bold; every other cell uses the
        // inherited font.
        if(column == 0 && deadlocked)
          return (MonitorsPanel.this.getBoldFont());
        return (super.getFont(column));
      }
    }
  }

  /** An instance of MonitorsThreadsPanel shows the owning, waiting or
    * blocked threads of the monitor currently selected on MonitorsPanel.
    */
  final class MonitorsThreadsPanel extends ThreadsPanel
  {
    /**
     * Applied to the tree table in adjustGUI, so each of the three identical-looking tables has
     * its own accessible name.
     */
    private String accessibleName;
    // holds reference to the array of threads to be displayed
    private DebugThreadInfo[] threads;

    // fields for Settings actions, etc.
    private IdeAction _actionSettings;
    /**
     * Unlike the monitor panel's static menuitemSettings, this cached item is per instance,
     * because each thread panel has its own Settings action.
     */
    private JMenuItem _menuitemSettings;
    private int _SETTINGS_CMD_ID;

    MonitorsThreadsPanel(int panelId, String accessibleName, int preferredVisibleRowCount)
    {
      // All three thread panels are built with the same threads-panel settings object from the
      // window.
      super(MonitorsWindow.this, MonitorsWindow.this.monitorsWindowSettings.getThreadsPanelSettings());
      this.accessibleName = accessibleName;
      this.preferredVisibleRowCount = preferredVisibleRowCount;
      // The current thread's name is not shown in bold in these lists.
      boldCurrentThreadName = false;
      // set corresponding ids proper to the panel
      switch(panelId)
      {
      case OWNING_THREAD_PANEL_ID:
        _actionGoTo = actionOwningThreadGoTo;
        _actionSettings = actionOwningThreadSettings;
        _actionSave = actionOwningThreadSave;
        _GOTO_CMD_ID = OWNING_THREAD_GOTO_CMD_ID;
        _SETTINGS_CMD_ID = OWNING_THREAD_SETTINGS_CMD_ID;
        _SAVE_CMD_ID = OWNING_THREAD_SAVE_CMD_ID;
        break;
      case WAITING_THREADS_PANEL_ID:
        _actionGoTo = actionWaitingThreadsGoTo;
        _actionSettings = actionWaitingThreadsSettings;
        _actionSave = actionWaitingThreadsSave;
        _GOTO_CMD_ID = WAITING_THREADS_GOTO_CMD_ID;
        _SETTINGS_CMD_ID = WAITING_THREADS_SETTINGS_CMD_ID;
        _SAVE_CMD_ID = WAITING_THREADS_SAVE_CMD_ID;
        break;
      case BLOCKED_THREADS_PANEL_ID:
        _actionGoTo = actionBlockedThreadsGoTo;
        _actionSettings = actionBlockedThreadsSettings;
        _actionSave = actionBlockedThreadsSave;
        _GOTO_CMD_ID = BLOCKED_THREADS_GOTO_CMD_ID;
        _SETTINGS_CMD_ID = BLOCKED_THREADS_SETTINGS_CMD_ID;
        _SAVE_CMD_ID = BLOCKED_THREADS_SAVE_CMD_ID;
        break;
      // For any other panel id, the action fields stay null and _SETTINGS_CMD_ID keeps its default
      // of 0.
      default: break;
      }
    }

    /**
     * Must run once treeTable exists. It sets the accessible name and doubles column 1's default
     * width, for example from 120 to 240.
     */
    protected void adjustGUI()
    {
      // set long accessible name for tree table
      treeTable.getAccessibleContext().setAccessibleName(accessibleName);

      // adjust default column widths
      columnDefaultWidth[1] *= 2;
      column[1].setPreferredWidth(columnDefaultWidth[1]);
    }

    // these methods are used by MonitorsPanel to set the threads to display

    void setThreads(DebugThreadInfo[] threads)
    {
      this.threads = threads;
    }

    /**
     * Wraps a single thread in a one-element array so addThreadItems handles the owner the same
     * way as the waiting and blocked lists; null clears the array.
     */
    void setThread(DebugThreadInfo thread)
    {
      if(thread != null)
      {
        this.threads = new DebugThreadInfo[1];
        threads[0] = thread;
      }
      else
        threads = null;
    }

    /**
     * Drops the stored array as well as the displayed rows, so a later rebuild does not bring back
     * threads from an earlier monitor.
     */
    void clearThreads()
    {
      threads = null;
      super.clearThreads();
    }

    /**
     * The Settings item goes in the tools section, not the view section the monitor panel uses,
     * and it is added only when update enables it.
     */
    protected void addPopupMenuItemsForCommon(ContextMenu popup,
      Context context)
    {
      super.addPopupMenuItemsForCommon(popup, context);

      // Settings

      update(_actionSettings, context);
      if(_actionSettings.isEnabled())
      {
        // create items if null
        if(_menuitemSettings == null)
            _menuitemSettings = popup.createMenuItem(_actionSettings);
        popup.add(_menuitemSettings, JDeveloperMenuConstants.SECTION_TOOLS_CTXT_MENU);
      }
    }

    /**
     * Only this panel's own Settings id is handled here; it opens the settings dialog one level
     * deeper than the monitor panel's. Everything else goes to ThreadsPanel.handleEvent.
     */
    public boolean handleEvent(IdeAction action, Context context)
    {
      int cmdId = action.getCommandId();

      if(cmdId == _SETTINGS_CMD_ID)
      {
        String[] path = new String[3];
        path[0] = DbgArb.getString(701);
        path[1] = DbgArb.getString(797);
        path[2] = DbgArb.getString(798);
        Ide.getSettings().showDialog(Ide.getMainWindow(), path);
        return(true);
      }
      // handle other action events the standard way
      return(super.handleEvent(action, context));
    }

    /**
     * Uses the same gating as MonitorsPanel.update, with this panel's Settings id as the one
     * action left enabled when there is no live session or the tree is disabled.
     */
    public boolean update(IdeAction action, Context context)
    {
      int cmdId = action.getCommandId();

      if(action.getValue("Debugger.actionOwner") == this)
      {
        if(treeTable == null || !dockableWindow.isVisible())
        {
          action.setEnabled(false);
          return(true);
        }
        if((!treeTable.isEnabled() || debuggingProcess == null || vm == null) &&
          cmdId != _SETTINGS_CMD_ID)
        {
          action.setEnabled(false);
          return(true);
        }
      }

      if(cmdId == _SETTINGS_CMD_ID)
      {
        action.setEnabled(true);
        return(true);
      }
      return(super.update(action, context));
    }

    /**
     * Adds nothing when no threads are stored. Arrays.sort uses this panel as the Comparator and
     * reorders the stored array in place; this is the same array handed to setThreads, so the
     * caller's array is reordered as well.
     */
    protected void addThreadItems()
    {
      if(threads == null)
        return;
      List root = getRoot();
      // sort the array of threads according to this.compare()
      Arrays.sort(threads, this);
      // add the sorted threads
      for(int i = 0; i < threads.length; i++)
        root.add(new ThreadItem(threads[i]));
    }
  }
}
