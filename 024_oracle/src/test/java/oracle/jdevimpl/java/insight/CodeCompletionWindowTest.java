/*
 * Drives the running IDE's windows as a user would. It opens a project with one source file, puts
 * the caret after a variable, types a dot and letters, and waits for the completion list to
 * appear. It then presses Enter on the event thread and checks the text written. The list is found
 * by scanning every open window, so the test relies on the popup being visible rather than on a
 * reference to the insight plugin.
 */
package oracle.jdevimpl.java.insight;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JList;

import oracle.ide.WindowUser;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class CodeCompletionWindowTest
{
  /** Typing a variable's name and a dot in the code editor lists its type's members; a letter narrows them and Enter writes the one picked. */
  @Test
  void completesAVariablesMember(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Completed", "src/com/acme/Shop.java",
      "package com.acme;\n\npublic class Shop\n{\n  int total(String name)\n  {\n    return name;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shop.java");
    // The expected text below needs the caret right after name and before its semicolon, so that
    // ".len" follows the variable directly.
    UserProject.caret(pane, "name;", 4);
    WindowUser.type(pane, ".len");
    // The list shows up some time after the typing, so the test polls until a showing list has
    // items instead of checking at once.
    WindowUser.waitFor(() -> shownList() != null && shownList().getModel().getSize() > 0, "the list of name's members");
    assertTrue(String.valueOf(shownList().getSelectedValue()).startsWith("length"), String.valueOf(shownList().getSelectedValue()));
    // Enter is sent on the event thread, where Swing key handling runs. idle() then lets the
    // insertion finish before the pane's text is read.
    WindowUser.onEdt(() -> {
      WindowUser.key(pane, KeyEvent.VK_ENTER, 0);
      return null;
    });
    WindowUser.idle();
    String text = WindowUser.onEdt(() -> pane.getText());
    assertTrue(text.contains("    return name.length();\n"), text);
  }

  /** The insight list showing now, or null. */
  private static JList shownList()
  {
    // A list counts only if it is showing, is non-empty and its first entry's text has a
    // parenthesis, as a method entry such as length() would. Any other list in the IDE's windows
    // is skipped.
    for (Window w : Window.getWindows())
      for (JList list : WindowUser.all(w, JList.class))
        if (list.isShowing() && list.getModel().getSize() > 0 && String.valueOf(list.getModel().getElementAt(0)).contains("("))
          return list;
    return null;
  }
}
