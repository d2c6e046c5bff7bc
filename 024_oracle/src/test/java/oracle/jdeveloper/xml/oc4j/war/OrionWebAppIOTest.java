/*
 * Round-trips orion-web.xml through OrionWebAppIO at the 10.0 schema location.
 * OrionWebAppUtil.setClasspath writes one class-path entry per file, and a role mapping with one
 * user is added. A new IO reads both back, and a second setClasspath then shows that it replaces
 * the earlier entries.
 */
package oracle.jdeveloper.xml.oc4j.war;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server's web-module descriptor (orion-web.xml): class path and role mappings written and read back. */
class OrionWebAppIOTest
{
  @TempDir
  Path dir;

  @Test
  void classPathAndRoleMappingsAreWrittenAndReadBack() throws Exception
  {
    OrionWebAppIO io = new OrionWebAppIO();
    OrionWebApp webApp = (OrionWebApp) io.create(OrionWebAppIO.SCHEMA_LOCATION_10_0);
    File lib1 = dir.resolve("a.jar").toFile();
    File lib2 = dir.resolve("b.jar").toFile();
    // The jar files need not exist; each is stored by its absolute path, as the read-back of b.jar
    // shows, and array order is kept.
    OrionWebAppUtil.setClasspath(webApp, new File[] { lib1, lib2 });

    SecurityRoleMapping role = webApp.createSecurityRoleMapping();
    role.setName("users");
    // This setter takes a primitive boolean, and the value is read back as Boolean.TRUE.
    role.setImpliesAll(true);
    User user = role.createUser();
    user.setName("scott");
    role.getUsers().add(user);
    webApp.getSecurityRoleMappings().add(role);

    File file = dir.resolve("orion-web.xml").toFile();
    io.save(file.toURI().toURL());

    OrionWebApp back = (OrionWebApp) new OrionWebAppIO().load(file.toURI().toURL());
    List cp = back.getClasspath();
    assertEquals(2, cp.size());
    assertEquals(lib2.getAbsolutePath(), ((Classpath) cp.get(1)).getPath());
    SecurityRoleMapping users = (SecurityRoleMapping) back.getSecurityRoleMappings().get(0);
    assertEquals(Boolean.TRUE, users.getImpliesAll());
    // The entry added as a User is read back through the Principal type.
    assertEquals("scott", ((Principal) users.getUsers().get(0)).getName());

    // setting the class path again replaces the entries
    OrionWebAppUtil.setClasspath(back, new File[] { lib1 });
    assertEquals(1, back.getClasspath().size());
  }
}
