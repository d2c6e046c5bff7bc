package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import oracle.ide.WindowUser;
import oracle.ide.runner.RunLogPage;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class DebugWindowTest
{
  /** Debug > Debug on a class with a breakpoint toggled at a line compiles the project, stops there and, resumed, runs to its end. */
  @Test
  void compilesStopsAtTheBreakpointAndResumes(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Debugged", "src/com/acme/App.java",
      "package com.acme;\n\npublic class App\n{\n  public static void main(String[] args)\n  {\n    int answer = 6 * 7;\n"
      + "    System.out.println(\"answer \" + answer);\n  }\n}\n");
    BasicEditorPane pane = project.edit("App.java");
    UserProject.caret(pane, "System.out", 0);
    WindowUser.menu("Debug", "Toggle Breakpoint");
    List global = Breakpoint.getBreakpoints(null, null)[0];
    Breakpoint bp = (Breakpoint) global.get(global.size() - 1);
    assertEquals(8, bp.getLine());
    WindowUser.menu("Debug", "Debug App.java");
    WindowUser.waitFor(() -> process(bp) != null && process(bp).isStopped(), "the program to stop at the breakpoint");
    assertTrue(project.file("classes/com/acme/App.class").isFile());
    DebuggingProcess process = process(bp);
    WindowUser.menu("Debug", "Resume");
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("answer 42"), log);
  }

  private static DebuggingProcess process(Breakpoint bp)
  {
    DebuggingProcess[] processes = JDebugger.getInstance().getDebuggingProcessesForBreakpoint(bp);
    return processes.length == 0 ? null : processes[processes.length - 1];
  }
}
