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
    UserProject.selectText(pane, "a + b");
    WindowUser.menu("Refactor", "Introduce Variable...");
    Window dialog = WindowUser.dialog("Introduce Variable");
    WindowUser.fill(dialog, "Name:", "sum");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    WindowUser.menu("File", "Save");
    String text = project.read("src/com/acme/Sums.java");
    assertTrue(text.contains("  {\n    int sum = a + b;\n    return (sum) * 2;\n  }"), text);
  }
}
