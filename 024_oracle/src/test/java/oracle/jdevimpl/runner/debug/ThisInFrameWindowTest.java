/*
 * Checks what the debugger shows for an instance frame and for a static frame. Letter's main calls
 * send once, and the breakpoint on send's println stops there. The test waits for this and times
 * in the Data window, double-clicks this to reveal the field post, and adds three watches through
 * the Watches window's empty area. It checks their values and that none reads "(not available)".
 * Choosing main's frame in the Stack window must then show args and no this. The finally block
 * removes the breakpoint and resumes to exit code 0.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Rectangle;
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
class ThisInFrameWindowTest
{
  /**
   * Stopped in an instance method, the Data window shows this (its field under it) and the watches this, this.post
   * and post have their values; the static main's frame, chosen in the Stack window, shows no this.
   */
  @Test
  void anInstanceFrameShowsThisAndItsFields(@TempDir File dir) throws Exception
  {
    // send(2) is called once on a fresh Letter, so the only stop has post equal to "sent" and
    // times equal to 2.
    UserProject project = UserProject.open(dir, "Posted", "src/Letter.java",
      "public class Letter\n{\n  String post = \"sent\";\n\n  void send(int times)\n  {\n"
      + "    System.out.println(post + \" \" + times);\n  }\n\n  public static void main(String[] args)\n  {\n"
      + "    new Letter().send(2);\n  }\n}\n");
    UserProject.caret(project.edit("Letter.java"), "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("Debug", "Debug Letter.java");
    waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                  && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop in send");
    DebuggingProcess process = JDebugger.getInstance().getActiveDebuggingProcess();
    try
    {
      menu("View", "Debugger", "Data");
      tab("Data");
      JTable data = BreakpointsWindowTest.table("Data");
      waitFor(() -> BreakpointsWindowTest.shows(data, "Name=this") && BreakpointsWindowTest.shows(data, "Name=times"),
              "this and times in the Data window");
      int y = BreakpointsWindowTest.rowY(data, "Name=this");
      // rowY gives a y inside this's row, and rowAtPoint at x 0 turns it into that row's cell
      // rectangle, used for its horizontal centre.
      Rectangle cell = onEdt(() -> data.getCellRect(data.rowAtPoint(new java.awt.Point(0, y)), 0, true));
      // A double-click at the row's y expands this into its fields.
      onEdt(() -> {
        mouse(data, cell.x + cell.width / 2, y, 2, false);
        return null;
      });
      waitFor(() -> BreakpointsWindowTest.shows(data, "Name=post", "Value=\"sent\""), "the field post of this");

      menu("View", "Debugger", "Watches");
      tab("Watches");
      JTable watches = BreakpointsWindowTest.table("Watches");
      // The scroll pane is looked up again for each watch, and each goes through its own Add Watch
      // dialog.
      for (String expression : new String[] { "this", "this.post", "post" })
      {
        JScrollPane below = onEdt(() -> (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, watches));
        popupMenu(rightClick(below, 40, onEdt(below::getHeight) - 10), "Add Watch...");
        Window add = dialog("Add Watch");
        type(field(add, "Expression:"), expression);
        press(add, "OK");
        closed(add);
      }
      // this is only checked by name, because its value is an object rather than a fixed string.
      waitFor(() -> BreakpointsWindowTest.shows(watches, "Name=this.post", "Value=\"sent\"")
                    && BreakpointsWindowTest.shows(watches, "Name=post", "Value=\"sent\"")
                    && BreakpointsWindowTest.shows(watches, "Name=this"), "the watches and their values");
      // A watch that could not be evaluated in send's frame would show "(not available)".
      assertFalse(BreakpointsWindowTest.shows(watches, "Value=(not available)"));

      // the frame of main, chosen in the Stack window: its arguments, no this
      menu("View", "Debugger", "Stack");
      tab("Stack");
      JTable stack = BreakpointsWindowTest.table("Stack");
      waitFor(() -> BreakpointsWindowTest.shows(stack, "Method=main"), "the frame of main");
      // A single click at x 20 in main's row selects that frame.
      int mainY = BreakpointsWindowTest.rowY(stack, "Method=main");
      onEdt(() -> {
        mouse(stack, 20, mainY, 1, false);
        return null;
      });
      tab("Data");
      // The Data window switches to main's frame. Once args shows, this must be absent, since main
      // is static.
      waitFor(() -> BreakpointsWindowTest.shows(data, "Name=args"), "the arguments of main");
      assertFalse(BreakpointsWindowTest.shows(data, "Name=this"));
    }
    finally
    {
      UserProject.caret(project.edit("Letter.java"), "System.out", 0);
      menu("Debug", "Toggle Breakpoint");   // off, for the tests after this one
      menu("Debug", "Resume");
      assertEquals(0, process.waitForExit(60000));
    }
  }
}
