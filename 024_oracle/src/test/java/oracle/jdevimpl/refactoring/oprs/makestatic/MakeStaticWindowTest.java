/*
 * Runs Make Static through the IDE's menu and windows as a user would, in projects that
 * UserProject opens in a temporary directory. One test accepts the dialog after naming the
 * parameter that receives the instance. The other checks that a method of a nested class brings up
 * a message box instead, that the box's text gives a reason, and that the source on disk is
 * unchanged.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
class MakeStaticWindowTest
{
  /** Refactor > Make Static on a method that uses its instance: the instance comes in as the parameter the dialog names. */
  @Test
  void aMethodUsingItsInstanceGetsItAsAParameter(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Static", "src/com/acme/Counter.java",
      "package com.acme;\n\npublic class Counter\n{\n  int count;\n\n  int next(int step)\n  {\n    return count + step;\n  }\n\n"
      + "  int twice()\n  {\n    return next(2);\n  }\n}\n");
    BasicEditorPane pane = project.edit("Counter.java");
    // Matching "next(int" targets the declaration, since the call in twice reads next(2).
    UserProject.caret(pane, "next(int", 1);
    WindowUser.menu("Refactor", "Make Static...");
    Window dialog = WindowUser.dialog("Make Static");
    WindowUser.fill(dialog, "Name:", "counter");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Counter.java");
    // The field count is reached as counter.count through the new parameter, while the call from
    // the instance method twice passes this as the added argument.
    assertTrue(text.contains("static int next(int step, com.acme.Counter counter)") && text.contains("return counter.count + step;")
               && text.contains("return next(2, this);"), text);
  }

  /** Refactor > Make Static on a method of a nested class: refused, the message saying why; the file stays as it was. */
  @Test
  void aMethodOfANestedClassIsRefusedWithItsReason(@TempDir File dir) throws Exception
  {
    String source = "package com.acme;\n\npublic class Outer\n{\n  class Inner\n  {\n    int one()\n    {\n      return 1;\n    }\n  }\n}\n";
    UserProject project = UserProject.open(dir, "Nested", "src/com/acme/Outer.java", source);
    BasicEditorPane pane = project.edit("Outer.java");
    UserProject.caret(pane, "one()", 1);
    WindowUser.menu("Refactor", "Make Static...");
    Window message = WindowUser.windowShowing("Only members of top-level classes can be made static");
    // Guards against a message that prints null in place of its reason.
    assertFalse(WindowUser.texts(message).contains("null"), WindowUser.texts(message));
    WindowUser.press(message, "OK");
    WindowUser.closed(message);
    assertEquals(source, project.read("src/com/acme/Outer.java"));
  }
}
