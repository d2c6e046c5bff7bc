/*
 * Opens one source file in a CodeEditor, selects name.length() by offsets and checks that
 * IntroduceFieldController enables its action. It then runs the action with BaseDialog's headless
 * user answering the dialog, and checks the buffer's text with whitespace collapsed.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.dialogs.BaseDialog;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Introduce Field on an expression in a method body: a private field, assigned before the statement using it, which now reads the field. */
class IntroduceFieldControllerTest
{
  private static final String TEXT =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name)\n  {\n    int sum = name.length() * 2;\n    return sum;\n  }\n}\n";

  @Test
  void introducesAFieldAssignedWhereTheExpressionWas(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    int expr = TEXT.indexOf("name.length()");
    editor.setSelectionStart(expr);
    // The selection covers exactly name.length(), not the whole product with * 2.
    editor.setSelectionEnd(expr + "name.length()".length());
    Context context = new Context(editor, Ide.getActiveWorkspace(), project, node);
    IdeAction action = IdeAction.get(Ide.findOrCreateCmdID("S6H2.IntroduceField"));
    IntroduceFieldController controller = new IntroduceFieldController(false);
    controller.update(action, context);
    // The action is enabled because the selection is an expression inside a method body.
    assertTrue(action.isEnabled());
    BaseDialog.setHeadlessUser(dialog -> true); // OK: the suggested name, assigned in the method
    try
    {
      controller.handleEvent(action, context);
    }
    finally
    {
      // The headless user is cleared in finally, so a later BaseDialog is not answered by this
      // lambda, even if the action throws.
      BaseDialog.setHeadlessUser(null);
    }
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // Collapsing whitespace lets the checks ignore line breaks and indentation in the generated
    // code.
    String flat = changed.replaceAll("\\s+", " ");
    assertTrue(flat.contains("private int i;"), changed); // the name suggested for its type
    // The assignment i = name.length() becomes the method's first statement, and the declaration
    // of sum now reads i * 2.
    assertTrue(flat.contains("{ i = name.length(); int sum = i * 2; return sum; }"), changed);
  }
}
