/*
 * Shows a debugger data window as a Swing tree table whose model root is a plain list of top-level
 * DataItems, each wrapping a debugger info object and building its child rows the first time they
 * are asked for. updateData, clearData and processFinished store the vm, thread and frame and call
 * everythingChanged, which empties the root list, lets the subclass refill it through addDataItems
 * only while a vm is set, fires a structure change and restores or sets the selection. As a
 * Controller the panel enables and runs the window's actions by comparing each action's command id
 * with the _CMD_ID fields, and as a ContextMenuListener it adds those actions to the shared
 * context menu only when it opens over this panel's window. Settings changes (column widths,
 * visible columns, field filters) come in through DataPanelSettings, and drags and drops are
 * rejected unless a subclass overrides checkDrag and checkDrop.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Component;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.Iterator;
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
import oracle.jdevimpl.debugger.support.DebugClassInfo;
import oracle.jdevimpl.debugger.support.DebugDataArrayInfo;
import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;
import oracle.jdevimpl.debugger.support.DebugDataObjectInfo;
import oracle.jdevimpl.debugger.support.DebugFieldInfo;
import oracle.jdevimpl.debugger.support.DebugHasClassInfo;
import oracle.jdevimpl.debugger.support.DebugHasDataInfo;
import oracle.jdevimpl.debugger.support.DebugHeapInfo;
import oracle.jdevimpl.debugger.support.DebugHeapObjectInfo;
import oracle.jdevimpl.debugger.support.DebugStackFrameInfo;
import oracle.jdevimpl.debugger.support.DebugThreadInfo;
import oracle.jdevimpl.debugger.support.DebugVariableInfo;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

/**
 * The tree table of the data windows (locals, watches, inspectors, smart data, heap, monitors):
 * one row per data item (a variable, field, array element, class's static fields...), with its
 * name, value and type; objects, arrays and classes open into their fields and elements. A
 * subclass fills the top level in addDataItems, each time the debugged program stops (updateData).
 * The subclass hands in its window's actions and command ids through the _action and _CMD_ID
 * fields; the panel is their controller.
 */
abstract class DataPanel implements Controller, DropTargetListener, TreeSelectionListener, ContextMenuListener
{
  /**
   * Model column indices; they follow the order of COLUMN_NAMES and NUMBER_OF_COLUMNS sizes the
   * column and columnDefaultWidth arrays.
   */
  static final int COLUMN_NAME = 0;
  static final int COLUMN_VALUE = 1;
  static final int COLUMN_TYPE = 2;
  static final int NUMBER_OF_COLUMNS = 3;
  private static final String[] COLUMN_NAMES = { "Name", "Value", "Type" };

  /**
   * Made once, on first request, by the synchronized getters and then shared by every panel.
   */
  private static DataFlavor heapObjectFlavor;
  private static DataFlavor expressionFlavor;

  /**
   * Its title names the table for accessibility, its context seeds getContext, and menuWillShow
   * acts only when the popup's view is this window.
   */
  protected final oracle.ide.docking.DockableWindow dockableWindow;
  protected final DataPanelSettings dataPanelSettings;

  /**
   * Null until getGUI builds it; most methods that touch the table return early or do nothing
   * while it is null.
   */
  protected JFastTreeTable treeTable;
  /**
   * May be made by getRoot before getGUI runs; getGUI then reuses it, so top-level items added
   * early are kept.
   */
  protected DataTreeTableModel model;
  private JScrollPane scrollPane;
  /**
   * The table's columns, kept here in model order so dataPanelSettingsChanged can re-add a column
   * after removing it from the table; the widths are the preferred ones when the table was first
   * built.
   */
  protected TableColumn[] column = new TableColumn[NUMBER_OF_COLUMNS];
  protected int[] columnDefaultWidth = new int[NUMBER_OF_COLUMNS];

  /**
   * Set by updateData; a null vm means there is nothing to show, so the root stays empty and the
   * table disabled.
   */
  protected DebuggingProcess debuggingProcess;
  protected DebugVirtualMachine vm;
  protected DebugThreadInfo thread;
  protected DebugStackFrameInfo frame;

  /** Whether the first row is selected when nothing was selected before an update. */
  protected boolean selectFirstRowIfNoPreviousSelection;
  /**
   * Read when an object's child rows are built to leave out fields the object preferences hide;
   * changing it through setUseFilters rebuilds the rows.
   */
  protected boolean useFilters = true;

