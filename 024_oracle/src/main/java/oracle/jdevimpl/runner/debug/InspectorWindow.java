/*
 * Shows one debugger expression as a tree in its own dockable window, with a shared set of
 * context-menu and main-menu actions, and stores that expression in the IDE properties under the
 * window id so the window can be reopened. The static IdeActions and command ids are created once
 * and shared by every window. Each window's inner InspectorPanel copies them into fields it
 * inherits from EvaluatorPanel. When a window gains or loses focus, JDebugger binds the actions to
 * that panel or unbinds them. Window ids are a fixed prefix plus a class-wide counter; a window
 * restored from a saved id raises the counter so that new ids do not collide with restored ones.
 */
package oracle.jdevimpl.runner.debug;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.util.PropertyAccess;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * <code>InspectorWindow</code> implements a Debugger DockableWindow speciallized for
 * evaluation or inspection of a single expression.
 *
 * <code>InspectorWindow</code> can display variable or field like <code>EvaluatorItem</code>s
 * independent of the <code>DebuggingProcess</code>s and <code>StackFrame</code>s.
 * Each <code>EvaluatorItem</code> has it's own <code>InspectorWindow</code>.
 *
 * @see InspectorWindowSettings
 * @see EvaluatorPanel
 *
 */
final class InspectorWindow extends DataWindow {

    /*----------------------------------------+
     | member variables used in this context  |
     +----------------------------------------*/
     private InspectorWindowSettings inspectorWindowSettings;

    // actions when panel is focused
    private static IdeAction actionEditExpression;
    /**
     * All these actions are static, so every InspectorWindow shares the same IdeAction objects;
     * which panel serves them depends on the controller last set through inspectorActiveView.
     */
    private static IdeAction actionPin;
    private static IdeAction actionUnpin;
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

    // menu items to share between the InspectorWindows
    private static JMenuItem menuitemEditExpression;
    /**
     * Created lazily on the first popup that shows the item, then reused by later popups of every
     * InspectorWindow instead of building a new menu item each time.
     */
    private static JMenuItem menuitemSettings;

    // command ids
    private final static int EDIT_EXPRESSION_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorEditExpression");

    /**
     * Each command id is looked up or created by name once, at class load; update and handleEvent
     * compare getCommandId() against these values to pick the branch.
     */
    private final static int PIN_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorPin");

    private final static int UNPIN_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorUnpin");

    private final static int VIEW_WHOLE_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorViewWhole");

    private final static int ADJUST_RANGE_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorAdjustRange");

    private final static int TOGGLE_VALUE_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorToggleValue");

    private final static int MODIFY_VALUE_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorModifyValue");

    private final static int WATCH_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorWatch");

    private final static int INSPECT_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorInspect");

    private final static int WATCH_CLASSLOADER_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorWatchClassLoader");

    private final static int INSPECT_CLASSLOADER_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorInspectClassLoader");

    private final static int GOTO_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorGoto");

    private final static int GOTO_DECLARED_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorGotoDeclared");

    private final static int GOTO_FIELD_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorGotoField");

    private final static int USE_FILTERS_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorUseFilters");

    private final static int OBJECT_PREFERENCES_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorObjectPreferences");

    private final static int COLLAPSE_ALL_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorCollapseAll");

    private final static int SAVE_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorSave");

    private final static int SETTINGS_CMD_ID
        = Ide.findOrCreateCmdID("DebugInspectorSettings");

    /* Window ids of InspectorWindows contain an integer value.
     * Starting with an id value "0" the value is incremented for each
     * new InspectorWindow during each run.
     * Only ids containing a number lower than the already generated
     * ones are recognized as InspectorWindow ids.
     */

    static final String INSPECTOR_WINDOW_ID = "Debugger.InspectorWindow";
    /**
     * Next numeric suffix for a window id. getNewInspectorWindowId raises it by one, and
     * useInspectorWindowId may raise it further; nothing lowers it. isInspectorWindowId accepts
     * only suffixes below it.
     */
    private static int countInspectorWindows = 0;


    /**
     * History key passed to both the inspect dialog and the edit-expression dialog, so both
     * dialogs share one expression history.
     */
    private final static String expHistoryName = "DebuggerInspector";


    /**
     * Property key extension used for saving and restoring the expression associated
     * with the InspectorWindow under the respecive DockableWindow id to the IDE properties.
     */
    private static final String INSPECTOR_KEY_EXPRESSION = ".expression";


