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
    UserProject.caret(pane, "total(String", 2);
    WindowUser.menu("Refactor", "Change Method Signature...");
    Window dialog = WindowUser.dialog("Change Method Signature");
    JTable table = WindowUser.onEdt(() -> WindowUser.all(dialog, JTable.class).get(0));
    String types = WindowUser.onEdt(() -> shown(table, 0, 0) + ", " + shown(table, 1, 0));
    assertEquals("java.lang.String, int", types);
    WindowUser.fill(dialog, "Name:", "sum");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Shop.java");
    assertTrue(text.contains("int sum(String name, int count)") && text.contains("return sum(\"ab\", 2);"), text);
  }

  /** The text the table paints in a cell. */
  private static String shown(JTable table, int row, int column)
  {
    return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
  }
}
