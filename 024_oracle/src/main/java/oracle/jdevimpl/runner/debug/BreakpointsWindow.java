/*
 * Shows every breakpoint in a dockable tree table: ungrouped breakpoints sit at the root, followed
 * by one node per group name in sorted order, whose children are that group's breakpoints. The
 * window is built lazily in getGUI, which creates the table, applies saved column widths, order
 * and visibility, then fills the inner BreakpointTreeTableModel from the array of breakpoint lists
 * given to the constructor or to setBreakpoints. Shared static IdeActions drive the main menu, the
 * context menu and the keyboard and mouse shortcuts; update decides whether each is enabled for
 * the current selection and handleEvent carries it out, usually followed by a column refresh or a
 * full rebuild through everythingChanged. Drag and drop moves breakpoints between groups, turns a
 * dropped class into a new breakpoint, and adds a dropped heap object as an instance filter. The
 * lastHighlight field carries the selected item across rebuilds so the selection survives them.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.AbstractTreeTableModel;
import oracle.ide.controls.JFastTreeTable;
import oracle.ide.controls.TreeTableModel;
import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.keyboard.KeyUtil;
import oracle.ide.layout.Layout;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.debugger.support.DebugBreakpoint;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.runner.Helpers;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * Breakpoint window is a JTreeTable that displays all breakpoints
 * (see Breakpoint.java): ungrouped breakpoints at the root level,
 * followed by the breakpoint groups in alphabetical order.
 */
final class BreakpointsWindow extends DockableWindow
        implements ColumnMenuListener, ContextMenuListener, Controller, DropTargetListener, DragSourceListener, DragGestureListener, TreeSelectionListener, TreeExpansionListener {

    /**
     * The tree table built by createGUI; it stays null until getGUI first runs, and many methods
     * test it to skip work while the window has never been shown.
     */
    private JFastTreeTable treeTable;
    /**
     * Selection model of the table's tree, kept to read the lead selection path in valueChanged
     * and before a removal.
     */
    private TreeSelectionModel treeSelectionModel;
    private JScrollPane scrollPane;
    /**
     * Inner model whose root is a plain List; it is created in createGUI, so everythingChanged
     * checks it for null before rebuilding.
     */
    private BreakpointTreeTableModel model;
    private String title;
    /**
     * One list of Breakpoint objects per element; every walk over breakpoints (group names, Enable
     * All, the model rebuild) visits the lists in array order and each list in its iteration
     * order.
     */
    private List[] breakpoints;
    /**
     * Info of the last selected or highlighted item: a Breakpoint for a breakpoint row or a group
     * name String for a group row. everythingChanged passes it to the model so the same item is
     * selected again after the tree is rebuilt.
     */
    private Object lastHighlight;
    /**
     * Settings object fetched in getGUI; it holds the column widths, the column order string and
     * the visibility flags that loadSettings reads and saveSettings writes.
     */
    private BreakpointsWindowSettings bpSettings;
    /**
     * Row count used to size the scroll pane's preferred height in
     * breakpointsWindowSettingsChanged.
     */
    private int preferredVisibleRowCount = 6;
    /**
     * Workspace and project give new breakpoints their owner URL, decide the scope menu states,
     * and are placed into the contexts built by getContext.
     */
    private Workspace workspace;
    private Project project;

    /**
     * Sizes the three per-column arrays to NUMBER_OF_COLUMNS; the constructor calls it first
     * because createGUI, loadSettings and the column menu handlers index into these arrays by
     * model column.
     */
    void initializeFields() {
        column = new TableColumn[NUMBER_OF_COLUMNS];
        columnDefaultWidth = new int[NUMBER_OF_COLUMNS];
        columnShowing = new boolean[NUMBER_OF_COLUMNS];
        adjustColumnsAlreadyDone = false;
    }

    /**
     * @param workspace the current workspace
     * @param project the current project
     * @param breakpoints lists of breakpoints
     */
    BreakpointsWindow(Workspace workspace, Project project, List[] breakpoints) {
        super(BREAKPOINTS_WINDOW_ID);
        initializeFields();
        this.workspace = workspace;
        this.project = project;
        this.breakpoints = breakpoints;
        this.title = DbgArb.getString(398);
        // Registering with the debugger's shared context menu means menuWillShow is called for
        // popups from other windows too, which is why menuWillShow checks the popup's source.
        JDebugger.getInstance().getContextMenu().addContextMenuListener(this);
        removeInstanceFilterActions = new ArrayList();
        // The actions are static and shared by every window, so makeActions builds them only the
        // first time; setControllerForActions then makes this window their controller so update
        // and handleEvent below receive them.
        makeActions();
        setControllerForActions();
    }


// ===== Settings saved to user profile ======================================

    void shutDown() {
        // Only column widths and order are written here; visibility flags are written into the
        // settings as columns are shown or hidden.
        saveSettings();
    }

    /**
     * Restores widths and column order; getGUI calls it right after createGUI, while all
     * NUMBER_OF_COLUMNS columns are still in the table, so moving by view index is valid before
     * hidden columns are removed.
     */
    private void loadSettings() {
        int[] width = bpSettings.getColumnWidth();
        for (int i = 0; i < NUMBER_OF_COLUMNS; ++i) {
            int w = width[i];
            // A stored width of 0 means none was saved; any stored width marks the layout as
            // already adjusted, so adjustColumnsAfterResize will not override it.
            if (w != 0) {
                adjustColumnsAlreadyDone = true;
                column[i].setPreferredWidth(w);
            }
        }

        TableColumnModel tableColumnModel = treeTable.getColumnModel();
        int n;
        // The order string is a comma-terminated list of column identifiers as written by
        // saveSettings, for example "A,C,B,".
        String order = bpSettings.getColumnOrder();
        if (order != null) {
            // Parsing example for "A,B,": i=0 takes A and leaves "B,", i=1 takes B and leaves "",
            // i=2 finds no comma, takes the empty string and stops at the break. Each identifier
            // found is moved into view position i.
            for (int i = 0; i < NUMBER_OF_COLUMNS; ++i) {
                n = order.indexOf((int)',');
                String identifier;
                if (n != -1) {
                    identifier = order.substring(0, n);
                    order = order.substring(n + 1);
                }
                else {
                    identifier = order;
                }
                if (identifier.length() == 0)
                    break;
                try {
                    // getColumnIndex throws when no column carries that identifier; the catch
                    // below skips such entries.
                    int from = tableColumnModel.getColumnIndex(identifier);
                    if (from != i)
                        treeTable.moveColumn(from, i);
                }
                // it is okay to ignore exceptions that can't find the column anymore
                catch (Exception e) {
                }
            }
        }
    }

    /**
     * Applies the visibility flags and recomputes the preferred height; reloadModel is true when
     * the settings listener calls it, so the tree is rebuilt afterwards, and false from getGUI,
     * which fills the model itself.
     */
    private void breakpointsWindowSettingsChanged(boolean reloadModel) {
        // apply column visibility from the settings
        if (treeTable == null)
            return;

        boolean[] show = bpSettings.getColumnVisible();
        // Starts at 1 so the description column is never removed; only columns whose flag differs
        // from columnShowing are added or removed, and addColumn appends a column at the end of
        // the view.
        for (int i = 1; i < NUMBER_OF_COLUMNS; ++i)
            if (columnShowing[i] != show[i]) {
                columnShowing[i] = show[i];
                if (show[i])
                    treeTable.addColumn(column[i]);
                else
                    treeTable.removeColumn(column[i]);
            }

        if (reloadModel)
            // reload asynchronously
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    everythingChanged();
                }
            });

        // adjust preferred size to show fixed number of breakpoints without scrolling
        Dimension d = treeTable.getPreferredSize();
        // Height is the header plus preferredVisibleRowCount rows plus a horizontal scroll bar:
        // with a 20 pixel header, 16 pixel rows and a 17 pixel scroll bar that is 20 + 6*16 + 17 =
        // 133. The width stays the table's preferred width.
        d.height = treeTable.getTableHeader().getPreferredSize().height
                 + (preferredVisibleRowCount * treeTable.getRowHeight())
                 + scrollPane.getHorizontalScrollBar().getPreferredSize().height;
        scrollPane.setPreferredSize(d);
    }

    private void saveSettings() {
        // nothing to save until the GUI has been created
        if (treeTable == null)
            return;

        // save column widths

        int[] width = bpSettings.getColumnWidth();
        // Widths are written into the array returned by the settings, in model column order and
        // including hidden columns, whose TableColumn objects are kept in column[].
        for (int i = 0; i < NUMBER_OF_COLUMNS; ++i)
            width[i] = column[i].getWidth();

        // save column order

        TableColumnModel tableColumnModel = treeTable.getColumnModel();
        // Only columns currently in the view are listed, in view order and each followed by a
        // comma, so three shown columns A, C and B give "A,C,B," for loadSettings to parse back.
        String order = "";
        Enumeration e = tableColumnModel.getColumns();
        while (e.hasMoreElements()) {
            TableColumn column = (TableColumn)e.nextElement();
            order += column.getIdentifier() + ",";
        }
        bpSettings.setColumnOrder(order);
    }


