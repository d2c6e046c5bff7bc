/*
 * Checks that a field hidden through Object Preferences disappears from the Data window. Each run
 * generates a class with a unique name, because the preferences persist across IDE starts. The
 * program stops inside a loop that runs once. The test finds the Data table inside the main
 * window's tabbed panes, double-clicks the local pair to expand it, and moves right to Hidden
 * Fields in the dialog. It then waits for left to show without right. process(bp) finds the
 * session through the breakpoint just set, and rows reads the names in column 0. The finally block
 * resumes and waits for the exit, without checking its code.
 */
package oracle.jdevimpl.runner.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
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
class ObjectPreferencesWindowTest
{
  /**
   * Stopped at a breakpoint in a loop, a local's Object Preferences... (the Data window's context menu on the local's
   * row, below the loop's int) opens on its class's fields and hides one: the local's row, expanded, no longer shows
   * the field.
   */
  @Test
  void aFieldHiddenInTheObjectPreferencesLeavesTheDataWindow(@TempDir File dir) throws Exception
  {
    // a class of its own: the preferences are kept in the system directory from one start to the next
    String name = "Pair" + Long.toHexString(System.nanoTime());
    // The loop bound i < 1 means a single pass, so the breakpoint is hit once. The loop's int i
    // sits in the frame beside pair.
    UserProject project = UserProject.open(dir, "Prefs", "src/com/acme/" + name + ".java",
      "package com.acme;\n\npublic class " + name + "\n{\n  int left = 3;\n  int right = 4;\n\n  public static void main(String[] args)\n  {\n"
      + "    for (int i = 0; i < 1; i++)\n    {\n      " + name + " pair = new " + name + "();\n"
      + "      System.out.println(\"sum \" + (pair.left + pair.right));\n    }\n  }\n}\n");
    BasicEditorPane pane = project.edit(name + ".java");
    UserProject.caret(pane, "System.out", 0);
    WindowUser.menu("Debug", "Toggle Breakpoint");
    // The breakpoint just toggled is taken as the last entry of the first list that getBreakpoints
    // returns.
    List global = Breakpoint.getBreakpoints(null, null)[0];
    Breakpoint bp = (Breakpoint) global.get(global.size() - 1);
    WindowUser.menu("Debug", "Debug " + name + ".java");
    WindowUser.waitFor(() -> process(bp) != null && process(bp).isStopped(), "the program to stop at the breakpoint");
    DebuggingProcess process = process(bp);
    try
    {
      WindowUser.menu("View", "Debugger", "Data");
      WindowUser.tab("Data");
      // The Data table is the first JTable in the component of the first tabbed pane that has a
      // Data tab. The result is null if no pane has one.
      JTable data = WindowUser.onEdt(() -> {
        for (JTabbedPane tabs : WindowUser.all(Ide.getMainWindow(), JTabbedPane.class))
          if (tabs.indexOfTab("Data") >= 0)
            return WindowUser.all((Container) tabs.getComponentAt(tabs.indexOfTab("Data")), JTable.class).get(0);
        return null;
      });
      WindowUser.waitFor(() -> rows(data).contains("pair"), "the local pair in the Data window");
      // The rectangle of column 0 in pair's row is kept for every click that follows. Expanding
      // the row adds children below pair, so its own rectangle stays valid.
      Rectangle cell = WindowUser.onEdt(() -> data.getCellRect(rows(data).indexOf("pair"), 0, true));
      // A click count of 2 at the cell's centre is a double-click, which expands pair into its
      // fields.
      WindowUser.mouse(data, cell.x + cell.width / 2, cell.y + cell.height / 2, 2, false);
      WindowUser.waitFor(() -> rows(data).containsAll(List.of("left", "right")), "the fields of pair");

      WindowUser.popupMenu(WindowUser.rightClick(data, cell.x + cell.width / 2, cell.y + 2), "Object Preferences..."); // near the row's top
      Window dialog = WindowUser.dialog("Object Preferences");
      String texts = WindowUser.onEdt(() -> WindowUser.texts(dialog));
      // The dialog's texts come joined by " | ". They must start with the class's full name,
      // followed by the Value and Fields sections and both lists with their > and < buttons.
      assertTrue(texts.contains("com.acme." + name + " | Value | toString() | Expression: | Fields | Shown Fields: | > | < | Hidden Fields:"), texts);
      // Selecting right in Shown Fields and pressing > moves it to Hidden Fields.
      WindowUser.choose(dialog, "right");
      WindowUser.press(dialog, ">");
      WindowUser.press(dialog, "OK");
      WindowUser.closed(dialog);

      // Lets the window settle after the dialog closes before its rows are read.
      WindowUser.idle();
      if (!rows(data).contains("left")) // the window, shown again, has collapsed the row
        WindowUser.mouse(data, cell.x + cell.width / 2, cell.y + cell.height / 2, 2, false);
      // Both conditions are needed: the expanded row must show left, so a collapsed row cannot
      // pass for a hidden field.
      WindowUser.waitFor(() -> rows(data).contains("left") && !rows(data).contains("right"), "pair without its hidden field");
    }
    finally
    {
      // The breakpoint stays set, but the one-pass loop gives it no second hit, so Resume runs to
      // the end.
      WindowUser.menu("Debug", "Resume");
      process.waitForExit(60000);
    }
  }

  /**
   * Returns the last process debugging the breakpoint, or null before one has started.
   */
  private static DebuggingProcess process(Breakpoint bp)
  {
    DebuggingProcess[] processes = JDebugger.getInstance().getDebuggingProcessesForBreakpoint(bp);
    return processes.length == 0 ? null : processes[processes.length - 1];
  }

  /** The names the Data window's rows show. */
  private static List<String> rows(JTable data)
  {
    try
    {
      // Reads every row's column 0 on the event thread, turning each value into a string with
      // String.valueOf. A checked exception from onEdt is wrapped in IllegalStateException so the
      // method can be called inside lambdas.
      return WindowUser.onEdt(() -> {
        List<String> rows = new ArrayList<String>();
        for (int r = 0; r < data.getRowCount(); r++)
          rows.add(String.valueOf(data.getValueAt(r, 0)));
        return rows;
      });
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }
}
