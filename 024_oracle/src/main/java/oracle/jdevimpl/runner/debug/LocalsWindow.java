/*
 * Builds the debugger window that lists what the selected stack frame can see. One set of static
 * IdeActions is created once and shared by every window and by the main-menu submenu. Each action
 * starts disabled, and the inner panel's update method enables or disables it for the current
 * context. The inner panel fills its root list in addDataItems in a fixed order: the thrown
 * exception; then the arguments, locals and inner-class captured values, or raw stack slots when
 * no variable names exist; then the return value; then one or two folders of static fields. A
 * shared settings singleton decides the sorting, the hiding of out-of-scope variables and whether
 * the static folder appears.
 */
package oracle.jdevimpl.runner.debug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.util.FastStringBuffer;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackSlotInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * This class displays values of the variables visible from the execution point: method
 * arguments, local variables, synthetic inner class values, the current exception, the
 * return value and the static fields of the declaring class.
 */

final class LocalsWindow extends DataWindow {
    /**
     * Shared settings singleton. addDataItems reads it on every rebuild, so changes to sorting,
     * hiding or the static folder take effect on the next rebuild without a new window.
     */
    private LocalsWindowSettings localsWindowSettings = LocalsWindowSettings.getInstance();

    /**
     * These are static, so every LocalsWindow and the main-menu submenu drive the same IdeAction
     * objects. They stay null until makeActions runs, and both the constructor and
     * addContextMenuToMainMenu call it first.
     */
    private static IdeAction actionViewWhole;
    private static IdeAction actionAdjustRange;
    private static IdeAction actionToggleValue;
    private static IdeAction actionModifyValue;
    private static IdeAction actionWatch;
    private static IdeAction actionInspect;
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
    /**
     * Created by the first panel whose popup shows an enabled Settings action, then reused by
     * every later popup of any panel.
     */
    private static JMenuItem menuitemSettings;

    /**
     * Each ID is found or registered under its string name, so every instance gets the same
     * command ID. update and handleEvent compare action.getCommandId() against these values.
     */
    private static final int VIEW_WHOLE_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsViewWhole");
    private static final int ADJUST_RANGE_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsAdjustRange");
    private static final int TOGGLE_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsToggleValue");
    private static final int MODIFY_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsModifyValue");
    private static final int WATCH_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsWatch");
    private static final int INSPECT_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsInspect");
    private static final int WATCH_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsWatchClassLoader");
    private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsInspectClassLoader");
    private static final int GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsGoto");
    private static final int GOTO_DECLARED_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsGotoDeclared");
    private static final int GOTO_FIELD_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsGotoField");
    private static final int USE_FILTERS_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsUseFilters");
    private static final int OBJECT_PREFERENCES_CMD_ID =
             Ide.findOrCreateCmdID("DebugLocalsObjectPreferences");
    private static final int COLLAPSE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsCollapseAll");
    private static final int SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsSave");
    private static final int SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugLocalsSettings");

    static final String LOCALS_WINDOW_ID = "Debugger.LocalsWindow";

    /**
     * Constructs a new LocalsWindow.
     */
    LocalsWindow() {
        // The order matters. makeActions must run before LocalsPanel is built, because the panel
        // constructor copies the static action references. setControllerForActions needs
        // dataPanel, which setDataPanel assigns.
        super(LOCALS_WINDOW_ID, DbgArb.getString(615), "f1_deb_datawindow_html");
        makeActions();
        setDataPanel(new LocalsPanel());
        setControllerForActions();

    }
    /**
     * Cached in a static field after the first call, so every window shares one icon instance.
     */
    private static Icon localsTabIcon = null;
    public Icon getTabIcon() {
        if (localsTabIcon == null) {
            localsTabIcon = JavaIcons.getIcon(JavaIcons.FIELD_ICON);
        }
        return localsTabIcon;
    }

