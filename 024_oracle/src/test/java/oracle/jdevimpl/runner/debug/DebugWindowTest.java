package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.ide.Ide;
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
  /**
   * Debug > Debug on a class with a breakpoint toggled at a line compiles the project, stops there (the Stack window shows
   * the frame under its columns' headers, the Smart Data window the variable of that line) and, resumed, runs to its end.
   */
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
    // View > Debugger > Stack: the stopped frame under the columns' headers
    WindowUser.menu("View", "Debugger", "Stack");
    WindowUser.tab("Stack");
    JTable stack = WindowUser.onEdt(() -> {
      for (JTabbedPane tabs : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Stack") >= 0)
          return WindowUser.all((Container) tabs.getComponentAt(tabs.indexOfTab("Stack")), JTable.class).get(0);
      return null;
    });
    WindowUser.waitFor(() -> stack.getRowCount() > 0, "the stopped thread's frames");
    assertEquals("Class=App Method=main", WindowUser.onEdt(() -> {
      StringBuilder row = new StringBuilder();
      for (int c = 0; c < stack.getColumnCount(); c++)
        row.append(c > 0 ? " " : "").append(stack.getColumnModel().getColumn(c).getHeaderValue()).append('=').append(stack.getValueAt(0, c));
      return row.toString();
    }));
    WindowUser.menu("View", "Debugger", "Smart Data");
    WindowUser.tab("Smart Data");
    JTable smart = BreakpointsWindowTest.table("Smart Data");
    WindowUser.waitFor(() -> BreakpointsWindowTest.shows(smart, "Name=answer"), "answer in the Smart Data window");
    DebuggingProcess process = process(bp);
    WindowUser.menu("Debug", "Resume");
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    assertTrue(log.contains("answer 42"), log);
  }

  /**
   * Stopped at a line calling a method of an object, the Smart Data window lists the object (its fields under it) and
   * the argument.
   */
  @Test
  void smartDataListsTheObjectAMethodIsCalledOn(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Kiln", "src/kiln/Kiln.java",
      "package kiln;\n\npublic class Kiln\n{\n  public static void main(String[] args)\n  {\n    Pot pot = new Pot();\n"
      + "    int heat = 900;\n    int fired = pot.fire(heat);\n  }\n}\n\nclass Pot\n{\n  int count;\n\n"
      + "  int fire(int heat)\n  {\n    count = count + 1;\n    return heat;\n  }\n}\n");
    UserProject.caret(project.edit("Kiln.java"), "int fired", 0);
    WindowUser.menu("Debug", "Toggle Breakpoint");
    List global = Breakpoint.getBreakpoints(null, null)[0];
    Breakpoint bp = (Breakpoint) global.get(global.size() - 1);
    WindowUser.menu("Debug", "Debug Kiln.java");
    WindowUser.waitFor(() -> process(bp) != null && process(bp).isStopped(), "the program to stop at the call");
    DebuggingProcess process = process(bp);
    try
    {
      WindowUser.menu("View", "Debugger", "Smart Data");
      WindowUser.tab("Smart Data");
      JTable smart = BreakpointsWindowTest.table("Smart Data");
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(smart, "Name=pot") && BreakpointsWindowTest.shows(smart, "Name=heat"),
                         "pot and heat in the Smart Data window");
      int y = BreakpointsWindowTest.rowY(smart, "Name=pot");
      WindowUser.onEdt(() -> {
        WindowUser.mouse(smart, smart.getCellRect(0, 0, true).width / 2, y, 2, false);
        return null;
      });
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(smart, "Name=count", "Value=0"), "the field count of pot");
    }
    finally
    {
      WindowUser.menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
    }
  }

  private static DebuggingProcess process(Breakpoint bp)
  {
    DebuggingProcess[] processes = JDebugger.getInstance().getDebuggingProcessesForBreakpoint(bp);
    return processes.length == 0 ? null : processes[processes.length - 1];
  }
}
