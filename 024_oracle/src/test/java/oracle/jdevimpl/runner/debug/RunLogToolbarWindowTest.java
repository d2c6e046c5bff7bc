/*
 * Checks that the debug tool bar on the run's log page works while the program is stopped. Told
 * calls tell for i from 1 to 3 and stops at the println on the first call. The test finds the log
 * page by its tab title and waits for each of the six buttons to be enabled. It then presses Step
 * Over and expects "told 1" in the log. After the breakpoint is removed, it presses Resume and
 * expects exit code 0 with "told 3" logged. active and enabled are small lookups reused by the
 * waits.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class RunLogToolbarWindowTest
{
  /**
   * Stopped at a breakpoint, the tool bar of the run's page in the log window has its buttons enabled: its Step Over
   * runs the line (the program prints), and with the breakpoint toggled off its Resume runs the program to its end.
   */
  @Test
  void theLogPagesStepOverAndResumeAct(@TempDir File dir) throws Exception
  {
    // Told is in the default package, and the loop makes three calls, so the log ends with "told
    // 3".
    UserProject project = UserProject.open(dir, "Told", "src/Told.java",
      "public class Told\n{\n  public static void main(String[] args)\n  {\n    for (int i = 1; i <= 3; i++)\n      tell(i);\n  }\n\n"
      + "  static void tell(int i)\n  {\n    System.out.println(\"told \" + i);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Told.java");
    UserProject.caret(pane, "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("Debug", "Debug Told.java");
    waitFor(() -> active() != null && active().isStopped(), "the program to stop at the breakpoint");
    DebuggingProcess process = active();
    try
    {
      // The log page's tab title is the key used both to find its container and to read its text.
      String title = process.getLogPage().getTabName();
      logTab(title);
      // Tabs are scanned from last to first, only in tabbed panes that are showing. The first one
      // titled like the log page wins, and the result is null if none matches.
      Container page = onEdt(() -> {
        for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
          for (int i = tabs.getTabCount() - 1; tabs.isShowing() && i >= 0; i--)
            if (title.equals(tabs.getTitleAt(i)))
              return (Container) tabs.getComponentAt(i);
        return null;
      });
      // Each button is waited for separately, so a failure names the button that stayed disabled.
      for (String name : new String[] { "Find Execution Point", "Resume", "Step Over", "Step Into", "Step Out", "Terminate" })
        waitFor(() -> enabled(page, name), name + " enabled on the log page");
      press(page, "Step Over");
      // Stepping over the println of the first call prints "told 1".
      logTab(title, "told 1");
      // Step Over leaves the program stopped again once the step ends, and the next steps need
      // that stop.
      waitFor(process::isStopped, "the step to end");
      // Removing the breakpoint keeps Resume from stopping in the calls for 2 and 3.
      UserProject.caret(pane, "System.out", 0);
      menu("Debug", "Toggle Breakpoint");
      logTab(title);
      press(page, "Resume");
      // The exit code must be 0 within a wait of 60000 ms.
      assertEquals(0, process.waitForExit(60000));
      assertTrue(logTab(title).contains("told 3"), logTab(title));
    }
    finally
    {
      if (process.isRunning())
        onEdt(() -> { process.terminate(); return null; });
    }
  }

  private static DebuggingProcess active()
  {
    return JDebugger.getInstance().getActiveDebuggingProcess();
  }

  /** Whether the page shows an enabled button labelled name. */
  private static boolean enabled(Container page, String name)
  {
    // The first showing button whose text equals name decides the result. If there is no such
    // button the result is false, so a wait on it keeps polling. Checked exceptions are wrapped in
    // IllegalStateException.
    try
    {
      return onEdt(() -> {
        for (AbstractButton b : all(page, AbstractButton.class))
          if (b.isShowing() && name.equals(b.getText()))
            return b.isEnabled();
        return false;
      });
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
