package oracle.jdevimpl.runner.debug;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.TreePath;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeListener;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.CursorListener;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.compiler.BuildSystemListener;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.JFastTreeTable;
import oracle.ide.controls.WaitCursor;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.EditorListener;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogWindow;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.ide.net.URLFileSystem;
import oracle.ide.runner.Debugger;
import oracle.ide.runner.RunLogPage;
import oracle.ide.util.IdeUtil;
import oracle.ide.view.ActiveViewListener;
import oracle.ide.view.View;
import oracle.ide.view.ViewSelectionListener;
import oracle.javatools.editor.gutter.GutterClickListener;
import oracle.jdeveloper.runner.Source;
import oracle.jdevimpl.java.explorer.ClassElement;
import oracle.jdevimpl.java.explorer.FieldElement;

public final class JDebugger extends Debugger 
  implements BuildSystemListener,
             ViewSelectionListener,
             IdeListener,
             ShutdownHook,
             Addin,
             CursorListener,
             Observer,
             MenuListener,
             CEToolTipProvider,
             GutterClickListener,
             EditorListener,
             Controller,
             ContextMenuListener,
             ActiveViewListener {


  private DebugWindowSettings dbgSettings;
  private DebuggingProcess activeDebuggingProcess;
    
  private ThreadsWindow threadsWindow;
  private StackWindow stackWindow;
  private SmartWindow smartWindow;
  private LocalsWindow localsWindow;
  private WatchWindow watchWindow;
  private ClassesWindow classesWindow;
  private HeapWindow heapWindow;
  private MonitorsWindow monitorsWindow;
  private List inspectorWindows;
  private ObjectPreferences objectPreferences;
  private static List smartDataProviders = new ArrayList();
  private static List toolTipExpressionProviders = new ArrayList();
  
  /**
   * Ids are found or created by name, so each command keeps the same id wherever it is looked up.
   */
  private static final int
    LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowCancelDebugConnectionCommand"),
    LOG_WINDOW_SHOWIP_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowShowIPCommand"),
    LOG_WINDOW_RESUME_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowResumeCommand"),
    LOG_WINDOW_STEPOVER_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowStepOverCommand"),
    LOG_WINDOW_STEPINTO_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowStepIntoCommand"),
    LOG_WINDOW_STEPOUT_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowStepOutCommand"),
    LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowStepToEndOfMethodCommand"),
    LOG_WINDOW_PAUSE_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowPauseCommand"),
    LOG_WINDOW_RESET_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowResetCommand"),
    LOG_WINDOW_GC_CMD_ID = Ide.findOrCreateCmdID("DebugLogWindowGCCommand");
  
  /**
   * With a non-null action this only checks and sets the menu label; with a null action it opens
   * the breakpoint editor. Returns true only when a breakpoint is found at the line.
   */
  private boolean editBreakpointFromCodeEditor(Context context, IdeAction action) {
    CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
    if (codeEditor != null) {
      int editorLine = Source.getLineFromCodeEditor(context); 
      // A line of 0 means no usable editor line.
      if (editorLine != 0) {
        // A breakpoint from a right click on a gutter mark takes precedence over a lookup by icon
        // location.
        Breakpoint bp = getBreakpointFromGutterMarkRightClick(context);
        if (bp == null) {
          bp = findBreakpointByIconLocation(codeEditor, editorLine, null);
        }
        if (bp != null) {
          if (action != null) {
            // type 6 is a watchpoint
            if (bp.getType() == 6) {
              action.putValue(Action.NAME, DbgArb.getString(143));
            } else {
              action.putValue(Action.NAME, DbgArb.getString(142));
            }
          } else {
            getBreakpointsWindow(true).editBreakpoint(bp);
          }
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Returns true only when the field has no watchpoint yet. A null action creates it; a non-null
   * action only reports that it could be created.
   */
  private boolean createWatchpointFromStructure(Context context, IdeAction action) {
    Element element = context.getElement();
    if (element instanceof FieldElement) {
      FieldElement fieldElement = (FieldElement)element; 
      ClassElement classElement = fieldElement.getEnclosingClass();
      String className = classElement.getSymbolName();
      // An unqualified class name gets its package prefixed, e.g. "Foo" in package "a.b" becomes
      // "a.b.Foo". Names without a package stay as they are.
      if (className.indexOf(".") == -1) {
          String pkg = classElement.getPackageName();
          if (pkg != null && pkg.length() > 0) {
              className = pkg + "." + className;
          }
      }
      String fieldName = fieldElement.getSymbolName();
      Breakpoint bp = findWatchpoint(className, fieldName);
      if (bp == null) {
        if (action == null) {
          createWatchpoint(className, fieldName);
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * Keeps only the first line of a selection, trimmed. Example: "  a.b\r\nc" gives "a.b".
   */
  static String trimExpression(String expression) {
    int i = expression.indexOf('\r');
    if (i != -1) {
      expression = expression.substring(0, i);
    }
    i = expression.indexOf('\n');
    if (i != -1) {
      expression = expression.substring(0, i);
    }
    expression = expression.trim();
    return expression;
  }
  
  private void watchFromCodeEditor(Context context) {
    // Watches and inspections are offered only while the active process is stopped. With no
    // selection the dialog starts empty.
    if (activeDebuggingProcess != null && activeDebuggingProcess.isStopped()) {
      String expression = "";
      CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        expression = codeEditor.getSelectedText();
        if (expression != null) {
          expression = trimExpression(expression);
        } else {
          expression = "";
        }
      }
        // Pop up user interface
      getWatchWindow(true);
      if (watchWindow.addWatchDialog(expression)) {
        viewWatches();
      }
    }
  }
  
  private void inspectFromCodeEditor(Context context) {
    if (activeDebuggingProcess != null && activeDebuggingProcess.isStopped()) {
      String expression = "";
      CodeEditor codeEditor  = Source.getCodeEditorFromContext(context);
      if (codeEditor != null) {
        expression = codeEditor.getSelectedText();
        if (expression != null) {
          expression = trimExpression(expression);
        } else {
          expression = "";
        }
      }
        // Pop up user interface
      expression = InspectorWindow.inspectDialog(expression);
      // A null result means the dialog was cancelled, and nothing is inspected.
      if (expression != null) {
        inspect(expression);
      }
    }
  }
  
  /**
   * Prefers the view in the context and falls back to the page showing in the log window. Returns
   * null when neither is a RunLogPage.
   */
  private static RunLogPage getRunLogPage(Context context) {
    View view = context.getView();
    if (view instanceof RunLogPage) {
      return (RunLogPage) view;
    }
    
    LogWindow logWindow = LogManager.getLogManager().getLogWindow();
    if (logWindow != null) {
      LogPage logPage = logWindow.getPage();
      if (logPage instanceof RunLogPage)
        return (RunLogPage) logPage;
    }
    
    return null;
  }
  
  /**
   * Unknown command ids, a null context or no matching process all give false.
   */
  private boolean canDoLogWindowAction(Context context, int cmdId) {
    if (context != null) {
      RunLogPage runLogPage = getRunLogPage(context);
      if (runLogPage != null) {
        if (cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) {
          // Cancelling a connection looks the process up with true; every other command uses
          // false.
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, true);
          if (debuggingProcess != null) {
            return debuggingProcess.canCancelConnection();
          }
        } else {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, false);
          if (debuggingProcess != null) {
            if (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) {
              return debuggingProcess.canShowIP();
            } else if (cmdId == LOG_WINDOW_RESUME_CMD_ID) {
              return debuggingProcess.canResume();
            } else if (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) {
              return debuggingProcess.canStepOver();
            } else if (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) {
              return debuggingProcess.canStepInto();
            } else if (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) {
              return debuggingProcess.canStepOut();
            } else if (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) {
              return debuggingProcess.canStepToEndOfMethod();
            } else if (cmdId == LOG_WINDOW_PAUSE_CMD_ID) {
              return debuggingProcess.canPause();
            } else if (cmdId == LOG_WINDOW_RESET_CMD_ID) {
              return debuggingProcess.canTerminate();
            } else if (cmdId == LOG_WINDOW_GC_CMD_ID) {
              return debuggingProcess.canGC();
            }
          }
        }
      }
    }
    
    return false;
  }
  
  private void doLogWindowAction(Context context, int cmdId) {
    if (context != null) {
      RunLogPage runLogPage = getRunLogPage(context);
      if (runLogPage != null) {
        if (cmdId == LOG_WINDOW_CANCEL_DEBUG_CONNECTION_CMD_ID) {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, true);
          if (debuggingProcess != null) {
            debuggingProcess.cancelConnection();
          }
        } else {
          DebuggingProcess debuggingProcess = findDebuggingProcess(runLogPage, false);
          if (debuggingProcess != null) {
            if (cmdId == LOG_WINDOW_SHOWIP_CMD_ID) {
              debuggingProcess.showIP();
            } else if (cmdId == LOG_WINDOW_RESUME_CMD_ID) {
              debuggingProcess.resume();
            } else if (cmdId == LOG_WINDOW_STEPOVER_CMD_ID) {
              // Step commands receive the time of the triggering event.
              debuggingProcess.stepOver(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPINTO_CMD_ID) {
              debuggingProcess.stepInto(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPOUT_CMD_ID) {
              debuggingProcess.stepOut(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_STEPTOENDOFMETHOD_CMD_ID) {
              debuggingProcess.stepToEndOfMethod(getEventTime(context));
            } else if (cmdId == LOG_WINDOW_PAUSE_CMD_ID) {
              debuggingProcess.pause();
            } else if (cmdId == LOG_WINDOW_RESET_CMD_ID) {
              debuggingProcess.terminate();
            } else if (cmdId == LOG_WINDOW_GC_CMD_ID) {
              debuggingProcess.gc();
            }
          }
        }
      }
    }
  }
  
  void showContextMenu(final MouseEvent e, final DockableWindow dw, final JComponent component) {
    
    DockStation.getDockStation().activateDockable(dw);
    
    if (component != null && component.isEnabled() && e.getSource() == component) {
      if (component instanceof JFastTreeTable) {        
        JFastTreeTable treeTable = (JFastTreeTable)component;
        JTree tree = treeTable.getTree();
        int y = e.getY();
        int w = treeTable.getWidth();
        // A tree path is only found where its node is painted, past the row's indentation, so the
        // row is probed every 20 pixels across the whole width.
        for (int x = 20; x < w; x += 20) { 
          TreePath treePath = tree.getPathForLocation(x, y);
          if (treePath != null) {
            boolean alreadySelected = false;
            TreePath[] treePaths = tree.getSelectionPaths();
            if (treePaths != null) {
              for (int i = treePaths.length-1; i >= 0; i--) {
                if (treePath.equals(treePaths[i])) {
                  alreadySelected = true;
                  break;
                }
              }
            }
            // A right click on a row that is already selected keeps the current multi-selection,
            // so the menu acts on all of it.
            if (!alreadySelected) {
              selectTreeTablePath(treeTable, treePath, false);
            }
          }
        }
      } else if (component instanceof JTable) {
        JTable table = (JTable)component;
        if (table.isEnabled()) {
          int row = table.rowAtPoint(e.getPoint());
          if (row != -1) {
            ListSelectionModel listSelectionModel = table.getSelectionModel();
            listSelectionModel.clearSelection();
            listSelectionModel.addSelectionInterval(row, row);
          }
        }
      }
    }
    
    // Queued after the selection updates that selectTreeTablePath also queues, so the menu context
    // is built from the new selection.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          Context   context = Ide.getMainWindow().getLastActiveView().getContext(e);
          ContextMenu debuggerContextMenu = getContextMenu();
          debuggerContextMenu.show(context);
        }
      });
  }
  
  /**
   * Both steps run later on the event thread in queue order: scroll first, then select.
   */
  void selectTreeTablePath(final JFastTreeTable treeTable, final TreePath treePath, boolean scrollToVisible) {
    final JTree tree = treeTable.getTree();
    if (scrollToVisible) {
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            int row = tree.getRowForPath(treePath);
            Rectangle r = treeTable.getCellRect(row, 0, true);
            if (r != null) {
              treeTable.scrollRectToVisible(r);
            }
          }
        });
    }
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          tree.setSelectionPath(treePath);
        }
      });
  }
    
  /**
   * Spreads spare viewport width over the columns: the first column gets half of it (all of it
   * when it is the only column), and the rest is split evenly among the other columns. Example:
   * viewport 500, preferred widths 100+100+100, so extra is 200; the first column gets 100 and the
   * other two get 50 each. Integer division drops remainders, so an extra of 201 still gives 100,
   * 50 and 50.
   */
  static void adjustColumnsAfterResize(JScrollPane scrollPane, JTable table) {
    int tableWidth;    
    // With auto-resize on, the sum of preferred widths is measured, not the current width, which
    // auto-resize may already have stretched to the viewport.
    if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
      tableWidth = 0;
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
        TableColumn column = (TableColumn)e.nextElement();
        tableWidth += column.getPreferredWidth();
      }
    } else {
      tableWidth = table.getWidth();
    }
    int extra = scrollPane.getViewport().getWidth() - tableWidth;
    if (extra > 0) {
      boolean firstColumn = true;
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
        TableColumn column = (TableColumn)e.nextElement();
        int width = column.getPreferredWidth();
        if (firstColumn) {
          int extraForFirstColumn;
          int remainingColumnCount = (tableColumnModel.getColumnCount() - 1);
          if (remainingColumnCount > 0) {
            extraForFirstColumn = extra / 2;
          } else {
            extraForFirstColumn = extra;
          }
          width += extraForFirstColumn;
          extra -= extraForFirstColumn;
          // From here on, extra holds the per-column share for the columns after the first.
          if (extra > 0 && remainingColumnCount > 0) {
            extra /= remainingColumnCount;
          }
        } else {
          width += extra;
        }
        column.setPreferredWidth(width);
        // Stops once no share is left. With a single column this is after the first pass, and a
        // small extra can round to 0 (extra 1 with three columns adds nothing).
        if (extra <= 0) {
          break;
        }
        firstColumn = false;
      }
    }
  }
  
  static void addColumnsMenu(final JTable table,
                             final ColumnMenuListener columnMenuListener,
                             final boolean disableColumn0) {
      
      // Snapshot of every column at install time, so columns later removed from the model still
      // get a menu item to bring them back.
      final List allColumns = new ArrayList();
      TableColumnModel tableColumnModel = table.getColumnModel();
      Enumeration e = tableColumnModel.getColumns();
      while (e.hasMoreElements()) {
          TableColumn column = (TableColumn)e.nextElement();
          allColumns.add(column);
      }
      
      JTableHeader tableHeader = table.getTableHeader();
      tableHeader.addMouseListener(new MouseAdapter() {  
              public void mouseClicked(MouseEvent e) {
                  // Equality, not a bit test, so only a plain right click with no modifier keys
                  // opens the menu.
                  if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {                      
                      
                      JPopupMenu popupMenu = new JPopupMenu();
                      TableColumnModel currentColumnModel = table.getColumnModel();
                      ColumnMenuListener menuListener = columnMenuListener;
                      for (int c = 0; c < allColumns.size(); c++) {
                          
                          TableColumn column = (TableColumn)allColumns.get(c);
                          String columnText = String.valueOf(column.getHeaderValue());
                          
                          JMenuItem menuItem = new JCheckBoxMenuItem(columnText);
                          
                          // a column is checked while it is still shown in the table
                          boolean selected = false;
                          for (int i = 0; i < currentColumnModel.getColumnCount(); i++) {
                              // Compared by identity against the snapshot taken at install time.
                              if (currentColumnModel.getColumn(i) == column) {
                                  selected = true;
                                  break;
                              }
                          }
                          
                          // When disableColumn0 is set, the first column can be shown again but
                          // cannot be hidden.
                          if (selected && (disableColumn0 && (c == 0))) {
                              menuItem.setEnabled(false);
                          }
                          menuItem.setSelected(selected);
                          menuItem.setVisible(true);
                          menuItem.addActionListener(menuListener);
                          popupMenu.add(menuItem);
                      }
                      
                      popupMenu.show(table.getTableHeader(), e.getX(), e.getY());
                  }
              }
          });
    }
  
  /**
   * A double click counts in any column except model column 0. In column 0 it counts only inside
   * the selected node's bounds, widened to 1000 pixels so clicks right of the label text still
   * count.
   */
  static boolean isDoubleClickInTreeTable(JFastTreeTable treeTable, MouseEvent e) {
    if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0 &&
        e.getClickCount() == 2) {
        
      int columnAtX = treeTable.getColumnModel().getColumnIndexAtX(e.getX());
      int column = treeTable.convertColumnIndexToModel(columnAtX);
      if (column != 0) return true;    
    
      JTree tree = treeTable.getTree();
      TreePath treePath = tree.getSelectionPath();
      if (treePath != null) {
        Rectangle r = tree.getPathBounds(treePath);
        r.width = 1000;
        Point p = e.getPoint();
        if (r.contains(p)) {
          return true;
        }
      }
    }
    return false;
  }
  
  /**
   * Created and loaded once, on first use.
   */
  ObjectPreferences getObjectPreferences() {
    if (objectPreferences == null) {
      objectPreferences = new ObjectPreferences();
      objectPreferences.load();
    }
    return objectPreferences;
  }
  
  /**
   * The setting is stored first; only windows that already exist are updated.
   */
  void setUseFilters(boolean useFilters) {
    dbgSettings.setUseFilters(useFilters);
    if (smartWindow != null) {
      smartWindow.setUseFilters(useFilters);
    }
    if (localsWindow != null) {
      localsWindow.setUseFilters(useFilters);
    }
    if (watchWindow != null) {
      watchWindow.setUseFilters(useFilters);
    }
    if (inspectorWindows != null) {
      Iterator i = inspectorWindows.iterator();
      while (i.hasNext()) {
        InspectorWindow inspectorWindow = (InspectorWindow)i.next();
        inspectorWindow.setUseFilters(useFilters);
      }
    }
    if (heapWindow != null) {
      heapWindow.setUseFilters(useFilters);
    }
    if (monitorsWindow != null) {
      monitorsWindow.setUseFilters(useFilters);
    }
  }
    
  /**
   * Unlike updateDataWindows, this also refreshes the threads and classes windows.
   */
  void dataHasBeenModified() {
    WaitCursor wc = Ide.getWaitCursor();
    wc.show();
    updateDataWindows();
    if (threadsWindow != null) {
      threadsWindow.everythingChanged();
    }
    if (classesWindow != null) {
      classesWindow.everythingChanged();
    }
    wc.hide();
  }
  
  void updateDataWindows() {
    if (smartWindow != null) {
      smartWindow.everythingChanged();
    }
    if (localsWindow != null) {
      localsWindow.everythingChanged();
    }
    if (watchWindow != null) {
      watchWindow.everythingChanged();
    }
    if (inspectorWindows != null) {
      Iterator i = inspectorWindows.iterator();
      while (i.hasNext()) {
        InspectorWindow inspectorWindow = (InspectorWindow)i.next();
        inspectorWindow.everythingChanged();
      }
    }
    if (heapWindow != null) {
      heapWindow.everythingChanged();
    }
    if (monitorsWindow != null) {
      monitorsWindow.everythingChanged();
    }
  }
  
  /**
   * Returns the shared static list itself, so additions are seen by every instance.
   */
  static List getSmartDataProviders() {
    return smartDataProviders;
  }
  
  static List getToolTipExpressionProviders() {
    return toolTipExpressionProviders;
  }
  
  /**
   * Only the stack and monitors windows are refreshed when frames are popped.
   */
  void stackFramesPopped() {
    if (stackWindow != null) {
      stackWindow.everythingChanged();
    }
    if (monitorsWindow != null) {
      monitorsWindow.everythingChanged();
    }
  }
  
  /**
   * The caller writes the body, then calls printHtmlFooter and closes the writer. The meta charset
   * uses the same IDE encoding as the writer.
   */
  static PrintWriter printHtmlHeader(URL url, String title) throws IOException {
    PrintWriter pw = new PrintWriter(new OutputStreamWriter
                       (new BufferedOutputStream(URLFileSystem.openOutputStream(url)), 
                                    IdeUtil.getIdeIanaEncoding()));
    pw.println("<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">");
    pw.println("<html>");
    pw.println("<head>");
    pw.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=" + 
               IdeUtil.getIdeIanaEncoding() + "\">");
    pw.println("<meta name=\"Author\" content=\"JDeveloper Debugger\">");
    pw.println("<title>" + title + "</title>");
    pw.println("</head>");
    pw.println("<body>");
    return pw;
  }
  
  static void printHtmlFooter(PrintWriter pw) {
    pw.println("</body>");
    pw.println("</html>");
  }
  
  /**
   * Null entries are skipped. The owner is also stored under "Debugger.actionOwner" so it can be
   * read from the action.
   */
  static void setControllerForActions(IdeAction[] actions, Controller controller) {
    for (int i = 0; i < actions.length; i++) {
      IdeAction action = actions[i];
      if (action != null) {
        action.addController(controller);
        action.putValue("Debugger.actionOwner", controller);
      }
    }
  }
  
  /**
   * Besides detaching the controller and clearing the owner, this leaves each action disabled.
   */
  static void clearControllerForActions(IdeAction[] actions, Controller controller) {
    for (int i = 0; i < actions.length; i++) {
      IdeAction action = actions[i];
      if (action != null) {
        action.removeController(controller);
        action.putValue("Debugger.actionOwner", null);
        action.setEnabled(false);
      }
    }
  }
  
  /**
   * A null name is returned unchanged.
   */
  static String fixTreeCellAccessibleName(String accessibleName, boolean expanded) {
    if (accessibleName != null) {
      if (expanded) {
        accessibleName = DbgArb.format(866, accessibleName);
      } else {
        accessibleName = DbgArb.format(867, accessibleName);
      }
    }
    return accessibleName;
  }

}
