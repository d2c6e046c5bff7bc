/*
 * Runs classes through the IDE's Run > Run menu on the row selected in the project. In one test a
 * class calls a package-private helper, so the run succeeds only if the whole project is compiled
 * into its classes folder. In the other test a class with a missing ';' must not start, and its
 * log tab must say so.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.ide.runner.RunLogPage;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class RunWindowTest
{
  /** Run > Run on the selected class compiles the project into its classes folder and runs the class, its output in the run's log page. */
  @Test
  void compilesTheProjectAndRunsTheSelectedClass(@TempDir File dir) throws Exception
  {
    // App's line comes from Helper, so "hi from App" in the log shows that both classes were
    // compiled.
    UserProject project = UserProject.open(dir, "Runs",
      "src/com/acme/App.java", "package com.acme;\n\npublic class App\n{\n  public static void main(String[] args)\n  {\n    System.out.println(Helper.hi());\n  }\n}\n",
      "src/com/acme/Helper.java", "package com.acme;\n\nclass Helper\n{\n  static String hi()\n  {\n    return \"hi from App\";\n  }\n}\n");
    WindowUser.select(project.row("App.java"));
    // The run starts asynchronously; the previous last process tells when the new one exists.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    WindowUser.menu("Run", "Run");
    WindowUser.waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("hi from App"), log);
    // The helper's class file in the classes folder confirms where the project was compiled.
    assertTrue(project.file("classes/com/acme/Helper.class").isFile());
  }

  /** Run > Run on a class that does not parse (a ';' missing) says in the run's log tab that it cannot be started. */
  @Test
  void aFileThatDoesNotParseIsNotStarted(@TempDir File dir) throws Exception
  {
    // The println lacks its ';', so the file does not parse.
    UserProject project = UserProject.open(dir, "Plums", "src/com/acme/Plum.java",
      "package com.acme;\n\npublic class Plum\n{\n  public static void main(String[] args)\n  {\n    System.out.println(\"plum\")\n  }\n}\n");
    WindowUser.select(project.row("Plum.java"));
    JRunProcess before = JRunner.getInstance().getLastProcess();
    WindowUser.menu("Run", "Run");
    WindowUser.waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    // The run's log tab must show the starter's error message formatted with the file name.
    WindowUser.logTab(JRunner.getInstance().getLastProcess().getLogPage().getTabName(), RunMgrArb.format(RunMgrArb.APPLICATION_STARTER_ERROR_EMPTY, "Plum.java"));
  }
}
