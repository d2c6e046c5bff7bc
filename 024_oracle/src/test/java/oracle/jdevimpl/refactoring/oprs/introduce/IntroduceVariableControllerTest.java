/*
 * Tests Introduce Variable in three steps. Each test writes a source file and opens its node. It
 * finds the expression with Patch.getElementAt on the parsed SourceFile and takes the parent
 * element. It asks IntroduceController which expressions would be replaced, and in two of the
 * tests it runs the private static doIntroduceVariable by reflection, then reads the node's
 * buffer. The first test also checks where the action is offered and builds the dialog without
 * showing it, to check its suggestions and name checks. It then undoes the change in one step and
 * restores the active project in finally.
 */
package oracle.jdevimpl.refactoring.oprs.introduce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.refactoring.jotpatch.Patch;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Introduce variable on a file in an editor: where it is offered, the dialog's name checks, and the change with its undo. */
class IntroduceVariableControllerTest
{
  /**
   * name.length() * 2 appears twice, in the loop body and in the println, so one introduced
   * variable replaces both.
   */
  private static final String TEXT =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    int sum = 0;\n" +
    "    for (int i = 0; i < count; i++)\n      sum += name.length() * 2;\n    System.out.println(name.length() * 2);\n" +
    "    return sum;\n  }\n}\n";

