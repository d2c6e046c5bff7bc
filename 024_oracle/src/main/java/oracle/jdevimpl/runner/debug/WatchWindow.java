/*
 * Implements the debugger's watch window, a DataWindow whose inner panel keeps watch expressions
 * grouped by scope and shows those that apply to the current debugging process. A scope is either
 * a project URL or a shared global key. One set of IdeAction objects is built once into static
 * fields and handed to the panel's controller. Those actions appear both on the main menu and on
 * the panel's context menus; the panel's update decides which are enabled, and handleEvent carries
 * them out. Watches are read from the IDE properties when the panel is built and written back,
 * under indexed "Watch.N" keys, on shutDown. Temporary watches and pins tied to a process are
 * dropped when that process finishes.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.model.Project;
import oracle.ide.util.PropertyAccess;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * The actions and menu items are static, so they are shared by every instance. makeActions builds
 * them only once, and this class and its panel both reach them directly.
 */
final class WatchWindow extends DataWindow {
    /**
     * WatchPanel's constructor reads this to get its data panel settings. Field initialisers run
     * before the constructor body, so it is already set when the constructor creates the panel.
     */
    private WatchWindowSettings watchWindowSettings = WatchWindowSettings.getInstance();
    /**
     * Every action field is filled by makeActions and starts disabled. Enabling is left to
     * WatchPanel.update, which runs against the current context before an action is shown or run.
     */
    private static IdeAction actionAddNewWatch;
    private static IdeAction actionEditWatch;
    private static IdeAction actionRemoveWatch;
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
    private static IdeAction actionRemoveAllWatches;
    private static IdeAction actionUseFilters;
    private static IdeAction actionObjectPreferences;
    private static IdeAction actionCollapseAll;
    private static IdeAction actionSave;
    private static IdeAction actionSettings;

    /**
     * Each context-menu item is created from its action the first time a popup needs it, then
     * cached and reused for every later popup.
     */
    private static JMenuItem menuitemAddNewWatch;
    private static JMenuItem menuitemEditWatch;
    private static JMenuItem menuitemRemoveWatch;
    private static JMenuItem menuitemRemoveAllWatches;
    private static JMenuItem menuitemSettings;
    
    
    /**
     * Each command id is looked up or registered by name once, at class load. update and
     * handleEvent compare action.getCommandId() against these constants to decide how to treat an
     * action.
     */
    private static final int ADD_NEW_WATCH_CMD_ID = Ide.findOrCreateCmdID("DebugWatchAddNewWatch");
    private static final int EDIT_WATCH_CMD_ID = Ide.findOrCreateCmdID("DebugWatchEditWatch");
    private static final int REMOVE_WATCH_CMD_ID = Ide.findOrCreateCmdID("DebugWatchRemoveWatch");
    
    /**
     * These ids, unlike the three above, are also copied into the base panel's fields in the
     * WatchPanel constructor, so shared EvaluatorPanel logic dispatches on this window's commands.
     */
    private static final int PIN_CMD_ID = Ide.findOrCreateCmdID("DebugWatchPin");
    private static final int UNPIN_CMD_ID = Ide.findOrCreateCmdID("DebugWatchUnpin");
    private static final int VIEW_WHOLE_CMD_ID = Ide.findOrCreateCmdID("DebugWatchViewWhole");
    private static final int ADJUST_RANGE_CMD_ID = Ide.findOrCreateCmdID("DebugWatchAdjustRange");
    private static final int TOGGLE_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugWatchToggleValue");
    private static final int MODIFY_VALUE_CMD_ID = Ide.findOrCreateCmdID("DebugWatchModifyValue");
    private static final int WATCH_CMD_ID = Ide.findOrCreateCmdID("DebugWatchWatch");
    private static final int INSPECT_CMD_ID = Ide.findOrCreateCmdID("DebugWatchInspect");
    private static final int WATCH_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugWatchWatchClassLoader");
    private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugWatchInspectClassLoader");
    private static final int GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugWatchGoto");
    private static final int GOTO_DECLARED_CMD_ID = Ide.findOrCreateCmdID("DebugWatchGotoDeclared");
    private static final int GOTO_FIELD_CMD_ID = Ide.findOrCreateCmdID("DebugWatchGotoField");
    private static final int REMOVE_ALL_WATCHES_CMD_ID = Ide.findOrCreateCmdID("DebugWatchRemoveAllWatches");
    private static final int USE_FILTERS_CMD_ID = Ide.findOrCreateCmdID("DebugWatchUseFilters");
    private static final int OBJECT_PREFERENCES_CMD_ID = Ide.findOrCreateCmdID("DebugWatchObjectPreferences");
    private static final int COLLAPSE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugWatchCollapseAll");
    private static final int SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugWatchSave");
    private static final int SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugWatchSettings");

    /**
     * Identifier passed to the DataWindow constructor for this window.
     */
    static final String WATCH_WINDOW_ID =
        "Debugger.WatchWindow";

    /**
     * Filled on the first getTabIcon call and then returned on every later call.
     */
    private static Icon watchTabIcon = null;

    /**
     * History key shared by the edit-watch and add-watch dialogs, so both draw on the same list of
     * past expressions.
     */
    private static final String expHistoryName =
        "DebuggerWatch";

