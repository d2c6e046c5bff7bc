/*
 * Drives the IDE's breakpoint screens as a user would. It opens a generated project, sets and adds
 * breakpoints through menus, popup menus and the Add/Edit Breakpoint dialog, reads the Breakpoints
 * table back, and in the second test debugs the program to check where it stops. The helpers
 * table, row, shows and rowY find a docked window's table, turn a row into "header=text" strings,
 * and locate a row by one of its cells, so a whole row can be compared at once. Each test's
 * finally block removes the breakpoints it listed.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class BreakpointsWindowTest
{
  /**
   * View > Debugger > Breakpoints lists a breakpoint toggled at a line under its columns' headers, its thread cell
   * empty (no thread named); its Add Breakpoint... adds an exception breakpoint, chosen and typed in the dialog's
   * named tabs, type list and fields; the Stack settings page names its check boxes.
   */
  @Test
  void breakpointIsListedUnderNamedHeadersAddedByItsDialogAndStackSettingsNameTheirColumns(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Listed", "src/Listed.java",
      "public class Listed\n{\n  public static void main(String[] args)\n  {\n    System.out.println(args.length);\n  }\n}\n");
    UserProject.caret(project.edit("Listed.java"), "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("View", "Debugger", "Breakpoints");
    tab("Breakpoints");
    // Same lookup as the table helper: the first JTable inside the tab titled Breakpoints of
    // whichever tabbed pane has one. The result is null if no pane has that tab.
    JTable table = onEdt(() -> {
      for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Breakpoints") >= 0)
          return all((Container) tabs.getComponentAt(tabs.indexOfTab("Breakpoints")), JTable.class).get(0);
      return null;
    });
    try
    {
      // Rows can appear after the window opens, so row 0 is read only once one exists.
      waitFor(() -> table.getRowCount() > 0, "the breakpoint's row");
      List<String> cells = row(table, 0);
      // Cells come in column order. Group, Condition, Thread and Instance Filters are drawn empty,
      // and the pass count starts at 1.
      assertEquals(List.of("Description=Listed.java:5", "Type=Source", "Status=enabled", "Scope=Global", "Group=", "Condition=",
                           "Thread=", "Pass Count=1", "Action=halt", "Instance Filters="), cells);
      // Column 6 is Thread, counting from Description at 0. This reads the model value rather than
      // the drawn text, so it must be the empty string itself.
      assertEquals("", onEdt(() -> table.getValueAt(0, 6)), "no thread named");

      // The point 20, 8 lies in the first row; the same point opens Remove All in the finally
      // block.
      popupMenu(rightClick(table, 20, 8), "Add Breakpoint...");
      Window add = dialog("Add Breakpoint");
      JComboBox types = onEdt(() -> all(add, JComboBox.class).get(0));
      JTabbedPane tabs = onEdt(() -> all(add, JTabbedPane.class).get(0));
      // The three tab titles and every item of the type list are joined into one string, so both
      // their names and their order are checked in one assertion.
      assertEquals("Definition Conditions Actions: Source Exception Method Class File Watchpoint", onEdt(() -> {
        String shown = tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2) + ":";
        for (int i = 0; i < types.getItemCount(); i++)
          shown += " " + types.getItemAt(i);
        return shown;
      }));
      // Index 1 is Exception in the list order asserted above.
      onEdt(() -> { types.setSelectedIndex(1); return null; });
      String texts = onEdt(() -> texts(add));
      // The expected run holds the Source card's labels before the Exception card's. The gathered
      // texts therefore include more than the card now selected, and the order of the run matters.
      assertTrue(texts.contains("Breakpoint Type: | Source Breakpoint | Package: | File Name: | Line Number: | Exception Breakpoint "
                                + "| Exception Class: | Browse... | Example: | java.lang.NullPointerException | Break for Caught Exceptions "
                                + "| Break for Uncaught Exceptions"), texts);
      type(field(add, "Exception Class:"), "java.lang.IllegalCallerException");
      press(add, "OK");
      closed(add);
      // shows scans every row, since the new row's position in the table is not fixed.
      waitFor(() -> shows(table, "Description=java.lang.IllegalCallerException", "Type=Exception"), "the exception breakpoint's row");

      menu("Tools", "Preferences...");
      Window prefs = dialog("Preferences");
      select(prefs, "Debugger", "Stack");
      // All preference pages' check boxes may be present in the dialog; keeping the showing ones
      // leaves the Stack page's.
      List<String> boxes = onEdt(() -> all(prefs, JCheckBox.class).stream().filter(JCheckBox::isShowing).map(JCheckBox::getText).toList());
      press(prefs, "Cancel");
      closed(prefs);
      // Asserted only after Cancel and the close, so a failing list still leaves no Preferences
      // dialog open.
      assertEquals(List.of("Class", "Method", "File Name", "Line", "Show Packages"), boxes);
    }
    finally
    {
      // Removes the toggled and the added breakpoint, even when an assertion above failed.
      popupMenu(rightClick(table, 20, 8), "Remove All");
    }
  }

  /**
   * Add Breakpoint... adds a source breakpoint (package, file name and line typed in its card's named fields), where
   * the program debugged stops, and a method breakpoint (typed as its card's examples show it; OK waits for it), where
   * it stops first on entering the method; the Conditions tab names its fields, and a row's Edit... opens the dialog titled Edit Breakpoint.
   */
  @Test
  void sourceAndMethodBreakpointsAddedInTheDialog(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Tally", "src/tally/Tally.java",
      "package tally;\n\npublic class Tally\n{\n  public static void main(String[] args)\n  {\n"
      + "    Item[] items = { new Item(\"pen\", 2, 150), new Item(\"ink\", 1, 900), new Item(\"pad\", 3, 250) };\n"
      + "    int total = sum(items);\n    System.out.println(\"total \" + total);\n  }\n\n  static int sum(Item[] items)\n  {\n"
      + "    int total = 0;\n    for (Item item : items)\n      total += item.count * item.cents;\n    return total;\n  }\n}\n\n"
      + "class Item\n{\n  String name;\n  int count;\n  int cents;\n\n  Item(String name, int count, int cents)\n  {\n"
      + "    this.name = name;\n    this.count = count;\n    this.cents = cents;\n  }\n}\n");
    // The file is opened before the Debug menu item named after it is used.
    project.edit("Tally.java");
    menu("View", "Debugger", "Breakpoints");
    tab("Breakpoints");
    JTable table = table("Breakpoints");
    try
    {
      popupMenu(rightClick(table, 20, 8), "Add Breakpoint...");
      Window add = dialog("Add Breakpoint");
      breakpointType(add, "Source");
      type(field(add, "Package:"), "tally");
      type(field(add, "File Name:"), "Tally.java");
      type(field(add, "Line Number:"), "9");
      String texts = onEdt(() -> texts(add));
      // The Method card's texts appear while Source is selected, so the gathered texts span all
      // cards.
      assertTrue(texts.contains("| Method Breakpoint | Method: | Examples: | java.lang.String.length | java.lang.String.<init> |"), texts);
      assertTrue(texts.contains("| Group Name: | Condition: | Threads | All Threads | Only in Thread: | Not in Thread: | Pass Count: | 1"), texts);
      press(add, "OK");
      closed(add);

      popupMenu(rightClick(table, 20, 8), "Add Breakpoint...");
      Window method = dialog("Add Breakpoint");
      breakpointType(method, "Method");
      // Checked before typing: with the Method field empty, no enabled OK button may exist.
      assertFalse(onEdt(() -> all(method, JButton.class).stream().anyMatch(b -> "OK".equals(b.getText()) && b.isEnabled())),
                  "OK while no method is typed");
      type(field(method, "Method:"), "tally.Tally.sum");
      press(method, "OK");
      closed(method);
      // The source breakpoint's description joins the package with the file name and line, as
      // tally.Tally.java:9.
      waitFor(() -> shows(table, "Description=tally.Tally.java:9", "Type=Source")
                    && shows(table, "Description=tally.Tally.sum", "Type=Method"), "the source and method breakpoints' rows");

      // The right click goes to the method breakpoint's own row, found by its cell, because
      // Edit... acts on the row clicked.
      popupMenu(rightClick(table, 20, rowY(table, "Description=tally.Tally.sum")), "Edit...");
      Window edit = dialog("Edit Breakpoint");
      assertEquals("tally.Tally.sum", field(edit, "Method:").getText());
      press(edit, "Cancel");
      closed(edit);

      menu("Debug", "Debug Tally.java");
      waitFor(() -> JDebugger.getInstance().getActiveDebuggingProcess() != null
                    && JDebugger.getInstance().getActiveDebuggingProcess().isStopped(), "the program to stop");
      menu("View", "Debugger", "Stack");
      tab("Stack");
      JTable stack = table("Stack");
      waitFor(() -> stack.getRowCount() == 2 && "sum".equals(String.valueOf(stack.getValueAt(0, 1))), "a stop on entering sum");
      menu("Debug", "Resume");
      waitFor(() -> stack.getRowCount() == 1 && "main".equals(String.valueOf(stack.getValueAt(0, 1))), "a stop in main");
      // Read before the last Resume, while the debugging process is still stopped.
      String log = JDebugger.getInstance().getActiveDebuggingProcess().getLogPage().getTabName();
      menu("Debug", "Resume");
      // 1950 is the sum traced above.
      logTab(log, "total 1950");
    }
    finally
    {
      // The Breakpoints tab is brought back first, since the Stack tab was shown last and the
      // right click goes to the table.
      tab("Breakpoints");
      if (onEdt(table::getRowCount) > 0)
        popupMenu(rightClick(table, 20, 8), "Remove All");
    }
  }

  /** Picks the breakpoint type named name in the dialog's type list. */
  static void breakpointType(Window dialog, String name) throws Exception
  {
    onEdt(() -> {
      JComboBox types = all(dialog, JComboBox.class).get(0);
      // Every item whose text equals name is selected in turn; if none matches, the selection is
      // left as it was.
      for (int i = 0; i < types.getItemCount(); i++)
        if (name.equals(String.valueOf(types.getItemAt(i))))
          types.setSelectedIndex(i);
      return null;
    });
    idle();
  }

  /** The table of the docked window titled title. */
  static JTable table(String title) throws Exception
  {
    // Null when no tabbed pane has a tab titled title.
    return onEdt(() -> {
      for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab(title) >= 0)
          return all((Container) tabs.getComponentAt(tabs.indexOfTab(title)), JTable.class).get(0);
      return null;
    });
  }

  /** The y of the middle of the first row of the table showing the cell. */
  static int rowY(JTable table, String cell) throws Exception
  {
    // The row count is read again on every pass. The returned y is the top of the row's first cell
    // plus half the row height.
    for (int r = 0; r < onEdt(() -> table.getRowCount()); r++)
      if (row(table, r).contains(cell))
      {
        int at = r;
        return onEdt(() -> table.getCellRect(at, 0, true).y + table.getRowHeight() / 2);
      }
    // Thrown as an AssertionError, so a missing row fails the test like an assertion.
    throw new AssertionError("no row shows " + cell);
  }

  /** Whether a row of the table shows the cells. */
  static boolean shows(JTable table, String... cells)
  {
    try
    {
      // Checked exceptions from onEdt are wrapped, so this can be called from the waitFor
      // conditions without a throws clause.
      for (int r = onEdt(() -> table.getRowCount()) - 1; r >= 0; r--)
        if (row(table, r).containsAll(List.of(cells)))
          return true;
      return false;
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The row's shown cells, each "header=text" as the table's renderers draw them. */
  static List<String> row(JTable table, int r) throws Exception
  {
    return onEdt(() -> {
      List<String> cells = new ArrayList<>();
      // The row count is checked on each step, so a row gone before the read gives an empty list
      // rather than an error.
      for (int c = 0; table.getRowCount() > r && c < table.getColumnCount(); c++)
      {
        // The renderer is prepared for the cell, so a JLabel's text is exactly what the table
        // draws. Any other component falls back to the model value.
        java.awt.Component shown = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
        cells.add(table.getColumnModel().getColumn(c).getHeaderValue() + "="
                  + (shown instanceof JLabel ? ((JLabel) shown).getText() : String.valueOf(table.getValueAt(r, c))));
      }
      return cells;
    });
  }
}
