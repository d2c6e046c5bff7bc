package oracle.jdeveloper.cm.dt.editor.relation;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/** A table's Data tab on a connection made as a user makes it: an inserted row with an integer key committed, its cells left empty stored as NULL. */
class TableDataWindowTest
{
  private static final String CONN = "data52";

  @Test
  void insertedRowIsCommittedWithItsIntegerKey() throws Exception
  {
    start();
    TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE", "CREATE SCHEMA data52",
                "CREATE TABLE data52.item (id integer PRIMARY KEY, name varchar(20), ref integer REFERENCES data52.item(id), note varchar(20))",
                "INSERT INTO data52.item VALUES (1, 'one', 1, 'n')");
    ConnectionDescriptor d = TestDb.descriptor(CONN);
    d.put("URL", TestDb.url().replace(TestDb.get("options"), "")); // the plain URL a user types
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, d);
    tab("Connections");
    try
    {
      doubleClick("Database", CONN, "data52", "Tables", "item");
      tab("Data");
      press(Ide.getMainWindow(), "Insert Row");
      editCell(Ide.getMainWindow(), 0, 1, "2");
      editCell(Ide.getMainWindow(), 0, 2, "two"); // ref and note left empty
      press(Ide.getMainWindow(), "Commit Changes");
      logTab("Messages", "Save was successful.");
      assertEquals(List.of("1:one:1:n", "2:two:null:null"), rows());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS data52 CASCADE");
    }
  }

  private static List<String> rows() throws Exception
  {
    List<String> rows = new ArrayList<>();
    try (Connection c = TestDb.connect(); Statement st = c.createStatement();
         ResultSet rs = st.executeQuery("SELECT id, name, ref, note FROM data52.item ORDER BY id"))
    {
      while (rs.next())
        rows.add(rs.getInt(1) + ":" + rs.getString(2) + ":" + rs.getObject(3) + ":" + rs.getString(4));
    }
    return rows;
  }
}
