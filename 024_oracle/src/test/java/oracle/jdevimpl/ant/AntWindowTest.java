package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ant.runner.AntLogPage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class AntWindowTest
{
  /** Run Ant... on a build file's context menu runs the chosen target in the IDE's process; its output is on the Ant log page, each line once. */
  @Test
  void runsTheBuildfileInTheIdesProcessIntoTheAntLogPage(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Built", "build.xml",
      "<project name='p' default='make'><target name='other'/><target name='make'><echo message='making it'/></target></project>\n");
    javax.swing.JPopupMenu menu = WindowUser.rightClick(project.row("build.xml"));
    WindowUser.popupMenu(menu, "Run Ant...");
    Window dialog = WindowUser.dialog("Run Ant");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    AntLogPage page = AntLogPage.getAntLogPage(new Context(null, Ide.getActiveProject()));
    WindowUser.waitFor(() -> page.getText().contains("Total time"), "the build's end");
    String log = page.getText();
    assertTrue(log.contains("[echo] making it"), log);
    assertEquals(1, log.split("BUILD SUCCESSFUL").length - 1, log);
  }
}