  @Test
  void introducesALocalForEveryOccurrenceAndUndoesInOneStep(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    Project active = Ide.getActiveProject();
    // This project is active for the test; the earlier one, saved just above, is put back in
    // finally.
    Ide.setActiveProject(project);
    try
    {
      JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
      node.acquireTextBuffer();
      CodeEditor editor = new CodeEditor(node);
      Context context = new Context(editor, Ide.getActiveWorkspace(), project, node);
      IntroduceVariableController controller = new IntroduceVariableController();
      IdeAction action = IdeAction.get(Ide.findOrCreateCmdID("H64.IntroduceVariable"));

      // offered on an expression in a method body
      int expr = TEXT.indexOf("name.length() * 2");
      select(editor, expr, expr + "name.length() * 2".length());
      controller.update(action, context);
      assertTrue(action.isEnabled());
      // not on a condition using the for statement's own variable, nor outside a method
      int cond = TEXT.indexOf("i < count");
      select(editor, cond, cond + "i < count".length());
      controller.update(action, context);
      assertFalse(action.isEnabled());
      // This is an empty selection two characters into "class Shop", in the class declaration and
      // outside any method.
      select(editor, TEXT.indexOf("class Shop") + 2, TEXT.indexOf("class Shop") + 2);
      controller.update(action, context);
      assertFalse(action.isEnabled());

      // the expression, its duplicates in the method and the dialog's checks of the name
      SourceFile file = JavaManager.getJavaManager(project).getSourceFile(node.getURL());
      // "name.len" has 8 characters, so the offset falls inside the word length; the parent of the
      // element there is the call name.length(), as the next assertion checks, not the whole
      // product.
      SourceExpression expression = (SourceExpression) Patch.getElementAt(file, expr + "name.len".length()).getParent();
      assertEquals("name.length()", expression.getText());
      SourceExpression[] all = IntroduceController.getReplacableExpressions(expression);
      // The two occurrences are the call in the loop and the call in println.
      assertEquals(2, all.length);
      IntroduceLocalVariableDialog dialog = new IntroduceLocalVariableDialog(context, expression, all);
      // The offered types come from the expression; for name.length() the selected type is int.
      dialog.setValidTypesFromExpression(expression);
      assertFalse(dialog.runDialog()); // no display: built, not shown
      assertEquals("int", dialog.getSelectedTypeName());
      assertEquals("length", dialog.getVariableName()); // suggested from the method's name
      assertTrue(dialog.isOKButtonEnabled());
      setName(dialog, "sum");      // taken by a local of the method
      assertFalse(dialog.isOKButtonEnabled());
      setName(dialog, "2x");       // no identifier
      assertFalse(dialog.isOKButtonEnabled());
      setName(dialog, "size");
      assertTrue(dialog.isOKButtonEnabled());

      // what OK does: the declaration before the loop, both occurrences by name
      Method introduce = IntroduceVariableController.class.getDeclaredMethod("doIntroduceVariable", Context.class, boolean.class,
                                                                            String.class, String.class, SourceExpression[].class);
      introduce.setAccessible(true);
      introduce.invoke(null, context, true, dialog.getSelectedTypeName(), dialog.getVariableName(), all);
      String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
      // The declaration is placed before the for statement, and the loop and println then use
      // size.
      assertTrue(changed.contains("    final int size = name.length();\n    for (int i = 0;"), changed);
      assertTrue(changed.contains("sum += size * 2;"), changed);
      assertTrue(changed.contains("System.out.println(size * 2);"), changed);
      CommandProcessor.getInstance().undo();
      // One undo brings back the original text, both replacements included.
      assertEquals(TEXT, node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength()));
    }
    finally
    {
      Ide.setActiveProject(active);
    }
  }

  /** An expression that is a whole statement: the statement becomes the declaration (no other occurrence is looked for). */
  @Test
  void aStatementExpressionBecomesTheDeclaration(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // out.toString() stands alone as a statement, and also opens the next line's
    // out.toString().trim().
    String text = "class Log\n{\n  void run(StringBuilder out)\n  {\n    out.toString();\n    out.toString().trim();\n  }\n}\n";
    File java = new File(dir, "Log.java");
    Files.writeString(java.toPath(), text);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    Context context = new Context(new CodeEditor(node), Ide.getActiveWorkspace(), project, node);
    SourceFile file = JavaManager.getJavaManager(project).getSourceFile(node.getURL());
    // Adding 2 puts the offset inside toString on the first statement; its parent is the call
    // out.toString().
    SourceExpression call = (SourceExpression) Patch.getElementAt(file, text.indexOf("toString") + 2).getParent();
    SourceExpression[] all = IntroduceController.getReplacableExpressions(call);
    // Only one expression is returned, although out.toString() also appears in the following line.
    assertEquals(1, all.length);

    Method introduce = IntroduceVariableController.class.getDeclaredMethod("doIntroduceVariable", Context.class, boolean.class,
                                                                          String.class, String.class, SourceExpression[].class);
    introduce.setAccessible(true);
    // The type is passed fully qualified and is written that way into the declaration; false
    // leaves out final.
    introduce.invoke(null, context, false, "java.lang.String", "string", all);
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // The statement becomes the declaration, and the next line is left unchanged.
    assertTrue(changed.contains("    java.lang.String string = out.toString();\n    out.toString().trim();"), changed);
  }

  /** Strings that differ only in their spaces are different values: neither is replaced with the other. */
  @Test
  void stringsThatDifferInSpacesAreNoDuplicates(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    // The first literal holds two spaces between a and b, and the second holds one.
    String text = "class Pad\n{\n  int run()\n  {\n    return \"a  b\".length() + \"a b\".length();\n  }\n}\n";
    File java = new File(dir, "Pad.java");
    Files.writeString(java.toPath(), text);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    SourceFile file = JavaManager.getJavaManager(project).getSourceFile(node.getURL());
    // indexOf finds the first call of length, which is made on the literal with two spaces.
    SourceExpression call = (SourceExpression) Patch.getElementAt(file, text.indexOf("length") + 2).getParent();
    assertEquals("\"a  b\".length()", call.getText());
    assertEquals(1, IntroduceController.getReplacableExpressions(call).length);
  }

  private static void select(CodeEditor editor, int start, int end)
  {
    editor.setSelectionStart(start);
    editor.setSelectionEnd(end);
  }

  /**
   * The name lives in the editor component of an editable combo box kept in _nameComponent,
   * reached by reflection; the tests pass an IntroduceLocalVariableDialog here, so that class is a
   * subtype of IntroduceVariableDialog.
   */
  private static void setName(IntroduceVariableDialog dialog, String name) throws Exception
  {
    java.lang.reflect.Field f = IntroduceVariableDialog.class.getDeclaredField("_nameComponent");
    f.setAccessible(true);
    ((javax.swing.JTextField) ((javax.swing.JComboBox) f.get(dialog)).getEditor().getEditorComponent()).setText(name);
  }
}
