/*
 * Toggles breakpoints on two lines of a small class and opens the Breakpoints window. It
 * right-clicks the second line's row, checks that its Change Scope > Project item is enabled, and
 * chooses Remove. Afterwards the row count must drop by exactly one and the first line's row must
 * remain. Remove All runs in finally so that no breakpoints remain whether or not the test passed.
 */
package oracle.jdevimpl.runner.debug;

import static oracle.ide.WindowUser.*;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.rowY;
import static oracle.jdevimpl.runner.debug.BreakpointsWindowTest.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class BreakpointRemoveWindowTest
{
  /**
   * Of two breakpoints toggled at lines, the one whose row is right-clicked in the Breakpoints window (its Change Scope
   * items enabled) goes with Remove: only its row leaves the window.
   */
  @Test
  void removeTakesOnlyTheRowClicked(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Pruned", "src/prune/Pruned.java",
      "package prune;\n\npublic class Pruned\n{\n  public static void main(String[] args)\n  {\n    int kept = 1;\n"
      + "    int gone = 2;\n    System.out.println(kept + gone);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Pruned.java");
    UserProject.caret(pane, "int kept", 0);
    menu("Debug", "Toggle Breakpoint");
    UserProject.caret(pane, "int gone", 0);
    menu("Debug", "Toggle Breakpoint");
    menu("View", "Debugger", "Breakpoints");
    tab("Breakpoints");
    JTable table = BreakpointsWindowTest.table("Breakpoints");
    try
    {
      // Rows appear asynchronously, so both are awaited before counting.
      waitFor(() -> shows(table, "Description=prune.Pruned.java:7") && shows(table, "Description=prune.Pruned.java:8"), "both rows");
      // The count before removal lets the check confirm that exactly one row left.
      int rows = onEdt(table::getRowCount);
      // The same popup is used both to inspect Change Scope and to choose Remove, so both act on
      // the clicked row.
      JPopupMenu menu = rightClick(table, 20, rowY(table, "Description=prune.Pruned.java:8"));
      JMenuItem toProject = popupItem(menu, "Change Scope", "Project");
      assertTrue(onEdt(toProject::isEnabled), "Change Scope > Project");
      popupMenu(menu, "Remove");
      waitFor(() -> !shows(table, "Description=prune.Pruned.java:8"), "the removed row to leave");
      assertEquals(rows - 1, onEdt(table::getRowCount));
      // The untouched row keeps its description and its Source type.
      assertTrue(shows(table, "Description=prune.Pruned.java:7", "Type=Source"));
    }
    finally
    {
      // The y of 8 lands on the first row, which is enough to open the popup for Remove All.
      popupMenu(rightClick(table, 20, 8), "Remove All");
    }
  }
}
