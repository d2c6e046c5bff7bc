/*
 * Shows a debugged VM's threads and thread groups as a tree table, sorted by name. getGUI builds
 * the table lazily. updateThreads, clearThreads and processFinished set debuggingProcess and vm,
 * then call everythingChanged. everythingChanged clears the root list and, while a VM is present,
 * lets the subclass refill it through addThreadItems. It then fires a structure change and selects
 * again the thread that was selected before, matched by id. Group rows build their child rows
 * lazily, and the panel itself is the Comparator used to sort them. The panel is also the
 * Controller for the go-to and save actions, and it adds items to the shared debugger context menu
 * only when that menu belongs to its own window.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.AbstractTreeTableModel;
import oracle.ide.controls.JFastTreeTable;
import oracle.ide.controls.TreeTableModel;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugLocation;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadGroupInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * The tree table of threads (the threads window, the monitors window's thread tables): one row per
 * thread or thread group, with name, status, group, priority and daemon columns. A subclass fills
 * the top level in addThreadItems each time the program stops; rows are sorted by name.
 */
abstract class ThreadsPanel implements Controller, Comparator, TreeSelectionListener, ContextMenuListener
{
  /**
   * These indexes follow the order of COLUMN_NAMES and of the model's columns; NUMBER_OF_COLUMNS
   * sizes the column arrays.
   */
  static final int COLUMN_NAME = 0;
  static final int COLUMN_STATUS = 1;
  static final int COLUMN_GROUP = 2;
  static final int COLUMN_PRIORITY = 3;
  static final int COLUMN_DAEMON = 4;
  static final int NUMBER_OF_COLUMNS = 5;
  private static final String[] COLUMN_NAMES = { "Name", "Status", "Group", "Priority", "Daemon" };

  /**
   * Contexts are built from this window. menuWillShow ignores any menu whose view is another
   * window.
   */
  protected final oracle.ide.docking.DockableWindow dockableWindow;
  protected final ThreadsPanelSettings threadsPanelSettings;

  protected JFastTreeTable treeTable;
  protected ThreadTreeTableModel model;
  private JScrollPane scrollPane;
  /**
   * Holds the TableColumn objects captured when the GUI is built, so that hidden columns can be
   * added back later; columnDefaultWidth keeps their first preferred widths.
   */
  protected TableColumn[] column = new TableColumn[NUMBER_OF_COLUMNS];
  protected int[] columnDefaultWidth = new int[NUMBER_OF_COLUMNS];

  /**
   * Both are set by updateThreads. A null vm means there are no rows, the table is disabled and
   * the save action is disabled.
   */
  protected DebuggingProcess debuggingProcess;
  protected DebugVirtualMachine vm;

  /** Rows the table asks room for (0: no preference). */
  protected int preferredVisibleRowCount;
  /** Whether the VM's current thread is shown in bold. */
  protected boolean boldCurrentThreadName = true;

  /**
   * The actions start null and the command ids start at -1 until a subclass sets them; addItem
   * skips null actions.
   */
  protected IdeAction _actionGoTo, _actionSave;
  protected int _GOTO_CMD_ID = -1, _SAVE_CMD_ID = -1;

  ThreadsPanel(oracle.ide.docking.DockableWindow dockableWindow, ThreadsPanelSettings threadsPanelSettings)
  {
    this.dockableWindow = dockableWindow;
    this.threadsPanelSettings = threadsPanelSettings;
    // The listener is given this panel so that later changes to the settings can reach it.
    threadsPanelSettings.addChangeListener(new ThreadsPanelChangeListener(this));
  }

  /** Fills getRoot() with the top-level thread (group) items. */
  protected abstract void addThreadItems();

  /**
   * A hook that getGUI runs once, as the last step of building the GUI.
   */
  protected void adjustGUI()
  {
  }

