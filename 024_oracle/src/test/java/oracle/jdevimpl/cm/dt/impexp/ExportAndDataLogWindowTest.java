/*
 * One test takes two user paths through the main window against a fresh schema and connection.
 * First it exports the connection through Export Connections... into a temporary file, checking on
 * the way that the "Connections:" label is tied to a JList. Then it opens the table fruit from the
 * Connections tree, edits a cell on its Data tab, commits, and splits the Messages log into lines.
 * The schema, descriptor and file path are set up before the try, and finally undoes them.
 */
package oracle.jdevimpl.cm.dt.impexp;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;

import oracle.ide.Ide;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Export Connections... names its file field and its connection list; a row edited on a table's Data tab and
 * committed writes each message of the Messages tab on a line of its own.
 */
class ExportAndDataLogWindowTest
{
  /**
   * Also the schema name used in the SQL below.
   */
  private static final String CONN = "r99data";

  /**
   * JUnit gives each test a fresh directory; the export file is written there.
   */
  @TempDir
  Path dir;

  @Test
  void exportDialogIsLabelledAndTheDataLogHasALineAMessage() throws Exception
  {
    start();
    // DROP ... CASCADE clears anything left by an earlier run; the single row (1, 'pear') is the
    // row edited later.
    TestDb.exec("DROP SCHEMA IF EXISTS r99data CASCADE", "CREATE SCHEMA r99data",
                "CREATE TABLE r99data.fruit (id integer PRIMARY KEY, name varchar(20))", "INSERT INTO r99data.fruit VALUES (1, 'pear')");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    Path file = dir.resolve("exported.xml");
    tab("Connections");
    try
    {
      // Right-clicks the Database folder itself rather than a connection under it.
      popupMenu(rightClick("Database"), "Export Connections...");
      Window export = dialog("Export Connection Descriptors");
      try
      {
        fill(export, "File Name:", file.toString());
        // Runs on the event dispatch thread; passes if any label reading "Connections:" names a
        // JList as its labelFor, and prints the dialog's texts otherwise.
        assertTrue(onEdt(() -> all(export, JLabel.class).stream()
                     .anyMatch(l -> "Connections:".equals(l.getText()) && l.getLabelFor() instanceof JList)), texts(export));
        choose(export, CONN);
        press(export, "OK");
      }
      finally
      {
        // closed(export) runs even when filling or choosing fails.
        closed(export);
      }
      Window done = dialog("Export Completed");
      press(done, "OK");
      closed(done);
      // The written file must name the chosen connection.
      assertTrue(Files.readString(file).contains(CONN));

      // Path from the Database folder through the connection, the schema and Tables down to the
      // table fruit.
      doubleClick("Database", CONN, "r99data", "Tables", "fruit");
      tab("Data");
      editCell(Ide.getMainWindow(), 0, 2, "ripe pear");
      press(Ide.getMainWindow(), "Commit Changes");
      // Waits for the Messages tab to show "Save was successful." and splits its text into lines;
      // the three checks below then require the header ending in the table name, the UPDATE
      // statement and the success message each on a line of its own.
      List<String> lines = logTab("Messages", "Save was successful.").lines().toList();
      assertTrue(lines.stream().anyMatch(l -> l.startsWith("Data Editor: ") && l.endsWith("fruit")), lines.toString());
      assertTrue(lines.stream().anyMatch(l -> l.startsWith("UPDATE ")), lines.toString());
      assertTrue(lines.contains("Save was successful."), lines.toString());
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS r99data CASCADE");
    }
  }
}
