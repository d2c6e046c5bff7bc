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
   * empty (no thread named); the Stack settings page names its check boxes.
   */
  @Test
  void breakpointIsListedUnderNamedHeadersAndStackSettingsNameTheirColumns(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Listed", "src/Listed.java",
      "public class Listed\n{\n  public static void main(String[] args)\n  {\n    System.out.println(args.length);\n  }\n}\n");
    UserProject.caret(project.edit("Listed.java"), "System.out", 0);
    menu("Debug", "Toggle Breakpoint");
    try
    {
      menu("View", "Debugger", "Breakpoints");
      tab("Breakpoints");
      JTable table = onEdt(() -> {
        for (JTabbedPane tabs : all(Ide.getMainWindow(), JTabbedPane.class))
          if (tabs.indexOfTab("Breakpoints") >= 0)
            return all((Container) tabs.getComponentAt(tabs.indexOfTab("Breakpoints")), JTable.class).get(0);
        return null;
      });
      waitFor(() -> table.getRowCount() > 0, "the breakpoint's row");
      List<String> cells = row(table);
      assertEquals(List.of("Description=Listed.java:5", "Type=Source", "Status=enabled", "Scope=Global", "Group=", "Condition=",
                           "Thread=", "Pass Count=1", "Action=halt", "Instance Filters="), cells);
      assertEquals("", onEdt(() -> table.getValueAt(0, 6)), "no thread named");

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
      menu("Debug", "Toggle Breakpoint");
    }
  }

  /** The first row's shown cells, each "header=text" as the table's renderers draw them. */
  private static List<String> row(JTable table) throws Exception
  {
    return onEdt(() -> {
      List<String> cells = new ArrayList<>();
      for (int c = 0; table.getRowCount() > 0 && c < table.getColumnCount(); c++)
      {
        java.awt.Component shown = table.prepareRenderer(table.getCellRenderer(0, c), 0, c);
        cells.add(table.getColumnModel().getColumn(c).getHeaderValue() + "="
                  + (shown instanceof JLabel ? ((JLabel) shown).getText() : String.valueOf(table.getValueAt(0, c))));
      }
      return cells;
    });
  }
}
