/*
 * Checks that the debugger's Heap window counts a class's live instances while the program is
 * stopped. The program keeps three Sheep and one Goat reachable in a list, and the breakpoint sits
 * on its println, so all four objects exist at the stop. The test adds the nested class through
 * the window's context menu and waits for a row showing 3. It then removes the breakpoint,
 * resumes, and expects exit code 0. The finally block disposes the dialog if it is still open and
 * terminates a process that is still running, so a failed step does not leave a live session
 * behind.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.shows;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.table;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class HeapWindowTest
{
  /**
   * View > Debugger > Heap while the program is stopped: a class added from the window's context menu (a nested class
   * of the project, by its binary name) shows with the count of its instances the program holds (each a row below it).
   */
  @Test
  void aClassShowsItsInstanceCount(@TempDir File dir) throws Exception
  {
    // Goat lives in its own file as a separate class, so its instance must not be counted: the
    // expected Sheep count is 3, not 4.
    UserProject project = UserProject.open(dir, "Farm", "src/farm/Herd.java",
      "package farm;\n\npublic class Herd\n{\n  public static void main(String[] args)\n  {\n"
      + "    java.util.List<Object> kept = new java.util.ArrayList<Object>();\n"
      + "    for (int i = 0; i < 3; i++)\n      kept.add(new Sheep());\n    kept.add(new Goat());\n"
      + "    System.out.println(\"kept \" + kept.size());\n  }\n\n  static class Sheep\n  {\n  }\n}\n",
      "src/farm/Goat.java", "package farm;\n\nclass Goat\n{\n}\n");
    // With the caret at offset 0 of "System.out", the breakpoint lands on the println, which runs
    // only after all four objects are added to the list.
    UserProject.caret(project.edit("Herd.java"), "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("Debug", "Debug Herd.java");
    // The active process is null until the launch is under way, so the stopped check is only
    // reached once a process exists.
    waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                  && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
    DebuggingProcess process = JDebugger.getInstance().getActiveDebuggingProcess();
    // Declared outside the try so the finally block can dispose the dialog when a step fails while
    // it is open.
    Window dialog = null;
    try
    {
      menu("View", "Debugger", "Heap");
      tab("Heap");
      JTable heap = table("Heap");
      // The right-click goes to the scroll pane around the table, 40 px in and 10 px above its
      // bottom, a spot below the rows, so the window's own menu opens rather than a row's.
      JScrollPane below = onEdt(() -> (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, heap));
      popupMenu(rightClick(below, 40, onEdt(below::getHeight) - 10), "Add New Class...");
      dialog = dialog("Add New Class");
      // A nested class is given by its binary name, with $ between the outer and inner names.
      type(field(dialog, "Class:"), "farm.Herd$Sheep");
      press(dialog, "OK");
      closed(dialog);
      waitFor(() -> shows(heap, "Name=farm.Herd$Sheep", "Value=3"), "the class and its count");
      // Toggling again at the same caret removes the breakpoint, so it does not stay set for the
      // tests that follow.
      UserProject.caret(project.edit("Herd.java"), "System.out", 0);
      menu("Debug", "Toggle Breakpoint");
      menu("Debug", "Resume");
      // The exit code must be 0 within a wait of 60000 ms.
      assertEquals(0, process.waitForExit(60000));
    }
    finally
    {
      // Copied into a final local so the lambda below can use it.
      Window open = dialog;
      if (open != null)
        onEdt(() -> { if (open.isShowing()) open.dispose(); return null; });
      // Terminated on the event thread, like the other UI-side calls.
      if (process.isRunning())
        onEdt(() -> { process.terminate(); return null; });
    }
  }
}
