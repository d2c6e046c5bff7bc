/*
 * Provides a debugger data window whose panel shows expressions gathered from the places each
 * debugging process has recently stopped. The window's sixteen actions are static: they are
 * created once by makeActions, added to the main menu by addContextMenuToMainMenu, and handed to
 * the inner panel, which enables them in update and runs them in handleEvent. On each updateData
 * the panel pushes the new frame onto a per-process history of at most ten locations. addDataItems
 * then collects expressions from the newest locations that share the current method and adds them
 * to the tree. A process's history is dropped when that process finishes.
 */
package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.layout.Layout;
import oracle.ide.util.IdeProfile;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.RunMgrArb;

final class SmartWindow extends DataWindow
{
  /**
   * Supplies the data panel settings, the number of locations used by getExpressions, and whether
   * expressions are sorted.
   */
  private SmartWindowSettings smartWindowSettings =
    SmartWindowSettings.getInstance();

  /**
   * These actions are shared by every window and by the main menu. They stay null until
   * makeActions first runs.
   */
  private static IdeAction actionViewWhole            = null;
  private static IdeAction actionAdjustRange          = null;
  private static IdeAction actionToggleValue          = null;
  private static IdeAction actionModifyValue          = null;
  private static IdeAction actionWatch                = null;
  private static IdeAction actionInspect              = null;
  private static IdeAction actionWatchClassLoader     = null;
  private static IdeAction actionInspectClassLoader   = null;
  private static IdeAction actionGoto                 = null;
  private static IdeAction actionGotoDeclared         = null;
  private static IdeAction actionGotoField            = null;
  private static IdeAction actionUseFilters           = null;
  private static IdeAction actionObjectPreferences    = null;
  private static IdeAction actionCollapseAll          = null;
  private static IdeAction actionSave                 = null;
  private static IdeAction actionSettings             = null;

  /**
   * Built on the first popup in which Settings is enabled, then reused by every later popup.
   */
  private static JMenuItem menuitemSettings = null;

  /**
   * Each command ID is found or registered by name when the class loads. The panel compares an
   * action's command ID with these to tell its commands apart.
   */
  private static final int VIEW_WHOLE_CMD_ID          = Ide.findOrCreateCmdID("DebugSmartViewWhole");
  private static final int ADJUST_RANGE_CMD_ID        = Ide.findOrCreateCmdID("DebugSmartAdjustRange");
  private static final int TOGGLE_VALUE_CMD_ID        = Ide.findOrCreateCmdID("DebugSmartToggleValue");
  private static final int MODIFY_VALUE_CMD_ID        = Ide.findOrCreateCmdID("DebugSmartModifyValue");
  private static final int WATCH_CMD_ID               = Ide.findOrCreateCmdID("DebugSmartWatch");
  private static final int INSPECT_CMD_ID             = Ide.findOrCreateCmdID("DebugSmartInspect");
  private static final int WATCH_CLASSLOADER_CMD_ID   = Ide.findOrCreateCmdID("DebugSmartWatchClassLoader");
  private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugSmartInspectClassLoader");
  private static final int GOTO_CMD_ID                = Ide.findOrCreateCmdID("DebugSmartGoto");
  private static final int GOTO_DECLARED_CMD_ID       = Ide.findOrCreateCmdID("DebugSmartGotoDeclared");
  private static final int GOTO_FIELD_CMD_ID          = Ide.findOrCreateCmdID("DebugSmartGotoField");
  private static final int USE_FILTERS_CMD_ID         = Ide.findOrCreateCmdID("DebugSmartUseFilters");
  private static final int OBJECT_PREFERENCES_CMD_ID  = Ide.findOrCreateCmdID("DebugSmartObjectPreferences");
  private static final int COLLAPSE_ALL_CMD_ID        = Ide.findOrCreateCmdID("DebugSmartCollapseAll");
  private static final int SAVE_CMD_ID                = Ide.findOrCreateCmdID("DebugSmartSave");
  private static final int SETTINGS_CMD_ID            = Ide.findOrCreateCmdID("DebugSmartSettings");

  static final String SMART_WINDOW_ID = "Debugger.SmartWindow";

  SmartWindow()
  {
    // The title, the help topic and the label and icon lookups below all come from resource
    // bundles keyed by number.
    super(SMART_WINDOW_ID,
          DbgArb.getString(638),
          "f1_deb_smartdatawindow_html");
    // The order matters. The actions must exist before the SmartPanel constructor copies them. The
    // controller wiring needs the dataPanel that setDataPanel has just installed.
    makeActions();
    setDataPanel(new SmartPanel());
    setControllerForActions();
  }