    /**
     * Adds all sixteen actions to the given submenu in four sections. The pre-increments move
     * section from 1 to 2 (filters and object preferences), then 3 (collapse all), then 4 (save
     * and settings), so the first eleven items share section 1.
     */
    static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu) {
        makeActions();
        float section = 1;
        menubar.add(menubar.createMenuItem(actionViewWhole), subMenu, section);
        menubar.add(menubar.createMenuItem(actionAdjustRange), subMenu, section);
        menubar.add(menubar.createMenuItem(actionToggleValue), subMenu, section);
        menubar.add(menubar.createMenuItem(actionModifyValue), subMenu, section);
        menubar.add(menubar.createMenuItem(actionWatch), subMenu, section);
        menubar.add(menubar.createMenuItem(actionInspect), subMenu, section);
        menubar.add(menubar.createMenuItem(actionWatchClassLoader), subMenu, section);
        menubar.add(menubar.createMenuItem(actionInspectClassLoader), subMenu, section);
        menubar.add(menubar.createMenuItem(actionGoto), subMenu, section);
        menubar.add(menubar.createMenuItem(actionGotoDeclared), subMenu, section);
        menubar.add(menubar.createMenuItem(actionGotoField), subMenu, section);
        menubar.add(menubar.createMenuItem(actionUseFilters), subMenu, ++section);
        menubar.add(menubar.createMenuItem(actionObjectPreferences), subMenu, section);
        menubar.add(menubar.createMenuItem(actionCollapseAll), subMenu, ++section);
        menubar.add(menubar.createMenuItem(actionSave), subMenu, ++section);
        menubar.add(menubar.createMenuItem(actionSettings), subMenu, section);
    }

    private static void makeActions() {
        // All sixteen actions are assigned together in this one block, so a single null check on
        // the first one tells whether the whole set already exists.
        if (actionViewWhole == null) {
            actionViewWhole = IdeAction.get(VIEW_WHOLE_CMD_ID, null,
                                            DbgArb.getString(310), null,
                                            DbgArb.getInteger(311), null,
                                            -1, null, false);
            // Every action in this block starts disabled. LocalsPanel.update decides later whether
            // each one is enabled for a given context.
            actionViewWhole.setEnabled(false);

            actionAdjustRange = IdeAction.get(ADJUST_RANGE_CMD_ID, null,
                                              DbgArb.getString(312), null,
                                              DbgArb.getInteger(313), null,
                                              -1, null, false);
            actionAdjustRange.setEnabled(false);

            actionToggleValue = IdeAction.get(TOGGLE_VALUE_CMD_ID, null,
                                              DbgArb.getString(314), null,
                                              DbgArb.getInteger(315), null,
                                              -1, null, false);
            actionToggleValue.setEnabled(false);

            actionModifyValue = IdeAction.get(MODIFY_VALUE_CMD_ID, null,
                                              DbgArb.getString(316), null,
                                              DbgArb.getInteger(317), null,
                                              -1, null, false);
            actionModifyValue.setEnabled(false);

            actionWatch = IdeAction.get(WATCH_CMD_ID, null,
                                        DbgArb.getString(318), null,
                                        DbgArb.getInteger(319), null,
                                        -1, null, false);
            actionWatch.setEnabled(false);

            actionInspect = IdeAction.get(INSPECT_CMD_ID, null,
                                          DbgArb.getString(320), null,
                                          DbgArb.getInteger(321), null,
                                          -1, null, false);
            actionInspect.setEnabled(false);

            actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID, null,
                                                   DbgArb.getString(334), null,
                                                   DbgArb.getInteger(335), null,
                                                   -1, null, false);
            actionWatchClassLoader.setEnabled(false);

            actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID, null,
                                                     DbgArb.getString(336), null,
                                                     DbgArb.getInteger(337), null,
                                                     -1, null, false);
            actionInspectClassLoader.setEnabled(false);

            actionGoto = IdeAction.get(GOTO_CMD_ID, null,
                                       DbgArb.getString(322), null,
                                       DbgArb.getInteger(324), null,
                                       -1, null, false);
            actionGoto.setEnabled(false);

            actionGotoDeclared = IdeAction.get(GOTO_DECLARED_CMD_ID, null,
                                               DbgArb.getString(325), null,
                                               DbgArb.getInteger(327), null,
                                               -1, null, false);
            actionGotoDeclared.setEnabled(false);

            actionGotoField = IdeAction.get(GOTO_FIELD_CMD_ID, null,
                                            DbgArb.getString(328), null,
                                            DbgArb.getInteger(330), null,
                                            -1, null, false);
            actionGotoField.setEnabled(false);

            actionUseFilters = IdeAction.get(USE_FILTERS_CMD_ID, null,
                                             DbgArb.getString(338), null,
                                             DbgArb.getInteger(339), null,
                                             -1, null, false);
            actionUseFilters.putValue("Check", Boolean.TRUE);
            actionUseFilters.setEnabled(false);

            actionObjectPreferences = IdeAction.get(OBJECT_PREFERENCES_CMD_ID, null,
                                                    DbgArb.format(340, ""),
                                                    null,
                                                    DbgArb.getInteger(341), null,
                                                    -1, null, false);
            actionObjectPreferences.setEnabled(false);

            // Settings, collapse-all and export take their labels and mnemonics from RunMgrArb's
            // common popup strings instead of DbgArb.
            actionSettings = IdeAction.get(SETTINGS_CMD_ID, null,
                                           RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS), null,
                                           RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null,
                                           -1, null, false);
            actionSettings.setEnabled(false);

            actionCollapseAll = IdeAction.get(COLLAPSE_ALL_CMD_ID, null,
                                              RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL), null,
                                              RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC), null,
                                              -1, null, false);
            actionCollapseAll.setEnabled(false);

            actionSave = IdeAction.get(SAVE_CMD_ID, null,
                                       RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT), null,
                                       RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null,
                                       -1, null, false);
            actionSave.setEnabled(false);
        }
    }

    private void setControllerForActions() {
        // Settings is included here even though the panel constructor does not copy it, so its
        // update and handleEvent calls still reach dataPanel.
        IdeAction[] actions = {actionViewWhole,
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
                               actionSave};
        JDebugger.setControllerForActions(actions, dataPanel);
    }

    // panel ***********************************************************************************

    final class LocalsPanel extends DataPanel {
        LocalsPanel()  {
            // Hands the data-panel part of the shared window settings to the base DataPanel.
            super(LocalsWindow.this, localsWindowSettings.getDataPanelSettings());

            // Copies the static actions into the base-class fields so the inherited DataPanel
            // logic works with this window's actions. actionSettings is not copied; this class
            // handles it in update, handleEvent and addPopupMenuItemsForCommon.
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

            // The matching command IDs are copied into the base class the same way.
            _VIEW_WHOLE_CMD_ID = VIEW_WHOLE_CMD_ID;
            _ADJUST_RANGE_CMD_ID = ADJUST_RANGE_CMD_ID;
            _TOGGLE_VALUE_CMD_ID = TOGGLE_VALUE_CMD_ID;
            _MODIFY_VALUE_CMD_ID = MODIFY_VALUE_CMD_ID;
            _WATCH_CMD_ID = WATCH_CMD_ID;
            _INSPECT_CMD_ID = INSPECT_CMD_ID;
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

        protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context) {
            super.addPopupMenuItemsForCommon(popup, context);

            // update runs first so the enabled state is current. The item is added only when
            // enabled, and the single static JMenuItem is reused instead of being built again for
            // each popup.
            update(actionSettings, context);
            if (actionSettings.isEnabled()) {
                if (menuitemSettings == null) {
                    menuitemSettings = popup.createMenuItem(actionSettings);
                }

                popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
            }
        }

        public boolean update(IdeAction action, Context context) {
            int cmdId = action.getCommandId();

            // Only actions whose "Debugger.actionOwner" value is this panel get the visibility and
            // debug-state checks. Other actions skip straight to the Settings check and the base
            // update.
            if (action.getValue("Debugger.actionOwner") == this) {
                // With no tree table, or with the window hidden, every owned action is disabled,
                // Settings included.
                if (treeTable == null || !dockableWindow.isVisible()) {
                    action.setEnabled(false);
                    return true;
                } else if (!(treeTable.isEnabled() &&
                             debuggingProcess != null &&
                             vm != null) &&
                           cmdId != SETTINGS_CMD_ID) {
                    // Any owned action other than Settings is disabled unless the tree table is
                    // enabled and both a debugging process and a VM exist.
                    action.setEnabled(false);
                    return true;
                }
            }

            // Settings reaches this point only when it passed the checks above or is not owned by
            // this panel. It is then enabled without needing a debug session.
            if (cmdId == SETTINGS_CMD_ID) {
                action.setEnabled(true);
                return true;
            }

            return super.update(action, context);
        }

        public boolean handleEvent(IdeAction action, Context context) {
            int cmdId = action.getCommandId();

            // Settings opens the IDE settings dialog at the page named by a two-part path of
            // resource strings. Every other command goes to the base handler.
            if (cmdId == SETTINGS_CMD_ID) {
                String[] path = new String[2];
                path[0] = DbgArb.getString(701);
                path[1] = DbgArb.getString(747);
                Ide.getSettings().showDialog(Ide.getMainWindow(), path);
                return true;
            }

            return super.handleEvent(action, context);
        }

        protected void addDataItems() {
            // Items are appended to root in display order: exception, variables or slots, return
            // value, static folders.
            List root = getRoot();

            // Add the current exception when the top frame of the current thread is shown
            if (vm != null &&
                thread != null &&
                thread.equals(vm.getCurrentThread()) &&
                frame != null &&
                frame.getFrameNumber() == 0) {
                // A null throw adds nothing. The evaluator's throw expression part is passed as
                // both string arguments of the DataItem.
                DebugDataObjectInfo currentThrow = vm.getCurrentThrow();

                if (currentThrow != null) {
                    String part = BaseEvaluator.getThrowExpressionPart();
                    root.add(new DataItem(currentThrow, part, part));
                }
            }

            // add method arguments, local variables and synthetic values
            if (frame != null) {
                // Arguments, locals and synthetic values are merged into one Object array so a
                // single optional sort can order them together. The entries are DebugVariableInfo
                // objects, except the DebugFieldInfo synthetic values appended at the end.
                DebugVariableInfo[] arguments = frame.listArguments(), locals = frame.listLocals();

                int aLength = arguments.length;
                int lLength = locals.length;

                // Captured values are read from the frame's "this" argument; the result is empty
                // when there is none.
                DebugFieldInfo[] syntheticValues = getSyntheticValues(arguments);

                int svLength = syntheticValues.length;

                // Starts true only when the frame reports locals; the loop below can also set it.
                // Example: a frame with no locals whose only arguments are "this" and one
                // "<"-named argument leaves it false, so raw stack slots are added after the loop.
                boolean localVariableTablePresent = (lLength > 0);

                int length = aLength + lLength + svLength;

                if (length > 0) {
                    Object[] vars = new Object[length];
                    if (aLength > 0) {
                      System.arraycopy(arguments, 0, vars, 0, aLength);
                    }
                    if (lLength > 0) {
                      System.arraycopy(locals, 0, vars, aLength, lLength);
                    }
                    if (svLength > 0) {
                      System.arraycopy(syntheticValues, 0, vars, aLength + lLength, svLength);
                    }

                    // The comparator uses getDisplayName case-insensitively, so the synthetic
                    // field "val$count" sorts as "count" among ordinary names. Sorting moves
                    // arguments out of their leading positions, which is why the slot lookup below
                    // matches arguments by identity, not by array index.
                    if (localsWindowSettings.isSortVarsByName()) {
                        Arrays.sort(vars, new Comparator() {
                            public int compare(Object o1, Object o2) {
                                String name1 = getDisplayName(o1), name2 = getDisplayName(o2);
                                return name1.compareToIgnoreCase(name2);
                            }
                        });
                    }

                    for (int i = 0; i < length; i++) {
                        if (vars[i] instanceof DebugFieldInfo) {
                            DebugFieldInfo field = (DebugFieldInfo) vars[i];
                            String realName = getDisplayName(field);
                            root.add(new DataItem(field, realName, realName));
                        }
                        else {
                            DebugVariableInfo var = (DebugVariableInfo) vars[i];

                            // Hidden variables are skipped before the flag update below, so an
                            // out-of-scope named variable never marks variable information as
                            // present.
                            if (localsWindowSettings.isHideOutOfScopeVars() && !var.isInScope()) {
                                continue;
                            }

                            // arguments without debug info (names starting with "<") are shown
                            // as slot expressions
                            if (var.getName().startsWith("<")) {
                                // The identity search in the unsorted arguments array gives the
                                // argument's position. For example, the third argument yields the
                                // slot prefix followed by 2. A "<" name that matches no argument
                                // adds nothing.
                                for (int iSlot = 0; iSlot < aLength; iSlot++) {
                                    if (var == arguments[iSlot]) {
                                        String slotExpr =
                                            new StringBuffer().append(BaseEvaluator.getSlotExpressionPartPrefix()).
                                                               append(iSlot).
                                                               toString();

                                        root.add(new DataItem(var, slotExpr, slotExpr));
                                        break;
                                    }
                                }
                                continue;
                            }
                            // Any listed name other than "this" counts as variable information,
                            // which turns off the raw-slot listing below.
                            if (!var.getName().equals("this")) {
                                localVariableTablePresent = true;
                            }

                            // Named variables use the single-argument DataItem constructor,
                            // without an explicit expression string.
                            root.add(new DataItem(var));
                        }
                    }
                }

                // Add stack slots if no local variable information was found
                if (!localVariableTablePresent) {
                    // Slots are listed only when no variable names were found, neither locals nor
                    // named arguments.
                    DebugStackSlotInfo[] slots = frame.listSlots();
                    int sLength = slots.length;

                    if (sLength > 0) {
                        // skip the slots occupied by the arguments
                        int countArgSlots = 0;
                        // Argument slots are skipped by summing their slot sizes. For example,
                        // arguments of sizes 1 and 2 give countArgSlots = 3, so listing starts at
                        // slot 3, and each slot is named by the slot prefix plus its index. If the
                        // sum reaches sLength, nothing is added.
                        for (int i = 0; i < aLength; i++) {
                            countArgSlots += arguments[i].getSlotSize();
                        }

                        for (int i = countArgSlots; i < sLength; i++) {
                            // construct slot expression
                            String slotExpr = new StringBuffer().append(BaseEvaluator.getSlotExpressionPartPrefix()).append(i).
                                              toString();
                            root.add(new DataItem(slots[i], slotExpr, slotExpr));
                        }
                    }
                }
            }

            // add method return value or returned value
            if (thread != null && frame != null && frame.getFrameNumber() == 0) {
                // Return value
                boolean addedReturnValue = false;

                // The return value is tried first. The returned value is consulted only when no
                // return-value item was added, so at most one of the two appears. Both need frame
                // 0 of the shown thread, which is not necessarily the VM's current thread.
                DebugVariableInfo var = thread.getReturnValue();

                if (var != null) {
                    // A variable whose data info is null is skipped, so a return-value variable
                    // without data falls through to the returned value.
                    DebugDataInfo data = var.getDataInfo();
                    if (data != null) {
                        String part = BaseEvaluator.getReturnExpressionPart();
                        root.add(new DataItem(var, part, part));
                        addedReturnValue = true;
                    }
                }

                // Returned value
                if (!addedReturnValue) {
                    var = thread.getReturnedValue();

                    if (var != null) {
                        DebugDataInfo data = var.getDataInfo();
                        if (data != null) {
                            String part = BaseEvaluator.getReturnedExpressionPart();
                            root.add(new DataItem(var, part, part));
                        }
                    }
                }
            }

            // add static fields from declaring class; in case of inner class, the
            // corresponding top level class is used
            if (frame != null && localsWindowSettings.isShowStaticFolder()) {
                // Runs only when the static folder setting is on. A frame without a location adds
                // no folder.
                DebugLocation location = frame.getLocation();

                if (location != null) {
                    DebugClassInfo clazz = location.getClassInfo();
                    // Names starting with "$Oracle." are treated as database packages. A
                    // package-body frame shows both its body class and its spec class, a
                    // package-spec frame shows only its own class, and any other "$Oracle." name
                    // adds no folder.
                    String className = clazz.getName();

                    if (className.startsWith("$Oracle.")) { // package or package body
                        if (className.startsWith("$Oracle.PackageBody.")) {
                            DebugClassInfo bodyClass = clazz;
                            DataItem bodyFolder = new DataItem(bodyClass);
                            root.add(bodyFolder);

                            FastStringBuffer sb = new FastStringBuffer(className);

                            // remove "Body" to get the package spec class name
                            for (int i = 0; i < 4; i++) {
                                // Index 15 is the "B" of "$Oracle.PackageBody.", so four removals
                                // at that index leave "$Oracle.Package." followed by the rest. For
                                // example, "$Oracle.PackageBody.P" becomes "$Oracle.Package.P".
                                sb.removeCharAt(15);
                            }

                            String specClassName = sb.toString();

                            // The spec class is looked up by that derived name, and the body
                            // folder is already in root ahead of it.
                            DebugClassInfo specClass = vm.findFirstClassByName(specClassName);

                            DataItem specFolder = new DataItem(specClass);
                            root.add(specFolder);
                        } else if (className.startsWith("$Oracle.Package.")) {
                            DebugClassInfo specClass = clazz;
                            DataItem specFolder = new DataItem(specClass);
                            root.add(specFolder);
                        }
                    } else { // java non package or package body
                        // For an inner class, use the class named before the first dollar sign
                        int firstDollar = className.indexOf('$');

                        // For example, "a.Outer$Inner$1" gives "a.Outer". If that lookup returns
                        // null, the frame's own class is kept for the folder.
                        if (firstDollar != -1) {
                            String outerClassName = className.substring(0, firstDollar);
                            DebugClassInfo outerClass = vm.findFirstClassByName(outerClassName);

                            if (outerClass != null) {
                                clazz = outerClass;
                            }
                        }

                        DataItem staticFolder = new DataItem(clazz);
                        root.add(staticFolder);
                    }
                }
            }
        }

        /**
         * Strips one leading "val$" and then one leading "v$" from field names; variable names
         * pass through unchanged. For example, "val$v$x" becomes "v$x" after the first check and
         * "x" after the second.
         */
        private String getDisplayName(Object o) {
            String name;
            if (o instanceof DebugFieldInfo) {
                name = ((DebugFieldInfo) o).getName();

                if (name.startsWith("val$")) {
                    name = name.substring(4);
                }
                if (name.startsWith("v$")) {
                    name = name.substring(2);
                }
            } else {
                name = ((DebugVariableInfo) o).getName();
            }
            return name;
        }

        /**
         * Only the first argument named "this" is examined, because the loop breaks right after
         * it. If that argument's object class name contains '$', the object's fields whose names
         * start with "val$" or "v$" are returned. No "this" argument, a non-object value, or a
         * class name without '$' gives an empty array.
         */
        private DebugFieldInfo[] getSyntheticValues(DebugVariableInfo[] args) {
            List temp = new ArrayList();

            for (int i = 0, length = args.length; i < length; i++) {
                if (!args[i].getName().equals("this")) {
                    continue;
                }

                DebugDataInfo data = args[i].getDataInfo();

                if (data instanceof DebugDataObjectInfo) {
                    DebugDataObjectInfo o = (DebugDataObjectInfo) data;

                    // check for nested inner class
                    DebugClassInfo clazz = o.getClassInfo();
                    if (clazz != null && clazz.getName().indexOf('$') != -1) {
                        DebugFieldInfo[] fields = o.getFields(0, false, true, false);
                        for (int f = 0, fieldsLength = fields.length; f < fieldsLength; f++) {
                            DebugFieldInfo field = fields[f];

                            String name = field.getName();

                            if (name.startsWith("val$")) {
                                temp.add(field);
                            } else if (name.startsWith("v$")) {
                                temp.add(field);
                            }
                        }
                    }
                }
                break;
            }

            // The array is sized to the list, so the result has exactly the collected fields in
            // the order getFields returned them.
            return (DebugFieldInfo[]) temp.toArray(new DebugFieldInfo[temp.size()]);
        }
    }
}
