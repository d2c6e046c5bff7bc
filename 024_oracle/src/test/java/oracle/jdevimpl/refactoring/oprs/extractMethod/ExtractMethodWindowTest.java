/*
 * Opens a one-file project in the running IDE, selects the loop in the editor, runs Refactor >
 * Extract Method from the menus, names the method addUp and saves. The file is then read back from
 * disk after File > Save, so the check covers the saved text and not only the buffer.
 */
package oracle.jdevimpl.refactoring.oprs.extractMethod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class ExtractMethodWindowTest
{
  /**
   * The loop is part of the written source and also the expected body of the new method, so its
   * indentation must match the layout the refactoring writes.
   */
  private static final String LOOP = "    for (int i = 0; i < count; i++)\n      sum += name.length();\n";

  /** Refactor > Extract Method on selected statements puts them, laid out as the class's code, in a new method called in their place. */
  @Test
  void extractsTheSelectedLoopIntoAMethod(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Loops", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    int sum = 0;\n" + LOOP
      + "    return sum;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    UserProject.selectText(pane, LOOP);
    WindowUser.menu("Refactor", "Extract Method...");
    Window dialog = WindowUser.dialog("Extract Method");
    WindowUser.fill(dialog, "Name:", "addUp");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Shop.java");
    // The call assigns sum, because the loop changes sum and the return reads it.
    assertTrue(text.contains("    int sum = 0;\n    sum = addUp(name, count, sum);\n    return sum;\n"), text);
    // The new method is private, with its brace on the declaration line; it keeps the loop lines
    // as they were and ends with return sum.
    assertTrue(text.contains("\n  private int addUp(String name, int count, int sum) {\n" + LOOP + "    return sum;\n  }\n"), text);
  }
}