  /**
   * The tab icon is loaded on the first call and then cached in a static field for all windows.
   */
  private static Icon smartTabIcon = null;
  public Icon getTabIcon() {
    if (smartTabIcon == null) {
      smartTabIcon = DbgArb.getIcon(69);
    }
    return smartTabIcon;
  }
  public int getDefaultVisibility(Layout ml) {
    // Keeps the inherited default visibility flags and also sets bit value 4.
    return super.getDefaultVisibility(ml) | 4;
  }

  /**
   * Calls makeActions itself, so the menu can be built before any window exists. The
   * pre-increments put the items in four sections: everything up to the goto-field item in 1.0,
   * the filter and object-preference items in 2.0, collapse-all in 3.0, and save and settings in
   * 4.0.
   */
  static void addContextMenuToMainMenu(Menubar menubar, JMenu menuView) {
    makeActions();
    float section = 1.0f;
    menubar.add(menubar.createMenuItem(actionViewWhole), menuView, section);
    menubar.add(menubar.createMenuItem(actionAdjustRange), menuView, section);
    menubar.add(menubar.createMenuItem(actionToggleValue), menuView, section);
    menubar.add(menubar.createMenuItem(actionModifyValue), menuView, section);
    menubar.add(menubar.createMenuItem(actionWatch), menuView, section);
    menubar.add(menubar.createMenuItem(actionInspect), menuView, section);
    menubar.add(menubar.createMenuItem(actionWatchClassLoader), menuView, section);
    menubar.add(menubar.createMenuItem(actionInspectClassLoader), menuView, section);
    menubar.add(menubar.createMenuItem(actionGoto), menuView, section);
    menubar.add(menubar.createMenuItem(actionGotoDeclared), menuView, section);
    menubar.add(menubar.createMenuItem(actionGotoField), menuView, section);
    menubar.add(menubar.createMenuItem(actionUseFilters), menuView, ++section);
    menubar.add(menubar.createMenuItem(actionObjectPreferences), menuView, section);
    menubar.add(menubar.createMenuItem(actionCollapseAll), menuView, ++section);
    menubar.add(menubar.createMenuItem(actionSave), menuView, ++section);
    menubar.add(menubar.createMenuItem(actionSettings), menuView, section);
  }

