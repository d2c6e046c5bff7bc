/*
 * Drives the editor the way a user would: it opens a one-class project, types at the caret,
 * applies an Introduce Variable refactoring, then steps back and forward through the undo history
 * by menu and by keyboard. After each step it compares the whole buffer text with an expected
 * string. Each read of the pane's text goes through WindowUser.onEdt, so it runs on the event
 * thread.
 */
package oracle.ide;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class UndoRedoWindowTest
{
  /** Edit > Undo takes back a refactoring, Ctrl+Z then the words typed before it; Ctrl+Y and Edit > Redo put them back, one step each. */
  @Test
  void undoesAndRedoesTypingAndARefactoringOneStepEach(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Undone", "src/com/acme/Sums.java",
      "package com.acme;\n\npublic class Sums\n{\n  int total(int a, int b)\n  {\n    return (a + b) * 2;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Sums.java");
    String typed = "package com.acme;\n\npublic class Sums\n{\n  int total(int a, int b)\n  {\n    return (a + b) * 2 + a;\n  }\n}\n";
    // The expected text puts " + a" between "2" and ";", so an offset of 1 into "2;" places the
    // caret just after the 2.
    UserProject.caret(pane, "2;", 1);
    WindowUser.type(pane, " + a");
    // The text after typing is kept as the state the undo steps must come back to.
    assertEquals(typed, WindowUser.onEdt(() -> pane.getText()));
    UserProject.selectText(pane, "a + b");
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.fill(dialog, "Name:", "sum");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    String refactored = WindowUser.onEdt(() -> pane.getText());
    // The selected "a + b" becomes a declaration of sum above the return, and the expression keeps
    // its parentheses as "(sum)".
    assertTrue(refactored.contains("    int sum = a + b;\n    return (sum) * 2 + a;\n"), refactored);

    // The refactoring is the latest step, so one undo takes back only it and leaves the typed " +
    // a".
    WindowUser.menu("Edit", "Undo");
    assertEquals(typed, WindowUser.onEdt(() -> pane.getText()));
    // The second undo comes by keystroke and removes the typed words, which gives the file as it
    // was opened.
    ctrl(pane, KeyEvent.VK_Z);
    assertEquals(typed.replace(" + a;", ";"), WindowUser.onEdt(() -> pane.getText()));
    ctrl(pane, KeyEvent.VK_Y);
    assertEquals(typed, WindowUser.onEdt(() -> pane.getText()));
    WindowUser.menu("Edit", "Redo");
    // Redo replays both steps in their first order, so the last redo brings back the refactored
    // text exactly.
    assertEquals(refactored, WindowUser.onEdt(() -> pane.getText()));
  }

  /**
   * Focus is requested before the key is sent, so the Ctrl chord goes to the pane; both run on the
   * event thread, and WindowUser.idle is called before the caller reads the text.
   */
  private static void ctrl(BasicEditorPane pane, int key) throws Exception
  {
    WindowUser.onEdt(() -> {
      pane.requestFocusInWindow();
      WindowUser.key(pane, key, InputEvent.CTRL_DOWN_MASK);
      return null;
    });
    WindowUser.idle();
  }
}
