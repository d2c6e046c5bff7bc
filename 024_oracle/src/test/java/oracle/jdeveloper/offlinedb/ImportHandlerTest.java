/*
 * Imports tables from the tests' PostgreSQL database into a project's offline database through
 * ImportHandler.handleImport, then checks what the provider holds. setUp creates the source schema
 * h65src, with emp referencing dept, and opens one JDBC connection wrapped in a Database that all
 * tests share. Each test makes its own project in a new subfolder of the temporary directory, so
 * offline objects from one test never meet another's. The handler's fifth argument is an action
 * code (10 or 1 here), and an optional sixth argument turns on dependencies.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Importing tables of the tests' PostgreSQL database into a project's offline database. */
class ImportHandlerTest
{
  /**
   * Opened once in setUp, shared by every test, and closed in tearDown.
   */
  private static Connection conn;
  /**
   * Named "h65"; imported tables record this name as their source connection.
   */
  private static Database db;

  @TempDir
  Path dir;

  @BeforeAll
  static void setUp() throws Exception
  {
    // Two source tables: dept has a NOT NULL name, and emp has a foreign key to dept.
    TestDb.exec("DROP SCHEMA IF EXISTS h65src CASCADE", "CREATE SCHEMA h65src",
                "CREATE TABLE h65src.dept (id integer PRIMARY KEY, name varchar(30) NOT NULL)",
                "CREATE TABLE h65src.emp (id integer PRIMARY KEY, dept_id integer REFERENCES h65src.dept(id))");
    conn = TestDb.connect();
    db = new Database("h65", conn);
  }

  @AfterAll
  static void tearDown() throws Exception
  {
    conn.close();
  }

  /**
   * Starts the IDE, maps .schema files to schema nodes, and returns the provider of a new project
   * in a subfolder named after the argument.
   */
  private OfflineDBObjectProvider newOfflineDatabase(String name) throws Exception
  {
    IdeTestStart.start();
    // as OfflineDBAddin.initialize maps it: .schema files open as schema nodes
    Recognizer.mapExtensionToClass(".schema", SchemaNode.class);
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    OfflineDBProjectSettings.createDatabaseSettings(project);
    return OfflineDBObjectProvider.getDBObjectProvider(project);
  }

  private static SchemaObjectDescriptor[] tables(String... names)
  {
    // Each descriptor names a TABLE in the source schema h65src, one for each given name, in the
    // given order.
    SchemaObjectDescriptor[] descs = new SchemaObjectDescriptor[names.length];
    for (int i = 0; i < names.length; i++)
      descs[i] = new SchemaObjectDescriptor(names[i], "TABLE", "h65src");
    return descs;
  }

  @Test
  void tablesAreImportedIntoTheOfflineSchema() throws Exception
  {
    OfflineDBObjectProvider pro = newOfflineDatabase("imp");
    // The result has one entry per descriptor: two here, for dept and emp.
    SchemaObject[] done = new ImportHandler().handleImport(tables("dept", "emp"), db, pro, null, 10);
    assertEquals(2, done.length);
    // The offline schema takes the source schema's name, h65src.
    Schema offline = pro.getSchema("h65src");
    assertNotNull(offline);
    assertEquals(Arrays.asList("dept", "emp"), Arrays.asList(pro.listObjects("TABLE", offline)));
    Table dept = (Table) pro.getObject("TABLE", offline, "dept");
    // dept keeps both its columns, and the NOT NULL of its name column carries over.
    assertEquals(2, dept.getColumns().length);
    assertTrue(dept.getColumn("name").isNotNull());
    // The table records the source connection's name, and the schema records the source schema's
    // name.
    assertEquals("h65", dept.getProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION"));
    assertEquals("h65src", offline.getProperty("OfflineDBConstants.IMPORT_SOURCE_SCHEMA"));
  }

  /** Importing again replaces the offline table (action 1) or adds it under a free name (action 10); a table the database lacks imports nothing. */
  @Test
  void importingAgainReplacesOrRenames() throws Exception
  {
    OfflineDBObjectProvider pro = newOfflineDatabase("again");
    ImportHandler handler = new ImportHandler();
    // Traced: action 10 on an empty schema adds dept; action 1 then replaces it, so only "dept" is
    // listed; action 10 again adds a second copy under the free name "dept1".
    handler.handleImport(tables("dept"), db, pro, null, 10);
    handler.handleImport(tables("dept"), db, pro, null, 1);
    Schema offline = pro.getSchema("h65src");
    assertEquals(Arrays.asList("dept"), Arrays.asList(pro.listObjects("TABLE", offline)));
    handler.handleImport(tables("dept"), db, pro, null, 10);
    assertEquals(Arrays.asList("dept", "dept1"), Arrays.asList(pro.listObjects("TABLE", offline)));
    // A name the database lacks gives a null in the result's first slot instead of a table.
    assertNull(handler.handleImport(tables("nosuch"), db, pro, null, 10)[0]);
  }

  /** With dependencies, a chosen table the database lacks is left out and the others still import. */
  @Test
  void aMissingTableIsLeftOutOfAnImportWithDependencies() throws Exception
  {
    OfflineDBObjectProvider pro = newOfflineDatabase("deps");
    // The trailing true asks for dependencies; "nosuch" is left out, and dept alone reaches the
    // offline schema.
    new ImportHandler().handleImport(tables("dept", "nosuch"), db, pro, null, 10, true);
    assertEquals(Arrays.asList("dept"), Arrays.asList(pro.listObjects("TABLE", pro.getSchema("h65src"))));
  }
}
