package oracle.jdevimpl.ant.wizard;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ant.AntArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class BuildfileFromProjectWindowTest
{
  /** Buildfile from Project with its Properties File left empty writes build.xml and build.properties beside it, and Run Ant runs the build file. */
  @Test
  void emptyPropertiesFileGivesABuildfileThatRuns(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Orchard", "src/orchard/Tree.java", "package orchard;\n\npublic class Tree\n{\n}\n");
    WindowUser.menu("File", "New", "Buildfile from Project");
    Window wizard = WindowUser.dialog("Buildfile from Project");
    try
    {
      WindowUser.press(wizard, "OK");
    }
    finally
    {
      WindowUser.closed(wizard);
    }
    assertTrue(project.file("build.properties").isFile());
    assertTrue(project.read("build.xml").contains("file=\"build.properties\""), project.read("build.xml"));

    // the test runner's basedir system property (the module) would stand for the build file's basedir, as the IDE's has none
    String basedir = System.clearProperty("basedir");
    try
    {
      WindowUser.popupMenu(WindowUser.rightClick(project.row("build.xml")), "Run Ant...");
      Window run = WindowUser.dialog("Run Ant");
      try
      {
        WindowUser.choose(run, "all");
        WindowUser.press(run, "OK");
      }
      finally
      {
        WindowUser.closed(run);
      }
      String log = WindowUser.logTab(AntArb.getString(AntArb.ANT_PROCESS_LABEL), "Total time");
      assertTrue(log.contains("BUILD SUCCESSFUL"), log);
      assertTrue(project.file("classes/orchard/Tree.class").isFile(), log);
    }
    finally
    {
      if (basedir != null)
        System.setProperty("basedir", basedir);
    }
  }
}
