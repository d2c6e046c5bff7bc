package oracle.jdevimpl.todo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.util.MenuUtils;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controls.JLabeledCheckBox;
import oracle.ide.controls.MenuItem;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.ToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.log.LogManager;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.LogArb;
import oracle.ide.resource.ModelArb;
import oracle.ide.todo.ToDoItem;
import oracle.ide.todo.ToDoManager;
import oracle.ide.util.ModelUtil;
import oracle.ide.view.ActiveViewEvent;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionEvent;
import oracle.ide.view.ViewSelectionListener;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableCellRenderer;
import oracle.javatools.controls.nicetable.NiceTablePersistentSettings;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * A dockable window used to show the task list.
 * This window can show all the tasks in the current file, this project
 * or this workspace.  The tasks can be filtered.
 */
class ToDoWindow extends DockableWindow implements ContextMenuListener, ActiveViewListener, ViewSelectionListener {
    /**
     * Root panel of the window; it stays null until the first getGUI call, and its null check is
     * what decides that the GUI still has to be built.
     */
    private JPanel    _panel;
    private ToolButton _addButton;
    private IdeAction _addAction;
    private ToolButton _removeButton;
    private IdeAction _removeAction;
    private ToolButton _editButton;
    private IdeAction _editAction;
    private ToolButton _filterButton;
    private IdeAction _filterAction;
    /**
     * Drop-down button offering the three scope actions; whichever action it currently holds is
     * the active scope, read back by getScopeActionId and written out by _saveWindowAttributes.
     */
    private MenuToolButton _scopeToolButton;
    private Toolbar _toolbar;
    /**
     * Guards _initialize so that a second call cannot rebuild the toolbar, table or menu items or
     * register listeners twice.
     */
    private boolean   _initialized;
    private IdeAction _currentWorkspaceAction;
    private IdeAction _currentProjectAction;
    private IdeAction _currentFileAction;
    private ContextMenu _contextMenu;
    private JMenuItem _addToDoMenuItem;
    private JMenuItem _editToDoMenuItem;
    private JMenuItem _removeToDoMenuItem;
    private JMenuItem _filterMenuItem;
    private JMenuItem _gotoSourceMenuItem;
    private IdeAction _gotoSourceAction;
    private IdeAction _removeCompletedToDosAction;
    private JMenuItem _removeCompletedToDosMenuItem;
    /**
     * The navigator view this window last registered itself with as a selection listener, kept so
     * that close can detach from it.
     */
    private View      _lastViewSelectionListenerAdded;
    /**
     * Non-null only while the busy indicator sits on the toolbar; add and remove both test it so
     * the button is added at most once.
     */
    private JButton   _busyButton;
    private IdeAction _columnAction;
    private JMenuItem _columnMenuItem;
    private ToDoWindowMouseListener _mouseListener;
    /**
     * Task table created in _initialize from the manager's table model; the mouse-listener and
     * controller methods use it, so they depend on the GUI having been built.
     */
    private NiceTable   _niceTable;

    /**
     * Handles and updates every action this window creates; it stays null until _initialize runs,
     * so getController returns null before the GUI exists.
     */
    private Controller _controller;

    public static final String VIEW_TYPE = "ToDoAddin";
    public static final String NAME = "ToDoWindow";
    public static final ViewId VIEWID =
    new ViewId(VIEW_TYPE + '.' + NAME);

    /**
     * Name of the XML file, placed in the IDE system directory, that holds the saved scope and
     * table layout between sessions.
     */
    static final private String TODO_WINDOW_ATTRIBUTE_FILE = "ToDoWindowAttr.xml";
    static final private String NAMESPACE_URI = XMLUtil.toNamespaceURI("todo-window-attributes");
    static final private String ROOT_TAG = "ToDoWindowAttributes";

    static final private String ADD_TODO_CMD = "oracle.jdevimpl.todo.AddToDoCommand";
    /**
     * Each command name is turned into an IDE command id when the class loads; the controller's
     * handleEvent and update dispatch on these ids.
     */
    static final private int ADD_TODO_CMD_ID =
      Ide.createCmdID(ADD_TODO_CMD);

    static final private String EDIT_TODO_CMD = "oracle.jdevimpl.todo.EditToDoCommand";
    static final private int EDIT_TODO_CMD_ID =
      Ide.createCmdID(EDIT_TODO_CMD);

    static final private String REMOVE_TODO_CMD = "oracle.jdevimpl.todo.RemoveToDoCommand";
    static final private int REMOVE_TODO_CMD_ID =
      Ide.createCmdID(REMOVE_TODO_CMD);

    static final private String FILTER_TODOS_CMD = "oracle.jdevimpl.todo.FilterToDosCommand";
    static final private int FILTER_TODOS_CMD_ID =
      Ide.createCmdID(FILTER_TODOS_CMD);

    static final private String CURRENT_WORKSPACE_CMD = "oracle.jdevimpl.todo.CurrentWorkspaceCmd";
    /**
     * The three scope ids are public so other code can compare a scope against them; _setScope
     * maps each back to its action.
     */
    static public final int CURRENT_WORKSPACE_CMD_ID =
      Ide.createCmdID(CURRENT_WORKSPACE_CMD);

    static final private String CURRENT_PROJECT_CMD = "oracle.jdevimpl.todo.CurrentProjectCommand";
    static public final int CURRENT_PROJECT_CMD_ID =
      Ide.createCmdID(CURRENT_PROJECT_CMD);

    static final private String CURRENT_FILE_CMD = "oracle.jdevimpl.todo.CurrentFileCommand";
    static public final int CURRENT_FILE_CMD_ID =
      Ide.createCmdID(CURRENT_FILE_CMD);

    /**
     * Uses findOrCreateCmdID instead of createCmdID, so an id already registered under this name
     * is reused.
     */
    static final private int GOTO_SOURCE_CMD_ID =
      Ide.findOrCreateCmdID("oracle.jdevimpl.todo.GoToSourceCommand");

    static final private String REMOVE_COMPLETED_TODOS_CMD = "oracle.jdevimpl.todo.RemoveCompletedToDosCommand";
    static final private int REMOVE_COMPLETED_TODOS_CMD_ID =
      Ide.findOrCreateCmdID(REMOVE_COMPLETED_TODOS_CMD);

