/*
 * Drives the IDE's main window the way a user would, against a connection descriptor for the test
 * database that each test registers. Each test opens SQL Worksheet from that connection's context
 * menu on the Connections tab. One test reads the labels of the worksheet's buttons. The other
 * types a query, runs it with the Execute button and reads the result cells, then runs a failing
 * statement with Ctrl+Enter and reads the error. The helpers sqlPane, rows and buttons walk the
 * components returned by all(...) and keep only those that are showing. In each finally block the
 * test switches back to Applications and removes its descriptor, and its table where it made one.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/** SQL Worksheet on a database connection of the main window's Connections tab: its buttons, Execute on a typed query. */
class SqlWorksheetWindowTest
{
  /**
   * Used both as the descriptor key and as the node label clicked under Database.
   */
  private static final String CONN = "worksheetlabels";

  @Test
  void worksheetButtonsReadTheirLabels() throws Exception
  {
    start();
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    // The descriptor is put before the try, so removal in finally only runs once it exists.
    try
    {
      popupMenu(rightClick("Database", CONN), "SQL Worksheet");
      // Waits for one known label before asserting the whole set, so the check cannot run before
      // the worksheet's buttons exist.
      waitFor(() -> buttons().contains("Execute SQL Statement"), "the worksheet's buttons");
      // buttons() is called again for the message, so a failure lists every label that was
      // showing.
      assertTrue(buttons().containsAll(List.of("Execute SQL Statement", "Execute Explain Plan", "SQL History")),
                 buttons().toString());
    }
    finally
    {
      // Restoring the tab and removing the descriptor here puts the IDE back in the same state for
      // the next test, even when an assertion fails.
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
    }
  }

  /** A typed query enables Execute, whose rows show; a bad statement run with Ctrl+Enter shows its error. */
  @Test
  void executeShowsTheRowsAndABadStatementItsError() throws Exception
  {
    start();
    // Dropping first clears a table left by an earlier failed run; with ORDER BY id the rows come
    // back as alpha, then beta.
    TestDb.exec("DROP TABLE IF EXISTS ws52", "CREATE TABLE ws52 (id integer, name varchar(20))",
                "INSERT INTO ws52 VALUES (1, 'alpha'), (2, 'beta')");
    ConnectionManager.getInstance().putConnectionDescriptor("ws52exec", TestDb.descriptor("ws52exec"));
    tab("Connections");
    try
    {
      popupMenu(rightClick("Database", "ws52exec"), "SQL Worksheet");
      // sqlPane() stays null until an editable pane inside the worksheet panel shows, so this
      // waits for the worksheet to open.
      waitFor(() -> sqlPane() != null, "the worksheet's SQL pane");
      BasicEditorPane sql = sqlPane();
      // Execute, rows and texts are scoped to this panel, so results in other parts of the main
      // window are not read.
      SqlEditorMainPanel panel = (SqlEditorMainPanel) SwingUtilities.getAncestorOfClass(SqlEditorMainPanel.class, sql);
      clickOn(sql);
      type(sql, "SELECT name FROM ws52 ORDER BY id");
      // A right-click at (5, 5) inside the pane opens its popup; Execute must be enabled once the
      // pane holds text.
      assertTrue(popupItem(rightClick(sql, 5, 5), "Execute SQL Statement").isEnabled());
      // Closes the popup left open by the check above before the toolbar button is pressed; the
      // lambda returns null because onEdt returns a value.
      onEdt(() -> { javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath(); return null; });
      press(panel, "Execute SQL Statement");
      // containsAll ignores order and any other cells, because rows() flattens every cell of every
      // showing table.
      waitFor(() -> rows(panel).containsAll(List.of("alpha", "beta")), "the query's rows, not " + rows(panel));

      // Ctrl+A then Delete empties the pane, so the next text replaces the first query instead of
      // being appended to it.
      onEdt(() -> { key(sql, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK); key(sql, KeyEvent.VK_DELETE, 0); return null; });
      type(sql, "SELECT nosuch FROM ws52");
      // Ctrl+Enter runs the statement without the button; key events are sent on the event
      // dispatch thread.
      onEdt(() -> { key(sql, KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK); return null; });
      // The expected text is the database's own message for an unknown column.
      waitFor(() -> texts(panel).contains("column \"nosuch\" does not exist"), "the statement's error in " + texts(panel));
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("ws52exec");
      // The table is dropped last, after the descriptor is gone.
      TestDb.exec("DROP TABLE IF EXISTS ws52");
    }
  }

  /** The worksheet's editable SQL pane, or null. */
  private static BasicEditorPane sqlPane()
  {
    // Only a showing, editable pane with an SqlEditorMainPanel ancestor counts, which skips other
    // editors and read-only panes; the first match is returned.
    for (BasicEditorPane p : all(Ide.getMainWindow(), BasicEditorPane.class))
      if (p.isShowing() && p.isEditable() && SwingUtilities.getAncestorOfClass(SqlEditorMainPanel.class, p) != null)
        return p;
    return null;
  }

  /** The cells of the results tables that show. */
  private static List<String> rows(SqlEditorMainPanel panel)
  {
    // Cells are added row by row and then column by column, each through String.valueOf, so a null
    // cell becomes "null".
    List<String> rows = new ArrayList<>();
    for (JTable t : all(panel, JTable.class))
      if (t.isShowing())
        for (int r = 0; r < t.getRowCount(); r++)
          for (int c = 0; c < t.getColumnCount(); c++)
            rows.add(String.valueOf(t.getValueAt(r, c)));
    return rows;
  }

  /**
   * Collects the text of showing buttons in the main window; menu items are left out because
   * JMenuItem is itself an AbstractButton, and buttons with null text are skipped.
   */
  private static List<String> buttons()
  {
    List<String> texts = new ArrayList<>();
    for (AbstractButton b : all(Ide.getMainWindow(), AbstractButton.class))
      if (b.isShowing() && !(b instanceof JMenuItem) && b.getText() != null)
        texts.add(b.getText());
    return texts;
  }
}
