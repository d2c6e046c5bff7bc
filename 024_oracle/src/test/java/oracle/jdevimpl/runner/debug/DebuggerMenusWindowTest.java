package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import oracle.ide.Ide;

import org.junit.jupiter.api.Test;

/**
 * The debugger's menus as a user reads them in the IDE start's main window: the Debug menu names
 * its commands, View > Debugger its windows (the window opened from it shows its title), and the
 * Debug menu's context menus the commands of the debugger's windows.
 */
class DebuggerMenusWindowTest
{
  private static JMenu menuOf(JMenuItem item) throws Exception
  {
    return onEdt(() -> (JMenu) ((JPopupMenu) item.getParent()).getInvoker());
  }

  @Test
  void debugMenuAndViewDebuggerNameTheirCommandsAndWindows() throws Exception
  {
    start();
    List<String> debug = labels(menuOf(menuItem("Debug", "Step Over")));
    // (the second item names the file an editor shows, "Debug File" with none: another test may have left one open)
    assertTrue(debug.get(1).startsWith("Debug "), debug.toString());
    assertTrue(debug.containsAll(List.of("Toggle Breakpoint", "Pause", "Resume", "Detach", "Step Over",
                                         "Step Into", "Step Out", "Step to End of Method", "Continue Step", "Run to Cursor",
                                         "Set Next Statement", "Find Execution Point", "Garbage Collect", "Context Menus")),
               debug.toString());
    assertTrue(debug.get(0).startsWith("Debug "), debug.toString());

    JMenuItem breakpoints = menuItem("View", "Debugger", "Breakpoints");
    assertEquals(List.of("Breakpoints", "Classes", "Data", "Heap", "Monitors", "Smart Data", "Stack", "Threads", "Watches"),
                 labels(menuOf(breakpoints)));
    click(breakpoints);
    waitFor(() -> all(Ide.getMainWindow(), JTabbedPane.class).stream()
                    .anyMatch(t -> t.indexOfTab("Breakpoints") >= 0), "the Breakpoints window's tab");

    JMenuItem modify = menuItem("Debug", "Context Menus", "Data", "Modify Value...");
    assertTrue(labels(menuOf(modify)).containsAll(List.of("View Whole Value", "Watch", "Inspect")), labels(menuOf(modify)).toString());
    assertTrue(labels(menuOf(menuItem("Debug", "Context Menus", "Breakpoints", "Enable All")))
                 .containsAll(List.of("Add Breakpoint...", "Edit...", "Go to Source", "Disable All", "Remove All")));
  }
}