    /**
     * Radio group name put on all three scope actions so they form one group of mutually exclusive
     * choices.
     */
    static private final String SORT_GROUP_NAME = "ToDoWindowScopeGroup";

    private static final String COLUMN_ACTION_CMD = "ToDoWindowColumnActionCommand";
    static final private int COLUMN_ACTION_CMD_ID =
      Ide.createCmdID(COLUMN_ACTION_CMD);

    /*
     * Construct a new to do window with the specified ID
     * @param viewID The new ViewId
     */
    public ToDoWindow(String viewID) {
        // Only records the view id; no Swing components are created until getGUI is called.
        super(viewID);
    }

    /*
     * Returns the context menu of this window, creating it on first use.
     */
    public ContextMenu getContextMenu() {
        // Created lazily and with this window as listener, so menuWillShow is called for it.
        if( _contextMenu == null ) {
            _contextMenu = new ContextMenu();
            _contextMenu.addContextMenuListener(this);
        }
        return _contextMenu;
    }

    public String getTitleName() {
        return ToDoArb.getString(ToDoArb.TODO_WINDOW_TITLE);
    }

    public String getTabName() {
        return ToDoArb.getString(ToDoArb.TODO_WINDOW_TAB_NAME);
    }
  
    /**
     * Returns the GUI component for this dockable window.
     * @return Component The GUI component for the IDE.
     */
    public Component getGUI() {
        // First call creates the panel and fills it through _initialize; later calls return the
        // same panel.
        if( _panel == null ) {
            _panel = new JPanel();
            _initialize();
        }
        return _panel;
    }

    /**
     * Returns the docking type of this window.
     * @return integer position.
     */
    public int getType() {
        return 32;
    }

    /*
     * Use this method to undo any initialization steps performed in
     * the <code>_initialize</code> method.
     */
    public void close() {
        // Settings are saved first, while the scope button and table still hold their state, and
        // only then is the window closed and detached.
        _saveWindowAttributes();
        super.close();
        ((ToDoManagerImpl)ToDoManager.getToDoManager()).closeToDoWindow();
        // Undoes the active-view registration made at the end of _initialize.
        Ide.getMainWindow().removeActiveViewListener(this);
        // Present only if a navigator became active while this window was listening; it is the
        // last navigator registered with, in activeViewChanged.
        if (_lastViewSelectionListenerAdded != null) {
            _lastViewSelectionListenerAdded.removeViewSelectionListener(this);
        }
        // Detaches from the log manager's shared context menu, where _setupContextMenu registered
        // this window.
        LogManager lm = LogManager.getLogManager();
        ContextMenu cm = lm.getContextMenu();
        cm.removeContextMenuListener(this);
    }

    /**
     * Returns the controller that handles and updates this window's actions.
     */
    public Controller getController() {
        return _controller;
    }

    public Icon getTabIcon() {
        return ToDoArb.getIcon(ToDoArb.VIEW_TASK_ICON);
    }

    public oracle.ide.help.HelpInfo getHelpInfo() {
        return new oracle.ide.help.HelpInfo("f1_idetaskwindow_html");
    }

    public static ViewId getToDoWindowViewId() {
        return VIEWID;
    }

    /**
     * Intentionally empty; nothing is cleared here.
     */
    public void clearAll() {
    }

    /**
     * Added to both the panel and the table because the table fills most of the panel and receives
     * its own mouse events; calling getGUI first makes sure the table exists.
     */
    public void addMouseListener(MouseListener listener) {
        getGUI().addMouseListener(listener);
        _niceTable.addMouseListener(listener);
    }

    public void removeMouseListener(MouseListener listener) {
        getGUI().removeMouseListener(listener);
        _niceTable.removeMouseListener(listener);
    }

    /**
     * When a navigator becomes the active view, this window starts listening to its selection and,
     * if visible, scopes the manager to that navigator's context. The navigator that loses focus
     * is dropped as a selection source.
     */
    public void activeViewChanged(ActiveViewEvent e) {
        if ( e.getNewView() instanceof NavigatorWindow ) {
            e.getNewView().addViewSelectionListener(this);
            _lastViewSelectionListenerAdded = e.getNewView();
            // Scope changes are pushed only while the window is visible, so a hidden task list
            // does not make the manager recompute its items.
            if (super.isVisible()) {
                ((ToDoManagerImpl)ToDoManager.getToDoManager()).setScope(e.getNewView().getContext());
            }
        }
        if ( e.getOldView() instanceof NavigatorWindow ) {
            e.getOldView().removeViewSelectionListener(this);
        }
    }

    /**
     * Every selection change in a watched navigator re-scopes the manager to the new context,
     * again only while the window is visible.
     */
    public void viewSelectionChanged(ViewSelectionEvent e) {
        if (super.isVisible()) {
            View newView = e.getView();
            Context context = newView.getContext();
            ((ToDoManagerImpl)ToDoManager.getToDoManager()).setScope(context);
        }
    }

    /**
     * Reads the scope back from the action the scope button currently holds; _initialize uses it
     * so a restored scope reaches the manager.
     */
    int getScopeActionId() {
        IdeAction action = (IdeAction)_scopeToolButton.getAction();
        return action.getCommandId();
    }

    /**
     * Locks on the toolbar so that concurrent add and remove calls see a consistent _busyButton;
     * repeated calls add at most one button.
     */
    void addBusyIndicator() {
        synchronized(_toolbar) {
            if (_busyButton == null) {
                _busyButton = new JButton();
                _busyButton.setIcon(VCSArb.getIcon(32));
                _busyButton.setToolTipText(ToDoArb.getString(ToDoArb.BUSY_INDICATOR_TOOLTIP));
                _toolbar.add(_busyButton);
            }
        }
    }
 
    /**
     * Removal is followed by a repaint so the toolbar no longer shows the dropped button.
     */
    void removeBusyIndicator() {
        synchronized(_toolbar) {
            if (_busyButton != null) {
                _toolbar.remove(_busyButton);
                _busyButton = null;
                _toolbar.repaint();
            }
        }
    }

