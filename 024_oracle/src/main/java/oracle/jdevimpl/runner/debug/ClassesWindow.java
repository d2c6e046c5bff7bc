/*
 * Shows the classes loaded in a debugged virtual machine as a dockable tree table, optionally
 * grouped under class loaders and packages, with columns for name, instance count, memory and
 * source file. updateClasses records the process and VM and asks the inner model to rebuild its
 * root list; the rebuild is skipped while the table is not showing and is redone from nowShown
 * once it appears. Child nodes are built lazily per ClassItem from filtered snapshot arrays and
 * sorted by the window itself acting as the Comparator, using the sort column and direction held
 * in ClassesWindowSettings. Expanded branches and the selection are remembered as ClassInfoPath
 * values, the info objects along a path, so they survive rebuilds and settings changes. Static
 * IdeActions are routed to this window as Controller: update sets their enabled state and
 * handleEvent runs them.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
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
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputEvent;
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
import java.util.Comparator;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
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
import oracle.ide.layout.Layout;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeProfile;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.icons.JavaIcons;
import oracle.jdevimpl.debugger.shared.DebugShared;
import oracle.jdevimpl.debugger.support.DebugCapabilities;
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugClassLoaderInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;
import oracle.jdevimpl.runner.Helpers;
import oracle.jdevimpl.runner.RunMgrArb;

/**
 * A dockable window that is also the controller for its actions, the comparator that orders tree
 * nodes, and the listener for its context menu, column menu, tree expansion and drag source. Most
 * state is per instance, but the actions, their menu items, the icons and the data flavors are
 * static fields and so are shared by every instance of the window.
 */