  Component getGUI()
  {
    // Only the first call builds the GUI; later calls return the same scroll pane.
    if (scrollPane == null)
    {
      // This replaces any model that getRoot created earlier, so items added before the first
      // getGUI call are dropped.
      model = new ThreadTreeTableModel(new ArrayList());
      treeTable = new JFastTreeTable(model);
      JTree tree = treeTable.getTree();
      // The root is the hidden list itself, and its items appear as top-level rows with expand
      // handles.
      tree.setRootVisible(false);
      tree.setShowsRootHandles(true);
      tree.addTreeSelectionListener(this);
      TableColumnModel tcm = treeTable.getColumnModel();
      // All five columns are captured here, before threadsPanelSettingsChanged can remove any of
      // them from the table.
      for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
      {
        column[i] = tcm.getColumn(i);
        columnDefaultWidth[i] = column[i].getPreferredWidth();
      }
      // The popup trigger is checked on both press and release, because Swing platforms differ on
      // which of the two events carries it.
      treeTable.addMouseListener(new MouseAdapter()
        {
          public void mousePressed(MouseEvent e)
          {
            if (e.isPopupTrigger())
              JDebugger.getInstance().showContextMenu(e, dockableWindow, treeTable);
          }

          public void mouseReleased(MouseEvent e)
          {
            if (e.isPopupTrigger())
              JDebugger.getInstance().showContextMenu(e, dockableWindow, treeTable);
          }
        });
      // The context menu is shared by the debugger's windows, and menuWillShow filters it by view.
      JDebugger.getInstance().getContextMenu().addContextMenuListener(this);
      scrollPane = new JScrollPane(treeTable);
      // The table stays disabled until everythingChanged finds a VM.
      treeTable.setEnabled(false);
      adjustGUI();
    }
    return scrollPane;
  }

  Context getContext()
  {
    return getContext(null);
  }

  /**
   * The event is ignored. The copied context gets this window as its view, which is what
   * menuWillShow checks for.
   */
  Context getContext(EventObject event)
  {
    Context context = new Context(dockableWindow.getContext());
    context.setView(dockableWindow);
    return context;
  }

