/*
 * Generates offline database tables into a live schema of the tests' database and into a script.
 * setUp recreates the schemas with one table, opens a JDBC connection, starts the IDE and
 * registers a named connection descriptor, and tearDown undoes the last two. Each test maps
 * ".schema" files to SchemaNode, creates a project with offline database settings, and imports
 * tables from the live schema through ImportHandler. It then drives GenerateHandler with a
 * GenerateDescriptor and checks the script file and the database's column metadata.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Database;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.handler.GenerateHandler;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The offline database's tables generated as a script and applied to another schema of the
 * tests' PostgreSQL database (reached through a connection of the connection manager).
 */
class GenerateHandlerTest
{
  /**
   * The name under which the descriptor is registered and by which the descriptors below pick the
   * target connection.
   */
  private static final String CONN = "h65gen";
  private static Connection conn;

  @TempDir
  Path dir;

  @BeforeAll
  static void setUp() throws Exception
  {
    // The schemas are dropped with CASCADE before being created, so setup also works when an
    // earlier run left them behind.
    TestDb.exec("DROP SCHEMA IF EXISTS h65gsrc CASCADE", "DROP SCHEMA IF EXISTS h65gdst CASCADE",
                "CREATE SCHEMA h65gsrc", "CREATE SCHEMA h65gdst",
                "CREATE TABLE h65gsrc.dept (id integer PRIMARY KEY, name varchar(30) NOT NULL)");
    conn = TestDb.connect();
    IdeTestStart.start();   // DatabaseAddin's JDBC browser gives the connection's database
    ConnectionManager.getInstance().putConnectionDescriptor(CONN, TestDb.descriptor(CONN));
  }

  @AfterAll
  static void tearDown() throws Exception
  {
    conn.close();
    ConnectionManager.getInstance().removeConnectionDescriptor(CONN);
  }

  @Test
  void importedTableIsGeneratedAsScriptAndIntoAnotherSchema() throws Exception
  {
    IdeTestStart.start();
    Recognizer.mapExtensionToClass(".schema", SchemaNode.class);
    Path projectDir = Files.createDirectories(dir.resolve("gen"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("gen.jpr").toFile()));
    // The project gets database settings before its object provider is fetched.
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    new ImportHandler().handleImport(new SchemaObjectDescriptor[] {
      new SchemaObjectDescriptor("dept", "TABLE", "h65gsrc") }, new Database("h65gsrc", conn), pro, null, 10);
    // The imported table is looked up by type, offline schema and name.
    Table dept = (Table) pro.getObject("TABLE", pro.getSchema("h65gsrc"), "dept");

    // Generates both into the database and into dept.sql, through connection CONN, into schema
    // h65gdst. Schema names are written into the SQL, which is why the script contains
    // "h65gdst.dept".
    GenerateDescriptor desc = new GenerateDescriptor();
    desc.setObjectIDs(new DBObjectID[] { dept.getID() });
    desc.setGenerateToDatabase(true);
    desc.setGenerateScripts(true);
    URL script = URLFactory.newFileURL(projectDir.resolve("dept.sql").toFile());
    desc.setSQLFileURL(script);
    desc.setConnectionName(CONN);
    desc.setSchemaName("h65gdst");
    desc.setGenerateSchemaNames(true);
    new GenerateHandler().handleGenerate(desc, pro);

    String sql = Files.readString(projectDir.resolve("dept.sql"));
    assertTrue(sql.contains("CREATE TABLE h65gdst.dept"), sql);
    // Reads the destination schema's metadata, and its first column of dept must be id.
    try (java.sql.ResultSet rs = conn.getMetaData().getColumns(null, "h65gdst", "dept", null))
    {
      assertTrue(rs.next());
      assertEquals("id", rs.getString("COLUMN_NAME"));
    }
    // Generation also records the target schema as a property of the offline table.
    assertEquals("h65gdst", dept.getProperty("OfflineDBConstants.GENERATE_TARGET_SCHEMA"));

    // replaced in the target through the overload that takes no descriptor; its progress text
    // tells of the database
    Database dst = new Database("h65gdst", conn);
    // A one-element array lets the anonymous subclass hand the progress text out of finishUp, read
    // after super.finishUp has run.
    String[] progress = new String[1];
    assertNotNull(new GenerateHandler() {
      protected void finishUp() { super.finishUp(); progress[0] = getProgressText(); }
    }.handleReplace(new SchemaObjectDescriptor[] {
      new SchemaObjectDescriptor(dept) }, pro, dst, dst.getSchema("h65gdst"))[0]);
    assertEquals(OfflineDBArb.getString(OfflineDBArb.GENERATE_PROGRESS_TO_DB), progress[0]);

    // to the database only, with SQL*Plus and spool commands on: there is no script
    desc.setGenerateScripts(false);
    desc.setGenerateSQLPlus(true);
    desc.setGenerateSpoolCommands(true);
    desc.setReplace(true);
    assertNotNull(new GenerateHandler().handleGenerate(desc, pro)[0]);
  }

