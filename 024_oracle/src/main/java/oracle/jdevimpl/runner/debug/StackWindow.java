/*
 * Shows the current thread's call stack as a four-column table (class, method, file, line), and
 * uses the selected frame to drive the locals, watch and inspector windows. updateStack stores the
 * process, VM and thread, and updateModel rebuilds the StackItem rows and selects the highlighted
 * frame. That selection reaches valueChanged, which records the frame and pushes it to every data
 * window through updateData. getGUI builds the table lazily and applies the persisted column
 * widths, order and visibility. The shared static actions get their enablement in update and run
 * in handleEvent. clearStack disables the table while the process runs, and processFinished
 * empties it when the process ends.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedOutputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeProfile;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDisassembleBytecode;
import oracle.jdevimpl.debugger.support.DebugDisassembleInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugMethodInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.Helpers;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * Acts as the Controller for its own actions, as a listener on the debugger's shared context menu,
 * as the target of the column show/hide menu, and as the selection listener of its table.
 */
final class StackWindow
  extends DockableWindow
  implements ColumnMenuListener,
             ContextMenuListener,
             Controller,
             ListSelectionListener
{
  /**
   * Rows of the table model as StackItem objects; updateTable replaces the whole list at once.
   * updateModel treats a frame's number as its row index here.
   */
  private List            tableData;
  private JTable          table;
  private StackTableCellRenderer stackTableCellRenderer;
  private StackTableModel model;
  /**
   * Frame whose locals and watches the data windows show. updateModel falls back to frame 0 of the
   * thread when this is null.
   */
  private DebugStackFrameInfo highlightStackFrame;
  private LocalsWindow    localsWindow;
  private WatchWindow     watchWindow;
  /**
   * Set when updateModel runs while the table is not showing; nowShown then repeats the update. It
   * starts true, so the first time the table is shown it fills.
   */
  private boolean         skippedUpdate = true;
  private DebuggingProcess debuggingProcess;
  private DebugVirtualMachine vm;
  private DebugThreadInfo thread;
  /**
   * Last value of vm.getLanguages(); getColumnName reads it, and updateModel refreshes the header
   * text whenever a new VM reports a different value.
   */
  private int             languages;
  private String          title;
  private JScrollPane     scrollPane;
  private StackWindowSettings stackSettings;
  /**
   * Number of rows used to size the scroll pane's preferred height in stackWindowSettingsChanged.
   */
  private int             preferredVisibleRowCount = 6;
  /**
   * Static, so every StackWindow shares one set of actions; makeActions creates them once and
   * update toggles their enabled state per context.
   */
  private static IdeAction actionPopToHere;
  private static IdeAction actionGoTo;
  private static IdeAction actionBytecode;
  private static IdeAction actionSave;
  private static IdeAction actionSettings;

  /**
   * Popup menu items built on the first popup that needs them and reused for later popups.
   */
  private static JMenuItem menuitemPopToHere;
  private static JMenuItem menuitemGoTo;
  private static JMenuItem menuitemBytecode;
  private static JMenuItem menuitemSave;
  private static JMenuItem menuitemSettings;

  /**
   * Command ids resolved by name; handleEvent and update dispatch on them.
   */
  private static final int POPTOHERE_CMD_ID = Ide.findOrCreateCmdID("DebugStackPopToHere");
  private static final int GOTO_CMD_ID =      Ide.findOrCreateCmdID("DebugStackGoTo");
  private static final int BYTECODE_CMD_ID =  Ide.findOrCreateCmdID("DebugStackBytecode");
  private static final int SAVE_CMD_ID =      Ide.findOrCreateCmdID("DebugStackSave");
  private static final int SETTINGS_CMD_ID =  Ide.findOrCreateCmdID("DebugStackSettings");

  /* Columns */
  static final int        COLUMN_CLASS = 0;
  /**
   * Model column indices. View positions can differ after the user drags columns, so rendering
   * code converts view indices to model indices before comparing against these.
   */
  static final int        COLUMN_METHOD = 1;
  static final int        COLUMN_FILENAME = 2;
  static final int        COLUMN_LINE = 3;
  static final int        NUMBER_OF_COLUMNS = 4;
  /**
   * Keeps every TableColumn object even while it is hidden, so showColumn and
   * stackWindowSettingsChanged can put the same column back into the table.
   */
  private TableColumn column[] = new TableColumn[NUMBER_OF_COLUMNS];
  /**
   * Preferred widths recorded in createGUI, with the line column halved.
   */
  private int columnDefaultWidth[] = new int[NUMBER_OF_COLUMNS];
  /**
   * Tracks which columns are currently in the table's column model; compared against the settings
   * to decide whether to add or remove a column.
   */
  private boolean columnShowing[] = new boolean[NUMBER_OF_COLUMNS];

  static final String      STACK_WINDOW_ID = "Debugger.StackWindow";
  private static Icon stackTabIcon = null;
  private static Icon methodIcon = null;
  /**
   * Placeholder text returned for any value a frame cannot supply.
   */
  private static final String NOT_AVAILABLE = "";

  /**
   * Set once a stored width has been applied or the first resize has auto-fitted the columns, so
   * the automatic fit runs at most once and never overrides widths the user saved.
   */
  private boolean adjustColumnsAlreadyDone = false;
  
  StackWindow()
  {
    // The constructor registers with the debugger's shared context menu and makes sure the static
    // actions exist. It then binds those actions to this instance as their controller.
    super(STACK_WINDOW_ID);
    this.title = DbgArb.getString(276);
    JDebugger.getInstance().getContextMenu().addContextMenuListener(this);
    makeActions();
    setControllerForActions();
  }

  void setLocalsWindow(LocalsWindow localsWindow)
  {
    // Pushes the current frame state right away, so a window attached mid-session is not left
    // empty until the next selection.
    this.localsWindow = localsWindow;
    updateData(localsWindow);
  }

  void setWatchWindow(WatchWindow watchWindow)
  {
    this.watchWindow = watchWindow;
    updateData(watchWindow);
  }

  void newInspectorWindow(InspectorWindow inspectorWindow)
  {
    // Inspector windows are not stored; updateData fetches them from JDebugger each time, so this
    // only sends the current state to the new one.
    updateData(inspectorWindow);
  }

  // --- Start persistent settings -------------------------------------------

  void shutDown()
  {
    // Persists the column widths and order; the visibility flags were already written into the
    // settings by showColumn and hideColumn.
    saveSettings();
  }

  private void loadSettings()
  {
    // A stored width of 0 means no width was saved for that column, so that column keeps its
    // default and the auto-fit stays enabled unless another column had a width.
    int[] width = stackSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
    {
      if (width[i] != 0)
      {
        adjustColumnsAlreadyDone = true;
        column[i].setPreferredWidth(width[i]);
      }
    }

    // Column order
    TableColumnModel tableColumnModel = table.getColumnModel();
    // Order is a comma-separated list of column identifiers as written by saveSettings. For
    // example, with columns A,B,C,D and order "B,A,", pass 0 takes B and moves it from 1 to 0;
    // pass 1 finds A already at 1; pass 2 gets an empty identifier and stops.
    String order = stackSettings.getColumnOrder();
    if (order != null)
    {
      for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
      {
        int comma = order.indexOf(',');
        String identifier;
        if (comma != -1)
        {
          identifier = order.substring(0, comma);
          order = order.substring(comma + 1);
        }
        else
          // The last column doesn't have a separator after it
          identifier = order;

        // saveSettings ends the list with a comma, so the text left after the last identifier is
        // empty and ends the loop early. It also ends the loop when fewer columns are visible than
        // NUMBER_OF_COLUMNS.
        if (identifier.length() == 0)
          break;

        try
        {
          // getColumnIndex only searches columns currently in the model and throws for an unknown
          // identifier. A hidden column or a header whose text has changed is therefore skipped.
          int from = tableColumnModel.getColumnIndex(identifier);
          if (from != i)
          {
            // TableModel column is the identifier;
            // current view column index is i
            table.moveColumn(from, i);
          }
        }
        catch (Exception ex)
        {
          // Not found -> ignore
        }
      }
    }
  }

  /**
   * Brings the table in line with the visibility flags in the settings, then resets the scroll
   * pane's preferred height. It returns early before createGUI, because the column array is still
   * empty then.
   */
  void stackWindowSettingsChanged(boolean changed)
  {
    if (table == null)
      return;
      
    boolean[] show = stackSettings.getColumnVisible();
    for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
      if (columnShowing[i] != show[i])
      {
        columnShowing[i] = show[i];
        if (show[i])
          table.addColumn(column[i]);
        else
          table.removeColumn(column[i]);
      }

    if (changed)
    {
      // Refresh the class column later, only while the table has cells.
      if (table.isEnabled())
      {
        // Class names are cached per StackItem and depend on the show-packages setting;
        // updateColumn clears that cache so the new setting takes effect.
        SwingUtilities.invokeLater(new Runnable()
          {
            public void run()
            {
              updateColumn(COLUMN_CLASS);
            }
          });
      }
    }

    // Keeps the table's preferred width and sets the height to the header, the row count and a
    // horizontal scroll bar. For example, a 20-pixel header, 6 rows of 16 and a 17-pixel bar give
    // 133.
    Dimension d = table.getPreferredSize();
    d.height = table.getTableHeader().getPreferredSize().height +
               (preferredVisibleRowCount * table.getRowHeight()) +
               scrollPane.getHorizontalScrollBar().getPreferredSize().height;
    scrollPane.setPreferredSize(d);
  }

  private void saveSettings()
  {
    if (table == null)
      return;

    // Column width
    int[] width = stackSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
      width[i] = column[i].getWidth();

    // Column order
    TableColumnModel tableColumnModel = table.getColumnModel();
    // Only visible columns are in the column model, so the order lists just those, each followed
    // by a comma, such as "A,B,C," when D is hidden.
    String order = "";
    Enumeration e = tableColumnModel.getColumns();
    while (e.hasMoreElements())
    {
      TableColumn column = (TableColumn) e.nextElement();
      order += column.getIdentifier() + ",";
    }
    stackSettings.setColumnOrder(order);
  }

  // --- Stop persistent settings --------------------------------------------

  static void addContextMenuToMainMenu(Menubar menubar, JMenu subMenu)
  {
    // Static, so it can run before any window exists; it creates the actions if needed. The
    // navigation items go in section 1.0, and the save and settings items in section 2.0 after
    // ++section.
    makeActions();
    
    float section = 1.0f;
    menubar.add(menubar.createMenuItem(actionPopToHere), subMenu, section);
    menubar.add(menubar.createMenuItem(actionGoTo), subMenu, section);
    if (Ide.getProperty("DebuggerBytecode") != null)
      menubar.add(menubar.createMenuItem(actionBytecode), subMenu, section);
    menubar.add(menubar.createMenuItem(actionSave), subMenu, ++section);
    menubar.add(menubar.createMenuItem(actionSettings), subMenu, section);
  }

  private static void makeActions()
  {
    // The null check on actionGoTo makes this run once. Every action starts disabled, and update
    // enables them per context; the bytecode action exists only when the DebuggerBytecode property
    // is set.
    if (actionGoTo == null)
    {
      actionGoTo = IdeAction.get(GOTO_CMD_ID,
                                  null,
                                  DbgArb.getString(286),
                                  null,
                                  DbgArb.getInteger(287),
                                  null,
                                  -1,
                                  null,
                                  false);
      actionGoTo.setEnabled(false);

      if (Ide.getProperty("DebuggerBytecode") != null)
      {
        actionBytecode = IdeAction.get(BYTECODE_CMD_ID,
                                  null,
                                  DbgArb.getString(288),
                                  null,
                                  DbgArb.getInteger(289),
                                  null,
                                  -1,
                                  null,
                                  false);
        actionBytecode.setEnabled(false);
      }

      actionPopToHere = IdeAction.get(POPTOHERE_CMD_ID,
                                  null,
                                  DbgArb.getString(290),
                                  null,
                                  DbgArb.getInteger(291),
                                  null,
                                  -1,
                                  null,
                                  false);
      actionPopToHere.setEnabled(false);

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
  }

  private void setControllerForActions()
  {
    // The actions are static, so a later instance re-registers itself as their controller.
    IdeAction actions[] = new IdeAction[] {
                              actionGoTo,
                              actionBytecode,
                              actionPopToHere,
                              actionSettings,
                              actionSave,
                          };
    JDebugger.setControllerForActions(actions, this);
  }

  public Component getGUI()
  {
    // The GUI is built the first time it is requested. The order matters: the settings are needed
    // by createGUI and loadSettings, and loadSettings needs the columns createGUI captured.
    // stackWindowSettingsChanged(false) applies visibility and size without refreshing the cells,
    // and everythingChanged fills the rows. The change listener is added inside the null check, so
    // it is registered only once.
    if (scrollPane == null)
    {
      this.stackSettings = StackWindowSettings.getInstance();
      createGUI();
      loadSettings();
      stackWindowSettingsChanged(false);
      DebugDockableFactory.updateSiteGeometry(this);
      everythingChanged();

      // If somebody changes the settings, react on it
      stackSettings.addChangeListener(new ChangeListener()
        {
          public void stateChanged(ChangeEvent e)
          {
            stackWindowSettingsChanged(true);
          }
        });
    }

    return scrollPane;
  }

  public ContextMenu getContextMenu()
  {
    return JDebugger.getInstance().getContextMenu();
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_deb_stackwindow_html");
  }

  public Controller getController()
  {
    return this;
  }

  public Context getContext(EventObject event)
  {
    // The context carries the selected StackItem, which may be null. The workspace and project are
    // set only when the debugged process uses something other than the IDE defaults.
    StackItem stackItem = getSelectedStackItem();
    Context context = Context.newIdeContext(stackItem);
    context.setView(this);
    context.setEvent(event);
    if (debuggingProcess != null)
    {
      Workspace workspace = debuggingProcess.getWorkspace();
      if (workspace != Ide.getDefaultWorkspace())
        context.setWorkspace(workspace);
      Project project = debuggingProcess.getProject();
      if (project != Ide.getDefaultProject())
        context.setProject(project);
    }
    return context;
  }

  public int getDefaultVisibility(Layout layout)
  {
    // Returns one of two visibility constants, depending on whether the debugger allows its
    // windows in this layout.
    boolean visible = JDebugger.getInstance().canShowDebuggingWindows(layout);
    return visible ? 5 : 0;
  }

  public String getTabName()
  {
    return this.title;
  }

  public Icon getTabIcon()
  {
    // The tab icon is loaded once and shared by all instances.
    if (stackTabIcon == null)
      stackTabIcon = DbgArb.getIcon(66);
    return stackTabIcon;
  }

  public String getTitleName()
  {
    return this.title;
  }

  public void valueChanged(ListSelectionEvent e)
  {
    // Intermediate drag events are skipped, and so is any change while the table is hidden. A
    // cleared selection gives a null frame here, which is why updateModel saves and restores
    // highlightStackFrame around its own selection changes.
    if (!e.getValueIsAdjusting() && table.isShowing())
    {
      highlightStackFrame = getSelectedStackFrameInfo();
      updateData();
    }
  }

  // ---- Start ContextMenuListener implementation ----------------------------

  public boolean handleEvent(IdeAction action, Context context)
  {
    // Returns true for every command this window owns, even when nothing is selected and no work
    // is done, so other controllers do not handle it. It returns false for anything else.
    int cmdId = action.getCommandId();

    if (cmdId == GOTO_CMD_ID)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        stackItem.showInSource();
      return true;
    }

    if (cmdId == BYTECODE_CMD_ID)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        stackItem.showBytecode();
      return true;
    }

    if (cmdId == POPTOHERE_CMD_ID)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        stackItem.popToHere();
      return true;
    }

    if (cmdId == SETTINGS_CMD_ID)
    {
      // Opens the IDE settings dialog at a two-level page path built from resource strings.
      String path[] = new String[2];
      path[0] = DbgArb.getString(701);
      path[1] = DbgArb.getString(741);
      Ide.getSettings().showDialog(Ide.getMainWindow(), path);
      return true;
    }

    if (cmdId == SAVE_CMD_ID)
    {
      saveToFile();
      return true;
    }

    // Copy
    if (cmdId == 18)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
      {
        int column = table.getSelectedColumn();
        if (column != -1)
        {
          Object o = stackItem.getValueOfColumn(column);
          if (o != null)
            IdeUtil.copyToClipboard(o.toString());
        }
      }
      return true;
    }

    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    // update only sets enablement; handleEvent does the work. The first block applies just to
    // actions tagged with this window as owner. Without a table or while hidden they are all
    // disabled, and while the table is disabled or no process or VM is attached, everything except
    // settings is disabled.
    int cmdId = action.getCommandId();

    if (action.getValue("Debugger.actionOwner") == this)
    {
      if (table == null || !isVisible())
      {
        action.setEnabled(false);
        return true;
      }
      else if (!table.isEnabled() || debuggingProcess == null || vm == null)
      {
        if (cmdId != SETTINGS_CMD_ID)
        {
          action.setEnabled(false);
          return true;
        }
      }
    }

    if (cmdId == GOTO_CMD_ID)
    {
      // Each row-level action depends on the selected StackItem's own capability check, so the
      // same action can be enabled for one frame and disabled for another.
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        action.setEnabled(stackItem.canShowInSource());
      else
        action.setEnabled(false);
      return true;
    }

    if (cmdId == BYTECODE_CMD_ID)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        action.setEnabled(stackItem.canShowBytecode());
      else
        action.setEnabled(false);
      return true;
    }

    if (cmdId == POPTOHERE_CMD_ID)
    {
      StackItem stackItem = getSelectedStackItem();
      if (stackItem != null)
        action.setEnabled(stackItem.canPopToHere());
      else
        action.setEnabled(false);
      return true;
    }

    if (cmdId == SETTINGS_CMD_ID)
    {
      action.setEnabled(true);
      return true;
    }

    if (cmdId == SAVE_CMD_ID)
    {
      action.setEnabled(true);
      return true;
    }

    // Copy
    if (cmdId == 18)
    {
      // Copy needs both a selected row and a selected column, the same conditions handleEvent
      // checks before copying.
      StackItem stackItem = getSelectedStackItem();
      int column = table.getSelectedColumn();
      action.setEnabled(stackItem != null && column != -1);
      return true;
    }

    return false;
  }

  /**
   * Adds the stack window's items when the menu belongs to this table.
   */
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    // The context menu is shared by all debugger windows, so items are added only when the popup
    // was raised on this table or its scroll pane. The row items need a selected frame; the common
    // items are added regardless.
    if (table == null ||
        (!Helpers.contextMatchesSource(context, table) &&
         !Helpers.contextMatchesSource(context, scrollPane)))
      return;

    StackItem stackItem = getSelectedStackItem();
    if (stackItem != null)
      addPopupMenuItemsForStackItem(popup, context);
    addPopupMenuItemsForStack(popup, context);
    addPopupMenuItemsForCommon(popup, context);
  }

  public void menuWillHide(ContextMenu popup)
  {
    // Nothing to do
  }

  // ---- Stop ContextMenuListener implementation -----------------------------

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  // ---- Start ColumnMenuListener implementation -----------------------------

  public void showColumn(int column)
  {
    // The settings array is updated as well as the local flag, so a later
    // stackWindowSettingsChanged sees no difference and does not add or remove the column a second
    // time.
    columnShowing[column] = true;
    if (stackSettings != null)
    {
      boolean[] show = stackSettings.getColumnVisible();
      show[column] = true;
    }
    table.addColumn(this.column[column]);
  }

  public void hideColumn(int column)
  {
    // The table keeps only the column's TableColumn object in column[], so showColumn can restore
    // it with its current width.
    columnShowing[column] = false;
    if (stackSettings != null)
    {
      boolean[] show = stackSettings.getColumnVisible();
      show[column] = false;
    }
    table.removeColumn(this.column[column]);
  }

  // ---- Stop ColumnMenuListener implementation ------------------------------

  private void createGUI()
  {
    // The rows list is created before the model, because the model's getRowCount reads it as soon
    // as the JTable queries it.
    tableData = new ArrayList();
    model = new StackTableModel();
    table = new JTable(model);
    table.getAccessibleContext().setAccessibleName(this.getTitleName());

    // Set resize mode; initial setting before table visible
    table.setAutoResizeMode(DebugWindowSettings.getInstance().getTableResizeMode());

    // Associate no traversal keys with the table cells.
    table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

    // Zero spacing together with no grid lines makes adjacent cells touch, so row highlights are
    // continuous.
    Dimension spacing = new Dimension(0, 0);
    table.setIntercellSpacing(spacing);
    table.setShowHorizontalLines(false);
    table.setShowVerticalLines(false);

    TableColumnModel tableColumnModel = table.getColumnModel();
    // Captures the four columns in model order while all of them are still in the model and before
    // loadSettings moves any, so column[i] is always model column i.
    for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
    {
      column[i] = tableColumnModel.getColumn(i);
      columnDefaultWidth[i] = column[i].getPreferredWidth();
      columnShowing[i] = true;
    }

    // Installs the header menu that lets the user hide and show columns; it calls back into
    // showColumn and hideColumn.
    JDebugger.addColumnsMenu(table, this, false);

    // The line column starts at half its default width
    columnDefaultWidth[3] /= 2;
    // Integer halving; for example, a default width of 75 becomes 37.
    column[3].setPreferredWidth(columnDefaultWidth[3]);

    ListSelectionModel listSelectionModel = table.getSelectionModel();
    // Only one frame can be selected at a time, and that frame is the one whose data the other
    // windows show.
    listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    listSelectionModel.addListSelectionListener(this);

    // Prepare to change alignment of individual rows
    stackTableCellRenderer = new StackTableCellRenderer();
    // getColumnClass reports String for every column, so this renderer draws every cell.
    table.setDefaultRenderer(String.class, stackTableCellRenderer);

    // Header renderer that follows the column alignment
    final JTableHeader tableHeader = table.getTableHeader();
    // The header renderer wraps the original one and changes only the alignment. The view index is
    // converted to a model index, so the line column stays right-aligned after it is dragged
    // elsewhere.
    final TableCellRenderer headerRenderer =
      tableHeader.getDefaultRenderer();
    tableHeader.setDefaultRenderer (new DefaultTableCellRenderer ()
    {
      @Override
      public Component getTableCellRendererComponent (JTable table,
                                                      Object value, 
                                                      boolean isSelected, 
                                                      boolean hasFocus, 
                                                      int row, 
                                                      int column) 
      {
        if (headerRenderer instanceof DefaultTableCellRenderer)
        {
          DefaultTableCellRenderer defaultTableCellRenderer =
            (DefaultTableCellRenderer) headerRenderer;
          int modelColumn = table.convertColumnIndexToModel (column);
          int horizontalAlignment = JLabel.LEFT;
          if (modelColumn == COLUMN_LINE)
            horizontalAlignment = JLabel.RIGHT;
          defaultTableCellRenderer.setHorizontalAlignment (horizontalAlignment);
        }
        
        return headerRenderer.getTableCellRendererComponent (table, value, isSelected, 
                                                      hasFocus, row, column);
      }
    });

    table.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          // Popups are checked on both press and release because platforms differ on which of the
          // two is the popup trigger.
          if (e.isPopupTrigger())
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
          if (e.isPopupTrigger())
            showPopup(e);
        }

        public void mouseClicked(MouseEvent e)
        {
          // While the process runs, a click beeps and shows a status message, but the double-click
          // check below still runs.
          if (debuggingProcess == null || !debuggingProcess.isStopped())
          {
            Toolkit.getDefaultToolkit().beep();
            DebuggingProcess.showStatus(DbgArb.format(347, StackWindow.this.getTitleName()));
          }

          // Only a left-button double-click navigates. update runs first to compute the enablement
          // for the current selection, so handleEvent runs only when going to source is possible.
          if ((e.getModifiers() & InputEvent.BUTTON1_MASK) == 0 ||
              e.getClickCount() != 2)
            return;
          Context context = StackWindow.this.getContext(e);
          StackWindow.this.update(actionGoTo, context);
          if (actionGoTo.isEnabled())
            StackWindow.this.handleEvent(actionGoTo, context);
        }
      });

    tableHeader.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          if (debuggingProcess == null || !debuggingProcess.isStopped())
          {
            Toolkit.getDefaultToolkit().beep();
            DebuggingProcess.showStatus(DbgArb.format(347, StackWindow.this.getTitleName()));
          }
        }
      });

    table.addKeyListener(new KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          int key = e.getKeyCode();
          switch (key)
          {
            case KeyEvent.VK_ENTER:
              Context context = StackWindow.this.getContext(e);
              StackWindow.this.update(actionGoTo, context);
              // The key event is consumed only when navigation happened; otherwise JTable's own
              // Enter handling still runs.
              if (actionGoTo.isEnabled())
              {
                StackWindow.this.handleEvent(actionGoTo, context);
                e.consume();
              }
              break;
          }
        }
      });

    scrollPane = new JScrollPane(table);

    // Fill border when the table is smaller than the viewport
    Color background = table.getBackground();
    // Painting the viewport with the table's background hides the gap below the last row when
    // there are few frames.
    scrollPane.setBackground(background);
    scrollPane.getViewport().setBackground(background);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());

    // Clicks on the empty viewport area below the rows go to the scroll pane, not the table, so
    // the same popup and status handling is repeated here.
    scrollPane.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent e)
        {
          if (e.isPopupTrigger())
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e)
        {
          if (e.isPopupTrigger())
            showPopup(e);
        }

        public void mouseClicked(MouseEvent e)
        {
          if (debuggingProcess == null || !debuggingProcess.isStopped())
          {
            Toolkit.getDefaultToolkit().beep();
            DebuggingProcess.showStatus(DbgArb.format(347, StackWindow.this.getTitleName()));
          }
        }
      });
      
    // The first resize gives the view a real width, which is when the one-time column fit can run.
    scrollPane.addComponentListener(new ComponentAdapter()
      {
        public void componentResized(ComponentEvent e)
        {
          adjustColumnsAfterResize();
        }
      });

    table.addHierarchyListener(new HierarchyListener()
      {
        public void hierarchyChanged(HierarchyEvent e)
        {
          // Updates skipped while the table was hidden are repeated when it becomes visible.
          if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 &&
              table.isShowing())
            nowShown();
        }
      });
  }

  /**
   * JTable asks the renderer for a cell's tooltip right after preparing it for that cell, so the
   * row item and model column remembered in getTableCellRendererComponent identify the cell under
   * the mouse.
   */
  class StackTableCellRenderer extends DefaultTableCellRenderer
  {
    private StackItem stackItem;
    private int modelColumn;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column);

      // No sorter is installed, so the view row is the index into tableData.
      stackItem = (StackItem) tableData.get(row);
      modelColumn = table.convertColumnIndexToModel(column);

      int horizontalAlignment = JLabel.LEFT;
      if (modelColumn == COLUMN_LINE)
        horizontalAlignment = JLabel.RIGHT;
      setHorizontalAlignment(horizontalAlignment);

      // The icon goes on view column 0, so it follows whichever column is leftmost after a
      // reorder.
      if (column == 0)
        setIcon(stackItem.getIcon());
      else
        setIcon(null);

      AccessibleContext ac = getAccessibleContext();
      String accessibleName = StackWindow.this.model.getAccessibleNameAt(row, modelColumn);
      if (accessibleName != null)
        ac.setAccessibleName(accessibleName);

      return this;
    }

    public String getToolTipText(MouseEvent event)
    {
      return stackItem.getToolTip(modelColumn);
    }

    /**
     * Called before the rows are replaced, so the renderer does not keep a reference to an old
     * StackItem.
     */
    void clear()
    {
      stackItem = null;
    }
  }

  private void adjustColumnsAfterResize()
  {
    // Only adjusted once.
    if (adjustColumnsAlreadyDone)
      return;
    // The flag is set before the call, so any further resize events return at once.
    adjustColumnsAlreadyDone = true;
    
    JDebugger.adjustColumnsAfterResize(scrollPane, table);
  }

  void showPopup(MouseEvent e)
  {
      JDebugger.getInstance().showContextMenu(e, this, table);
  }

  private void addPopupMenuItemsForStackItem(final ContextMenu popup, final Context context)
  {
      // Each item is added only if update enables it for this context. The menu items are created
      // once and reused, because the actions they wrap are static.
      update(actionPopToHere, context);
      if (actionPopToHere.isEnabled())
      {
          if (menuitemPopToHere == null)
              menuitemPopToHere = popup.createMenuItem(actionPopToHere);
          popup.add(menuitemPopToHere, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
      }
      
      update(actionGoTo, context);
      if (actionGoTo.isEnabled())
      {
          if (menuitemGoTo == null)
              menuitemGoTo = popup.createMenuItem(actionGoTo);
          popup.add(menuitemGoTo, JDeveloperMenuConstants.SECTION_NAVIGATE_CTXT_MENU);
      }
      
      if (Ide.getProperty("DebuggerBytecode") != null)
      {
          update(actionBytecode, context);
          if (actionBytecode.isEnabled())
          {
              if (menuitemBytecode == null)
                  menuitemBytecode = popup.createMenuItem(actionBytecode);
              popup.add(menuitemBytecode, JDeveloperMenuConstants.SECTION_NAVIGATE_CTXT_MENU);
          }
      }
  }

  private void addPopupMenuItemsForStack(final ContextMenu popup, final Context context)
  {
  }

  private void addPopupMenuItemsForCommon(final ContextMenu popup, final Context context)
  {
    // These items appear whenever the popup belongs to this table, even with no row selected.
    update(actionSave, context);
    if (actionSave.isEnabled())
    {
        if (menuitemSave == null)
            menuitemSave = popup.createMenuItem(actionSave);
        popup.add(menuitemSave, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
    }

    update(actionSettings, context);
    if (actionSettings.isEnabled())
    {
        if (menuitemSettings == null)
            menuitemSettings = popup.createMenuItem(actionSettings);
        popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
    }
  }

  private void selectRow(int row)
  {
    ListSelectionModel listSelectionModel = table.getSelectionModel();
    // Clearing first and then adding the row fires valueChanged. That sets highlightStackFrame and
    // pushes the frame to the data windows.
    listSelectionModel.clearSelection();
    listSelectionModel.addSelectionInterval(row, row);
  }

  private void saveToFile()
  {
    String dlgTitle = RunMgrArb.format(RunMgrArb.COMMON_EXPORT_TITLE, getTitleName());

    URLChooser chooser = DialogUtil.newURLChooser(getContext());
    if (JDebugger.lastSavedFile != null)
        chooser.setSelectedURL(JDebugger.lastSavedFile);

    if (chooser.showSaveDialog(Ide.getMainWindow(), dlgTitle) == 0)
    {
      URL url = chooser.getSelectedURL();
      if (url != null)
      {
        JDebugger.lastSavedFile = url;
        WaitCursor wc = Ide.getWaitCursor();
        wc.show();
        Exception exceptionOccurred = null;
        PrintWriter out = null;
        try
        {

          // The export format depends on the file suffix, compared in upper case: .html or .htm
          // gives an HTML table, and anything else gives tab-separated text.
          String suffixUpper = URLFileSystem.getSuffix(url).toUpperCase();
          boolean html = suffixUpper.equals(".HTML") || suffixUpper.equals(".HTM");
          out = html ? JDebugger.printHtmlHeader(url, getTitleName()) :
            new PrintWriter(new BufferedOutputStream(URLFileSystem.openOutputStream(url)));
          if (html)
            out.println("<table border=\"1\">");
        
          // Collects the model index of each visible column in view order, so the file matches
          // what is on screen. For example, if the user moved method first and hid the file
          // column, the list is method, class, line.
          TableColumnModel tableColumnModel = table.getColumnModel();
          int nColumns = tableColumnModel.getColumnCount();
          int columns[] = new int[nColumns];
          int i = 0;
          Enumeration e = tableColumnModel.getColumns();
          while (e.hasMoreElements())
          {
            TableColumn column = (TableColumn) e.nextElement();
            columns[i++] = column.getModelIndex();
          }

          StringBuffer sb = new StringBuffer();
          StringBuffer sb2 = new StringBuffer();
          if (html)
            sb.append("<tr>");
          for (i = 0; i < nColumns; i++)
          {
            String columnName = model.getColumnName(columns[i]);
            if (!html)
            {
              sb.append(columnName);
              // The loop counts down from the name length to 0 inclusive, so the underline is one
              // dash longer than the header; a 4-character name gets 5 dashes.
              for (int ii = columnName.length(); ii >= 0; ii--)
                sb2.append('-');
              if (i < nColumns - 1)
              {
                sb.append('\t');
                sb2.append('\t');
              }
            }
            else
            {
              sb.append("<th>");
              columnName = IdeUtil.replaceHTMLReservedCharacters( columnName.toString());
              sb.append(columnName);
              sb.append("</th>");
            }
          }
          if (html)
            sb.append("</tr>");
          out.println(sb.toString());
          if (!html)
            out.println(sb2.toString());

          int size = tableData.size();
          // Rows come from tableData in stack order, and each value is read through the model with
          // the model column index.
          for (int row = 0; row < size; row++)
          {
            sb.setLength(0);
            if (html)
              sb.append("<tr>");
            for (i = 0; i < nColumns; i++)
            {
              Object columnValue = model.getValueAt(row, columns[i]);
              if (html)
              {
                sb.append( "<td>");
                String columnValueString = IdeUtil.replaceHTMLReservedCharacters( columnValue.toString());
                // An empty value becomes &nbsp; so the HTML cell is not left empty.
                if (columnValueString.length() > 0)
                {
                  sb.append(columnValueString);
                }
                else
                {
                  sb.append( "&nbsp;");
                }
                sb.append("</td>");
              }
              else
              {
                sb.append(columnValue);
                if (i < nColumns - 1)
                  sb.append('\t');
              }
            }
            if (html)
              sb.append("</tr>");
            out.println(sb.toString());
          }
          if (html)
          {
            out.println("</table>");
            JDebugger.printHtmlFooter(out);
          }

          out.flush();
          out.close();
        }
        catch (Exception e)
        {
          // Any failure closes the writer if it was opened. The error dialog waits until the wait
          // cursor has been hidden.
          exceptionOccurred = e;
          if (out != null)
            out.close();
        }
        
        wc.hide();

        if (exceptionOccurred != null)
        {
          String message = DbgArb.format(839,
                                         DbgArb.getString(276),
                                         URLFileSystem.getPlatformPathName(url));
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exceptionOccurred, dlgTitle, message, null);
        }
      } // url != null
    }
  }

  private void nowShown()
  {
    // Repeats a skipped update only while the table is enabled; a disabled table means the process
    // is running and its stack is stale.
    if (skippedUpdate && table.isEnabled())
      updateModel();
  }

  void everythingChanged()
  {
    // Dropping the highlighted frame makes updateModel select the top frame again.
    highlightStackFrame = null;
    updateModel();
  }

  void updateStack(DebuggingProcess debuggingProcess, DebugVirtualMachine vm, DebugThreadInfo thread)
  {
    int handle = -1;
    // The rebuild is wrapped in a profiling event when that event is switched on.
    if (ProfilingEvents.eventOn[3])
      handle = IdeProfile.startEvent(ProfilingEvents.eventId[3]);

    this.debuggingProcess = debuggingProcess;
    this.vm = vm;
    this.thread = thread;
    // A new stack always starts with the top frame highlighted.
    highlightStackFrame = null;
    updateModel();

    if (ProfilingEvents.eventOn[3])
      IdeProfile.endEvent(handle);
  }

  private void updateModel()
  {
    if (table == null)
      return;

    boolean needToUpdateData = true;

    // Drops the renderer's remembered row, because the rows are about to be replaced.
    stackTableCellRenderer.clear(); // Cache

    // Clear the selection but keep the highlighted frame.
    DebugStackFrameInfo save = highlightStackFrame;
    table.getSelectionModel().clearSelection();
    highlightStackFrame = save;

    // With no frame chosen, frame 0 of the thread is highlighted; updateModel selects the row
    // whose index equals the highlighted frame's number.
    if (highlightStackFrame == null && thread != null)
      highlightStackFrame = thread.getStackFrame(0);

    // Re-enables a table that clearStack disabled, so the StackItem caches compute again.
    table.setEnabled(true);

    if (!table.isShowing())
    {
      // While hidden, the rows are not rebuilt, but needToUpdateData stays true, so the data
      // windows still get the highlighted frame below.
      skippedUpdate = true;
    }
    else
    {
      skippedUpdate = false;

      // Without a process, VM or thread the table is emptied, and the data windows receive nulls
      // through updateData.
      if (debuggingProcess == null || vm == null || thread == null)
      {
        updateTable(new ArrayList());
      }
      else
      {
        int languages = vm.getLanguages();
        // A VM reporting a different languages value changes two header texts, so every column's
        // header value is reset and the header repainted.
        if (this.languages != languages)
        {
          this.languages = languages;
          for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
            column[i].setHeaderValue(model.getColumnName(i));
          table.getTableHeader().repaint();
        }

        DebugStackFrameInfo[] frames;
        if (thread != null)
          frames = thread.listStack();
        else
          frames = new DebugStackFrameInfo[0];
          
        int framesLength = frames.length;
        List stackItems = new ArrayList();
        for (int i = 0; i < framesLength; i++)
          stackItems.add(new StackItem(frames[i]));
        // The table's change clears its selection's lead and anchor too, which fires valueChanged
        // once more, so the frame chosen above is kept across it as well.
        save = highlightStackFrame;
        updateTable(stackItems);
        highlightStackFrame = save;

        // Selecting the row updates the other windows through valueChanged().
        if (highlightStackFrame != null)
        {
          // Frame numbers are used as row indices, so frame 3 selects row 3; the selection then
          // updates the data windows, which is why updateData is skipped below.
          int row = highlightStackFrame.getFrameNumber();
          selectRow(row);
          needToUpdateData = false;
        }
      }
    }

    if (needToUpdateData)
      updateData();
  }

  void clearStack()
  {
    // Nothing to clear before the GUI exists.
    if (table == null)
      return;

    int handle = -1;
    if (ProfilingEvents.eventOn[8])
      handle = IdeProfile.startEvent(ProfilingEvents.eventId[8]);

    // Disabling the table keeps the old rows visible but stops them from recomputing names. It
    // also makes updateData send clearData to every data window.
    table.setEnabled(false);
    int size = tableData.size();
    for (int row = 0; row < size; row++)
    {
      StackItem stackItem = (StackItem) tableData.get(row);
      // Each item drops its references to the stopped VM, but keeps its file name, line and cached
      // names for display.
      stackItem.clearStack();
    }
    // debuggingProcess is kept, so a later updateStack or processFinished for the same process
    // still matches it.
    vm = null;
    thread = null;
    updateData();

    if (ProfilingEvents.eventOn[8])
      IdeProfile.endEvent(handle);
  }

  void processFinished(DebuggingProcess debuggingProcess)
  {
    // Only the process this window shows empties the table. The data windows below are told about
    // any finished process and decide for themselves.
    if (this.debuggingProcess == debuggingProcess)
    {
      this.debuggingProcess = null;
      highlightStackFrame = null;
      if (table != null)
      {
        table.setEnabled(true); // protection

        updateTable(new ArrayList());
      }
    }

    if (localsWindow != null)
      localsWindow.processFinished(debuggingProcess);

    if (watchWindow != null)
      watchWindow.processFinished(debuggingProcess);

    Iterator i = JDebugger.getInstance().getInspectorWindows();
    while (i.hasNext())
    {
      InspectorWindow inspectorWindow =  (InspectorWindow) i.next();
      inspectorWindow.processFinished(debuggingProcess);
    }
  }

  private void updateData()
  {
    // Sends the current frame state to the locals window, the watch window and every open
    // inspector, in that order.
    updateData(localsWindow);
    updateData(watchWindow);
    Iterator i = JDebugger.getInstance().getInspectorWindows();
    while (i.hasNext())
    {
      InspectorWindow inspectorWindow =  (InspectorWindow) i.next();
      updateData(inspectorWindow);
    }
  }

  void updateEvaluator(Evaluator evaluator)
  {
    // Gives the evaluator the highlighted frame only while the table is enabled and a process, VM
    // and thread are all present; otherwise it gets three nulls.
    if (table.isEnabled() &&
        debuggingProcess != null && vm != null && thread != null)  // process still active
      evaluator.setDebugContext(vm, thread, highlightStackFrame);
    else
      evaluator.setDebugContext(null, null, null);
  }

  private void updateData(DataWindow dataWindow)
  {
    if (dataWindow != null)
    {
      // Three states: no table or a disabled table clears the window, no live thread sends nulls,
      // and otherwise the current process, VM, thread and highlighted frame are sent.
      if (table == null || !table.isEnabled())
        dataWindow.clearData();
      else if (debuggingProcess == null || vm == null || thread == null)
        dataWindow.updateData(null, null, null, null);
      else
        dataWindow.updateData(debuggingProcess, vm, thread, highlightStackFrame);
    }
  }

  private void updateTable(List stackItems)
  {
    tableData = stackItems;
    // As this Table Model doesn't support individual element change
    // notifications, we have to request a "complete" change.
    model.fireTableChanged(new TableModelEvent(model));
  }

  private void updateColumn(int column)
  {
    clearCacheForColumn(column);
    // Clears the per-row cache first, so the repaint triggered by the event recomputes that column
    // for every row.
    model.fireTableChanged(new TableModelEvent(model, 0, tableData.size()-1, column));
  }

  void clearCacheForColumn(int column)
  {
    // Only the class and method columns cache values; StackItem ignores any other column.
    int size = tableData.size();
    for (int row = 0; row < size; row++)
    {
      StackItem stackItem = (StackItem) tableData.get(row);
      stackItem.clearCacheForColumn(column);
    }
  }

  private StackItem getSelectedStackItem()
  {
    if (table != null)
    {
      // The bounds check covers a selection that still points past the end after updateTable
      // installed a shorter list.
      int row = table.getSelectedRow();
      if (0 <= row && row < tableData.size())
      {
        return (StackItem) tableData.get(row);
      }
    }
    return null;
  }

  private DebugStackFrameInfo getSelectedStackFrameInfo()
  {
    StackItem stackItem = getSelectedStackItem();
    if (stackItem != null)
      return stackItem.getStackFrameInfo();
    return null;
  }

  /**
   * Reads the outer window's tableData and languages fields directly, so the table must be told of
   * every change with fireTableChanged.
   */
  private final class StackTableModel
      extends AbstractTableModel
  {
    public int getRowCount()
    {
      return tableData.size();
    }

    public int getColumnCount()
    {
      return NUMBER_OF_COLUMNS;
    }

    public Class getColumnClass(int column)
    {
      return String.class;
    }

    public String getColumnName(int column)
    {
      // The class and method headers each have two texts, chosen by the languages value that
      // updateModel stores from the VM.
      switch (column)
      {
        case COLUMN_CLASS:
          if (languages == 4)
            return DbgArb.getString(279);
          return DbgArb.getString(278);

        case COLUMN_METHOD:
          if (languages == 4)
            return DbgArb.getString(281);
          return DbgArb.getString(280);

        case COLUMN_FILENAME:
          return DbgArb.getString(282);

        case COLUMN_LINE:
          return DbgArb.getString(283);

        default:
          return "";
      }
    }

    public Object getValueAt(int row, int column)
    {
      try
      {
        // Any error while reading a row is printed, and the cell shows null instead of breaking
        // the paint.
        StackItem stackItem = (StackItem) tableData.get(row);
        return stackItem.getValueOfColumn(column);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return null;
      }
    }

    private String getAccessibleNameAt(int row, int column)
    {
      int id = 277;
      String columnName = getColumnName(column);
      // An empty cell gets a placeholder word in its accessible name, so a screen reader still
      // announces the column.
      String value = (String) getValueAt(row, column);
      if (value.length() == 0)
        value = DbgArb.getString(865);
      return DbgArb.format(id, columnName, value);
    }
  }

  /**
   * The class and method names are filled on demand and cached.
   */
  private final class StackItem
      extends BaseElement
  {
    /**
     * Location data is copied into fields at construction, so the file name and line stay
     * displayable after clearStack drops the frame references.
     */
    private DebugStackFrameInfo stackFrame;
    private DebugLocation location;
    private DebugClassInfo clazz;
    private DebugMethodInfo method;
    private String filename;
    /**
     * line and bc stay 0 when the frame has no location.
     */
    private int line;
    private int bc;

    // Cache
    private String cachedMethodName;
    private String cachedClassName;

    StackItem(DebugStackFrameInfo stackFrame)
    {
      this.stackFrame = stackFrame;
      location = stackFrame.getLocation();
      if (location != null)
      {
        clazz = location.getClassInfo();
        method = location.getMethod();
        filename = location.getFilename();
        line = location.getLine();
        bc = location.getBytecodeOffset();
      }

      // A single method icon is loaded once and shared by every row.
      if (methodIcon == null)
        methodIcon = JavaIcons.getIcon(JavaIcons.METHOD_ICON);
      setIcon(methodIcon);
    }

    void clearStack()
    {
      // Releases the objects tied to the suspended VM. The file name, line, offset and cached
      // names remain.
      stackFrame = null;
      location = null;
      clazz = null;
      method = null;
    }

    void clearCacheForColumn(int column)
    {
      // Only the class and method names are cached; the other columns are computed from fields on
      // each call.
      switch (column)
      {
        case COLUMN_CLASS:
          cachedClassName = null;
          break;

        case COLUMN_METHOD:
          cachedMethodName = null;
          break;
      }
    }

    Object getValueOfColumn(int column)
    {
      switch (column)
      {
        case COLUMN_CLASS:
          return getClassName();

        case COLUMN_METHOD:
          return getMethodName();

        case COLUMN_FILENAME:
          return getFilename();

        case COLUMN_LINE:
          return getLine();

        default:
          return null;
      }
    }

    String getToolTip(int column)
    {
      String tooltip = null;

      // The class and method columns show a fuller form than the cell text, built with different
      // flags, while other columns repeat the cell text. An empty or missing result becomes null,
      // which shows no tooltip.
      switch (column)
      {
        case COLUMN_CLASS:
          if (clazz != null)
            return DebugShared.makeCourtesyClassName(clazz, true);
          break;

        case COLUMN_METHOD:
          if (method != null)
            return DebugShared.makeCourtesyMethodName(method, false, true, stackFrame);
          break;

        default:
          tooltip = (String) getValueOfColumn(column);
          break;
      }

      return (tooltip == null || tooltip.length() <= 0) ? null : tooltip;
    }

    public String getShortLabel()
    {
      return getMethodName();
    }

    public Object getData()
    {
      return this;
    }

    DebugStackFrameInfo getStackFrameInfo()
    {
      return stackFrame;
    }

    String getClassName()
    {
      // The name is built only while the table is enabled. The placeholder is stored first, so a
      // frame without a class is cached as well; while the table is disabled, an uncached item
      // returns the placeholder without caching it, so a later enabled call still computes it.
      if (cachedClassName == null && table.isEnabled())  // still valid
      {
        cachedClassName = NOT_AVAILABLE;
        if (clazz != null)
          cachedClassName = DebugShared.makeCourtesyClassName(clazz,
            stackSettings.isShowPackages());
      }
      return cachedClassName != null ? cachedClassName : NOT_AVAILABLE;
    }

    String getMethodName()
    {
      if (cachedMethodName == null && table.isEnabled())  // still valid
      {
        // Same caching rule as the class name: computed once while the table is enabled, with the
        // placeholder cached when there is no method.
        if (method != null)
          cachedMethodName = DebugShared.makeCourtesyMethodName(method, false, false, stackFrame);
        else
          cachedMethodName = NOT_AVAILABLE;
      }
      return cachedMethodName != null ? cachedMethodName : NOT_AVAILABLE;
    }

    String getFilename()
    {
      return filename != null ? filename : NOT_AVAILABLE;
    }

    String getLine()
    {
      if (Ide.getProperty("DebuggerBytecode") != null && bc >= 0)
      {
          if (line > 0)
              return DbgArb.format(284, Integer.toString(line), Integer.toString(bc));
          else
              return DbgArb.format(285, Integer.toString(bc));
      }
      else
      {
          if (line > 0)
              return Integer.toString(line);
          else
              return NOT_AVAILABLE;
      }
    }

    boolean canShowInSource()
    {
      // Either a location or a class is enough, matching the two branches of showInSource.
      return location != null || clazz != null;
    }

    void showInSource()
    {
      // The location is preferred because it opens the exact line; the class alone only opens its
      // source file.
      if (location != null)
        debuggingProcess.showSourceFile(location, true);
      else
      if (clazz != null)
        debuggingProcess.showSourceFile(clazz);
    }

    boolean canPopToHere()
    {
      // 1 Debugging active, 2 Can pop frames, 3 Not top of stack frame.
      if (debuggingProcess == null || vm == null || thread == null ||
          !vm.getCapabilities().canPopFrames() ||
          stackFrame.getFrameNumber() == 0)
        return false;

      // 4 No frame from here to the top without a method or with access flag 0x100
      for (int row = tableData.indexOf(this); row >= 0; row--)
      {
        StackItem stackItem = (StackItem) tableData.get(row);
        
        if (stackItem.method == null)
          return false;
          
        if ((stackItem.method.getAccess() & 0x100) != 0)
            return false;
      }

      return true;
    }

    void popToHere()
    {
      // The condition is checked again at the moment of the pop. After popping, the process is
      // told, so it can refresh the views for the thread.
      if (canPopToHere())
      {
        stackFrame.popBackToHere();
        debuggingProcess.stackFramesPopped(thread);
      }
    }

    boolean canShowBytecode()
    {
      return method != null && vm != null && vm.getCapabilities().canDisassembleMethod();
    }

    void showBytecode()
    {
      if (method != null && vm != null && vm.getCapabilities().canDisassembleMethod())
      {
        // Keeps only the bytecode entries of the disassembly. Each line is the offset passed
        // through IdeUtil.prepad with a space and 8, then six spaces and the instruction, and the
        // result is printed to standard output under the method name.
        DebugDisassembleInfo[] disass = method.disassembleMethod(false, true, false);
        FastStringBuffer fsb = new FastStringBuffer();
        for (int index = 0; index < disass.length; index++) {
            if (disass[index] instanceof DebugDisassembleBytecode) {
                DebugDisassembleBytecode d = (DebugDisassembleBytecode) disass[index];
                int offset = d.getOffset();
                String prepaddedOffset =
                        IdeUtil.prepad( Integer.toString( offset ), ' ', 8);
                fsb.append(prepaddedOffset);
                fsb.append("      ");
                fsb.append(d.getBytecode());
                fsb.append("\n");
            }
        }
        String formattedDisass = fsb.toString();
        System.out.println( "Bytecode for " + method.getName() + ":" );
        System.out.println( formattedDisass );
      }
    }
  }
}
