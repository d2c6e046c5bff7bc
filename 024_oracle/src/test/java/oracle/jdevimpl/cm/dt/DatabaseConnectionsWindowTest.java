package oracle.jdevimpl.cm.dt;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.DefaultConnectionStore;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdevimpl.cm.dt.sqlplus.SqlPlusOptions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Connections tab: SQL*Plus on a database connection, New Table in the connected user's Tables folder, Import
 * Connections from a file whose path is typed, a connection shown at once in the expanded Database folder.
 */
class DatabaseConnectionsWindowTest
{
  @TempDir
  Path dir;

  @Test
  void sqlPlusAsksForItsPathAndStartsWithTheConnectionsLogin() throws Exception
  {
    start();
    ConnectionDescriptor d = new ConnectionDescriptor("r45plus", "JDBC");
    d.setProperty("username", "scott");
    d.setProperty("HOSTNAME", "dbhost");
    d.setProperty("port", "1521");
    d.setProperty("SID", "orcl");
    ConnectionManager.getInstance().putConnectionDescriptor("r45plus", d);
    // Fresh options make the action ask for the executable's location before starting it.
    Ide.getSettings().setData("SqlPlusOptions", new SqlPlusOptions()); // no path chosen yet
    Path out = dir.resolve("args.txt");
    Path plus = dir.resolve("plus.sh");
    // A shell script that writes its arguments, on one line, into the output file, so the login
    // passed can be read back.
    Files.writeString(plus, "#!/bin/sh\necho \"$@\" > " + out + "\n");
    plus.toFile().setExecutable(true);
    tab("Connections");
    try
    {
      popupMenu(rightClick("Database", "r45plus"), "SQL*Plus");
      Window location = dialog("SQL*Plus Location");
      fill(location, "SQL*Plus Executable:", plus.toString());
      press(location, "OK");
      closed(location);
      // Only the file's existence is awaited here.
      waitFor(() -> Files.exists(out), "SQL*Plus to start");
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r45plus");
    }
    // The shell creates the file when it opens the redirection, before echo writes, so existence
    // alone does not mean the text is there; the pause gives the write time to finish.
    Thread.sleep(200);
    // From the properties set above, username scott, host dbhost, port 1521 and SID orcl give
    // scott@dbhost:1521/orcl; trim removes echo's newline.
    assertEquals("scott@dbhost:1521/orcl", Files.readString(out).trim());
  }

  @Test
  void newTableInTheConnectedUsersTablesFolderCreatesTheTable() throws Exception
  {
    start();
    // Drops any schema and role left from an earlier run, then creates a role that can log in and
    // a schema it owns, so its Tables folder exists.
    TestDb.exec("DROP SCHEMA IF EXISTS r45table CASCADE", "DROP ROLE IF EXISTS r45table",
                "CREATE ROLE r45table LOGIN PASSWORD 'r45table'", "CREATE SCHEMA r45table AUTHORIZATION r45table");
    ConnectionDescriptor d = TestDb.descriptor("r45table");
    d.put("username", "r45table");
    d.put("password", "r45table");
    ConnectionManager.getInstance().putConnectionDescriptor("r45table", d);
    tab("Connections");
    try
    {
      // The path goes through the connection, then the user's schema node, then its Tables folder.
      popupMenu(rightClick("Database", "r45table", "r45table", "Tables"), "New Table...");
      Window wizard = dialog("Create Table");
      press(wizard, "Next >");
      fill(wizard, "Name:", "DEPT");
      press(wizard, "Next >");
      String[] types = { "integer", "varchar(20)", "bigint" };   // the names PostgreSQL takes in SQL
      // Each Add Column adds a row, and its type is typed into column 1 of that row; the names are
      // left as the wizard gives them.
      for (int i = 0; i < types.length; i++)
      {
        press(wizard, "Add Column");
        typeCell(wizard, i, 1, types[i]);
      }
      press(wizard, "Finish");
      closed(wizard);
      List<String> columns = new ArrayList<String>();
      // Column metadata for the new table, read in column order through a separate connection.
      try (Connection c = TestDb.connect(); ResultSet rs = c.getMetaData().getColumns(null, "r45table", "DEPT", null))
      {
        while (rs.next())
          columns.add(rs.getString("COLUMN_NAME") + " " + rs.getString("TYPE_NAME") + " " + rs.getInt("COLUMN_SIZE"));
      }
      // The database reports its own type names: integer is int4 with size 10, bigint is int8 with
      // size 19, and varchar keeps its length of 20.
      assertEquals(List.of("COLUMN1 int4 10", "COLUMN2 varchar 20", "COLUMN3 int8 19"), columns);
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r45table");
      TestDb.exec("DROP SCHEMA IF EXISTS r45table CASCADE", "DROP ROLE IF EXISTS r45table");
    }
  }

