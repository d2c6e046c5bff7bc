/*
 * Fills the run configuration of one Ant tool made by AntExternalToolType. Every options page of
 * the type then loads from that tool and saves into a second fresh tool. The test compares the
 * copy's configuration with the first, setting by setting.
 */
package oracle.jdevimpl.ant.externaltools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An Ant tool's option pages show its run configuration and save it back into another tool. */
class AntExternalToolTypeTest
{
  @Test
  void pagesCarryTheRunConfigurationOver(@TempDir File dir) throws Exception
  {
    File buildfile = new File(dir, "build.xml");
    Files.writeString(buildfile.toPath(),
      "<project default='a'><target name='a'/><target name='b'/><target name='c'/></project>");
    AntExternalToolType type = new AntExternalToolType();
    AntExternalTool tool = (AntExternalTool) type.createExternalTool();
    AntRunConfiguration rc = tool.getAntRunConfiguration();
    rc.setBuildfile(URLFactory.newFileURL(buildfile));
    // 'gone' is not a target of the build file, so saving keeps only c and a, in that order.
    rc.setTargetList(List.of("c", "gone", "a"));
    rc.getPropertyNames().add("who");
    rc.getPropertyValues().add("me");
    rc.getPropertyFiles().add("my.properties");
    rc.setOutputLevel(3);
    rc.setKeepGoing(true);
    rc.setInProcess(false);
    rc.setJavaArgs("-Xmx64m");
    rc.setEnvironmentNames(List.of("V"));
    rc.setEnvironmentValues(List.of("1"));

    AntExternalTool copy = (AntExternalTool) type.createExternalTool();
    // Each page loads and saves before the next one starts. Later pages therefore save into a copy
    // that already holds what the earlier pages wrote.
    for (ExternalToolOptionsPage page : type.getOptionsPages())
    {
      page.loadFrom(tool);
      page.saveTo(copy);
    }

    AntRunConfiguration saved = copy.getAntRunConfiguration();
    assertEquals(rc.getBuildfile(), saved.getBuildfile());
    // a target the buildfile no longer has is dropped; the others keep their order
    assertEquals(List.of("c", "a"), saved.getTargetList());
    assertEquals(List.of("who"), saved.getPropertyNames());
    assertEquals(List.of("me"), saved.getPropertyValues());
    assertEquals(List.of("my.properties"), saved.getPropertyFiles());
    assertEquals(3, saved.getOutputLevel());
    assertEquals(true, saved.getKeepGoing());
    assertEquals(false, saved.isInProcess());
    assertEquals("-Xmx64m", saved.getJavaArgs());
    assertEquals(List.of("V"), saved.getEnvironmentNames());
    assertEquals(List.of("1"), saved.getEnvironmentValues());
    // Ant home is never set on rc, so this checks that whatever value it starts with reaches the
    // copy unchanged.
    assertEquals(rc.getAntHome(), saved.getAntHome());
  }
}