  /** Reconciling two changed tables as a script and into the database runs each change once. */
  @Test
  void reconcileToScriptAndDatabaseRunsEachChangeOnce() throws Exception
  {
    // A fresh schema holds two tables, a and b, each with only an id column.
    TestDb.exec("DROP SCHEMA IF EXISTS h65grec CASCADE", "CREATE SCHEMA h65grec",
                "CREATE TABLE h65grec.a (id integer)", "CREATE TABLE h65grec.b (id integer)");
    Recognizer.mapExtensionToClass(".schema", SchemaNode.class);
    Path projectDir = Files.createDirectories(dir.resolve("rec"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("rec.jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    new ImportHandler().handleImport(new SchemaObjectDescriptor[] {
      new SchemaObjectDescriptor("a", "TABLE", "h65grec"), new SchemaObjectDescriptor("b", "TABLE", "h65grec") },
      new Database("h65grec", conn), pro, null, 10);
    DBObjectID[] ids = new DBObjectID[2];
    // For each table, a temporary copy gains an integer column qty and is stored with
    // updateObject. The id is then taken from the object looked up again after the update.
    for (int i = 0; i < 2; i++)
    {
      Table t = (Table) pro.getObject("TABLE", pro.getSchema("h65grec"), i == 0 ? "a" : "b");
      Table changed = (Table) oracle.javatools.db.DBUtil.makeTemporaryCopy(t);
      changed.addColumn(new oracle.javatools.db.Column("qty", "integer", false));
      pro.updateObject(t, changed);
      ids[i] = pro.getObject("TABLE", pro.getSchema("h65grec"), i == 0 ? "a" : "b").getID();
    }

    GenerateDescriptor desc = new GenerateDescriptor();
    desc.setObjectIDs(ids);
    // Reconciles both to the database and to rec.sql, in the schema the tables were imported from.
    desc.setReconcile(true);
    desc.setGenerateToDatabase(true);
    desc.setGenerateScripts(true);
    desc.setSQLFileURL(URLFactory.newFileURL(projectDir.resolve("rec.sql").toFile()));
    desc.setConnectionName(CONN);
    desc.setSchemaName("h65grec");
    // System.err is swapped for an in-memory stream during generation and restored in the finally
    // block, even if generation throws.
    java.io.PrintStream err = System.err;
    java.io.ByteArrayOutputStream shown = new java.io.ByteArrayOutputStream();
    System.setErr(new java.io.PrintStream(shown, true));
    try
    {
      new GenerateHandler().handleGenerate(desc, pro);
    }
    finally
    {
      System.setErr(err);
    }
    // no error dialog (without a display it prints): a change run twice fails
    assertFalse(shown.toString().contains("already exists"), shown.toString());
    // Column qty exists in table b, so the second table's change reached the database.
    try (java.sql.ResultSet rs = conn.getMetaData().getColumns(null, "h65grec", "b", "qty"))
    {
      assertTrue(rs.next());
    }
  }
}
