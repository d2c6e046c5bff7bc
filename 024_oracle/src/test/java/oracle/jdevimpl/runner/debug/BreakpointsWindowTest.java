package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
    JTable table = onEdt(() -> {
      for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
        if (tabs.indexOfTab("Breakpoints") >= 0)
          return all((Container) tabs.getComponentAt(tabs.indexOfTab("Breakpoints")), JTable.class).get(0);
      return null;
    });
    try
    {
      waitFor(() -> table.getRowCount() > 0, "the breakpoint's row");
      List<String> cells = row(table, 0);
      assertEquals(List.of("Description=Listed.java:5", "Type=Source", "Status=enabled", "Scope=Global", "Group=", "Condition=",
                           "Thread=", "Pass Count=1", "Action=halt", "Instance Filters="), cells);
      assertEquals("", onEdt(() -> table.getValueAt(0, 6)), "no thread named");

      popupMenu(rightClick(table, 20, 8), "Add Breakpoint...");
      Window add = dialog("Add Breakpoint");
      JComboBox types = onEdt(() -> all(add, JComboBox.class).get(0));
      JTabbedPane tabs = onEdt(() -> all(add, JTabbedPane.class).get(0));
      assertEquals("Definition Conditions Actions: Source Exception Method Class File Watchpoint", onEdt(() -> {
        String shown = tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2) + ":";
        for (int i = 0; i < types.getItemCount(); i++)
          shown += " " + types.getItemAt(i);
        return shown;
      }));
      onEdt(() -> { types.setSelectedIndex(1); return null; });
      String texts = onEdt(() -> texts(add));
      assertTrue(texts.contains("Breakpoint Type: | Source Breakpoint | Exception Breakpoint | Exception Class: | Browse... | Example: "
                                + "| java.lang.NullPointerException | Break for Caught Exceptions | Break for Uncaught Exceptions"), texts);
      type(field(add, "Exception Class:"), "java.lang.IllegalCallerException");
      press(add, "OK");
      closed(add);
      waitFor(() -> shows(table, "Description=java.lang.IllegalCallerException", "Type=Exception"), "the exception breakpoint's row");

      menu("Tools", "Preferences...");
      Window prefs = dialog("Preferences");
      select(prefs, "Debugger", "Stack");
      List<String> boxes = onEdt(() -> all(prefs, JCheckBox.class).stream().filter(JCheckBox::isShowing).map(JCheckBox::getText).toList());
      press(prefs, "Cancel");
      closed(prefs);
      assertEquals(List.of("Class", "Method", "File Name", "Line", "Show Packages"), boxes);
    }
    finally
    {
      popupMenu(rightClick(table, 20, 8), "Remove All");
    }
  }

  /** Whether a row of the table shows the cells. */
  private static boolean shows(JTable table, String... cells)
  {
    try
    {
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
  private static List<String> row(JTable table, int r) throws Exception
  {
    return onEdt(() -> {
      List<String> cells = new ArrayList<>();
      for (int c = 0; table.getRowCount() > r && c < table.getColumnCount(); c++)
      {
        java.awt.Component shown = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
        cells.add(table.getColumnModel().getColumn(c).getHeaderValue() + "="
                  + (shown instanceof JLabel ? ((JLabel) shown).getText() : String.valueOf(table.getValueAt(r, c))));
      }
      return cells;
    });
  }
}