    /**
     * Runs for every show of the log manager's shared context menu but adds items only when the
     * menu was opened on this window. The column chooser goes one section after the edit items
     * through MenuConstants.increment.
     */
    public void menuWillShow(ContextMenu popup) {
        Context context = popup.getContext();
        if( context.getView() instanceof ToDoWindow ) {
            popup.add(_addToDoMenuItem, MenuConstants.SECTION_EDIT_CTXT_MENU);
            popup.add(_editToDoMenuItem, MenuConstants.SECTION_EDIT_CTXT_MENU);
            popup.add(_removeToDoMenuItem, MenuConstants.SECTION_EDIT_CTXT_MENU);
            popup.add(_filterMenuItem, MenuConstants.SECTION_EDIT_CTXT_MENU);
            popup.add(_columnMenuItem, MenuConstants.increment(MenuConstants.SECTION_EDIT_CTXT_MENU));

            // Drop the log's "Clear" item from this menu.
            int clearCmdId = Ide.findOrCreateCmdID("CLEAR_LOG_CMD_ID");
            // Finds the log's own item by its command id in the popup's current component so it
            // can be taken out before the to-do items are added.
            MenuItem menuItem = (MenuItem)popup.getChildById(popup.getGUI(false), clearCmdId);
            popup.remove(menuItem);
            popup.add(_removeCompletedToDosMenuItem, MenuConstants.SECTION_EDIT_CTXT_MENU);
            // The remove-completed item is refreshed against the menu's context before the menu
            // appears, so it is enabled only when a done item is shown.
            _controller.update(_removeCompletedToDosAction, context);

            popup.add(_gotoSourceMenuItem, MenuConstants.SECTION_NAVIGATE_CTXT_MENU);
            // Go to Source is likewise refreshed, so it reflects whether the selected item has a
            // location to open.
            _controller.update(_gotoSourceAction, context);
        }
    }

    public void menuWillHide(ContextMenu contextMenu) {
        // Ignore
    }
  
    /**
     * Always reports that no default action was handled by this window.
     */
    public boolean handleDefaultAction(Context context) {
        return false;
    }

    /*
     * Builds the window contents; runs only once, on the first call
     * to getGUI().
     */
    private void _initialize() {
        // Sets the flag at once so the whole build happens a single time even if getGUI is reached
        // again.
        if (!_initialized) {
            _initialized = true;
            ToDoManager toDoMgr = ToDoManager.getToDoManager();
            if (toDoMgr instanceof ToDoManagerImpl) {
                ((ToDoManagerImpl)toDoMgr).setToDoWindowInstance(this);
            }
            // The controller must exist before the actions, because _createActions and
            // _createScopeToolButton attach it to each action they create.
            _controller = new ToDoWindowController();
            _panel.setLayout(new BorderLayout());
            // Created before the table because _createNiceTable adds this listener to it.
            _mouseListener = new ToDoWindowMouseListener();
            // Actions come before the toolbar because every toolbar button wraps one of them.
            _createActions();
            _createToolbar();
            _panel.add(_toolbar, BorderLayout.NORTH);
            // The table sits in its own scroll pane, whose border is removed so it lines up with
            // the panel edges.
            _createNiceTable();
            JScrollPane scrollPane = _niceTable.getScrollPaneForTable();
            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            _panel.add(scrollPane, BorderLayout.CENTER);
            // Must run after the toolbar and table exist, since it sets the scope button's action
            // and the table's persistent settings.
            _applySavedWindowAttributes();
            // The manager takes the scope the button shows (a saved one too).
            _setScope(getScopeActionId());
            // Runs after _createActions because the context menu items are built from the add,
            // edit, remove and filter actions.
            _setupContextMenu();
            // From now on, changes of the active view reach activeViewChanged; close removes this
            // listener.
            Ide.getMainWindow().addActiveViewListener(this);
        }
    }

    /**
     * Tells the manager the new scope first, then shows the matching action on the scope button. A
     * command id that is not one of the three scopes leaves the button with a null action.
     */
    private void _setScope(int cmdID) {
        ((ToDoManagerImpl)ToDoManager.getToDoManager()).setScope(cmdID);
        IdeAction action = null;
        if (cmdID == CURRENT_WORKSPACE_CMD_ID) {
            action = _currentWorkspaceAction;
        } else if (cmdID == CURRENT_PROJECT_CMD_ID) {
            action = _currentProjectAction;
        } else if (cmdID == CURRENT_FILE_CMD_ID) {
            action = _currentFileAction;
        }
        _scopeToolButton.setAction(action);
    }

    /**
     * Maps a row as shown to its item in three steps: the NiceTable turns the sorted view row into
     * a filtered-model index, the FilteredToDoTableModel turns that into a row of the real model,
     * and the real model returns the item. For example view row 0 may be filtered row 4, which may
     * be real row 9.
     */
    private static ToDoItem _getToDoItemForViewRow(NiceTable niceTable, int niceTableRow) {
        int filteredRow = niceTable.convertRowToModelIndex(niceTableRow);
        FilteredToDoTableModel filteredModel = (FilteredToDoTableModel)niceTable.getBaseModel();
        int realRow = filteredModel.getModelRow(filteredRow);
        return filteredModel.getRealModel().getToDoItemForRow(realRow);
    }