final class ClassesWindow extends DockableWindow
  implements ColumnMenuListener, Comparator, ContextMenuListener, Controller,
             DragSourceListener, DragGestureListener,
             TreeExpansionListener
{
  /**
   * Sets the per-instance fields that need a starting value; the constructor calls it before
   * anything else. The three column arrays are sized NUMBER_OF_COLUMNS (4) here and filled later
   * by createGUI, which runs only on the first getGUI call.
   */
  void initFields()
  {
    // Starting as true means the first time the table becomes showing, nowShown sees a pending
    // rebuild and performs it.
    skippedUpdate = true;
    // Number of rows the scroll pane's preferred height is sized for in
    // classesWindowSettingsChanged.
    preferredVisibleRowCount = 10;
    column = new TableColumn[NUMBER_OF_COLUMNS];
    columnDefaultWidth = new int[NUMBER_OF_COLUMNS];
    columnShowing = new boolean[NUMBER_OF_COLUMNS];
    // Cleared so the first resize may fit the columns, unless loadSettings finds stored widths and
    // sets it first.
    adjustColumnsAlreadyDone = false;
  }

  /**
   * Only registers listeners and actions; the GUI is built lazily on the first getGUI call, so
   * treeTable, scrollPane and model stay null until then and most methods check for that.
   */
  ClassesWindow()
  {
    super(CLASSES_WINDOW_ID);

    initFields();

    // The window title comes from a resource string and is used for the tab, the title bar and the
    // table's accessible name.
    this.title = DbgArb.getString(579);

    // The debugger's context menu is shared by all its windows, so menuWillShow must check that a
    // popup belongs to this window before adding items.
    JDebugger.getInstance().getContextMenu().
      addContextMenuListener(this);

    makeActions();
    // Hands the shared static actions to this instance as their controller through JDebugger, so
    // update and handleEvent below receive them.
    setControllerForActions();
  }

  /**
   * Only persists column widths and order; nothing is saved when the GUI was never built, because
   * saveSettings returns early while treeTable is null.
   */
  void shutDown()
  {
    saveSettings();
  }

  /**
   * Applies the stored widths and column order to the freshly built table. It must run after
   * createGUI, since it reads column[] and moves columns in treeTable.
   */
  private void loadSettings()
  {
    int[] width = classesSettings.getColumnWidth();
    for ( int i = 0; i < NUMBER_OF_COLUMNS; i++ )
    {
      // A stored width of 0 means no width was saved for that column. Any non-zero width also
      // marks the columns as already fitted, so adjustColumnsAfterResize will not overwrite widths
      // the user chose in an earlier session.
      if ( width[i] != 0 )
      {
        adjustColumnsAlreadyDone = true;
        column[i].setPreferredWidth(width[i]);
      }
    }

    TableColumnModel tableColumnModel = treeTable.getColumnModel();

    // The order is the comma-separated list of column identifiers written by saveSettings, with a
    // trailing comma. For "n,c,m,f," pass 0 takes "n" and leaves "c,m,f,", pass 1 takes "c", and
    // so on, moving each identified column to view position i.
    String order = classesSettings.getColumnOrder();
    if ( order != null )
    {
      for ( int i = 0; i < NUMBER_OF_COLUMNS; i++ )
      {
        String identifier;
        int comma = order.indexOf(',');
        if ( comma != -1 )
        {
          identifier = order.substring(0, comma);
          order = order.substring(comma+1);
        }
        else
        {
          identifier = order;
        }

        // An empty piece ends the loop; this happens once the list is used up when fewer
        // identifiers were stored than there are columns, for example when columns were hidden at
        // save time.
        if ( identifier.length() == 0 )
        {
          break;
        }

        // getColumnIndex throws for an identifier not in the column model, such as a column that
        // is currently hidden; that entry is skipped and the remaining columns are still placed.
        try
        {
          int from = tableColumnModel.getColumnIndex(identifier);
          if ( from != i )
          {
            treeTable.moveColumn(from, i);
          }
        }
        catch ( Exception e )
        { // ignore exceptions
        }
      }
    }
  }

  /**
   * Rows can have children only when class loaders or packages are grouped; a flat class list has
   * no branches. This decides whether root handles are drawn and whether Expand All and Collapse
   * All are enabled.
   */
  private boolean hasTreeStructure()
  {
    return
      classesSettings.isShowClassLoaders() ||
      classesSettings.isShowPackages();
  }

  /**
   * Brings the table in line with the settings: root handles, column visibility, an optional
   * rebuild and the scroll pane's preferred height. getGUI passes false on its first call because
   * it rebuilds right after; the settings listener passes true.
   */
  private void classesWindowSettingsChanged(boolean changed)
  {
    if ( treeTable == null )
    {
      return;
    }

    // Without any grouping the top-level rows are leaves, so the handles would only waste space
    // beside each class.
    treeTable.getTree().setShowsRootHandles(hasTreeStructure());

    boolean[] show = classesSettings.getColumnVisible();
    for ( int i = 0; i < NUMBER_OF_COLUMNS; i++ )
    {
      // Only columns whose visibility actually differs are added or removed, so calling this
      // repeatedly never duplicates a column. A re-added column is appended after the visible
      // ones.
      if ( columnShowing[i] != show[i] )
      {
        columnShowing[i] = show[i];
        if ( show[i] )
        {
          treeTable.addColumn(column[i]);
        }
        else
        {
          treeTable.removeColumn(column[i]);
        }
      }
    }

    // The rebuild is deferred with invokeLater, and skipped while the table is disabled, which is
    // the case between clearClasses and the next updateClasses.
    if ( changed && treeTable.isEnabled() )
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          everythingChanged();
        }
      });
    }

    // The preferred height fits preferredVisibleRowCount rows plus header and horizontal scroll
    // bar; a 20-pixel header, 16-pixel rows and a 15-pixel bar give 20 + 10 * 16 + 15 = 195
    // pixels. The width stays the table's own preferred width.
    Dimension d = treeTable.getPreferredSize();
    d.height = treeTable.getTableHeader().getPreferredSize().height +
      preferredVisibleRowCount * treeTable.getRowHeight() +
      scrollPane.getHorizontalScrollBar().getPreferredSize().height;
    scrollPane.setPreferredSize(d);
  }

  /**
   * Stores the current column widths and visible column order into the settings object; visibility
   * itself is kept there already by showColumn, hideColumn and the settings dialog.
   */
  private void saveSettings()
  {
    if ( treeTable == null )
    {
      return;
    }

    // Column widths
    int[] width = classesSettings.getColumnWidth();
    // Every column, hidden or not, writes its TableColumn's current width into the array returned
    // by getColumnWidth, indexed by model column.
    for ( int i = 0; i < NUMBER_OF_COLUMNS; i++ )
    {
      width[i] = column[i].getWidth();
    }

    // Column order
    TableColumnModel tableColumnModel = treeTable.getColumnModel();
    // Only columns currently in the column model are listed, so hidden columns are left out of the
    // order; each identifier is followed by a comma, which yields the trailing comma loadSettings
    // stops at.
    Enumeration e;
    String order = "";
    for ( e = tableColumnModel.getColumns(); e.hasMoreElements(); )
    {
      TableColumn column = (TableColumn) e.nextElement();
      order += column.getIdentifier() + ",";
    }
    classesSettings.setColumnOrder(order);
  }

  /**
   * Reloads the tracing include and exclude lists from the current process's configuration and
   * recomputes every loaded node's icon, since packages, interfaces and arrays are grayed when
   * tracing excludes them. Without a debugging process nothing changes.
   */
  void tracingChanged()
  {
    if ( debuggingProcess != null )
    {
      DebugConfiguration debugConfiguration =
        debuggingProcess.getDebugConfiguration();
      tracingIncludeList = debugConfiguration.getTracingIncludeList();
      tracingExcludeList = debugConfiguration.getTracingExcludeList();

      if ( model != null )
      {
        model.resetIcons();
      }
    }
  }

  /**
   * Adds the same actions as the popup menu to a submenu of the main menu, grouped by section
   * numbers 1.0 to 5.0. It is static, so it creates the actions itself in case no window exists
   * yet.
   */
  static void addContextMenuToMainMenu(Menubar menubar, JMenu submenu)
  {
    makeActions();

    float section = 1.0f;
    menubar.add(menubar.createMenuItem(actionGoTo),
                submenu, section);
    menubar.add(menubar.createMenuItem(actionShowInHeap),
                submenu, section);
    menubar.add(menubar.createMenuItem(actionWatchClassLoader),
                submenu, section);
    menubar.add(menubar.createMenuItem(actionInspectClassLoader),
                submenu, section);

    section += 1.0f;
    menubar.add(menubar.createMenuItem(actionFind),
                submenu, section);

    section += 1.0f;
    menubar.add(menubar.createMenuItem(actionFindNext),
                submenu, section);

    section += 1.0f;
    menubar.add(menubar.createMenuItem(actionExpandAll),
                submenu, section);
    menubar.add(menubar.createMenuItem(actionCollapseAll),
                submenu, section);

    section += 1.0f;
    menubar.add(menubar.createMenuItem(actionSave),
                submenu, section);
    menubar.add(menubar.createMenuItem(actionSettings),
                submenu, section);
  }

  /**
   * Builds the GUI on the first call and returns the same scroll pane afterwards. The order
   * matters: createGUI makes the columns that loadSettings sizes and reorders, tracingChanged sets
   * the lists that icon selection reads, and the settings listener is added last, after the table
   * exists.
   */
  public Component getGUI()
  {
    if ( scrollPane == null )
    {
      classesSettings = ClassesWindowSettings.getInstance();

      createGUI();

      loadSettings();
      tracingChanged();
      classesWindowSettingsChanged(false);

      // Lets the docking factory adjust the window's site geometry now that the scroll pane has
      // its preferred size.
      DebugDockableFactory.updateSiteGeometry(this);

      everythingChanged();

      // Any later settings change reapplies columns and root handles and rebuilds the tree.
      classesSettings.addChangeListener(new ChangeListener()
      {
        public void stateChanged(ChangeEvent e)
        {
          classesWindowSettingsChanged(true);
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
    return new HelpInfo("f1_deb_classwindow_html");
  }

  public Controller getController()
  {
    return this;
  }

  /**
   * Builds an IDE context whose node is the selected ClassItem, or null when nothing is selected
   * or the GUI was never built; the event and this view are attached so controllers can tell where
   * the request came from.
   */
  public Context getContext(EventObject event)
  {
    // Some view specific information
    ClassTreeTableModel.ClassItem classItem = model != null ?
      model.getSelectedClassItem() : null;
    Context context = Context.newIdeContext(classItem);
    context.setView(this);
    context.setEvent(event);

    // Add project and workspace
    if ( debuggingProcess != null )
    {
      Workspace workspace = debuggingProcess.getWorkspace();
      // Workspace and project are attached only when they differ from the IDE defaults.
      if ( workspace != Ide.getDefaultWorkspace() )
      {
        context.setWorkspace(workspace);
      }

      Project project = debuggingProcess.getProject();
      if ( project != Ide.getDefaultProject() )
      {
        context.setProject(project);
      }
    }

    return context;
  }

  /**
   * Returns 3 when the debugger reports it can show debugging windows in the given layout, and 0
   * otherwise.
   */
  public int getDefaultVisibility(Layout layout)
  {
    boolean b = JDebugger.getInstance().canShowDebuggingWindows(layout);
    int ret;
    if ( b )
    {
      ret = 3;
    }
    else
    {
      ret = 0;
    }
    return ret;
  }

  public String getTabName()
  {
    return title;
  }

  /**
   * The tab shows the shared class icon, loaded once into a static field and reused by every
   * instance.
   */
  public Icon getTabIcon()
  {
    if ( classesTabIcon == null )
    {
      classesTabIcon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);
    }
    return classesTabIcon;
  }

  public String getTitleName()
  {
    return title;
  }

  /**
   * Expansion is forwarded to the model, which records the branch as a ClassInfoPath so it can be
   * re-expanded after the next rebuild and then restores remembered branches below it.
   */
  public void treeExpanded(TreeExpansionEvent event)
  {
    model.branchExpanded(event.getPath());
  }

  /**
   * Collapsing forgets the branch, so it stays closed after a rebuild.
   */
  public void treeCollapsed(TreeExpansionEvent event)
  {
    model.branchCollapsed(event.getPath());
  }

  /**
   * Starts a copy drag only for a node that has a drag flavor, which ClassItem assigns to classes,
   * interfaces and arrays. The node under the drag origin is itself the Transferable, so the
   * receiver gets its flavor data or its name as text.
   */
  public void dragGestureRecognized(DragGestureEvent e)
  {
    if ( e.getDragAction() == DnDConstants.ACTION_COPY )
    {
      Point pt = e.getDragOrigin();
      ClassTreeTableModel.ClassItem classItem =
        model.getClassItemAtPoint(pt);
      if ( classItem.canDrag() )
      {
        try
        {
          // The drag image is a single opaque black pixel placed at offset 0,0; any exception
          // while starting the drag is ignored and no drag happens.
          BufferedImage dragImage =
            new BufferedImage(1, 1, BufferedImage.TYPE_4BYTE_ABGR);
          dragImage.setRGB(0, 0, 0xFF000000);
          Point imageOffset = new Point(0, 0);

          e.startDrag(null, dragImage, imageOffset, classItem, this);
        }
        catch ( Exception ex )
        { // ignore exceptions
        }
      }
    }
  }

  /**
   * No feedback is given during the drag, so the remaining DragSourceListener callbacks do
   * nothing.
   */
  public void dragEnter(DragSourceDragEvent e) {}
  public void dropActionChanged(DragSourceDragEvent e) {}
  public void dragDropEnd(DragSourceDropEvent e) {}
  public void dragExit(DragSourceEvent e) {}
  public void dragOver(DragSourceDragEvent e) {}

  /**
   * Runs the command given by the action's id against the selected node. Every id this window
   * handles returns true, even when nothing is selected and nothing happens; other ids return
   * false so the IDE can route them to another controller.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    if ( cmdId == GOTO_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        classItem.showSource();
      }

      return true;
    }
    else if ( cmdId == SHOW_IN_HEAP_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem=
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        classItem.showInHeap();
      }

      return true;
    }
    else if ( cmdId == WATCH_CLASSLOADER_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        classItem.watchClassLoader();
      }

      return true;
    }
    else if ( cmdId == INSPECT_CLASSLOADER_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        classItem.inspectClassLoader();
      }

      return true;
    }
    else if ( cmdId == FIND_CMD_ID )
    {
      // Find and Find Next only show an information message; update keeps both actions disabled.
      JOptionPane.showMessageDialog(Ide.getMainWindow(), "Not Implemented Yet",
                                    "Find", JOptionPane.INFORMATION_MESSAGE);
      return true;
    }
    else if ( cmdId == FIND_NEXT_CMD_ID )
    {
      JOptionPane.showMessageDialog(Ide.getMainWindow(), "Not Implemented Yet",
                                    "Find Next", JOptionPane.INFORMATION_MESSAGE);
      return true;
    }
    else if ( cmdId == SETTINGS_CMD_ID )
    {
      // Opens the IDE settings dialog at the page named by the two resource strings.
      Ide.getSettings().showDialog(Ide.getMainWindow(),
                                   new String[] { DbgArb.getString(701),
                                                  DbgArb.getString(772) });
      return true;
    }
    else if ( cmdId == EXPAND_ALL_CMD_ID )
    {
      model.expandAll();
      return true;
    }
    else if ( cmdId == COLLAPSE_ALL_CMD_ID )
    {
      model.collapseAll();
      return true;
    }
    else if ( cmdId == SAVE_CMD_ID )
    {
      saveToFile();
      return true;
    }
    else if ( cmdId == 18 )
    {
      // Copy the selected cell's value
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      // The copied value is the model value of the selected node in the selected column, taken as
      // text through toString.
      if ( classItem != null )
      {
        // The view column is converted to a model index because columns may be moved or hidden; if
        // Memory has been dragged to the first visible position, view column 0 maps to model
        // column 2.
        int column = treeTable.getSelectedColumn();
        if ( column != -1 )
        {
          Object o = model.getValueAt(classItem,
                                      treeTable.convertColumnIndexToModel(column));
          if ( o != null )
          {
            IdeUtil.copyToClipboard(o.toString());
          }
        }
      }
      return true;
    }

    return false;
  }

  /**
   * Sets an action's enabled state before it is shown or run. For actions whose
   * Debugger.actionOwner value is this window, everything is disabled while the table is absent or
   * hidden, and everything except Settings while the table is disabled or no process or VM is
   * attached.
   */
  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();

    if ( action.getValue("Debugger.actionOwner") == this )
    {
      if ( treeTable == null || !isVisible() )
      {
        // Display nothing - enable nothing
        action.setEnabled(false);
        return true;
      }

      if ( !treeTable.isEnabled() ||
           debuggingProcess == null ||
           vm == null )
      {
        // Do not do this check for settings
        if ( cmdId != SETTINGS_CMD_ID )
        {
          // Display nothing - enable nothing
          action.setEnabled(false);
          return true;
        }
      }
    }

    // The checks below run per command and look at the selected node; with no selection each
    // node-specific action is disabled.
    if ( cmdId == GOTO_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        // Go To Source needs a class with a known primary source file name.
        action.setEnabled(classItem.canShowSource());
      }
      else
      {
        action.setEnabled(false);
      }

      return true;
    }
    else if ( cmdId == SHOW_IN_HEAP_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        // Show in Heap needs the heap window and a class or array node.
        action.setEnabled(classItem.canShowInHeap());
      }
      else
      {
        action.setEnabled(false);
      }

      return true;
    }
    else if ( cmdId == WATCH_CLASSLOADER_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        // Watching and inspecting the class loader need a non-package node whose loader has a
        // non-null object in the VM.
        action.setEnabled(classItem.canWatchInspectClassLoader());
      }
      else
      {
        action.setEnabled(false);
      }

      return true;
    }
    else if ( cmdId == INSPECT_CLASSLOADER_CMD_ID )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        action.setEnabled(classItem.canWatchInspectClassLoader());
      }
      else
      {
        action.setEnabled(false);
      }

      return true;
    }
    else if ( cmdId == FIND_CMD_ID )
    {
      action.setEnabled(false);
      return true;
    }
    else if ( cmdId == FIND_NEXT_CMD_ID )
    {
      action.setEnabled(false);
      return true;
    }
    else if ( cmdId == SETTINGS_CMD_ID )
    {
      // Settings stays enabled even without a process, which is why the ownership check above lets
      // it through.
      action.setEnabled(true);
      return true;
    }
    else if ( cmdId == EXPAND_ALL_CMD_ID ||
              cmdId == COLLAPSE_ALL_CMD_ID )
    {
      // Expand and collapse are enabled only when nodes can have children, i.e. loaders or
      // packages are grouped.
      action.setEnabled(hasTreeStructure());
      return true;
    }
    else if ( cmdId == SAVE_CMD_ID )
    {
      // Export is enabled whenever the earlier checks passed; an empty tree exports just the
      // header.
      action.setEnabled(true);
      return true;
    }
    else if ( cmdId == 18 )
    {
      // Copy
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      // Copy needs both a selected node and a selected column.
      int column = treeTable.getSelectedColumn();
      action.setEnabled(classItem != null && column != -1);
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Adds items only when the popup was raised over this window's table or scroll pane, since the
   * context menu is shared by all debugger windows. Each helper calls update first and adds an
   * item only if its action ends up enabled.
   */
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();

    if ( treeTable != null &&
         (Helpers.contextMatchesSource(context, treeTable) ||
          Helpers.contextMatchesSource(context, scrollPane)) )
    {
      ClassTreeTableModel.ClassItem classItem =
        model.getSelectedClassItem();
      if ( classItem != null )
      {
        addPopupMenuItemsForClassItem(popup, context);
      }

      addPopupMenuItemsForClasses(popup, context);
      addPopupMenuItemsForTreeTable(popup, context);
      addPopupMenuItemsForCommon(popup, context);
    }
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  /**
   * Orders two nodes of the same kind by the current sort column and direction; pairs of different
   * kinds compare as equal. makeChildNodes sorts loaders, packages and classes in separate lists,
   * so mixed pairs do not arise there.
   */
  public int compare(Object o1, Object o2)
  {
    int sortColumn = classesSettings.getSortColumn();
    boolean sortAscending = classesSettings.isSortAscending();

    if ( o1 instanceof DebugClassInfo &&
         o2 instanceof DebugClassInfo )
    {
      DebugClassInfo class1 = (DebugClassInfo) o1;
      DebugClassInfo class2 = (DebugClassInfo) o2;

      switch ( sortColumn )
      {
        // Counts and memory sizes compare numerically; interfaces report -1 and so sort before
        // real values ascending and after them descending. For counts 5 and 12 ascending, 5 - 12 =
        // -7 places the 5 first.
        case COLUMN_COUNT:
          if ( sortAscending )
          {
            return getCount(class1) - getCount(class2);
          }
          else
          {
            return getCount(class2) - getCount(class1);
          }
        case COLUMN_MEMORY:
          if ( sortAscending )
          {
            return getMemory(class1) - getMemory(class2);
          }
          else
          {
            return getMemory(class2) - getMemory(class1);
          }
        // Classes without a source file compare with an empty name, so ascending order puts them
        // first; case is ignored.
        case COLUMN_FILENAME:
          if ( sortAscending )
          {
            return getSortFilename(class1).
              compareToIgnoreCase(getSortFilename(class2));
          }
          else
          {
            return getSortFilename(class2).
              compareToIgnoreCase(getSortFilename(class1));
          }

        // Name order also serves as the default for any other column value, comparing the courtesy
        // class names without regard to case.
        case COLUMN_NAME:
        default:
        {
          String name1 = DebugShared.makeCourtesyClassName(class1, true);
          String name2 = DebugShared.makeCourtesyClassName(class2, true);
          if ( sortAscending )
          {
            return name1.compareToIgnoreCase(name2);
          }
          else
          {
            return name2.compareToIgnoreCase(name1);
          }
        }
      }
    }
    else if ( o1 instanceof DebugClassLoaderInfo &&
              o2 instanceof DebugClassLoaderInfo )
    {
      DebugClassLoaderInfo classLoader1 = (DebugClassLoaderInfo) o1;
      DebugClassLoaderInfo classLoader2 = (DebugClassLoaderInfo) o2;

      // Loaders sharing a class name are told apart by id, descending only when sorting by name
      // descending. For ids 3 and 7 under ascending order the result is 3 - 7 = -4, so id 3 comes
      // first.
      if ( ModelUtil.areEqual(classLoader1.getClassName(),
                              classLoader2.getClassName()) )
      {
        int id1 = classLoader1.getId();
        int id2 = classLoader2.getId();
        if ( sortColumn == COLUMN_NAME && !sortAscending )
        {
          return id2 - id1;
        }
        else
        {
          return id1 - id2;
        }
      }

      // Loaders with different class names sort by their display names; sorting by any column
      // other than name keeps ascending order, since loaders have no count, memory or file.
      String name1 = makeClassLoaderName(classLoader1);
      String name2 = makeClassLoaderName(classLoader2);
      if ( sortColumn == COLUMN_NAME && !sortAscending )
      {
        return name2.compareToIgnoreCase(name1);
      }
      else
      {
        return name1.compareToIgnoreCase(name2);
      }
    }
    else if ( o1 instanceof PackageInfo &&
              o2 instanceof PackageInfo )
    {
      // Packages sort by their dotted name only; the class loader plays no part, and non-name
      // columns keep ascending order.
      String name1 = ((PackageInfo) o1).pkg;
      String name2 = ((PackageInfo) o2).pkg;
      if ( sortColumn == COLUMN_NAME && !sortAscending )
      {
        return name2.compareToIgnoreCase(name1);
      }
      else
      {
        return name1.compareToIgnoreCase(name2);
      }
    }

    return 0;
  }

  /**
   * Called from the column menu. Model column 0, the tree column, is never shown or hidden here.
   * The visibility is also written into the settings' visible array, so
   * classesWindowSettingsChanged finds no difference later and does not add the column again.
   */
  public void showColumn(int index)
  {
    if ( index != 0 )
    {
      columnShowing[index] = true;
      if ( classesSettings != null )
      {
        boolean[] show = classesSettings.getColumnVisible();
        show[index] = true;
      }
      treeTable.addColumn(column[index]);
    }
  }

  /**
   * Mirror of showColumn: the column leaves the view and the settings' visible array records it as
   * hidden; the tree column cannot be hidden.
   */
  public void hideColumn(int index)
  {
    if ( index != 0 )
    {
      columnShowing[index] = false;
      if ( classesSettings != null )
      {
        boolean[] show = classesSettings.getColumnVisible();
        show[index] = false;
      }
      treeTable.removeColumn(column[index]);
    }
  }

  /**
   * Builds the tree table with its renderers and listeners and wraps it in the scroll pane. The
   * model starts with an empty root list that updateClasses fills later.
   */
  private void createGUI()
  {
    // Create tree table
    model = new ClassTreeTableModel(new ArrayList());
    treeTable = new JFastTreeTable(model);
    // Typing while the table has focus navigates to a matching row.
    treeTable.setKeySearchNavigable(true);
    treeTable.getAccessibleContext().setAccessibleName(getTitleName());
    treeTable.setAutoResizeMode(DebugWindowSettings.getInstance().
      getTableResizeMode());
    // Tab and Shift-Tab are cleared as focus traversal keys on the table, so those keys reach the
    // table itself instead of moving focus away.
    treeTable.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                                    Collections.EMPTY_SET);
    treeTable.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                                    Collections.EMPTY_SET);

    TableColumnModel tableColumnModel = treeTable.getColumnModel();

    // Columns
    for ( int i = 0; i < NUMBER_OF_COLUMNS; i++ )
    {
      // All four columns are in the model at this point, so view index i equals model index i; the
      // references are kept so hidden columns can be re-added later.
      column[i] = tableColumnModel.getColumn(i);
      columnDefaultWidth[i] = column[i].getPreferredWidth();
      columnShowing[i] = true;
    }

    // Installs the column menu that calls back showColumn and hideColumn on this window.
    JDebugger.addColumnsMenu(treeTable, this, true);

    ListSelectionModel listSelectionModel =
      treeTable.getSelectionModel();
    // Both the table and the tree select a single row, matching the single selected node that
    // every action works on.
    listSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // The root is the plain List of top-level nodes and is hidden, so its children appear as the
    // first visible level.
    JTree tree = treeTable.getTree();

    // First column
    tree.setRootVisible(false);

    TreeSelectionModel treeSelectionModel = tree.getSelectionModel();
    treeSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    tree.addTreeExpansionListener(this);

    // Renders the name column with the node's icon, a tooltip of the node's full name and the
    // accessible name and description. Non-ClassItem values, which only the hidden root can be,
    // get no icon or tooltip so stale values from the reused renderer do not leak.
    tree.setCellRenderer(new DefaultTreeCellRenderer()
    {
      public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                    boolean sel, boolean expanded, boolean leaf,
                                                    int row, boolean hasFocus)
      {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        if ( value instanceof ClassTreeTableModel.ClassItem )
        {
          ClassTreeTableModel.ClassItem classItem = (ClassTreeTableModel.ClassItem) value;
          setIcon(classItem.getIcon());

          String tooltip = classItem.getNameToolTip();
          if ( tooltip != null )
          {
            setToolTipText(tooltip);
          }

          AccessibleContext ac = getAccessibleContext();
          String accessibleName = model.getAccessibleNameAt(classItem, COLUMN_NAME);
          // Branch nodes get their accessible name adjusted for the expanded state, so assistive
          // tools can tell open and closed branches apart.
          if ( classItem.mayHaveChildren() )
          {
            accessibleName = JDebugger.fixTreeCellAccessibleName(accessibleName, expanded);
          }
          if ( accessibleName != null )
          {
            ac.setAccessibleName(accessibleName);
          }
          String accessibleDescription = tooltip;
          if ( accessibleDescription != null )
          {
            ac.setAccessibleDescription(accessibleDescription);
          }
        }
        else
        {
          setIcon(null);
          setToolTipText(null);
        }

        return this;
      }
    });

    // All columns
    treeTable.setDefaultRenderer(String.class, new DefaultTableCellRenderer()
    {
      // Used for every non-tree column because getColumnClass returns String for them; the
      // renderer is shared, so alignment and tooltip are set on every call.
      public Component getTableCellRendererComponent(JTable jTable,
                                                     Object value,
                                                     boolean isSelected, boolean hasFocus,
                                                     int row, int column)
      {
        super.getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);

        int modelColumn = jTable.convertColumnIndexToModel(column);

        int horizontalAlignment = SwingConstants.LEFT;

        // Count and Memory hold numbers and are right-aligned; the checks use the model column so
        // they survive column moves.
        if ( modelColumn == COLUMN_COUNT || modelColumn == COLUMN_MEMORY )
        {
          horizontalAlignment = SwingConstants.RIGHT;
        }
        setHorizontalAlignment(horizontalAlignment);

        // The cell text doubles as the tooltip, showing values too wide for the column.
        String tooltip = value instanceof String ? (String) value : null;
        setToolTipText(tooltip);

        // BEGIN ACCESSIBILITY
        ClassTreeTableModel.ClassItem classItem = model.getClassItemForTreePath(
          treeTable.getTree().getPathForRow(row));
        AccessibleContext ac = getAccessibleContext();
        // The node is found through the tree's path for the same row number, since the tree and
        // the table share rows.
        String accessibleName = model.getAccessibleNameAt(classItem, modelColumn);
        if ( accessibleName != null )
        {
          ac.setAccessibleName(accessibleName);
        }
        String accessibleDescription = tooltip;
        if ( accessibleDescription != null )
        {
          ac.setAccessibleDescription(accessibleDescription);
        }
        // END ACCESSIBILITY

        return this;
      }
    });

    // Header of UP or DOWN arrow
    JTableHeader tableHeader = treeTable.getTableHeader();
    // Keeps the original header renderer and decorates it: alignment and the sort arrow are set on
    // it before delegating. If the original renderer is not a DefaultTableCellRenderer it is used
    // unchanged, without arrows.
    final TableCellRenderer headerRenderer = tableHeader.getDefaultRenderer();
    tableHeader.setDefaultRenderer(new DefaultTableCellRenderer()
    {
      public Component getTableCellRendererComponent(JTable jTable, Object value,
                                                     boolean isSelected, boolean hasFocus, int row, int column)
      {
        if ( headerRenderer instanceof DefaultTableCellRenderer )
        {
          DefaultTableCellRenderer defaultTableCellRenderer =
            (DefaultTableCellRenderer) headerRenderer;

          int modelColumn = jTable.convertColumnIndexToModel(column);

          int horizontalAlignment = SwingConstants.LEFT;

          if ( modelColumn == COLUMN_COUNT || modelColumn == COLUMN_MEMORY )
          {
            horizontalAlignment = SwingConstants.RIGHT;
          }
          defaultTableCellRenderer.setHorizontalAlignment(horizontalAlignment);

          Icon icon = null;
          // Only the sort column shows an arrow, up for ascending and down for descending; all
          // other headers clear the icon, since the one renderer is reused for every header cell.
          if ( modelColumn == classesSettings.getSortColumn() )
          {
            icon = classesSettings.isSortAscending() ? getArrowUpIcon() : getArrowDownIcon();
          }
          defaultTableCellRenderer.setIcon(icon);
        }

        return headerRenderer.
          getTableCellRendererComponent(jTable, value, isSelected, hasFocus, row, column);
      }
    });

    // Popup triggers are checked on both press and release because platforms differ in which mouse
    // event carries the trigger.
    treeTable.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if ( e.isPopupTrigger() )
        {
          showPopup(e);
        }
      }

      public void mouseReleased(MouseEvent e)
      {
        if ( e.isPopupTrigger() )
        {
          showPopup(e);
        }
      }

      // A click while no process is attached or the process is running beeps and shows a status
      // message; the double-click check below still runs.
      public void mouseClicked(MouseEvent e)
      {
        if ( debuggingProcess == null || !debuggingProcess.isStopped() )
        {
          Toolkit.getDefaultToolkit().beep();
          DebuggingProcess.showStatus(DbgArb.format(347, getTitleName()));
        }
        // A double-click acts as Go To Source, but only if update leaves the action enabled for
        // the current context.
        if ( JDebugger.isDoubleClickInTreeTable(treeTable, e) )
        {
          Context context = getContext(e);
          update(actionGoTo, context);
          if ( actionGoTo.isEnabled() )
          {
            handleEvent(actionGoTo, context);
          }
        }
      }
    });

    treeTable.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        int key = e.getKeyCode();
        switch ( key )
        {
          // Enter runs Go To Source on the selected node; the event is consumed only when it ran,
          // leaving Enter to the table otherwise.
          case KeyEvent.VK_ENTER:
          {
            Context context = getContext(e);
            update(actionGoTo, context);
            if ( actionGoTo.isEnabled() )
            {
              handleEvent(actionGoTo, context);
              e.consume();
            }
            break;
          }
        }
      }
    });

    scrollPane = new JScrollPane(treeTable);
    // The scroll pane and viewport take the table's background so the empty area below the last
    // row matches the rows.
    Color background = treeTable.getBackground();
    scrollPane.setBackground(background);
    scrollPane.getViewport().setBackground(background);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());

    // Clicks in the empty area below the rows get the same popup and status handling as clicks on
    // the table.
    scrollPane.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if ( e.isPopupTrigger() )
        {
          showPopup(e);
        }
      }

      public void mouseReleased(MouseEvent e)
      {
        if ( e.isPopupTrigger() )
        {
          showPopup(e);
        }
      }

      public void mouseClicked(MouseEvent e)
      {
        if ( debuggingProcess == null || !debuggingProcess.isStopped() )
        {
          Toolkit.getDefaultToolkit().beep();
          DebuggingProcess.showStatus(DbgArb.format(347, getTitleName()));
        }
      }
    });

    // Every resize calls adjustColumnsAfterResize, which fits the columns only the first time.
    scrollPane.addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        adjustColumnsAfterResize();
      }
    });

    // Update when the table becomes showing
    treeTable.addHierarchyListener(new HierarchyListener()
    {
      // When the table becomes showing, nowShown performs any rebuild that updateClasses skipped
      // while the table was hidden.
      public void hierarchyChanged(HierarchyEvent e)
      {
        if ( (e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 )
        {
          if ( treeTable.isShowing() )
          {
            nowShown();
          }
        }
      }
    });

    // Copy drags started on the table are reported to dragGestureRecognized.
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
      treeTable, DnDConstants.ACTION_COPY, this);

    // Header for sorting
    tableHeader.addMouseListener(new MouseAdapter()
    {
      // A single left click on a header sets the sort: the same column flips direction, while a
      // new column starts ascending for Name and descending for the numeric and file columns. The
      // rebuild runs at once under a wait cursor.
      public void mouseClicked(MouseEvent e)
      {
        if ( debuggingProcess == null || !debuggingProcess.isStopped() )
        {
          Toolkit.getDefaultToolkit().beep();
          DebuggingProcess.showStatus(DbgArb.format(347, getTitleName()));
        }

        // Only handle left click
        if ( (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0
             && e.getClickCount() == 1 )
        {
          // A click beside the last column gives -1 from getColumnIndexAtX, and converting -1
          // yields -1 again, so such clicks change nothing.
          int columnAtX = treeTable.getColumnModel().getColumnIndexAtX(e.getX());
          int column = treeTable.convertColumnIndexToModel(columnAtX);

          if ( column != -1 )
          {
            if ( classesSettings.getSortColumn() == column )
            {
              classesSettings.toggleSortAscending();
            }
            else
            {
              classesSettings.setSortColumn(column);
              if ( column == COLUMN_NAME )
              {
                classesSettings.setSortAscending(true);
              }
              else
              {
                classesSettings.setSortAscending(false);
              }
            }

            WaitCursor wc = Ide.getWaitCursor();
            wc.show();

            everythingChanged();

            wc.hide();
          }
        }
      }
    });
  }

  /**
   * Fits the columns to the window once per instance; loadSettings also sets the flag when stored
   * widths exist, so saved widths are never replaced by the fitted ones.
   */
  private void adjustColumnsAfterResize()
  {
    if ( adjustColumnsAlreadyDone )
    {
      return;
    }

    adjustColumnsAlreadyDone = true;
    JDebugger.adjustColumnsAfterResize(scrollPane, treeTable);
  }

  /**
   * Creates the ten shared actions once; the null check on actionGoTo guards all of them because
   * they are created together. Each starts disabled until update enables it, and labels and
   * mnemonics come from resource bundles.
   */
  private static void makeActions()
  {
    if ( actionGoTo == null )
    {
      // UI-specific actions
      actionGoTo = IdeAction.get(GOTO_CMD_ID,
                                 null,
                                 DbgArb.getString(603),
                                 null,
                                 DbgArb.getInteger(604),
                                 null,
                                 -1,
                                 null,
                                 false);
      actionGoTo.setEnabled(false);

      actionShowInHeap = IdeAction.get(SHOW_IN_HEAP_CMD_ID,
                                       null,
                                       DbgArb.getString(609),
                                       null,
                                       DbgArb.getInteger(610),
                                       null,
                                       -1,
                                       null,
                                       false);
      actionShowInHeap.setEnabled(false);

      actionWatchClassLoader = IdeAction.get(WATCH_CLASSLOADER_CMD_ID,
                                             null,
                                             DbgArb.getString(611),
                                             null,
                                             DbgArb.getInteger(612),
                                             null,
                                             -1,
                                             null,
                                             false);
      actionWatchClassLoader.setEnabled(false);

      actionInspectClassLoader = IdeAction.get(INSPECT_CLASSLOADER_CMD_ID,
                                               null,
                                               DbgArb.getString(613),
                                               null,
                                               DbgArb.getInteger(614),
                                               null,
                                               -1,
                                               null,
                                               false);
      actionInspectClassLoader.setEnabled(false);

      actionFind = IdeAction.get(FIND_CMD_ID,
                                 null,
                                 DbgArb.getString(605),
                                 null,
                                 DbgArb.getInteger(606),
                                 null,
                                 -1,
                                 null,
                                 false);
      actionFind.setEnabled(false);

      actionFindNext = IdeAction.get(FIND_NEXT_CMD_ID,
                                     null,
                                     DbgArb.getString(607),
                                     null,
                                     DbgArb.getInteger(608),
                                     null,
                                     -1,
                                     null,
                                     false);
      actionFindNext.setEnabled(false);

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

      actionExpandAll = IdeAction.get(EXPAND_ALL_CMD_ID,
                                      null,
                                      RunMgrArb.getString(RunMgrArb.COMMON_POPUP_EXPAND_ALL),
                                      null,
                                      RunMgrArb.getInteger(RunMgrArb.COMMON_POPUP_EXPAND_ALL_MNEMONIC),
                                      null,
                                      -1,
                                      null,
                                      false);
      actionExpandAll.setEnabled(false);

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
  }

  /**
   * Collects every shared action so JDebugger can route them to this window.
   */
  private void setControllerForActions()
  {
    IdeAction[] actions = new IdeAction[] {
      actionGoTo,
      actionShowInHeap,
      actionWatchClassLoader,
      actionInspectClassLoader,
      actionFind,
      actionFindNext,
      actionSettings,
      actionExpandAll,
      actionCollapseAll,
      actionSave
    };
    JDebugger.setControllerForActions(actions, this);
  }

  /**
   * Adds the node-specific items. Each item is created once and kept in a static field, then added
   * again every time the popup is shown, provided update enabled its action.
   */
  private void addPopupMenuItemsForClassItem(ContextMenu popup, Context context)
  {
    update(actionGoTo, context);
    if ( actionGoTo.isEnabled() )
    {
      if ( menuitemGoTo == null )
      {
        menuitemGoTo = popup.createMenuItem(actionGoTo);
      }
      popup.add(menuitemGoTo, JDeveloperMenuConstants.SECTION_NAVIGATE_CTXT_MENU);
    }

    update(actionShowInHeap, context);
    if ( actionShowInHeap.isEnabled() )
    {
      if ( menuitemShowInHeap == null )
      {
        menuitemShowInHeap = popup.createMenuItem(actionShowInHeap);
      }
      popup.add(menuitemShowInHeap, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
    }

    update(actionWatchClassLoader, context);
    if ( actionWatchClassLoader.isEnabled() )
    {
      if ( menuitemWatchClassLoader == null )
      {
        menuitemWatchClassLoader = popup.createMenuItem(actionWatchClassLoader);
      }
      popup.add(menuitemWatchClassLoader, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
    }

    update(actionInspectClassLoader, context);
    if ( actionInspectClassLoader.isEnabled() )
    {
      if ( menuitemInspectClassLoader == null )
      {
        menuitemInspectClassLoader = popup.createMenuItem(actionInspectClassLoader);
      }
      popup.add(menuitemInspectClassLoader, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU);
    }
  }

  /**
   * Adds Find and Find Next; since update keeps them disabled, they do not appear.
   */
  private void addPopupMenuItemsForClasses(ContextMenu popup, Context context)
  {
    update(actionFind, context);
    if ( actionFind.isEnabled() )
    {
      if ( menuitemFind == null )
      {
        menuitemFind = popup.createMenuItem(actionFind);
      }
      popup.add(menuitemFind, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
    }

    update(actionFindNext, context);
    if ( actionFindNext.isEnabled() )
    {
      if ( menuitemFindNext == null )
      {
        menuitemFindNext = popup.createMenuItem(actionFindNext);
      }
      popup.add(menuitemFindNext, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU);
    }
  }

  /**
   * Adds Expand All and Collapse All, which appear only when loaders or packages are grouped.
   */
  private void addPopupMenuItemsForTreeTable(ContextMenu popup, Context context)
  {
    update(actionExpandAll, context);
    if ( actionExpandAll.isEnabled() )
    {
      if ( menuitemExpandAll == null )
      {
        menuitemExpandAll = popup.createMenuItem(actionExpandAll);
      }
      popup.add(menuitemExpandAll, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
    }

    update(actionCollapseAll, context);
    if ( actionCollapseAll.isEnabled() )
    {
      if ( menuitemCollapseAll == null )
      {
        menuitemCollapseAll = popup.createMenuItem(actionCollapseAll);
      }
      popup.add(menuitemCollapseAll, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
    }
  }

  /**
   * Adds Export and Settings to the section shared with the other debugger windows.
   */
  private void addPopupMenuItemsForCommon(ContextMenu popup, Context context)
  {
    update(actionSave, context);
    if ( actionSave.isEnabled() )
    {
      if ( menuitemSave == null )
      {
        menuitemSave = popup.createMenuItem(actionSave);
      }
      popup.add(menuitemSave, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
    }

    update(actionSettings, context);
    if ( actionSettings.isEnabled() )
    {
      if ( menuitemSettings == null )
      {
        menuitemSettings = popup.createMenuItem(actionSettings);
      }
      popup.add(menuitemSettings, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
    }
  }

  /**
   * Shows the debugger's shared context menu for this window at the mouse event; menuWillShow then
   * fills in this window's items.
   */
  void showPopup(MouseEvent e)
  {
    JDebugger.getInstance().showContextMenu(e, this, treeTable);
  }

  /**
   * Exports the visible rows to a chosen URL, as an HTML table when its suffix is .html or .htm in
   * any case and tab-separated text otherwise. The last chosen URL is kept in JDebugger, so the
   * next export dialog starts there.
   */
  private void saveToFile()
  {
    String dlgTitle = RunMgrArb.format(RunMgrArb.COMMON_EXPORT_TITLE, getTitleName());

    URLChooser chooser = DialogUtil.newURLChooser(getContext());
    if ( JDebugger.lastSavedFile != null )
    {
      chooser.setSelectedURL(JDebugger.lastSavedFile);
    }
    if ( chooser.showSaveDialog(Ide.getMainWindow(), dlgTitle) ==
         JFileChooser.APPROVE_OPTION )
    {
      URL url = chooser.getSelectedURL();
      if ( url != null )
      {
        JDebugger.lastSavedFile = url;

        // For interactive tasks, show wait cursor
        WaitCursor wc = Ide.getWaitCursor();
        wc.show();

        Exception exceptionOccurred = null;
        PrintWriter out = null;

        try
        {
          // The suffix is upper-cased before the comparison, so "report.HTM" and "report.html"
          // both select HTML.
          String suffixUpper = URLFileSystem.getSuffix(url).toUpperCase();
          boolean html = suffixUpper.equals(".HTML") ||
                         suffixUpper.equals(".HTM");

          // For HTML, JDebugger opens the output, writes the page header and returns the writer;
          // for text, a buffered writer over the URL's output stream is opened here.
          out = html ?
            JDebugger.printHtmlHeader(url, getTitleName()) :
            new PrintWriter(new BufferedOutputStream(
              URLFileSystem.openOutputStream(url)));

          // The model writes the header row and every visible row; the footer closes the HTML page
          // afterwards.
          model.save(out, html);

          if ( html )
          {
            JDebugger.printHtmlFooter(out);
          }
          out.flush();
          out.close();
        }
        catch ( Exception e )
        {
          // The failure is kept and reported after the wait cursor is hidden, so the error dialog
          // does not appear under a busy cursor; the writer is closed if it was opened.
          exceptionOccurred = e;
          if ( out != null )
          {
            out.close();
          }
        }

        // Hide wait cursor
        wc.hide();

        // Show any errors
        if ( exceptionOccurred != null )
        {
          // The message names the window and the platform path of the target file.
          String message = DbgArb.format(839,
                                         getTitleName(),
                                         URLFileSystem.getPlatformPathName(url));
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exceptionOccurred,
                                              dlgTitle, message, null);
        }
      }
    }
  }

  /**
   * Catches up on a rebuild skipped while the table was hidden; nothing happens while the table is
   * disabled between clearClasses and updateClasses.
   */
  void nowShown()
  {
    if ( skippedUpdate && treeTable.isEnabled() )
    {
      everythingChanged();
    }
  }

  /**
   * Rebuilds the whole tree through the model; before the GUI exists there is no model and nothing
   * happens.
   */
  void everythingChanged()
  {
    if ( model != null )
    {
      model.updateClasses();
    }
  }

  /**
   * Called with a process and its VM: records both, reloads the tracing lists and the VM's
   * counting capabilities, then re-enables the table and rebuilds. The process must not be null,
   * since its configuration is read at once.
   */
  void updateClasses(DebuggingProcess debuggingProcess, DebugVirtualMachine vm)
  {
    int handle = -1;
    // The profiling event is started only when slot 5 is switched on; handle stays -1 otherwise
    // and is ended under the same check.
    if ( ProfilingEvents.eventOn[5] )
    {
      handle = IdeProfile.startEvent(ProfilingEvents.eventId[5]);
    }

    this.debuggingProcess = debuggingProcess;
    DebugConfiguration debugConfiguration =
      debuggingProcess.getDebugConfiguration();
    tracingIncludeList = debugConfiguration.getTracingIncludeList();
    tracingExcludeList = debugConfiguration.getTracingExcludeList();

    this.vm = vm;

    // A null VM turns both counting flags off, so Count and Memory show empty text and the tree
    // stays empty because addClassItems needs a VM.
    if ( vm != null )
    {
      DebugCapabilities capabilities = vm.getCapabilities();
      canCountObjects = capabilities.canCountObjectsOfClass();
      canCountMemory = capabilities.canCountMemoryOfClass();
    }
    else
    {
      canCountObjects = false;
      canCountMemory = false;
    }

    // Enabling the table before the rebuild matters: the ClassItem getters compute and cache
    // values only while the table is enabled.
    if ( treeTable != null )
    {
      treeTable.setEnabled(true);
      everythingChanged();
    }

    if ( ProfilingEvents.eventOn[5] )
    {
      IdeProfile.endEvent(handle);
    }
  }

  /**
   * Interfaces have no instances of their own, so -1 is returned; the Count column shows it as
   * empty text and compare sorts it before any real count.
   */
  static int getCount(DebugClassInfo clazz)
  {
    if ( clazz.isInterface() )
    {
      return -1;
    }

    return clazz.countObjectsOfClass();
  }

  /**
   * A class without a source file sorts with an empty name rather than failing in
   * compareToIgnoreCase.
   */
  private static String getSortFilename(DebugClassInfo clazz)
  {
    String filename = clazz.getPrimarySourceFilename();
    return filename != null ? filename : "";
  }

  /**
   * Same rule as getCount for memory: interfaces give -1, everything else asks the VM.
   */
  static int getMemory(DebugClassInfo clazz)
  {
    if ( clazz.isInterface() )
    {
      return -1;
    }

    return clazz.countMemoryOfClass();
  }

  /**
   * Named loaders are formatted from their class name and id, so two loaders of the same class
   * stay distinguishable; a loader with no class name gets a fixed resource text.
   */
  static String makeClassLoaderName(DebugClassLoaderInfo classLoader)
  {
    String clName = classLoader.getClassName();
    if ( clName != null )
    {
      clName = DbgArb.format(588,
                             clName, Integer.toString(classLoader.getId()));
    }
    else
    {
      clName = DbgArb.getString(589);
    }

    return clName;
  }

  /**
   * Disables the table, drops each node's info and releases the snapshot arrays while keeping the
   * tree rows; rows then show only what their getters had cached. Nothing happens before the GUI
   * exists.
   */
  void clearClasses()
  {
    if ( treeTable == null )
    {
      return;
    }

    int handle = -1;
    if ( ProfilingEvents.eventOn[10] )
    {
      handle = IdeProfile.startEvent(ProfilingEvents.eventId[10]);
    }

    // Disabling first stops the ClassItem getters from computing new values from the VM during the
    // clear.
    treeTable.setEnabled(false);
    model.clearClasses();
    this.vm = null;
    allClassLoaders = null;
    allPackages = null;
    allClasses = null;

    if ( ProfilingEvents.eventOn[10] )
    {
      IdeProfile.endEvent(handle);
    }
  }

  /**
   * Forgets the expansion and selection memory that belongs to the finished process. If it was the
   * process on display, the window is emptied: the table is re-enabled and rebuilt, which with no
   * process leaves an empty root.
   */
  void processFinished(DebuggingProcess debuggingProcess)
  {
    if ( model != null )
    {
      model.processFinished(debuggingProcess);
    }

    // Another process may have finished; then only its remembered paths are dropped and the
    // display stays as it is.
    if ( this.debuggingProcess == debuggingProcess )
    {
      this.debuggingProcess = null;
      this.vm = null;
      allClassLoaders = null;
      allPackages = null;
      allClasses = null;
      if ( treeTable != null )
      {
        treeTable.setEnabled(true);
        everythingChanged();
      }
    }
  }

  /**
   * Tree table model of class loaders, packages and classes.
   */
  private final class ClassTreeTableModel extends AbstractTreeTableModel
  {
    /**
     * The root is a plain List of top-level ClassItems that is cleared and refilled in place, so
     * the tree's root object never changes; deeper children are built on demand by each ClassItem.
     */
    private List root;
    /**
     * Paths of open branches, most recently expanded last; savedHighlight is the selection to
     * restore after each rebuild.
     */
    private List expanded; // List of ClassInfoPath
    private ClassInfoPath savedHighlight;

    ClassTreeTableModel(List root)
    {
      super(root);
      this.root = root;
      expanded = new ArrayList();
    }

    /**
     * Rebuilds the whole tree: the selection is saved, cached arrays are dropped, and the root is
     * emptied and refilled only when the table is showing and a process and VM are present.
     * Listeners learn of the structure change before expansions and selection are restored.
     */
    void updateClasses()
    {
      saveHighlight();

      allClassLoaders = null;
      allPackages = null;
      allClasses = null;

      root.clear();

      // A hidden table keeps an empty root and sets skippedUpdate, so nowShown rebuilds once the
      // table is shown.
      if ( treeTable != null && treeTable.isShowing() )
      {
        skippedUpdate = false;

        if ( debuggingProcess != null && vm != null )
        {
          addClassItems();
        }
      }
      else
      {
        skippedUpdate = true;
      }

      // fireChanged also re-expands remembered branches, so the selection can be restored inside
      // them afterwards.
      fireChanged();

      restoreHighlight(true);
    }

    /**
     * Drops loaders whose class name is sun.reflect.DelegatingClassLoader, keeping all others in
     * their original order, including loaders without a class name.
     */
    private DebugClassLoaderInfo[] makeClassLoadersArray(DebugClassLoaderInfo[] classLoaders)
    {
      List list = new ArrayList();
      for ( int i = 0; i < classLoaders.length; i++ )
      {
        DebugClassLoaderInfo classLoader = classLoaders[i];

        //
        // Filter out
        //
        // DelegatingClassLoaders
        //
        String clName = classLoader.getClassName();
        if (clName != null)
        {
          if (clName.equals("sun.reflect.DelegatingClassLoader"))
              continue;
        }

        list.add(classLoader);
      }

      return (DebugClassLoaderInfo[])
        list.toArray(new DebugClassLoaderInfo[list.size()]);
    }

    /**
     * Drops primitive types and classes defined by a DelegatingClassLoader, keeping the rest in
     * order. The class's loader must be non-null here, while its class name may be null.
     */
    private DebugClassInfo[] makeClassesArray(DebugClassInfo[] classes)
    {
      List list = new ArrayList();
      for ( int i = 0; i < classes.length; i++ )
      {
        DebugClassInfo clazz = classes[i];

        //
        // Filter out
        //
        // Primitive classes
        // DelegatingClassLoaders
        //
        if ( clazz.isPrimitive() )
        {
          continue;
        }

        DebugClassLoaderInfo classLoader =
          clazz.getClassLoader();
        String clName = classLoader.getClassName();
        if (clName != null)
        {
          if (clName.equals("sun.reflect.DelegatingClassLoader"))
              continue;
        }

        list.add(clazz);
      }

      return (DebugClassInfo[]) list.toArray(new DebugClassInfo[list.size()]);
    }

    /**
     * Collects distinct packages, keyed by name and, when loaders are shown, by loader; without
     * loader grouping all loaders share one entry per name. In tree mode every ancestor is added
     * too: classes in a.b.c and a.b.d give a.b.c, a.b, a, a.b.d, the second walk stopping at a.b
     * because it is already present.
     */
    private PackageInfo[] makePackagesArray(DebugClassInfo[] classes)
    {
      List list = new ArrayList();
      if ( classesSettings.isShowPackages() )
      {
        boolean showClassLoaders = classesSettings.isShowClassLoaders();
        boolean asTree = classesSettings.isShowPackagesAsTree();

        for ( int i = 0; i < classes.length; i++ )
        {
          DebugClassInfo clazz = classes[i];

          // The package comes from the class's courtesy package and its loader; the loader is
          // dropped when loaders are not shown, so equal names merge.
          PackageInfo pi = new PackageInfo(clazz);
          if ( !showClassLoaders )
          {
            pi = new PackageInfo(pi.pkg, null);
          }

          // Ignore classes with no package
          if ( pi.pkg.length() == 0 )
          {
            continue;
          }

          // contains uses PackageInfo.equals, which compares the name and the loader by identity.
          if ( list.contains(pi) )
          {
            continue;
          }

          list.add(pi);

          if ( asTree )
          {
            String pkg = pi.pkg;
            DebugClassLoaderInfo classLoader = pi.classLoader;

            while ( true )
            {
              int lastDot = pkg.lastIndexOf('.');
              if ( lastDot == -1 )
              {
                break;
              }

              pkg = pkg.substring(0, lastDot);
              pi = new PackageInfo(pkg, classLoader);

              if ( list.contains(pi) )
              {
                break;
              }

              list.add(pi);
            }
          }
        }
      }

      return (PackageInfo[]) list.toArray(new PackageInfo[list.size()]);
    }

    /**
     * Takes fresh snapshots from the VM and fills the root. The top level is the loaders when they
     * are shown; otherwise top-level packages followed by classes of the default package, whose
     * package string is empty; otherwise every class in one flat list. Requires a non-null vm.
     */
    void addClassItems()
    {
      allClassLoaders = makeClassLoadersArray(vm.listClassLoaders());
      allClasses = makeClassesArray(vm.listClasses());
      allPackages = makePackagesArray(allClasses);

      // Fix up illegal sort
      fixSort();

      // Loader grouping takes precedence; packages then appear below each loader through
      // ClassItem.makeChildren.
      if ( classesSettings.isShowClassLoaders() )
      {
        List classLoaders = new ArrayList();
        addClassLoaders(null, classLoaders);
        root.addAll(makeChildNodes(classLoaders, null, null));
      }
      else if ( classesSettings.isShowPackages() )
      {
        List packages = new ArrayList();
        addPackages(null, null, packages);
        List classes = new ArrayList();
        addClasses(null, "", classes);
        root.addAll(makeChildNodes(null, packages, classes));
      }
      else
      {
        List classes = new ArrayList();
        addClasses(null, null, classes);
        root.addAll(makeChildNodes(null, null, classes));
      }
    }

    /**
     * In flat mode all loaders go at the top and none under another loader. In tree mode the
     * children of a loader are the loaders whose parent is that loader by identity, so a null
     * parent selects the loaders that report no parent.
     */
    private void addClassLoaders(DebugClassLoaderInfo parentClassLoader, List classLoaders)
    {
      boolean asTree = classesSettings.isShowClassLoadersAsTree();

      if ( !asTree && parentClassLoader != null )
      {
        return;
      }

      for ( int i = 0; i < allClassLoaders.length; i++ )
      {
        DebugClassLoaderInfo classLoader = allClassLoaders[i];
        boolean add = false;
        if ( !asTree )
        {
          add = true;
        }
        else if ( parentClassLoader == classLoader.getParent() )
        {
          add = true;
        }
        if ( add )
        {
          classLoaders.add(classLoader);
        }
      }
    }

    /**
     * Selects the packages shown under a loader and a parent package. Flat mode lists every
     * package only at the top, where parentPackage is null. Tree mode keeps a package that starts
     * with the parent plus a dot and has no further dot: under a, a.b qualifies but a.b.c does
     * not, since a dot follows index 2.
     */
    private void addPackages(DebugClassLoaderInfo parentClassLoader, String parentPackage, List packages)
    {
      boolean asTree = classesSettings.isShowPackagesAsTree();

      if ( !asTree && parentPackage != null )
      {
        return;
      }

      String pkgDot = null;
      int pkgDotLength = 0;
      if ( parentPackage != null )
      {
        pkgDot = parentPackage + ".";
        pkgDotLength = pkgDot.length();
      }

      for ( int i = 0; i < allPackages.length; i++ )
      {
        PackageInfo pi = allPackages[i];

        // A null loader applies no loader filter, which is the case at the top level and whenever
        // loaders are not shown.
        if ( parentClassLoader != null )
        {
          if ( parentClassLoader != pi.classLoader )
          {
            continue;
          }
        }

        boolean add = false;

        if ( !asTree )
        {
          add = true;
        }
        else
        {
          // At the top level pkgDot is null and the offset is 0, so only packages without any dot
          // qualify.
          if ( (pkgDot == null || pi.pkg.startsWith(pkgDot)) &&
               (pi.pkg.indexOf('.', pkgDotLength) == -1)  )
          {
            add = true;
          }
        }

        if ( add )
        {
          packages.add(pi);
        }
      }
    }

    /**
     * Null arguments act as wildcards; an empty parentPackage selects the classes of the default
     * package.
     */
    private void addClasses(DebugClassLoaderInfo parentClassLoader, String parentPackage, List classes)
    {
      for ( int i = 0; i < allClasses.length; i++ )
      {
        DebugClassInfo clazz = allClasses[i];
        if ( parentClassLoader == null ||
             parentClassLoader == clazz.getClassLoader() )
        {
          if ( parentPackage == null ||
               parentPackage.equals(DebugShared.makeCourtesyPackage(clazz)) )
          {
            classes.add(clazz);
          }
        }
      }
    }

    /**
     * Children are ordered loaders first, then packages, then classes, each group sorted with the
     * window's comparator; a null list contributes nothing. The input lists are sorted in place.
     */
    private List makeChildNodes(List classLoaders, List packages, List classes)
    {
      List list = new ArrayList();

      if ( classLoaders != null )
      {
        Collections.sort(classLoaders, ClassesWindow.this);
        for ( Iterator i = classLoaders.iterator(); i.hasNext(); )
        {
          list.add(new ClassItem(i.next()));
        }
      }

      if ( packages != null )
      {
        Collections.sort(packages, ClassesWindow.this);
        for ( Iterator i = packages.iterator(); i.hasNext(); )
        {
          list.add(new ClassItem(i.next()));
        }
      }

      if ( classes != null )
      {
        Collections.sort(classes, ClassesWindow.this);
        for ( Iterator i = classes.iterator(); i.hasNext(); )
        {
          list.add(new ClassItem(i.next()));
        }
      }

      return list;
    }

    /**
     * Falls back to ascending Name when the VM cannot supply the values of the chosen sort column,
     * and stores the fallback in the settings so the header arrow follows.
     */
    private void fixSort()
    {
      // Illegal sort-by-COUNT?
      if ( classesSettings.getSortColumn() == COLUMN_COUNT &&
           !canCountObjects )
      {
        classesSettings.setSortColumn(COLUMN_NAME);
        classesSettings.setSortAscending(true);
      }

      // Illegal sort-by-MEMORY?
      if ( classesSettings.getSortColumn() == COLUMN_MEMORY &&
           !canCountMemory )
      {
        classesSettings.setSortColumn(COLUMN_NAME);
        classesSettings.setSortAscending(true);
      }
    }

    /**
     * Announces a full structure change from the root, which collapses everything in the tree,
     * then re-expands the remembered branches below it.
     */
    void fireChanged()
    {
      TreePath rootTreePath = new TreePath(root);

      fireTreeStructureChanged(this, rootTreePath.getPath(), null, null);

      restoreExpanded(rootTreePath);
    }

    /**
     * Saves the selection and nulls the info of every reachable node, so rows keep only their
     * cached strings.
     */
    void clearClasses()
    {
      saveHighlight();
      clearAll();
    }

    /**
     * Matches are gathered first and removed in a second loop, since removing from 'expanded'
     * while iterating it would break the iterator.
     */
    void processFinished(DebuggingProcess debuggingProcess)
    {
      List remove = new ArrayList();
      for ( Iterator i = expanded.iterator(); i.hasNext(); )
      {
        ClassInfoPath classInfoPath = (ClassInfoPath) i.next();
        if ( classInfoPath.getDebuggingProcess() == debuggingProcess )
        {
          remove.add(classInfoPath);
        }
      }
      // List.remove deletes one occurrence per call; branchExpanded keeps at most one entry per
      // path.
      for ( Iterator i = remove.iterator(); i.hasNext(); )
      {
        Object o = i.next();
        expanded.remove(o);
      }

      // A saved selection from the finished process is dropped, since its info objects refer to a
      // VM that no longer exists.
      if ( savedHighlight != null &&
           savedHighlight.getDebuggingProcess() == debuggingProcess )
      {
        savedHighlight = null;
      }
    }

    /**
     * Visits every node reachable from the root and clears its info.
     */
    private void clearAll()
    {
      JTree tree = treeTable.getTree();
      TreePath treePath = new TreePath(root);
      clearAll(tree, treePath);
    }

    /**
     * A node's info is nulled before its children are counted, so a node whose children were never
     * built gets an empty child list instead of building one from the VM.
     */
    private void clearAll(JTree tree, TreePath treePath)
    {
      Object node = treePath.getLastPathComponent();

      if ( node instanceof ClassItem )
      {
        ((ClassItem) node).clearClass();
      }

      for ( int i = 0, count = getChildCount(node); i < count; i++ )
      {
        Object child = getChildLazy(node, i);
        if ( child != null )
        {
          clearAll(tree, treePath.pathByAddingChild(child));
        }
      }
    }

    /**
     * Acts only if the given path is itself expanded. Each child whose ClassInfoPath is remembered
     * is expanded, which fires treeExpanded and so branchExpanded, which calls this again for that
     * child; the recursion reopens a whole remembered subtree.
     */
    private void restoreExpanded(TreePath treePath)
    {
      JTree tree = treeTable.getTree();
      if ( tree.isExpanded(treePath) )
      {
        Object node = treePath.getLastPathComponent();
        for ( Iterator i = getChildren(node); i.hasNext(); )
        {
          Object child = i.next();
          TreePath childTreePath = treePath.pathByAddingChild(child);
          ClassInfoPath classInfoPath = convertTreePathToClassInfoPath(childTreePath);
          if ( expanded.contains(classInfoPath) )
          {
            tree.expandPath(childTreePath);
          }
        }
      }
    }

    /**
     * Records an expanded branch and reopens remembered branches below it; paths without any info,
     * such as the root alone, are not recorded.
     */
    private void branchExpanded(TreePath treePath)
    {
      ClassInfoPath classInfoPath = convertTreePathToClassInfoPath(treePath);
      if ( classInfoPath != null )
      {
        // An existing entry is moved to the end so no duplicates build up.
        int i = expanded.indexOf(classInfoPath);
        if ( i != -1 )
        {
          expanded.remove(i);
        }
        expanded.add(classInfoPath);

        restoreExpanded(treePath);
      }
    }

    /**
     * A collapsed branch is forgotten, though its remembered descendants stay in the list.
     */
    private void branchCollapsed(TreePath treePath)
    {
      ClassInfoPath classInfoPath = convertTreePathToClassInfoPath(treePath);
      if ( classInfoPath != null )
      {
        expanded.remove(classInfoPath);
      }
    }

    /**
     * The previous saved selection is kept when nothing is selected now, so a rebuild that found
     * no selection does not lose it.
     */
    private void saveHighlight()
    {
      ClassInfoPath savedHighlight = getCurrentHighlight();
      if ( savedHighlight != null )
      {
        this.savedHighlight = savedHighlight;
      }
    }

    /**
     * The saved path is first rebuilt for the current grouping settings, then made visible and
     * selected. The path found may be null when an element no longer exists, and that null is
     * handed to JDebugger as it is.
     */
    private void restoreHighlight(boolean scrollToVisible)
    {
      if ( savedHighlight != null )
      {
        // Rebuilding lets a selection survive a switch between flat, package and loader grouping.
        savedHighlight = savedHighlight.updateClassInfoPath();

        TreePath treePath = makeVisible(savedHighlight);
        JDebugger.getInstance().
          selectTreeTablePath(treeTable, treePath, scrollToVisible);
      }
    }

    /**
     * Opens the ancestors of the matching row so it can be seen; returns null when no matching row
     * exists.
     */
    TreePath makeVisible(ClassInfoPath classInfoPath)
    {
      TreePath treePath = convertClassInfoPathToTreePath(classInfoPath);
      if ( treePath != null )
      {
        treeTable.getTree().makeVisible(treePath);
      }
      return treePath;
    }

    /**
     * Returns null both when nothing is selected and when the selected path carries no info.
     */
    ClassInfoPath getCurrentHighlight()
    {
      TreePath treePath = treeTable.getTree().getSelectionPath();
      if ( treePath != null )
      {
        return convertTreePathToClassInfoPath(treePath);
      }

      return null;
    }

    /**
     * Finds the node in the row at the given point; returns null when the point is over no node.
     */
    ClassItem getClassItemAtPoint(Point pt)
    {
      int row = treeTable.rowAtPoint(pt);
      TreePath treePath = treeTable.getTree().getPathForRow(row);
      return getClassItemForTreePath(treePath);
    }

    /**
     * Returns null for a null path and for the root list, which is not a ClassItem.
     */
    ClassItem getClassItemForTreePath(TreePath treePath)
    {
      if ( treePath != null )
      {
        Object node = treePath.getLastPathComponent();
        if ( node instanceof ClassItem )
        {
          return (ClassItem) node;
        }
      }

      return null;
    }

    /**
     * Element 0 is the root List, which is not a ClassItem and so stays null; the rest are the
     * nodes' info objects. A path whose entries are all null, such as the root alone or nodes
     * emptied by clearClasses, gives null. The current process is stored with the path.
     */
    ClassInfoPath convertTreePathToClassInfoPath(TreePath treePath)
    {
      boolean foundOneClassInfo = false;
      Object[] path = treePath.getPath();
      int length = path.length;
      Object[] classInfoArray = new Object[length];
      for ( int i = 0; i < length; i++ )
      {
        Object node = path[i];
        if ( node instanceof ClassItem )
        {
          classInfoArray[i] = ((ClassItem) node).getInfo();
          if ( classInfoArray[i] != null )
          {
            foundOneClassInfo = true;
          }
        }
      }

      if ( foundOneClassInfo )
      {
        return new ClassInfoPath(
          debuggingProcess, classInfoArray);
      }

      return null;
    }

    /**
     * Walks from the root, matching element i against the info of the current node's children with
     * equals; index 0 is skipped as the root. For [null, loaderL, packageP] it finds the top-level
     * child whose info equals loaderL, then its child equal to packageP. Children are built on the
     * way if needed.
     */
    TreePath convertClassInfoPathToTreePath(ClassInfoPath classInfoPath)
    {
      int classInfoPathSize = classInfoPath.size();
      if ( classInfoPathSize == 0 )
      {
        return null;
      }

      Object node = root;
      TreePath treePath = new TreePath(node);

      for ( int i = 1; i < classInfoPathSize; i++ )
      {
        Object classInfo = classInfoPath.getClassInfo(i);

        Object nextNode = null;
        for ( Iterator iChild = getChildren(node); iChild.hasNext(); )
        {
          Object child = iChild.next();
          if ( !(child instanceof ClassItem) )
          {
            continue;
          }

          Object nextClassInfo = ((ClassItem) child).getInfo();
          if ( (nextClassInfo == null) ? classInfo == null :
                 nextClassInfo.equals(classInfo) )
          {
            nextNode = child;
            break;
          }
        }

        // Any step without a match ends the search with null; no partial path is returned.
        if ( nextNode == null )
        {
          return null;
        }

        node = nextNode;
        treePath = treePath.pathByAddingChild(node);
      }

      return treePath;
    }

    /**
     * The node of the tree's selected path, or null when nothing is selected.
     */
    ClassItem getSelectedClassItem()
    {
      TreePath treePath = treeTable.getTree().getSelectionPath();
      return getClassItemForTreePath(treePath);
    }

    /**
     * Recomputes icons for every node reachable from the root and repaints the visible area so the
     * new icons show.
     */
    private void resetIcons()
    {
      resetIconsRecurse(new TreePath(root));
      treeTable.repaint(treeTable.getVisibleRect());
    }

    /**
     * Same as resetIcons, limited to the subtree at the given path.
     */
    private void resetIcons(TreePath treePath)
    {
      resetIconsRecurse(treePath);
      treeTable.repaint(treeTable.getVisibleRect());
    }

    /**
     * Children are counted first, which builds them if needed, and then read through getChildLazy.
     */
    private void resetIconsRecurse(TreePath treePath)
    {
      Object node = treePath.getLastPathComponent();

      if ( node instanceof ClassItem )
      {
        ((ClassItem) node).setIconAppropriately();
      }

      for ( int i = 0, count = getChildCount(node); i < count; i++ )
      {
        Object child = getChildLazy(node, i);
        if ( child != null )
        {
          resetIconsRecurse(treePath.pathByAddingChild(child));
        }
      }
    }

    /**
     * Expands every node depth-first; getChild builds children as it goes, so this loads the whole
     * tree from the VM. Each expansion also passes through branchExpanded, recording it in
     * 'expanded'.
     */
    private void expandAll()
    {
      WaitCursor wc = Ide.getWaitCursor();
      wc.show();

      JTree tree = treeTable.getTree();
      TreePath treePath = new TreePath(root);
      expandAll(tree, treePath);

      wc.hide();
    }

    private void expandAll(JTree tree, TreePath treePath)
    {
      Object node = treePath.getLastPathComponent();

      tree.expandPath(treePath);

      for ( int i = 0, count = getChildCount(node); i < count; i++ )
      {
        Object child = getChild(node, i);
        expandAll(tree, treePath.pathByAddingChild(child));
      }
    }

    /**
     * Collapses every branch, then clears the remembered expansions so a rebuild reopens nothing.
     */
    private void collapseAll()
    {
      WaitCursor wc = Ide.getWaitCursor();
      wc.show();

      JTree tree = treeTable.getTree();
      TreePath treePath = new TreePath(root);
      collapseAll(tree, treePath);

      wc.hide();

      expanded.clear();
    }

    /**
     * Children are collapsed before their parent because JTree makes a path's ancestors expanded
     * when setting its expanded state, so top-down collapsing would reopen the parents. The hidden
     * root stays expanded, since it holds the visible top level.
     */
    private void collapseAll(JTree tree, TreePath treePath)
    {
      Object node = treePath.getLastPathComponent();

      for ( int i = 0, count = getChildCount(node); i < count; i++ )
      {
        Object child = getChild(node, i);
        collapseAll(tree, treePath.pathByAddingChild(child));
      }

      if ( !node.equals(root) )
      {
        tree.collapsePath(treePath);
      }
    }

    /**
     * Writes the visible rows as text or as an HTML table.
     */
    private void save(PrintWriter out, boolean html)
    {
      // The header row comes first, then a depth-first walk from the root that starts with an
      // empty indent.
      if ( html )
      {
        out.println("<table border=\"1\">");
      }

      saveHeader(out, html);

      JTree tree = treeTable.getTree();
      TreePath treePath = new TreePath(root);
      save(tree, treePath, out, html, "");

      if ( html )
      {
        out.println("</table>");
      }
    }

    /**
     * Header cells follow the visible column order. In text mode a dashes line is built under the
     * names, one dash more than each name, so a four-letter name gets five; tabs separate columns
     * in both lines.
     */
    private void saveHeader(PrintWriter out, boolean html)
    {
      StringBuffer sb = new StringBuffer();
      StringBuffer sb2 = new StringBuffer();

      if ( html )
      {
        sb.append("<tr>");
      }

      TableColumnModel tableColumnModel = treeTable.getColumnModel();
      for ( Enumeration e = tableColumnModel.getColumns(); e.hasMoreElements();)
      {
        TableColumn column = (TableColumn) e.nextElement();
        int i = column.getModelIndex();
        Object o = getColumnName(i);
        if ( html )
        {
          sb.append("<th>");
          o = IdeUtil.replaceHTMLReservedCharacters(o.toString());
          sb.append(o);
          sb.append("</th>");
        }
        else
        {
          sb.append(o);
          // The loop runs from the length down to 0 inclusive, hence the extra dash.
          for ( int ii = o.toString().length(); ii >= 0; ii-- )
          {
            sb2.append('-');
          }
          if ( e.hasMoreElements() )
          {
            sb.append('\t');
            sb2.append('\t');
          }
        }
      }

      if ( html )
      {
        sb.append("</tr>");
      }
      out.println(sb.toString());

      if ( !html )
      {
        out.println(sb2.toString());
      }
    }

    /**
     * Only rows visible in the tree are written; a collapsed branch's children are skipped. Indent
     * grows by four spaces (or four &nbsp;) for each level below the root's children. "- " marks
     * expanded rows, "+ " rows that may have children, and two spaces leaves.
     */
    private void save(JTree tree, TreePath treePath, PrintWriter out, boolean html, String indent)
    {
      // tree.isVisible is true only when every ancestor is expanded, so rows under a collapsed
      // branch are skipped along with their whole subtree.
      if ( !tree.isVisible(treePath) )
      {
        return;
      }

      Object node = treePath.getLastPathComponent();

      if ( node instanceof ClassItem )
      {
        ClassItem classItem = (ClassItem) node;
        StringBuffer sb = new StringBuffer();

        if ( html )
        {
          sb.append("<tr>");
        }

        TableColumnModel tableColumnModel = treeTable.getColumnModel();
        for ( Enumeration e = tableColumnModel.getColumns(); e.hasMoreElements();)
        {
          TableColumn column = (TableColumn) e.nextElement();
          int i = column.getModelIndex();
          Object o = getValueAt(node, i);
          if ( html )
          {
            sb.append("<td>");
            String s = null;
            // In HTML the tree column is prefixed, in monospace, with the indent and a marker for
            // the row's state, then the escaped value and the icon label in brackets.
            if ( i == COLUMN_NAME )
            {
              sb.append("<tt>");
              if ( indent != null )
              {
                sb.append(indent);
              }
              if ( tree.isExpanded(treePath) )
              {
                sb.append("-&nbsp;");
              }
              else if ( classItem.mayHaveChildren() )
              {
                sb.append("+&nbsp;");
              }
              else
              {
                sb.append("&nbsp;&nbsp;");
              }
              sb.append("</tt>");
            }
            s = IdeUtil.replaceHTMLReservedCharacters(o.toString());
            // An empty cell becomes &nbsp; so the HTML cell keeps its border and height.
            if ( s.length() > 0 )
            {
              sb.append(s);
            }
            else
            {
              sb.append("&nbsp;");
            }
            if ( i == COLUMN_NAME )
            {
              // The icon label names the kind of row, and its grayed state, in text form, since
              // the icon itself cannot be exported.
              s = classItem.getIconLabel(" (", ")");
              if ( s != null && s.length() > 0 )
              {
                sb.append(s);
              }
            }
            sb.append("</td>");
          }
          else
          {
            // Text rows use the same indent and markers as HTML, and cells are separated by tabs
            // with none after the last.
            if ( i == COLUMN_NAME )
            {
              if ( indent != null )
              {
                sb.append(indent);
              }
              if ( tree.isExpanded(treePath) )
              {
                sb.append("- ");
              }
              else if ( classItem.mayHaveChildren() )
              {
                sb.append("+ ");
              }
              else
              {
                sb.append("  ");
              }
            }
            sb.append(o);
            if ( i == COLUMN_NAME )
            {
              String s = classItem.getIconLabel(" (", ")");
              if ( s != null && s.length() > 0 )
              {
                sb.append(s);
              }
            }
            if ( e.hasMoreElements() )
            {
              sb.append('\t');
            }
          }
        }

        if ( html )
        {
          sb.append("</tr>");
        }

        out.println(sb.toString());
      }

      // The root adds no indent, so top-level rows start at the margin and each deeper level adds
      // four spaces or four non-breaking spaces.
      if ( node != root )
      {
        if ( html )
        {
          indent += "&nbsp;&nbsp;&nbsp;&nbsp;";
        }
        else
        {
          indent += "    ";
        }
      }

      // getChildCount builds a node's children if needed, so getChildLazy then finds them; the
      // visibility check above stops the walk at collapsed branches.
      for ( int i = 0, count = getChildCount(node); i < count; i++ )
      {
        Object child = getChildLazy(node, i);
        if ( child != null )
        {
          save(tree, treePath.pathByAddingChild(child), out, html, indent);
        }
      }
    }

    /**
     * The root is never a leaf; other nodes are leaves unless they are loaders or packages. A
     * failure, such as a node that is not a ClassItem, is printed and the node treated as a leaf.
     */
    public boolean isLeaf(Object node)
    {
      try
      {
        if ( node == root )
        {
          return false;
        }
        ClassItem classItem = (ClassItem) node;
        return !classItem.mayHaveChildren();
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        return true;
      }
    }

    /**
     * Used for matching and restoring paths; for a ClassItem this builds its children if needed.
     */
    Iterator getChildren(Object parent)
    {
      if ( parent == root )
      {
        return root.iterator();
      }

      ClassItem classItem = (ClassItem) parent;
      return classItem.getChildren();
    }

    /**
     * Returns the child only if the children are already loaded.
     */
    private Object getChildLazy(Object parent, int index)
    {
      // The root List holds its children directly.
      if ( parent instanceof List )
      {
        return ((List) parent).get(index);
      }

      // A ClassItem whose children were never built returns null here instead of building them.
      ClassItem classItem = (ClassItem) parent;
      if ( classItem.children != null )
      {
        return classItem.children.get(index);
      }

      return null;
    }

    /**
     * Any failure, such as an index outside the children, prints a stack trace and returns null
     * instead of propagating into Swing.
     */
    public Object getChild(Object parent, int index)
    {
      try
      {
        if ( parent instanceof List )
        {
          return ((List) parent).get(index);
        }

        ClassItem classItem = (ClassItem) parent;
        return classItem.getChildNodes().get(index);
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        return null;
      }
    }

    /**
     * Counting a ClassItem builds its children; any failure prints a stack trace and reports 0
     * children.
     */
    public int getChildCount(Object parent)
    {
      try
      {
        if ( parent instanceof List )
        {
          return ((List) parent).size();
        }

        ClassItem classItem = (ClassItem) parent;
        return classItem.countChildNodes();
      }
      catch ( Exception e )
      {
        e.printStackTrace();
        return 0;
      }
    }

    public int getColumnCount()
    {
      return NUMBER_OF_COLUMNS;
    }

    /**
     * Column headers come from resource strings; an unknown index gets an empty name.
     */
    public String getColumnName(int column)
    {
      switch ( column )
      {
        case COLUMN_NAME:
          return DbgArb.getString(584);

        case COLUMN_COUNT:
          return DbgArb.getString(585);

        case COLUMN_MEMORY:
          return DbgArb.getString(586);

        case COLUMN_FILENAME:
          return DbgArb.getString(587);

        default:
          return "";
      }
    }

    /**
     * TreeTableModel.class marks the column that JFastTreeTable draws as the tree; all other
     * columns use the String renderer set in createGUI.
     */
    public Class getColumnClass(int column)
    {
      if ( column == COLUMN_NAME )
      {
        return TreeTableModel.class;
      }
      else
      {
        return String.class;
      }
    }

    /**
     * The root List answers "root" for the name and empty text for the other columns; any other
     * node answers from its cached getters. Exceptions are printed and give null.
     */
    public Object getValueAt(Object node, int column)
    {
      try
      {
        if ( node instanceof List )
        {
          switch ( column )
          {
            case COLUMN_NAME:
              return "root";

            case COLUMN_COUNT:
            case COLUMN_MEMORY:
            case COLUMN_FILENAME:
              return NOT_AVAILABLE;
          }
          return null;
        }

        ClassItem classItem = (ClassItem) node;

        switch ( column )
        {
          case COLUMN_NAME:
            return classItem.getName();

          case COLUMN_COUNT:
            return classItem.getCount();

          case COLUMN_MEMORY:
            return classItem.getMemory();

          case COLUMN_FILENAME:
            return classItem.getFilename();
        }
      }
      catch ( Exception e )
      {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Picks a resource pattern by node kind and formats it with the column name and the cell
     * value. An empty value is replaced by a resource text so the spoken name is never blank.
     * Class loaders get null, and the renderers then leave the accessible name untouched.
     */
    private String getAccessibleNameAt(ClassItem classItem,
                                       int column)
    {
      int id;
      if ( classItem.isPackage() )
      {
        id = 580;
      }
      else if ( classItem.isClass() )
      {
        id = 581;
      }
      else if ( classItem.isInterface() )
      {
        id = 582;
      }
      else if ( classItem.isArrayClass() )
      {
        id = 583;
      }
      else
      {
        return null;
      }

      String columnName = getColumnName(column);
      String value = (String) getValueAt(classItem, column);
      if ( value.length() == 0 )
      {
        value = DbgArb.getString(865);
      }

      return DbgArb.format(id, columnName, value);
    }

    private final class ClassItem extends BaseElement implements Transferable
    {
      /**
       * The wrapped loader, PackageInfo or class info; clearClass sets it to null.
       */
      private Object info;
      /**
       * The loader this node belongs to: the loader itself, the package's loader or the class's
       * loader.
       */
      private DebugClassLoaderInfo classLoader;
      private DataFlavor dragFlavor;
      private List children;
      /**
       * Display values computed once and cached; a null field means not computed yet.
       */
      private Boolean cachedMayHaveChildren;
      private String cachedName;
      private String cachedCount;
      private String cachedMemory;
      private String cachedFilename;

      /**
       * Any other info type is rejected with an exception, so every node is one of the three
       * kinds. The loader of a package node is null when packages were merged across loaders.
       */
      ClassItem(Object info)
      {
        this.info = info;

        if ( info instanceof DebugClassLoaderInfo )
        {
          classLoader = (DebugClassLoaderInfo) info;
        }
        else if ( info instanceof PackageInfo )
        {
          classLoader = ((PackageInfo) info).classLoader;
        }
        else if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          classLoader = clazz.getClassLoader();
        }
        else
        {
          throw new IllegalArgumentException("info is invalid: " + info.getClass().getName());
        }

        setDragFlavorAppropriately();
        setIconAppropriately();
      }

      /**
       * Only classes, interfaces and arrays get a flavor; loaders, packages and other kinds keep
       * null and cannot be dragged.
       */
      private void setDragFlavorAppropriately()
      {
        if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          if ( clazz.isObject() )
          {
            dragFlavor = getClassFlavor();
          }
          else if ( clazz.isInterface() )
          {
            dragFlavor = getInterfaceFlavor();
          }
          else if ( clazz.isArray() )
          {
            dragFlavor = getArrayFlavor();
          }
        }
      }

      /**
       * Loaders always get the loader icon. Plain classes pick among three icons from their own
       * flags, grayed when the class info reports it is not debuggable. Packages, arrays and
       * interfaces are grayed when their full name is not debuggable under the tracing lists.
       */
      private void setIconAppropriately()
      {
        if ( info instanceof DebugClassLoaderInfo )
        {
          setIcon(getClassLoaderIcon());
        }
        else // gray icon when excluded from tracing
        {
          Icon icon = null;
          Icon iconGray = null;

          if ( info instanceof PackageInfo )
          {
            icon = getPackageIcon();
            iconGray = getPackageIconGray();
          }
          else if ( info instanceof DebugClassInfo )
          {
            DebugClassInfo clazz = (DebugClassInfo) info;
            if ( clazz.isArray() )
            {
              icon = getArrayIcon();
              iconGray = getArrayIconGray();
            }
            else if ( clazz.isInterface() )
            {
              icon = getInterfaceIcon();
              iconGray = getInterfaceIconGray();
            }
            else
            {
              if ( clazz.isDebuggable() )
              {
                if ( clazz.isObfuscated() )
                {
                  setIcon(getClassObfuscatedIcon());
                }
                else
                {
                  setIcon(getClassIcon());
                }
              }
              else
              {
                setIcon(getClassIconGray());
              }
              return;
            }
          }

          // Both icons are set only for packages, arrays and interfaces; other kinds have already
          // set their icon or keep none.
          if ( icon != null && iconGray != null )
          {
            String name = getRealName();
            if ( DebugShared.isClassOrPackageDebuggable(name, tracingIncludeList, tracingExcludeList) )
            {
              setIcon(icon);
            }
            else
            {
              setIcon(iconGray);
            }
          }
        }
      }

      /**
       * Maps the current icon to a label by identity with the shared static icons, so the label
       * follows whichever icon setIconAppropriately chose; an icon not in the list gives null.
       */
      String getIconLabel(String pre, String post)
      {
        int key = -1;

        Icon icon = getIcon();
        if ( icon == getClassLoaderIcon() )
        {
          key = 593;
        }
        else if ( icon == getPackageIcon() )
        {
          key = 594;
        }
        else if ( icon == getPackageIconGray() )
        {
          key = 595;
        }
        else if ( icon == getClassIcon() )
        {
          key = 596;
        }
        else if ( icon == getClassIconGray() )
        {
          key = 597;
        }
        else if ( icon == getClassObfuscatedIcon() )
        {
          key = 598;
        }
        else if ( icon == getInterfaceIcon() )
        {
          key = 599;
        }
        else if ( icon == getInterfaceIconGray() )
        {
          key = 600;
        }
        else if ( icon == getArrayIcon() )
        {
          key = 601;
        }
        else if ( icon == getArrayIconGray() )
        {
          key = 602;
        }

        if ( key != -1 )
        {
          return pre + DbgArb.getString(key) + post;
        }

        return null;
      }

      /**
       * The tooltip gives the node's full name even when the row shows a shortened package or
       * class name, followed by the icon label in brackets.
       */
      String getNameToolTip()
      {
        StringBuffer toolTip = new StringBuffer();

        if ( info instanceof DebugClassLoaderInfo )
        {
          toolTip.append(makeClassLoaderName(classLoader));
        }
        else if ( info instanceof PackageInfo )
        {
          toolTip.append(((PackageInfo) info).pkg);
        }
        else if ( info instanceof DebugClassInfo )
        {
          toolTip.append(DebugShared.makeCourtesyClassName((DebugClassInfo) info, true));
        }
        else
        {
          return null;
        }

        // Append icon label
        String iconLabel = getIconLabel(" (", ")");
        if ( iconLabel != null && iconLabel.length() > 0 )
        {
          toolTip.append(iconLabel);
        }

        return toolTip.toString();
      }

      boolean isClassLoader()
      {
        return info instanceof DebugClassLoaderInfo;
      }

      boolean isPackage()
      {
        return info instanceof PackageInfo;
      }

      boolean isClass()
      {
        return info instanceof DebugClassInfo &&
               ((DebugClassInfo) info).isObject();
      }

      boolean isInterface()
      {
        return info instanceof DebugClassInfo &&
               ((DebugClassInfo) info).isInterface();
      }

      boolean isArrayClass()
      {
        return info instanceof DebugClassInfo &&
               ((DebugClassInfo) info).isArray();
      }

      /**
       * With info null, getters without a cached value return NOT_AVAILABLE and every action check
       * fails its instanceof test.
       */
      void clearClass()
      {
        info = null;
      }

      Object getInfo()
      {
        return info;
      }
      
      public String getShortLabel()
      {
        return getName();
      }
    
      public Object getData()
      {
        return this;
      }
    
      /**
       * Loaders and packages may have children, classes never. The answer is cached only while the
       * table is enabled; while disabled and not yet cached it reports false.
       */
      public boolean mayHaveChildren()
      {
        if ( cachedMayHaveChildren == null && treeTable.isEnabled() )
        {
          if ( info instanceof DebugClassLoaderInfo )
          {
            cachedMayHaveChildren = Boolean.TRUE;
          }
          else if ( info instanceof PackageInfo )
          {
            cachedMayHaveChildren = Boolean.TRUE;
          }
          else
          {
            cachedMayHaveChildren = Boolean.FALSE;
          }
        }

        if ( cachedMayHaveChildren != null )
        {
          return cachedMayHaveChildren.booleanValue();
        }

        return false;
      }

      public Iterator getChildren()
      {
        return getChildNodes().iterator();
      }

      /**
       * The specific flavor is listed before plain text so a receiver that understands it can
       * prefer it.
       */
      public DataFlavor[] getTransferDataFlavors()
      {
        DataFlavor[] transferFlavors;
        if ( dragFlavor != null )
        {
          transferFlavors = new DataFlavor[2];
          transferFlavors[0] = dragFlavor;
          transferFlavors[1] = DataFlavor.stringFlavor;
        }
        else
        {
          transferFlavors = new DataFlavor[1];
          transferFlavors[0] = DataFlavor.stringFlavor;
        }
        return transferFlavors;
      }

      /**
       * Supports the node's own flavor, if any, and plain text.
       */
      public boolean isDataFlavorSupported(DataFlavor flavor)
      {
        if ( dragFlavor != null )
        {
          if ( flavor.equals(dragFlavor) )
          {
            return true;
          }
        }

        if ( flavor.equals(DataFlavor.stringFlavor) )
        {
          return true;
        }

        return false;
      }

      /**
       * The data object matches the flavor by identity with the shared flavors; the text form is
       * the displayed name.
       */
      public Object getTransferData(DataFlavor flavor)
        throws UnsupportedFlavorException
      {
        if ( dragFlavor != null && flavor.equals(dragFlavor) )
        {
          Object data = null;
          if ( dragFlavor == getClassFlavor() )
          {
            data = new ClassFlavorData(info);
          }
          else if ( dragFlavor == getInterfaceFlavor() )
          {
            data = new InterfaceFlavorData(info);
          }
          else if ( dragFlavor == getArrayFlavor() )
          {
            data = new ArrayFlavorData(info);
          }
          return data;
        }
        else if ( flavor.equals(DataFlavor.stringFlavor) )
        {
          return getShortLabel();
        }
        else
        {
          throw new UnsupportedFlavorException(flavor);
        }
      }

      /**
       * Cached once computed, and computed only while the table is enabled. In package tree mode
       * only the last segment is shown, so a.b.c shows c; classes drop their package when grouped
       * under packages.
       */
      public String getName()
      {
        if ( cachedName == null && treeTable.isEnabled() )
        {
          if ( info instanceof DebugClassLoaderInfo )
          {
            cachedName = makeClassLoaderName(classLoader);
          }
          else if ( info instanceof PackageInfo )
          {
            // Because the value is cached, a settings change reaches the row only through a
            // rebuild, which creates new ClassItems.
            if ( classesSettings.isShowPackagesAsTree() )
            {
              String s = ((PackageInfo) info).pkg;
              int i = s.lastIndexOf('.');
              if ( i != -1 )
              {
                s = s.substring(i+1);
              }
              cachedName = s;
            }
            else
            {
              cachedName = ((PackageInfo) info).pkg;
            }
          }
          else if ( info instanceof DebugClassInfo )
          {
            if ( classesSettings.isShowPackages() )
            {
              cachedName = DebugShared.makeCourtesyClassName((DebugClassInfo) info, false);
            }
            else
            {
              cachedName = DebugShared.makeCourtesyClassName((DebugClassInfo) info, true);
            }
          }
        }

        if ( cachedName != null )
        {
          return cachedName;
        }

        return NOT_AVAILABLE;
      }

      /**
       * Counted only when the VM supports it and the node is a class; interfaces and other nodes
       * give empty text. The count is cached, so it reflects the first request after a rebuild.
       */
      public String getCount()
      {
        if ( cachedCount == null && treeTable.isEnabled() )
        {
          if ( canCountObjects && info instanceof DebugClassInfo )
          {
            int count = ClassesWindow.getCount((DebugClassInfo) info);
            if ( count >= 0 )
            {
              cachedCount = Integer.toString(count);
            }
            else
            {
              cachedCount = NOT_AVAILABLE;
            }
          }
          else
          {
            cachedCount = NOT_AVAILABLE;
          }
        }

        if ( cachedCount != null )
        {
          return cachedCount;
        }

        return NOT_AVAILABLE;
      }

      /**
       * Same rules as getCount, for the memory size of the class.
       */
      public String getMemory()
      {
        if ( cachedMemory == null && treeTable.isEnabled() )
        {
          if ( canCountMemory && info instanceof DebugClassInfo )
          {
            int memory = ClassesWindow.getMemory((DebugClassInfo) info);
            if ( memory >= 0 )
            {
              cachedMemory = Integer.toString(memory);
            }
            else
            {
              cachedMemory = NOT_AVAILABLE;
            }
          }
          else
          {
            cachedMemory = NOT_AVAILABLE;
          }
        }

        if ( cachedMemory != null )
        {
          return cachedMemory;
        }

        return NOT_AVAILABLE;
      }

      /**
       * Classes give their primary source file name; other nodes give empty text. A class without
       * a file caches null, so the lookup is repeated on the next call while empty text is
       * returned.
       */
      public String getFilename()
      {
        if ( cachedFilename == null && treeTable.isEnabled() )
        {
          if ( info instanceof DebugClassInfo )
          {
            cachedFilename = ((DebugClassInfo) info).getPrimarySourceFilename();
          }
          else
          {
            cachedFilename = NOT_AVAILABLE;
          }
        }

        if ( cachedFilename != null )
        {
          return cachedFilename;
        }

        return NOT_AVAILABLE;
      }

      /**
       * Returns: List of ClassItem-s
       */
      private List makeChildren()
      {
        // A loader's children are its child loaders (tree mode only), then either its top-level
        // packages plus default-package classes or all its classes. A package's children are its
        // direct subpackages in tree mode and its own classes under the same loader. Other kinds
        // get no children.
        List classLoaders = new ArrayList();
        List packages = new ArrayList();
        List classes = new ArrayList();

        if ( info instanceof DebugClassLoaderInfo )
        {
          addClassLoaders(classLoader, classLoaders);
          if ( classesSettings.isShowPackages() )
          {
            addPackages(classLoader, null, packages);
            addClasses(classLoader, "", classes);
          }
          else
          {
            addClasses(classLoader, null, classes);
          }
        }
        else if ( info instanceof PackageInfo )
        {
          String parentPackage = ((PackageInfo) info).pkg;
          addPackages(classLoader, parentPackage, packages);
          addClasses(classLoader, parentPackage, classes);
        }

        return makeChildNodes(classLoaders, packages, classes);
      }

      /**
       * Returns: number of ClassItem-s
       */
      int countChildNodes()
      {
        // Building children here means asking for the count also loads them from the snapshot
        // arrays.
        if ( children == null )
        {
          children = makeChildren();
        }
        if ( children != null )
        {
          return children.size();
        }
        return 0;
      }

      /**
       * Returns: List of ClassItem-s
       */
      List getChildNodes()
      {
        if ( children == null )
        {
          children = makeChildren();
        }
        return children;
      }

      /**
       * The full name used for the tracing check; loaders have none.
       */
      String getRealName()
      {
        if ( info instanceof DebugClassLoaderInfo )
        {
          return null;
        }
        else if ( info instanceof PackageInfo )
        {
          return ((PackageInfo) info).pkg;
        }
        else if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          return clazz.getName();
        }
        return null;
      }

      /**
       * Source is offered only for classes whose primary source file name is non-empty.
       */
      boolean canShowSource()
      {
        if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          String sourceFilename = clazz.getPrimarySourceFilename();
          return ( sourceFilename != null && sourceFilename.length() > 0 );
        }
        return false;
      }

      /**
       * The debugging process opens the class's source; it must still be attached.
       */
      void showSource()
      {
        if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          debuggingProcess.showSourceFile(clazz);
        }
      }

      boolean canDrag()
      {
        return dragFlavor != null;
      }

      /**
       * Needs the heap window to be available and a class or array node, not an interface.
       */
      boolean canShowInHeap()
      {
        if ( !JDebugger.getInstance().canShowHeapWindow() )
        {
          return false;
        }

        if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          return clazz.isObject() || clazz.isArray();
        }
        return false;
      }

      void showInHeap()
      {
        if ( !JDebugger.getInstance().canShowHeapWindow() )
        {
          return;
        }

        if ( info instanceof DebugClassInfo )
        {
          DebugClassInfo clazz = (DebugClassInfo) info;
          if ( clazz.isObject() || clazz.isArray() )
          {
            String className = clazz.getName();
            JDebugger jdebugger = JDebugger.getInstance();
            // Shows the heap view first, then adds the class by its full name to the heap window.
            jdebugger.viewHeap();
            HeapWindow heapWindow = jdebugger.getHeapWindow(true);
            heapWindow.addHeapClass(className);
          }
        }
      }

      /**
       * Packages are excluded even when they carry a loader; any other node qualifies when its
       * loader has a non-null object in the VM.
       */
      boolean canWatchInspectClassLoader()
      {
        if ( info instanceof PackageInfo )
        {
          return false;
        }

        if ( classLoader == null )
        {
          return false;
        }

        DebugDataObjectInfo classLoaderObject = classLoader.getClassLoaderObject();
        return (classLoaderObject != null && !classLoaderObject.isNull());
      }

      void watchClassLoader()
      {
        if ( info instanceof PackageInfo )
        {
          return;
        }

        if ( classLoader == null )
        {
          return;
        }

        DebugDataObjectInfo classLoaderObject = classLoader.getClassLoaderObject();
        if ( classLoaderObject == null || classLoaderObject.isNull() )
        {
          return;
        }

        // The loader object is wrapped in a temporary evaluator item named like the loader and
        // added as a watch.
        String name = makeClassLoaderName(classLoader);
        EvaluatorItem ei = debuggingProcess.
          makeTemporaryEvaluatorItem(name, classLoaderObject);

        JDebugger.getInstance().addWatch(ei);
      }

      /**
       * Same checks as watchClassLoader, but the item is opened in an inspector.
       */
      void inspectClassLoader()
      {
        if ( info instanceof PackageInfo )
        {
          return;
        }

        if ( classLoader == null )
        {
          return;
        }

        DebugDataObjectInfo classLoaderObject = classLoader.getClassLoaderObject();
        if ( classLoaderObject == null || classLoaderObject.isNull() )
        {
          return;
        }

        String name = makeClassLoaderName(classLoader);
        EvaluatorItem ei = debuggingProcess.
          makeTemporaryEvaluatorItem(name, classLoaderObject);

        JDebugger.getInstance().inspect(ei);
      }
    }
  }

  private final class ClassInfoPath
  {
    /**
     * Identifies a tree row across rebuilds by the process it came from and the info objects along
     * its path, with index 0 null for the root. It is the element type of 'expanded' and of the
     * saved selection.
     */
    private final DebuggingProcess debuggingProcess;
    private final Object[] classInfoArray;

    ClassInfoPath(DebuggingProcess debuggingProcess,
                  Object[] classInfoArray)
    {
      this.debuggingProcess = debuggingProcess;
      this.classInfoArray = classInfoArray;
    }

    DebuggingProcess getDebuggingProcess()
    {
      return debuggingProcess;
    }

    /**
     * Number of path elements, the root's null included.
     */
    int size()
    {
      return classInfoArray.length;
    }

    Object getClassInfo(int index)
    {
      return classInfoArray[index];
    }

    /**
     * Rebuilds the path from its last element according to the
     * current display settings.
     */
    ClassInfoPath updateClassInfoPath()
    {
      // Starting at the last element, each level is kept if its kind is displayed now and replaced
      // by its parent under the current settings, until no parent remains. A class a.b.C with
      // packages as a tree and flat loaders gives [null, loader, a, a.b, C].
      List temp = new ArrayList();

      int size = classInfoArray.length;
      if ( size > 0 )
      {
        boolean showClassLoaders = classesSettings.isShowClassLoaders();
        boolean showClassLoadersAsTree = classesSettings.isShowClassLoadersAsTree();
        boolean showPackages = classesSettings.isShowPackages();
        boolean showPackagesAsTree = classesSettings.isShowPackagesAsTree();

        // Walk up from the last element to the top
        for ( Object info = classInfoArray[size-1]; info != null; )
        {
          // Classes are always kept; loaders and packages only when their grouping is on.
          if ( (info instanceof DebugClassLoaderInfo && showClassLoaders) ||
               (info instanceof PackageInfo && showPackages) ||
               (info instanceof DebugClassInfo) )
          {
            temp.add(0, info);
          }

          Object parent = null;
          // Loaders climb to their parent only in loader tree mode.
          if ( info instanceof DebugClassLoaderInfo )
          {
            if ( showClassLoadersAsTree )
            {
              parent = ((DebugClassLoaderInfo) info).getParent();
            }
          }
          else if ( info instanceof PackageInfo )
          {
            if ( showPackagesAsTree )
            {
              PackageInfo piParent =
                ((PackageInfo) info).getParentPackageInfo();
              if ( piParent != null )
              {
                parent = piParent;
              }
              else if ( showClassLoaders )
              {
                // No parent, but do class loader instead
                parent = ((PackageInfo) info).classLoader;
              }
            }
            else if ( showClassLoaders )
            {
              parent = ((PackageInfo) info).classLoader;
            }
          }
          else if ( info instanceof DebugClassInfo )
          {
            // A class in the default package, whose package string is empty, goes straight to its
            // loader when loaders are shown.
            if ( showPackages )
            {
              PackageInfo piParent = new PackageInfo((DebugClassInfo) info);
              if ( piParent.pkg.length() != 0 )
              {
                parent = piParent;
              }
              else if ( showClassLoaders )
              {
                // No package (empty string), but do class loader instead
                parent = ((DebugClassInfo) info).getClassLoader();
              }
            }
            else if ( showClassLoaders )
            {
              parent = ((DebugClassInfo) info).getClassLoader();
            }
          }

          info = parent;
        }
      }

      // Don't forget the root!
      temp.add(0, null);

      Object[] array = temp.toArray(new Object[temp.size()]);
      return new ClassInfoPath(debuggingProcess, array);
    }

    public int hashCode()
    {
      return debuggingProcess.hashCode() + classInfoArray.hashCode();
    }

    /**
     * Equal when from the same process object and the info arrays match element by element with
     * equals.
     */
    public boolean equals(Object o)
    {
      if ( o instanceof ClassInfoPath )
      {
        ClassInfoPath other = (ClassInfoPath) o;
        return debuggingProcess == other.debuggingProcess &&
               Arrays.equals(classInfoArray, other.classInfoArray);
      }
      else
      {
        return false;
      }
    }
  }

  /**
   * Process and VM shown in the window; both null when nothing is attached, and vm is also cleared
   * by clearClasses while the process stays.
   */
  private DebuggingProcess debuggingProcess;
  private DebugVirtualMachine vm;
  /**
   * Filtered snapshots of the VM's loaders, packages and classes, taken by addClassItems and used
   * for lazy child building; null before the first rebuild and after the VM goes away.
   */
  private DebugClassLoaderInfo[] allClassLoaders;
  private PackageInfo[] allPackages;
  private DebugClassInfo[] allClasses;
  private String title;
  private JFastTreeTable treeTable;
  private JScrollPane scrollPane;
  private ClassTreeTableModel model;
  /**
   * Whether the VM can count objects and memory per class; read by the Count and Memory getters
   * and by fixSort.
   */
  private boolean canCountObjects;
  private boolean canCountMemory;
  /**
   * Tracing lists from the process configuration, used to gray excluded packages, interfaces and
   * arrays.
   */
  private List tracingIncludeList;
  private List tracingExcludeList;
  /**
   * Set by getGUI; null until the GUI is first built.
   */
  private ClassesWindowSettings classesSettings;
  /**
   * True when the last rebuild was skipped because the table was not showing.
   */
  private boolean skippedUpdate;
  private int preferredVisibleRowCount;

  // UI-specific actions
  private static IdeAction actionGoTo;
  /**
   * Shared by every window instance and created once by makeActions.
   */
  private static IdeAction actionShowInHeap;
  private static IdeAction actionWatchClassLoader;
  private static IdeAction actionInspectClassLoader;
  private static IdeAction actionFind;
  private static IdeAction actionFindNext;
  private static IdeAction actionExpandAll;
  private static IdeAction actionCollapseAll;
  private static IdeAction actionSave;
  private static IdeAction actionSettings;

  /**
   * Menu items are created once per action and reused for every popup.
   */
  private static JMenuItem menuitemGoTo;
  private static JMenuItem menuitemShowInHeap;
  private static JMenuItem menuitemWatchClassLoader;
  private static JMenuItem menuitemInspectClassLoader;
  private static JMenuItem menuitemFind;
  private static JMenuItem menuitemFindNext;
  private static JMenuItem menuitemExpandAll;
  private static JMenuItem menuitemCollapseAll;
  private static JMenuItem menuitemSave;
  private static JMenuItem menuitemSettings;

  /**
   * Command ids are found or registered with the IDE by name, so they stay the same across
   * instances.
   */
  private static final int GOTO_CMD_ID             = Ide.findOrCreateCmdID("DebugClassesGoTo");
  private static final int SHOW_IN_HEAP_CMD_ID     = Ide.findOrCreateCmdID("DebugClassesShowInHeap");
  private static final int WATCH_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugClassesWatchClassLoader");
  private static final int INSPECT_CLASSLOADER_CMD_ID = Ide.findOrCreateCmdID("DebugClassesInspectClassLoader");
  private static final int FIND_CMD_ID             = Ide.findOrCreateCmdID("DebugClassesFind");
  private static final int FIND_NEXT_CMD_ID        = Ide.findOrCreateCmdID("DebugClassesFindNext");
  private static final int EXPAND_ALL_CMD_ID       = Ide.findOrCreateCmdID("DebugClassesExpandAll");
  private static final int COLLAPSE_ALL_CMD_ID     = Ide.findOrCreateCmdID("DebugClassesCollapseAll");
  private static final int SAVE_CMD_ID             = Ide.findOrCreateCmdID("DebugClassesSave");
  private static final int SETTINGS_CMD_ID         = Ide.findOrCreateCmdID("DebugClassesSettings");

  /**
   * Model column indices; the view order may differ after the user moves columns.
   */
  static final int COLUMN_NAME     = 0;
  static final int COLUMN_COUNT    = 1;
  static final int COLUMN_MEMORY   = 2;
  static final int COLUMN_FILENAME = 3;
  static final int NUMBER_OF_COLUMNS      = 4;
  /**
   * Every TableColumn by model index, hidden ones included, so hidden columns can be re-added.
   */
  private TableColumn[] column;
  private int[] columnDefaultWidth; // preferred width at startup
  /**
   * Which columns are currently in the view, compared against the settings to add or remove only
   * changed columns.
   */
  private boolean[] columnShowing;

  /**
   * Created lazily by the getters below and compared by identity in ClassItem.
   */
  private static DataFlavor classFlavor = null;
  private static DataFlavor interfaceFlavor = null;
  private static DataFlavor arrayFlavor = null;

  /**
   * Docking identifier passed to DockableWindow.
   */
  static final String CLASSES_WINDOW_ID = "Debugger.ClassesWindow";

  /**
   * Icons loaded lazily and cached; getIconLabel compares against these instances by identity.
   */
  private static Icon classesTabIcon = null;
  private static Icon packageIcon = null;
  private static Icon packageIconGray = null;
  private static Icon classIcon = null;
  private static Icon classIconGray = null;
  private static Icon classObfuscatedIcon = null;
  private static Icon interfaceIcon = null;
  private static Icon interfaceIconGray = null;
  private static Icon arrayIcon = null;
  private static Icon arrayIconGray = null;
  private static Icon classLoaderIcon = null;
  private static Icon arrowUpIcon = null;
  private static Icon arrowDownIcon = null;

  /**
   * Empty text shown for unavailable values, and the result when a getter has nothing cached.
   */
  private static final String NOT_AVAILABLE = "";

  // Columns are fitted to the window size only once
  private boolean adjustColumnsAlreadyDone;

  /**
   * A package name paired with a loader; the loader is null when packages are merged across
   * loaders. Equality uses the name and the loader by identity.
   */
  static class PackageInfo
  {
    /**
     * The dotted package name, empty for the default package.
     */
    final String pkg;
    final DebugClassLoaderInfo classLoader;
    /**
     * Cached hash; 0 means not computed yet.
     */
    private int hashCode;

    /**
     * Takes the class's courtesy package and its loader.
     */
    PackageInfo(DebugClassInfo clazz)
    {
      this(DebugShared.makeCourtesyPackage(clazz), clazz.getClassLoader());
    }

    PackageInfo(String pkg, DebugClassLoaderInfo classLoader)
    {
      this.pkg = pkg;
      this.classLoader = classLoader;
    }

    /**
     * Strips the last segment and keeps the loader: a.b.c gives a.b, and a gives null.
     */
    PackageInfo getParentPackageInfo()
    {
      int lastDot = pkg.lastIndexOf('.');
      if ( lastDot != -1 )
      {
        String parentPkg = pkg.substring(0, lastDot);
        return new PackageInfo(parentPkg, classLoader);
      }
      return null;
    }

    /**
     * Computed on first use from the name and, if present, the loader; a sum of exactly 0 is
     * recomputed on each call.
     */
    public int hashCode()
    {
      if ( hashCode == 0 )
      {
        hashCode += pkg.hashCode();
        if ( classLoader != null )
        {
          hashCode += classLoader.hashCode();
        }
      }
      return hashCode;
    }

    /**
     * The loader is compared by identity, so the same name under two loaders gives two packages.
     */
    public boolean equals(Object o)
    {
      if ( o instanceof PackageInfo )
      {
        PackageInfo other = (PackageInfo) o;
        return pkg.equals(other.pkg) && classLoader == other.classLoader;
      }
      return false;
    }
  }

  private static Icon getClassLoaderIcon()
  {
    if ( classLoaderIcon == null )
    {
      classLoaderIcon = DbgArb.getIcon(590);
    }
    return classLoaderIcon;
  }

  private static Icon getPackageIcon()
  {
    if ( packageIcon == null )
    {
      packageIcon = JavaIcons.getIcon(JavaIcons.PACKAGE_ICON);
    }
    return packageIcon;
  }

  /**
   * Gray variants are derived from the colour icons with IdeUtil.grayIcon and cached like them.
   */
  private static Icon getPackageIconGray()
  {
    if ( packageIconGray == null )
    {
      packageIconGray = IdeUtil.grayIcon(getPackageIcon());
    }
    return packageIconGray;
  }

  static Icon getClassIcon()
  {
    if ( classIcon == null )
    {
      classIcon = JavaIcons.getIcon(JavaIcons.CLASS_ICON);
    }
    return classIcon;
  }

  private static Icon getClassIconGray()
  {
    if ( classIconGray == null )
    {
      classIconGray = IdeUtil.grayIcon(getClassIcon());
    }
    return classIconGray;
  }

  private static Icon getClassObfuscatedIcon()
  {
    if ( classObfuscatedIcon == null )
    {
      classObfuscatedIcon = DbgArb.getIcon(591);
    }
    return classObfuscatedIcon;
  }

  static Icon getInterfaceIcon()
  {
    if ( interfaceIcon == null )
    {
      interfaceIcon = JavaIcons.getIcon(JavaIcons.INTERFACE_ICON);
    }
    return interfaceIcon;
  }

  private static Icon getInterfaceIconGray()
  {
    if ( interfaceIconGray == null )
    {
      interfaceIconGray = IdeUtil.grayIcon(getInterfaceIcon());
    }
    return interfaceIconGray;
  }

  private static Icon getArrayIcon()
  {
    if ( arrayIcon == null )
    {
      arrayIcon = DbgArb.getIcon(592);
    }
    return arrayIcon;
  }

  private static Icon getArrayIconGray()
  {
    if ( arrayIconGray == null )
    {
      arrayIconGray = IdeUtil.grayIcon(getArrayIcon());
    }
    return arrayIconGray;
  }

  /**
   * Sort arrows for the header, shared by all instances.
   */
  private static Icon getArrowUpIcon()
  {
    if ( arrowUpIcon == null )
    {
      arrowUpIcon = Helpers.getUpArrowIcon();
    }
    return arrowUpIcon;
  }

  private static Icon getArrowDownIcon()
  {
    if ( arrowDownIcon == null )
    {
      arrowDownIcon = Helpers.getDownArrowIcon();
    }
    return arrowDownIcon;
  }

  /**
   * Data transferred when dragging a class.
   */
  static class ClassFlavorData
  {
    private String name;

    /**
     * Holds the full class name for class info, or the toString of anything else.
     */
    private ClassFlavorData(Object info)
    {
      if ( info instanceof DebugClassInfo )
      {
        name = ((DebugClassInfo) info).getName();
      }
      else
      {
        name = info.toString();
      }
    }

    /**
     * The name carried by the drag.
     */
    String getName()
    {
      return name;
    }
  }

  /**
   * A flavor whose representation class is ClassFlavorData, loaded by name and created once.
   */
  static DataFlavor getClassFlavor()
  {
      if ( classFlavor == null )
      {
        classFlavor = new DataFlavor(
          classForName("oracle.jdevimpl.runner.debug.ClassesWindow$ClassFlavorData"), "ClassFlavor");
      }
      return classFlavor;
  }

    /**
     * Being a separate class gives interfaces a flavor distinct from the class flavor.
     */
    private static class InterfaceFlavorData extends ClassFlavorData
    {
        private InterfaceFlavorData(Object info)
        {
            super(info);
        }
    }

    /**
     * Interface flavor, built like the class flavor from its own representation class.
     */
    static DataFlavor getInterfaceFlavor()
    {
      if ( interfaceFlavor == null )
      {
        interfaceFlavor = new DataFlavor(
          classForName("oracle.jdevimpl.runner.debug.ClassesWindow$InterfaceFlavorData"), "InterfaceFlavor");
      }
      return interfaceFlavor;
    }

    private static class ArrayFlavorData extends ClassFlavorData
    {
        private ArrayFlavorData(Object info)
        {
            super(info);
        }
    }

    /**
     * Array flavor, built the same way so arrays also get a flavor of their own.
     */
    static DataFlavor getArrayFlavor()
    {
      if ( arrayFlavor == null )
      {
        arrayFlavor = new DataFlavor(
          classForName("oracle.jdevimpl.runner.debug.ClassesWindow$ArrayFlavorData"), "ArrayFlavor");
      }
      return arrayFlavor;
    }

    /**
     * A missing class becomes a NoClassDefFoundError, so the flavor getters never receive null.
     */
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch ( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