    /**
     * Creates an <code>InspectorWindow</code> with the requested <code>Object</code>
     * to display it's content.
     */
    InspectorWindow(String id, Object expression) {
            // The base title comes from resource 639; getTitleName later appends the expression
            // name to it.
            super(id, DbgArb.getString(639), "f1_deb_inspectorwindow_html");
            // Must be set before the panel is built, because both InspectorPanel constructors read
            // getDataPanelSettings() from this field.
            inspectorWindowSettings = InspectorWindowSettings.getInstance();

            // Must run before setDataPanel: the panel's hookUpActions copies the static action
            // fields, which would still be null if no action had been made yet.
            makeActions();

            // A non-null expression opens a new inspector. A null expression means the window is
            // being restored, and the panel loads its expression from the property saved under
            // this id.
            if (expression != null) {
                setDataPanel(new InspectorPanel(expression));
            }
            else {
                setDataPanel(new InspectorPanel());
                // Only restored windows feed their id back into the counter, so ids handed out
                // later in this run start above any restored one.
                useInspectorWindowId(id);
            }
    }


    /**
     * Builds "<title> - <name>", or "<title> - <expression>" when the item has no name; with no
     * data panel, the plain title is returned.
     */
    public String getTitleName() {
        String titleWithExpression = title;
        if (dataPanel != null) {
            EvaluatorItem ei = ((InspectorPanel)dataPanel).ei;
            String name = ei.getName();
            if (name != null)
                titleWithExpression = titleWithExpression + " - " + name;
            else
                titleWithExpression = titleWithExpression + " - " + ei.getExpression();
        }

        return titleWithExpression;
    }



    /**
     * Saves the current InspectorWindow state to IDE properties.
     */
    void shutDown() {
        // Persists the window settings, then writes "<window id>.expression" to the IDE
        // properties. The constructor reads this property back through the null-expression path.
        saveSettings();
        // register key for reopening window
        ((InspectorPanel)dataPanel).saveExpression(Ide.getIdeProperties());
    }



