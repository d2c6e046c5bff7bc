/*
 * Drives the IDE's Introduce Variable refactoring through its menus and dialog the way a user
 * would, then checks the saved source text. Each test opens a new project in a JUnit temporary
 * directory through UserProject and selects an expression in the editor. It then opens Refactor >
 * Introduce Variable..., types a name, presses OK and waits for the dialog to close before File >
 * Save, so the file read back holds the edit. The expected text fixes both the new declaration's
 * type and its place just above the statement that used the expression.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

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
class IntroduceVariableWindowTest
{
  /** Refactor > Introduce Variable on a selected infix expression declares the variable and uses it; File > Save writes it. */
  @Test
  void introducesAVariableForASelectedSum(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Sums", "src/com/acme/Sums.java",
      "package com.acme;\n\npublic class Sums\n{\n  int total(int a, int b)\n  {\n    return (a + b) * 2;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Sums.java");
    // The selected text occurs once in the source, so there is no doubt which expression the
    // refactoring gets.
    UserProject.selectText(pane, "a + b");
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.fill(dialog, "Name:", "sum");
    WindowUser.press(dialog, "OK");
    // Waiting for the dialog to close before File > Save means the save sees the buffer after the
    // refactoring has run.
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Sums.java");
    // The parentheses around a + b stay, so the use becomes (sum) * 2, and the declared type int
    // follows from the two int parameters; the message argument prints the whole file when the
    // check fails.
    assertTrue(text.contains("  {\n    int sum = a + b;\n    return (sum) * 2;\n  }"), text);
  }

  /** Introduce Variable on a selected call of a method of another file's class declares the variable of its return type. */
  @Test
  void introducesAVariableForACallOfAProjectClass(@TempDir File dir) throws Exception
  {
    // Two files in different packages, with Shelf importing Catalog, so the refactoring has to
    // resolve cat.count() across files to learn its return type.
    UserProject project = UserProject.open(dir, "Shelves",
      "src/com/acme/model/Catalog.java", "package com.acme.model;\n\npublic class Catalog\n{\n  public int count()\n  {\n    return 7;\n  }\n}\n",
      "src/com/acme/app/Shelf.java", "package com.acme.app;\n\nimport com.acme.model.Catalog;\n\npublic class Shelf\n{\n"
      + "  String label(Catalog cat)\n  {\n    return \"Books: \" + cat.count();\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shelf.java");
    UserProject.selectText(pane, "cat.count()");
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.fill(dialog, "Name:", "books");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/app/Shelf.java");
    // The concatenation keeps its form as "Books: " + books, and the new local is int,
    // Catalog.count's declared return type, not the String of the whole expression.
    assertTrue(text.contains("  {\n    int books = cat.count();\n    return \"Books: \" + books;\n  }"), text);
  }

  /** Introduce Variable on a call inside a local variable's initializer declares the variable before the local; the files compile. */
  @Test
  void introducesAVariableInALocalsInitializer(@TempDir File dir) throws Exception
  {
    // Same two classes as the previous test, but here the call sits inside the initializer of the
    // local n rather than in a return statement.
    UserProject project = UserProject.open(dir, "Locals",
      "src/com/acme/model/Catalog.java", "package com.acme.model;\n\npublic class Catalog\n{\n  public int count()\n  {\n    return 7;\n  }\n}\n",
      "src/com/acme/app/Shelf.java", "package com.acme.app;\n\nimport com.acme.model.Catalog;\n\npublic class Shelf\n{\n"
      + "  int next(Catalog cat)\n  {\n    int n = cat.count() + 1;\n    return n;\n  }\n}\n");
    BasicEditorPane pane = project.edit("Shelf.java");
    UserProject.selectText(pane, "cat.count()");
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.fill(dialog, "Name:", "books");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/app/Shelf.java");
    // The new local goes on its own line before int n, not into n's declaration, so n's
    // initializer becomes books + 1.
    assertTrue(text.contains("  {\n    int books = cat.count();\n    int n = books + 1;\n    return n;\n  }"), text);
    // Compiling both files afterwards shows that the rewritten Shelf still type-checks against
    // Catalog, which the text check alone cannot show.
    project.compile("src/com/acme/model/Catalog.java", "src/com/acme/app/Shelf.java");
  }
}
