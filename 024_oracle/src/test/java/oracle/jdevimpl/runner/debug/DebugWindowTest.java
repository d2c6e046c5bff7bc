/*
 * Tests that drive the IDE's main window through menus, editor context menus and the debugger's
 * windows to debug small projects written into a temporary directory, and check what those windows
 * show. Each test opens a project, sets a breakpoint or watchpoint, starts Debug, and polls until
 * a debugging process reports it is stopped. It then reads Swing tables on the event thread,
 * resumes, and expects exit code 0. Breakpoints are global to the IDE, so the later tests remove
 * them all in finally blocks. The helpers kiln, caretLine and process are shared by the tests.
 */
package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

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
    // The statement printing answer is the file's eighth line: package, blank, class, brace, main,
    // brace, int answer, then System.out.
    UserProject project = UserProject.open(dir, "Debugged", "src/com/acme/App.java",
      "package com.acme;\n\npublic class App\n{\n  public static void main(String[] args)\n  {\n    int answer = 6 * 7;\n"
      + "    System.out.println(\"answer \" + answer);\n  }\n}\n");
    BasicEditorPane pane = project.edit("App.java");
    UserProject.caret(pane, "System.out", 0);
    WindowUser.menu("Debug", "Toggle Breakpoint");
    // The toggled breakpoint is taken as the last element of the first list returned.
    List global = Breakpoint.getBreakpoints(null, null)[0];
    Breakpoint bp = (Breakpoint) global.get(global.size() - 1);
    assertEquals(8, bp.getLine());
    WindowUser.menu("Debug", "Debug App.java");
    // The process lookup is repeated in the lambda because it stays null until the debuggee
    // starts.
    WindowUser.waitFor(() -> process(bp) != null && process(bp).isStopped(), "the program to stop at the breakpoint");
    // Finding the class file under classes proves Debug compiled the project before launching it.
    assertTrue(project.file("classes/com/acme/App.class").isFile());
    // View > Debugger > Stack: the stopped frame under the columns' headers
    WindowUser.menu("View", "Debugger", "Stack");
    WindowUser.tab("Stack");
    // Searches every tabbed pane of the main window for a Stack tab and returns the first JTable
    // inside it, or null if no pane has that tab.
    JTable stack = WindowUser.onEdt(() -> {
      for (JTabbedPane tabs : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Stack") >= 0)
          return WindowUser.all((Container) tabs.getComponentAt(tabs.indexOfTab("Stack")), JTable.class).get(0);
      return null;
    });
    // The frames fill in after the stop, so the first row is only read once the table has one.
    WindowUser.waitFor(() -> stack.getRowCount() > 0, "the stopped thread's frames");
    // Builds "Header=value" pairs for row 0, joined by spaces, so both column names and values are
    // checked at once.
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
    // The process is kept before Resume so that waiting for exit and reading the log use the same
    // object.
    DebuggingProcess process = process(bp);
    WindowUser.menu("Debug", "Resume");
    // Zero is the program's exit code, and 60000 is the wait in milliseconds.
    assertEquals(0, process.waitForExit(60000));
    String log = ((RunLogPage) process.getLogPage()).getText();
    // 6 * 7 gives the printed "answer 42".
    assertTrue(log.contains("answer 42"), log);
  }

  /**
   * Stopped at a line calling a method of an object, the Smart Data window lists the object and the argument.
   */
  @Test
  void smartDataListsTheObjectAMethodIsCalledOn(@TempDir File dir) throws Exception
  {
    UserProject project = kiln(dir, "Fired");
    // The breakpoint is on int fired = pot.fire(heat);, where both pot and heat are in scope.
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
    }
    finally
    {
      // Removing every breakpoint before resuming lets the remaining loop iterations run to the
      // end without stopping, and leaves none for later tests.
      WindowUser.menu("View", "Debugger", "Breakpoints");
      WindowUser.tab("Breakpoints");
      // A right-click at (20, 8) lands near the top of the table and opens its context menu.
      WindowUser.popupMenu(WindowUser.rightClick(BreakpointsWindowTest.table("Breakpoints"), 20, 8), "Remove All");
      WindowUser.menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
    }
  }

  /**
   * Toggle Watchpoint (the editor's context menu on a field) stops the program debugged at the statement that changes
   * the field, its row verified, the watch _watchpointFieldFutureValue showing the value to come; Resume stops at the
   * next change; disabled, the watchpoint lets the program run to its end.
   */
  @Test
  void watchpointStopsWhereItsFieldChanges(@TempDir File dir) throws Exception
  {
    UserProject project = kiln(dir, "Watched");
    BasicEditorPane pot = project.edit("Pot.java");
    // Puts the caret inside the field name of Pot's declaration int count;, the first match of
    // "count;".
    UserProject.caret(pot, "count;", 2);
    // The caret's pixel bounds give a right-click point in the middle of its line height.
    Rectangle at = WindowUser.onEdt(() -> pot.modelToView2D(pot.getCaretPosition()).getBounds());
    WindowUser.popupMenu(WindowUser.rightClick(pot, at.x, at.y + at.height / 2), "Toggle Watchpoint");
    WindowUser.menu("View", "Debugger", "Breakpoints");
    WindowUser.tab("Breakpoints");
    JTable breakpoints = BreakpointsWindowTest.table("Breakpoints");
    try
    {
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(breakpoints, "Description=kiln.Pot.count", "Type=Watchpoint"), "the watchpoint's row");
      project.edit("Kiln.java");
      WindowUser.menu("Debug", "Debug Kiln.java");
      WindowUser.waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                               && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
      DebuggingProcess process = JDebugger.getInstance().getActiveDebuggingProcess();
      // The row only reaches Status=verified after the debuggee has loaded Pot.
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(breakpoints, "Description=kiln.Pot.count", "Type=Watchpoint", "Status=verified"),
                         "the watchpoint verified");
      WindowUser.menu("View", "Debugger", "Watches");
      WindowUser.tab("Watches");
      JTable watches = BreakpointsWindowTest.table("Watches");
      JScrollPane below = WindowUser.onEdt(() -> (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, watches));
      // The click is 10 pixels above the bottom of the scroll pane, below the rows, so the menu
      // offers Add Watch rather than commands for a row.
      WindowUser.popupMenu(WindowUser.rightClick(below, 40, WindowUser.onEdt(below::getHeight) - 10), "Add Watch...");
      Window add = WindowUser.dialog("Add Watch");
      WindowUser.type(WindowUser.field(add, "Expression:"), "_watchpointFieldFutureValue");
      WindowUser.press(add, "OK");
      WindowUser.closed(add);
      // Heat is 1000 on the first call and 1100 on the second, both at most 2000, so each call
      // raises count. The stops show 1, then after Resume 2, as the value to come.
      for (int count = 1; count <= 2; count++)
      {
        String value = "Value=" + count;
        WindowUser.waitFor(() -> BreakpointsWindowTest.shows(watches, "Name=_watchpointFieldFutureValue", value)
                                 && "    count = count + 1;".equals(caretLine(pot)), "a stop at count = count + 1; with " + value);
        if (count == 1)
          WindowUser.menu("Debug", "Resume");
      }
      WindowUser.popupMenu(WindowUser.rightClick(below, 40, WindowUser.onEdt(below::getHeight) - 10), "Remove All Watches");
      WindowUser.tab("Breakpoints");
      // rowY finds the watchpoint's row, so Disable applies to that breakpoint and not to the
      // first row.
      WindowUser.popupMenu(WindowUser.rightClick(breakpoints, 20, BreakpointsWindowTest.rowY(breakpoints, "Type=Watchpoint")), "Disable");
      WindowUser.menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
      // The third call has heat 1200 and count 3, so 3 * 1200 prints "fired 3600".
      assertTrue(((RunLogPage) process.getLogPage()).getText().contains("fired 3600"));
    }
    finally
    {
      // Runs even on failure, so the watchpoint does not remain for later tests.
      WindowUser.tab("Breakpoints");
      WindowUser.popupMenu(WindowUser.rightClick(breakpoints, 20, 8), "Remove All");
    }
  }

  /** A Class breakpoint (Breakpoints window > Add Breakpoint...) stops the program on entering the class's constructor, then its method. */
  @Test
  void classBreakpointStopsInItsConstructorThenItsMethod(@TempDir File dir) throws Exception
  {
    UserProject project = kiln(dir, "Entered");
    project.edit("Kiln.java");
    WindowUser.menu("View", "Debugger", "Breakpoints");
    WindowUser.tab("Breakpoints");
    JTable breakpoints = BreakpointsWindowTest.table("Breakpoints");
    // Right-clicking the table, even when it is empty, opens the menu holding Add Breakpoint....
    WindowUser.popupMenu(WindowUser.rightClick(breakpoints, 20, 8), "Add Breakpoint...");
    Window add = WindowUser.dialog("Add Breakpoint");
    BreakpointsWindowTest.breakpointType(add, "Class");
    WindowUser.type(WindowUser.field(add, "Class:"), "kiln.Pot");
    WindowUser.press(add, "OK");
    WindowUser.closed(add);
    WindowUser.waitFor(() -> BreakpointsWindowTest.shows(breakpoints, "Description=kiln.Pot", "Type=Class"), "the class breakpoint's row");
    WindowUser.menu("Debug", "Debug Kiln.java");
    WindowUser.waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                             && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
    DebuggingProcess process = JDebugger.getInstance().getActiveDebuggingProcess();
    try
    {
      WindowUser.menu("View", "Debugger", "Stack");
      WindowUser.tab("Stack");
      JTable stack = BreakpointsWindowTest.table("Stack");
      // <init> is the JVM's method name for a constructor, so this is the stop made when main
      // creates the Pot.
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(stack, "Class=Pot", "Method=<init>"), "a stop in Pot's constructor");
      WindowUser.menu("Debug", "Resume");
      WindowUser.waitFor(() -> BreakpointsWindowTest.shows(stack, "Class=Pot", "Method=fire"), "a stop in Pot.fire");
    }
    finally
    {
      WindowUser.tab("Breakpoints");
      WindowUser.popupMenu(WindowUser.rightClick(breakpoints, 20, 8), "Remove All");
      // Resume is only sent while the program is stopped, so cleanup after a failed wait still
      // lets the process exit.
      if (process.isStopped())
        WindowUser.menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
    }
  }

  /** The project Kiln: its main fires a Pot three times, each firing counting one more in the pot's field count. */
  private static UserProject kiln(File dir, String name) throws Exception
  {
    // In main, heat goes 1000, 1100, 1200 over three iterations, and Pot.fire increments count and
    // returns count * heat unless heat is over 2000.
    return UserProject.open(dir, name, "src/kiln/Kiln.java",
      "package kiln;\n\npublic class Kiln\n{\n  public static void main(String[] args)\n  {\n    Pot pot = new Pot(\"bowl\");\n"
      + "    int heat = 900;\n    for (int i = 0; i < 3; i++)\n    {\n      heat = heat + 100;\n      System.out.println(\"firing \" + i);\n      int fired = pot.fire(heat);\n"
      + "      System.out.println(\"fired \" + fired);\n    }\n  }\n}\n",
      "src/kiln/Pot.java",
      "package kiln;\n\npublic class Pot\n{\n  String kind;\n  int count;\n\n  Pot(String kind)\n  {\n    this.kind = kind;\n  }\n\n"
      + "  int fire(int heat)\n  {\n    if (heat > 2000)\n      return 0;\n    count = count + 1;\n    return count * heat;\n  }\n}\n");
  }

  /** The line of the editor pane where its caret is. */
  private static String caretLine(BasicEditorPane pane)
  {
    try
    {
      return WindowUser.onEdt(() -> {
        String text = pane.getText();
        // lastIndexOf searches back from the character before the caret. Adding 1 gives the line's
        // start: with the caret at 0 the search returns -1, so start is 0.
        int start = text.lastIndexOf('\n', pane.getCaretPosition() - 1) + 1;
        // The line runs up to, but not including, the next newline.
        return text.substring(start, text.indexOf('\n', start));
      });
    }
    catch (Exception e)
    {
      // The checked exception from onEdt is wrapped, so the method can be used inside waitFor
      // lambdas.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the most recent process the debugger associates with the breakpoint, or null while
   * none exists.
   */
  private static DebuggingProcess process(Breakpoint bp)
  {
    DebuggingProcess[] processes = JDebugger.getInstance().getDebuggingProcessesForBreakpoint(bp);
    return processes.length == 0 ? null : processes[processes.length - 1];
  }
}