  protected Font heapAncestorOutsideHeapFont;
  protected Font ancestorDepthZeroFont;

  /**
   * A null action is skipped by addItem, so a window that never assigns one gets no menu item for
   * it.
   */
  protected IdeAction _actionViewWhole, _actionAdjustRange, _actionToggleValue, _actionModifyValue,
    _actionWatch, _actionInspect, _actionWatchClassLoader, _actionInspectClassLoader, _actionGoto,
    _actionGotoDeclared, _actionGotoField, _actionUseFilters, _actionObjectPreferences,
    _actionCollapseAll, _actionSave, _actionPin, _actionUnpin;
  /**
   * Each stays -1 unless the subclass assigns it; update and handleEvent pick a branch only by
   * equality between an action's command id and these fields.
   */
  protected int _VIEW_WHOLE_CMD_ID = -1, _ADJUST_RANGE_CMD_ID = -1, _TOGGLE_VALUE_CMD_ID = -1,
    _MODIFY_VALUE_CMD_ID = -1, _WATCH_CMD_ID = -1, _INSPECT_CMD_ID = -1,
    _WATCH_CLASSLOADER_CMD_ID = -1, _INSPECT_CLASSLOADER_CMD_ID = -1, _GOTO_CMD_ID = -1,
    _GOTO_DECLARED_CMD_ID = -1, _GOTO_FIELD_CMD_ID = -1, _USE_FILTERS_CMD_ID = -1,
    _OBJECT_PREFERENCES_CMD_ID = -1, _COLLAPSE_ALL_CMD_ID = -1, _SAVE_CMD_ID = -1, _PIN_CMD_ID = -1,
    _UNPIN_CMD_ID = -1;

  DataPanel(oracle.ide.docking.DockableWindow dockableWindow, DataPanelSettings dataPanelSettings)
  {
    this.dockableWindow = dockableWindow;
    this.dataPanelSettings = dataPanelSettings;
    // Hands this panel to a SettingsChangeListener registered on the settings, so later settings
    // changes reach this panel.
    dataPanelSettings.addChangeListener(new SettingsChangeListener(this));
  }

  /** Fills getRoot() with the top-level items for the current vm, thread and frame. */
  protected abstract void addDataItems();

  /** A hook for subclasses to adjust the table once it is built. */
  protected void adjustGUI()
  {
  }

  // flavors ------------------------------------------------------------------------------------

  /** The flavor of a heap object dragged from a data window (the DebugDataObjectInfo). */
  static synchronized DataFlavor getHeapObjectFlavor()
  {
    // The synchronized static getter makes a single flavor for all panels; its representation
    // class means a transfer of this flavor carries a DebugDataObjectInfo.
    if (heapObjectFlavor == null)
      heapObjectFlavor = new DataFlavor(DebugDataObjectInfo.class, "Debugger heap object");
    return heapObjectFlavor;
  }

  /** The flavor of an expression dragged from a data window (an Expression). */
  static synchronized DataFlavor getExpressionFlavor()
  {
    // Same lazy, synchronized creation as the heap object flavor, carrying an Expression.
    if (expressionFlavor == null)
      expressionFlavor = new DataFlavor(Expression.class, "Debugger expression");
    return expressionFlavor;
  }

  // GUI ----------------------------------------------------------------------------------------

