/*
 * Runs a query in the SQL worksheet as reached from the connection navigator after a full IDE
 * start. The static setup checks that the connection, database and SQL editor add-ins are listed
 * and loaded, creates a two-row table and registers a connection. openWorksheet clicks the
 * connection's SQL Worksheet menu item and gives the editor's GUI a displayable parent. execute
 * sets the text, fires focus on the SQL pane and sends the Execute action through the controller.
 * It then waits for the run to finish and returns the model of the first ResultSetTable found in
 * the editor's view.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JMenuItem;
import javax.swing.JTable;

import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.DatabaseConnectionNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.cm.dt.BaseConnectionAddin;
import oracle.jdevimpl.cm.dt.ConnectionCommands;
import oracle.jdevimpl.cm.dt.DatabaseAddin;
import oracle.jdevimpl.cm.dt.controls.ResultSetTable;

/** The SQL worksheet, reached from the IDE start: run a query on a connection and see its rows. */
class SqlWorksheetTest
{
  private static final String CONN = "h6worksheet";

  @BeforeAll
  static void startIde() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    // Each of the three add-ins must be listed for this class loader and must have loaded without
    // failure.
    for (Class c : new Class[] { BaseConnectionAddin.class, DatabaseAddin.class, SqlEditorAddin.class })
    {
      assertTrue(AddinLoader.listedAddins(SqlWorksheetTest.class.getClassLoader()).contains(c.getName()));
      assertFalse(loader.getFailures().containsKey(c.getName()), String.valueOf(loader.getFailures()));
    }
    // The table is created without a schema, so it lands in whatever schema the connection uses by
    // default.
    TestDb.exec("DROP TABLE IF EXISTS h6_ws", "CREATE TABLE h6_ws (id int, name text)",
                "INSERT INTO h6_ws VALUES (1, 'one'), (2, 'two')");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
  }

  @AfterAll
  static void tearDown() throws Exception
  {
    ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    TestDb.exec("DROP TABLE IF EXISTS h6_ws");
  }

  /** Opens the worksheet from the connection's context menu (SQL Worksheet) in the connection navigator. */
  private static SqlEditor openWorksheet() throws Exception
  {
    // the database add-in files each database connection under its folder
    ConnectionNode node = ConnectionsProvider.getInstance().getConnectionNode(CONN);
    // Without the database add-in's node type, the SQL Worksheet item would not be found for this
    // node.
    assertInstanceOf(DatabaseConnectionNode.class, node);
    Context ctx = new Context();
    ctx.setSelection(new Element[] { node });
    ContextMenu menu = NavigatorManager.getConnectionNavigatorManager().getContextMenu();
    menu.prepare(ctx);
    JMenuItem worksheet = null;
    // If several items match the command id, the loop keeps the last one.
    for (Component c : menu.getGUI().getComponents())
      if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
          && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == ConnectionCommands.SQLEDITOR_CMD_ID)
        worksheet = (JMenuItem) c;
    assertNotNull(worksheet, "the connection's menu offers the SQL worksheet");
    worksheet.doClick();
    // The worksheet opened by the click becomes the current editor.
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    assertInstanceOf(SqlEditor.class, editor);
    // the editor frame shows the editor's GUI
    javax.swing.JPanel frame = new javax.swing.JPanel();
    frame.add(editor.getGUI());
    // addNotify makes the panel and the editor GUI it holds displayable without showing any
    // window.
    frame.addNotify();
    return (SqlEditor) editor;
  }

  /** Runs the worksheet's text through its controller's Execute action and waits for the result. */
  private static TableModel execute(SqlEditor editor, String sql) throws Exception
  {
    editor.setText(sql);
    // the user types into the worksheet's SQL pane, which so has the focus
    Component pane = editor.getFocusedEditorPane();
    // Each focus listener is called directly with a FOCUS_GAINED event, as a user clicking into
    // the pane would cause.
    for (java.awt.event.FocusListener l : pane.getFocusListeners())
      l.focusGained(new java.awt.event.FocusEvent(pane, java.awt.event.FocusEvent.FOCUS_GAINED));
    // The context names the worksheet's node and has the editor as its view, the view the
    // controller acts on.
    Context ctx = Context.newIdeContext(editor.getContext().getNode());
    ctx.setView(editor);
    IdeAction action = IdeAction.find(SqlEditorController.EXECUTE_SQL_CMD_ID);
    // handleEvent must return true, meaning the controller took the Execute action.
    assertTrue(SqlEditorController.getInstance().handleEvent(action, ctx));
    // Waits for up to 200 rounds of 50 ms, about ten seconds, and drains the event queue each
    // round so that results posted to it are applied.
    for (int i = 0; i < 200 && editor.isExecuteInProgress(); i++)
    {
      EventQueue.invokeAndWait(() -> { });
      Thread.sleep(50);
    }
    assertFalse(editor.isExecuteInProgress());
    return table(editor.view).getModel();
  }

  /**
   * Depth-first search for the first ResultSetTable under c; returns null when none exists.
   */
  private static JTable table(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof ResultSetTable)
        return (JTable) child;
      if (child instanceof Container)
      {
        JTable t = table((Container) child);
        if (t != null)
          return t;
      }
    }
    return null;
  }

  @Test
  void queryRunInTheWorksheetShowsItsRows() throws Exception
  {
    SqlEditor editor = openWorksheet();
    TableModel rows = execute(editor, "SELECT name FROM h6_ws ORDER BY id;");
    assertEquals(2, rows.getRowCount());
    // The name column is taken as the last one because the grid places its own column before the
    // query's.
    int name = rows.getColumnCount() - 1;
    // The header is compared in upper case so the test does not depend on the case the grid uses.
    assertEquals("NAME", rows.getColumnName(name).toUpperCase());
    assertEquals("one", String.valueOf(rows.getValueAt(0, name)));
    assertEquals("two", String.valueOf(rows.getValueAt(1, name)));
  }
}
