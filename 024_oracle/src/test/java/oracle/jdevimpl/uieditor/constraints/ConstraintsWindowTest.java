package oracle.jdevimpl.uieditor.constraints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.EditorInfo;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.uieditor.UIEditorAddin;
import oracle.jdevimpl.uieditor.UIEditorImpl;
import oracle.jdevimpl.uieditor.uicanvas.UICanvas;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * View > Constraints from the IDE start: the constraints window follows the designer and shows
 * the constraints editor of the selected component's layout (a card layout's here), and its
 * default text where the layout has none.
 */
class ConstraintsWindowTest
{
  private static final String FORM =
    "package demo;\n\n" +
    "import java.awt.CardLayout;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Cards extends JPanel\n{\n" +
    "  private CardLayout cardLayout1 = new CardLayout();\n" +
    "  private JButton jButton1 = new JButton();\n\n" +
    "  public Cards()\n  {\n    try\n    {\n      jbInit();\n    }\n    catch (Exception e)\n    {\n      e.printStackTrace();\n    }\n  }\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    this.setLayout(cardLayout1);\n" +
    "    jButton1.setText(\"OK\");\n" +
    "    this.add(jButton1, \"first\");\n" +
    "  }\n}\n";

  @Test
  void theWindowShowsTheConstraintsEditorOfTheSelectedComponentsLayout(@TempDir Path dir) throws Exception
  {
    UIEditorAddin addin = null;
    for (Addin a : IdeTestStart.start().getAddins())
      if (a instanceof UIEditorAddin)
        addin = (UIEditorAddin) a;
    assertNotNull(addin);
    File f = dir.resolve("Cards.java").toFile();
    Files.write(f.toPath(), FORM.getBytes(StandardCharsets.UTF_8));
    Project project = new Project(URLFactory.newFileURL(new File(dir.toFile(), "P.jpr")));
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(f));
    UIEditorImpl editor = (UIEditorImpl) EditorManager.getEditorManager().openEditorInFrame(addin.getEditorClass(),
                                                                                         new Context(null, project, node));
    // shown and activated on the event thread, as the main window does: activation flushes the
    // repaint manager, which only the event thread may do
    SwingUtilities.invokeAndWait(() -> {
      editor.editorShown();
      EditorManager.getEditorManager().activateEditor(new EditorInfo(editor));
    });

    IdeAction show = IdeAction.find(ConstraintsWindow.CONSTRAINTS_CMD_ID);
    assertTrue(show.performAction(editor.getContext()));
    ConstraintsWindow window = ConstraintsWindow.getInstance();
    assertTrue(DockStation.getDockStation().isDockableVisible(window));
    assertSame(editor, window.getPinnedView());
    // the form's panel is selected: it sits in no layout of the form
    assertNull(window.getExplorer());

    // a click on the button selects it: its card constraints are edited in the window
    UICanvas canvas = (UICanvas) editor.getActiveCanvas();
    canvas.getGUI().setSize(300, 200);
    layOut(canvas.getGUI());
    canvas.getContentPane().dispatchEvent(new MouseEvent(canvas.getContentPane(), MouseEvent.MOUSE_PRESSED, 0L, 0, 20, 20, 1, false));
    assertEquals("jButton1", ((CmtModelNode) editor.getSelection()[0]).getName());
    assertEquals("CardExplorer", window.getExplorer().getClass().getSimpleName());
    assertTrue(SwingUtilities.isDescendingFrom(window.getExplorer().getGUI(), window.getGUI()));
  }

  private static void layOut(Component c)
  {
    c.doLayout();
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        layOut(child);
  }
}
