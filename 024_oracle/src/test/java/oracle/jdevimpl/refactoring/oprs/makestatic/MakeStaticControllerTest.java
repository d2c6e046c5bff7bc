/*
 * Exercises the Make Static action directly, without its dialog. The IDE is started and the action
 * is taken from the Refactor menu. A hand-built Context of editor, workspace, project and Calc's
 * node is then passed to updateAction and performAction. Three source files are written to a
 * temporary project, so the refactoring has another file whose calls it must rewrite. After the
 * change the test checks the declaration and the calls in User, and then one undo restores both
 * texts exactly.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Make Static from the Refactor menu on the method at the caret: the method and its calls in the project's other files change. */
class MakeStaticControllerTest
{
  /**
   * Calc offers twice as the instance method to convert and one as a method that is static from
   * the start.
   */
  private static final String CALC =
    "package com.acme;\n\npublic class Calc\n{\n  int twice(int x)\n  {\n    return x * 2;\n  }\n\n  static int one()\n  {\n    return 1;\n  }\n}\n";
  /**
   * User calls Calc.twice through a parameter and also calls Other.twice with the same name and
   * arity, so the test can tell a rewrite by binding from a rewrite by name.
   */
  private static final String USER =
    "package com.acme;\n\nclass User\n{\n  int run(Calc calc, String s)\n  {\n    return calc.twice(3) + s.length();\n  }\n\n" +
    "  int other(Other o)\n  {\n    return o.twice(4);\n  }\n}\n";
  private static final String OTHER = "package com.acme;\n\nclass Other\n{\n  int twice(int x)\n  {\n    return x;\n  }\n}\n";

  @Test
  void makesTheMethodAtTheCaretStaticAndQualifiesItsCalls(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    IdeAction action = null;
    JMenu refactor = MenuManager.getJMenu("Refactor");
    // Scans the menu items by label; if none reads Make Static..., action stays null and the
    // updateAction call below throws.
    for (int i = 0; i < refactor.getItemCount(); i++)
      if ("Make Static...".equals(refactor.getItem(i).getText()))
        action = (IdeAction) refactor.getItem(i).getAction();
    File src = new File(dir, "p/src/com/acme");
    src.mkdirs();
    Files.writeString(new File(src, "Calc.java").toPath(), CALC);
    Files.writeString(new File(src, "User.java").toPath(), USER);
    Files.writeString(new File(src, "Other.java").toPath(), OTHER);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    // Registers p/src, the directory the three files were written under, as the project's Java
    // source root.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "p/src").getPath()));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(src, "Calc.java")));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    Context context = new Context(editor, Ide.getActiveWorkspace(), project, node);

    editor.setCaretPosition(CALC.indexOf("one()") + 1); // already static: not offered
    action.updateAction(context);
    assertFalse(action.isEnabled());
    // indexOf("twice") finds the declaration in Calc, the first occurrence in CALC, and + 2 puts
    // the caret inside the name.
    editor.setCaretPosition(CALC.indexOf("twice") + 2);
    action.updateAction(context);
    assertTrue(action.isEnabled());

    assertTrue(action.performAction(context));
    assertTrue(text(node).contains("static int twice(int x)"), text(node));
    TextNode user = (TextNode) NodeFactory.findOrCreate(URLFactory.newFileURL(new File(src, "User.java")));
    // The call is rewritten with the fully qualified com.acme.Calc and the calc receiver is
    // dropped, while s.length() is left alone.
    assertTrue(text(user).contains("return com.acme.Calc.twice(3) + s.length();"), text(user));
    assertTrue(text(user).contains("return o.twice(4);"), text(user)); // another class's method of that name stays
    CommandProcessor.getInstance().undo();
    // A single undo reverts the edits in both files, so the refactoring counts as one command.
    assertEquals(USER, text(user));
    assertEquals(CALC, text(node));
  }

  private static String text(TextNode node)
  {
    // Reads the whole buffer, from offset 0 through its length, as one String.
    return node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
  }
}
