/*
 * Round-trip tests for two descriptor IO classes. Each test has the IO object create a descriptor
 * in memory and fills it through the descriptor's own factory methods. It saves the descriptor to
 * a file given by URL, loads it with a fresh IO object and looks entries up by name. The first
 * test passes no system id to create and expects SYSTEM_ID_810 in the written text. The second
 * passes SYSTEM_ID_700 and expects the loaded doctype to carry it.
 */
package oracle.jdeveloper.xml.wl.ejb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.jdeveloper.xml.wl.ejb.cmp.FieldMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.TableMap;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsBean;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJar;
import oracle.jdeveloper.xml.wl.ejb.cmp.WeblogicRdbmsJarIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The other vendor's EJB descriptors: beans with their JNDI names, and the CMP table mapping. */
class WeblogicEjbJarIOTest
{
  /**
   * JUnit injects a new temporary directory for each test method and removes it afterwards, so the
   * two tests' files never meet.
   */
  @TempDir
  Path dir;

  @Test
  void beansAreWrittenAndFoundByNameAfterReading() throws Exception
  {
    WeblogicEjbJarIO io = new WeblogicEjbJarIO();
    // No system id is given here; the assertion on the saved text expects SYSTEM_ID_810 for this
    // case.
    WeblogicEjbJar jar = (WeblogicEjbJar) io.create(null);
    for (String name : new String[] { "Hello", "Dept" })
    {
      WeblogicEnterpriseBean bean = jar.createWeblogicEnterpriseBean();
      // The two beans, Hello and Dept, get the JNDI names ejb/Hello and ejb/Dept, so the lookup of
      // Dept must pass over the first bean.
      bean.setEjbName(name);
      bean.setJndiName("ejb/" + name);
      jar.getWeblogicEnterpriseBeans().add(bean);
    }
    File file = dir.resolve("weblogic-ejb-jar.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    // The written text is the failure message, so a failed check shows what was saved.
    assertTrue(xml.contains(WeblogicEjbJarIO.SYSTEM_ID_810), xml);

    // A separate IO object reads the file, so the checks rest on the saved text and not on the jar
    // built above.
    WeblogicEjbJar back = (WeblogicEjbJar) new WeblogicEjbJarIO().load(file.toURI().toURL());
    // answered by the descriptor's util class through the binding
    assertEquals("ejb/Dept", back.findWeblogicEnterpriseBean("Dept").getJndiName());
    // A name with no bean yields null, not an exception.
    assertNull(back.findWeblogicEnterpriseBean("Emp"));
  }

  @Test
  void cmpTableMappingIsWrittenAndReadBack() throws Exception
  {
    WeblogicRdbmsJarIO io = new WeblogicRdbmsJarIO();
    WeblogicRdbmsJar jar = (WeblogicRdbmsJar) io.create(WeblogicRdbmsJarIO.SYSTEM_ID_700);
    WeblogicRdbmsBean bean = jar.createWeblogicRdbmsBean();
    bean.setEjbName("Dept");
    bean.setDataSourceName("demoDS");
    // The mapping nests field in table, table in bean and bean in jar, and each is added to its
    // parent's list.
    TableMap table = bean.createTableMap();
    table.setTableName("DEPT");
    FieldMap field = table.createFieldMap();
    field.setCmpField("deptno");
    field.setDbmsColumn("DEPTNO");
    table.getFieldMaps().add(field);
    bean.getTableMaps().add(table);
    jar.getWeblogicRdbmsBeans().add(bean);

    File file = dir.resolve("weblogic-cmp-rdbms-jar.xml").toFile();
    io.save(file.toURI().toURL());
    // The reader is kept so its parsed document's doctype can be asked for after load.
    WeblogicRdbmsJarIO reader = new WeblogicRdbmsJarIO();
    WeblogicRdbmsJar back = (WeblogicRdbmsJar) reader.load(file.toURI().toURL());
    assertEquals(WeblogicRdbmsJarIO.SYSTEM_ID_700, reader.getDocument().getDoctype().getSystemId());
    WeblogicRdbmsBean dept = back.findWeblogicRdbmsBean("Dept");
    assertEquals("demoDS", dept.getDataSourceName());
    // The lists are untyped, hence the casts; index 0 is the only table and field written.
    TableMap deptTable = (TableMap) dept.getTableMaps().get(0);
    assertEquals("DEPT", deptTable.getTableName());
    assertEquals("DEPTNO", ((FieldMap) deptTable.getFieldMaps().get(0)).getDbmsColumn());
  }
}