  /** Double-clicks the cell of the wizard's table and types text over what it holds, then Enter. */
  private static void typeCell(Window wizard, int row, int column, String text) throws Exception
  {
    // The wizard can hold more than one table, so the first one showing is used.
    JTable table = onEdt(() -> all(wizard, JTable.class).stream().filter(JTable::isShowing).findFirst().get());
    Rectangle r = onEdt(() -> table.getCellRect(row, column, true));
    onEdt(() -> {
      // A single click and then a double click at the cell's centre, so the cell's editor starts.
      mouse(table, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      mouse(table, r.x + r.width / 2, r.y + r.height / 2, 2, false);
      return null;
    });
    waitFor(() -> table.isEditing(), "the cell's editor");
    Component editor = onEdt(table::getEditorComponent);
    onEdt(() -> {
      // Ctrl+A selects what the cell already holds, so the typed text replaces it.
      key(editor, KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK);
      return null;
    });
    type(editor, text);
    onEdt(() -> {
      // Enter commits the edit before the next row is added.
      key(editor, KeyEvent.VK_ENTER, 0);
      return null;
    });
    idle();
  }

  /** New Database Connection's Finish: the connection's row shows under Database at once, and no registry is asked (no UDDI Error). */
  @Test
  void newConnectionShowsAtOnceWithoutAskingARegistry() throws Exception
  {
    start();
    tab("Connections");
    try
    {
      popupMenu(rightClick("Database"), "New Database Connection...");
      Window wizard = dialog("Create Database Connection");
      press(wizard, "Next >");
      fill(wizard, "Connection Name:", "r52new");
      press(wizard, "Next >");
      fill(wizard, "Username:", TestDb.get("user"));
      fill(wizard, "Password:", TestDb.get("password"));
      press(wizard, "Next >");
      fill(wizard, "Driver Name:", "org.postgresql.Driver");
      fill(wizard, "URL:", TestDb.url());
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);
      path("Database", "r52new");
      // A null result means no window with that title was found in the time given.
      assertNull(findWindow("UDDI Error", 1000));
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r52new");
    }
  }

  /** A connection imported while the Database folder is expanded (empty or not) shows under it at once. */
  @Test
  void aConnectionImportedShowsInTheExpandedDatabaseFolder() throws Exception
  {
    start();
    Path file = dir.resolve("shown.xml");
    // Writes an export file holding one descriptor, which the dialog then reads.
    new DefaultConnectionStore(file.toString(), true).write(file.toString(), List.of(TestDb.descriptor("r76shown")), false);
    tab("Connections");
    try
    {
      TreePath database = select("Database");
      // The main window can hold several trees, so the one showing a row for the Database path is
      // taken.
      JTree tree = onEdt(() -> all(Ide.getMainWindow(), JTree.class).stream().filter(t -> t.isShowing() && t.getRowForPath(database) >= 0).findFirst().get());
      // The Right key expands the selected Database node, so the import happens with the folder
      // already open.
      onEdt(() -> { key(tree, KeyEvent.VK_RIGHT, 0); return null; });
      waitFor(() -> tree.isExpanded(database), "the Database folder expanded");
      popupMenu(rightClick("Database"), "Import Connections...");
      Window dialog = dialog("Import Connection");
      type(onEdt(() -> all(dialog, JTextField.class).get(0)), file.toString());
      press(dialog, "OK");
      closed(dialog);
      // Scans every visible row for the connection's label, since its position under the folder is
      // not fixed.
      waitFor(() -> {
        for (int row = 0; row < tree.getRowCount(); row++)
          if ("r76shown".equals(label(tree, tree.getPathForRow(row).getLastPathComponent())))
            return true;
        return false;
      }, "the connection's row shown");
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r76shown");
    }
  }

  /** Import Connections with a file's path typed and OK: the file's connection shows under Database and connects. */
  @Test
  void importConnectionsReadsThePathTyped() throws Exception
  {
    start();
    Path file = dir.resolve("exported.xml");
    new DefaultConnectionStore(file.toString(), true).write(file.toString(), List.of(TestDb.descriptor("imported")), false);
    tab("Connections");
    try
    {
      popupMenu(rightClick("Database"), "Import Connections...");
      Window dialog = dialog("Import Connection");
      type(onEdt(() -> all(dialog, JTextField.class).get(0)), file.toString());
      press(dialog, "OK");
      closed(dialog);
      // Reaching a schema under the imported connection shows the descriptor read from the file
      // can connect.
      path("Database", "imported", "public");
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("imported");
    }
  }
}