// ===== Main Menu ===========================================================

    static private IdeAction actionAdd;
    /**
     * Menu actions are static and shared by all instances; makeActions creates them once, all
     * disabled, and update enables them according to the selection.
     */
    static private IdeAction actionOptions;
    static private IdeAction actionEnable;
    static private IdeAction actionDisable;
    static private IdeAction actionRemove;
    static private IdeAction actionChangeScopeGlobal;
    static private IdeAction actionChangeScopeWorkspace;
    static private IdeAction actionChangeScopeProject;
    static private IdeAction actionGoTo;
    static private IdeAction actionEnableAll;
    static private IdeAction actionDisableAll;
    static private IdeAction actionRemoveAll;
    static private IdeAction actionExpandAll;
    static private IdeAction actionCollapseAll;
    static private IdeAction actionSave;
    static private IdeAction actionSettings;

    /**
     * Builds the breakpoint submenu of the main menu; the float section values 1 to 5 split the
     * items into Add, the per-item commands with the Scope submenu and Go To, the All commands,
     * Expand and Collapse, and Export with Settings.
     */
    static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu) {
        makeActions();
        float section = 1.0f;
        menubar.add(menubar.createMenuItem(actionAdd), subMenu, section);

        section += 1.0f;
        menubar.add(menubar.createMenuItem(actionOptions), subMenu, section);
        menubar.add(menubar.createMenuItem(actionEnable), subMenu, section);
        menubar.add(menubar.createMenuItem(actionDisable), subMenu, section);
        menubar.add(menubar.createMenuItem(actionRemove), subMenu, section);

        JMenu scopeMenu = menubar.createSubMenu(DbgArb.getString(428), DbgArb.getInteger(429));
        JMenuItem menuItemChangeScopeGlobal = menubar.createMenuItem(actionChangeScopeGlobal);
        JMenuItem menuItemChangeScopeWorkspace = menubar.createMenuItem(actionChangeScopeWorkspace);
        JMenuItem menuItemChangeScopeProject = menubar.createMenuItem(actionChangeScopeProject);
        // The ButtonGroup keeps at most one of the three scope items selected; update sets their
        // state from the selected breakpoint's owner URL.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(menuItemChangeScopeGlobal);
        buttonGroup.add(menuItemChangeScopeWorkspace);
        buttonGroup.add(menuItemChangeScopeProject);
        scopeMenu.add(menuItemChangeScopeGlobal);
        scopeMenu.add(menuItemChangeScopeWorkspace);
        scopeMenu.add(menuItemChangeScopeProject);
        menubar.add(scopeMenu, subMenu, section);

        menubar.add(menubar.createMenuItem(actionGoTo), subMenu, section);

        section += 1.0f;
        menubar.add(menubar.createMenuItem(actionEnableAll), subMenu, section);
        menubar.add(menubar.createMenuItem(actionDisableAll), subMenu, section);
        menubar.add(menubar.createMenuItem(actionRemoveAll), subMenu, section);

        section += 1.0f;
        menubar.add(menubar.createMenuItem(actionExpandAll), subMenu, section);
        menubar.add(menubar.createMenuItem(actionCollapseAll), subMenu, section);

        section += 1.0f;
        menubar.add(menubar.createMenuItem(actionSave), subMenu, section);
        menubar.add(menubar.createMenuItem(actionSettings), subMenu, section);
    }

    /**
     * The null test on actionGoTo lets both the constructor and addContextMenuToMainMenu call this
     * safely more than once; every action starts disabled until update enables it.
     */
    private static void makeActions() {
        if (actionGoTo != null)
            return;

        int id;

        // GoTo

        id = GOTO_CMD_ID;
        actionGoTo = IdeAction.get(id, null, DbgArb.getString(423),
                null, DbgArb.getInteger(424), null, -1, null, false);
        actionGoTo.setEnabled(false);

        // Disable

        id = DISABLE_CMD_ID;
        actionDisable = IdeAction.get(id, null, DbgArb.getString(414),
                null, DbgArb.getInteger(416), null, -1, null, false);
        actionDisable.setEnabled(false);

        // Enable

        id = ENABLE_CMD_ID;
        actionEnable = IdeAction.get(id, null, DbgArb.getString(417),
                null, DbgArb.getInteger(419), null, -1, null, false);
        actionEnable.setEnabled(false);

        // Remove

        id = REMOVE_CMD_ID;
        actionRemove = IdeAction.get(id, null, DbgArb.getString(420),
                null, DbgArb.getInteger(422), null, -1, null, false);
        actionRemove.setEnabled(false);

        // Options

        id = OPTIONS_CMD_ID;
        actionOptions = IdeAction.get(id, null, DbgArb.getString(425),
                null, DbgArb.getInteger(427), null, -1, null, false);
        actionOptions.setEnabled(false);

        // Change Scope

        id = CHANGE_SCOPE_GLOBAL_CMD_ID;
        actionChangeScopeGlobal = IdeAction.get(id, null, DbgArb.getString(430),
                null, DbgArb.getInteger(431), null, -1, null, false);
        // The "Radio" property is set on the three scope actions only, the same ones that are
        // placed in a ButtonGroup.
        actionChangeScopeGlobal.putValue("Radio", Boolean.TRUE);
        actionChangeScopeGlobal.setEnabled(false);

        id = CHANGE_SCOPE_WORKSPACE_CMD_ID;
        actionChangeScopeWorkspace = IdeAction.get(id, null, DbgArb.getString(432),
                null, DbgArb.getInteger(433), null, -1, null, false);
        actionChangeScopeWorkspace.putValue("Radio", Boolean.TRUE);
        actionChangeScopeWorkspace.setEnabled(false);

        id = CHANGE_SCOPE_PROJECT_CMD_ID;
        actionChangeScopeProject = IdeAction.get(id, null, DbgArb.getString(434),
                null, DbgArb.getInteger(435), null, -1, null, false);
        actionChangeScopeProject.putValue("Radio", Boolean.TRUE);
        actionChangeScopeProject.setEnabled(false);

        // Add

        id = ADD_CMD_ID;
        actionAdd = IdeAction.get(id, null, DbgArb.getString(439),
                null, DbgArb.getInteger(440), null, -1, null, false);
        actionAdd.setEnabled(false);

        id = DISABLE_ALL_CMD_ID;
        actionDisableAll = IdeAction.get(id, null, DbgArb.getString(441),
                null, DbgArb.getInteger(442), null, -1, null, false);
        actionDisableAll.setEnabled(false);

        id = ENABLE_ALL_CMD_ID;
        actionEnableAll = IdeAction.get(id, null, DbgArb.getString(443),
                null, DbgArb.getInteger(444), null, -1, null, false);
        actionEnableAll.setEnabled(false);

        id = REMOVE_ALL_CMD_ID;
        actionRemoveAll = IdeAction.get(id, null, DbgArb.getString(445),
                null, DbgArb.getInteger(446), null, -1, null, false);
        actionRemoveAll.setEnabled(false);

        // Settings, Expand All, Collapse All and Export take their labels and mnemonics from
        // RunMgrArb rather than DbgArb.
        id = SETTINGS_CMD_ID;
        actionSettings = IdeAction.get(id, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_SETTINGS),
                null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_SETTINGS_MNEMONIC), null, -1, null, false);
        actionSettings.setEnabled(false);

        id = EXPAND_ALL_CMD_ID;
        actionExpandAll = IdeAction.get(id, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPAND_ALL),
                null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPAND_ALL_MNEMONIC), null, -1, null, false);
        actionExpandAll.setEnabled(false);

        id = COLLAPSE_ALL_CMD_ID;
        actionCollapseAll = IdeAction.get(id, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL),
                null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_COLLAPSE_ALL_MNEMONIC), null, -1, null, false);
        actionCollapseAll.setEnabled(false);

        id = SAVE_CMD_ID;
        actionSave = IdeAction.get(id, null, RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPORT),
                null, RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPORT_MNEMONIC), null, -1, null, false);
        actionSave.setEnabled(false);
    }

    private void setControllerForActions() {
        // All 16 shared actions are passed to JDebugger so this window becomes their controller.
        IdeAction[] actions = new IdeAction[] {
            actionGoTo, actionDisable, actionEnable, actionRemove,
            actionOptions, actionChangeScopeGlobal, actionChangeScopeWorkspace,
            actionChangeScopeProject, actionAdd, actionDisableAll, actionEnableAll, actionRemoveAll,
            actionSettings, actionExpandAll, actionCollapseAll, actionSave
        };
        JDebugger.setControllerForActions(actions, this);
    }


// ===== List of actions for removing instance filters =======================

    // These are created at runtime!
    private static final String REMOVE_INSTANCE_FILTER_CMD_PREFIX = "DebugBreakpointsRemoveInstanceFilter";
    /**
     * Actions made in addRemoveInstanceFilterActions for the current popup; handleEvent and update
     * recognise them by membership in this list, and the list is cleared each time that popup
     * section is rebuilt.
     */
    private List removeInstanceFilterActions;


// ===== Command IDs =========================================================

    private static final int ADD_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsAdd");
    /**
     * handleEvent and update compare an action's command ID against these constants to pick their
     * branch.
     */
    private static final int OPTIONS_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsOptions");
    private static final int ENABLE_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsEnable");
    private static final int DISABLE_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsDisable");
    private static final int REMOVE_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsRemove");
    private static final int CHANGE_SCOPE_GLOBAL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsChangeScopeGlobal");
    private static final int CHANGE_SCOPE_WORKSPACE_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsChangeScopeWorkspace");
    private static final int CHANGE_SCOPE_PROJECT_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsChangeScopeProject");
    private static final int GOTO_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsGoTo");
    private static final int ENABLE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsEnableAll");
    private static final int DISABLE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsDisableAll");
    private static final int REMOVE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsRemoveAll");
    private static final int EXPAND_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsExpandAll");
    private static final int COLLAPSE_ALL_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsCollapseAll");
    private static final int SAVE_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsSave");
    private static final int SETTINGS_CMD_ID = Ide.findOrCreateCmdID("DebugBreakpointsSettings");


// ===== Column Indices ======================================================

    static final int COLUMN_DESCRIPTION = 0;
    static final int COLUMN_TYPE = 1;
    static final int COLUMN_STATUS = 2;
    static final int COLUMN_SCOPE = 3;
    static final int COLUMN_GROUP = 4;
    static final int COLUMN_CONDITION = 5;
    static final int COLUMN_THREAD = 6;
    static final int COLUMN_PASSCOUNT = 7;
    static final int COLUMN_ACTION = 8;
    static final int COLUMN_INSTANCE_FILTERS = 9;
    /**
     * Model indices of the columns; the view order can change when the user moves columns, so code
     * that starts from a view index converts it with convertColumnIndexToModel.
     */
    static final int NUMBER_OF_COLUMNS = 10;

    /**
     * All ten TableColumn objects, indexed by model column, kept so a hidden column can be added
     * back to the view later.
     */
    private TableColumn[] column;
    /**
     * Default widths recorded in createGUI before any saved width is applied.
     */
    private int[] columnDefaultWidth;
    /**
     * Which model columns are in the view; breakpointsWindowSettingsChanged compares it with the
     * settings to add or remove only the columns that changed.
     */
    private boolean[] columnShowing;

    /**
     * Both flavor fields are created lazily by their static getters and then shared by all items.
     */
    private static DataFlavor breakpointFlavor = null;
    private static DataFlavor[] transferFlavors = null;

    static final String BREAKPOINTS_WINDOW_ID = "Debugger.BreakpointsWindow";

    private static Icon breakpointsTabIcon = null;
    /**
     * Set once column widths have been applied, from saved settings or from the first resize, so
     * the automatic width adjustment runs at most once.
     */
    private boolean adjustColumnsAlreadyDone;


// ===== Tree listeners ======================================================

    /*
     * Tree expanded or collapsed
     */
    public void treeExpanded(TreeExpansionEvent event)
    {
        // Expanding or collapsing a node updates the model's collapsed list, which expandBranches
        // consults after each rebuild; this applies to changes made by the user and to those made
        // by expandAll and collapseAll.
        model.branchExpanded(event.getPath());
    }

    public void treeCollapsed(TreeExpansionEvent event)
    {
        model.branchCollapsed(event.getPath());
    }

    /*
     * TreeSelectionListener interface
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // Only the lead path is tracked, so with several rows selected the item restored after a
        // rebuild is the lead one.
        TreePath treePath = treeSelectionModel.getLeadSelectionPath();
        if (treePath != null)
            lastHighlight = model.getInfoFromTreePath(treePath);
        else
            lastHighlight = null;
    }


// ===== Breakpoint change notifications =====================================

    void processSelectionChanged() {
        // Refreshes the status, pass count and instance filter columns; nothing happens until the
        // table exists.
        if (treeTable == null)
            return;

        updateColumn(COLUMN_STATUS);
        updateColumn(COLUMN_PASSCOUNT);
        updateColumn(COLUMN_INSTANCE_FILTERS);
    }

    void breakpointDescriptionChanged() {
        // update columns only once the window is open
        if (treeTable != null)
            updateColumn(COLUMN_DESCRIPTION);
    }

    void breakpointStatusChanged() {
        // update columns only once the window is open
        if (treeTable != null)
            updateColumn(COLUMN_STATUS);
    }

    void breakpointInstanceFiltersChanged() {
        // update columns only once the window is open
        if (treeTable != null)
            updateColumn(COLUMN_INSTANCE_FILTERS);
    }


// ===== Entry points for Breakpoints pane and menu items ====================

    /*
     * Edit Breakpoint(s) Dialog
     */
    private void editBreakpointDialog() {
        // A multi selection edits its breakpoints together with the group flag false, a group
        // edits all its breakpoints with the flag true, and a single breakpoint opens the
        // single-breakpoint dialog and is highlighted after the change.
        BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
        if (breakpointItem != null) {
            if (breakpointItem.isMulti())
                editBreakpointDialog(breakpointItem.getBreakpoints(null), false);
            else if (breakpointItem.isGroup())
                editBreakpointDialog(breakpointItem.getBreakpoints(null), true);
            else
                editBreakpointDialog(breakpointItem.getBreakpoint(), true);
        }
    }

    private void editBreakpointDialog(List list, boolean group) {
        // An empty list opens no dialog and a null dialog applies nothing; otherwise each
        // breakpoint applies its changes through pauseAndApplyChanges, and the refresh callback
        // passed to each uses a null highlight, so the selection is not restored.
        if (list.size() > 0) {
            Breakpoint[] breakpoints = (Breakpoint[])list.toArray(new Breakpoint[list.size()]);
            final String[] groupNames = getGroupNames(true);
            final BreakpointOptionsDialog bpDialog = BreakpointOptionsDialog.showBreakpointOptionsDialog(
                    breakpoints, group, groupNames);
            if (bpDialog == null)
                return;
            Runnable runAfter = new Runnable() {
                public void run() {
                    everythingChanged(null);
                }
            };
            for (int i = 0, length = breakpoints.length; i < length; ++i)
                breakpoints[i].pauseAndApplyChanges(runAfter);
        }
    }

    private void editBreakpointDialog(final Breakpoint bp, final boolean highlightBP) {
        // Shows the options dialog for one breakpoint under its own owner URL; after the change is
        // applied the tree is rebuilt and either this breakpoint or the previous lastHighlight is
        // selected, depending on highlightBP.
        URL ownerURL = bp.getOwnerURL();
        final String[] groupNames = getGroupNames(true);
        final BreakpointOptionsDialog bpDialog = BreakpointOptionsDialog.showBreakpointOptionsDialog(
                ownerURL, bp, groupNames);
        if (bpDialog == null)
            return;
        Runnable runAfter = new Runnable() {
            public void run() {
                if (highlightBP)
                    everythingChanged(bp);
                else
                    everythingChanged();
            }
        };
        bp.pauseAndApplyChanges(runAfter);
    }

    /*
     * Add Breakpoint Dialog
     */
    private void addBreakpointDialog() {
        // The owner URL comes from JDebugger for the window's workspace and project; passing null
        // as the breakpoint asks the dialog for a new one, which is then added through
        // addNewBreakpoint.
        URL ownerURL = JDebugger.getNewBreakpointOwnerURL(workspace, project);
        final String[] groupNames = getGroupNames(true);
        BreakpointOptionsDialog bpDialog = BreakpointOptionsDialog.showBreakpointOptionsDialog(
                ownerURL, null, groupNames);
        if (bpDialog == null)
            return;
        Breakpoint bp = bpDialog.getBreakpoint();
        addNewBreakpoint(bp);
    }


