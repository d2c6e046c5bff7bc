/*
 * Opens a project whose build file has a complete mkdir and copy and a javac with only destdir. It
 * runs the file through Run Ant... and reads the Ant process log tab once Total time appears. The
 * log must report what javac lacks, prefixed by the file name, and say nothing about copy.
 */
package oracle.jdevimpl.ant.validator;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
class AntValidatorWindowTest
{
  /** Run Ant... on a build file checks its tasks first: the Ant log tab names what a task lacks, and no complete task. */
  @Test
  void runAntReportsWhatTheBuildfilesTasksLack(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Checked", "build.xml",
      "<project name='p' default='make'>\n  <target name='make'>\n    <mkdir dir='out'/>\n"
      + "    <copy file='build.xml' todir='out'/>\n    <javac destdir='out'/>\n  </target>\n</project>\n");
    WindowUser.popupMenu(WindowUser.rightClick(project.row("build.xml")), "Run Ant...");
    Window dialog = WindowUser.dialog("Run Ant");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    String log = WindowUser.logTab(AntArb.getString(AntArb.ANT_PROCESS_LABEL), "Total time");
    // The message starts with the build file's name, then the task and what it lacks.
    assertTrue(log.contains("build.xml: javac needs a srcdir attribute or a nested src"), log);
    // copy has a file attribute, so it lacks nothing and no message for it appears.
    assertFalse(log.contains("copy needs"), log);
  }
}
