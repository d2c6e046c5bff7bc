/*
 * Types Java options, program arguments and a run directory on the run configuration's Launch
 * Settings page, saves the project, and checks that the project file holds each value. It then
 * runs the project and checks that the single line printed reflects all three settings. Last, it
 * reopens the same page to confirm the kept arguments come back as typed. It also ticks Remote
 * Debugging and Profiling and checks that this flag is saved too.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.runner.run.JRunner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class RunLaunchSettingsWindowTest
{
  /**
   * The run configuration's launch page: Java options, program arguments and run directory typed there are kept
   * in the project file (File > Save on the project's row) and the next Run uses them, a quoted value as one word;
   * its log tab shows the run.
   */
  @Test
  void theLaunchSettingsAreKeptAndRun(@TempDir File dir) throws Exception
  {
    // Main prints the greeting property, its arguments joined by commas, and the name of its
    // working directory, so one log line shows all three settings.
    UserProject project = UserProject.open(dir, "Launched", "src/com/acme/Main.java",
      "package com.acme;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n"
      + "    System.out.println(System.getProperty(\"greeting\") + \" \" + String.join(\",\", args) + \" in \" + new java.io.File(\".\").getAbsoluteFile().getParentFile().getName());\n  }\n}\n");
    // The run directory has to exist before the run, because the program's working directory is
    // resolved inside it.
    File runDir = project.file("work");
    runDir.mkdirs();
    project.select();
    WindowUser.menu("Run", "Choose Active Run Configuration", "Manage Run Configurations...");
    Window properties = WindowUser.dialog("Project Properties");
    WindowUser.press(properties, "Edit...");
    Window edit = WindowUser.dialog("Edit Run Configuration");
    WindowUser.select(edit, "Launch Settings");
    WindowUser.fill(edit, "Default Run Target:", project.file("src/com/acme/Main.java").getPath());
    // The quotes keep the space inside one value, so the property reads "hello there".
    WindowUser.type(WindowUser.field(edit, "Java Options:"), "-Dgreeting=\"hello there\"");
    // The quoted pair must arrive as a single argument: two arguments join to "one,gamma three"
    // with exactly one comma, where three would give two commas.
    WindowUser.type(WindowUser.field(edit, "Program Arguments:"), "one \"gamma three\"");
    WindowUser.type(WindowUser.field(edit, "Run Directory:"), runDir.getPath());
    WindowUser.press(edit, "OK");
    WindowUser.closed(edit);
    WindowUser.press(properties, "OK");
    WindowUser.closed(properties);
    project.select();
    WindowUser.menu("File", "Save");
    String jpr = project.read("Launched.jpr");
    // All three typed values must appear in the saved project file.
    assertTrue(jpr.contains("hello there") && jpr.contains("gamma three") && jpr.contains("work"), jpr);

    JRunProcess before = JRunner.getInstance().getLastProcess();
    WindowUser.menu("Run", "Run");
    WindowUser.waitFor(() -> JRunner.getInstance().getLastProcess() != before, "the run");
    JRunProcess process = JRunner.getInstance().getLastProcess();
    assertEquals(0, process.waitForExit(60000), process.getErrors().toString());
    // Traced: "hello there" + " " + "one,gamma three" + " in " + "work". The parent of the
    // absolute form of "." inside work is work itself.
    WindowUser.logTab(process.getLogPage().getTabName(), "hello there one,gamma three in work");

    // the page shows what is kept; Remote Debugging and Profiling switched on is kept too
    project.select();
    WindowUser.menu("Run", "Choose Active Run Configuration", "Manage Run Configurations...");
    properties = WindowUser.dialog("Project Properties");
    WindowUser.press(properties, "Edit...");
    edit = WindowUser.dialog("Edit Run Configuration");
    WindowUser.select(edit, "Launch Settings");
    // The field shows the arguments exactly as typed, quotes included.
    assertEquals("one \"gamma three\"", WindowUser.field(edit, "Program Arguments:").getText());
    // Pressing the check box switches the option on, and the saved file should then hold its key.
    WindowUser.press(edit, "Remote Debugging and Profiling");
    WindowUser.press(edit, "OK");
    WindowUser.closed(edit);
    WindowUser.press(properties, "OK");
    WindowUser.closed(properties);
    project.select();
    WindowUser.menu("File", "Save");
    jpr = project.read("Launched.jpr");
    assertTrue(jpr.contains("remoteDebuggingProfiling"), jpr);
  }
}