// ===== Actions for Breakpoints pane menu items =============================

    /*
     * Group names
     */
    private String[] getGroupNames(boolean addBlank) {
        // With addBlank the empty name is included and sorts first, so groups "b" and "a" give
        // ["", "a", "b"]; without it only real group names are returned, sorted.
        List groupNames = new ArrayList();
        if (addBlank)
            groupNames.add("");
        getGroupNames(groupNames);
        Collections.sort(groupNames);
        int size = groupNames.size();
        return (String[])groupNames.toArray(new String[size]);
    }

    private void getGroupNames(List groupNames) {
        // Adds each non-empty group name once, in the order first met; names already in the list
        // are skipped.
        for (int i = 0, length = this.breakpoints.length; i < length; ++i) {
            Iterator it = this.breakpoints[i].iterator();
            while (it.hasNext()) {
                Breakpoint bp = (Breakpoint)it.next();
                String groupName = bp.getGroupName();
                if (groupName.length() > 0 && !groupNames.contains(groupName))
                    groupNames.add(groupName);
            }
        }
    }

    private List getBreakpointsForGroup(String groupName) {
        // Collects the breakpoints whose group name equals the given one exactly, in list order;
        // group nodes use it to build their children.
        List list = new ArrayList();
        for (int i = 0, length = this.breakpoints.length; i < length; ++i) {
            Iterator it = this.breakpoints[i].iterator();
            while (it.hasNext()) {
                Breakpoint bp = (Breakpoint)it.next();
                if (bp.getGroupName().equals(groupName))
                    list.add(bp);
            }
        }
        return list;
    }

    /*
     * Highlight Breakpoint
     */
    void highlightBreakpoint(Breakpoint bp) {
        // Selects the breakpoint's row and scrolls it into view, expanding its group if needed.
        model.highlightBreakpoint(bp);
    }

    /*
     * Edit Breakpoint
     */
    void editBreakpoint(Breakpoint bp) {
        editBreakpointDialog(bp, false);
    }

    /*
     * Add Breakpoint
     */
    void addNewBreakpoint(final Breakpoint bp) {
        // The callback runs after JDebugger has added the breakpoint: it rebuilds the tree and, if
        // the window has been built, selects and scrolls to the new breakpoint.
        Runnable runAfter = new Runnable() {
            public void run() {
                everythingChanged();
                if (treeTable != null)  { // process only if window is open
                    highlightBreakpoint(bp);
                }
            }
        };
        JDebugger.getInstance().addBreakpoint(bp, runAfter);
    }


    /*
     * Disable All
     */
    private void disableAll() {
        // Applies to every breakpoint regardless of its current state; handleEvent refreshes the
        // status column afterwards.
        for (int i = 0, length = breakpoints.length; i < length; ++i) {
            Iterator it = breakpoints[i].iterator();
            while (it.hasNext()) {
                Breakpoint bp = (Breakpoint)it.next();
                bp.setEnabled(false);
            }
        }
    }

    /*
     * Enable All
     */
    private void enableAll() {
        for (int i = 0, length = breakpoints.length; i < length; ++i) {
            Iterator it = breakpoints[i].iterator();
            while (it.hasNext()) {
                Breakpoint bp = (Breakpoint)it.next();
                bp.setEnabled(true);
            }
        }
    }

    /*
     * Remove All
     */
    private void removeAll() {
        // All breakpoints are first copied into one list so the removal loop does not iterate over
        // the window's own lists, which removeBreakpoint may change.
        List remove = new ArrayList();
        for (int i = 0, length = breakpoints.length; i < length; ++i)
            remove.addAll(breakpoints[i]);
        Iterator i = remove.iterator();
        while (i.hasNext()) {
            Breakpoint bp = (Breakpoint)i.next();
            bp.removeBreakpoint();
        }
    }

    private boolean anyBreakpoints() {
        // Returns true as soon as one list is non-empty; an empty array or only empty lists give
        // false.
        for (int i = 0, length = breakpoints.length; i < length; ++i)
            if (breakpoints[i].size() > 0)
                return true;
        return false;
    }


// ===== Model updates =======================================================

    void everythingChanged() {
        // Rebuilds with lastHighlight so the current selection is restored.
        everythingChanged(lastHighlight);
    }

    private void everythingChanged(Object highlightInfo) {
        // Before getGUI has created the model this does nothing; the first getGUI call performs
        // the initial fill.
        if (model != null)
            model.updateBreakpoints(highlightInfo);
    }

    void setBreakpoints(Workspace workspace, Project project, List[] breakpoints) {
        // Replaces the data the window shows and rebuilds the tree at once.
        this.workspace = workspace;
        this.project = project;
        this.breakpoints = breakpoints;
        everythingChanged();
    }


// ===== Columns =============================================================

    public void showColumn(int index) {
        // the description column is always shown
        if (index != COLUMN_DESCRIPTION) {
            // Called from the column menu; the flag is also written into the visibility array
            // returned by the settings, and the column is appended at the end of the view.
            columnShowing[index] = true;
            if (bpSettings != null) {
                boolean[] show = bpSettings.getColumnVisible();
                show[index] = true;
            }
            treeTable.addColumn(column[index]);
        }
    }

    public void hideColumn(int index) {
        // the description column is always shown
        if (index != COLUMN_DESCRIPTION) {
            // Mirror of showColumn: the column leaves the view but its TableColumn stays in
            // column[] for later reuse.
            columnShowing[index] = false;
            if (bpSettings != null) {
                boolean[] show = bpSettings.getColumnVisible();
                show[index] = false;
            }
            treeTable.removeColumn(column[index]);
        }
    }

    private void adjustColumnsAfterResize() {
        // Runs at the first resize of the scroll pane only, and not at all when saved widths were
        // loaded.
        if (adjustColumnsAlreadyDone)
            return;
        adjustColumnsAlreadyDone = true;
        JDebugger.adjustColumnsAfterResize(scrollPane, treeTable);
    }

    private void updateColumn(int columnAffected) {
        // Fires a change covering rows 0 to rowCount-1 for one model column. A status change also
        // repaints the icon column, and a description change re-fires the structure through
        // fireChanged, which re-expands branches and reselects lastHighlight.
        TableModel tableModel = treeTable.getModel();
        TableModelEvent e = new TableModelEvent(
                tableModel, 0, tableModel.getRowCount() - 1, columnAffected);
        if (tableModel instanceof AbstractTableModel)
            ((AbstractTableModel)tableModel).fireTableChanged(e);
        if (columnAffected == COLUMN_STATUS)
            updateIcons();
        else if (columnAffected == COLUMN_DESCRIPTION)
            model.fireChanged(lastHighlight);
    }

    private void updateIcons() {
        // Repaints the description column, where the tree renderer draws each breakpoint's icon,
        // then re-fires the tree structure and restores expansion and selection.
        TableModel tableModel = treeTable.getModel();
        TableModelEvent e = new TableModelEvent(
                tableModel, 0, tableModel.getRowCount() - 1, COLUMN_DESCRIPTION);
        if (tableModel instanceof AbstractTableModel)
            ((AbstractTableModel)tableModel).fireTableChanged(e);
        model.fireChanged(lastHighlight);
    }


