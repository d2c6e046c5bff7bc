/*
 * Runs Change Method Signature through its dialog, reading and editing the dialog's parameter
 * table the way a user would. Swing components are read or driven only inside WindowUser.onEdt.
 * typeInCell opens a cell's editor with clicks, waits until that cell is editing, types and
 * commits with Enter. Each test ends with File > Save and checks the declaration and the calls of
 * the method in the saved file.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JTable;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ChangeMethodSignatureWindowTest
{
  /** Refactor > Change Method Signature: the parameter table shows each parameter's type; a new name changes the declaration and its calls. */
  @Test
  void renamesTheMethodAndItsCalls(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Signature", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    return name.length() * count;\n  }\n\n"
      + "  int twice()\n  {\n    return total(\"ab\", 2);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    // Matching "total(String" picks the declaration, not the call total("ab", 2).
    UserProject.caret(pane, "total(String", 2);
    WindowUser.menu("Refactor", "Change Method Signature...");
    Window dialog = WindowUser.dialog("Change Method Signature");
    // The first JTable in the dialog is taken as the parameter table, and column 0 holds each
    // parameter's type.
    JTable table = WindowUser.onEdt(() -> WindowUser.all(dialog, JTable.class).get(0));
    String types = WindowUser.onEdt(() -> shown(table, 0, 0) + ", " + shown(table, 1, 0));
    // String is shown fully qualified as java.lang.String, while the primitive is shown as int.
    assertEquals("java.lang.String, int", types);
    WindowUser.fill(dialog, "Name:", "sum");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Shop.java");
    assertTrue(text.contains("int sum(String name, int count)") && text.contains("return sum(\"ab\", 2);"), text);
  }

  /** Add: a new parameter typed into the table, with its default value, joins the declaration and every call. */
  @Test
  void addsAParameterWithItsDefault(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "AddParameter", "src/com/acme/Till.java",
      "package com.acme;\n\npublic class Till\n{\n  int total(int count)\n  {\n    return count;\n  }\n\n"
      + "  int twice()\n  {\n    return total(2) + total(3);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Till.java");
    UserProject.caret(pane, "total(int", 2);
    WindowUser.menu("Refactor", "Change Method Signature...");
    Window dialog = WindowUser.dialog("Change Method Signature");
    JTable table = WindowUser.onEdt(() -> WindowUser.all(dialog, JTable.class).get(0));
    // Add appends a row, and with one existing parameter, count, the new row is row 1; columns 0,
    // 1 and 2 then get its type, name and default.
    WindowUser.press(dialog, "Add");
    typeInCell(table, 1, 0, "int");
    typeInCell(table, 1, 1, "rate");
    typeInCell(table, 1, 2, "5");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Till.java");
    // The default 5 appears only at the calls, so total(2) becomes total(2, 5), while the
    // declaration gets int rate.
    assertTrue(text.contains("int total(int count, int rate)") && text.contains("return total(2, 5) + total(3, 5);"), text);
  }

  /** Types text into the cell at row, column (a double-click starts its editor unless it is editing already) and presses Enter. */
  private static void typeInCell(JTable table, int row, int column, String text) throws Exception
  {
    WindowUser.onEdt(() -> {
      if (table.getEditingRow() != row || table.getEditingColumn() != column)
      {
        java.awt.Rectangle r = table.getCellRect(row, column, true);
        // Aims at the centre of the cell rectangle: a cell at x 100 with width 80 is clicked at x
        // 140.
        WindowUser.mouse(table, r.x + r.width / 2, r.y + r.height / 2, 1, false);
        WindowUser.mouse(table, r.x + r.width / 2, r.y + r.height / 2, 2, false);
      }
      return null;
    });
    // The wait runs off the EDT, since the editor can start only after the queued mouse events are
    // handled there.
    WindowUser.waitFor(() -> table.getEditingRow() == row && table.getEditingColumn() == column, "the editor of cell " + row + ", " + column);
    // The editor component is read only once the cell is editing, because JTable gives null for it
    // otherwise.
    java.awt.Component editor = WindowUser.onEdt(table::getEditorComponent);
    WindowUser.type(editor, text);
    WindowUser.onEdt(() -> {
      WindowUser.key(editor, java.awt.event.KeyEvent.VK_ENTER, 0);
      return null;
    });
    // Lets pending events settle, so the committed value is in the table before the next cell is
    // typed or OK is pressed.
    WindowUser.idle();
  }

  /** The text the table paints in a cell. */
  private static String shown(JTable table, int row, int column)
  {
    // Uses prepareRenderer rather than getValueAt, so the check sees the displayed text; the cast
    // expects the renderer to be a JLabel.
    return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
  }
}