  Component getGUI()
  {
    // Built only once; later calls return the same scroll pane.
    if (scrollPane == null)
    {
      // getRoot may already have made the model, in which case its items are kept.
      if (model == null)
        model = new DataTreeTableModel(new ArrayList());
      treeTable = new JFastTreeTable(model);
      treeTable.getAccessibleContext().setAccessibleName(dockableWindow.getTitleName());
      // Empty traversal key sets make Tab and Shift-Tab ordinary key events for the table instead
      // of moving focus out of it.
      treeTable.setFocusTraversalKeys(java.awt.KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
      treeTable.setFocusTraversalKeys(java.awt.KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
      JTree tree = treeTable.getTree();
      // The root is the bare list, not a DataItem, so it is hidden; root handles still let each
      // top-level item be expanded.
      tree.setRootVisible(false);
      tree.setShowsRootHandles(true);
      tree.addTreeSelectionListener(this);
      TableColumnModel tcm = treeTable.getColumnModel();
      // Copies all three columns from the column model before any can be hidden, so column[i]
      // always refers to model column i.
      for (int i = 0; i < NUMBER_OF_COLUMNS; i++)
      {
        column[i] = tcm.getColumn(i);
        columnDefaultWidth[i] = column[i].getPreferredWidth();
      }
      // Checks the popup trigger on both press and release because platforms differ in which of
      // the two events is the trigger.
      MouseAdapter popupListener = new MouseAdapter()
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
        };
      treeTable.addMouseListener(popupListener);
      // The context menu is shared, so menuWillShow must check which window the popup belongs to.
      JDebugger.getInstance().getContextMenu().addContextMenuListener(this);
      scrollPane = new JScrollPane(treeTable);
      // Also listening on the scroll pane lets a right click below the last row, or anywhere in an
      // empty window, open the menu.
      scrollPane.addMouseListener(popupListener); // below the rows (all of an empty window) too
      // Stays disabled until everythingChanged finds a vm to show.
      treeTable.setEnabled(false);
      // Called last, so a subclass's adjustments see the finished table and columns.
      adjustGUI();
    }
    return scrollPane;
  }

  Context getContext(EventObject event)
  {
    // A copy of the window's context, with the window as its view and the selected row's item,
    // when there is one, under the "Debugger.dataItem" property.
    Context context = new Context(dockableWindow.getContext());
    context.setView(dockableWindow);
    DataItem item = getSelectedDataItem();
    if (item != null)
      context.setProperty("Debugger.dataItem", item);
    return context;
  }

  Font getBoldFont()
  {
    // Before the table exists, a fresh label's default font is the base.
    Font f = treeTable != null ? treeTable.getFont() : new javax.swing.JLabel().getFont();
    return f.deriveFont(Font.BOLD);
  }

  Font getBoldItalicFont()
  {
    Font f = treeTable != null ? treeTable.getFont() : new javax.swing.JLabel().getFont();
    return f.deriveFont(Font.BOLD | Font.ITALIC);
  }

  // settings -----------------------------------------------------------------------------------

  void loadSettings()
  {
    // Only positive widths are applied, so a zero entry keeps the current width; a shorter array
    // leaves the remaining columns alone, and before getGUI the null columns make this a no-op.
    int[] widths = dataPanelSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS && i < widths.length; i++)
      if (widths[i] > 0 && column[i] != null)
        column[i].setPreferredWidth(widths[i]);
  }

  void saveSettings()
  {
    if (treeTable == null)
      return;
    // Fills the array the settings returned with the columns' current widths and hands it back.
    int[] widths = dataPanelSettings.getColumnWidth();
    for (int i = 0; i < NUMBER_OF_COLUMNS && i < widths.length; i++)
      widths[i] = column[i].getWidth();
    dataPanelSettings.setColumnWidth(widths);
  }

  void debugWindowSettingsChanged(DebugWindowSettings dbgSettings)
  {
    // Applies the debug window settings' resize mode; before the table exists there is nothing to
    // set.
    if (treeTable != null)
      treeTable.setAutoResizeMode(dbgSettings.getTableResizeMode());
  }

  /** The panel's columns follow the settings' visible columns; with rebuild, the items are made again. */
  void dataPanelSettingsChanged(boolean rebuild)
  {
    if (treeTable == null)
      return;
    boolean[] visible = dataPanelSettings.getColumnVisible();
    // Starts at 1, so the Name column, which draws the tree, is never hidden. Removing and then
    // re-adding each visible column puts them back after Name in model order: with visible {true,
    // false, true}, Value is removed and Type is removed and re-added, leaving Name, Type.
    for (int i = 1; i < NUMBER_OF_COLUMNS && i < visible.length; i++)
    {
      treeTable.removeColumn(column[i]);
      if (visible[i])
        treeTable.addColumn(column[i]);
    }
    // Child rows are cached when first built, so settings that filter or sort fields take effect
    // only once the items are made again.
    if (rebuild)
      everythingChanged();
  }

  void setUseFilters(boolean useFilters)
  {
    this.useFilters = useFilters;
    // Rows built with the old flag are cached, so all items are made again.
    everythingChanged();
  }

  // data ---------------------------------------------------------------------------------------

  void updateData(DebuggingProcess debuggingProcess, DebugVirtualMachine vm, DebugThreadInfo thread,
                  DebugStackFrameInfo frame)
  {
    this.debuggingProcess = debuggingProcess;
    this.vm = vm;
    this.thread = thread;
    this.frame = frame;
    // Rebuilds the rows from the newly stored state.
    everythingChanged();
  }

  void clearData()
  {
    vm = null;
    thread = null;
    frame = null;
    everythingChanged();
  }

