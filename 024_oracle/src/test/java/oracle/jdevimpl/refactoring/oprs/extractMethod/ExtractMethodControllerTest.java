/*
 * Writes a source file, opens it in a CodeEditor and builds a Context holding the editor,
 * workspace, project and node. Selections are set on the editor by offsets into the text.
 * ExtractMethodController is then asked whether its action is enabled, or for an operation whose
 * refusal reports why it is not. The dialog is built without being shown and filled by the
 * operation; it is edited through its parameter model and a name field set by reflection. The
 * operation is then run with the dialog's values, and the result is read from the node's text
 * buffer and undone in one step.
 */
package oracle.jdevimpl.refactoring.oprs.extractMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Extract method on statements selected in an editor: where it is offered, the dialog's parameters, the change and its undo. */
class ExtractMethodControllerTest
{
  /**
   * The loop reads name and count, and both reads and writes sum, which is read again after it;
   * extracting it therefore needs three parameters and returns sum.
   */
  private static final String TEXT =
    "package com.acme;\n\npublic class Shop\n{\n  int total(String name, int count)\n  {\n    int sum = 0;\n" +
    "    for (int i = 0; i < count; i++)\n      sum += name.length();\n    System.out.println(sum);\n" +
    "    return sum;\n  }\n}\n";
  /**
   * LOOP occurs once in TEXT, so indexOf gives its start, and start plus length covers both lines
   * including their newlines.
   */
  private static final String LOOP = "    for (int i = 0; i < count; i++)\n      sum += name.length();\n";

  @Test
  void extractsTheSelectedStatementsIntoAMethodAndCallsIt(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Shop.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), TEXT);
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    Context context = new Context(editor, Ide.getActiveWorkspace(), project, node);
    ExtractMethodController controller = new ExtractMethodController();
    // The action is looked up by its command id; update sets its enabled state for the current
    // selection.
    IdeAction action = IdeAction.get(Ide.findOrCreateCmdID("S5H5.ExtractMethod"));

    // offered on whole statements, not on a part of one, nor on statements that return
    select(editor, TEXT.indexOf(LOOP), TEXT.indexOf(LOOP) + LOOP.length());
    controller.update(action, context);
    assertTrue(action.isEnabled());
    // The selection runs from "sum += " up to "name.length()" and covers only part of one
    // statement.
    select(editor, TEXT.indexOf("sum += "), TEXT.indexOf("name.length()"));
    controller.update(action, context);
    assertFalse(action.isEnabled());
    // From the println statement to the method's closing brace, the selection takes in return sum;
    // getRefusal is non-null, so it is refused.
    select(editor, TEXT.indexOf("    System.out"), TEXT.indexOf("  }\n}"));
    assertNotNull(ExtractMethodController.getOperation(context).getRefusal());

    // the dialog: the variables the loop needs in declaration order, its name checks
    select(editor, TEXT.indexOf(LOOP), TEXT.indexOf(LOOP) + LOOP.length());
    ExtractMethodOperation operation = ExtractMethodController.getOperation(context);
    assertEquals(null, operation.getRefusal());
    ExtractMethodDialog dialog = new ExtractMethodDialog(context);
    // fill gives the model one row per variable the loop needs: column 0 holds its name and column
    // 1 a Boolean that the test clears to leave a variable out.
    operation.fill(dialog);
    ParametersModel model = dialog.getModel();
    assertEquals(3, model.getRowCount());
    // name and count are the parameters and sum the local declared after them, which gives the
    // order checked here.
    assertEquals("name count sum", model.getValueAt(0, 0) + " " + model.getValueAt(1, 0) + " " + model.getValueAt(2, 0));
    assertFalse(dialog.runDialog()); // no display: built, not shown
    setName(dialog, "addUp");
    // addUp clashes with no method of Shop, so OK is enabled.
    assertTrue(dialog.isOKButtonEnabled());
    setName(dialog, "total"); // the method's own name with its parameter types (String, int) once sum is left out
    model.setValueAt(Boolean.FALSE, 2, 1);
    assertFalse(dialog.isOKButtonEnabled());
    // sum is taken back in, and row 0 is renamed to text: the new method's parameter becomes text
    // while the call still passes name, as the later assertions check.
    model.setValueAt(Boolean.TRUE, 2, 1);
    model.setValueAt("text", 0, 0);
    setName(dialog, "addUp");

    // what OK does: the call in the loop's place, the new method after total; one undo step
    operation.run(context, dialog.getName(), dialog.isStatic(), model);
    String changed = node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength());
    // The loop's place takes sum = addUp(...), because the loop assigns sum and println reads it
    // afterwards.
    assertTrue(changed.contains("    int sum = 0;\n    sum = addUp(name, count, sum);\n    System.out.println(sum);"), changed);
    assertTrue(changed.contains("private int addUp(String text, int count, int sum)"), changed);
    // Whitespace is collapsed so the layout does not matter; the body uses the renamed parameter
    // text and ends with return sum.
    assertTrue(changed.replaceAll("\\s+", " ").contains("{ for (int i = 0; i < count; i++) sum += text.length(); return sum; }"), changed);
    CommandProcessor.getInstance().undo();
    // One undo brings back TEXT exactly.
    assertEquals(TEXT, node.acquireTextBuffer().getString(0, node.acquireTextBuffer().getLength()));
  }

  @Test
  void refusesStatementsSettingTwoVariablesReadAfterThem(@TempDir File dir) throws Exception
  {
    // a and b are both assigned in the two middle lines and both printed after them.
    String text = "package com.acme;\n\npublic class Pair\n{\n  void show(int n)\n  {\n    int a = 0;\n    int b = 0;\n" +
      "    a = n;\n    b = n;\n    System.out.println(b);\n    System.out.println(a);\n  }\n}\n";
    IdeTestStart.start();
    File java = new File(dir, "p/src/com/acme/Pair.java");
    java.getParentFile().mkdirs();
    Files.writeString(java.toPath(), text);
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(URLFactory.newFileURL(java));
    node.acquireTextBuffer();
    CodeEditor editor = new CodeEditor(node);
    Context context = new Context(editor, Ide.getActiveWorkspace(), new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr"))), node);
    // a and b are both set in the statements and read after them; the new method could return only one
    select(editor, text.indexOf("    a = n;"), text.indexOf("    System.out"));
    assertNotNull(ExtractMethodController.getOperation(context).getRefusal());
  }

  private static void select(CodeEditor editor, int start, int end)
  {
    editor.setSelectionStart(start);
    editor.setSelectionEnd(end);
  }

  /**
   * The dialog's private _nameField is set by reflection, since there is no display to type into;
   * the OK state is then read back through isOKButtonEnabled.
   */
  private static void setName(ExtractMethodDialog dialog, String name) throws Exception
  {
    java.lang.reflect.Field f = ExtractMethodDialog.class.getDeclaredField("_nameField");
    f.setAccessible(true);
    ((javax.swing.JTextField) f.get(dialog)).setText(name);
  }
}
