/*
 * Builds CMP entity beans from database tables without any window, filling a namespace with the
 * wizard's properties and handing it to the generator. It creates two tables joined by a foreign
 * key, points a new project's Java content at a temporary source directory, and asks EjbAppManager
 * for a generator. It first builds the bean states and then the files. It then reads back
 * ejb-jar.xml, the bean source and orion-ejb-jar.xml to check the fields, the key, both
 * relationship fields and the table and column mapping. The connection stays open only while
 * generating, since the metadata in the namespace comes from it.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.TestDb;
import oracle.jdeveloper.ejb.EjbAddin;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Entity beans from database tables, as the CMP wizard runs them with the EJB add-in's persistence
 * manager: a bean for each table, a CMP field for each column, the foreign key as a relationship,
 * and the embedded server's mapping of beans to tables and fields to columns.
 */
class EntitiesFromTablesTest
{
  @TempDir
  Path dir;

  @Test
  void generatesMappedEntitiesWithTheirRelationship() throws Exception
  {
    IdeTestStart.start();
    // cmp_emp is dropped before cmp_dept because it references cmp_dept, and the parent table
    // cannot be dropped while the child table still points at it.
    TestDb.exec("DROP TABLE IF EXISTS cmp_emp", "DROP TABLE IF EXISTS cmp_dept",
                "CREATE TABLE cmp_dept (deptno INTEGER PRIMARY KEY, dname VARCHAR(30))",
                "CREATE TABLE cmp_emp (empno INTEGER PRIMARY KEY, ename VARCHAR(30), deptno INTEGER REFERENCES cmp_dept)");
    Path src = Files.createDirectories(dir.resolve("hr/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("hr/hr.jpr").toFile()));
    // The generated files are written under this source root, and the checks after the try block
    // read them relative to src.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.toFile()));

    try (Connection c = TestDb.connect())
    {
      Namespace ns = new Namespace();
      CmpProperties.setProject(ns, project);
      CmpProperties.setEjbVersion(ns, EjbAppManager.getDefaultEjbVersion());
      CmpProperties.setPersistenceManagerName(ns, EjbAddin.ORION_PM_KEY);
      // The generator reads the tables through this metadata, so generation has to run inside the
      // try block while the connection is still open.
      CmpProperties.setDatabaseMetaData(ns, c.getMetaData());
      CmpProperties.setCurrConnName(ns, "hr");
      CmpProperties.setBasePackage(ns, "hr");
      CmpProperties.setLogToSystemOut(ns, Boolean.TRUE);
      // The names carry the public schema, and that qualified name is what the Orion mapping is
      // expected to hold as its table attribute.
      CmpProperties.setChosenTables(ns, new Object[] { "public.cmp_dept", "public.cmp_emp" });
      CmpGenerator generator = EjbAppManager.newCmpGenerator(ns);
      // With the embedded server's persistence manager key, the factory must return the Orion
      // generator; the orion-ejb-jar.xml checks below depend on that.
      assertInstanceOf(OrionCmpGenerator.class, generator);

      // This fills the EJB states in the namespace, which are read back on the next line; the test
      // expects cmp_emp's state second, named from base package hr plus the camel-cased table
      // name.
      generator.generateEjbStates();
      List states = CmpProperties.getEjbStates(ns);
      NewEjbState emp = (NewEjbState) states.get(1);
      assertEquals("hr.CmpEmpBean", emp.getBeanClass());
      // One EJB is expected for each of the two chosen tables.
      assertEquals(2, generator.generateEjbs(false, true).size());
    }

    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<field-name>ename</field-name>") && ejbJar.contains("<primkey-field>empno</primkey-field>"), ejbJar);
    assertTrue(ejbJar.contains("<cmr-field-name>cmpDept</cmr-field-name>")
               && ejbJar.contains("<cmr-field-name>cmpEmpCollection</cmr-field-name>"), ejbJar);
    String bean = Files.readString(src.resolve("hr/CmpEmpBean.java"));
    assertTrue(bean.contains("public abstract String getEname()"), bean);
    String orion = Files.readString(src.resolve("META-INF/orion-ejb-jar.xml"));
    // The data source name is built from the connection name hr set above, giving jdbc/hrDS.
    assertTrue(orion.contains("table=\"public.cmp_emp\"") && orion.contains("data-source=\"jdbc/hrDS\""), orion);
    assertTrue(orion.contains("persistence-name=\"ename\""), orion);
  }
}