  void processFinished(DebuggingProcess debuggingProcess)
  {
    // Only the process this panel shows clears it; another process finishing leaves the data in
    // place.
    if (this.debuggingProcess == debuggingProcess)
    {
      this.debuggingProcess = null;
      clearData();
    }
  }

  /** Makes the top-level items again (keeping the selected row where there is one). */
  void everythingChanged()
  {
    // Before getGUI there is no table to refresh, and the root list is left as it is.
    if (model == null || treeTable == null)
      return;
    // Taken before the root is cleared; the path is handed back to the tree after the rebuild.
    TreePath selected = getSelectedTreePath();
    List root = getRoot();
    root.clear();
    // The subclass is asked for items only while a vm is set, so a cleared panel stays empty.
    if (vm != null)
      addDataItems();
    // The tree must learn the new structure before any selection is set on it.
    model.fireChanged();
    treeTable.setEnabled(vm != null);
    if (vm == null)
      treeTable.getTree().clearSelection(); // no item is left to act on
    else if (selected != null)
      treeTable.getTree().setSelectionPath(selected);
    else if (selectFirstRowIfNoPreviousSelection && !root.isEmpty())
      treeTable.getTree().setSelectionRow(0);
  }

  /** The top-level items. */
  List getRoot()
  {
    // Made on demand so items can be added to the root before the GUI exists.
    if (model == null)
    {
      model = new DataTreeTableModel(new ArrayList());
    }
    return (List) model.getRoot();
  }

  TreePath getSelectedTreePath()
  {
    return treeTable == null ? null : treeTable.getTree().getSelectionPath();
  }

  DataItem getSelectedDataItem()
  {
    TreePath path = getSelectedTreePath();
    // Only a DataItem is returned; with no selection the result is null.
    if (path != null && path.getLastPathComponent() instanceof DataItem)
      return (DataItem) path.getLastPathComponent();
    return null;
  }

  void addTopDataItem(DataItem dataItem)
  {
    addTopDataItem(dataItem, false);
  }

  void addTopDataItem(DataItem dataItem, boolean select)
  {
    getRoot().add(dataItem);
    // The model exists here because getRoot made it; the tree is told the top level changed.
    if (model != null)
      model.fireChanged();
    if (select)
      selectTopDataItem(getRoot().size() - 1);
  }

  void removeTopDataItem(int index)
  {
    // A bad index makes the list throw before the model is told anything.
    getRoot().remove(index);
    if (model != null)
      model.fireChanged();
  }

  void selectTopDataItem(int index)
  {
    if (treeTable == null)
      return;
    // A two-step path, root list then item, since top-level items sit directly under the hidden
    // root.
    TreePath path = new TreePath(getRoot()).pathByAddingChild(getRoot().get(index));
    JDebugger.getInstance().selectTreeTablePath(treeTable, path, true);
  }

  /**
   * The text shown for a value: a primitive's or string's value, "null", or the class and the
   * object's number for other objects (arrays with their length).
   */
  static String makeDataValue(Object info, DebugDataInfo data)
  {
    // A value text from getValue wins even for objects; otherwise arrays show their base type with
    // the length, e.g. class "int[][]" with 5 elements gives "int[5]", and other objects show the
    // class name.
    if (data == null)
      return "";
    if (data instanceof DebugDataCompositeInfo)
    {
      DebugDataCompositeInfo composite = (DebugDataCompositeInfo) data;
      if (composite.isNull())
        return "null";
      String value = data.getValue();
      if (value != null && value.length() > 0)
        return value;
      DebugClassInfo clazz = composite.getClassInfo();
      String name = clazz == null ? "" : clazz.getName();
      if (data instanceof DebugDataArrayInfo)
      {
        int bracket = name.indexOf('[');
        String base = bracket == -1 ? name : name.substring(0, bracket);
        return base + "[" + ((DebugDataArrayInfo) data).getArrayCount() + "]";
      }
      return name;
    }
    String value = data.getValue();
    return value == null ? "" : value;
  }

  // Controller ---------------------------------------------------------------------------------