    /**
     * Creates the add, edit, remove and filter actions and hooks each to the controller. Edit and
     * remove are created with false where add and filter pass true; the table's selection listener
     * later turns edit and remove on and off.
     */
    private void _createActions() {
        _addAction = IdeAction.get(ADD_TODO_CMD_ID, ADD_TODO_CMD,
                               ToDoArb.getString(ToDoArb.ADD_MENU_NAME),
                               null,
                               ToDoArb.getInteger(ToDoArb.ADD_MENU_MNEMONIC),
                               EJBArb.getInstance(),
                               165,
                               null, true);
        _addAction.addController(_controller);

        _editAction = IdeAction.get(EDIT_TODO_CMD_ID, EDIT_TODO_CMD,
                               ToDoArb.getString(ToDoArb.EDIT_MENU_NAME),
                               null,
                               ToDoArb.getInteger(ToDoArb.EDIT_MENU_MNEMONIC),
                               EJBArb.getInstance(),
                               166,
                               null, false);
        _editAction.addController(_controller);

        _removeAction = IdeAction.get(REMOVE_TODO_CMD_ID, REMOVE_TODO_CMD,
                              ToDoArb.getString(ToDoArb.REMOVE_MENU_NAME),
                              null,
                              ToDoArb.getInteger(ToDoArb.REMOVE_MENU_MNEMONIC),
                              ToDoArb.getInstance(),
                              129,
                              null, false);
        _removeAction.addController(_controller);

        _filterAction = IdeAction.get(FILTER_TODOS_CMD_ID, FILTER_TODOS_CMD,
                              ToDoArb.getString(ToDoArb.FILTER_BUTTON),
                              null,
                              ToDoArb.getInteger(ToDoArb.FILTER_BUTTON_MNEMONIC),
                              ToDoArb.getInstance(),
                              130,
                              null, true);
        _filterAction.addController(_controller);
    }

    /**
     * Buttons appear in the order added: the scope drop-down first, then add, edit, remove and
     * filter.
     */
    private void _createToolbar() {
        _toolbar = new Toolbar();

        _createScopeToolButton();
        _addButton = new ToolButton(_addAction);
        _editButton = new ToolButton(_editAction);
        _removeButton = new ToolButton(_removeAction);
        _filterButton = new ToolButton(_filterAction);

        _toolbar.add(_scopeToolButton);
        _toolbar.add(_addButton);
        _toolbar.add(_editButton);
        _toolbar.add(_removeButton);
        _toolbar.add(_filterButton);
    }

    /**
     * Builds the three scope actions in the order workspace, project, file and gives each the same
     * radio group so the drop-down menu treats them as one choice. The array order is the order
     * they appear in the button's menu.
     */
    private void _createScopeToolButton() {
        IdeAction[] actions = new IdeAction[3];
        _currentWorkspaceAction =
            IdeAction.get(CURRENT_WORKSPACE_CMD_ID, CURRENT_WORKSPACE_CMD,
                          ToDoArb.getString(ToDoArb.SCOPE_CURRENT_WORKSPACE),
                          null, null,
                          ModelArb.getInstance(),
                          12,
                          null, true);
        _currentWorkspaceAction.addController(_controller);
        actions[0] = _currentWorkspaceAction;
 
        _currentProjectAction =
            IdeAction.get(CURRENT_PROJECT_CMD_ID, CURRENT_PROJECT_CMD,
                          ToDoArb.getString(ToDoArb.SCOPE_CURRENT_PROJECT),
                          null, null,
                          ModelArb.getInstance(),
                          11,
                          null, true);
        _currentProjectAction.addController(_controller);
        actions[1] = _currentProjectAction;
 
        _currentFileAction =
            IdeAction.get(CURRENT_FILE_CMD_ID, CURRENT_FILE_CMD,
                          ToDoArb.getString(ToDoArb.SCOPE_CURRENT_FILE),
                          null, null,
                          ModelArb.getInstance(),
                          15,
                          null, true);
        _currentFileAction.addController(_controller);
        actions[2] = _currentFileAction;

        // Load the scope actions with a group.
        _currentWorkspaceAction.putValue("RadioGroupName",
                                            SORT_GROUP_NAME);
        // The same group name is set on the project and file actions so all three share one group.
        _currentProjectAction.putValue("RadioGroupName",
                                            SORT_GROUP_NAME);
        _currentFileAction.putValue("RadioGroupName",
                                            SORT_GROUP_NAME);
        
        // Mark the scope actions as radio items.
        _currentWorkspaceAction.putValue("Radio",
                                         Boolean.TRUE);
        // The radio flag is set on each of the three actions so each is shown as a radio choice.
        _currentProjectAction.putValue("Radio",
                                         Boolean.TRUE);
        _currentFileAction.putValue("Radio",
                                        Boolean.TRUE);
        // The button is built only after all three actions carry their group and radio values.
        _scopeToolButton = new MenuToolButton(actions);
    }

    /**
     * Creates the context menu items from the log manager's shared context menu rather than from
     * this window's own menu; menuWillShow adds them only when the menu is opened on this window.
     */
    private void _setupContextMenu() {
        LogManager lm = LogManager.getLogManager();
        ContextMenu cm = lm.getContextMenu();

        // Go to Source is created with a null command string; only its command id is used by the
        // controller.
        _gotoSourceAction = IdeAction.get(GOTO_SOURCE_CMD_ID, null,
                                          LogArb.getString(10),
                                          (String)null, 
                                          LogArb.getInteger(11),
                                          LogArb.getInstance(),
                                          12,
                                          null, true);
        _gotoSourceMenuItem =
        cm.createMenuItem(_gotoSourceAction, MenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS);

        // Not given the controller here; it is updated through _controller.update calls in
        // menuWillShow instead.
        _removeCompletedToDosAction =
            IdeAction.get(REMOVE_COMPLETED_TODOS_CMD_ID, REMOVE_COMPLETED_TODOS_CMD,
                          ToDoArb.getString(ToDoArb.REMOVE_COMPLETED_TODOS_MENU_ITEM), 
                          (String)null,
                          ToDoArb.getInteger(ToDoArb.REMOVE_COMPLETED_TODOS_MNEMONIC),
                          ToDoArb.getInstance(),
                          112,
                          null, true);
        _removeCompletedToDosMenuItem = cm.createMenuItem(_removeCompletedToDosAction, MenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS);

        // Column chooser action, hooked to the controller, which shows the table's column selector
        // menu.
        _columnAction = IdeAction.get(
                                      COLUMN_ACTION_CMD_ID,
                                      COLUMN_ACTION_CMD,
                                      ToDoArb.getString(ToDoArb.SHOW_HIDE),
                                      (String)null, 
                                      ToDoArb.getInteger(ToDoArb.SHOW_HIDE_MNEMONIC),
                                      ToDoArb.getInstance(), 
                                      115,
                                      null, true);
        _columnAction.addController(_controller); 
        // Weighted one step past the other items so the column chooser sorts after them.
        _columnMenuItem = cm.createMenuItem(_columnAction, MenuConstants.increment(MenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS));

        // The toolbar actions are reused for the context menu, so enabling an action changes the
        // button and the menu item together.
        _addToDoMenuItem =
        cm.createMenuItem(_addAction, MenuConstants.SECTION_EDIT_CTXT_MENU);
        _editToDoMenuItem =
        cm.createMenuItem(_editAction, MenuConstants.SECTION_EDIT_CTXT_MENU);
        _removeToDoMenuItem =
        cm.createMenuItem(_removeAction, MenuConstants.SECTION_EDIT_CTXT_MENU);
        _filterMenuItem =
        cm.createMenuItem(_filterAction, MenuConstants.SECTION_EDIT_CTXT_MENU);
        // Registers for the shared menu's show events; close removes this listener again.
        cm.addContextMenuListener(this);
    }

