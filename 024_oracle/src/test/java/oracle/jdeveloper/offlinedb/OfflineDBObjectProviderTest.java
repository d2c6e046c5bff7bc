/*
 * Creates a project in a temporary folder and drives its offline database provider directly, with
 * no windows. newProject starts the IDE, maps .schema files to schema nodes and gives the project
 * database settings; only then does each test fetch the provider. The first test then drops the
 * provider and uncaches every node but the project, so that the second provider can only learn the
 * schema and table from disk. The second test covers refused names, an update that renames and
 * alters at once, and delete.
 */
package oracle.jdeveloper.offlinedb;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.jdeveloper.offlinedb.browser.SchemaNode;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The offline database of a project: schemas and tables kept as files under the project's
 * database directory, created, listed, read back from their files, renamed and deleted through
 * the project's object provider.
 */
class OfflineDBObjectProviderTest
{
  /**
   * JUnit gives each test a fresh temporary folder; each project gets a subfolder named after it.
   */
  @TempDir
  Path dir;

  private Project newProject(String name) throws Exception
  {
    IdeTestStart.start();
    // as OfflineDBAddin.initialize maps it: .schema files open as schema nodes
    Recognizer.mapExtensionToClass(".schema", SchemaNode.class);
    // The folder and the .jpr share the project's name, so "offline" gives offline/offline.jpr.
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    // Settings are created before getDBObjectProvider is first called for this project in either
    // test.
    OfflineDBProjectSettings.createDatabaseSettings(project);
    return project;
  }

  /**
   * Builds a table with ID NUMBER and NAME VARCHAR2(30), ID as primary key; the reread checks in
   * the first test show that the third Column argument comes back as isNotNull, true for ID only.
   */
  private static Table table(String name, Schema schema)
  {
    Table t = new Table(name, schema);
    t.addColumn(new Column("ID", "NUMBER", true));
    t.addColumn(new Column("NAME", "VARCHAR2(30)", false));
    t.addPrimaryKeyColumn("ID");
    return t;
  }

  @Test
  void tablesAreKeptAsFilesAndReadBack() throws Exception
  {
    Project project = newProject("offline");
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("HR"), false);
    // The schema is fetched back by name, and the table is built against that fetched schema
    // rather than the one passed to createSchema.
    Schema hr = pro.getSchema("HR");
    assertNotNull(hr);
    pro.createObject(table("DEPT", hr), false);

    // A fresh DEPT table is passed only to compute where DEPT's file lies; the check then looks
    // for DEPT.table in that URL's parent folder.
    URL file = OfflineDBUtil.createObjectURL(project, table("DEPT", hr));
    assertTrue(URLFileSystem.exists(URLFactory.newURL(URLFileSystem.getParent(file), "DEPT.table")));
    assertEquals(Arrays.asList("DEPT"), Arrays.asList(pro.listObjects("TABLE", hr)));

    // a new provider of the project reads the schema and the table from their files
    OfflineDBObjectProvider.removeDBObjectProvider(project);
    // Only project nodes stay cached, so the provider fetched next is handed the same project
    // while its schema and table nodes must be loaded again from their files.
    for (java.util.Iterator it = NodeFactory.getCachedNodeList().iterator(); it.hasNext(); )
    {
      oracle.ide.model.Node n = (oracle.ide.model.Node) it.next();
      if (!(n instanceof Project))
        NodeFactory.uncache(n.getURL());
    }
    OfflineDBObjectProvider again = OfflineDBObjectProvider.getDBObjectProvider(project);
    Schema hr2 = again.getSchema("HR");
    Table dept = (Table) again.getObject("TABLE", hr2, "DEPT");
    assertNotNull(dept);
    assertEquals(2, dept.getColumns().length);
    assertEquals("VARCHAR2(30)", dept.getColumn("NAME").getTypeName());
    assertTrue(dept.getColumn("ID").isNotNull());
    assertArrayEquals(new String[] { "ID" }, dept.getPrimaryKeyColumns());
    // A table read back from its file still carries an id.
    assertNotNull(dept.getID());
  }

  /** A name taken in the schema is refused (replace updates it instead); a bad name is refused; a rename moves the file; delete removes it. */
  @Test
  void namesRenamesAndDeletes() throws Exception
  {
    Project project = newProject("rules");
    OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
    pro.createSchema(new Schema("SCOTT"), false);
    Schema scott = pro.getSchema("SCOTT");
    pro.createObject(table("EMP", scott), false);

    // Both refused creates pass false as the second argument; EMP already exists in SCOTT, and
    // SCOTT already exists as a schema.
    assertThrows(DBException.class, () -> pro.createObject(table("EMP", scott), false));
    // The name starts with a digit.
    assertThrows(InvalidNameException.class, () -> pro.validateName("1EMP"));
    assertThrows(DBException.class, () -> pro.createSchema(new Schema("SCOTT"), false));

    Table emp = (Table) pro.getObject("TABLE", scott, "EMP");
    // The copy carries the new name and an added SAL column, while emp keeps the old state as the
    // first argument of updateObject; one update therefore renames and alters, leaving only
    // EMPLOYEES with 3 columns (ID, NAME, SAL).
    Table renamed = (Table) oracle.javatools.db.DBUtil.makeTemporaryCopy(emp);
    renamed.setName("EMPLOYEES");
    renamed.addColumn(new Column("SAL", "NUMBER", false));
    pro.updateObject(emp, renamed);
    assertEquals(Arrays.asList("EMPLOYEES"), Arrays.asList(pro.listObjects("TABLE", scott)));
    Table employees = (Table) pro.getObject("TABLE", scott, "EMPLOYEES");
    assertEquals(3, employees.getColumns().length);

    pro.deleteObject(employees, false);
    // An emptied schema lists an array of length 0, not null.
    assertEquals(0, pro.listObjects("TABLE", scott).length);
  }
}