  public boolean update(IdeAction action, Context context)
  {
    // Each branch returns true after setting the enabled state; any id this panel does not know
    // gets false.
    int cmdId = action.getCommandId();
    DataItem item = getSelectedDataItem();
    if (cmdId == _COLLAPSE_ALL_CMD_ID || cmdId == _SAVE_CMD_ID)
    {
      // Collapse and save need the table and at least one top-level row.
      action.setEnabled(treeTable != null && !getRoot().isEmpty());
      return true;
    }
    if (cmdId == _USE_FILTERS_CMD_ID)
    {
      action.setEnabled(true);
      return true;
    }
    if (cmdId == _TOGGLE_VALUE_CMD_ID)
    {
      DebugDataInfo data = item == null ? null : item.getDataInfo();
      // Toggling is offered only when the item's class is named "boolean".
      action.setEnabled(data != null && data.getClassInfo() != null && "boolean".equals(data.getClassInfo().getName()));
      return true;
    }
    if (cmdId == _MODIFY_VALUE_CMD_ID)
    {
      action.setEnabled(item != null && item.getDataInfo() != null);
      return true;
    }
    if (cmdId == _WATCH_CMD_ID || cmdId == _INSPECT_CMD_ID || cmdId == _VIEW_WHOLE_CMD_ID ||
        cmdId == _GOTO_CMD_ID || cmdId == _GOTO_DECLARED_CMD_ID ||
        cmdId == _GOTO_FIELD_CMD_ID || cmdId == _OBJECT_PREFERENCES_CMD_ID ||
        cmdId == _ADJUST_RANGE_CMD_ID ||
        cmdId == _WATCH_CLASSLOADER_CMD_ID || cmdId == _INSPECT_CLASSLOADER_CMD_ID)
    {
      // Each of these commands needs an expression, so rows made without one (heap objects, for
      // instance) leave them disabled.
      action.setEnabled(item != null && item.getExpression() != null);
      return true;
    }
    return false;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    DataItem item = getSelectedDataItem();
    if (cmdId == _WATCH_CMD_ID && item != null)
    {
      JDebugger.getInstance().addWatch(item.getExpression());
      return true;
    }
    if (cmdId == _INSPECT_CMD_ID && item != null)
    {
      JDebugger.getInstance().inspect(item.getExpression());
      return true;
    }
    if ((cmdId == _MODIFY_VALUE_CMD_ID || cmdId == _TOGGLE_VALUE_CMD_ID) && item != null && item.getDataInfo() != null)
    {
      DebugDataInfo data = item.getDataInfo();
      boolean modified;
      if (cmdId == _TOGGLE_VALUE_CMD_ID)
        modified = ModifyValueDialog.toggleValue(data, String.valueOf(!"true".equals(data.getValue())));
      else
      {
        boolean composite = data instanceof DebugDataCompositeInfo;
        // An address is passed only for object or array values on a vm that can give addresses; it
        // goes in as hex, e.g. 255 becomes "ff".
        boolean addresses = vm != null && vm.getCapabilities().canGetAddresses();
        String address = composite && addresses ? Long.toHexString(((DebugDataCompositeInfo) data).getAddressOfObject()) : null;
        // The first of the three flags is true for non-composite data or the type
        // "java.lang.String"; the other two need composite data, one also needing address support.
        modified = ModifyValueDialog.showModifyValueDialog(item.getType(), item.toString(), item.getValue(), address,
                                                           data.getClassInfo(), data,
                                                           !composite || "java.lang.String".equals(item.getType()),
                                                           composite && addresses, composite);
      }
      // The debugger is told only when the dialog or toggle reports a change.
      if (modified)
        JDebugger.getInstance().dataHasBeenModified();
      return true;
    }
    if (cmdId == _COLLAPSE_ALL_CMD_ID && treeTable != null)
    {
      JTree tree = treeTable.getTree();
      // Goes from the last row up because collapsing a row removes the rows below it; going upward
      // keeps the indices of rows not yet visited valid.
      for (int row = tree.getRowCount() - 1; row >= 0; row--)
        tree.collapseRow(row);
      return true;
    }
    if (cmdId == _USE_FILTERS_CMD_ID)
    {
      // Asks the debugger for the opposite of this panel's flag; this method itself does not
      // change useFilters.
      JDebugger.getInstance().setUseFilters(!useFilters);
      return true;
    }
    if (cmdId == _OBJECT_PREFERENCES_CMD_ID && item != null && item.getDataInfo() != null &&
        item.getDataInfo().getClassInfo() != null)
    {
      ObjectPreferencesPanel.showObjectPreferencesDialog(item.getDataInfo().getClassInfo(),
                                                         dataPanelSettings.isSortFieldsByName());
      return true;
    }
    return false;
  }

