/*
 * Runs WlRemoteDeployer for WebLogic 9 against a connection whose weblogic.jar path is never
 * created, so the launched tool fails. The test expects a DeployException and then reads the
 * logged command: it must name weblogic.Deployer, the URL built from host and port, the user and
 * an application name taken from the EAR. The connection is registered under a unique name and
 * removed in finally.
 */
package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.log.LogPrintWriter;
import oracle.ide.log.MessagePage;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WlRemoteDeployerTest
{
  @Test
  void deployerRunsTheServersToolWithItsConnectionAndFailsOnItsExitCode(@TempDir Path dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir.toFile(), "p/p.jpr")));
    // An empty file is enough: only its name, app, reaches the command.
    File ear = Files.write(dir.resolve("app.ear"), new byte[0]).toFile();

    ConnectionManager cm = ConnectionManager.getInstance();
    // A unique name avoids clashing with connections the manager already holds.
    ConnectionDescriptor cd = cm.getUniqueConnectionDescriptor("wl9");
    cd.setProperty("HOSTNAME", "deployhost");
    cd.setProperty("port", "7001");
    cd.setProperty("username", "weblogic");
    cd.setProperty("password", "s3cret");
    // This weblogic.jar path is never created, which is why the run fails.
    cd.setProperty("OC4J_HOME", dir.resolve("weblogic.jar").toString());
    String name = cd.getConnectionName();
    cm.putConnectionDescriptor(name, cd);
    MessagePage page = new MessagePage();
    try
    {
      J2eeProfile profile = new J2eeProfile();
      profile.setEarURL(URLFactory.newFileURL(ear));
      // Messages go to the page so the command can be read after deploy.
      DeployShell dsh = new DeployShell("WebLogic_9.x", new LogPrintWriter(page));
      dsh.setConnectionName(name);
      // the tool is not on its class path: the command exits with an error
      assertThrows(DeployException.class,
                   () -> new WlRemoteDeployer(project, profile, WlRemoteDeployer.WEBLOGIC_9).deploy(dsh));
    }
    finally
    {
      cm.removeConnectionDescriptor(name);
    }
    // Read after finally: the messages stay on the page once the connection is removed.
    String log = String.valueOf(page.getMessages());
    assertTrue(log.contains("weblogic.Deployer"), log);
    assertTrue(log.contains("http://deployhost:7001"), log);
    assertTrue(log.contains("-user weblogic"), log);
    // the application is named after its EAR
    assertTrue(log.contains("-name app"), log);
    // The password set on the connection must not appear anywhere in the logged command.
    assertFalse(log.contains("s3cret"), log);
  }
}
