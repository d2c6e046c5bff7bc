/*
 * Drives the IDE's own menus and dialogs to set a project's default run target on the Launch
 * Settings page of its run configuration. It then saves the project and checks that the project
 * file names the class. Finally it runs the project with Run > Run, with no file selected, and
 * expects the class's output in the run log page.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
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
class RunConfigurationWindowTest
{
  /**
   * Run > Choose Active Run Configuration > Manage...: the default run target set on the run configuration's
   * launch page is kept in the project file, and Run > Run on the project runs it.
   */
  @Test
  void theDefaultRunTargetIsKeptInTheProjectFileAndRun(@TempDir File dir) throws Exception
  {
    // The single class prints "main ran", which the last assertion looks for in the log.
    UserProject project = UserProject.open(dir, "Configured", "src/com/acme/Main.java",
      "package com.acme;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n    System.out.println(\"main ran\");\n  }\n}\n");
    project.select();
    WindowUser.menu("Run", "Choose Active Run Configuration", "Manage Run Configurations...");
    Window properties = WindowUser.dialog("Project Properties");
    WindowUser.press(properties, "Edit...");
    Window edit = WindowUser.dialog("Edit Run Configuration");
    WindowUser.select(edit, "Launch Settings");
    WindowUser.fill(edit, "Default Run Target:", project.file("src/com/acme/Main.java").getPath());
    WindowUser.press(edit, "OK");
    // Each dialog must be closed before the next step, so that the following press or menu acts on
    // the window beneath it.
    WindowUser.closed(edit);
    WindowUser.press(properties, "OK");
    WindowUser.closed(properties);
    // Reselecting the project makes File > Save act on the project rather than on whatever the
    // dialogs left selected.
    project.select();
    WindowUser.menu("File", "Save");
    String jpr = project.read("Configured.jpr");
    assertTrue(jpr.contains("Main.java"), jpr);

    // The run starts asynchronously, so the previous last process is kept to tell when a new one
    // has appeared.
    JRunProcess before = JRunner.getInstance().getLastProcess();
    WindowUser.menu("Run", "Run");
    WindowUser.waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    // waitForExit is given 60000 ms, and the process's errors are shown if the exit code is not 0.
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("main ran"), log);
  }
}