  // context menu -------------------------------------------------------------------------------

  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    // The shared menu opens for other windows too; those popups, or a popup without a context, are
    // left alone.
    if (context == null || context.getView() != dockableWindow)
      return;
    addPopupMenuItemsForCommon(popup, context);
    // Data and item entries appear only while there is data to act on; common entries always do.
    if (vm != null)
    {
      addPopupMenuItemsForData(popup, context);
      if (getSelectedDataItem() != null)
        addPopupMenuItemsForDataItem(popup, context);
      addPopupMenuItemsForNew(popup, context);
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
   * Runs update first so a disabled action is left out of the menu rather than shown greyed out;
   * null actions are skipped.
   */
  private void addItem(ContextMenu popup, Context context, IdeAction action, float section)
  {
    if (action == null)
      return;
    update(action, context);
    if (action.isEnabled())
      popup.add(popup.createMenuItem(action), section);
  }

  protected void addPopupMenuItemsForCommon(ContextMenu popup, Context context)
  {
    addItem(popup, context, _actionUseFilters, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
    addItem(popup, context, _actionCollapseAll, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU);
    addItem(popup, context, _actionSave, JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU);
  }

  protected void addPopupMenuItemsForData(ContextMenu popup, Context context)
  {
  }

  protected void addPopupMenuItemsForDataItem(ContextMenu popup, Context context)
  {
    float section = JDeveloperMenuConstants.SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU;
    addItem(popup, context, _actionViewWhole, section);
    addItem(popup, context, _actionAdjustRange, section);
    addItem(popup, context, _actionToggleValue, section);
    addItem(popup, context, _actionModifyValue, section);
    addItem(popup, context, _actionWatch, section);
    addItem(popup, context, _actionInspect, section);
    addItem(popup, context, _actionWatchClassLoader, section);
    addItem(popup, context, _actionInspectClassLoader, section);
    addItem(popup, context, _actionGoto, section);
    addItem(popup, context, _actionGotoDeclared, section);
    addItem(popup, context, _actionGotoField, section);
    addItem(popup, context, _actionObjectPreferences, section);
  }

  protected void addPopupMenuItemsForNew(ContextMenu popup, Context context)
  {
  }

  // tree selection -----------------------------------------------------------------------------

  public void valueChanged(TreeSelectionEvent e)
  {
  }

  // drag and drop (the window's tab) -----------------------------------------------------------

  /** Accepts or rejects a drag over the window (nothing is taken here). */
  protected void checkDrag(DropTargetDragEvent e)
  {
    // By default nothing can be dropped on the window; a subclass overrides this to accept.
    e.rejectDrag();
  }

  /** Takes or rejects a drop on the window (nothing is taken here). */
  protected void checkDrop(DropTargetDropEvent e)
  {
    // Same default as checkDrag, for the drop itself.
    e.rejectDrop();
  }

  public void dragEnter(DropTargetDragEvent e)
  {
    checkDrag(e);
  }

  public void dragOver(DropTargetDragEvent e)
  {
    checkDrag(e);
  }

  public void dropActionChanged(DropTargetDragEvent e)
  {
  }

  public void dragExit(DropTargetEvent e)
  {
  }

  public void drop(DropTargetDropEvent e)
  {
    checkDrop(e);
  }

  // the model ----------------------------------------------------------------------------------

  /** The items under the root list, with name, value and type columns. */
  final class DataTreeTableModel extends AbstractTreeTableModel
  {
    DataTreeTableModel(List root)
    {
      super(root);
    }

    void fireChanged()
    {
      // Reports a structure change at the root, so the tree reloads everything under it.
      fireTreeStructureChanged(this, new Object[] { root }, null, null);
    }

    Iterator getChildren(Object node)
    {
      // A node is either a DataItem or the root list.
      if (node instanceof DataItem)
        return ((DataItem) node).getChildren();
      return ((List) node).iterator();
    }

    public Object getChild(Object parent, int index)
    {
      if (parent instanceof DataItem)
        return ((DataItem) parent).getChildList().get(index);
      return ((List) parent).get(index);
    }

    public int getChildCount(Object parent)
    {
      // An item that cannot have children reports 0 without building its child list.
      if (parent instanceof DataItem)
        return ((DataItem) parent).mayHaveChildren() ? ((DataItem) parent).getChildList().size() : 0;
      return ((List) parent).size();
    }

    public boolean isLeaf(Object node)
    {
      // The root list is never a leaf.
      return node instanceof DataItem && !((DataItem) node).mayHaveChildren();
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
      // The name column reports TreeTableModel, the class the tree table takes as the column that
      // draws the tree.
      return col == COLUMN_NAME ? TreeTableModel.class : String.class;
    }

    public Object getValueAt(Object node, int col)
    {
      if (!(node instanceof DataItem))
        return null;
      DataItem item = (DataItem) node;
      switch (col)
      {
        case COLUMN_NAME:
          // The item itself, whose toString gives its name.
          return item;
        case COLUMN_VALUE:
          return item.getValue();
        // The default branch covers the type column.
        default:
          return item.getType();
      }
    }
  }

  /**
   * One row: info is what it shows (a DebugVariableInfo, DebugFieldInfo, DebugClassInfo for the
   * static fields of a class, a DebugDataInfo, a heap subset ...), name the label and expression
   * the expression that evaluates to it (null when none does).
   */
  class DataItem
  {
    /**
     * What the row shows; modifyInfo may replace it.
     */
    Object info;
    protected String name;
    protected String expression;
    private List children;

    /** Set by the heap window for the items of an ancestors folder. */
    Object ancestorHeapInfo;
    /**
     * With ancestorHeapInfo, set by the heap window for ancestor items.
     */
    int ancestorDepth;
    boolean ancestorShortestDepth;

    DataItem(Object info)
    {
      this(info, null, null);
    }

    DataItem(Object info, String name, String expression)
    {
      this.info = info;
      // Without a given name the info's own name is used; a variable's name also serves as its
      // expression, while other info gets null unless one is given.
      this.name = name != null ? name : defaultName(info);
      this.expression = expression != null ? expression : (info instanceof DebugVariableInfo ? this.name : null);
    }

    private String defaultName(Object info)
    {
      if (info instanceof DebugVariableInfo)
        return ((DebugVariableInfo) info).getName();
      if (info instanceof DebugFieldInfo)
        return ((DebugFieldInfo) info).getName();
      if (info instanceof DebugClassInfo)
        return ((DebugClassInfo) info).getName();
      // Any other info, including null, is named by String.valueOf.
      return String.valueOf(info);
    }

    Object getInfo()
    {
      return info;
    }

    String getExpression()
    {
      return expression;
    }

    /** The value shown, or null for a class folder. */
    DebugDataInfo getDataInfo()
    {
      // Checked in this order; class folders and other info match none and give null.
      if (info instanceof DebugDataInfo)
        return (DebugDataInfo) info;
      if (info instanceof DebugHasDataInfo)
        return ((DebugHasDataInfo) info).getDataInfo();
      if (info instanceof DebugHeapObjectInfo)
        return ((DebugHeapObjectInfo) info).getDataInfo();
      return null;
    }

    long getAddressOfObject()
    {
      DebugDataInfo data = getDataInfo();
      // 0 when the value is not an object or array.
      return data instanceof DebugDataCompositeInfo ? ((DebugDataCompositeInfo) data).getAddressOfObject() : 0;
    }

    String getValue()
    {
      // A class folder has no value; a heap snapshot shows its object count, e.g. 12 objects gives
      // "12".
      if (info instanceof DebugClassInfo)
        return "";
      if (info instanceof DebugHeapInfo)
        return Integer.toString(((DebugHeapInfo) info).getCount());
      return makeDataValue(info, getDataInfo());
    }

    String getType()
    {
      DebugClassInfo clazz = null;
      DebugDataInfo data = getDataInfo();
      // A non-null object's own class comes first, so an item whose info names one class but whose
      // value is of another shows the value's class.
      if (data instanceof DebugDataCompositeInfo && !((DebugDataCompositeInfo) data).isNull())
        clazz = ((DebugDataCompositeInfo) data).getClassInfo();
      if (clazz == null && info instanceof DebugHasClassInfo)
        clazz = ((DebugHasClassInfo) info).getClassInfo();
      return clazz == null ? "" : clazz.getName();
    }

    protected Font getFont(int column)
    {
      return null;
    }

    boolean mayHaveChildren()
    {
      // Class folders always show an expander, even with no static fields.
      if (info instanceof DebugClassInfo)
        return true;
      if (info instanceof DebugHeapInfo)
        return ((DebugHeapInfo) info).getCount() > 0;
      DebugDataInfo data = getDataInfo();
      return data instanceof DebugDataCompositeInfo && !((DebugDataCompositeInfo) data).isNull();
    }

    /** The fields of an object or class, the elements of an array, or the objects of a heap snapshot. */
    Iterator getChildren()
    {
      return getChildList().iterator();
    }

    /** The child items, made on first use. */
    private List getChildList()
    {
      // Built once and cached; only modifyInfo clears the cache, so settings changed afterwards
      // reach this item only through new items.
      if (children == null)
      {
        children = new ArrayList();
        if (info instanceof DebugClassInfo)
          addFields(((DebugClassInfo) info).getStaticFields(0), null, null);
        else if (info instanceof DebugHeapInfo)
        {
          // All of the snapshot's objects are fetched at once, from 0 up to the count.
          Object[] objects = ((DebugHeapInfo) info).getObjects(0, ((DebugHeapInfo) info).getCount());
          for (int i = 0; i < objects.length; i++)
            children.add(new DataItem(objects[i], "[" + i + "]", null));
        }
        else
        {
          DebugDataInfo data = getDataInfo();
          if (data instanceof DebugDataArrayInfo && !((DebugDataArrayInfo) data).isNull())
          {
            DebugDataArrayInfo array = (DebugDataArrayInfo) data;
            Object[] elements = array.getArrayElements(0, array.getArrayCount());
            for (int i = 0; i < elements.length; i++)
            {
              // Skipped null elements keep their original index in the name: with only elements 0
              // and 2 non-null the rows are [0] and [2].
              if (dataPanelSettings.isHideNullArrayElements() && elements[i] instanceof DebugHasDataInfo)
              {
                DebugDataInfo e = ((DebugHasDataInfo) elements[i]).getDataInfo();
                if (e instanceof DebugDataCompositeInfo && ((DebugDataCompositeInfo) e).isNull())
                  continue;
              }
              String n = "[" + i + "]";
              // An element's expression is the array's plus the index, e.g. "arr" gives "arr[2]";
              // without an array expression it is null.
              children.add(new DataItem(elements[i], n, expression == null ? null : expression + n));
            }
          }
          else if (data instanceof DebugDataObjectInfo && !((DebugDataObjectInfo) data).isNull())
          {
            // with filters on, the fields the object preferences hide for the object's class are left out
            List hidden = useFilters && data.getClassInfo() != null ?
              JDebugger.getInstance().getObjectPreferences().getHiddenFields(data.getClassInfo().getName()) : null;
            // A null hidden list means no fields are left out by preferences.
            addFields(((DebugDataObjectInfo) data).getFields(-1, false, false, false), expression, hidden);
          }
        }
      }
      return children;
    }

    private void addFields(DebugFieldInfo[] fields, String prefix, List hidden)
    {
      // Copied into a new list so sorting does not reorder the array the debugger returned.
      List list = new ArrayList(Arrays.asList(fields));
      if (dataPanelSettings.isSortFieldsByName())
        Collections.sort(list, new Comparator()
          {
            public int compare(Object o1, Object o2)
            {
              // Compares names ignoring case, so "alpha" comes before "Beta".
              return ((DebugFieldInfo) o1).getName().compareToIgnoreCase(((DebugFieldInfo) o2).getName());
            }
          });
      for (Iterator it = list.iterator(); it.hasNext(); )
      {
        DebugFieldInfo field = (DebugFieldInfo) it.next();
        // Under a class folder every field is static, so hiding statics applies only to objects.
        if (dataPanelSettings.isHideStaticFields() && field.isStatic() && !(info instanceof DebugClassInfo))
          continue;
        if (dataPanelSettings.isHideFinalFields() && field.isFinal())
          continue;
        if (hidden != null && hidden.contains(field.getName()))
          continue;
        String n = field.getName();
        // Under a class folder the expression is "ClassName.field"; under an object with
        // expression "obj" it is "obj.field"; under an object without one it is null.
        String exp = prefix == null ? (info instanceof DebugClassInfo ? ((DebugClassInfo) info).getName() + "." + n : null)
                                    : prefix + "." + n;
        children.add(new DataItem(field, n, exp));
      }
    }

    /** Replaces what the item shows (its children are made again; without a new name, the new info names it). */
    void modifyInfo(Object newInfo, String newName, String newExpression, TreePath path)
    {
      info = newInfo;
      // A missing new name falls back to the new info's own name, while a missing new expression
      // keeps the old one.
      name = newName != null ? newName : defaultName(newInfo);
      if (newExpression != null)
        expression = newExpression;
      // Dropping the cache makes the children be built again from the new info on next use.
      children = null;
      if (model != null)
        model.fireChanged();
    }

    public String toString()
    {
      // The Name column draws the item itself, so this text is the row's label.
      return name;
    }
  }
}
