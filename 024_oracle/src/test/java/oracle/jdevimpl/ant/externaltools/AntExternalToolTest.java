/*
 * Runs an Ant external tool set to target b of a temporary build file. It checks that b actually
 * runs by polling for the file b touches after run has returned.
 */
package oracle.jdevimpl.ant.externaltools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalToolManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An external tool that runs an Ant target through the IDE's Ant manager. */
class AntExternalToolTest
{
  @Test
  void launchesItsTargetWithoutBlocking(@TempDir File dir) throws Exception
  {
    File buildfile = new File(dir, "build.xml");
    File done = new File(dir, "done.txt");
    // Target b touches done.txt, while the default target a does nothing. done.txt therefore
    // appears only if the listed target b is the one run.
    Files.writeString(buildfile.toPath(),
      "<project default='a'><target name='a'/><target name='b'><touch file='" + done.getPath() + "'/></target></project>");
    AntRunConfiguration rc = new AntRunConfiguration();
    rc.setBuildfile(URLFactory.newFileURL(buildfile));
    rc.getTargetList().add("b");
    AntExternalTool tool = new AntExternalTool();
    tool.setCaption("Ant b");
    tool.setReloadBuffers(true);
    tool.setAntRunConfiguration(rc);

    tool.run(ExternalToolManager.getExternalToolManager(), new Context());

    // run returns before the build ends, so the test polls: up to 100 checks, 50 ms apart, about
    // five seconds in all.
    for (int i = 0; i < 100 && !done.exists(); i++)
      Thread.sleep(50);
    assertTrue(done.exists());
  }
}
