/*
 * Runs a one-class project whose added class path holds a plain text file named broken.jar, and
 * checks that the run ends normally, its output appears, and the Messages tab carries the warning
 * for that file.
 */
package oracle.jdeveloper.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.config.JProjectPaths;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Run > Run on a project whose class path holds a file that is no archive: the Messages tab notes it, and the build and run go on without it. */
@ExtendWith(UserProject.class)
class InvalidArchiveWindowTest
{
  @Test
  void anInvalidArchiveIsNotedAndLeftOut(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Libs",
      "src/libs/Main.java", "package libs;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n    System.out.println(\"built without it\");\n  }\n}\n");
    File broken = project.file("lib/broken.jar");
    broken.getParentFile().mkdirs();
    Files.writeString(broken.toPath(), "not an archive");
    // Set through the active project's paths, so the project open in the IDE gets the broken
    // entry.
    JProjectPaths.getInstance(Ide.getActiveProject()).setAdditionalClassPath(new URLPath(URLFactory.newFileURL(broken)));
    WindowUser.select(project.row("Main.java"));
    // The last process is taken before the run so the wait below ends only once a new process has
    // replaced it.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    WindowUser.menu("Run", "Run");
    WindowUser.waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // Exit code 0 within 60 seconds is expected; on failure the process's error text is the
    // message.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    assertTrue(((RunLogPage) process.getLogPage()).getText().contains("built without it"));
    WindowUser.logTab("Messages", "Warning: Invalid archive " + broken.getPath() + " found.");
  }
}
