/*
 * Round-trips the orion-ejb-jar.xml model through OrionEjbJarIO. The first case creates a document
 * with no version given, which is written as version 10.0 with its schema location. It fills
 * session, entity and message-driven deployments plus a security role mapping, saves, and reads
 * back with a new IO, checking kind, order and values. The second case reuses one IO for two
 * create calls, checks the DOCTYPE each DTD version gets, and compares how mapVersionToInt ranks a
 * DTD version against the schema one.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server's EJB descriptor (orion-ejb-jar.xml): deployments of each kind written and read back. */
class OrionEjbJarIOTest
{
  @TempDir
  Path dir;

  @Test
  void deploymentsOfEachKindAreWrittenAndReadBack() throws Exception
  {
    OrionEjbJarIO io = new OrionEjbJarIO();
    OrionEjbJar jar = (OrionEjbJar) io.create(null);
    EnterpriseBeans beans = jar.getOrCreateEnterpriseBeans();
    // The list is fetched once and added to below, and all three entries reappear after reload, so
    // adds to it reach the saved document.
    List deployments = beans.getEjbDeployments();

    SessionDeployment session = beans.createSessionDeployment();
    session.setName("Hello");
    session.setLocation("ejb/Hello");
    deployments.add(session);

    EntityDeployment entity = beans.createEntityDeployment();
    entity.setName("Dept");
    entity.setDataSource("jdbc/demoDS");
    // The mapping is made by the entity and must be added to its own list; the column name is read
    // back through the first entry.
    CmpFieldMapping field = entity.createCmpFieldMapping();
    field.setName("deptno");
    field.setPersistenceName("DEPTNO");
    entity.getCmpFieldMappings().add(field);
    deployments.add(entity);

    MessageDrivenDeployment mdb = beans.createMessageDrivenDeployment();
    mdb.setName("Listener");
    mdb.setDestinationLocation("jms/demoQueue");
    deployments.add(mdb);

    // getOrCreateAssemblyDescriptor makes sure the element exists, which lets the plain getter
    // below be used without a null check.
    SecurityRoleMapping role = jar.getOrCreateAssemblyDescriptor().createSecurityRoleMapping();
    role.setName("users");
    role.setImpliesAll(Boolean.TRUE);
    jar.getAssemblyDescriptor().getSecurityRoleMappings().add(role);

    File file = dir.resolve("orion-ejb-jar.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    assertTrue(xml.contains("version=\"10.0\""), xml);
    assertTrue(xml.contains(OrionEjbJarIO.SCHEMA_LOCATION_10_0), xml);

    OrionEjbJar back = (OrionEjbJar) new OrionEjbJarIO().load(file.toURI().toURL());
    List read = back.getEnterpriseBeans().getEjbDeployments();
    // The reloaded list keeps the add order: session, entity, message-driven.
    assertEquals(3, read.size());
    assertTrue(read.get(0) instanceof SessionDeployment);
    assertEquals("ejb/Hello", ((SessionDeployment) read.get(0)).getLocation());
    EntityDeployment dept = (EntityDeployment) read.get(1);
    assertEquals("jdbc/demoDS", dept.getDataSource());
    assertEquals("DEPTNO", ((CmpFieldMapping) dept.getCmpFieldMappings().get(0)).getPersistenceName());
    assertEquals("jms/demoQueue", ((MessageDrivenDeployment) read.get(2)).getDestinationLocation());
    SecurityRoleMapping users =
      (SecurityRoleMapping) back.getAssemblyDescriptor().getSecurityRoleMappings().get(0);
    assertEquals(Boolean.TRUE, users.getImpliesAll());
  }

  @Test
  void dtdVersionsAreWrittenWithTheirDoctypeAndRanked() throws Exception
  {
    OrionEjbJarIO io = new OrionEjbJarIO();
    io.create(OrionEjbJarIO.SYSTEM_ID_9_04);
    assertEquals(OrionEjbJarIO.SYSTEM_ID_9_04, io.getDocument().getDoctype().getSystemId());
    assertEquals("", io.getDocument().getDocumentElement().getAttribute("version"));

    // The second create on the same io replaces its document, so getDocument now returns the one
    // just made.
    io.create(OrionEjbJarIO.SYSTEM_ID);
    assertEquals(OrionEjbJarIO.PUBLIC_ID, io.getDocument().getDoctype().getPublicId());
    assertEquals(1, io.getMinimumRequiredVersionAsInt());
    // mapVersionToInt puts DTD system IDs and schema locations on one integer scale, with 9.04
    // ranked below 10.0.
    assertTrue(io.mapVersionToInt(OrionEjbJarIO.SYSTEM_ID_9_04) < io.mapVersionToInt(OrionEjbJarIO.SCHEMA_LOCATION_10_0));
  }
}
