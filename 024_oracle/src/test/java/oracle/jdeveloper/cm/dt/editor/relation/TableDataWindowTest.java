/*
 * Drives the main window through WindowUser helpers to edit table rows on the Data tab. Each test
 * recreates schema data52 with a one-row table and registers connection data52. It double-clicks
 * the table under the Connections tab, edits on the Data tab and presses Commit Changes. It then
 * waits for "Save was successful." in the Messages log and reads the rows back with rows(). Each
 * finally block restores the Applications tab, removes the descriptor and drops the schema, so
 * nothing leaks into later tests.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/**
 * A table's Data tab on a connection made as a user makes it: an inserted row with an integer key committed, its cells
 * left empty stored as NULL; a cell of the only row edited enables Commit and Rollback at once.
 */
class TableDataWindowTest
{
  /**
   * The connection name; the schema name is written out separately in the SQL.
   */
  private static final String CONN = "data52";

  @Test
  void insertedRowIsCommittedWithItsIntegerKey() throws Exception
  {
    start();
    // ref is an integer foreign key to item itself, so the new row's empty ref cell can be stored
    // only if it goes in as NULL, not as text.
    TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE", "CREATE SCHEMA data52",
                "CREATE TABLE data52.item (id integer PRIMARY KEY, name varchar(20), ref integer REFERENCES data52.item(id), note varchar(20))",
                "INSERT INTO data52.item VALUES (1, 'one', 1, 'n')");
    ConnectionDescriptor d = TestDb.descriptor(CONN);
    // Only this test changes the URL; the other test keeps TestDb's descriptor as is, so both URL
    // forms are exercised.
    d.put("URL", TestDb.url().replace(TestDb.get("options"), "")); // the plain URL a user types
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, d);
    // The navigator path used by doubleClick starts at "Database", which lives under the
    // Connections tab.
    tab("Connections");
    try
    {
      doubleClick("Database", CONN, "data52", "Tables", "item");
      tab("Data");
      press(Ide.getMainWindow(), "Insert Row");
      // The inserted row is row 0; column 1 is id and column 2 is name.
      editCell(Ide.getMainWindow(), 0, 1, "2");
      editCell(Ide.getMainWindow(), 0, 2, "two"); // ref and note left empty
      press(Ide.getMainWindow(), "Commit Changes");
      logTab("Messages", "Save was successful.");
      // getObject and getString both print NULL as "null", giving "2:two:null:null" for the new
      // row.
      assertEquals(List.of("1:one:1:n", "2:two:null:null"), rows("item"));
    }
    finally
    {
      // Runs even when an assertion fails, so the connection and schema never outlive the test.
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE");
    }
  }

  @Test
  void editedCellOfTheOnlyRowEnablesCommit() throws Exception
  {
    start();
    // Here ref has no foreign key; this test only checks that one edited cell enables saving.
    TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE", "CREATE SCHEMA data52",
                "CREATE TABLE data52.solo (id integer PRIMARY KEY, name varchar(20), ref integer, note varchar(20))",
                "INSERT INTO data52.solo VALUES (1, 'one', 1, 'n')");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    try
    {
      doubleClick("Database", CONN, "data52", "Tables", "solo");
      tab("Data");
      // Takes the first showing JTable in the main window as the Data tab's grid; onEdt runs the
      // lookup on the event thread and returns its result.
      JTable table = onEdt(() -> all(Ide.getMainWindow(), JTable.class).stream().filter(JTable::isShowing).findFirst().get());
      onEdt(() -> {
        Rectangle r = table.getCellRect(0, 2, true); // the name of the row
        // A single click and then a click with count 2 at the cell's centre make a double-click,
        // which starts editing the cell.
        mouse(table, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        mouse(table, r.x + r.width / 2, r.y + r.height / 2, 2, false);
        return null;
      });
      // After the double-click the cell's editor is a text component; the typed "s" lands after
      // "one", so the committed name is "ones".
      JTextComponent editor = onEdt(() -> (JTextComponent) table.getEditorComponent());
      type(editor, "s");
      onEdt(() -> {
        key(editor, KeyEvent.VK_ENTER, 0);
        return null;
      });
      idle();
      // Rollback Changes must be showing and enabled right after the edit, before Commit Changes
      // is pressed.
      assertTrue(onEdt(() -> all(Ide.getMainWindow(), AbstractButton.class).stream()
                   .anyMatch(b -> b.isShowing() && b.isEnabled() && "Rollback Changes".equals(b.getText()))));
      press(Ide.getMainWindow(), "Commit Changes");
      logTab("Messages", "Save was successful.");
      assertEquals(List.of("1:ones:1:n"), rows("solo"));
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE");
    }
  }

  /**
   * Formats each row as id:name:ref:note in id order, for example "1:one:1:n".
   */
  private static List<String> rows(String table) throws Exception
  {
    List<String> rows = new ArrayList<>();
    try (Connection c = TestDb.connect(); Statement st = c.createStatement();
         ResultSet rs = st.executeQuery("SELECT id, name, ref, note FROM data52." + table + " ORDER BY id"))
    {
      while (rs.next())
        rows.add(rs.getInt(1) + ":" + rs.getString(2) + ":" + rs.getObject(3) + ":" + rs.getString(4));
    }
    return rows;
  }
}