  private static void makeActions() {
    // Every action is created together on the first call, so a non-null actionViewWhole means all
    // sixteen already exist. Each one starts disabled and is enabled only through the panel's
    // update.
    if (actionViewWhole == null) {
      actionViewWhole =
        IdeAction.get(
          VIEW_WHOLE_CMD_ID,
          null,
          DbgArb.getString(310),
          null,
          DbgArb.getInteger(311),
          null,
          -1,
          null,
          false);
      actionViewWhole.setEnabled(false);

      actionAdjustRange =
        IdeAction.get(
          ADJUST_RANGE_CMD_ID,
          null,
          DbgArb.getString(312),
          null,
          DbgArb.getInteger(313),
          null,
          -1,
          null,
          false);
      actionAdjustRange.setEnabled(false);

      actionToggleValue =
        IdeAction.get(
          TOGGLE_VALUE_CMD_ID,
          null,
          DbgArb.getString(314),
          null,
          DbgArb.getInteger(315),
          null,
          -1,
          null,
          false);
      actionToggleValue.setEnabled(false);

      actionModifyValue =
        IdeAction.get(
          MODIFY_VALUE_CMD_ID,
          null,
          DbgArb.getString(316),
          null,
          DbgArb.getInteger(317),
          null,
          -1,
          null,
          false);
      actionModifyValue.setEnabled(false);

      actionWatch =
        IdeAction.get(
          WATCH_CMD_ID,
          null,
          DbgArb.getString(318),
          null,
          DbgArb.getInteger(319),
          null,
          -1,
          null,
          false);
      actionWatch.setEnabled(false);

      actionInspect =
        IdeAction.get(
          INSPECT_CMD_ID,
          null,
          DbgArb.getString(320),
          null,
          DbgArb.getInteger(321),
          null,
          -1,
          null,
          false);
      actionInspect.setEnabled(false);

      actionWatchClassLoader =
        IdeAction.get(
          WATCH_CLASSLOADER_CMD_ID,
          null,
          DbgArb.getString(334),
          null,
          DbgArb.getInteger(335),
          null,
          -1,
          null,
          false);
      actionWatchClassLoader.setEnabled(false);

      actionInspectClassLoader =
        IdeAction.get(
          INSPECT_CLASSLOADER_CMD_ID,
          null,
          DbgArb.getString(336),
          null,
          DbgArb.getInteger(337),
          null,
          -1,
          null,
          false);
      actionInspectClassLoader.setEnabled(false);

      actionGoto =
        IdeAction.get(
          GOTO_CMD_ID,
          null,
          DbgArb.getString(322),
          null,
          DbgArb.getInteger(324),
          null,
          -1,
          null,
          false);
      actionGoto.setEnabled(false);

      actionGotoDeclared =
        IdeAction.get(
          GOTO_DECLARED_CMD_ID,
          null,
          DbgArb.getString(325),
          null,
          DbgArb.getInteger(327),
          null,
          -1,
          null,
          false);
      actionGotoDeclared.setEnabled(false);

      actionGotoField =
        IdeAction.get(
          GOTO_FIELD_CMD_ID,
          null,
          DbgArb.getString(328),
          null,
          DbgArb.getInteger(330),
          null,
          -1,
          null,
          false);
      actionGotoField.setEnabled(false);

      actionUseFilters =
        IdeAction.get(
          USE_FILTERS_CMD_ID,
          null,
          DbgArb.getString(338),
          null,
          DbgArb.getInteger(339),
          null,
          -1,
          null,
          false);
      // Use-filters is the only action given the "Check" property.
      actionUseFilters.putValue("Check", Boolean.TRUE);
      actionUseFilters.setEnabled(false);

      String menuItem = DbgArb.format(340, "");
      actionObjectPreferences =
        IdeAction.get(
          OBJECT_PREFERENCES_CMD_ID,
          null,
          menuItem,
          null,
          DbgArb.getInteger(341),
          null,
          -1,
          null,
          false);
      actionObjectPreferences.setEnabled(false);

      actionSettings =
        IdeAction.get(SETTINGS_CMD_ID,
          null,
          RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
          null,
          RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC),
          null,
          -1,
          null,
          false);
      actionSettings.setEnabled(false);

      actionCollapseAll =
        IdeAction.get(
          COLLAPSE_ALL_CMD_ID,
          null,
          RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL ),
          null,
          RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC ),
          null,
          -1,
          null,
          false);
      actionCollapseAll.setEnabled(false);

      actionSave =
        IdeAction.get(
          SAVE_CMD_ID,
          null,
          RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
          null,
          RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC),
          null,
          -1,
          null,
          false);
      actionSave.setEnabled(false);
    }
  }

  private  void setControllerForActions() {
    // Holds all sixteen static actions, including Settings. They are passed with dataPanel to
    // JDebugger.setControllerForActions.
    IdeAction[] actions = {
      actionViewWhole,
      actionAdjustRange,
      actionToggleValue,
      actionModifyValue,
      actionWatch,
      actionInspect,
      actionWatchClassLoader,
      actionInspectClassLoader,
      actionGoto,
      actionGotoDeclared,
      actionGotoField,
      actionUseFilters,
      actionObjectPreferences,
      actionSettings,
      actionCollapseAll,
      actionSave
    };

    JDebugger.setControllerForActions(actions, dataPanel);
  }

  /**
   * An evaluator panel whose rows come from the location history kept in map, not from the
   * expressions the user has entered.
   */
  final class SmartPanel extends EvaluatorPanel
  {
    /**
     * Maps each DebuggingProcess to a raw List of LocationInfo, newest first and at most ten long.
     */
    private Map map;

    /**
     * Fills the inherited action and command-ID fields from the window's statics. The pin and
     * unpin slots are set to null and -1, so this panel offers neither command.
     */
    SmartPanel() {
      super(SmartWindow.this, smartWindowSettings.getDataPanelSettings());
      map = new HashMap();
      _actionPin = null;
      _actionUnpin = null;
      _actionViewWhole = actionViewWhole;
      _actionAdjustRange = actionAdjustRange;
      _actionToggleValue = actionToggleValue;
      _actionModifyValue = actionModifyValue;
      _actionWatch = actionWatch;
      _actionInspect = actionInspect;
      _actionWatchClassLoader = actionWatchClassLoader;
      _actionInspectClassLoader = actionInspectClassLoader;
      _actionGoto = actionGoto;
      _actionGotoDeclared = actionGotoDeclared;
      _actionGotoField = actionGotoField;
      _actionUseFilters = actionUseFilters;
      _actionObjectPreferences = actionObjectPreferences;
      _actionCollapseAll = actionCollapseAll;
      _actionSave = actionSave;
      _PIN_CMD_ID = -1;
      _UNPIN_CMD_ID = -1;
      _VIEW_WHOLE_CMD_ID = VIEW_WHOLE_CMD_ID;
      _ADJUST_RANGE_CMD_ID = ADJUST_RANGE_CMD_ID;
      _TOGGLE_VALUE_CMD_ID = TOGGLE_VALUE_CMD_ID;
      _MODIFY_VALUE_CMD_ID = MODIFY_VALUE_CMD_ID;
      _WATCH_CMD_ID = WATCH_CMD_ID;
      _INSPECT_CMD_ID = INSPECT_CMD_ID;
      _WATCH_CLASSLOADER_CMD_ID = WATCH_CLASSLOADER_CMD_ID;
      _INSPECT_CLASSLOADER_CMD_ID = INSPECT_CLASSLOADER_CMD_ID;
      _GOTO_CMD_ID = GOTO_CMD_ID ;
      _GOTO_DECLARED_CMD_ID = GOTO_DECLARED_CMD_ID;
      _GOTO_FIELD_CMD_ID = GOTO_FIELD_CMD_ID;
      _USE_FILTERS_CMD_ID = USE_FILTERS_CMD_ID;
      _OBJECT_PREFERENCES_CMD_ID = OBJECT_PREFERENCES_CMD_ID;
      _COLLAPSE_ALL_CMD_ID = COLLAPSE_ALL_CMD_ID;
      _SAVE_CMD_ID = SAVE_CMD_ID;
    }

    protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context) {
      super.addPopupMenuItemsForCommon(popup, context);

      update(actionSettings, context);
      if (actionSettings.isEnabled()) {
        if (menuitemSettings == null) {
          menuitemSettings = popup.createMenuItem( actionSettings );
        }
        popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU );
      }

    }

    /**
     * Actions owned by this panel are disabled outright when there is no tree table or the window
     * is hidden. They are also disabled when the tree table is disabled or no process or VM is
     * set, but Settings is exempt from this second test. For example, with the window visible and
     * no VM, Settings passes the first test and is enabled below, while Watch is disabled. Every
     * other command goes to the base class.
     */
    public boolean update(IdeAction action, Context context) {
      int cmdId = action.getCommandId();
      // The owner test only gates the forced disabling; the Settings check below applies whoever
      // owns the action.
      if (action.getValue("Debugger.actionOwner") == this) {
        if (treeTable == null || !dockableWindow.isVisible() ||
            ((!treeTable.isEnabled() || debuggingProcess == null || vm == null) && cmdId != SETTINGS_CMD_ID)) {
           // always disable
           action.setEnabled(false);
           return true;
        }
      }
      if (cmdId == SETTINGS_CMD_ID ) {
        action.setEnabled(true);
        return true;
      }
      return super.update(action, context);
    }

    public boolean handleEvent(IdeAction action, Context context) {
      int cmdId = action.getCommandId();

      if (cmdId == SETTINGS_CMD_ID ) {
        // Settings opens the IDE settings dialog at the page path given by two resource strings.
        // Every other command is left to the base class.
        Ide.getSettings().showDialog(Ide.getMainWindow(),
                                       new String[] {
                                         DbgArb.getString(701),
                                         DbgArb.getString(767) });
        return true;
      }

      return super.handleEvent(action, context);
    }

    /**
     * The base class handles the finished process first, then its location history is removed from
     * the map.
     */
    void processFinished(DebuggingProcess process) {
      super.processFinished(process);
      map.remove(process);
    }

    void updateData(DebuggingProcess debuggingProcess,
                    DebugVirtualMachine vm,
                    DebugThreadInfo thread,
                    DebugStackFrameInfo frame)
    {
      // The handle stays -1 while profiling event 11 is off, and endEvent is guarded by the same
      // flag.
      int handle = -1;
      if (ProfilingEvents.eventOn[11]) {
       handle = IdeProfile.startEvent(ProfilingEvents.eventId[11], dockableWindow.getTitleName());
      }
      // A new location is recorded only when all four arguments are non-null and the frame differs
      // from the newest recorded one. The base update still runs in every case.
      if ((debuggingProcess != null) &&
          (vm               != null) &&
          (thread           != null) &&
          (frame            != null) &&
          !sameAsLastFrame(debuggingProcess, frame)) {
        insertCurrent(debuggingProcess, vm, thread, frame);
      }
      super.updateData(debuggingProcess, vm, thread, frame);
      if (ProfilingEvents.eventOn[11]) {
        IdeProfile.endEvent(handle);
      }
    }

    /**
     * Compares only with the head of the history. Returning to an older frame that is not first in
     * the list still adds a new entry.
     */
    private boolean sameAsLastFrame(DebuggingProcess debuggingProcess,
                                    DebugStackFrameInfo frame)
    {
      List listOfInfo = (List)map.get(debuggingProcess);
      LocationInfo lastInfo = null;

      if ((listOfInfo != null) && (listOfInfo.size() > 0)) {
        lastInfo = (LocationInfo)listOfInfo.get(0);
        if (lastInfo.isSameFrame(frame)) return true;
      }
      return false;
    }

    private void insertCurrent(DebuggingProcess debuggingProcess,
                               DebugVirtualMachine vm,
                               DebugThreadInfo thread,
                               DebugStackFrameInfo frame)
    {
      // The first stop of a process creates its list. Each new location goes to index 0, so index
      // 0 is always the current location.
      List listOfInfo = (List)map.get(debuggingProcess);

      if (listOfInfo == null) {
        listOfInfo = new ArrayList();
        map.put(debuggingProcess, listOfInfo);
      }

      LocationInfo info = new LocationInfo(debuggingProcess, frame);

      listOfInfo.add(0, info);

      // keep at most the 10 most recent locations
      for(int i = 10;
          listOfInfo.size() > 10;) {
        listOfInfo.remove(i);
      }
    }

    /**
     * Selects the current location plus older ones whose method equals the current method, up to
     * getNumberOfLocations in total. It then takes each one's expressions from the inherited vm,
     * thread and frame, without duplicates. For example, with history [A(m1), B(m2), C(m1), D(m1)]
     * and a limit of 3, it selects A, C and D and reads D, C and A in that order. An unknown
     * process or an empty history gives an empty list.
     */
    private List getExpressions(DebuggingProcess debuggingProcess)
    {
      List expressions = new ArrayList();
      List listOfInfo = (List)map.get(debuggingProcess);

      if (listOfInfo != null) {
        int listSize = listOfInfo.size();
        if (listSize > 0) {
          int numLocations = smartWindowSettings.getNumberOfLocations();
          List locations = new ArrayList();
          int count = 0;

          LocationInfo currentInfo = (LocationInfo)listOfInfo.get(0);
          DebugMethodInfo currentMethod = currentInfo.getMethod();
          locations.add(currentInfo);

          // count becomes 1 for the current location. A limit of 1 or less skips the scan of older
          // entries, but the current location is still used.
          if (++count < numLocations) {
            for(int i = 1; i < listSize; i++) {
              LocationInfo info = (LocationInfo)listOfInfo.get(i);
              DebugMethodInfo method = info.getMethod();
              if (ModelUtil.areEqual(method, currentMethod)) {
                locations.add(info);
                if (++count >= numLocations) break;
              }
            }
          }

          // Walks from the oldest selected location to the current one. Expressions from older
          // locations come first, and a repeated expression keeps its first position.
          for(int i = count-1; i >= 0; i--) {
            LocationInfo info = (LocationInfo)locations.get(i);
            List infoExpressions =
              info.getExpressions(smartWindowSettings,
                          vm,
                          thread,
                          frame);
            // A location that returns null contributes nothing. The contains check is a linear
            // scan, so duplicates are removed in quadratic time.
            if (infoExpressions != null) {
              int size = infoExpressions.size();
              for(int e = 0; e < size; e++) {
                String expression = (String)infoExpressions.get(e);
                if (!expressions.contains(expression)) {
                  expressions.add(expression);
                }
              }
            }
          }
          return expressions;
        }
      }
      return expressions;
    }

    protected void addDataItems()
    {
      // Adds nothing when there is no current frame, even if a history exists.
      if (frame != null) {
        List expressions = getExpressions(debuggingProcess);

        int size = expressions.size();
        if (size > 0) {
          if (smartWindowSettings.isSortExpressions()) {
            // Sorts in natural String order, which is case-sensitive and places uppercase before
            // lowercase.
            Collections.sort(expressions);
          }
          List root = getRoot();
          for(int i = 0; i < size; ++i) {
            String s = (String)expressions.get(i);
            // Each expression string becomes a new EvaluatorItem added directly under the tree
            // root, in list order.
            EvaluatorItem ei = new EvaluatorItem(s);
            addDataItem(root, ei, true, true);
          }
        }
      }
    }
  }
}
