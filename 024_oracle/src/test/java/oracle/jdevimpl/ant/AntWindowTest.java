package oracle.jdevimpl.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class AntWindowTest
{
  /** Run Ant... on a build file's context menu runs the chosen target in the IDE's process; its output shows in the log window's Ant tab, each line once, and in its Messages tab. */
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
    String log = WindowUser.logTab(AntArb.getString(AntArb.ANT_PROCESS_LABEL), "Total time");
    assertTrue(log.contains("[echo] making it"), log);
    assertEquals(1, log.split("BUILD SUCCESSFUL").length - 1, log);
    assertTrue(WindowUser.logTab("Messages", "Total time").contains("[echo] making it"));
  }
}
