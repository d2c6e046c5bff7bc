package oracle.jdeveloper.xml.oc4j;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.oc4j.server.Application;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServerIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Deploying an EAR into the embedded server's configuration: the archive is copied into the
 * applications directory and named in server.xml, which a new administrator reads back.
 */
class Oc4jConfigAdminTest
{
  @TempDir
  Path dir;

  @Test
  void earIsCopiedAndNamedInServerXml() throws Exception
  {
    Path serverXml = dir.resolve("j2ee/home/config/server.xml");
    Path ear = Files.writeString(dir.resolve("ITS.ear"), "ear");
    StringWriter log = new StringWriter();
    Oc4jConfigAdmin admin = new Oc4jConfigAdmin(URLFactory.newFileURL(serverXml.toFile()), new PrintWriter(log));
    assertFalse(admin.containsApp("ITS"));

    assertTrue(admin.deployEar(URLFactory.newFileURL(ear.toFile()), "ITS", null), log.toString());

    assertTrue(Files.isRegularFile(dir.resolve("j2ee/home/applications/ITS.ear")));
    assertTrue(Files.readString(serverXml).contains(ApplicationServerIO.SYSTEM_ID));
    Oc4jConfigAdmin again = new Oc4jConfigAdmin(URLFactory.newFileURL(serverXml.toFile()), null);
    assertTrue(again.containsApp("ITS"));
    Application app = (Application) again.getServerConf().getApplications().get(0);
    assertEquals(dir.resolve("j2ee/home/applications/ITS.ear").toString(), app.getPath());
  }

  /** An archive that can't be read is not deployed and the configuration is left unchanged. */
  @Test
  void missingEarIsNotDeployed() throws Exception
  {
    Path serverXml = dir.resolve("config/server.xml");
    Oc4jConfigAdmin admin = new Oc4jConfigAdmin(URLFactory.newFileURL(serverXml.toFile()), null);
    assertFalse(admin.deployEar(URLFactory.newFileURL(dir.resolve("none.ear").toFile()), "none", null));
    assertFalse(Files.exists(serverXml));
  }
}