    /**
     * Builds the task table on the manager's table model with tooltips and sorting. Editors and
     * renderers are attached by column position (0 done, 2 text, 3 priority, 8 date) before any
     * saved settings are applied, so positions still match the model order at that point.
     */
    private void _createNiceTable() {
        _niceTable = new NiceTable(((ToDoManagerImpl)ToDoManager.getToDoManager()).getTableModel());
        _niceTable.setShowToolTips(true);
        _niceTable.setSorted(true);
        _niceTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
        // disable focus traversal keys inside the table
        _niceTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        // Removing both forward and backward traversal keys lets Tab and Shift-Tab stay inside the
        // table instead of moving focus out.
        _niceTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        // The description column gets an editor that refuses empty text.
        TableColumn textColumn = _niceTable.getColumnModel().getColumn(2);
        textColumn.setCellEditor(new NonNullableTextCellEditor());
        TableColumn doneColumn = _niceTable.getColumnModel().getColumn(0);
        doneColumn.setCellRenderer(new DoneCellRenderer());
        doneColumn.setCellEditor(new DoneCellEditor());
        TableColumn priorityColumn = _niceTable.getColumnModel().getColumn(3);
        priorityColumn.setCellEditor(new PriorityCellEditor());
        TableColumn dateColumn = _niceTable.getColumnModel().getColumn(8);
        dateColumn.setCellRenderer(new DateCellRenderer());
        dateColumn.setCellEditor(new DateCellEditor());

        // Double clicks open an item's source; _mouseListener shows the context menu on popup
        // triggers.
        _niceTable.addMouseListener(new DoubleClickMouseListener());
        _niceTable.addMouseListener(_mouseListener);
        ListSelectionModel selModel = _niceTable.getSelectionModel();
        // Keeps edit and remove enabled only when they can apply: edit follows the first selected
        // row, and remove is enabled if any row in the selected range is editable. For example
        // with rows 2 to 4 selected and only row 4 editable, edit is disabled and remove enabled.
        selModel.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Events fired while the selection is still changing, such as during a mouse drag,
                // are skipped; only the final selection is checked.
                if (!e.getValueIsAdjusting()) {
                    ListSelectionModel dlsm = (ListSelectionModel)e.getSource();
                    if (dlsm.isSelectionEmpty()) {
                        _editAction.setEnabled(false);
                        _removeAction.setEnabled(false);
                    } else {
                        // Each selected view row is converted to a model index before the model is
                        // asked whether it is editable.
                        ToDoTableModel tableModel = (ToDoTableModel)_niceTable.getBaseModel();
                        int filteredRow = _niceTable.convertRowToModelIndex(dlsm.getMinSelectionIndex());
                        if (tableModel.isRowEditable(filteredRow)) {
                            _editAction.setEnabled(true);
                        } else {
                            _editAction.setEnabled(false);
                        }
                        boolean enabled = false;
                        // Stops at the first editable row, since one is enough to enable remove.
                        for (int i=dlsm.getMinSelectionIndex(); i<dlsm.getMaxSelectionIndex()+1; i++) {
                            if (tableModel.isRowEditable(_niceTable.convertRowToModelIndex(i))) {
                                enabled = true;
                                break;
                            }
                        }
                        _removeAction.setEnabled(enabled);
                    }
                }
            }
        });
    }

    /**
     * Loads the saved window state through Object2Dom. A missing file is ignored silently and
     * other errors are printed, both leaving settings null. With settings, a null scope selects
     * the file scope and an unknown command string leaves the button unchanged; without settings
     * the defaults are applied.
     */
    private void _applySavedWindowAttributes() {
        ToDoLogPagePersistentSettings settings = null;
        try {
            URL url = _getSaveURL();
            Object2Dom o2d = Object2Dom.newInstance();
            settings = (ToDoLogPagePersistentSettings)o2d.toObject(url);
        } catch( FileNotFoundException ex ) {
            // no file -- no big deal
        } catch( Exception ex ) {
            ex.printStackTrace();
        }
        // The scope and table parts are restored independently, so either can be missing from the
        // file.
        if( settings != null ) {
            if( settings.getScopeAction() != null ) {
                String scopeCmd = settings.getScopeAction();
                // Matched against the command strings written by _saveWindowAttributes, which
                // stores the scope action's command.
                if( scopeCmd.equals(CURRENT_WORKSPACE_CMD) ) {
                    _scopeToolButton.setAction(_currentWorkspaceAction);
                } else if( scopeCmd.equals(CURRENT_PROJECT_CMD) ) {
                    _scopeToolButton.setAction(_currentProjectAction);
                } else if( scopeCmd.equals(CURRENT_FILE_CMD) ) {
                    _scopeToolButton.setAction(_currentFileAction);
                }
            } else {
                // A saved file with no scope entry falls back to the current-file scope.
                _scopeToolButton.setAction(_currentFileAction);
            }
            if( settings.getNiceTableSettings() != null ) {
                NiceTablePersistentSettings niceTableSettings = settings.getNiceTableSettings();
                _niceTable.setPersistentSettings(niceTableSettings);
            }
        } else {
            // Default layout when nothing was saved: columns 1, 5, 7 and 9 are hidden and the
            // table is sorted on column 3, which holds the priority editor.
            _niceTable.setHiddenColumns(new int[]{1, 5, 7, 9});
            _niceTable.setSortColumn(3, true);
        }
    }

    /**
     * Resolves the attribute file inside the IDE system directory; loading and saving both use
     * this location.
     */
    private URL _getSaveURL() {
        ExtensionRegistry er = ExtensionRegistry.getOracleRegistry();
        URL url = er.getSystemDirectory("oracle.jdeveloper");
        return URLFactory.newURL(url, TODO_WINDOW_ATTRIBUTE_FILE);
    }

    /**
     * Writes the scope action's command string and the table's persistent settings to the
     * attribute file under its own namespace and root tag. Any failure is printed and swallowed,
     * so closing the window still goes on.
     */
    private void _saveWindowAttributes() {
        ToDoLogPagePersistentSettings settings =
          new ToDoLogPagePersistentSettings();
        IdeAction action = (IdeAction)_scopeToolButton.getAction();
        String cmdString = action.getCommand();
        settings.setScopeAction(cmdString);
        NiceTablePersistentSettings persistSettings =
          _niceTable.getPersistentSettings();
        settings.setNiceTableSettings(persistSettings);
        try {
            URL url = _getSaveURL();
            Object2Dom o2d = Object2Dom.newInstance();
            o2d.setNamespaceURI(NAMESPACE_URI);
            o2d.toDocument(settings, ROOT_TAG, url);
        } catch( Exception ex ) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the done column as a centred checkbox while keeping the base renderer's colours and
     * border. A null value falls back to the base renderer's component.
     */
    private static final class DoneCellRenderer extends NiceTableCellRenderer {
        private JLabeledCheckBox _checkbox;
        
        /**
         * Called from the constructor so the checkbox exists before it is configured.
         */
        void init() {
            _checkbox = new JLabeledCheckBox();
        }
       
        public DoneCellRenderer() {
            super();
            init();
            _checkbox.checkBox.setBorderPaintedFlat(true); 
            _checkbox.checkBox.setEnabled(true);
            _checkbox.configureCenteredNoLabel();
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) {
            
            // The base renderer is still called first because its component supplies the colours
            // and border copied onto the checkbox.
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Convert to base model index
            int realColumn = table.convertColumnIndexToModel(column);
            
            // Reads the value from the table model at the model column index instead of using the
            // value passed in.
            Boolean done = (Boolean)table.getModel().getValueAt(row, realColumn);
            if (done != null) {
                _checkbox.checkBox.setSelected(done.booleanValue());
                _checkbox.setBackground(c.getBackground());
                _checkbox.setForeground(c.getForeground());

                // Copying the border keeps the focus and selection border visible on the checkbox
                // cell.
                if (c instanceof JComponent) {
                    Border border = ((JComponent)c).getBorder();
                    if( border != null ) {
                        _checkbox.setBorder(border);
                    }
                }
                return _checkbox;
            }
            return c;
        }
    }

    /**
     * Text editor that will not commit an empty description: stopping the edit with no text shows
     * an error dialog and returns false, so the editor stays open until text is entered or the
     * edit is cancelled.
     */
    private static final class NonNullableTextCellEditor extends DefaultCellEditor {
        public NonNullableTextCellEditor() {
            super(new JTextField());
        }

        public boolean stopCellEditing() {
            String cellText = (String)getCellEditorValue();
            if (ModelUtil.hasLength(cellText)) {
                return super.stopCellEditing();
            } else {
                JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                              ToDoArb.getString(ToDoArb.DESCRIPTION_NULL_ERROR),
                                              ToDoArb.getString(ToDoArb.ERROR_TITLE),
                                              JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
    }

    /**
     * Checkbox editor for the done column. The checkbox field is static, so all instances of this
     * editor share one component.
     */
    private static final class DoneCellEditor extends DefaultCellEditor {
        private static JLabeledCheckBox _checkbox = new JLabeledCheckBox();

        public DoneCellEditor() {
            super(_checkbox.checkBox);
            _checkbox.configureCenteredNoLabel();
            _checkbox.checkBox.setBorderPaintedFlat(true);
        }
        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected,
                                                     int row, int column) {
            // The superclass call is kept so the delegate takes the cell's value, and the checkbox
            // is then set to match.
            super.getTableCellEditorComponent(table, value, isSelected,
                                                            row, column);
            // A null value gets no editor component, because null is returned in place of the
            // checkbox.
            if (value != null) {
                Boolean boolVal = (Boolean)value;
                _checkbox.checkBox.setSelected(boolVal.booleanValue());
                _checkbox.setBackground(table.getSelectionBackground());
                _checkbox.setForeground(table.getForeground());
            }
            else {
                return null;
            }
            return _checkbox;
        }
    }

    private static final class DateCellRenderer extends NiceTableCellRenderer {
        private DateEditor _dateEditor;

        void init() {
            _dateEditor = new DateEditor();
        }

        public DateCellRenderer() {
            super();
            init();
        }
       
        public Component getTableCellRendererComponent(JTable table, Object value,
                                                       boolean isSelected, boolean hasFocus,
                                                       int row, int column) {
            
            Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Convert to base model index
            int realColumn = table.convertColumnIndexToModel(column);
            
            // Only editable date cells are formatted; for any other cell the base component is
            // returned as is.
            if( table.getModel().isCellEditable(row, realColumn) ) {
                _dateEditor.setDateFormat(ToDoAddin.getSimpleDateFormat());
                Date date = (Date)table.getModel().getValueAt(row, realColumn);
                if( date != null ) {
                    _dateEditor.setDate(date);
                } else {
                    _dateEditor.setDate(null);
                }

                if( date != null ) {
                    SimpleDateFormat dateFormat = ToDoAddin.getSimpleDateFormat();
                    ((NiceTableCellRenderer)c).setText(dateFormat.format(date));
                    return c;
                }
            }
            return c;
        }
    }
                                                
    /**
     * Replaces the default text field with a DateEditor while still using DefaultCellEditor's
     * handling. getComponent and getCellEditorValue are overridden so the table shows the date
     * editor and receives its Date as the edited value.
     */
    private static final class DateCellEditor extends DefaultCellEditor {
        private DateEditor _dateEditor;

        void init() {
            _dateEditor = new DateEditor();
        }

        public DateCellEditor() {
            super(new JTextField());
            init();
            _dateEditor.setDateFormat(ToDoAddin.getSimpleDateFormat());
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                                                     boolean isSelected,
                                                     int row, int column) {
            // The superclass call is kept for its setup, and its component supplies the colours
            // copied onto the date editor.
            Component c = super.getTableCellEditorComponent(table, value,
                                                            isSelected,
                                                            row, column);
            if (value != null) {
                // A null value clears the editor so the date from a previously edited cell is not
                // shown.
                _dateEditor.setDate((Date)value);
            } else {
                _dateEditor.setDate(null);
            }
            _dateEditor.setBackground(c.getBackground());
            _dateEditor.setForeground(c.getForeground());
            return _dateEditor;
        }

        public Component getComponent() {
            return _dateEditor;
        }

        /**
         * The committed value is the DateEditor's Date, not the text of the field passed to the
         * superclass.
         */
        public Object getCellEditorValue() {
            return _dateEditor.getDate();
        }
    }

    /**
     * Static, so it takes the table from the event source; a double click on a row goes to that
     * item's source when the item allows it.
     */
    private static class DoubleClickMouseListener extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() == 2) { 
                Point clickPoint = e.getPoint();
                NiceTable niceTable = (NiceTable)e.getSource();
                int row = niceTable.rowAtPoint(clickPoint);
                // rowAtPoint gives -1 for a click below the last row, which is then ignored.
                if (row != -1) {
                    ToDoItem toDoItem = _getToDoItemForViewRow(niceTable, row);
                    if( toDoItem.canGoTo() ) {
                        toDoItem.goTo();
                    }
                }
            }
        }
    }

    /**
     * Checks for the popup trigger on both press and release because Swing platforms differ in
     * which of the two events reports it.
     */
    private class ToDoWindowMouseListener extends MouseAdapter {
        public void mousePressed(MouseEvent e) {
            triggerPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            triggerPopup(e);
        }

        protected void triggerPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
                getContextMenu().show(getContext(e));
            }
        }
    }

    /**
     * Carries out and enables all window actions by command id. handleEvent returns true for each
     * command it recognizes and false for any other id; update likewise returns false for ids it
     * does not cover, including edit and remove, whose state comes from the table's selection
     * listener.
     */
    private final class ToDoWindowController implements Controller {
        public boolean handleEvent(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if ( cmdId == ADD_TODO_CMD_ID ) {
                ToDoPanel toDoPanel = new ToDoPanel();
                // A null result from the dialog adds nothing; the command still counts as handled.
                ToDoItem newToDoItem = toDoPanel.runDialog(null, true);
                if (newToDoItem != null) {
                    ((ToDoManagerImpl)ToDoManager.getToDoManager()).addToDoItem(newToDoItem);
                }
                return true;
            }
            else if ( cmdId == EDIT_TODO_CMD_ID ) {
                // One selected row or several, the manager always receives an array of items; each
                // view row is mapped to its item.
                int[] selRows = _niceTable.getSelectedRows();
                if (selRows != null) {
                    if (selRows.length == 1) {
                        ToDoItem editToDoItem = _getToDoItemForViewRow(_niceTable, selRows[0]);
                        ToDoItem[] editToDoItems = new ToDoItem[]{editToDoItem};
                        ((ToDoManagerImpl)ToDoManager.getToDoManager()).editToDoItems(editToDoItems);
                    } else {
                        List editList = new ArrayList();
                        for (int i=0; i<selRows.length; i++) {
                            editList.add(_getToDoItemForViewRow(_niceTable, selRows[i]));
                        }
                        ToDoItem[] editToDoItems = (ToDoItem[])editList.toArray(new ToDoItem[editList.size()]);
                        ((ToDoManagerImpl)ToDoManager.getToDoManager()).editToDoItems(editToDoItems);
                    }
                }
                return true;
            }
            else if ( cmdId == REMOVE_TODO_CMD_ID ) {
                TableCellEditor cellEditor = _niceTable.getCellEditor();
                if (cellEditor != null) {
                    cellEditor.stopCellEditing(); // finish any edit in progress before deleting rows
                }
                // Example: with three rows selected, one of them an item with a source tag, two
                // items are sent to the manager for removal.
                int[] selRows = _niceTable.getSelectedRows();
                int lastDeleteRow = -1;
                int rowsToDelete = -1;
                if (selRows != null && selRows.length > 0) {
                    List deleteToDoItemList = new ArrayList();
                    for (int i=0; i<selRows.length; i++) {
                        ToDoItem item = _getToDoItemForViewRow(_niceTable, selRows[i]);
                        // items that come from a tag in the source are not removed here
                        if( !( item instanceof JDevToDoItem ) || 
                           (( item instanceof JDevToDoItem ) && 
                            ((JDevToDoItem)item).getTag() == null )) {
                            // Items from a source tag are skipped because they come from the
                            // source itself; all other items are collected.
                            deleteToDoItemList.add(item);
                            lastDeleteRow = selRows[i];
                            rowsToDelete++;
                        }
                    }
                    ((ToDoManagerImpl)ToDoManager.getToDoManager()).removeToDoItems(deleteToDoItemList);
                    return true;
                } 
                return true;
            }
            else if ( cmdId == FILTER_TODOS_CMD_ID ) {
                // The filter is applied only when the dialog is confirmed. Selection is then
                // cleared and the lead index reset to 0, since old row positions no longer match
                // the filtered rows.
                ToDoFilterPanel filterPanel = new ToDoFilterPanel();
                if (filterPanel.runDialog()) {
                    ((ToDoManagerImpl)ToDoManager.getToDoManager()).changeFilterList(ToDoAddin.getFilterList());
                    ListSelectionModel selModel = _niceTable.getSelectionModel();
                    selModel.clearSelection();
                    selModel.setLeadSelectionIndex(0);
                }
                return true;
            }
            else if ( cmdId == COLUMN_ACTION_CMD_ID ) {
                // Shows the table's column selector menu at the table's own position.
                MenuUtils.showPopupMenu(_niceTable.createSelectorMenu(), _niceTable, _niceTable.getX(), _niceTable.getY());
                return true;
            }
            else if ( cmdId == CURRENT_WORKSPACE_CMD_ID ) {
                _setScope(cmdId);
                return true;
            }
            else if ( cmdId == CURRENT_PROJECT_CMD_ID ) {
                _setScope(cmdId);
                return true;
            }
            else if ( cmdId == CURRENT_FILE_CMD_ID ) {
                _setScope(cmdId);
                return true;
            }
            else if ( cmdId == GOTO_SOURCE_CMD_ID ) {
                // With nothing selected, or an item without a URL, the command does nothing but
                // still reports itself handled.
                int selRow = _niceTable.getSelectedRow();
                if (selRow != -1) {
                    ToDoItem toDoItem = _getToDoItemForViewRow(_niceTable, selRow);
                    if (toDoItem.getURL() != null) {
                        ((ToDoManagerImpl)ToDoManager.getToDoManager()).gotoToDoItem(toDoItem);
                    }
                }
                return true;
            }
            else if( cmdId == REMOVE_COMPLETED_TODOS_CMD_ID ) {
                // Collect the done items among the rows shown in the table
                int rowCount = _niceTable.getRowCount();
                ToDoItem toDoItem = null;
                List toDoItemsToRemove = new ArrayList();
                // Only rows currently shown are scanned, so done items hidden by the filter stay
                // in the list.
                for( int i = 0; i < rowCount; i++ ) {
                    toDoItem = _getToDoItemForViewRow(_niceTable, i);
                    if( toDoItem.isDone() ) {
                        toDoItemsToRemove.add(toDoItem);
                    }
                }
                ((ToDoManagerImpl)ToDoManager.getToDoManager()).removeToDoItems(toDoItemsToRemove);
                return true;
            }
            else if( cmdId == 30 || cmdId == 31 ) {
                // 30 moves to the next item with a source location, 31 to the previous one
                int startFromRow = _niceTable.getSelectedRow();
                // -1 means no target was found; startFromRow is -1 too when nothing is selected.
                int nextNavigateRow = -1;
                if( cmdId == 30 ) {
                    nextNavigateRow = _getNextNavigableRow(startFromRow);
                } else {
                    nextNavigateRow = _getPreviousNavigableRow(startFromRow);
                }
                // Selecting the target row after opening it makes the next navigation command
                // continue from there.
                if( nextNavigateRow != -1 ) {
                    ToDoItem toDoItem = _getToDoItemForViewRow(_niceTable, nextNavigateRow);
                    ((ToDoManagerImpl)ToDoManager.getToDoManager()).gotoToDoItem(toDoItem);
                    ListSelectionModel selModel = _niceTable.getSelectionModel();
                    selModel.setSelectionInterval(nextNavigateRow, nextNavigateRow);
                }
                return true;
            }
            return false;
        }

        /**
         * Add and filter are always available. Go to Source and remove-completed are enabled from
         * the table, and navigation is enabled when a target row exists.
         */
        public boolean update(IdeAction action, Context context) {
            int cmdId = action.getCommandId();
            if ( cmdId == ADD_TODO_CMD_ID ) {
                return true;
            }
            else if ( cmdId == FILTER_TODOS_CMD_ID ) {
                return true;
            }
            else if ( cmdId == GOTO_SOURCE_CMD_ID ) {
                // Enabled only when exactly a selected row holds an item that can open its source.
                int selRow = _niceTable.getSelectedRow();
                if (selRow == -1) {
                    _gotoSourceAction.setEnabled(false);
                } else {
                    ToDoItem toDoItem = _getToDoItemForViewRow(_niceTable, selRow);
                    // see if the "go to source" link is enabled or not...
                    _gotoSourceAction.setEnabled(toDoItem.canGoTo());
              }
                return true;
            }
            else if( cmdId == REMOVE_COMPLETED_TODOS_CMD_ID ) {
                // only interested in items that are completed...
                int rowCount = _niceTable.getRowCount();
                // Disabled first and turned on at the first done item shown; for example with done
                // items at rows 3 and 7 the scan stops at row 3.
                ToDoItem toDoItem = null;
                _removeCompletedToDosAction.setEnabled(false);
                for( int i = 0; i < rowCount; i ++ ) {
                    toDoItem = _getToDoItemForViewRow(_niceTable, i);
                    if( toDoItem.isDone() ) {
                        _removeCompletedToDosAction.setEnabled(true);
                        break;
                    }
                }
                return true;
            }
            else if( cmdId == 30 || cmdId == 31 ) {
                // Finds a target with the same search as handleEvent so the enabled state matches
                // what the command would do.
                int startFromRow = _niceTable.getSelectedRow();
                int nextNavigateRow = -1;
                if( cmdId == 30 ) {
                    nextNavigateRow = _getNextNavigableRow(startFromRow);
                } else {
                    nextNavigateRow = _getPreviousNavigableRow(startFromRow);
                }
                if( nextNavigateRow == -1 ) {
                    action.setEnabled(false);
                } else {
                    action.setEnabled(true);
                }
                return true;
            }
        return false;
        }

        /**
         * Scans forward from the row after startFromRow for the first item with a URL. With no
         * selection (-1) the scan starts at row 0; with rows 3 and 5 after a selection at 2 and
         * only row 5 having a URL, the result is 5.
         */
        private int _getNextNavigableRow(int startFromRow) {
            int maxRow = _niceTable.getRowCount();
            ToDoItem toDoItem = null;
            for( int i = startFromRow + 1; i < maxRow; i++ ) {
                toDoItem = _getToDoItemForViewRow(_niceTable, i);
                if( toDoItem.getURL() != null ) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Scans backward from the row before startFromRow. With no selection the loop starts at -2
         * and does not run, so -1 is returned and the previous command is disabled; from row 4
         * with a URL only at row 1, the result is 1.
         */
        private int _getPreviousNavigableRow(int startFromRow) {
            ToDoItem toDoItem = null;
            for( int i = startFromRow - 1; i > -1; i-- ) {
                toDoItem = _getToDoItemForViewRow(_niceTable, i);
                if( toDoItem.getURL() != null ) {
                    return i;
                }
            }
            return -1;
        }
    }
}
