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

/** A table's structure: the Not NULL mark stands on the NOT NULL columns only. */
class TableStructureWindowTest
{
  private static final String CONN = "struct52";

  @Test
  void notNullColumnIsMarkedAndTheNullableOneNot() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS struct52 CASCADE", "CREATE SCHEMA struct52",
                "CREATE TABLE struct52.item (code varchar(10) NOT NULL, note varchar(20))");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    tab("Connections");
    try
    {
      doubleClick("Database", CONN, "struct52", "Tables", "item");
      waitFor(() -> marked().size() == 2, "the structure's rows");
      assertEquals(List.of("code:marked", "note:"), marked());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS struct52 CASCADE");
    }
  }

  /** Each shown column's name and whether its Not NULL cell shows the mark. */
  private static List<String> marked()
  {
    List<String> rows = new ArrayList<>();
    for (JTable t : all(Ide.getMainWindow(), JTable.class))
      if (t.isShowing() && t.getColumnCount() > 3 && "Not NULL".equals(t.getColumnName(3)))
        for (int r = 0; r < t.getRowCount(); r++)
          rows.add(t.getValueAt(r, 1) + ":" + (((JLabel) t.getValueAt(r, 3)).getIcon() != null ? "marked" : ""));
    return rows;
  }
}