    /*  
     *  Use the following property names to save and load watches:
     *
     *      Watch.Count  - integer, number of watch entries
     *      Watch.0.scope 
     *      Watch.0.expression
     *      Watch.0.name, if named watch
     *      Watch.0.showPinnedDiscarded -- show pinned if true, or discarded if false, 
     *                                    just reuse the same key for simplicity, 
     *                                     write a key only when it's a named watch.
     *      Watch.1.scope, Watch.1.expression, (name, showPinnedDiscarded), ...
     *      ...
     */ 
    private static final String WATCH_KEY_COUNT = "Watch.Count";
    /**
     * A key is built as prefix + index + dot + field. For index 3 and the expression field, the
     * key is Watch.3.expression.
     */
    private static final String WATCH_KEY_PREFIX = "Watch.";
    private static final String WATCH_KEY_DOT = ".";
    private static final String WATCH_KEY_SCOPE = "scope";
    private static final String WATCH_KEY_EXPRESSION = "expression";
    private static final String WATCH_KEY_NAME = "name";
    private static final String WATCH_KEY_SHOWPINNEDDISCARDED = "showPinnedDiscarded";
    // Scope key for watches not bound to a specific project.
    private static final String GlobalWatchScope = "GlobalWatchScope";


    /**
     * Order matters here. makeActions must run before the panel is built, because the WatchPanel
     * constructor copies the static actions into its own fields. setControllerForActions must run
     * after setDataPanel, because it passes dataPanel along.
     */
    WatchWindow() {
        super(
            WATCH_WINDOW_ID,
            DbgArb.getString(625),
            "f1_deb_watchwindow_html");

        makeActions();
        setDataPanel(new WatchPanel());
        setControllerForActions();
    }

    /**
     * Loads the icon lazily and caches it in a static field, so later calls and other instances
     * reuse the same Icon.
     */
    public Icon getTabIcon() {
        if (watchTabIcon == null) {
            watchTabIcon = DbgArb.getIcon(74);
        }
        return watchTabIcon;
    }

    
    /**
     * Forwards to the panel. The constructor installs a WatchPanel, and this cast relies on that.
     */
    EvaluatorItem addWatch(Object expression) {
        return ((WatchPanel)dataPanel).addWatch(expression);
    }

