/*
 * Drives the IDE's windows through WindowUser's helpers (menu, dialog, fill, press, closed, path)
 * to create offline schemas and to import a table pair and a view from the tests' PostgreSQL
 * database, then reads the files written under the project's database folder. The import tests
 * register the connection under CONN, and in finally they remove it and drop their SQL schema. The
 * restart test runs the IDE twice, in two child JVMs started by run, each entering Step.main.
 */
package oracle.jdeveloper.offlinedb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** The offline database in the Applications tree: a new schema's folder under its project's, its Import Database Objects from a connection. */
@ExtendWith(UserProject.class)
class OfflineDatabaseWindowTest
{
  /**
   * The name under which the import tests register the TestDb descriptor and by which the wizard's
   * database list is picked.
   */
  private static final String CONN = "offlimport";

  /** A project's offline database is its own: a new schema goes under the project's folder. */
  @Test
  void newSchemaGoesUnderItsProjectsFolder(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "OfflPath");
    menu("File", "New", "Schema");
    Window schema = dialog("Create Offline Schema");
    fill(schema, "Name:", "PATH52");
    press(schema, "OK");
    closed(schema);
    // The schema's row sits under Offline Database Sources, and its file is
    // database/<name>/<name>.schema inside the project folder.
    path(project.row("Offline Database Sources", "PATH52"));
    assertTrue(project.file("database/PATH52/PATH52.schema").isFile());
  }

  /** File > New > Schema in Project1 of a fresh start (a JVM of its own): the schema's row shows at once, and at the next start. */
  @Test
  void newSchemaOfAFreshProjectShowsAtOnceAndAfterARestart(@TempDir File dir) throws Exception
  {
    // The child JVMs share dir as their work folder, so the "again" step sees only what the "new"
    // step saved; the file check between them confirms the schema was written to disk.
    start();
    run(dir, "new");
    assertTrue(new File(dir, "database/FRESH52/FRESH52.schema").isFile());
    run(dir, "again");
  }

  /**
   * Starts the JVM of java.home with this JVM's class path, windows allowed and the IDE's work and
   * system folders under dir. Output and errors go to <step>.log, whose text is the failure
   * message if the exit code is not 0. A run longer than 3 minutes fails with the step's name as
   * the message.
   */
  private static void run(File dir, String step) throws Exception
  {
    File log = new File(dir, step + ".log");
    Process java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Djava.awt.headless=false",
      "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"), "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"),
      "-cp", System.getProperty("java.class.path"), Step.class.getName(), step).redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(java.waitFor(3, TimeUnit.MINUTES), step);
    assertEquals(0, java.exitValue(), Files.readString(log.toPath()));
  }

  /**
   * Entry point of each child JVM. With "new" it creates FRESH52 in Project1 of Application1; with
   * any other argument it only looks for the row. The exit code is 0 once the row shows, or 1
   * after printing the stack trace of any Throwable, and run asserts on that code.
   */
  static final class Step
  {
    public static void main(String[] args)
    {
      try
      {
        start();
        if (args[0].equals("new"))
        {
          select("Application1.jws", "Project1.jpr");
          menu("File", "New", "Schema");
          Window schema = dialog("Create Offline Schema");
          fill(schema, "Name:", "FRESH52");
          press(schema, "OK");
          closed(schema);
        }
        // The first JTree in the main window is taken as the applications tree, read on the event
        // thread.
        JTree tree = onEdt(() -> all(Ide.getMainWindow(), JTree.class).get(0));
        // getRowCount and getPathForRow cover only visible rows; waitFor is given the condition
        // and a description of what is awaited.
        waitFor(() -> IntStream.range(0, tree.getRowCount())
          .anyMatch(r -> "FRESH52".equals(label(tree, tree.getPathForRow(r).getLastPathComponent()))), "the schema's row shown");
        System.exit(0);
      }
      catch (Throwable t)
      {
        t.printStackTrace();
        System.exit(1);
      }
    }
  }

  /** A view imported from a connection comes in as a view: its columns and its query, in a .view file. */
  @Test
  void importedViewIsWrittenAsAView(@TempDir File dir) throws Exception
  {
    // The schema is dropped first, so tables left by an earlier run cannot remain; the view
    // selects only name, with the filter id > 0.
    TestDb.exec("DROP SCHEMA IF EXISTS offlview CASCADE", "CREATE SCHEMA offlview",
                "CREATE TABLE offlview.dept (id integer PRIMARY KEY, name varchar(30))",
                "CREATE VIEW offlview.dept_names AS SELECT name FROM offlview.dept WHERE id > 0");
    UserProject project = UserProject.open(dir, "OfflView");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    try
    {
      menu("File", "New", "Schema");
      Window schema = dialog("Create Offline Schema");
      fill(schema, "Name:", "OFFLVIEW");
      press(schema, "OK");
      closed(schema);
      // The import wizard is opened from the new schema's row.
      popupMenu(rightClick(project.row("Offline Database Sources", "OFFLVIEW")), "Import Database Objects");
      Window wizard = dialog("Import Offline Database Objects");
      press(wizard, "Next >");
      // The second page lists connections; CONN is chosen there.
      pick(wizard, "Select a database", CONN);
      press(wizard, "Next >");
      // The source schema is selected on the event thread; items are compared through
      // String.valueOf, and if none matches, the selection stays as it was.
      onEdt(() -> {
        JComboBox schemas = all(wizard, JComboBox.class).get(1); // the source schemas, above the objects
        for (int i = 0; i < schemas.getItemCount(); i++)
          if ("offlview".equals(String.valueOf(schemas.getItemAt(i))))
            schemas.setSelectedIndex(i);
        return null;
      });
      // idle lets the wizard settle after the schema change before an object is chosen by name.
      idle();
      // Each chosen object is moved to the selected side with the ">" button.
      choose(wizard, "dept_names");
      press(wizard, ">");
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);

      path(project.row("Offline Database Sources", "OFFLVIEW", "dept_names"));
      File folder = project.file("database/OFFLVIEW");
      // No .table file of that name may exist; the message lists the folder so a wrongly named
      // file shows up.
      assertTrue(!new File(folder, "dept_names.table").exists(), java.util.Arrays.toString(folder.list()));
      String view = Files.readString(new File(folder, "dept_names.view").toPath());
      // The .view file is XML text: its class attribute must name View, and it must hold the
      // column name and the query's FROM clause.
      assertTrue(view.contains("class=\"oracle.javatools.db.View\"") && view.contains("<string>name</string>")
                 && view.contains("FROM offlview.dept"), view);
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS offlview CASCADE");
    }
  }

  @Test
  void importedTableShowsInTheSchemasFolder(@TempDir File dir) throws Exception
  {
    // emp.dept_id references dept.id, which gives emp a foreign key to import.
    TestDb.exec("DROP SCHEMA IF EXISTS offlimp CASCADE", "CREATE SCHEMA offlimp",
                "CREATE TABLE offlimp.dept (id integer PRIMARY KEY, name varchar(30))",
                "CREATE TABLE offlimp.emp (id integer PRIMARY KEY, dept_id integer REFERENCES offlimp.dept(id))");
    UserProject project = UserProject.open(dir, "Offl");
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
    // Declared outside try so finally can clear the schema folder even when an assertion fails; it
    // stays null if the schema row never appears.
    URL folder = null;
    try
    {
      menu("File", "New", "Schema");
      Window schema = dialog("Create Offline Schema");
      fill(schema, "Name:", "OFFLIMP");
      press(schema, "OK");
      closed(schema);
      TreePath row = path(project.row("Offline Database Sources", "OFFLIMP"));
      // The schema row's user object is a RelativeDirectoryContextFolder, and its URL is the
      // schema's folder on disk.
      folder = ((RelativeDirectoryContextFolder) ((DefaultMutableTreeNode) row.getLastPathComponent()).getUserObject()).getURL();

      popupMenu(rightClick(project.row("Offline Database Sources", "OFFLIMP")), "Import Database Objects");
      Window wizard = dialog("Import Offline Database Objects");
      press(wizard, "Next >");
      pick(wizard, "Select a database", CONN);
      press(wizard, "Next >");
      onEdt(() -> {
        JComboBox schemas = all(wizard, JComboBox.class).get(1); // the source schemas, above the objects
        for (int i = 0; i < schemas.getItemCount(); i++)
          if ("offlimp".equals(String.valueOf(schemas.getItemAt(i))))
            schemas.setSelectedIndex(i);
        return null;
      });
      idle();
      choose(wizard, "dept");
      press(wizard, ">");
      choose(wizard, "emp");
      press(wizard, ">");
      press(wizard, "Next >");
      press(wizard, "Finish");
      closed(wizard);

      path(project.row("Offline Database Sources", "OFFLIMP", "dept"));
      String table = java.nio.file.Files.readString(new File(URLFileSystem.getPlatformPathName(folder), "dept.table").toPath());
      assertTrue(table.contains("dept") && table.contains("name"), table);
      // emp's foreign key refers to the key copied into OFFLIMP, by that key's id
      java.util.regex.Matcher key = java.util.regex.Pattern.compile("(?s)PKConstraint.*?<string>(\\w{32})</string>").matcher(table);
      String emp = java.nio.file.Files.readString(new File(URLFileSystem.getPlatformPathName(folder), "emp.table").toPath());
      // The reference is cut from the "referenceID" attribute up to its first closing string tag,
      // and it must end with the id found in dept.table.
      String ref = emp.substring(emp.indexOf("\"referenceID\""));
      assertTrue(key.find() && ref.substring(0, ref.indexOf("</string>")).endsWith(key.group(1)), emp);
    }
    finally
    {
      ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
      TestDb.exec("DROP SCHEMA IF EXISTS offlimp CASCADE");
      // The files go first, since File.delete removes a directory only once it is empty.
      if (folder != null)
        for (File f : new File(URLFileSystem.getPlatformPathName(folder)).listFiles())
          f.delete();
      if (folder != null)
        new File(URLFileSystem.getPlatformPathName(folder)).delete();
    }
  }
}