// ===== Docking Window ======================================================

    public Component getGUI() {
        // The GUI is built on the first call only, and the order matters: createGUI fills
        // column[], loadSettings needs those columns, the visibility pass then removes hidden
        // columns, and only after that is the model filled and the settings listener attached so
        // later settings changes rebuild the tree.
        if (scrollPane == null) {
            bpSettings = BreakpointsWindowSettings.getInstance();
            createGUI();
            loadSettings();
            breakpointsWindowSettingsChanged(false);
            DebugDockableFactory.updateSiteGeometry(this);
            everythingChanged();
            bpSettings.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    breakpointsWindowSettingsChanged(true);
                }
            });
        }
        return scrollPane;
    }

    private void createGUI() {
        // The root node is the empty list that updateBreakpoints refills in place, so the tree's
        // root object never changes.
        model = new BreakpointTreeTableModel(new ArrayList());
        treeTable = new JFastTreeTable(model);
        treeTable.setKeySearchNavigable(true);
        treeTable.getAccessibleContext().setAccessibleName(getTitleName());
        treeTable.setAutoResizeMode(DebugWindowSettings.getInstance().getTableResizeMode());
        // Empty traversal key sets stop Tab and Shift+Tab from moving focus out of the table.
        treeTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        treeTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

        // remember all columns so that they can be hidden and shown again
        TableColumnModel tableColumnModel = treeTable.getColumnModel();
        // Right after construction the view order equals the model order, so view index i is model
        // column i here.
        for (int i = 0; i < NUMBER_OF_COLUMNS; ++i) {
            column[i] = tableColumnModel.getColumn(i);
            columnDefaultWidth[i] = column[i].getPreferredWidth();
            columnShowing[i] = true;
        }
        JDebugger.addColumnsMenu(treeTable, this, true);

        // Both row selection and tree selection allow several separate ranges;
        // getSelectedBreakpointItem turns several selected paths into one multi item.
        treeTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JTree tree = treeTable.getTree();
        // The root list is hidden and gets no row; root handles are shown so top-level groups can
        // be expanded.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        treeSelectionModel = tree.getSelectionModel();
        treeSelectionModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        tree.addTreeExpansionListener(this);
        tree.addTreeSelectionListener(this);

        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
                    boolean expanded, boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                // Breakpoint rows get the breakpoint's icon and groups none; the description
                // doubles as tooltip and accessible description, and for group rows the accessible
                // name is passed through JDebugger.fixTreeCellAccessibleName with the expanded
                // flag.
                if (value instanceof BreakpointTreeTableModel.BreakpointItem) {
                    BreakpointTreeTableModel.BreakpointItem breakpointItem = (BreakpointTreeTableModel.BreakpointItem)value;
                    setIcon(breakpointItem.getIcon());
                    String tooltip = breakpointItem.getDescriptionColumnValue();
                    setToolTipText(tooltip);
                    AccessibleContext ac = getAccessibleContext();
                    String accessibleName = BreakpointsWindow.this.model.getAccessibleNameAt(
                            breakpointItem, COLUMN_DESCRIPTION);
                    if (breakpointItem.mayHaveChildren())
                        accessibleName = JDebugger.fixTreeCellAccessibleName(accessibleName, expanded);
                    if (accessibleName != null)
                        ac.setAccessibleName(accessibleName);
                    String accessibleDescription = tooltip;
                    if (accessibleDescription != null)
                        ac.setAccessibleDescription(accessibleDescription);
                }
                else {
                    // Non-item values, such as the root list, get no icon and no tooltip.
                    setIcon(null);
                    setToolTipText(null);
                }
                return this;
            }
        });

        // Every column except the tree column has String class, so this renderer draws them; the
        // row is mapped to its tree path to find the item for the accessible name, and the view
        // column is converted to a model index because columns may have been moved.
        treeTable.setDefaultRenderer(String.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                String tooltip = (value instanceof String) ? (String)value : null;
                setToolTipText(tooltip);
                BreakpointTreeTableModel.BreakpointItem breakpointItem = BreakpointsWindow.this.model
                        .getBreakpointItemForTreePath(BreakpointsWindow.this.treeTable.getTree().getPathForRow(row));
                int modelColumn = table.convertColumnIndexToModel(column);
                AccessibleContext ac = getAccessibleContext();
                String accessibleName = BreakpointsWindow.this.model.getAccessibleNameAt(breakpointItem, modelColumn);
                if (accessibleName != null)
                    ac.setAccessibleName(accessibleName);
                String accessibleDescription = tooltip;
                if (accessibleDescription != null)
                    ac.setAccessibleDescription(accessibleDescription);
                return this;
            }
        });

        // left-align the column headers
        JTableHeader tableHeader = treeTable.getTableHeader();
        final TableCellRenderer headerRenderer = tableHeader.getDefaultRenderer();
        tableHeader.setDefaultRenderer(new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) {
                // The alignment is set on the header's original renderer on every call, then
                // rendering is delegated to it.
                if (headerRenderer instanceof DefaultTableCellRenderer) {
                    DefaultTableCellRenderer defaultTableCellRenderer = (DefaultTableCellRenderer)headerRenderer;
                    defaultTableCellRenderer.setHorizontalAlignment(SwingConstants.LEFT);
                }
                return headerRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        });

        treeTable.addMouseListener(new MouseAdapter() {
            // The popup trigger is tested on both press and release because platforms report it on
            // different events.
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger())
                    showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger())
                    showPopup(e);
            }

            public void mouseClicked(MouseEvent e) {
                // A double-click runs Go To only if update enables it for the current selection,
                // meaning a single breakpoint of a type canShowInSource accepts.
                if (JDebugger.isDoubleClickInTreeTable(treeTable, e)) {
                    Context context = BreakpointsWindow.this.getContext(e);
                    BreakpointsWindow.this.update(actionGoTo, context);
                    if (actionGoTo.isEnabled())
                        BreakpointsWindow.this.handleEvent(actionGoTo, context);
                }
            }
        });

        treeTable.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int key = e.getKeyCode();
                // Enter and Delete reuse the Go To and Remove actions, each checked with update
                // first; the event is consumed only when the action ran, so other key handling
                // still sees it otherwise.
                switch (key) {
                    case KeyEvent.VK_ENTER:
                    {
                        Context context = BreakpointsWindow.this.getContext(e);
                        BreakpointsWindow.this.update(actionGoTo, context);
                        if (actionGoTo.isEnabled()) {
                            BreakpointsWindow.this.handleEvent(actionGoTo, context);
                            e.consume();
                        }
                        break;
                    }
                    case KeyEvent.VK_DELETE:
                    {
                        Context context = BreakpointsWindow.this.getContext(e);
                        BreakpointsWindow.this.update(actionRemove, context);
                        if (actionRemove.isEnabled()) {
                            BreakpointsWindow.this.handleEvent(actionRemove, context);
                            e.consume();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Escape bindings are removed from the table's input maps so the table does not act on
        // that key.
        KeyStroke[] keyStrokes = { KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0) };
        KeyUtil.removeKeyStrokesFromInputMaps(treeTable, keyStrokes);

        scrollPane = new JScrollPane(treeTable);
        // The scroll pane and viewport use the table background so the area below the last row
        // matches the rows.
        Color background = treeTable.getBackground();
        scrollPane.setBackground(background);
        scrollPane.getViewport().setBackground(background);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        // Popups can also be opened from the empty space below the rows.
        scrollPane.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger())
                    showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger())
                    showPopup(e);
            }
        });
        // The first resize lets JDebugger fit the columns to the available width, unless saved
        // widths were restored.
        scrollPane.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                adjustColumnsAfterResize();
            }
        });

        // Rows can be dragged as a move; drop targets are registered on the table, its viewport
        // and the scroll pane so a drop anywhere in the window reaches checkDrag and checkDrop,
        // but only drops on the table carry a row position.
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(treeTable, DnDConstants.ACTION_MOVE, this);
        new DropTarget(treeTable, DnDConstants.ACTION_COPY_OR_MOVE, this);
        new DropTarget(scrollPane.getViewport(), DnDConstants.ACTION_COPY_OR_MOVE, this);
        new DropTarget(scrollPane, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    public ContextMenu getContextMenu() {
        return JDebugger.getInstance().getContextMenu();
    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_deb_breakpointwindow_html");
    }

    public Controller getController() {
        return this;
    }

    public Context getContext(EventObject event) {
        // The context carries the selected item, which may be a multi item or null; workspace and
        // project are set only when they differ from the IDE defaults.
        BreakpointTreeTableModel.BreakpointItem breakpointItem = (model != null) ?
                model.getSelectedBreakpointItem() : null;

        Context context = Context.newIdeContext(breakpointItem);
        context.setView(this);
        context.setEvent(event);
        if (workspace != Ide.getDefaultWorkspace())
            context.setWorkspace(workspace);
        if (project != Ide.getDefaultProject())
            context.setProject(project);

        return context;
    }

    public int getDefaultVisibility(Layout layout) {
        if (JDebugger.isDebuggingLayout(layout))
            return 1;
        else
            return 0;
    }

    public String getTabName() {
        return title;
    }

    public Icon getTabIcon() {
        // the tab icon is created once and shared
        if (breakpointsTabIcon == null)
            breakpointsTabIcon = DbgArb.getIcon(60);
        return breakpointsTabIcon;
    }

    public String getTitleName() {
        return title;
    }

    public DropTargetListener getTabDropListener() {
        // Drops on the window's tab go through the same drop handling as the table.
        return this;
    }


// ===== DragSourceListener ==================================================

    public void dragGestureRecognized(DragGestureEvent event) {
        // Only move gestures start a drag, and only for an item getBreakpointItemForDrag accepts.
        // The drag image is one opaque black pixel at offset 0,0, and the item itself is the
        // Transferable, so a local drop receives the same BreakpointItem object.
        if (event.getDragAction() == DnDConstants.ACTION_MOVE) {
            Point pt = event.getDragOrigin();
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getBreakpointItemForDrag(pt);
            if (breakpointItem != null)
                try {
                    int width = 1;
                    int height = 1;
                    BufferedImage dragImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
                    dragImage.setRGB(0, 0, 0xff000000); // black, opaque
                    Point imageOffset = new Point(0, 0);
                    event.startDrag(null, dragImage, imageOffset, breakpointItem, this);
                }
                catch (Exception e) {
                }
        }
    }

    /**
     * The drag-source callbacks need no work; the drop side performs the group change.
     */
    public void dragEnter(DragSourceDragEvent event) {
    }

    public void dragOver(DragSourceDragEvent event) {
    }

    public void dropActionChanged(DragSourceDragEvent event) {
    }

    public void dragDropEnd(DragSourceDropEvent event) {
    }

    public void dragExit(DragSourceEvent event) {
    }


// ===== Drop Target Listener ================================================

    public void dragEnter(DropTargetDragEvent event) {
        // Entering and moving over the window use the same acceptance test.
        checkDrag(event);
    }

    public void dragOver(DropTargetDragEvent event) {
        checkDrag(event);
    }

    public void dragExit(DropTargetEvent event) {
    }

    public void drop(DropTargetDropEvent event) {
        checkDrop(event);
    }

    public void dropActionChanged(DropTargetDragEvent event) {
    }

    private void checkDrag(DropTargetDragEvent event) {
        // Breakpoint items are accepted as a move anywhere and class entries as a copy. Heap
        // objects are accepted only over the instance filter column on a breakpoint row, while a
        // debugging process is active and the breakpoint has a counterpart in it; any failure or
        // other case rejects the drag.
        if (event.isDataFlavorSupported(getBreakpointFlavor())) {
            event.acceptDrag(DnDConstants.ACTION_MOVE);
            return;
        }
        else if (event.isDataFlavorSupported(ClassesWindow.getClassFlavor())) {
            event.acceptDrag(DnDConstants.ACTION_COPY);
            return;
        }
        else if (event.isDataFlavorSupported(DataPanel.getHeapObjectFlavor())) {
            try {
                DebuggingProcess debuggingProcess = JDebugger.getInstance().getActiveDebuggingProcess();
                if (debuggingProcess != null) {
                    // pt stays null over the viewport or scroll pane; getColumnAtPoint then
                    // returns -1, which rejects the heap object.
                    Point pt = null;
                    if (event.getDropTargetContext().getDropTarget().getComponent() == treeTable) {
                        pt = event.getLocation();
                    }
                    int column = model.getColumnAtPoint(pt);
                    if (column == COLUMN_INSTANCE_FILTERS) {
                        BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getBreakpointItemAtPoint(pt);
                        if (breakpointItem != null && breakpointItem.isBreakpoint()) {
                            Breakpoint bp = breakpointItem.getBreakpoint();
                            DebugBreakpoint dbp = bp.getDebugBreakpoint(debuggingProcess);
                            if (dbp != null) {
                                event.acceptDrag(DnDConstants.ACTION_COPY);
                                return;
                            }
                        }
                    }
                }
            }
            catch (Exception e) {
            }
        }
        event.rejectDrag();
    }

    private void checkDrop(DropTargetDropEvent event) {
        // Only transfers within this JVM are handled; any other drop is rejected at the end.
        if (event.isLocalTransfer()) {
            if (event.isDataFlavorSupported(getBreakpointFlavor())) {
                try {
                    // The group name under the drop point becomes the new group: a group row gives
                    // its name, an ungrouped breakpoint row gives "", and a drop off the rows or
                    // outside the table gives null, which is passed to setGroupName as is.
                    Point pt = null;
                    if (event.getDropTargetContext().getDropTarget().getComponent() == treeTable) {
                        pt = event.getLocation();
                    }
                    String groupName = model.getGroupNameAtPoint(pt);

                    Transferable t = event.getTransferable();
                    BreakpointTreeTableModel.BreakpointItem breakpointItem =
                            (BreakpointTreeTableModel.BreakpointItem)t.getTransferData(getBreakpointFlavor());

                    // A multi item reassigns every breakpoint it collects; a single item reassigns
                    // its one breakpoint.
                    if (breakpointItem.isMulti()) {
                        List list = breakpointItem.getBreakpoints(null);
                        for (int i = list.size() - 1; i >= 0; i--) {
                            Breakpoint bp = (Breakpoint)list.get(i);
                            bp.setGroupName(groupName);
                        }
                    }
                    else {
                        Breakpoint bp = breakpointItem.getBreakpoint();
                        bp.setGroupName(groupName);
                    }
                    everythingChanged();
                    event.acceptDrop(DnDConstants.ACTION_MOVE);
                    event.getDropTargetContext().dropComplete(true);
                    return;
                }
                catch (Exception e) {
                }
            }
            else if (event.isDataFlavorSupported(ClassesWindow.getClassFlavor())) {
                try {
                    Transferable t = event.getTransferable();
                    // A dropped class becomes a new breakpoint with the same owner URL the Add
                    // dialog would use; it joins the group under the drop point when there is one,
                    // and the breakpoints window is then brought up through viewBreakpoints.
                    ClassesWindow.ClassFlavorData data = (ClassesWindow.ClassFlavorData)
                            t.getTransferData(ClassesWindow.getClassFlavor());
                    String className = data.getName();
                    URL ownerURL = JDebugger.getNewBreakpointOwnerURL(workspace, project);
                    // type 4: class breakpoint
                    Breakpoint bp = new Breakpoint(ownerURL, 4, className);

                    Point pt = null;
                    if (event.getDropTargetContext().getDropTarget().getComponent() == treeTable) {
                        pt = event.getLocation();
                    }
                    String groupName = model.getGroupNameAtPoint(pt);
                    if (groupName != null)
                        bp.setGroupName(groupName);

                    addNewBreakpoint(bp);
                    JDebugger.getInstance().viewBreakpoints();
                    event.acceptDrop(DnDConstants.ACTION_COPY);
                    event.getDropTargetContext().dropComplete(true);
                    return;
                }
                catch (Exception e) {
                }
            }
            else if (event.isDataFlavorSupported(DataPanel.getHeapObjectFlavor())) {
                try {
                    // The heap object is added as an instance filter only when
                    // isInstanceFilterAppropriate accepts it and it is not already a filter;
                    // otherwise the drop is rejected. The classNames set is filled by that call
                    // and not read here.
                    DebuggingProcess debuggingProcess = JDebugger.getInstance().getActiveDebuggingProcess();
                    if (debuggingProcess != null) {
                        Point pt = null;
                        if (event.getDropTargetContext().getDropTarget().getComponent() == treeTable) {
                            pt = event.getLocation();
                        }
                        int column = model.getColumnAtPoint(pt);
                        if (column == COLUMN_INSTANCE_FILTERS) {
                            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getBreakpointItemAtPoint(pt);
                            if (breakpointItem != null && breakpointItem.isBreakpoint()) {
                                Breakpoint bp = breakpointItem.getBreakpoint();
                                DebugBreakpoint dbp = bp.getDebugBreakpoint(debuggingProcess);
                                if (dbp != null) {
                                    Transferable t = event.getTransferable();
                                    Object o = t.getTransferData(DataPanel.getHeapObjectFlavor());
                                    if (o instanceof DebugDataObjectInfo) {
                                        DebugDataObjectInfo data = (DebugDataObjectInfo)o;
                                        Set classNames = new HashSet();
                                        if (dbp.isInstanceFilterAppropriate(data, classNames)) {
                                            if (!dbp.isInstanceFilterSet(data)) {
                                                dbp.addInstanceFilter(data);
                                                updateColumn(COLUMN_INSTANCE_FILTERS);
                                                event.acceptDrop(DnDConstants.ACTION_COPY);
                                                event.getDropTargetContext().dropComplete(true);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                }
            }
        }
        event.rejectDrop();
    }

    private static DataFlavor getBreakpointFlavor() {
        // Flavor whose representation class is BreakpointItem; built once and shared by checkDrag,
        // checkDrop and the items' Transferable methods.
        if (breakpointFlavor == null)
            breakpointFlavor = new DataFlavor(BreakpointTreeTableModel.BreakpointItem.class, "Breakpoint");
        return breakpointFlavor;
    }

    private static DataFlavor[] getTransferFlavors() {
        // Items offer the breakpoint flavor first and plain text second.
        if (transferFlavors == null) {
            transferFlavors = new DataFlavor[2];
            transferFlavors[0] = getBreakpointFlavor();
            transferFlavors[1] = DataFlavor.stringFlavor;
        }
        return transferFlavors;
    }


// ===== Popup Menu ==========================================================

    /*
     * items for the popup menu
     */
    static private JMenuItem menuitemAdd;
    /**
     * Popup menu items are static and created lazily on first need, then reused for every later
     * popup and every window instance.
     */
    static private JMenuItem menuitemOptions;
    static private JMenuItem menuitemEnable;
    static private JMenuItem menuitemDisable;
    static private JMenuItem menuitemRemove;
    static private JMenu subMenuChangeScope;
    static private JMenuItem menuitemChangeScopeGlobal;
    static private JMenuItem menuitemChangeScopeWorkspace;
    static private JMenuItem menuitemChangeScopeProject;
    static private JMenuItem menuitemGoTo;
    static private JMenuItem menuitemEnableAll;
    static private JMenuItem menuitemDisableAll;
    static private JMenuItem menuitemRemoveAll;
    static private JMenuItem menuitemExpandAll;
    static private JMenuItem menuitemCollapseAll;
    static private JMenuItem menuitemSave;
    static private JMenuItem menuitemSettings;

    private void showPopup(MouseEvent e) {
        // The debugger's shared context menu is shown with this window as view and the table as
        // source, which is what menuWillShow matches.
        JDebugger.getInstance().showContextMenu(e, this, treeTable);
    }

    public void menuWillShow(ContextMenu popup) {
        // The context menu is shared by the debugger windows, so items are added only when the
        // popup came from this table or its scroll pane; the per-item section is added only when
        // something is selected, the other sections always.
        Context context = popup.getContext();

        if (treeTable != null) {
            if (Helpers.contextMatchesSource(context, treeTable) ||
                    Helpers.contextMatchesSource(context, scrollPane)) {
                addPopupMenuItemsForNew(popup, context);

                BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
                if (breakpointItem != null)
                    addPopupMenuItemsForBreakpointItem(popup, context);

                addPopupMenuItemsForBreakpoints(popup, context);
                addPopupMenuItemsForTreeTable(popup, context);
                addPopupMenuItemsForCommon(popup, context);
            }
        }
    }

    // called when ContextMenu is closed
    public void menuWillHide(ContextMenu popup) {
    }

    public boolean handleDefaultAction(Context context) {
        return false;
    }

    private void addPopupMenuItemsForNew(ContextMenu popup, Context context)
    {
        // Like every item in these helpers except the scope submenu, the item is shown only if
        // update enables its action.
        update(actionAdd, context);
        if (actionAdd.isEnabled()) {
            if (menuitemAdd == null)
                menuitemAdd = popup.createMenuItem(actionAdd);
            popup.add(
                    menuitemAdd,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_NEW_ITEM_CTXT_MENU);
        }
    }

    private void addPopupMenuItemsForBreakpointItem(ContextMenu popup, Context context)
    {
        update(actionOptions, context);
        if (actionOptions.isEnabled()) {
            if (menuitemOptions == null)
                menuitemOptions = popup.createMenuItem(actionOptions);
            popup.add(
                    menuitemOptions,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }

        update(actionEnable, context);
        if (actionEnable.isEnabled()) {
            if (menuitemEnable == null)
                menuitemEnable = popup.createMenuItem(actionEnable);
            popup.add(
                    menuitemEnable,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }

        update(actionDisable, context);
        if (actionDisable.isEnabled()) {
            if (menuitemDisable == null)
                menuitemDisable = popup.createMenuItem(actionDisable);
            popup.add(
                    menuitemDisable,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }

        update(actionRemove, context);
        if (actionRemove.isEnabled()) {
            if (menuitemRemove == null)
                menuitemRemove = popup.createMenuItem(actionRemove);
            popup.add(
                    menuitemRemove,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }

        // The scope submenu is built once, then added for any selected non-group item with its
        // three radio states refreshed by update; unlike the other items it is shown even when all
        // three actions are disabled.
        BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
        if (breakpointItem != null && !breakpointItem.isGroup()) {
            if (subMenuChangeScope == null) {
                subMenuChangeScope = popup.createSubMenu(DbgArb.getString(428),
                        DbgArb.getInteger(429));

                if (menuitemChangeScopeGlobal == null)
                    menuitemChangeScopeGlobal = popup.createMenuItem(actionChangeScopeGlobal);
                if (menuitemChangeScopeWorkspace == null)
                    menuitemChangeScopeWorkspace = popup.createMenuItem(actionChangeScopeWorkspace);
                if (menuitemChangeScopeProject == null)
                    menuitemChangeScopeProject = popup.createMenuItem(actionChangeScopeProject);

                ButtonGroup buttonGroup = new ButtonGroup();
                buttonGroup.add(menuitemChangeScopeGlobal);
                buttonGroup.add(menuitemChangeScopeWorkspace);
                buttonGroup.add(menuitemChangeScopeProject);
                subMenuChangeScope.add(menuitemChangeScopeGlobal);
                subMenuChangeScope.add(menuitemChangeScopeWorkspace);
                subMenuChangeScope.add(menuitemChangeScopeProject);
            }

            update(actionChangeScopeGlobal, context);
            update(actionChangeScopeWorkspace, context);
            update(actionChangeScopeProject, context);

            popup.add(subMenuChangeScope,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
        }

        update(actionGoTo, context);
        if (actionGoTo.isEnabled()) {
            if (menuitemGoTo == null)
                menuitemGoTo = popup.createMenuItem(actionGoTo);
            popup.add(
                    menuitemGoTo,
                    JDeveloperMenuConstants.SECTION_NAVIGATE_CTXT_MENU);
        }

        addRemoveInstanceFilterActions(popup, context);
    }

    private void addRemoveInstanceFilterActions(ContextMenu popup, Context context)
    {
        // Instance filter actions are rebuilt for each popup. Command IDs use the prefix plus a
        // counter that restarts at 0, so a breakpoint with two filters gets
        // "DebugBreakpointsRemoveInstanceFilter0" and "DebugBreakpointsRemoveInstanceFilter1", and
        // each action's "UserData" holds the filter ID for handleEvent.
        removeInstanceFilterActions.clear();

        DebuggingProcess debuggingProcess = JDebugger.getInstance().getActiveDebuggingProcess();
        if (debuggingProcess != null) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null && breakpointItem.isBreakpoint()) {
                DebugBreakpoint dbp = breakpointItem.getBreakpoint().getDebugBreakpoint(debuggingProcess);
                if (dbp != null) {
                    // Only a single breakpoint with a counterpart in the active debugging process
                    // and at least one filter gets the submenu.
                    long[] instanceFilters = dbp.getInstanceFilters();
                    if (instanceFilters != null) {
                        int length = instanceFilters.length;
                        if (length > 0) {
                            // one action per instance filter
                            JMenu subMenu = popup.createSubMenu(DbgArb.getString(436),
                                    DbgArb.getInteger(437));

                            int count = 0;
                            for (int i = 0; i < length; i++) {
                                Long uniqueID = new Long(instanceFilters[i]);
                                String label = DbgArb.format(438, Long.toString(instanceFilters[i]));

                                int cmdId = Ide.findOrCreateCmdID(REMOVE_INSTANCE_FILTER_CMD_PREFIX + count++);
                                IdeAction action = IdeAction.get(cmdId, null, label,
                                        null, null, null, -1, uniqueID, true);
                                action.putValue(Action.NAME, label);
                                action.putValue("UserData", uniqueID);
                                action.addController(this);
                                removeInstanceFilterActions.add(action);

                                JMenuItem menuitem = popup.createMenuItem(action);
                                subMenu.add(menuitem);
                            }
                            popup.add(subMenu,
                                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
                        }
                    }
                }
            }
        }
    }

    private void addPopupMenuItemsForBreakpoints(ContextMenu popup, Context context)
    {
        update(actionEnableAll, context);
        if (actionEnableAll.isEnabled()) {
            if (menuitemEnableAll == null)
                menuitemEnableAll = popup.createMenuItem(actionEnableAll);
            popup.add(
                    menuitemEnableAll,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
        }

        update(actionDisableAll, context);
        if (actionDisableAll.isEnabled()) {
            if (menuitemDisableAll == null)
                menuitemDisableAll = popup.createMenuItem(actionDisableAll);
            popup.add(
                    menuitemDisableAll,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
        }

        update(actionRemoveAll, context);
        if (actionRemoveAll.isEnabled()) {
            if (menuitemRemoveAll == null)
                menuitemRemoveAll = popup.createMenuItem(actionRemoveAll);
            popup.add(
                    menuitemRemoveAll,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
        }
    }

    private void addPopupMenuItemsForTreeTable(ContextMenu popup, Context context)
    {
        update(actionExpandAll, context);
        if (actionExpandAll.isEnabled()) {
            if (menuitemExpandAll == null)
                menuitemExpandAll = popup.createMenuItem(actionExpandAll);
            popup.add(
                    menuitemExpandAll,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
        }

        update(actionCollapseAll, context);
        if (actionCollapseAll.isEnabled()) {
            if (menuitemCollapseAll == null)
                menuitemCollapseAll = popup.createMenuItem(actionCollapseAll);
            popup.add(
                    menuitemCollapseAll,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
        }
    }

    private void addPopupMenuItemsForCommon(ContextMenu popup, Context context)
    {
        update(actionSave, context);
        if (actionSave.isEnabled()) {
            if (menuitemSave == null)
                menuitemSave = popup.createMenuItem(actionSave);
            popup.add(
                    menuitemSave,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
        }

        update(actionSettings, context);
        if (actionSettings.isEnabled()) {
            if (menuitemSettings == null)
                menuitemSettings = popup.createMenuItem(actionSettings);
            popup.add(
                    menuitemSettings,
                    JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
        }
    }


// ===== Controller ==========================================================

    public boolean handleEvent(IdeAction action, Context context) {
        // Each branch returns true once it handled its command; commands this window does not
        // handle return false.
        int cmdId = action.getCommandId();

        if (cmdId == GOTO_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null)
                breakpointItem.showInSource();
            return true;
        }
        else if (cmdId == DISABLE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                breakpointItem.disable();
                updateColumn(COLUMN_STATUS);
            }
            return true;
        }
        else if (cmdId == ENABLE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                breakpointItem.enable();
                updateColumn(COLUMN_STATUS);
            }
            return true;
        }
        else if (cmdId == REMOVE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                JTree tree = treeTable.getTree();
                // The lead row is read before removal because the rebuild renumbers rows.
                // Afterwards the same row index is selected if it still exists, otherwise the one
                // above: removing the last of 4 rows at index 3 leaves 3 rows, so row 2 is
                // selected; if no rows remain nothing is selected.
                int row = tree.getRowForPath(treeSelectionModel.getLeadSelectionPath());
                breakpointItem.remove();
                everythingChanged(null);
                int count = tree.getRowCount();
                if (row < count)
                    model.highlightRow(row);
                else if (0 <= --row && row < count)
                    model.highlightRow(row);
            }
            return true;
        }
        else if (cmdId == OPTIONS_CMD_ID) {
            editBreakpointDialog();
            return true;
        }
        else if (cmdId == CHANGE_SCOPE_GLOBAL_CMD_ID ||
                 cmdId == CHANGE_SCOPE_WORKSPACE_CMD_ID ||
                 cmdId == CHANGE_SCOPE_PROJECT_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                // changeScope moves the breakpoint to its new owner; only the scope column is
                // refreshed.
                breakpointItem.changeScope(cmdId);
                updateColumn(COLUMN_SCOPE);
            }
            return true;
        }
        else if (cmdId == ADD_CMD_ID) {
            addBreakpointDialog();
            return true;
        }
        else if (cmdId == DISABLE_ALL_CMD_ID) {
            disableAll();
            updateColumn(COLUMN_STATUS);
            return true;
        }
        else if (cmdId == ENABLE_ALL_CMD_ID) {
            enableAll();
            updateColumn(COLUMN_STATUS);
            return true;
        }
        else if (cmdId == REMOVE_ALL_CMD_ID) {
            removeAll();
            everythingChanged();
            return true;
        }
        else if (cmdId == SETTINGS_CMD_ID) {
            // The two strings form the page path opened in the IDE settings dialog.
            String[] path = new String[] { DbgArb.getString(701), DbgArb.getString(718) };
            Ide.getSettings().showDialog(Ide.getMainWindow(), path);
            return true;
        }
        else if (cmdId == EXPAND_ALL_CMD_ID) {
            // Expand and collapse are skipped when there are no breakpoints, leaving the empty
            // tree as is.
            if (anyBreakpoints())
                model.expandAll();
            return true;
        }
        else if (cmdId == COLLAPSE_ALL_CMD_ID) {
            if (anyBreakpoints())
                model.collapseAll();
            return true;
        }
        else if (cmdId == SAVE_CMD_ID) {
            saveToFile();
            return true;
        }
        else if (cmdId == 18) { // copy
            // Copies the text of the selected cell: the selected view column is converted to its
            // model column, and a null value copies nothing.
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                int column = treeTable.getSelectedColumn();
                if (column != -1) {
                    Object o = model.getValueAt(breakpointItem, treeTable.convertColumnIndexToModel(column));
                    if (o != null)
                        IdeUtil.copyToClipboard(o.toString());
                }
            }
            return true;
        }
        else if (removeInstanceFilterActions.contains(action)) {
            // The filter is removed inside runWhilePaused, and only when the callback reports a
            // live process; the column refresh happens inside that callback. The method returns
            // true once the action carries an ID, even if nothing could be removed.
            final Long uniqueID = (Long)action.getValue("UserData");
            if (uniqueID != null) {
                DebuggingProcess debuggingProcess = JDebugger.getInstance().getActiveDebuggingProcess();
                if (debuggingProcess != null) {
                    BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
                    if (breakpointItem != null && breakpointItem.isBreakpoint()) {
                        final Breakpoint bp = breakpointItem.getBreakpoint();
                        final long id = uniqueID.longValue();
                        debuggingProcess.runWhilePaused(new RunWhilePaused() {
                            public void run(DebuggingProcess debuggingProcess, boolean live) {
                                if (live) {
                                    DebugBreakpoint dbp = bp.getDebugBreakpoint(debuggingProcess);
                                    if (dbp != null) {
                                        dbp.removeInstanceFilter(id);
                                        updateColumn(COLUMN_INSTANCE_FILTERS);
                                    }
                                }
                            }
                        });
                    }
                }
                return true;
            }
            return false;
        }
        else
            return false;
    }

    public boolean update(IdeAction action, Context context) {
        // ignore when closed
        if (action.getValue("Debugger.actionOwner") == this &&
                (treeTable == null || !isVisible())) {
            // Only actions whose "Debugger.actionOwner" value is this window are disabled this way
            // while the window is unbuilt or hidden; other actions fall through to the checks
            // below.
            action.setEnabled(false);
            return true;
        }

        int cmdId = action.getCommandId();

        // Each branch sets the enabled state from the current selection and returns true; the
        // Disable, Enable, Remove and Options labels switch between single and group wording.
        if (cmdId == GOTO_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null)
                action.setEnabled(breakpointItem.canShowInSource());
            else
                action.setEnabled(false);
            return true;
        }
        else if (cmdId == DISABLE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                if (breakpointItem.isGroup())
                    action.putValue(Action.NAME, DbgArb.getString(415));
                else
                    action.putValue(Action.NAME, DbgArb.getString(414));
                action.setEnabled(breakpointItem.canDisable());
            }
            else
                action.setEnabled(false);
            return true;
        }
        else if (cmdId == ENABLE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                if (breakpointItem.isGroup())
                    action.putValue(Action.NAME, DbgArb.getString(418));
                else
                    action.putValue(Action.NAME, DbgArb.getString(417));
                action.setEnabled(breakpointItem.canEnable());
            }
            else
                action.setEnabled(false);
            return true;
        }
        else if (cmdId == REMOVE_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                if (breakpointItem.isGroup())
                    action.putValue(Action.NAME, DbgArb.getString(421));
                else
                    action.putValue(Action.NAME, DbgArb.getString(420));
                action.setEnabled(breakpointItem.canRemove());
            }
            else
                action.setEnabled(false);
            return true;
        }
        else if (cmdId == OPTIONS_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                if (breakpointItem.isGroup())
                    action.putValue(Action.NAME, DbgArb.getString(426));
                else
                    action.putValue(Action.NAME, DbgArb.getString(425));
                action.setEnabled(breakpointItem.canEditOptions());
            }
            else
                action.setEnabled(false);
            return true;
        }
        else if (cmdId == CHANGE_SCOPE_GLOBAL_CMD_ID ||
                 cmdId == CHANGE_SCOPE_WORKSPACE_CMD_ID ||
                 cmdId == CHANGE_SCOPE_PROJECT_CMD_ID) {
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            if (breakpointItem != null) {
                // For a selected breakpoint the radio state shows its current scope; a group or
                // multi item reports false for both state and enablement, because isScope and
                // canChangeScope only accept breakpoints.
                action.setState(breakpointItem.isScope(cmdId));
                action.setEnabled(breakpointItem.canChangeScope(cmdId));
            }
            else {
                action.setState(false);
                action.setEnabled(false);
            }
            return true;
        }
        else if (cmdId == ADD_CMD_ID) {
            action.setEnabled(true);
            return true;
        }
        else if (cmdId == DISABLE_ALL_CMD_ID ||
                 cmdId == ENABLE_ALL_CMD_ID ||
                 cmdId == REMOVE_ALL_CMD_ID) {
            // The All commands are enabled whenever at least one breakpoint exists.
            action.setEnabled(anyBreakpoints());
            return true;
        }
        else if (cmdId == SETTINGS_CMD_ID) {
            action.setEnabled(true);
            return true;
        }
        else if (cmdId == EXPAND_ALL_CMD_ID ||
                 cmdId == COLLAPSE_ALL_CMD_ID) {
            action.setEnabled(true);
            return true;
        }
        else if (cmdId == SAVE_CMD_ID) {
            action.setEnabled(true);
            return true;
        }
        else if (cmdId == 18) { // copy
            BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
            int column = treeTable.getSelectedColumn();
            // Copy needs both a selected item and a selected cell.
            action.setEnabled(breakpointItem != null && column != -1);
            return true;
        }
        else if (removeInstanceFilterActions.contains(action)) {
            // The action is enabled only when the selected breakpoint still has a counterpart in
            // the active debugging process; this method does not disable it otherwise.
            Long uniqueID = (Long)action.getValue("UserData");
            if (uniqueID != null) {
                DebuggingProcess debuggingProcess = JDebugger.getInstance().getActiveDebuggingProcess();
                if (debuggingProcess != null) {
                    BreakpointTreeTableModel.BreakpointItem breakpointItem = model.getSelectedBreakpointItem();
                    if (breakpointItem != null && breakpointItem.isBreakpoint()) {
                        Breakpoint bp = breakpointItem.getBreakpoint();
                        DebugBreakpoint dbp = bp.getDebugBreakpoint(debuggingProcess);
                        if (dbp != null)
                            action.setEnabled(true);
                    }
                }
                return true;
            }
            return false;
        }
        else
            return false;
    }


// ===== Save to file ========================================================

    private void saveToFile() {
        // The dialog title embeds the window title, and lastSavedFile, shared through JDebugger,
        // preselects the previously chosen file.
        String dlgTitle = RunMgrArb.format(RunMgrArb.COMMON_EXPORT_TITLE, getTitleName());
        URLChooser chooser = DialogUtil.newURLChooser(getContext());
        if (JDebugger.lastSavedFile != null)
            chooser.setSelectedURL(JDebugger.lastSavedFile);
        if (chooser.showSaveDialog(Ide.getMainWindow(), dlgTitle) == JFileChooser.APPROVE_OPTION) {
            URL url = chooser.getSelectedURL();
            if (url != null) {
                JDebugger.lastSavedFile = url;
                WaitCursor wc = Ide.getWaitCursor();
                wc.show();
                Exception exceptionOccurred = null;
                PrintWriter out = null;
                try {
                    // The file type is chosen from the suffix ignoring case: "list.HTM" or
                    // "x.html" produce an HTML table wrapped in JDebugger's header and footer,
                    // anything else tab-separated text.
                    String suffixUpper = URLFileSystem.getSuffix(url).toUpperCase();
                    boolean html = (suffixUpper.equals(".HTML") || suffixUpper.equals(".HTM"));
                    out = (html)?
                            JDebugger.printHtmlHeader(url, getTitleName()) :
                            new PrintWriter(new BufferedOutputStream(URLFileSystem.openOutputStream(url)));
                    // With no breakpoints the HTML file holds only header and footer and the text
                    // file stays empty.
                    if (anyBreakpoints())
                        model.save(out, html);
                    if (html)
                        JDebugger.printHtmlFooter(out);
                    out.flush();
                    out.close();
                }
                catch (Exception e) {
                    // On failure the writer, if opened, is closed; the wait cursor is hidden
                    // before the error dialog shows the file's platform path.
                    exceptionOccurred = e;
                    if (out != null) {
                        out.close();
                    }
                }
                wc.hide();
                if (exceptionOccurred != null) {
                    String message = DbgArb.format(839,
                            getTitleName(), URLFileSystem.getPlatformPathName(url));
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exceptionOccurred, dlgTitle, message, null);
                }
            }
        }
    }


// ===== Breakpoint Model ====================================================

    private final class BreakpointTreeTableModel extends AbstractTreeTableModel {

        /**
         * The tree root: a List holding ungrouped breakpoint items followed by group items. It is
         * the same object passed to the superclass and is refilled in place by updateBreakpoints.
         */
        private List root;
        /**
         * Nodes the user collapsed, most recent first. Items compare by info, so a group collapsed
         * before a rebuild still matches its new item afterwards and stays collapsed.
         */
        private List collapsed;


        BreakpointTreeTableModel(List root) {
            super(root);
            this.root = root;
            collapsed = new ArrayList();
        }

        /*
         * updateBreakpoints(...):
         *  - ungrouped breakpoints are added to the root first,
         *    followed by one node per group name
         */
        void updateBreakpoints(Object highlight)
        {
            // New items are created on every rebuild, which also drops the cached children of the
            // old group items so group contents are recomputed.
            root.clear();

            for (int i = 0, breakpointsLength = BreakpointsWindow.this.breakpoints.length; i < breakpointsLength; ++i) {
                Iterator it = BreakpointsWindow.this.breakpoints[i].iterator();
                while (it.hasNext()) {
                    Breakpoint bp = (Breakpoint)it.next();
                    String groupName = bp.getGroupName();
                    if (groupName.length() == 0)
                        root.add(new BreakpointItem(bp));
                }
            }

            // Group nodes follow the ungrouped breakpoints in sorted name order; for example
            // ungrouped b1 comes first, then groups "a" and "z".
            String[] groupNames = getGroupNames(false);
            for (int i = 0, groupNamesLength = groupNames.length; i < groupNamesLength; ++i) {
                String groupName = groupNames[i];
                root.add(new BreakpointItem(groupName));
            }

            fireChanged(highlight);
        }

        void fireChanged(Object highlight)
        {
            // structure changed at the root, then restore expansion and selection
            TreePath rootTreePath = new TreePath(root);
            // A structure change at the root makes the tree reload every node; the next steps
            // re-expand every branch not in collapsed and reselect the highlight.
            fireTreeStructureChanged(this, rootTreePath.getPath(), null, null);
            expandBranches();
            restoreHighlight(highlight);
        }

        void highlightRow(int row)
        {
            // Selects the item shown at that row, without scrolling.
            TreePath treePath = treeTable.getTree().getPathForRow(row);
            Object highlight = getInfoFromTreePath(treePath);
            restoreHighlight(highlight);
        }

        void highlightBreakpoint(Breakpoint bp)
        {
            restoreHighlight(bp, true);
        }

        private void restoreHighlight(Object highlight)
        {
            restoreHighlight(highlight, false);
        }

        private void restoreHighlight(Object highlight, boolean scrollToVisible)
        {
            // A null highlight leaves the selection untouched; otherwise it becomes lastHighlight
            // and its path is made visible and selected through JDebugger, scrolling only when
            // asked.
            if (highlight != null)
            {
                lastHighlight = highlight;
                TreePath treePath = makeVisible(highlight);
                JDebugger.getInstance().selectTreeTablePath(treeTable, treePath, scrollToVisible);
            }
        }

        void expandBranches()
        {
            expandBranch(new TreePath(root));
        }

        private void expandBranch(TreePath treePath)
        {
            // Walks the whole tree; expandPath has no effect on leaves, so in practice only the
            // root and the groups not in collapsed get expanded.
            Object node = treePath.getLastPathComponent();
            if (!collapsed.contains(node))
                treeTable.getTree().expandPath(treePath);
            int count = getChildCount(node);
            for (int i = 0; i < count; ++i) {
                Object child = getChild(node, i);
                expandBranch(treePath.pathByAddingChild(child));
            }
        }

        TreePath makeVisible(Object info)
        {
            return makeVisible(new TreePath(root), info);
        }

        private TreePath makeVisible(TreePath treePath, Object info)
        {
            // Depth-first search for the first item whose info equals the given object, expanding
            // its parents through makeVisible; returns null when no item matches.
            Object node = treePath.getLastPathComponent();
            if (node instanceof BreakpointItem) {
                BreakpointItem breakpointItem = (BreakpointItem)node;
                if (info.equals(breakpointItem.getInfo())) {
                    treeTable.getTree().makeVisible(treePath);
                    return treePath;
                }
            }
            int count = getChildCount(node);
            for (int i = 0; i < count; ++i) {
                Object child = getChild(node, i);
                TreePath result = makeVisible(treePath.pathByAddingChild(child), info);
                if (result != null)
                    return result;
            }
            return null;
        }

        void branchExpanded(TreePath treePath)
        {
            Object node = treePath.getLastPathComponent();
            collapsed.remove(node);
        }

        void branchCollapsed(TreePath treePath)
        {
            // Moves the node to the front, so each collapsed node appears in the list once.
            Object node = treePath.getLastPathComponent();
            int i = collapsed.indexOf(node);
            if (i != -1)
                collapsed.remove(i);
            collapsed.add(0, node);
        }

        BreakpointItem getBreakpointItemForTreePath(TreePath treePath)
        {
            if (treePath != null) {
                Object node = treePath.getLastPathComponent();
                if (node instanceof BreakpointItem)
                    return (BreakpointItem)node;
            }
            return null;
        }

        BreakpointItem getSelectedBreakpointItem()
        {
            // No selection gives null, one path gives its item, and several paths give a new multi
            // item wrapping the selected items in selection order.
            TreePath[] treePaths = treeTable.getTree().getSelectionPaths();
            if (treePaths == null)
                return null;
            int length = treePaths.length;
            if (length == 0)
                return null;
            if (length == 1)
                return getBreakpointItemForTreePath(treePaths[0]);
            List list = new ArrayList();
            for (int i = 0; i < length; ++i)
                list.add(getBreakpointItemForTreePath(treePaths[i]));
            return new BreakpointItem(list);
        }

        /**
         * When the pressed row is selected the whole selection is dragged, except that a multi
         * selection containing a group, or a single selected group, yields null and no drag; no
         * selection also yields null. A press on an unselected row drags that row's item alone.
         */
        BreakpointItem getBreakpointItemForDrag(Point pt)
        {
            // cannot drag more than one group or any invalid items
            int row = treeTable.rowAtPoint(pt);
            if (treeTable.isRowSelected(row)) {
                BreakpointItem breakpointItem = getSelectedBreakpointItem();
                if (breakpointItem != null) {
                    if (breakpointItem.isMulti()) {
                        Iterator it = breakpointItem.getMultiBreakpointItems();
                        while (it.hasNext()) {
                            BreakpointItem bpItem = (BreakpointItem)it.next();
                            if (bpItem.isGroup())
                                return null;
                        }
                    }
                    else if (breakpointItem.getBreakpoint() == null)
                        return null;
                }
                return breakpointItem;
            }
            else
                return getBreakpointItemForTreePath(treeTable.getTree().getPathForRow(row));
        }

        int getColumnAtPoint(Point pt)
        {
            // Returns a model column index, or -1 for a null point or a point outside every
            // column.
            if (pt != null) {
                int col = treeTable.columnAtPoint(pt);
                if (col != -1)
                    return treeTable.convertColumnIndexToModel(col);
            }
            return -1;
        }

        BreakpointItem getBreakpointItemAtPoint(Point pt)
        {
            // rowAtPoint gives -1 below the last row, getPathForRow then returns null, and so does
            // this method.
            int row = treeTable.rowAtPoint(pt);
            return getBreakpointItemForTreePath(treeTable.getTree().getPathForRow(row));
        }

        String getGroupNameAtPoint(Point pt)
        {
            // null when the point is null or on no row; otherwise the row's group name, which is
            // "" for an ungrouped breakpoint.
            if (pt != null) {
                BreakpointItem breakpointItem = getBreakpointItemAtPoint(pt);
                if (breakpointItem != null)
                    return breakpointItem.getGroupName();
            }
            return null;
        }

        Object getInfoFromTreePath(TreePath treePath)
        {
            // Returns the item's info (a Breakpoint or a group name), or null for the root list.
            Object node = treePath.getLastPathComponent();
            if (node instanceof BreakpointItem) {
                BreakpointItem breakpointItem = (BreakpointItem)node;
                return breakpointItem.getInfo();
            }
            return null;
        }

        private void expandAll() {
            // Each expansion is reported to treeExpanded, so expanded groups leave the collapsed
            // list.
            WaitCursor wc = Ide.getWaitCursor();
            wc.show();
            expandAll(treeTable.getTree(), new TreePath(root));
            wc.hide();
        }

        private void expandAll(JTree tree, TreePath treePath) {
            Object node = treePath.getLastPathComponent();
            tree.expandPath(treePath);
            int count = getChildCount(node);
            for (int i = 0; i < count; ++i) {
                Object child = getChild(node, i);
                expandAll(tree, treePath.pathByAddingChild(child));
            }
        }

        private void collapseAll() {
            WaitCursor wc = Ide.getWaitCursor();
            wc.show();
            collapseAll(treeTable.getTree(), new TreePath(root));
            wc.hide();
        }

        private void collapseAll(JTree tree, TreePath treePath) {
            // Children are collapsed before their parent, and the hidden root is never collapsed
            // since that would hide every row. Each collapse is reported to treeCollapsed, so the
            // groups land in collapsed and stay closed after rebuilds.
            Object node = treePath.getLastPathComponent();
            int count = getChildCount(node);
            for (int i = 0; i < count; ++i) {
                Object child = getChild(node, i);
                collapseAll(tree, treePath.pathByAddingChild(child));
            }
            if (!node.equals(root))
                tree.collapsePath(treePath);
        }

        private void save(PrintWriter out, boolean html) {
            // Writes the header row and then every visible row; the HTML form wraps everything in
            // one bordered table.
            if (html)
                out.println("<table border=\"1\">");
            saveHeader(out, html);
            save(treeTable.getTree(), new TreePath(root), out, html, "");
            if (html)
                out.println("</table>");
        }

        private void saveHeader(PrintWriter out, boolean html) {
            // Columns come in view order and only those shown. In text form the names are
            // tab-separated and a second line holds, for each name, one more dash than its length:
            // "Type" gets five dashes.
            StringBuffer sb = new StringBuffer();
            StringBuffer sb2 = new StringBuffer();
            if (html)
                sb.append("<tr>");

            TableColumnModel tableColumnModel = treeTable.getColumnModel();
            Enumeration e = tableColumnModel.getColumns();
            while (e.hasMoreElements()) {
                TableColumn column = (TableColumn)e.nextElement();
                int i = column.getModelIndex();
                String s = getColumnName(i);

                if (html) {
                    sb.append("<th>");
                    s = IdeUtil.replaceHTMLReservedCharacters(s.toString());
                    sb.append(s);
                    sb.append("</th>");
                }
                else {
                    sb.append(s);
                    for (int ii = s.length(); ii >= 0; ii--)
                        sb2.append('-');
                    if (e.hasMoreElements()) {
                        sb.append('\t');
                        sb2.append('\t');
                    }
                }
            }

            if (html)
                sb.append("</tr>");
            out.println(sb.toString());
            if (!html)
                out.println(sb2.toString());
        }

        /**
         * Writes one row per visible node, depth first, in tree order. Descendants of collapsed
         * groups are not visible and are skipped. The indent grows by four spaces (or four &nbsp;)
         * per level below the top.
         */
        private void save(JTree tree, TreePath treePath, PrintWriter out, boolean html, String indent)
        {
            // The root path is always viewable but is not an item, so it writes no row and still
            // recurses into its children.
            if (tree.isVisible(treePath)) {
                Object node = treePath.getLastPathComponent();

                if (node instanceof BreakpointItem) {
                    BreakpointItem breakpointItem = (BreakpointItem)node;

                    StringBuffer sb = new StringBuffer();
                    if (html)
                        sb.append("<tr>");

                    TableColumnModel tableColumnModel = treeTable.getColumnModel();
                    Enumeration e = tableColumnModel.getColumns();
                    while (e.hasMoreElements()) {
                        TableColumn column = (TableColumn)e.nextElement();
                        int i = column.getModelIndex();
                        Object value = getValueAt(node, i);

                        if (html) {
                            sb.append("<td>");
                            // Only the model description column gets the indent and a marker: a
                            // minus when expanded, a plus for a collapsed group, and two blanks
                            // for a breakpoint.
                            if (i == 0) {
                                sb.append("<tt>");
                                if (indent != null)
                                    sb.append(indent);
                                if (tree.isExpanded(treePath))
                                    sb.append("-&nbsp;");
                                else if (breakpointItem.mayHaveChildren())
                                    sb.append("+&nbsp;");
                                else
                                    sb.append("&nbsp;&nbsp;");
                                sb.append("</tt>");
                            }
                            String s = IdeUtil.replaceHTMLReservedCharacters(value.toString());
                            // Empty values become &nbsp; so the HTML cell still has content.
                            if (s.length() > 0)
                                sb.append(s);
                            else
                                sb.append("&nbsp;");
                            sb.append("</td>");
                        }
                        else {
                            if (i == 0) {
                                if (indent != null)
                                    sb.append(indent);
                                if (tree.isExpanded(treePath))
                                    sb.append("- ");
                                else if (breakpointItem.mayHaveChildren())
                                    sb.append("+ ");
                                else
                                    sb.append("  ");
                            }
                            // Plain text appends the value as is, with a tab between cells but
                            // none after the last.
                            sb.append(value);
                            if (e.hasMoreElements())
                                sb.append('\t');
                        }
                    }

                    if (html)
                        sb.append("</tr>");
                    out.println(sb.toString());
                }

                // Children of the root get no indent; each group level adds four spaces, as the
                // string is extended before recursing.
                if (node != root) {
                    if (html)
                        indent += "&nbsp;&nbsp;&nbsp;&nbsp;";
                    else
                        indent += "    ";
                }

                int count = getChildCount(node);
                for (int i = 0; i < count; ++i) {
                    Object child = getChild(node, i);
                    save(tree, treePath.pathByAddingChild(child), out, html, indent);
                }
            }
        }


        public boolean isLeaf(Object node) {
            // The root list is never a leaf and items are leaves unless they are groups; any other
            // node type fails the cast and is treated as a leaf.
            try {
                if (node instanceof List)
                    return false;
                BreakpointItem breakpointItem = (BreakpointItem)node;
                return (breakpointItem.mayHaveChildren())? false : true;
            }
            catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        public Class getColumnClass(int column) {
            // Column 0 returns TreeTableModel.class, which makes it the tree column; the others
            // are strings drawn by the String renderer set in createGUI.
            return (column == 0)? TreeTableModel.class : String.class;
        }

        public Object getChild(Object parent, int index) {
            // The root returns its list element and a group its cached child; a bad index or node
            // is printed and gives null.
            try {
                if (parent instanceof List)
                    return ((List)parent).get(index);
                BreakpointItem breakpointItem = (BreakpointItem)parent;
                return breakpointItem.getChildNodes()[index];
            }
            catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public int getChildCount(Object parent) {
            try {
                if (parent instanceof List)
                    return ((List)parent).size();
                BreakpointItem breakpointItem = (BreakpointItem)parent;
                return breakpointItem.countChildNodes();
            }
            catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public int getColumnCount() {
            return NUMBER_OF_COLUMNS;
        }

        public String getColumnName(int column) {
            // Names are looked up by model column; an unknown index gives "".
            switch (column) {
                case COLUMN_DESCRIPTION:
                    return DbgArb.getString(401);
                case COLUMN_TYPE:
                    return DbgArb.getString(403);
                case COLUMN_STATUS:
                    return DbgArb.getString(404);
                case COLUMN_SCOPE:
                    return DbgArb.getString(402);
                case COLUMN_GROUP:
                    return DbgArb.getString(405);
                case COLUMN_CONDITION:
                    return DbgArb.getString(406);
                case COLUMN_THREAD:
                    return DbgArb.getString(407);
                case COLUMN_PASSCOUNT:
                    return DbgArb.getString(408);
                case COLUMN_ACTION:
                    return DbgArb.getString(409);
                case COLUMN_INSTANCE_FILTERS:
                    return DbgArb.getString(410);
                default:
                    return "";
            }
        }


        /**
         * Description value of the root list, whose row is hidden.
         */
        static final String ROOT = "root";

        public Object getValueAt(Object node, int column) {
            try {
                // The root answers ROOT for the description and "" for the other known columns.
                if (node instanceof List) {
                    switch (column) {
                        case COLUMN_DESCRIPTION :
                            return ROOT;
                        case COLUMN_TYPE :
                        case COLUMN_CONDITION :
                        case COLUMN_THREAD :
                        case COLUMN_PASSCOUNT :
                        case COLUMN_STATUS :
                        case COLUMN_ACTION :
                        case COLUMN_SCOPE :
                        case COLUMN_GROUP :
                        case COLUMN_INSTANCE_FILTERS :
                            return "";
                        default:
                            return null;
                    }
                }

                // A column outside the ten falls out of the switch and returns null.
                BreakpointItem breakpointItem = (BreakpointItem)node;
                switch (column) {
                    case COLUMN_DESCRIPTION :
                        return breakpointItem.getDescriptionColumnValue();
                    case COLUMN_TYPE :
                        return breakpointItem.getTypeColumnValue();
                    case COLUMN_STATUS :
                        return breakpointItem.getStatusColumnValue();
                    case COLUMN_SCOPE :
                        return breakpointItem.getScopeColumnValue();
                    case COLUMN_GROUP :
                        return breakpointItem.getGroupColumnValue();
                    case COLUMN_CONDITION :
                        return breakpointItem.getConditionColumnValue();
                    case COLUMN_THREAD :
                        return breakpointItem.getThreadColumnValue();
                    case COLUMN_PASSCOUNT :
                        return breakpointItem.getPassCountColumnValue();
                    case COLUMN_ACTION :
                        return breakpointItem.getActionColumnValue();
                    case COLUMN_INSTANCE_FILTERS :
                        return breakpointItem.getInstanceFiltersColumnValue();

                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        // return accessible name for the renderer at row to be used for accessibility resources.
        private String getAccessibleNameAt(BreakpointItem breakpointItem, int column) {
            // Breakpoints and groups use messages 399 and 400 with the column name and value;
            // multi items have no accessible name. An empty or null value is replaced by message
            // 865 before formatting.
            int id;
            if (breakpointItem.isBreakpoint())
                id = 399;
            else if (breakpointItem.isGroup())
                id = 400;
            else return null;

            String columnName = getColumnName(column);
            String value = (String) getValueAt(breakpointItem, column);
            if (value == null || value.length() == 0)
                value = DbgArb.getString(865);
            return DbgArb.format(id, columnName, value);
        }

        private final class BreakpointItem extends BaseElement implements Transferable {

            /**
             * A Breakpoint for one breakpoint row, a group name String for a group row, or a List
             * of BreakpointItems for a multi selection built by getSelectedBreakpointItem; every
             * method below branches on this type.
             */
            private Object info;
            /**
             * Child items of a group, built on first request and kept for the life of this item.
             */
            private BreakpointItem[] children;
            /**
             * Set by remove so later calls on the same item do nothing.
             */
            private boolean removed;


            BreakpointItem(Object info) {
                this.info = info;
            }

            URL getOwnerURL() {
                // Only breakpoint items have an owner URL.
                if (info instanceof Breakpoint)
                    return ((Breakpoint)info).getOwnerURL();
                return null;
            }

            Object getInfo() {
                return info;
            }


            boolean isBreakpoint() {
                return (info instanceof Breakpoint);
            }

            boolean isGroup() {
                return (info instanceof String);
            }

            boolean isMulti() {
                return (info instanceof List);
            }

            Iterator getMultiBreakpointItems() {
                // Only multi items return an iterator; others return null.
                if (info instanceof List)
                    return ((List)info).iterator();
                return null;
            }

            List getBreakpoints(List breakpoints) {
                // Appends breakpoints to the given list, or to a new one when null, skipping any
                // already present. Example: a multi item holding group "g" with b1 and b2, plus b1
                // itself, collects [b1, b2].
                if (breakpoints == null)
                    breakpoints = new ArrayList();
                if (info instanceof Breakpoint) {
                    if (!breakpoints.contains(info))
                        breakpoints.add(info);
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = 0, length = breakpointItems.length; i < length; ++i)
                        breakpointItems[i].getBreakpoints(breakpoints);
                    return breakpoints;
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = 0, size = list.size(); i < size; ++i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        breakpointItem.getBreakpoints(breakpoints);
                    }
                    return breakpoints;
                }
                return breakpoints;
            }

            Breakpoint getBreakpoint() {
                if (info instanceof Breakpoint)
                    return (Breakpoint)info;
                return null;
            }

            String getGroupName() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getGroupName();
                }
                else if (info instanceof String) {
                    String groupName = (String)info;
                    return groupName;
                }
                return null;
            }

            boolean canShowInSource() {
                // Only breakpoint types 0 and 5 can be shown, the two types showInSource opens.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    int bpType = bp.getType();
                    if (bpType == 0) { // file and line
                        return true;
                    }
                    else if (bpType == 5) { // URL and line
                        return true;
                    }
                }
                return false;
            }

            void showInSource() {
                // Type 0 opens the file by package and file name, type 5 by URL, both at the
                // breakpoint's line within the window's workspace and project.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    int bpType = bp.getType();
                    if (bpType == 0) { // file and line
                        String pkg = bp.getPackage();
                        String filename = bp.getFile();
                        int line = bp.getLine();
                        Source.showSourceFile(
                                workspace,
                                project,
                                pkg, null, filename, line, false);
                    }
                    else if (bpType == 5) { // URL and line
                        URL url = bp.getURL();
                        int line = bp.getLine();
                        Source.showSourceFile(
                                workspace,
                                project,
                                url, line, false);
                    }
                }
            }

            boolean isScope(int cmdId) {
                // Global scope means no owner URL; workspace and project scope compare the owner
                // URL with their URLs. Non-breakpoint items and unknown command IDs give false.
                if (info instanceof Breakpoint) {
                    URL ownerURL = getOwnerURL();

                    if (cmdId == CHANGE_SCOPE_GLOBAL_CMD_ID)
                        return (ownerURL == null);
                    else if (cmdId == CHANGE_SCOPE_WORKSPACE_CMD_ID)
                        return (workspace != null && workspace.getURL().equals(ownerURL));
                    else if (cmdId == CHANGE_SCOPE_PROJECT_CMD_ID)
                        return (project != null && project.getURL().equals(ownerURL));
                }
                return false;
            }

            boolean canChangeScope(int cmdId) {
                // Only non-persistent breakpoints may change scope; global is open to them,
                // workspace and project only when those are set.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    if (!bp.isPersistent()) {
                        if (cmdId == CHANGE_SCOPE_GLOBAL_CMD_ID)
                            return true;
                        else if (cmdId == CHANGE_SCOPE_WORKSPACE_CMD_ID)
                            return (workspace != null);
                        else if (cmdId == CHANGE_SCOPE_PROJECT_CMD_ID)
                            return (project != null);
                    }
                }
                return false;
            }

            void changeScope(int cmdId) {
                // Moving to a null or default workspace or project does nothing. The breakpoint is
                // removed from its old owner before its URL changes and added to the new owner
                // afterwards; the test before that compares the URL references.
                if (info instanceof Breakpoint) {
                    URL oldOwnerURL = getOwnerURL();
                    URL newOwnerURL;

                    if (cmdId == CHANGE_SCOPE_GLOBAL_CMD_ID)
                        newOwnerURL = null;
                    else if (cmdId == CHANGE_SCOPE_WORKSPACE_CMD_ID) {
                        if (workspace == null || workspace == Ide.getDefaultWorkspace())
                            return;
                        newOwnerURL = workspace.getURL();
                    }
                    else if (cmdId == CHANGE_SCOPE_PROJECT_CMD_ID) {
                        if (project == null || project == Ide.getDefaultProject())
                            return;
                        newOwnerURL = project.getURL();
                    }
                    else
                        return;

                    if (oldOwnerURL != newOwnerURL) {
                        Breakpoint bp = (Breakpoint)info;
                        Breakpoint.removeBreakpointFromOwner(bp);
                        bp.setOwnerURL(newOwnerURL);
                        Breakpoint.addBreakpointToOwner(bp);
                    }
                }
            }

            boolean canDisable() {
                // A group or multi item can be disabled when at least one of its breakpoints is
                // enabled now; an empty group cannot.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.isEnabledNow();
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = breakpointItems.length - 1; i >= 0; --i)
                        if (breakpointItems[i].canDisable())
                            return true;
                    return false;
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = list.size() - 1; i >= 0; --i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        if (breakpointItem.canDisable())
                            return true;
                    }
                    return false;
                }
                return false;
            }

            void disable() {
                // Only breakpoints enabled now are switched, recursing through groups and multi
                // items.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    if (bp.isEnabledNow())
                        bp.setEnabled(false);
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = breakpointItems.length - 1; i >= 0; --i)
                        breakpointItems[i].disable();
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = list.size() - 1; i >= 0; --i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        breakpointItem.disable();
                    }
                }
            }

            boolean canEnable() {
                // Mirror of canDisable: true when at least one contained breakpoint is disabled
                // now.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return !bp.isEnabledNow();
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = breakpointItems.length - 1; i >= 0; --i)
                        if (breakpointItems[i].canEnable())
                            return true;
                    return false;
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = list.size() - 1; i >= 0; --i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        if (breakpointItem.canEnable())
                            return true;
                    }
                    return false;
                }
                return false;
            }

            void enable() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    if (!bp.isEnabledNow())
                        bp.setEnabled(true);
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = breakpointItems.length - 1; i >= 0; --i)
                        breakpointItems[i].enable();
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = list.size() - 1; i >= 0; --i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        breakpointItem.enable();
                    }
                }
            }

            boolean canRemove() {
                // Persistent breakpoints cannot be removed; a group or multi item can be when any
                // contained breakpoint is non-persistent.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    if (!bp.isPersistent())
                        return true;
                }
                else if (info instanceof String) {
                    BreakpointItem[] breakpointItems = getChildNodes();
                    for (int i = breakpointItems.length - 1; i >= 0; --i)
                        if (breakpointItems[i].canRemove())
                            return true;
                    return false;
                }
                else if (info instanceof List) {
                    List list = (List)info;
                    for (int i = list.size() - 1; i >= 0; --i) {
                        BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                        if (breakpointItem.canRemove())
                            return true;
                    }
                    return false;
                }
                return false;
            }

            void remove() {
                // Persistent breakpoints are skipped, and groups and multi items remove each
                // child; the flag is set even when nothing was removed.
                if (!removed) {
                    if (info instanceof Breakpoint) {
                        Breakpoint bp = (Breakpoint)info;
                        if (!bp.isPersistent())
                            bp.removeBreakpoint();
                    }
                    else if (info instanceof String) {
                        BreakpointItem[] breakpointItems = getChildNodes();
                        for (int i = breakpointItems.length - 1; i >= 0; --i)
                            breakpointItems[i].remove();
                    }
                    else if (info instanceof List) {
                        List list = (List)info;
                        for (int i = list.size() - 1; i >= 0; --i) {
                            BreakpointItem breakpointItem = (BreakpointItem)list.get(i);
                            breakpointItem.remove();
                        }
                    }
                }
                removed = true;
            }

            boolean canEditOptions() {
                return true;
            }


            public String getShortLabel()
            {
                return getDescriptionColumnValue();
            }

            public Icon getIcon()
            {
                if (info instanceof Breakpoint)
                    return ((Breakpoint)info).getIcon();
                return null;
            }

            public Object getData()
            {
                // Returns the item itself.
                return this;
            }

            public boolean mayHaveChildren()
            {
                // Only groups can have children; breakpoints and multi items are leaves.
                return (info instanceof String);
            }

            public Iterator getChildren()
            {
                return Arrays.asList(getChildNodes()).iterator();
            }


        // ===== Drag 'n Drop ========================================================

            /*
             * Transferable interface
             */
            public DataFlavor[] getTransferDataFlavors() {
                return BreakpointsWindow.getTransferFlavors();
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                // Accepts the breakpoint flavor and plain text; the text form is the description
                // returned by getShortLabel.
                if (flavor.equals(getBreakpointFlavor()))
                    return true;
                else if (flavor.equals(DataFlavor.stringFlavor))
                    return true;
                return false;
            }

            public Object getTransferData(DataFlavor flavor)
                    throws UnsupportedFlavorException {
                if (flavor.equals(getBreakpointFlavor()))
                    return this;
                else if (flavor.equals(DataFlavor.stringFlavor))
                    return getShortLabel();
                throw new UnsupportedFlavorException(flavor);
            }


        // ===== Column values =======================================================

            /*
             * Columns
             */
            String getDescriptionColumnValue() {
                // Breakpoints show their description, groups their name, and a multi item "".
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getDescription();
                }
                else if (info instanceof String) {
                    String groupName = (String)info;
                    return groupName;
                }
                else
                    return "";
            }

            String getScopeColumnValue() {
                if (info instanceof Breakpoint) {
                    // A null owner URL is shown with message 412, otherwise the owner's file name.
                    URL ownerURL = getOwnerURL();
                    if (ownerURL == null)
                        return DbgArb.getString(412);
                    else
                        return URLFileSystem.getFileName(ownerURL);
                }
                return "";
            }

            String getTypeColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getTypeString();
                }
                return "";
            }

            String getStatusColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getStatusInfo();
                }
                return "";
            }

            String getGroupColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getGroupName();
                }
                return "";
            }

            String getConditionColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getCondition();
                }
                return "";
            }

            String getThreadColumnValue() {
                // A thread name filter is shown as is; failing that, an excluded thread name is
                // shown through message 413; with neither the cell is empty.
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    String threadName = bp.getThreadName();
                    if (threadName.length() > 0)
                        return threadName;
                    String threadNameNot = bp.getThreadNameNot();
                    if (threadNameNot.length() > 0)
                        return DbgArb.format(413, threadNameNot);
                }
                return "";
            }

            String getPassCountColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getPassCountInfo();
                }
                return "";
            }

            String getActionColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getAction();
                }
                return "";
            }

            String getInstanceFiltersColumnValue() {
                if (info instanceof Breakpoint) {
                    Breakpoint bp = (Breakpoint)info;
                    return bp.getInstanceFilters();
                }
                return "";
            }

        // ===== Tree Structure ======================================================

            int countChildNodes() {
                // Groups count their lazily built children; every other item has none.
                if (info instanceof String)
                    return getChildNodes().length;
                return 0;
            }

            BreakpointItem[] getChildNodes() {
                // Children come from getBreakpointsForGroup on the first call and are cached, so
                // breakpoints that join the group later appear only after a rebuild creates new
                // items. Non-group items get a fresh empty array.
                if (info instanceof String) {
                    if (children == null) {
                        String groupName = (String)info;
                        List groupBreakpoints = getBreakpointsForGroup(groupName);
                        int size = groupBreakpoints.size();
                        children = new BreakpointItem[size];
                        for (int i = 0; i < size; ++i) {
                            Breakpoint bp = (Breakpoint)groupBreakpoints.get(i);
                            children[i] = new BreakpointItem(bp);
                        }
                    }
                    return children;
                }
                return new BreakpointItem[0];
            }


        // ===== Equator =============================================================

            public int hashCode() {
                // Identity rests on info alone, so two items wrapping the same breakpoint or the
                // same group name are equal; lookups in the collapsed list rely on this.
                return info.hashCode();
            }

            public boolean equals(Object o) {
                if (o instanceof BreakpointItem) {
                    BreakpointItem other = (BreakpointItem)o;
                    return info.equals(other.info);
                }
                return false;
            }
        }
    }

}
