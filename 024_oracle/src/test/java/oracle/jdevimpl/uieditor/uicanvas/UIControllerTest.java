/*
 * Starts the IDE test harness, writes a form into a temporary directory and opens it in the
 * designer through the UI editor addin's editor class. The tests then drive the canvas's tool bar
 * buttons, which the button helper finds by the command id of their IdeAction. The first test
 * walks Select Next from the initially selected node through both buttons and back, then steps
 * once with Select Previous. The second test builds a workspace whose Outer form holds an Inner
 * from the same project. It rebuilds that dependency to a class file, reopens the form, selects
 * the component and displays its class in a new designer.
 */
package oracle.jdevimpl.uieditor.uicanvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.uieditor.uicanvas.LayoutConstants;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.uieditor.UIEditorAddin;
import oracle.jdevimpl.uieditor.UIEditorImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The UI canvas's tool bar in the designer: Select Next and Select Previous walk the form's
 * components in order, wrapping at either end; with no component of a project class, Rebuild
 * Dependencies is off.
 */
class UIControllerTest
{
  /**
   * Two buttons in a null layout at the same x, with jButton2 30 pixels lower; they are added in
   * the order 1, 2.
   */
  private static final String FORM =
    "package demo;\n\n" +
    "import java.awt.Rectangle;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Pair extends JPanel\n{\n" +
    "  private JButton jButton1 = new JButton();\n" +
    "  private JButton jButton2 = new JButton();\n\n" +
    "  public Pair()\n  {\n    try\n    {\n      jbInit();\n    }\n    catch (Exception e)\n    {\n      e.printStackTrace();\n    }\n  }\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    this.setLayout(null);\n" +
    "    jButton1.setBounds(new Rectangle(10, 10, 80, 25));\n" +
    "    jButton2.setBounds(new Rectangle(10, 40, 80, 25));\n" +
    "    this.add(jButton1, null);\n" +
    "    this.add(jButton2, null);\n" +
    "  }\n}\n";

  @Test
  void nextAndPreviousWalkTheFormsComponents(@TempDir Path dir) throws Exception
  {
    // Keeps the last UIEditorAddin among the started addins, and that addin supplies the editor
    // class to open.
    UIEditorAddin addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof UIEditorAddin)
        addin = (UIEditorAddin) a;
    File f = dir.resolve("Pair.java").toFile();
    Files.write(f.toPath(), FORM.getBytes(StandardCharsets.UTF_8));
    Project project = new Project(URLFactory.newFileURL(new File(dir.toFile(), "P.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(f));
    UIEditorImpl editor = (UIEditorImpl) EditorManager.getEditorManager().openEditorInFrame(addin.getEditorClass(),
                                                                                         new Context(null, project, node));
    // The editor is shown before its active canvas and selection are read.
    editor.editorShown();
    UICanvas canvas = (UICanvas) editor.getActiveCanvas();
    // Records the node selected on opening, so the walk can be checked to come back to it.
    String root = selected(editor);

    AbstractButton next = button(canvas, LayoutConstants.NEXT_CMD_ID);
    AbstractButton previous = button(canvas, LayoutConstants.PREV_CMD_ID);
    // Three Next clicks go jButton1, then jButton2, then wrap past the last component back to the
    // opening selection.
    next.doClick();
    assertEquals("jButton1", selected(editor));
    next.doClick();
    assertEquals("jButton2", selected(editor));
    next.doClick();
    assertEquals(root, selected(editor));
    // From the opening selection, Previous wraps backwards to the last component, jButton2.
    previous.doClick();
    assertEquals("jButton2", selected(editor));

    // Both components are JButtons, not classes of the project, so Rebuild Dependencies stays
    // disabled.
    assertFalse(button(canvas, LayoutConstants.BUILD_CMD_ID).isEnabled());
  }

  /**
   * A component of one of the project's own classes is a dependency of the form: Rebuild
   * Dependencies makes the project (its class is compiled), and Display opens that class in a
   * designer of its own.
   */
  @Test
  void aComponentOfAProjectClassIsBuiltAndDisplayedInItsOwnDesigner(@TempDir Path dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(dir.resolve("app.jws").toFile()));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(dir.resolve("P/P.jpr").toFile()), ws, "demo");
    Path src = Files.createDirectories(dir.resolve("P/src/demo"));
    // Inner is an empty JPanel subclass in the project itself. Outer's inner1 field of that type
    // makes Inner a dependency of the form.
    Files.writeString(src.resolve("Inner.java"), "package demo;\n\npublic class Inner extends javax.swing.JPanel\n{\n}\n");
    Files.writeString(src.resolve("Outer.java"), "package demo;\n\nimport javax.swing.JPanel;\n\n" +
      "public class Outer extends JPanel\n{\n  private demo.Inner inner1 = new demo.Inner();\n\n" +
      "  private void jbInit() throws Exception\n  {\n    this.setLayout(null);\n    this.add(inner1, null);\n  }\n}\n");
    JavaSourceNode outer = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(src.resolve("Outer.java").toFile()));
    UIEditorImpl editor = (UIEditorImpl) EditorManager.getEditorManager().openEditorInFrame(UIEditorImpl.class,
                                                                                         new Context(ws, project, outer));
    editor.editorShown();
    AbstractButton build = button((UICanvas) editor.getActiveCanvas(), LayoutConstants.BUILD_CMD_ID);
    // Inner is a project class, so the Rebuild button is enabled, unlike in the first test.
    assertTrue(build.isEnabled());
    build.doClick();
    // The compiled Inner.class under the project's classes directory shows that the project was
    // made.
    assertTrue(Files.isRegularFile(dir.resolve("P/classes/demo/Inner.class")));

    // opened again, the form shows the built component
    EditorManager.getEditorManager().closeEditor(editor);
    // The editor is opened afresh in a new frame after the old one was closed, now that Inner has
    // been compiled.
    editor = (UIEditorImpl) EditorManager.getEditorManager().openEditorInFrame(UIEditorImpl.class, new Context(ws, project, outer));
    editor.editorShown();
    UICanvas canvas = (UICanvas) editor.getActiveCanvas();
    // inner1 is the form's only component, so a single Next selects it.
    button(canvas, LayoutConstants.NEXT_CMD_ID).doClick();
    assertEquals("inner1", selected(editor));
    AbstractButton display = button(canvas, LayoutConstants.DRILL_CMD_ID);
    // The Display button's text names the selected component's class source file.
    assertEquals("Display Inner.java", display.getText());
    display.doClick();
    Editor opened = EditorManager.getEditorManager().getCurrentEditor();
    assertTrue(opened instanceof UIEditorImpl);
    // The current editor is now a designer whose node is Inner.java's file URL.
    assertEquals(URLFactory.newFileURL(src.resolve("Inner.java").toFile()), opened.getContext().getNode().getURL());
  }

  private static String selected(UIEditorImpl editor)
  {
    // Takes the name of the first selected model node; an empty selection would fail at the array
    // index.
    return ((CmtModelNode) editor.getSelection()[0]).getName();
  }

  private static AbstractButton button(UICanvas canvas, int commandId)
  {
    // Only direct children of the tool bar are searched; a match needs an AbstractButton whose
    // action is an IdeAction with the given command id.
    for (Component c : canvas.getToolbar().getComponents())
      if (c instanceof AbstractButton && ((AbstractButton) c).getAction() instanceof IdeAction
          && ((IdeAction) ((AbstractButton) c).getAction()).getCommandId() == commandId)
        return (AbstractButton) c;
    // fail always throws; its generic return type only lets it stand as this method's return
    // value.
    return fail("no tool bar button for command " + commandId);
  }
}
