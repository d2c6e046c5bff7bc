/*
 * Debugs a one-line program stopped at a toggled breakpoint and checks the Classes window's
 * contents and headers. The breakpoint is found in the global list and gives the session through
 * process(bp). rows reads the first column of the window's table. The program is then resumed and
 * must exit with 0.
 */
package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ClassesWindowTest
{
  /**
   * View > Debugger > Classes while a program debugged on the JDK's debug agent is stopped: the window lists the
   * packages of the classes the program has loaded (its own, the JDK's) and the array classes, under its columns'
   * headers.
   */
  @Test
  void listsTheStoppedProgramsLoadedClasses(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Loaded", "src/org/zeta/Main.java",
      "package org.zeta;\n\npublic class Main\n{\n  public static void main(String[] args)\n  {\n"
      + "    System.out.println(\"listed\");\n  }\n}\n");
    BasicEditorPane pane = project.edit("Main.java");
    UserProject.caret(pane, "System.out", 0);
    WindowUser.menu("Debug", "Toggle Breakpoint");
    // Index 0 is the global list; the toggled breakpoint is taken as its last entry.
    List global = Breakpoint.getBreakpoints(null, null)[0];
    Breakpoint bp = (Breakpoint) global.get(global.size() - 1);
    WindowUser.menu("Debug", "Debug Main.java");
    // process(bp) stays null until a session uses the breakpoint.
    WindowUser.waitFor(() -> process(bp) != null && process(bp).isStopped(), "the program to stop at the breakpoint");
    WindowUser.menu("View", "Debugger", "Classes");
    WindowUser.tab("Classes");
    JTable classes = WindowUser.onEdt(() -> {
      for (JTabbedPane tabs : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Classes") >= 0)
          return WindowUser.all((Container) tabs.getComponentAt(tabs.indexOfTab("Classes")), JTable.class).get(0);
      return null;
    });
    // The list fills after the window opens, so the program's package is waited for before the
    // other names are checked.
    WindowUser.waitFor(() -> rows(classes).contains("org.zeta"), "the program's package among the classes");
    assertTrue(rows(classes).containsAll(List.of("java.lang", "java.util", "int[]")), rows(classes).toString());
    assertEquals(List.of("Name", "Count", "Memory", "File Name"), WindowUser.onEdt(() -> {
      List<Object> headers = new ArrayList<>();
      for (int c = 0; c < classes.getColumnCount(); c++)
        headers.add(classes.getTableHeader().getColumnModel().getColumn(c).getHeaderValue());
      return headers;
    }));

    // Kept before Resume so the exit code is read from this same session.
    DebuggingProcess process = process(bp);
    WindowUser.menu("Debug", "Resume");
    assertEquals(0, process.waitForExit(60000));
  }

  /** The first column's text of each row. */
  private static List<String> rows(JTable table)
  {
    try
    {
      return WindowUser.onEdt(() -> {
        List<String> names = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++)
          names.add(String.valueOf(table.getValueAt(r, 0)));
        return names;
      });
    }
    catch (Exception e)
    {
      // Wrapping lets rows be called inside the waitFor conditions and assertion messages.
      throw new IllegalStateException(e);
    }
  }

  private static DebuggingProcess process(Breakpoint bp)
  {
    DebuggingProcess[] processes = JDebugger.getInstance().getDebuggingProcessesForBreakpoint(bp);
    // The last entry is taken when several sessions use the breakpoint; none gives null.
    return processes.length == 0 ? null : processes[processes.length - 1];
  }
}