    /**
     * Forwards to the panel. The result is false when the item is not in the current project's
     * watch list.
     */
    boolean removeWatch(EvaluatorItem ei) {
        return ((WatchPanel)dataPanel).removeWatch(ei);
    }

    
    /**
     * @return true if added, false if the dialog returned no expression.
     */
    boolean addWatchDialog(String expression) {
        // Forwards to the panel's dialog helper. The given expression is passed to the dialog as
        // its starting text.
        return ((WatchPanel)dataPanel).addWatchDialog(expression);
    }

    
    /**
     * Saves the window settings first, then writes every scope's watches into the IDE properties
     * so loadWatches can restore them next time.
     */
    void shutDown() {
        saveSettings();
        ((WatchPanel)dataPanel).saveWatches(Ide.getIdeProperties());
    }

    
    /**
     * Static, so the main menu can be filled before any window exists; that is why it calls
     * makeActions itself. Each "section += 1.0f" yields the new value, which starts a new section.
     * Add New Watch goes in section 1.0. Edit Watch through Goto Field go in 2.0, and Remove All,
     * Use Filters and Object Preferences go in 3.0. Collapse All goes in 4.0, and Save and
     * Settings go in 5.0.
     */
    static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu) {
        makeActions();

        float section = 1.0f;
        
        menubar.add(menubar.createMenuItem(actionAddNewWatch),
                    subMenu, section);

        // The increment happens before the call, so Edit Watch and the items after it use 2.0
        // rather than 1.0.
        menubar.add(menubar.createMenuItem(actionEditWatch),
                    subMenu, section += 1.0f);
        menubar.add(menubar.createMenuItem(actionRemoveWatch),
                    subMenu, section);

        menubar.add(menubar.createMenuItem(actionPin),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionUnpin),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionViewWhole),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionAdjustRange),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionToggleValue),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionModifyValue),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionWatch),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionInspect),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionWatchClassLoader),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionInspectClassLoader),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionGoto),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionGotoDeclared),
                    subMenu, section);
        menubar.add(menubar.createMenuItem(actionGotoField),
                    subMenu, section);

	menubar.add(menubar.createMenuItem(actionRemoveAllWatches),
		    subMenu, section += 1.0f);
	menubar.add(menubar.createMenuItem(actionUseFilters),
		    subMenu, section);
	menubar.add(menubar.createMenuItem(actionObjectPreferences),
		    subMenu, section);

        menubar.add(menubar.createMenuItem(actionCollapseAll),
                    subMenu, section += 1.0f);
        
        menubar.add(menubar.createMenuItem(actionSave),
                    subMenu, section += 1.0f);
        menubar.add(menubar.createMenuItem(actionSettings),
                    subMenu, section);
        
    }
    
    
    /**
     * actionEditWatch stands in for all the fields, since every action is created inside this one
     * block. A second call finds it non-null and returns without replacing actions already placed
     * on menus. Each action gets its command id plus a string and an integer from a resource
     * class.
     */
    private static void makeActions() {
        if (actionEditWatch == null) {
            actionEditWatch =
                IdeAction.get(EDIT_WATCH_CMD_ID, null,
                              DbgArb.getString(626),
                              null, DbgArb.getInteger(627),
                              null, -1, null, false);
            // Every action is disabled at creation, so a menu built before any debugging shows it
            // inactive until update runs.
            actionEditWatch.setEnabled(false);

            actionRemoveWatch =
                IdeAction.get(REMOVE_WATCH_CMD_ID, null,
                              DbgArb.getString(628),
                              null, DbgArb.getInteger(629),
                              null, -1, null, false);
            actionRemoveWatch.setEnabled(false);

            actionPin =
                IdeAction.get(PIN_CMD_ID, null,
                              DbgArb.getString(667),
                              null, DbgArb.getInteger(668),
                              null, -1, null, false);
            actionPin.setEnabled(false);

            actionUnpin =
                IdeAction.get(UNPIN_CMD_ID, null,
                              DbgArb.getString(669),
                              null, DbgArb.getInteger(670),
                              null, -1, null, false);
            actionUnpin.setEnabled(false);

            actionViewWhole =
                IdeAction.get(VIEW_WHOLE_CMD_ID, null,
                              DbgArb.getString(310),
                              null, DbgArb.getInteger(311),
                              null, -1, null, false);
            actionViewWhole.setEnabled(false);

            actionAdjustRange =
                IdeAction.get(ADJUST_RANGE_CMD_ID, null,
                              DbgArb.getString(312),
                              null, DbgArb.getInteger(313),
                              null, -1, null, false);
            actionAdjustRange.setEnabled(false);

            actionToggleValue =
                IdeAction.get(TOGGLE_VALUE_CMD_ID, null,
                              DbgArb.getString(314),
                              null, DbgArb.getInteger(315),
                              null, -1, null, false);
            actionToggleValue.setEnabled(false);

            actionModifyValue =
                IdeAction.get(MODIFY_VALUE_CMD_ID, null,
                              DbgArb.getString(316),
                              null, DbgArb.getInteger(317),
                              null, -1, null, false);
            actionModifyValue.setEnabled(false);

            actionWatch =
                IdeAction.get(WATCH_CMD_ID, null,
                              DbgArb.getString(318),
                              null, DbgArb.getInteger(319),
                              null, -1, null, false);
            actionWatch.setEnabled(false);

            actionInspect =
                IdeAction.get(INSPECT_CMD_ID, null,
                              DbgArb.getString(320),
                              null, DbgArb.getInteger(321),
                              null, -1, null, false);
            actionInspect.setEnabled(false);

            actionWatchClassLoader =
                IdeAction.get(WATCH_CLASSLOADER_CMD_ID, null,
                              DbgArb.getString(334),
                              null, DbgArb.getInteger(335),
                              null, -1, null, false);
            actionWatchClassLoader.setEnabled(false);

            actionInspectClassLoader =
                IdeAction.get(INSPECT_CLASSLOADER_CMD_ID, null,
                              DbgArb.getString(336),
                              null, DbgArb.getInteger(337),
                              null, -1, null, false);
            actionInspectClassLoader.setEnabled(false);

            actionGoto =
                IdeAction.get(GOTO_CMD_ID, null,
                              DbgArb.getString(322),
                              null, DbgArb.getInteger(324),
                              null, -1, null, false);
            actionGoto.setEnabled(false);

            actionGotoDeclared =
                IdeAction.get(GOTO_DECLARED_CMD_ID, null,
                              DbgArb.getString(325),
                              null, DbgArb.getInteger(327),
                              null, -1, null, false);
            actionGotoDeclared.setEnabled(false);

            actionGotoField =
                IdeAction.get(GOTO_FIELD_CMD_ID, null,
                              DbgArb.getString(328),
                              null, DbgArb.getInteger(330),
                              null, -1, null, false);
            actionGotoField.setEnabled(false);
            
            actionAddNewWatch =
                IdeAction.get(ADD_NEW_WATCH_CMD_ID, null,
                              DbgArb.getString(630),
                              null, DbgArb.getInteger(631),
                              null, -1, null, false);
            actionAddNewWatch.setEnabled(false);
            
            actionRemoveAllWatches =
                IdeAction.get(REMOVE_ALL_WATCHES_CMD_ID, null,
                              DbgArb.getString(632),
                              null, DbgArb.getInteger(633),
                              null, -1, null, false);
            actionRemoveAllWatches.setEnabled(false);
            
	    actionUseFilters =
		IdeAction.get(USE_FILTERS_CMD_ID, null,
			      DbgArb.getString(338),
			      null, DbgArb.getInteger(339),
			      null, -1, null, false);
	    // The only action given a "Check" value, stored as Boolean.TRUE on the action before it is
	    // disabled.
	    actionUseFilters.putValue("Check", Boolean.TRUE);
	    actionUseFilters.setEnabled(false);
	    
	    actionObjectPreferences =
                IdeAction.get(OBJECT_PREFERENCES_CMD_ID, null,
			      DbgArb.format(340, ""),
			      null, DbgArb.getInteger(341),
			      null, -1, null, false);
            actionObjectPreferences.setEnabled(false);
            
            // Settings, Collapse All and Save take their strings and integers from RunMgrArb's
            // common popup constants instead of DbgArb.
            actionSettings =
                IdeAction.get(SETTINGS_CMD_ID, null,
                              RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
                              null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC),
                              null, -1, null, false);
            actionSettings.setEnabled(false);
            
	    actionCollapseAll =
                IdeAction.get(COLLAPSE_ALL_CMD_ID, null,
			      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL),
			      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC),
			      null, -1, null, false);
            actionCollapseAll.setEnabled(false);
            
	    actionSave =
                IdeAction.get(SAVE_CMD_ID, null,
			      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
			      null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC),
			      null, -1, null, false);
            actionSave.setEnabled(false);
            
        }
    }


    /**
     * Gathers all 22 static actions into one array and passes it with the data panel to
     * JDebugger.setControllerForActions. A new action needs adding here as well as in makeActions.
     */
    private void setControllerForActions() {
        IdeAction[] actions = {
            actionEditWatch,
            actionRemoveWatch,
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
            actionAddNewWatch,
            actionRemoveAllWatches,
	    actionUseFilters,
            actionObjectPreferences,
            actionSettings,
            actionCollapseAll,
            actionSave
        };
        JDebugger.setControllerForActions(actions, dataPanel);
    }


    /**
     * The panel that owns the watch data. Being an inner class, it reads the outer window's
     * settings and the static actions and command ids directly.
     */
    final class WatchPanel extends EvaluatorPanel {
        /**
         * Maps a scope string to the ordered list of that scope's top-level EvaluatorItems.
         * loadWatches creates it, and getWatchesForProject adds an empty list the first time a
         * scope is asked for.
         */
        private Map      /* of String to List of EvaluatorItem */ allWatches;


        /**
         * The panel passes the outer window to its base constructor and loads saved watches before
         * anything else. It then overwrites the base class's action and command-id fields, so
         * inherited update, handleEvent and popup code work with this window's actions.
         */
        WatchPanel() {
            super(WatchWindow.this, watchWindowSettings.getDataPanelSettings());
            loadWatches(Ide.getIdeProperties());
            
            // Assign custom IDEActions.
            this._actionPin = actionPin;
            this._actionUnpin = actionUnpin;
            this._actionViewWhole = actionViewWhole;
            this._actionAdjustRange = actionAdjustRange;
            this._actionToggleValue = actionToggleValue;
            this._actionModifyValue = actionModifyValue;
            this._actionWatch = actionWatch;
            this._actionInspect = actionInspect;
            this._actionWatchClassLoader = actionWatchClassLoader;
            this._actionInspectClassLoader = actionInspectClassLoader;
            this._actionGoto = actionGoto;
            this._actionGotoDeclared = actionGotoDeclared;
            this._actionGotoField = actionGotoField;
            this._actionUseFilters = actionUseFilters;
            this._actionObjectPreferences = actionObjectPreferences;
            this._actionCollapseAll = actionCollapseAll;
            this._actionSave = actionSave;
            // Assign custom Command IDs.
            this._PIN_CMD_ID = PIN_CMD_ID;
            this._UNPIN_CMD_ID = UNPIN_CMD_ID;
            this._VIEW_WHOLE_CMD_ID = VIEW_WHOLE_CMD_ID;
            this._ADJUST_RANGE_CMD_ID = ADJUST_RANGE_CMD_ID;
            this._TOGGLE_VALUE_CMD_ID = TOGGLE_VALUE_CMD_ID;
            this._MODIFY_VALUE_CMD_ID = MODIFY_VALUE_CMD_ID;
            this._WATCH_CMD_ID = WATCH_CMD_ID;
            this._INSPECT_CMD_ID = INSPECT_CMD_ID;
            this._WATCH_CLASSLOADER_CMD_ID = WATCH_CLASSLOADER_CMD_ID;
            this._INSPECT_CLASSLOADER_CMD_ID = INSPECT_CLASSLOADER_CMD_ID;
            this._GOTO_CMD_ID = GOTO_CMD_ID;
            this._GOTO_DECLARED_CMD_ID = GOTO_DECLARED_CMD_ID;
            this._GOTO_FIELD_CMD_ID = GOTO_FIELD_CMD_ID;
            this._USE_FILTERS_CMD_ID = USE_FILTERS_CMD_ID;
            this._OBJECT_PREFERENCES_CMD_ID = OBJECT_PREFERENCES_CMD_ID;
            this._COLLAPSE_ALL_CMD_ID = COLLAPSE_ALL_CMD_ID;
            this._SAVE_CMD_ID = SAVE_CMD_ID;
        }

        
        /**
         * Adds a Delete-key shortcut to the tree table. It runs the same update and handleEvent
         * path as the Remove Watch menu item.
         */
        protected void adjustGUI() {
            treeTable.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    int key = e.getKeyCode();
                    switch (key) {
                    case KeyEvent.VK_DELETE:
                        Context context = getContext(e);
                        // Refreshes the enabled state against this key event's context first. The
                        // check below then reflects the current selection rather than whatever
                        // state was last computed.
                        update(actionRemoveWatch, context);
                        if (actionRemoveWatch.isEnabled()) {
                            handleEvent(actionRemoveWatch, context);
                            // The event is consumed only when a watch was removed. When Remove
                            // Watch is disabled, other listeners still receive the key.
                            e.consume();
                        }
                        break;
                    }
                }
            });
        }


        /**
         * Cleans up this process's state in its project's scope. Pins for the process are removed
         * from every watch, and watches whose temporary owner is this process are deleted. The
         * base class then finishes its own handling.
         */
        void processFinished(DebuggingProcess debuggingProcess) {
            List watches = getWatchesForProject(debuggingProcess);
            if (watches != null) {
                int size = watches.size();
                // Walks from the end so that removing by index does not shift entries still to be
                // visited. With three watches, removing index 2 leaves indices 0 and 1 where they
                // were.
                for (int i = size - 1; i >= 0; i--) {
                    EvaluatorItem ei = (EvaluatorItem)watches.get(i);
                    if (ei.isPinned(debuggingProcess)) {
                        ei.unpin(debuggingProcess);
                    }
                    if (ei.getTemporary() == debuggingProcess) {
                        watches.remove(i);
                    }
                }
            }
            
            super.processFinished(debuggingProcess);
        }


        /**
         * Accepts a drag of a class, an interface, an expression or plain text, but only when the
         * source offers exactly copy or copy-or-move. A move-only drag, or any other flavour, is
         * left to the base class.
         */
        protected void checkDrag(DropTargetDragEvent e) {
            if (e.isDataFlavorSupported(ClassesWindow.getClassFlavor()) ||
                e.isDataFlavorSupported(ClassesWindow.getInterfaceFlavor()) ||
                e.isDataFlavorSupported(DataPanel.getExpressionFlavor()) ||
                e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                int action = e.getSourceActions();
                if (action == DnDConstants.ACTION_COPY || action == DnDConstants.ACTION_COPY_OR_MOVE) {
                    e.acceptDrag(action);
                    return;
                }
            }

            super.checkDrag(e);
        }


        /**
         * Handles only drops from within the same JVM. Flavours are tried in a fixed order: class,
         * interface, expression, then string. Only the first supported one is attempted. If
         * reading it or adding the watch throws, the exception is dropped and the base class gets
         * the event.
         */
        protected void checkDrop(DropTargetDropEvent e) {
            if (e.isLocalTransfer()) {
                if (e.isDataFlavorSupported(ClassesWindow.getClassFlavor())) {
                    try {
                        Transferable t = e.getTransferable();
                        ClassesWindow.ClassFlavorData data = (ClassesWindow.ClassFlavorData)t.getTransferData(ClassesWindow.getClassFlavor());
                        // Goes through the JDebugger singleton instead of this panel, then
                        // confirms the drop as a copy and marks it complete before returning.
                        JDebugger.getInstance().addWatch(data.getName());
                        e.acceptDrop(DnDConstants.ACTION_COPY);
                        e.getDropTargetContext().dropComplete(true);
                        return;
                    } catch (Exception ex) {
                    }
                }
                else if (e.isDataFlavorSupported(ClassesWindow.getInterfaceFlavor())) {
                    try {
                        Transferable t = e.getTransferable();
                        ClassesWindow.ClassFlavorData data = (ClassesWindow.ClassFlavorData)t.getTransferData(ClassesWindow.getInterfaceFlavor());
                        JDebugger.getInstance().addWatch(data.getName());
                        e.acceptDrop(DnDConstants.ACTION_COPY);
                        e.getDropTargetContext().dropComplete(true);
                        return;
                    } catch (Exception ex) {
                    }
                }
                else if (e.isDataFlavorSupported(DataPanel.getExpressionFlavor())) {
                    try {
                        Transferable t = e.getTransferable();
                        Expression expression = (Expression)t.getTransferData(DataPanel.getExpressionFlavor());
                    
                        // The dragged Expression is wrapped in a new EvaluatorItem, which addWatch
                        // accepts directly instead of a string.
                        JDebugger.getInstance().addWatch(new EvaluatorItem(expression));
                        
                        e.acceptDrop(DnDConstants.ACTION_COPY);
                        e.getDropTargetContext().dropComplete(true);
                        return;
                    } catch (Exception ex) {
                    }
                }
                else if (e.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                    try {
                        Transferable t = e.getTransferable();
                        String s = (String)t.getTransferData(DataFlavor.stringFlavor);
                        JDebugger.getInstance().addWatch(s);
                        e.acceptDrop(DnDConstants.ACTION_COPY);
                        e.getDropTargetContext().dropComplete(true);
                        return;
                    } catch (Exception ex) {
                    }
                }
            }
            super.checkDrop(e);
        }


        /**
         * Replaces the whole map, so any earlier watches are discarded. With no "Watch.Count" key,
         * no watches are loaded. A count that does not parse, or any exception inside loadWatch,
         * ends the loop; the watches already loaded are kept.
         */
        private void loadWatches( PropertyAccess properties )
        {
            allWatches = new HashMap();

            String s = properties.getProperty( WATCH_KEY_COUNT, null );
            if ( s != null )
            {
                try
                {
                    int count = Integer.parseInt( s );
                    for ( int i = 0; i < count; i++ )
                        loadWatch( properties, i );
                }
                catch ( Exception e )
                {}
            }
        }


        /**
         * Reads one indexed entry into the list for its scope. The scope falls back to
         * GlobalWatchScope when absent. A slot with a missing or empty expression is skipped, so
         * slots blanked by removeSavedWatch load as nothing.
         */
        private void loadWatch( PropertyAccess properties, int number )
        {
            // In the properties, there is a key set for each top-level watch.
            // The key set includes scope, expression, name, showPinnedDiscarded
            String prefix = WATCH_KEY_PREFIX +
                            number + 
                            WATCH_KEY_DOT;
            final String scope = properties.getProperty( prefix + WATCH_KEY_SCOPE, 
                                                         GlobalWatchScope );
            final String exp = 
                properties.getProperty( prefix + WATCH_KEY_EXPRESSION, null );
            if ( exp != null && exp.length() > 0 )
            {
                // get the watches per scope.
                List list = (List)allWatches.get( scope );
                // A scope's list is created only when at least one valid expression is found for
                // it.
                if ( list == null )
                {
                    list = new ArrayList();
                    allWatches.put( scope, list );
                }
                
                // create an EvaluatorItem with the expression.
                EvaluatorItem ei = new EvaluatorItem( exp );
                // load the property names, if any.
                String name = 
                    properties.getProperty( prefix + WATCH_KEY_NAME, null );
                if ( name != null )
                {
                    // The flag is read only for named watches. Boolean.valueOf yields false for a
                    // missing value or anything other than "true" ignoring case, which matches
                    // saveWatch writing the flag only when true.
                    String s = properties.getProperty( prefix + WATCH_KEY_SHOWPINNEDDISCARDED,
                                                            null );
                    boolean showPinnedDiscarded =
                        Boolean.valueOf(s).booleanValue();
                    ei.setOptions(name, showPinnedDiscarded, null);
                }
                list.add( ei );
            }
        }


        /**
         * Renumbers all watches from 0 and records how many were written. It reads the old count
         * first so it knows how many leftover slots to clear. The map is a HashMap, so scopes can
         * come out in a different order between saves and a watch's index may change.
         */
        private void saveWatches( PropertyAccess properties )
        {
            int previousCount = 0;
            String s = properties.getProperty( WATCH_KEY_COUNT, null );
            if ( s != null )
            {
                try
                {
                    previousCount = Integer.parseInt( s );
                }
                catch ( Exception e )
                {}
            }

            // First write all the watch expressions.  Keep count,
            // so that the correct number of watches can be remembered.
            int count = 0;
            Iterator iScope = allWatches.keySet().iterator();
            while ( iScope.hasNext() )
            {
                String scope = (String)iScope.next();
                
                List list = (List)allWatches.get( scope );
                
                Iterator iExp = list.iterator();
                while ( iExp.hasNext() )
                {
                    EvaluatorItem ei = (EvaluatorItem)iExp.next();
                    String text = ei.getExpression();
                    // Watches with a null expression are neither written nor counted, so saved
                    // indices stay contiguous.
                    if ( text != null )
                    {
                        saveWatch( properties, count, scope, ei );
                        count++;
                    }
                }
            }

            // Write blank area until the last entry has been blanked out.
            for ( int i = count; i < previousCount; i++ )
                removeSavedWatch( properties, i );
       
            // For example, a previous count of 5 and 3 watches written means slots 3 and 4 are
            // blanked above, and the count becomes "3".
            properties.setProperty( WATCH_KEY_COUNT, Integer.toString( count ) );

        }

        
        /**
         * Writes one slot. The name keys are set to a string only for a named watch, and the flag
         * only when it is true. In every other case null is passed for them, so a slot reused from
         * an earlier named watch does not keep its old name or flag.
         */
        private void saveWatch( PropertyAccess properties,
                                int number, 
                                String scope, 
                                EvaluatorItem ei )
        {
            String prefix = WATCH_KEY_PREFIX +
                            number + 
                            WATCH_KEY_DOT;
            properties.setProperty( prefix + WATCH_KEY_SCOPE, 
                                    scope );
            properties.setProperty( prefix + WATCH_KEY_EXPRESSION, 
                                    ei.getExpression() );
            // Write the property names, if any.
            String name = ei.getName();
            if ( name != null )
            {
                properties.setProperty( prefix + WATCH_KEY_NAME, 
                                        name );
                if ( ei.isShowPinnedDiscarded() )
                    properties.setProperty( prefix +
                                            WATCH_KEY_SHOWPINNEDDISCARDED,
                                            Boolean.toString( true ) );
                else
                    properties.setProperty( prefix + 
                                            WATCH_KEY_SHOWPINNEDDISCARDED, 
                                            null );
            }
            else
            {
                properties.setProperty( prefix + WATCH_KEY_NAME,
                                        null );
                properties.setProperty( prefix + WATCH_KEY_SHOWPINNEDDISCARDED,
                                        null );
            }
        }
        

        /**
         * Passes null for all four keys of the slot. loadWatch skips any slot without an
         * expression.
         */
        private void removeSavedWatch( PropertyAccess properties, int number )
        {
            String prefix = WATCH_KEY_PREFIX + 
                            number +
                            WATCH_KEY_DOT;
            properties.setProperty( prefix + WATCH_KEY_SCOPE, 
                                    null );
            properties.setProperty( prefix + WATCH_KEY_EXPRESSION, 
                                    null );
            properties.setProperty( prefix + WATCH_KEY_NAME, 
                                    null );
            properties.setProperty( prefix + WATCH_KEY_SHOWPINNEDDISCARDED,
                                    null );
        }

        
        /**
         * Calls update before the check so the enabled state matches this popup's context. The
         * menu item is created once and then re-added to each new popup, before the base class
         * adds its own items.
         */
        protected void addPopupMenuItemsForNew(ContextMenu popup, Context context) {
            update(actionAddNewWatch, context);
            if (actionAddNewWatch.isEnabled()) {
                if (menuitemAddNewWatch == null) {
                    menuitemAddNewWatch = popup.createMenuItem(actionAddNewWatch);
                }
		popup.add(menuitemAddNewWatch,
                          JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_NEW_ITEM_CTXT_MENU);
            }
            super.addPopupMenuItemsForNew(popup, context);
        }

        
        /**
         * Edit and Remove are each checked against the current selection. They are added only when
         * enabled, then the base class adds its item-level entries.
         */
        protected void addPopupMenuItemsForDataItem(ContextMenu popup, Context context) {
            update(actionEditWatch, context);
            if (actionEditWatch.isEnabled()) {
                if (menuitemEditWatch == null) {
                    menuitemEditWatch = popup.createMenuItem(actionEditWatch);
                }
		popup.add(menuitemEditWatch,
                          JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
            }

            update(actionRemoveWatch, context);
            if (actionRemoveWatch.isEnabled()) {
                if (menuitemRemoveWatch == null) {
                    menuitemRemoveWatch = popup.createMenuItem(actionRemoveWatch);
                }
		popup.add(menuitemRemoveWatch,
                          JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
            }
            super.addPopupMenuItemsForDataItem(popup, context);
        }
        
        
        /**
         * Remove All Watches is offered only when the current scope holds at least one watch, as
         * decided by canRemoveAllWatches through update.
         */
        protected void addPopupMenuItemsForData(ContextMenu popup, Context context) {
            update(actionRemoveAllWatches, context);
            if (actionRemoveAllWatches.isEnabled()) {
                if (menuitemRemoveAllWatches == null) {
                    menuitemRemoveAllWatches = popup.createMenuItem(actionRemoveAllWatches);
                }
		popup.add(menuitemRemoveAllWatches,
                          JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
            }
            super.addPopupMenuItemsForData(popup, context);
        }
        
        
        /**
         * This is the only popup hook that calls the base class first and adds its own item
         * afterward.
         */
        protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context) {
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
         * Returns true when this panel has decided the action's state. The first guard applies
         * only to actions whose "Debugger.actionOwner" value is this panel. Such actions are
         * disabled when there is no tree table or the window is hidden. They are also disabled
         * when the table is disabled, or when there is no process or vm, except for Settings. Any
         * other command id falls through to the base class.
         */
        public boolean update(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if (action.getValue("Debugger.actionOwner") == this) {
                if ((treeTable == null) || (!dockableWindow.isVisible())) {
                    action.setEnabled(false);
                    return true;
                }
                if ((!treeTable.isEnabled() ||
                     (debuggingProcess == null) ||
                     (vm == null)) &&
                    (cmdId != SETTINGS_CMD_ID)) {
                    action.setEnabled(false);
                    return true;
                }
            }
            if (cmdId == EDIT_WATCH_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                TreePath treePath = getSelectedTreePath();
                // Edit needs both a selected evaluator row and a selected tree path. Whether it is
                // enabled then depends on canEditExpression.
                if (dataItem instanceof EvaluatorDataItem && treePath != null) {
                    EvaluatorDataItem evaluatorDataItem = (EvaluatorDataItem)dataItem;
                    action.setEnabled(evaluatorDataItem.canEditExpression());
                }
                else {
                    action.setEnabled(false); 
                }
                return true;
            }
            if (cmdId == REMOVE_WATCH_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                // Any evaluator row enables Remove Watch. Rows of other DataItem types leave it
                // disabled.
                if (dataItem instanceof EvaluatorDataItem) {
                    action.setEnabled(true);
                }
                else {
                    action.setEnabled(false); 
                }
                return true;
            }
            // Add New Watch and Settings are always enabled once an owned action has passed the
            // guards above.
            if (cmdId == ADD_NEW_WATCH_CMD_ID) {
                action.setEnabled(true);
                return true;
            }
            if (cmdId == REMOVE_ALL_WATCHES_CMD_ID) {
                action.setEnabled(canRemoveAllWatches());
                return true;
            }
            if (cmdId == SETTINGS_CMD_ID) {
                action.setEnabled(true);
                return true;
            }
            
            return super.update(action, context);
        }

        
        /**
         * Each case checks the selection again instead of relying on the enabled state, because
         * the action could be triggered after the selection changed. For its own ids it returns
         * true even when nothing was done.
         */
        public boolean handleEvent(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if (cmdId == EDIT_WATCH_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                TreePath treePath = getSelectedTreePath();
                if (dataItem instanceof EvaluatorDataItem && treePath != null) {
                    EvaluatorDataItem evaluatorDataItem = (EvaluatorDataItem)dataItem;
                    if (evaluatorDataItem.canEditExpression()) {
                        editWatch( evaluatorDataItem, treePath );
                    }
                }
                return true;
            }
            if (cmdId == REMOVE_WATCH_CMD_ID) {
                DataItem dataItem = getSelectedDataItem();
                if (dataItem instanceof EvaluatorDataItem) {
                    // Removes the EvaluatorItem held by the selected row. If that item is not in
                    // the current project's list, nothing changes.
                    removeWatch(((EvaluatorDataItem)dataItem).ei);
                }
                return true;
            }
            if (cmdId == ADD_NEW_WATCH_CMD_ID) {
                addWatchDialog(null);
                return true;
            }
            if (cmdId == REMOVE_ALL_WATCHES_CMD_ID) {
                removeAllWatches();
                return true;
            }
            if (cmdId == SETTINGS_CMD_ID) {
                // Opens the IDE settings dialog on a two-part path whose entries both come from
                // DbgArb strings.
                String path[] = new String[2];
                path[0] = DbgArb.getString(701);
                path[1] = DbgArb.getString(766);
                Ide.getSettings().showDialog(Ide.getMainWindow(), path);
                return true;
            }
            return super.handleEvent(action, context);
        }
        
        
        /**
         * Fills the tree's root with the watches that apply to the current process. It uses the
         * copy from getWatchesForProcess, so later changes to the stored list do not affect this
         * loop.
         */
        protected void addDataItems() {
            // Get the watch expressions for the specific project.
            EvaluatorItem[] watches = getWatchesForProcess(debuggingProcess);
            if (watches != null) {
                List root = getRoot();
                for (int i = 0, len = watches.length; i < len; i++) {
                    addDataItem(root, watches[i], false, false);
                }
            }
        }


/********************************************************************/
/***                    actions related Implementation            ***/
/********************************************************************/

        /**
         * Get watches for the specific project, if any.
         * Note that the scope, as a key, to save watches is based on the project URL.
         * The resulting watch list may be empty.
         *
         * @param debuggingProcess The basis for determining the project URL.
         * @return a List requested, or null if DebuggerProcess doesn't exist
         */
        private List getWatchesForProject( DebuggingProcess debuggingProcess )
        {
            // The scope is the project's URL string, or GlobalWatchScope when there is no project
            // or it is the IDE's default project. An unseen scope gets a new empty list, which is
            // stored, so the result is never null when a process is given.
            if ( debuggingProcess != null )
            {
                // check whether the watches for the project exist.
                String scope;
                Project project = debuggingProcess.getProject();
                if ( project != null &&
                     project != Ide.getDefaultProject() )
                    scope = project.getURL().toString();
                else
                    scope = GlobalWatchScope;
                
                List list = (List)allWatches.get( scope );
                if ( list == null )
                {
                    list = new ArrayList();
                    allWatches.put( scope, list );
                }
                
                return list;
            }
            return null;
        }
        

        /**
         * Get the DebuggingProcess-related watches  for the specific project, if any.
         * The resulting array is a copy.  It contains 
         * permanent watches, as well as temporary watches if any.
         *
         * @param debuggingProcess The basis for determining the project URL.
         * @return an array requested, or null if not.
         */
        private EvaluatorItem[] getWatchesForProcess(DebuggingProcess debuggingProcess) 
        {
            // Keeps permanent watches, whose temporary owner is null, and temporaries owned by
            // this process. A temporary watch from another process in the same project is hidden
            // here but stays in the stored list.
            List watches = getWatchesForProject( debuggingProcess );
            if ( watches != null )
            {
                // If there are temporary watches for other DebuggingProcesses, they should NOT be used.
                List watchesForProcess = new ArrayList();
                int size = watches.size();
                for ( int i = 0; i < size; i++ )
                {
                    EvaluatorItem ei = (EvaluatorItem)watches.get( i );
                    DebuggingProcess temporary = ei.getTemporary();
                    if ( temporary == debuggingProcess || 
                         temporary == null )
                        watchesForProcess.add( ei );
                }
                return (EvaluatorItem[])watchesForProcess.toArray( new EvaluatorItem[watchesForProcess.size()] );
            }
            return null;
        }
        
        
        /**
         * Passes two DbgArb strings, the shared history key and the row's tree path to the item's
         * own edit routine.
         */
        private void editWatch( EvaluatorDataItem evaluatorDataItem, TreePath treePath )
        {
            evaluatorDataItem.editExpression(DbgArb.getString(634),
                                             DbgArb.getString(635),
                                             expHistoryName,
                                             treePath);
        }

        
        /**
         * The given expression becomes the dialog's starting text; handleEvent passes null. A null
         * result from the dialog adds nothing and returns false. Any other result is added through
         * addWatch, and true is returned even if addWatch then adds nothing.
         */
        boolean addWatchDialog( String expression )
        {
            String title = DbgArb.getString( 636 );
            String prompt = DbgArb.getString( 637 );
            expression = EditWatchDialog.showEditWatchDialog( title, 
                                                              prompt, 
                                                              expHistoryName, 
                                                              expression );
            if ( expression != null )
            {
                addWatch( expression );
                return true;
            }
            return false;
        }
        

        /**
         * Returns the added item, or null when there is no debugging process or the argument is
         * neither an EvaluatorItem nor a String. The item is appended to the project's stored
         * list, then shown through addDataItem with a null root. addDataItems, by contrast, passes
         * getRoot().
         */
        EvaluatorItem addWatch( Object expression )
        {
            List watches = getWatchesForProject( debuggingProcess );
            if ( watches != null )
            {
                EvaluatorItem ei = null;
                // It is possible to pass in an EvaluatorItem as an "expression",
                // possibly with parents, so the EvaluatorItem watch is easily added
                // with an EvaluatorItem created off its watch.
                if ( expression instanceof EvaluatorItem )
                    ei = (EvaluatorItem)expression;
                else if ( expression instanceof String )
                    ei = new EvaluatorItem( (String)expression );
                if ( ei != null )
                {
                    watches.add( ei );
                    addDataItem( null, ei, false, false );
                    return ei;
               }
            }
            return null;
        }


        /**
         * Removes the item from the current project's list, unpins it for this process, and
         * deletes its top-level row. The row is matched by identity of the row's ei. Returns
         * false, changing nothing, when the item was not in the list.
         */
        boolean removeWatch(EvaluatorItem ei) {
            List watchesForProject = getWatchesForProject(debuggingProcess);
            if (watchesForProject.remove(ei)) {
                // Unpin the EvaluatorItem, if pinned.
                if ( ei.isPinned( debuggingProcess ) )
                    ei.unpin( debuggingProcess );
                // Get the root, and look for the EvaluatorItem.
                List root = getRoot();
                int size = root.size();
                for (int i = 0; i < size; i++) {
                    Object o = root.get(i);
                    if (o instanceof EvaluatorDataItem &&
                        ((EvaluatorDataItem)o).ei == ei) {
                        removeTopDataItem(i);
                        // Selection moves to the row that took the removed one's place, or to the
                        // one before it. Removing index 0 of 3 leaves size 2 and selects index 0.
                        // Removing index 2 of 3 fails the first test, then i becomes 1 and index 1
                        // is selected. Removing the only row leaves nothing selected.
                        if (i < --size) {
                            selectTopDataItem(i);
                        } else if (0 <= --i && i < size) {
                            selectTopDataItem(i);
                        }
                        break;
                    }
                }
                return true;
            }
            return false;
        }
        

        /**
         * @return true when there are watches in scope of the current process/project, false otherwise
         */
        private boolean canRemoveAllWatches() {
            // getWatchesForProject may store an empty list for a scope seen for the first time,
            // even though this method only asks a question.
            List watches = getWatchesForProject(debuggingProcess);
            
            if ((watches != null) && (watches.size() > 0)) {
                return true;
            }
            
            return false;
        }
        

	/**
	 * Clears every watch in the current scope, temporaries included. It then calls
	 * everythingChanged instead of removing rows one at a time as removeWatch does.
	 */
	private void removeAllWatches() {
            List watches = getWatchesForProject(debuggingProcess);
            
            if (watches != null) {
		watches.clear();
		everythingChanged();
	    }
	}


    }


}