    /**
     * Hooks up the menu items to the main menu bar.
     *
     * @param menubar The IDE mainbar
     * @param subMenu The associated JMenu containing the actions to be added.
     */
    static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu) {
        // Makes sure the shared actions exist, so the menu can be built before any InspectorWindow
        // has been constructed.
        makeActions();

        // Section numbers group the items with separators: the first fourteen go in section 1, Use
        // Filters and Object Preferences in 2, Collapse All in 3, and Save and Settings in 4,
        // since each "section += 1.0f" raises the value before it is passed.
        float section = 1.0f;
        menubar.add(menubar.createMenuItem(actionEditExpression), subMenu, section);
        menubar.add(menubar.createMenuItem(actionPin), subMenu, section);
        menubar.add(menubar.createMenuItem(actionUnpin), subMenu, section);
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
        menubar.add(menubar.createMenuItem(actionUseFilters), subMenu, section += 1.0f);
        menubar.add(menubar.createMenuItem(actionObjectPreferences), subMenu, section);
        menubar.add(menubar.createMenuItem(actionCollapseAll), subMenu, section += 1.0f);
        menubar.add(menubar.createMenuItem(actionSave), subMenu, section += 1.0f);
        menubar.add(menubar.createMenuItem(actionSettings), subMenu, section);
    }



    /**
     * Make the static action objects but only once.
     */
    private static void makeActions() {
        // actionEditExpression is the first action assigned below and all the others are made in
        // the same call, so a non-null value means every action already exists.
        if (actionEditExpression != null) return;

        // Every action gets its label and mnemonic from resources and starts disabled; update()
        // turns it on only when the focused panel and the current selection allow it.
        actionEditExpression = IdeAction.get(EDIT_EXPRESSION_CMD_ID,
          null,
          DbgArb.getString(640),
          null,
          DbgArb.getInteger(641),
          null,
          -1,
          null,
          false);
        actionEditExpression.setEnabled(false);

        actionPin = IdeAction.get(PIN_CMD_ID,
          null,
          DbgArb.getString(667),
          null,
          DbgArb.getInteger(668),
          null,
          -1,
          null,
          false);
        actionPin.setEnabled(false);

        actionUnpin = IdeAction.get(UNPIN_CMD_ID,
          null,
          DbgArb.getString(669),
          null,
          DbgArb.getInteger(670),
          null,
          -1,
          null,
          false);
        actionUnpin.setEnabled(false);

        actionViewWhole = IdeAction.get(VIEW_WHOLE_CMD_ID,
          null,
          DbgArb.getString(310),
          null,
          DbgArb.getInteger(311),
          null,
          -1,
          null,
          false);
        actionViewWhole.setEnabled(false);

        actionAdjustRange = IdeAction.get(ADJUST_RANGE_CMD_ID,
          null,
          DbgArb.getString(312),
          null,
          DbgArb.getInteger(313),
          null,
          -1,
          null,
          false);
        actionAdjustRange.setEnabled(false);

        actionToggleValue = IdeAction.get(TOGGLE_VALUE_CMD_ID,
          null,
          DbgArb.getString(314),
          null,
          DbgArb.getInteger(315),
          null,
          -1,
          null,
          false);
        actionToggleValue.setEnabled(false);

        actionModifyValue = IdeAction.get(MODIFY_VALUE_CMD_ID,
          null,
          DbgArb.getString(316),
          null,
          DbgArb.getInteger(317),
          null,
          -1,
          null,
          false);
        actionModifyValue.setEnabled(false);

        actionWatch = IdeAction.get(WATCH_CMD_ID,
          null,
          DbgArb.getString(318),
          null,
          DbgArb.getInteger(319),
          null,
          -1,
          null,
          false);
        actionWatch.setEnabled(false);

        actionInspect = IdeAction.get(INSPECT_CMD_ID,
          null,
          DbgArb.getString(320),
          null,
          DbgArb.getInteger(321),
          null,
          -1,
          null,
          false);
        actionInspect.setEnabled(false);

        actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID,
          null,
          DbgArb.getString(334),
          null,
          DbgArb.getInteger(335),
          null,
          -1,
          null,
          false);
        actionWatchClassLoader.setEnabled(false);

        actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID,
          null,
          DbgArb.getString(336),
          null,
          DbgArb.getInteger(337),
          null,
          -1,
          null,
          false);
        actionInspectClassLoader.setEnabled(false);

        actionGoto = IdeAction.get(GOTO_CMD_ID,
          null,
          DbgArb.getString(322),
          null,
          DbgArb.getInteger(324),
          null,
          -1,
          null,
          false);
        actionGoto.setEnabled(false);

        actionGotoDeclared = IdeAction.get(GOTO_DECLARED_CMD_ID,
          null,
          DbgArb.getString(325),
          null,
          DbgArb.getInteger(327),
          null,
          -1,
          null,
          false);
        actionGotoDeclared.setEnabled(false);

        actionGotoField = IdeAction.get(GOTO_FIELD_CMD_ID,
          null,
          DbgArb.getString(328),
          null,
          DbgArb.getInteger(330),
          null,
          -1,
          null,
          false);
        actionGotoField.setEnabled(false);

        actionUseFilters = IdeAction.get(USE_FILTERS_CMD_ID,
          null,
          DbgArb.getString(338),
          null,
          DbgArb.getInteger(339),
          null,
          -1,
          null,
          false);
        // Only this action carries the "Check" value, set to TRUE, so it can present a checked
        // state for the filter toggle.
        actionUseFilters.putValue("Check", Boolean.TRUE);
        actionUseFilters.setEnabled(false);

        // Unlike the other labels, this one is produced through DbgArb.format with an argument
        // instead of a plain getString lookup.
        actionObjectPreferences = IdeAction.get(OBJECT_PREFERENCES_CMD_ID,
          null,
          DbgArb.format(340, ""),
          null,
          DbgArb.getInteger(341),
          null,
          -1,
          null,
          false);
        actionObjectPreferences.setEnabled(false);

        // The last three actions take their labels and mnemonics from RunMgrArb's common popup
        // keys rather than from DbgArb.
        actionSettings = IdeAction.get(SETTINGS_CMD_ID,
          null,
          RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
          null,
          RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC),
          null,
          -1,
          null,
          false);
        actionSettings.setEnabled(false);

        actionCollapseAll = IdeAction.get(COLLAPSE_ALL_CMD_ID,
          null,
          RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL),
          null,
          RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC),
          null,
          -1,
          null,
          false);
        actionCollapseAll.setEnabled(false);

        actionSave = IdeAction.get(SAVE_CMD_ID,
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


    /**
     * Register actions when <code>InspectorWindow</code> has focus.
     */
    void inspectorActiveView(boolean active) {

        // Called on focus change: gaining focus routes the shared actions to this window's panel,
        // and losing focus releases them.
        if (active == true)
            setControllerForActions();
        else
            clearControllerForActions();
    }


    /**
     * Return the IdeActions for this panel.
     */
    private IdeAction[] getActions() {
        // Lists all nineteen shared actions, including Edit Expression and Settings, which
        // hookUpActions does not hand to the base panel; this list is what gets bound or unbound
        // on focus change.
        IdeAction[] actions = {
            actionEditExpression,
            actionPin,
            actionUnpin,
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

        return actions;
    }


    private void setControllerForActions() {
        IdeAction[] actions = getActions();
        // JDebugger attaches dataPanel as the controller of every action in the list, so menu
        // events and updates reach this window's InspectorPanel.
        JDebugger.setControllerForActions(actions, dataPanel);
    }


    private void clearControllerForActions() {
        IdeAction[] actions = getActions();
        // Undoes the binding made in setControllerForActions for the same action list and panel.
        JDebugger.clearControllerForActions(actions, dataPanel);
    }


    /**
     * Opens a dialog to request an expression to inspect.  Return the text.
     */
    static String inspectDialog(String expression) {
        String title = DbgArb.getString(644);
        String prompt = DbgArb.getString(645);

        // Opens the dialog prefilled with the given expression and the shared history; both
        // branches below return whatever the dialog gave back, null included.
        expression = EditWatchDialog.showEditWatchDialog(title, prompt, expHistoryName, expression);

        if (expression != null) {
            return expression;
        }
        else {
            return null;
        }
    }


    /**
     * Returns a new InspectorWindow id ending in a self incrementing integer value.
     */
    static String getNewInspectorWindowId() {
        // Post-increment: with the counter at 3 this returns "Debugger.InspectorWindow3" and
        // leaves the counter at 4.
        return INSPECTOR_WINDOW_ID + (countInspectorWindows++);
    }


    /**
     * If the id is an InspectorWindow id it's number is used
     * to raise the internal counter, keeping window id's unique.
     */
    private static void useInspectorWindowId(String id) {
        // parse the window id and with InspectorWindow recalculate the counter
        if (id.startsWith(INSPECTOR_WINDOW_ID)) {
            // A suffix that is not a plain integer, such as "Debugger.InspectorWindowX", throws
            // NumberFormatException, which is caught and ignored, so the counter stays unchanged.
            try {
                String s = id.substring(INSPECTOR_WINDOW_ID.length());
                int i = Integer.parseInt(s);
                // The counter is only ever raised, never lowered. With the counter at 5,
                // "Debugger.InspectorWindow12" raises it to 13, while a counter already at 20
                // stays at 20. Negative suffixes never pass this test.
                if (countInspectorWindows <= i)
                    countInspectorWindows = i + 1;
            }
            catch (Exception e) { }
        }
    }


    /**
     * Checks the id for if it belongs to an InspectorWindow.
     */
    static boolean isInspectorWindowId(String id) {

        // With the counter at 4, "Debugger.InspectorWindow3" is accepted, while
        // "Debugger.InspectorWindow4" and "Debugger.InspectorWindowX" are rejected; so are ids
        // without the prefix.
        if (id.startsWith(INSPECTOR_WINDOW_ID)) {
            int len = INSPECTOR_WINDOW_ID.length();
            String s = id.substring(len);
            try {
                int i = Integer.parseInt(s);
                // only values lower than the current inspector window counter are valid
                if (i < countInspectorWindows) {
                    return true;
                }
            }
            catch (Exception e) {
            }
        }
        return false;
    }


    public int getType() {
        // Adds bit 1 to the type flags reported by DataWindow, keeping any bits the base class
        // sets.
        return super.getType() | 1;
    }


    public void stateChange(int newState) {
        super.stateChange(newState);
        // The base class handles the state change first; only then does JDebugger drop this window
        // from its list of inspectors.
        if (newState == 3) {
            // remove the inspector window and hence it's item from the manager
            JDebugger.getInstance().removeInspectorWindow(this);
        }
    }


    /**
     * Removes the expression from the ide properties and unpins it.
     */
    void removeInspector() {
        ((InspectorPanel)dataPanel).removeInspector();
    }



    /**
     * Panel behind the window. It holds the single EvaluatorItem shown as the tree root and adds
     * the Edit Expression and Settings actions to the ones EvaluatorPanel already serves.
     */
    final class InspectorPanel extends EvaluatorPanel {

        /**
         * The expression to be evaluated.
         */
        private EvaluatorItem ei;

        /*------------------------------------------+
         | Constructor                              |
         +------------------------------------------*/

        InspectorPanel() {
            // Restoring constructor: the panel is registered with the outer window first, because
            // loadExpression builds its property key from that window's id.
            super(InspectorWindow.this, inspectorWindowSettings.getDataPanelSettings());

            // Reads the expression saved by shutDown under this window's id; a missing property
            // yields an empty expression.
            loadExpression(Ide.getIdeProperties());

            hookUpActions();
        }


        InspectorPanel(Object expression) {
            // Constructor for a new inspector: an EvaluatorItem is used as is, a String is wrapped
            // in a new EvaluatorItem, and any other type leaves ei unset.
            super(InspectorWindow.this, inspectorWindowSettings.getDataPanelSettings());

            // set expression
            if (expression instanceof EvaluatorItem) {
                ei = (EvaluatorItem)expression;
            }
            else if (expression instanceof String) {
                ei = new EvaluatorItem((String)expression);
            }

            hookUpActions();
        }


        /**
         * Copies the shared static actions and their command ids into fields inherited from
         * EvaluatorPanel, so the base class's update and handleEvent can recognise them. Edit
         * Expression and Settings are not copied; this class handles them itself.
         */
        private void hookUpActions() {
          _actionPin = actionPin;
          _actionUnpin = actionUnpin;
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

          _PIN_CMD_ID = PIN_CMD_ID;
          _UNPIN_CMD_ID = UNPIN_CMD_ID;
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


        void processFinished(DebuggingProcess debuggingProcess) {

            // first unpin, afterwards call super
            if (ei.isPinned(debuggingProcess)) {
                // Unpinning uses the process that is finishing, so a pin held for another process
                // stays in place.
                ei.unpin(debuggingProcess);
            }

            super.processFinished(debuggingProcess);

            // if that was the temporary process close the window
            if (ei.getTemporary() == debuggingProcess) {
                InspectorWindow.this.close();
            }
        }


        /**
         * Returns the base string which is used as key prefix of the associated
         * DockableWindow id which is used to identify the associated IDE properties.
         */
        private String getKeyPrefix() {
            // For example, the id "Debugger.InspectorWindow2" gives the property key
            // "Debugger.InspectorWindow2.expression".
            return dockableWindow.getId();
        }


        /**
         * Loads the saved expression, if found, from the ide properties.
         */
        private void loadExpression(PropertyAccess properties) {
            String prefix = getKeyPrefix();
            // The "" default covers a window id with no saved property, so ei is always assigned
            // after this method.
            String expression = properties.getProperty(prefix + INSPECTOR_KEY_EXPRESSION, "");
            if (expression != null)
                ei = new EvaluatorItem(expression);
            else
                ei = new EvaluatorItem("");
        }


        /**
         * <code>InspectorWindow</code> does store it's <code>EvaluatorItem</code> in the IDE properties
         * to be able to reopen it next time the IDE is launched.
         */
        private void saveExpression(PropertyAccess properties) {
            String prefix = getKeyPrefix();
            String expression = ei.getExpression();
            // Overwrites any earlier value saved under the same key, so only the latest expression
            // is reopened.
            properties.setProperty(prefix + INSPECTOR_KEY_EXPRESSION, expression);
        }


        /**
         * Removes the property to avoid the Inspectorwindow from beeing reopened.
         * Only called explicitely.
         */
        private void removeSavedExpression(PropertyAccess properties) {
            String prefix = getKeyPrefix();
            // Writing null for the key removes the saved expression, so the window is not reopened
            // on the next launch.
            properties.setProperty(prefix + INSPECTOR_KEY_EXPRESSION, null);
        }


        /**
         * As called from the <code>InspectorWindow</code> <code>removeInspector()</code>
         * the <code>InspectorPanel</code> does remove it's expression property from the
         * ide  properties and unpin the expression.
         */
        private void removeInspector() {
            // remove the dockable window id - Inspectorwindow entry
            removeSavedExpression(Ide.getIdeProperties());
            // Unpins the item for every process, not just the current one.
            if (ei != null)
                ei.unpinForAll();
        }


        /*------------------------------------------+
         | Context sensitive menu support           |
         +------------------------------------------*/

        protected void addPopupMenuItemsForDataItem(ContextMenu popup, Context context) {
            // Refreshes the enabled state for this context first, so the item is added only when
            // the selection can actually be edited.
            update(actionEditExpression, context);
            if (actionEditExpression.isEnabled()) {
                // The menu item is built once and shared by all InspectorWindows through the
                // static field.
                if (menuitemEditExpression == null)
                    menuitemEditExpression = popup.createMenuItem(actionEditExpression);
                popup.add(menuitemEditExpression, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
            }

            // The base panel's data-item entries are added after Edit Expression.
            super.addPopupMenuItemsForDataItem(popup, context);
        }


        protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context) {
            // The base panel's common entries come first; Settings is added after them in the
            // common section.
            super.addPopupMenuItemsForCommon(popup, context);

            update(actionSettings, context);
            if (actionSettings.isEnabled()) {
                if (menuitemSettings == null)
                    menuitemSettings = popup.createMenuItem(actionSettings);
                popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
            }
        }


        /*------------------------------------------+
         | IdeActionUpdateHandler IF                |
         +------------------------------------------*/

        /**
         * Updates the Action.
         */
        public boolean update(IdeAction action, Context context) {

            int cmdId = action.getCommandId();

            // This early gate applies only while this panel owns the action. With no tree or a
            // hidden window, everything is disabled; with a disabled tree or no process or VM,
            // everything except Settings is disabled.
            if (action.getValue("Debugger.actionOwner") == this) {

                if (treeTable == null || !dockableWindow.isVisible()) {
                    action.setEnabled(false);
                    return true;
                }

                // suppress action without process except settings
                if ((!treeTable.isEnabled() || debuggingProcess == null || vm == null) &&
                    (cmdId != SETTINGS_CMD_ID)) {
                    action.setEnabled(false);
                    return true;
                }
            }

            // Edit Expression is enabled only when the selected item is an EvaluatorDataItem with
            // a selected tree path and reports that its expression can be edited.
            if (cmdId == EDIT_EXPRESSION_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                TreePath treePath = getSelectedTreePath();

                if (dataItem instanceof EvaluatorDataItem && treePath != null) {
                    EvaluatorDataItem evaluatorDataItem = (EvaluatorDataItem)dataItem;
                    action.setEnabled(evaluatorDataItem.canEditExpression());
                }
                else
                    action.setEnabled(false);

                return true; // we handle our own updates
            }
            else if (cmdId == SETTINGS_CMD_ID) {
                // Settings is always enabled once past the ownership gate, because it needs no
                // debugging process.
                action.setEnabled(true);
                return true; // we handle our own updates
            }
            else { // other actions are handled by the EvaluatorPanel
                // Every other action falls through to EvaluatorPanel, which uses the fields set in
                // hookUpActions.
                return super.update(action, context);
            }
        }



        /*------------------------------------------+
         | IdeActionHandler IF                      |
         +------------------------------------------*/

        /**
         * Takes care of the different InspectorWindow actions
         */
        public boolean handleEvent(IdeAction action, Context context) {

            int cmdId = action.getCommandId();

            // The selection and canEditExpression are checked again here, because the selection
            // may have changed since the last update; the event counts as handled either way.
            if (cmdId == EDIT_EXPRESSION_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                TreePath treePath = getSelectedTreePath();
                if (dataItem instanceof EvaluatorDataItem && treePath != null) {
                    EvaluatorDataItem evaluatorDataItem = (EvaluatorDataItem)dataItem;
                    if (evaluatorDataItem.canEditExpression()) {
                        editExpression(evaluatorDataItem, treePath);
                    }
                }
                return true;
            }
            else if (cmdId == SETTINGS_CMD_ID) {
                // Two resource strings form the page path that the IDE settings dialog opens at.
                String[] path = {
                  DbgArb.getString(701),
                  DbgArb.getString(771)
                };
                Ide.getSettings().showDialog(Ide.getMainWindow(), path);
                return true;
            }
            else {
                return super.handleEvent(action, context);
            }
        }


        private void editExpression(EvaluatorDataItem evaluatorDataItem, TreePath treePath) {
            String title = DbgArb.getString(642);
            String prompt = DbgArb.getString(643);
            // The title is refreshed only when the edit reports a change, so getTitleName then
            // picks up the new name or expression.
            if (evaluatorDataItem.editExpression(title, prompt, expHistoryName, treePath))
            {
                dockableWindow.updateTitle(null);
            }
        }


        /*------------------------------------------+
         | member methods                           |
         +------------------------------------------*/

        /**
         * Adds the inspected expression below the root of the data tree.
         */
        protected void addDataItems() {

            List root = getRoot();
            // The root gets exactly one child, the inspected item, added with both flags false.
            addDataItem(root, ei, false, false);
        }

    } /* end class InspectorPanel */


} /* end InspectorWindow */