  void loadSettings()
  {
    // Widths of 0 or less are skipped, and columns that are still null before getGUI are left
    // alone, so an early call has no effect.
    int[] widths = threadsPanelSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS && i < widths.length; i++)
      if (widths[i] > 0 && column[i] != null)
        column[i].setPreferredWidth(widths[i]);
  }

  void saveSettings()
  {
    // Returns early before the GUI exists, because the column array is still empty then.
    if (treeTable == null)
      return;
    int[] widths = threadsPanelSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS && i < widths.length; i++)
      widths[i] = column[i].getWidth();
    threadsPanelSettings.setColumnWidth(widths);
  }

  void threadsPanelSettingsChanged(boolean rebuild)
  {
    if (treeTable == null)
      return;
    // Column 0 carries the tree, so it is never removed. Columns 1 to 4 are each removed and
    // re-added in index order when visible, which keeps the visible columns in their fixed order.
    boolean[] visible = threadsPanelSettings.getColumnVisible();
    for (int i = 1; i < NUMBER_OF_COLUMNS && i < visible.length; i++)
    {
      treeTable.removeColumn(column[i]);
      if (visible[i])
        treeTable.addColumn(column[i]);
    }
    if (rebuild)
      everythingChanged();
  }

  /**
   * The selection is kept through getCurrentHighlight inside everythingChanged.
   */
  void updateThreads(DebuggingProcess debuggingProcess, DebugVirtualMachine vm, DebugThreadInfo highlightThread)
  {
    this.debuggingProcess = debuggingProcess;
    this.vm = vm;
    everythingChanged();
  }

  void clearThreads()
  {
    // debuggingProcess is kept, so only the rows go away and the table is disabled.
    vm = null;
    everythingChanged();
  }

  void processFinished(DebuggingProcess debuggingProcess)
  {
    // A finish reported by any other process leaves the panel untouched.
    if (this.debuggingProcess == debuggingProcess)
    {
      this.debuggingProcess = null;
      clearThreads();
    }
  }

  /** The row to select after the rows are made again: the selected thread. */
  protected ThreadInfoPath getCurrentHighlight()
  {
    DebugThreadInfo ti = getSelectedThreadInfo();
    // Returns null when no thread row is selected or when there is no process.
    return ti == null || debuggingProcess == null ? null : new ThreadInfoPath(debuggingProcess, ti);
  }

  void everythingChanged()
  {
    // Does nothing before the GUI exists.
    if (model == null)
      return;
    // The highlight is captured before the root list is cleared, because the selection points at
    // the old items.
    ThreadInfoPath highlight = getCurrentHighlight();
    List root = getRoot();
    root.clear();
    if (vm != null)
      addThreadItems();
    model.fireChanged();
    treeTable.setEnabled(vm != null);
    if (highlight != null)
    {
      // The path starts at the root list, the same object the model reports as its root. Only the
      // thread id is compared during the search. Example: thread id 7 is selected under group
      // main; after the rebuild, the new item for id 7 is found under main and gets selected.
      TreePath found = findThreadPath(new TreePath(root), getRoot(), highlight);
      if (found != null)
        treeTable.getTree().setSelectionPath(found);
    }
  }

  private TreePath findThreadPath(TreePath parentPath, List items, ThreadInfoPath highlight)
  {
    // Searches depth first in row order. Visiting a group calls getChildren, which builds that
    // group's child items.
    for (int i = 0; i < items.size(); i++)
    {
      ThreadItem item = (ThreadItem) items.get(i);
      TreePath path = parentPath.pathByAddingChild(item);
      if (item.info instanceof DebugThreadInfo &&
          ((DebugThreadInfo) item.info).getThreadId() == highlight.getThreadId())
        return path;
      if (item.info instanceof DebugThreadGroupInfo)
      {
        TreePath found = findThreadPath(path, item.getChildren(), highlight);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  List getRoot()
  {
    // May create the model before the GUI exists, so a subclass can fill the root list early.
    if (model == null)
      model = new ThreadTreeTableModel(new ArrayList());
    return (List) model.getRoot();
  }

  ThreadItem getSelectedThreadItem()
  {
    // Returns null when there is no GUI, no selection, or when the selected node is not a
    // ThreadItem.
    TreePath path = treeTable == null ? null : treeTable.getTree().getSelectionPath();
    if (path != null && path.getLastPathComponent() instanceof ThreadItem)
      return (ThreadItem) path.getLastPathComponent();
    return null;
  }

  DebugThreadInfo getSelectedThreadInfo()
  {
    ThreadItem item = getSelectedThreadItem();
    return item != null && item.info instanceof DebugThreadInfo ? (DebugThreadInfo) item.info : null;
  }

  /** {priority, daemon} of a thread as shown: read from its Thread object's fields. */
  String[] getPriorityDaemon(DebugThreadInfo ti)
  {
    // Each value stays an empty string when the thread object is missing or null-valued, or when
    // the field has no data.
    String[] result = { "", "" };
    DebugDataObjectInfo thread = ti.getThreadObject();
    if (thread != null && !thread.isNull())
    {
      if (thread.getField("priority") != null && thread.getField("priority").getDataInfo() != null)
        result[0] = thread.getField("priority").getDataInfo().getValue();
      if (thread.getField("daemon") != null && thread.getField("daemon").getDataInfo() != null)
        result[1] = thread.getField("daemon").getDataInfo().getValue();
    }
    return result;
  }

  private static final String[] STATUS_NAMES = { "ended", "running", "sleeping", "waiting for monitor", "waiting", "not started" };

  /** The text of a thread status (DebugThreadInfo.getStatus). */
  static String getThreadStatus(int status)
  {
    // The status code is used as an index. Example: 3 gives "waiting for monitor", and -1 or 6
    // gives "unknown".
    return status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "unknown";
  }

  /** Whether ti waits for a monitor in a deadlock the process found. */
  static boolean isDeadlocked(DebugThreadInfo ti, DebuggingProcess debuggingProcess)
  {
    // Returns false when there is no process or the process has no VM.
    return debuggingProcess != null && debuggingProcess.getVM() != null &&
      debuggingProcess.getVM().isThreadDeadlocked(ti);
  }

  // Comparator: threads and groups by name ---------------------------------------------------

  public int compare(Object o1, Object o2)
  {
    // The comparison ignores case, so "main" and "Main" compare as 0.
    return nameOf(o1).compareToIgnoreCase(nameOf(o2));
  }

  private static String nameOf(Object o)
  {
    if (o instanceof DebugThreadInfo)
      return String.valueOf(((DebugThreadInfo) o).getName());
    if (o instanceof DebugThreadGroupInfo)
      return String.valueOf(((DebugThreadGroupInfo) o).getName());
    // String.valueOf turns a null name into the text "null", which is then sorted like any other
    // name.
    return String.valueOf(o);
  }

  // Controller -------------------------------------------------------------------------------

  public boolean update(IdeAction action, Context context)
  {
    // Returns true for the two commands this panel owns and false for all others, so other
    // controllers can handle those.
    int cmdId = action.getCommandId();
    if (cmdId == _GOTO_CMD_ID)
    {
      action.setEnabled(getSelectedThreadInfo() != null);
      return true;
    }
    if (cmdId == _SAVE_CMD_ID)
    {
      // handleEvent below handles only go-to; for the save command it returns false.
      action.setEnabled(vm != null);
      return true;
    }
    return false;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    if (cmdId == _GOTO_CMD_ID)
    {
      ThreadItem item = getSelectedThreadItem();
      if (item != null)
        item.goToSource();
      return true;
    }
    return false;
  }

  // context menu -----------------------------------------------------------------------------

  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    // The menu is shared between windows, so menus opened for other views are left alone.
    if (context == null || context.getView() != dockableWindow)
      return;
    addPopupMenuItemsForCommon(popup, context);
    // With no VM only the common section is tried, and save is disabled then, so addItem leaves it
    // out.
    if (vm != null)
    {
      addPopupMenuItemsForThreads(popup, context);
      addPopupMenuItemsForTreeTable(popup, context);
      if (getSelectedThreadItem() != null)
        addPopupMenuItemsForThreadItem(popup, context);
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  private void addItem(ContextMenu popup, Context context, IdeAction action, float section)
  {
    // Each action is refreshed through update before its enabled state is read, so only currently
    // usable items are added.
    if (action == null)
      return;
    update(action, context);
    if (action.isEnabled())
      popup.add(popup.createMenuItem(action), section);
  }

  protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context)
  {
    addItem(popup, context, _actionSave, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
  }

  /**
   * Empty hook; subclasses override it to add thread-wide items.
   */
  protected void addPopupMenuItemsForThreads(ContextMenu popup, Context context)
  {
  }

  /**
   * Empty hook; subclasses override it to add table items such as expanding or collapsing.
   */
  protected void addPopupMenuItemsForTreeTable(ContextMenu popup, Context context)
  {
  }

  protected void addPopupMenuItemsForThreadItem(ContextMenu popup, Context context)
  {
    addItem(popup, context, _actionGoTo, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
  }

  public void valueChanged(TreeSelectionEvent e)
  {
  }

  // model ------------------------------------------------------------------------------------

  final class ThreadTreeTableModel extends AbstractTreeTableModel
  {
    ThreadTreeTableModel(List root)
    {
      super(root);
    }

    void fireChanged()
    {
      // Reports the whole tree as changed, starting from the root list.
      fireTreeStructureChanged(this, new Object[] { root }, null, null);
    }

    void expandAll()
    {
      JTree tree = treeTable.getTree();
      // getRowCount grows as rows expand, so the loop also reaches the child rows it has just
      // revealed and ends up expanding every level.
      for (int row = 0; row < tree.getRowCount(); row++)
        tree.expandRow(row);
    }

    void collapseAll()
    {
      JTree tree = treeTable.getTree();
      // Runs from the last row backwards, so collapsing a row never shifts rows that have not been
      // visited yet.
      for (int row = tree.getRowCount() - 1; row >= 0; row--)
        tree.collapseRow(row);
    }

    public Object getChild(Object parent, int index)
    {
      // A parent is either the root List or a ThreadItem, and any other type fails the cast.
      if (parent instanceof ThreadItem)
        return ((ThreadItem) parent).getChildren().get(index);
      return ((List) parent).get(index);
    }

    public int getChildCount(Object parent)
    {
      if (parent instanceof ThreadItem)
        return ((ThreadItem) parent).getChildren().size();
      return ((List) parent).size();
    }

    public boolean isLeaf(Object node)
    {
      // Only thread rows are leaves. A group row is not a leaf even when it is empty, and neither
      // is the root list.
      return node instanceof ThreadItem && ((ThreadItem) node).info instanceof DebugThreadInfo;
    }

    public int getColumnCount()
    {
      return NUMBER_OF_COLUMNS;
    }

    public String getColumnName(int col)
    {
      return COLUMN_NAMES[col];
    }

    public Class getColumnClass(int col)
    {
      // The name column reports TreeTableModel.class, so the tree is drawn in that column.
      return col == COLUMN_NAME ? TreeTableModel.class : String.class;
    }

    public Object getValueAt(Object node, int col)
    {
      if (!(node instanceof ThreadItem))
        return null;
      ThreadItem item = (ThreadItem) node;
      // The name column returns the item itself, and the item's toString gives its name.
      if (col == COLUMN_NAME)
        return item;
      // Group rows show empty cells in every column except the name.
      if (!(item.info instanceof DebugThreadInfo))
        return "";
      DebugThreadInfo ti = (DebugThreadInfo) item.info;
      switch (col)
      {
        case COLUMN_STATUS:
          return getThreadStatus(ti.getStatus());
        case COLUMN_GROUP:
          return ti.getGroupName();
        case COLUMN_PRIORITY:
          // getPriorityDaemon runs for each cell, so the priority and daemon cells each read the
          // thread's fields again.
          return getPriorityDaemon(ti)[0];
        default:
          return getPriorityDaemon(ti)[1];
      }
    }
  }

  /** One row: a thread (DebugThreadInfo) or a thread group (DebugThreadGroupInfo). */
  class ThreadItem
  {
    /**
     * Holds a DebugThreadInfo, a DebugThreadGroupInfo, or whatever object a subclass wraps.
     */
    final Object info;
    private List children;

    ThreadItem(Object info)
    {
      this.info = info;
    }

    Object getInfo()
    {
      return info;
    }

    /** A group's subgroups then threads, sorted by name. */
    List getChildren()
    {
      // The children are built once per item. everythingChanged makes new items, so each rebuild
      // reads the groups again. Thread items always get an empty list.
      if (children == null)
      {
        children = new ArrayList();
        if (info instanceof DebugThreadGroupInfo)
        {
          DebugThreadGroupInfo group = (DebugThreadGroupInfo) info;
          // The arrays are copied into ArrayLists so that sorting works on the copies.
          List groups = new ArrayList(java.util.Arrays.asList(group.listThreadGroups()));
          Collections.sort(groups, ThreadsPanel.this);
          List threads = new ArrayList(java.util.Arrays.asList(group.listThreads()));
          Collections.sort(threads, ThreadsPanel.this);
          for (int i = 0; i < groups.size(); i++)
            children.add(new ThreadItem(groups.get(i)));
          for (int i = 0; i < threads.size(); i++)
            children.add(new ThreadItem(threads.get(i)));
        }
      }
      return children;
    }

    boolean canMakeCurrentThread()
    {
      // Returns false when the thread is already the VM's current thread, judged by equals.
      return vm != null && info instanceof DebugThreadInfo && !info.equals(vm.getCurrentThread());
    }

    boolean canSuspendThread()
    {
      return info instanceof DebugThreadInfo && !((DebugThreadInfo) info).isThreadSuspended();
    }

    boolean canResumeThread()
    {
      return info instanceof DebugThreadInfo && ((DebugThreadInfo) info).isThreadSuspended();
    }

    boolean canWatchInspectThread()
    {
      return debuggingProcess != null && info instanceof DebugThreadInfo;
    }

    boolean canWatchInspectClassLoader()
    {
      return debuggingProcess != null && getContextClassLoader() != null;
    }

    /** Makes the thread the VM's current thread (the stack and data windows follow it). */
    void makeCurrentThread()
    {
      // updateWindows is called so the process's other windows show the newly current thread.
      if (vm != null && info instanceof DebugThreadInfo)
      {
        vm.setCurrentThread((DebugThreadInfo) info);
        if (debuggingProcess != null)
          debuggingProcess.updateWindows();
      }
    }

    void suspendThread()
    {
      if (info instanceof DebugThreadInfo)
        ((DebugThreadInfo) info).suspendThread();
      // The rows are rebuilt so the status column shows the change; this happens for group items
      // too.
      everythingChanged();
    }

    void resumeThread()
    {
      if (info instanceof DebugThreadInfo)
        ((DebugThreadInfo) info).resumeThread();
      everythingChanged();
    }

    void watchThread()
    {
      // The watch is named by the thread's name, and its value is the thread's Thread object.
      if (debuggingProcess != null && info instanceof DebugThreadInfo)
        JDebugger.getInstance().addWatch(debuggingProcess.makeTemporaryEvaluatorItem(toString(), ((DebugThreadInfo) info).getThreadObject()));
    }

    void inspectThread()
    {
      if (debuggingProcess != null && info instanceof DebugThreadInfo)
        JDebugger.getInstance().inspect(debuggingProcess.makeTemporaryEvaluatorItem(toString(), ((DebugThreadInfo) info).getThreadObject()));
    }

    void watchClassLoader()
    {
      DebugDataObjectInfo loader = getContextClassLoader();
      // The watch name is the thread name plus ".contextClassLoader", for example
      // "main.contextClassLoader".
      if (debuggingProcess != null && loader != null)
        JDebugger.getInstance().addWatch(debuggingProcess.makeTemporaryEvaluatorItem(toString() + ".contextClassLoader", loader));
    }

    void inspectClassLoader()
    {
      DebugDataObjectInfo loader = getContextClassLoader();
      if (debuggingProcess != null && loader != null)
        JDebugger.getInstance().inspect(debuggingProcess.makeTemporaryEvaluatorItem(toString() + ".contextClassLoader", loader));
    }

    private DebugDataObjectInfo getContextClassLoader()
    {
      if (!(info instanceof DebugThreadInfo))
        return null;
      DebugDataObjectInfo thread = ((DebugThreadInfo) info).getThreadObject();
      if (thread == null || thread.getField("contextClassLoader") == null)
        return null;
      Object loader = thread.getField("contextClassLoader").getDataInfo();
      // Returns null when the field's data is not an object or is a null value.
      return loader instanceof DebugDataObjectInfo && !((DebugDataObjectInfo) loader).isNull() ? (DebugDataObjectInfo) loader : null;
    }

    /** Shows the source of the thread's top frame. */
    void goToSource()
    {
      if (debuggingProcess == null || !(info instanceof DebugThreadInfo))
        return;
      DebugStackFrameInfo[] frames = ((DebugThreadInfo) info).listStack();
      // frames[0] is treated as the top frame. An empty stack or a null location shows nothing.
      if (frames.length > 0)
      {
        DebugLocation location = frames[0].getLocation();
        if (location != null)
          debuggingProcess.showSourceFile(location, true);
      }
    }

    public String toString()
    {
      // This is the same name the Comparator sorts by.
      return nameOf(info);
    }
  }
}
