package oracle.jdeveloper.cm.dt.editor.relation;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/**
 * A table's structure: the key and Not NULL marks (their icons) stand on the key and NOT NULL columns only; a view's
 * structure lists its columns, and a schema's triggers are listed.
 */
class TableStructureWindowTest
{
  private static final String CONN = "struct52";

  @Test
  void notNullColumnIsMarkedAndTheNullableOneNot() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS struct52 CASCADE", "CREATE SCHEMA struct52",
                "CREATE TABLE struct52.item (code varchar(10) PRIMARY KEY, note varchar(20))",
                "CREATE VIEW struct52.notes AS SELECT note FROM struct52.item",
                "CREATE FUNCTION struct52.stamp() RETURNS trigger LANGUAGE plpgsql AS 'BEGIN RETURN NEW; END'",
                "CREATE TRIGGER item_stamp BEFORE INSERT ON struct52.item FOR EACH ROW EXECUTE FUNCTION struct52.stamp()");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    try
    {
      doubleClick("Database", CONN, "struct52", "Tables", "item");
      waitFor(() -> marked().size() == 2, "the structure's rows");
      assertEquals(List.of("key:code:marked", ":note:"), marked());
      doubleClick("Database", CONN, "struct52", "Views", "notes");
      waitFor(() -> marked().equals(List.of(":note:")), "the view's columns");
      path("Database", CONN, "struct52", "Triggers", "item_stamp");
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS struct52 CASCADE");
    }
  }

  /** Each shown column's name between whether its PK cell shows the key and whether its Not NULL cell shows the mark. */
  private static List<String> marked()
  {
    List<String> rows = new ArrayList<>();
    for (JTable t : all(Ide.getMainWindow(), JTable.class))
      if (t.isShowing() && t.getColumnCount() > 3 && "Not NULL".equals(t.getColumnName(3)))
        for (int r = 0; r < t.getRowCount(); r++)
          rows.add((shown(t, r, 0) ? "key" : "") + ":" + t.getValueAt(r, 1) + ":" + (shown(t, r, 3) ? "marked" : ""));
    return rows;
  }

  /** Whether the cell, as the table draws it, shows an icon (and no text). */
  private static boolean shown(JTable t, int row, int column)
  {
    JLabel cell = (JLabel) t.prepareRenderer(t.getCellRenderer(row, column), row, column);
    return cell.getIcon() != null && cell.getText().isEmpty();
  }
}
