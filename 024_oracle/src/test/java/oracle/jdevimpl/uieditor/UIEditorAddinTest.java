/*
 * Starts the IDE and opens a small null-layout JPanel form in the designer without a visible
 * window, then works it through its API. It covers the canvas's live components, mouse presses on
 * the canvas content pane and the selection nibs they produce, the inspector's property model, the
 * palette, and the source the designer writes back. Each test calls open on its own temporary
 * directory and gets a fresh editor. Since nothing is shown, layOut stands in for the layout a
 * visible window would run.
 */
package oracle.jdevimpl.uieditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.inspector.PropertyModel;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.editor.EditorManager;
import oracle.ide.inspector.DefaultInspectable;
import oracle.ide.inspector.InspectorFactory;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.palette.PaletteEvent;
import oracle.ide.palette.PaletteManager;
import oracle.ide.palette.PaletteWindow;
import oracle.ideimpl.palette.PaletteItemImpl;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtModelNode;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.uieditor.UIEditorOptions;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.uieditor.uicanvas.SelectNib;
import oracle.jdevimpl.uieditor.assistant.GridLayoutAssistant;
import oracle.jdevimpl.uieditor.assistant.NullLayoutAssistant;
import oracle.jdevimpl.uieditor.uicanvas.LayoutManagerEditor;
import oracle.jdevimpl.uieditor.uicanvas.ModelNode;
import oracle.jdevimpl.uieditor.uicanvas.UICanvas;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The UI designer as the IDE starts it: a Swing form opened in the designer shows its live
 * components; the button clicked on the canvas is inspected, its text changed in the inspector,
 * and the change is written into the form's jbInit.
 */
class UIEditorAddinTest
{
  /**
   * The button sits at (10, 10) with size 80 x 25, so it covers x 10 to 90 and y 10 to 35. The
   * tests press at (20, 20), inside it, and the south-east nib sits near (90, 35).
   */
  private static final String FORM =
    "package demo;\n\n" +
    "import java.awt.Rectangle;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Form1 extends JPanel\n{\n" +
    "  private JButton jButton1 = new JButton();\n\n" +
    "  public Form1()\n  {\n    try\n    {\n      jbInit();\n    }\n    catch (Exception e)\n    {\n      e.printStackTrace();\n    }\n  }\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    this.setLayout(null);\n" +
    "    jButton1.setText(\"OK\");\n" +
    "    jButton1.setBounds(new Rectangle(10, 10, 80, 25));\n" +
    "    this.add(jButton1, null);\n" +
    "  }\n}\n";

  /** The form written to the directory and opened in the designer, as the IDE opens its design view. */
  private static UIEditorImpl open(Path dir) throws Exception
  {
    UIEditorAddin addin = null;
    // IdeTestStart.start() runs on every open; the designer's add-in is picked from the loaded
    // add-ins, the last match kept if there are several.
    for (Addin a : IdeTestStart.start().getAddins())
    {
      if (a instanceof UIEditorAddin)
        addin = (UIEditorAddin) a;
    }
    assertNotNull(addin, "the designer's add-in is started with the IDE");

    File f = dir.resolve("Form1.java").toFile();
    Files.write(f.toPath(), FORM.getBytes(StandardCharsets.UTF_8));
    // A project built on a URL in the directory joins the node in the Context the editor opens on;
    // that Context has no workspace.
    Project project = new Project(new File(dir.toFile(), "P.jpr").toURI().toURL());
    JavaSourceNode node = (JavaSourceNode) NodeFactory.findOrCreate(JavaSourceNode.class, URLFactory.newFileURL(f));
    // Opening the add-in's editor class yields the designer, which the cast relies on.
    UIEditorImpl editor = (UIEditorImpl) EditorManager.getEditorManager().openEditorInFrame(addin.getEditorClass(),
                                                                                         new Context(null, project, node));
    // No window shows the frame, so the editor is told directly that it is shown.
    editor.editorShown();
    return editor;
  }

  /** Lays the component and everything in it out, as showing it would. */
  private static void layOut(Component c)
  {
    // Without a visible window nothing lays the tree out, so the canvas's children would get no
    // sizes or places for the press and the nib positions. The recursion reaches every nested
    // container.
    c.doLayout();
    if (c instanceof Container)
    {
      for (Component child : ((Container) c).getComponents())
        layOut(child);
    }
  }

  @Test
  void aFormOpenedInTheDesignerTakesTheButtonTextSetInTheInspector(@TempDir Path dir) throws Exception
  {
    UIEditorImpl editor = open(dir);
    TextNode node = (TextNode) editor.getContext().getNode();

    // The form's panel shows on the UI canvas, with its button.
    assertTrue(editor.getActiveCanvas() instanceof UICanvas, String.valueOf(editor.getActiveCanvas()));
    UICanvas canvas = (UICanvas) editor.getActiveCanvas();
    // The model root's live component is the running JPanel built from the form; its being inside
    // the canvas's GUI means the designer shows the real instance.
    JPanel form = (JPanel) ((ModelNode) canvas.getModel().getRoot()).getLiveComponent();
    assertTrue(SwingUtilities.isDescendingFrom(form, canvas.getGUI()));
    // The form adds a single component, so index 0 is jButton1.
    JButton button = (JButton) form.getComponent(0);
    assertEquals("OK", button.getText());

    // A click on the button selects its node; nibs mark its corners and edges.
    canvas.getGUI().setSize(300, 200);
    layOut(canvas.getGUI());
    // Only a press is dispatched, at (20, 20) on the content pane, which lies inside the button's
    // bounds.
    canvas.getContentPane().dispatchEvent(new MouseEvent(canvas.getContentPane(), MouseEvent.MOUSE_PRESSED, 0L, 0, 20, 20, 1, false));
    // A second layout after the press places the nibs the selection adds, before their locations
    // are read.
    layOut(canvas.getGUI());
    int nibs = 0;
    for (Component c : canvas.getContentPane().getComponents())
    {
      if (c instanceof SelectNib && c.isVisible())
      {
        nibs++;
        assertTrue(((SelectNib) c).getLayoutAssistant() instanceof NullLayoutAssistant, "the panel has no layout manager");
        if (((SelectNib) c).type == SelectNib.SOUTH_EAST)
          assertEquals(new Point(87, 32), c.getLocation(), "the button's bottom-right corner (90, 35), less half a nib");
      }
    }
    // Eight visible nibs, one per corner and one per edge of the single selected button.
    assertEquals(8, nibs);
    Element[] selection = editor.getSelection();
    assertEquals(1, selection.length);
    assertEquals("jButton1", ((CmtModelNode) selection[0]).getName());

    // The inspector shows the button's properties; its text set there changes the button and the source.
    Class inspectable = InspectorFactory.getInstance().getInspectableClass(selection[0].getData().getClass());
    // The inspectable class is chosen by the class of the node's data, built through its
    // no-argument constructor, then aimed at the selected node.
    DefaultInspectable inspector = (DefaultInspectable) inspectable.getDeclaredConstructor().newInstance();
    inspector.setTarget(selection[0]);
    PropertyModel properties = inspector.getPropertyModel();
    int row = 0;
    // Rows are matched by the name in column 0. Column 1 holds the value as a source expression,
    // hence the quotes around OK and Cancel.
    while (!"text".equals(properties.getValueAt(row, 0)))
      row++;
    assertEquals("\"OK\"", properties.getValueAt(row, 1));
    properties.setValueAt("\"Cancel\"", row, 1);
    // Setting the value changes the live button at once, without quotes, before anything is
    // committed to source.
    assertEquals("Cancel", ((JButton) ((CmtModelNode) selection[0]).getSubcomponent().getLiveInstance()).getText());

    // The commit writes the text property into the node's text. The check expects the setText line
    // changed in place, still directly before setBounds.
    editor.commit("text");
    String src = node.getText();
    assertTrue(src.contains("    jButton1.setText(\"Cancel\");\n    jButton1.setBounds(new Rectangle(10, 10, 80, 25));"), src);
  }

  /**
   * The grid layout is offered for the form's panel as the designer starts; chosen for its layout
   * property in the inspector, it becomes a field set as the panel's layout in jbInit and live,
   * and the button selected in it is handled by the grid's assistant.
   */
  @Test
  void aFormSwitchedToAGridLayoutGoesThroughTheGridAssistant(@TempDir Path dir) throws Exception
  {
    UIEditorImpl editor = open(dir);
    // The editor of the layout property offers these tag names, null among them.
    assertTrue(Arrays.asList(new LayoutManagerEditor().getTags()).containsAll(Arrays.asList("CardLayout", "FlowLayout", "GridLayout", "null")));
    assertTrue(!Arrays.asList(new LayoutManagerEditor().getTags()).contains("JSplitPane"), "the split pane's assistant is no layout choice");

    // Right after opening, the first selected element is the form's panel, so its layout property
    // is the one edited.
    Element panel = editor.getSelection()[0];
    DefaultInspectable inspector = (DefaultInspectable) InspectorFactory.getInstance().getInspectableClass(panel.getData().getClass()).getDeclaredConstructor().newInstance();
    inspector.setTarget(panel);
    PropertyModel properties = inspector.getPropertyModel();
    int row = 0;
    while (!"layout".equals(properties.getValueAt(row, 0)))
      row++;
    assertEquals("null", properties.getValueAt(row, 1));
    // The fully qualified class name is accepted as input and shown back as the short tag.
    properties.setValueAt("java.awt.GridLayout", row, 1);
    assertEquals("GridLayout", properties.getValueAt(row, 1));
    // Here the source is read from the designer's component source, not from the node as in the
    // first test.
    String src = ((SourceFile) editor.getComponentSource().getFile()).getText();
    assertTrue(src.contains("java.awt.GridLayout gridLayout1 = new java.awt.GridLayout();"), src);
    assertTrue(src.contains("    this.setLayout(gridLayout1);\n"), src);
    UICanvas canvas = (UICanvas) editor.getActiveCanvas();
    JPanel form = (JPanel) ((ModelNode) canvas.getModel().getRoot()).getLiveComponent();
    assertTrue(form.getLayout() instanceof GridLayout);

    // A GridLayout made with no arguments gives its one button the whole panel, so the press at
    // (20, 20) still hits the button.
    canvas.getGUI().setSize(300, 200);
    layOut(canvas.getGUI());
    canvas.getContentPane().dispatchEvent(new MouseEvent(canvas.getContentPane(), MouseEvent.MOUSE_PRESSED, 0L, 0, 20, 20, 1, false));
    assertEquals("jButton1", ((CmtModelNode) editor.getSelection()[0]).getName());
    int nibs = 0;
    for (Component c : canvas.getContentPane().getComponents())
    {
      if (c instanceof SelectNib && c.isVisible())
      {
        nibs++;
        // Each visible nib of the selection is handled by the grid's assistant, not the
        // null-layout one.
        assertTrue(((SelectNib) c).getLayoutAssistant() instanceof GridLayoutAssistant);
      }
    }
    assertEquals(8, nibs);
  }

  /**
   * A JButton chosen on the palette and created from the keyboard goes into the selected panel,
   * in source (a field of the scope the designer's options give) and live.
   */
  @Test
  void aPaletteItemCreatedInTheSelectedPanelIsAddedToTheForm(@TempDir Path dir) throws Exception
  {
    UIEditorImpl editor = open(dir);
    // A freshly opened form has its panel, named this, selected, so the new component is created
    // inside it.
    assertEquals("this", ((CmtModelNode) editor.getSelection()[0]).getName());
    PaletteWindow palette = PaletteManager.getPaletteManager().getPaletteWindow();
    // The palette's selected item is what the default-create event below creates.
    palette.setSelectedItem(new PaletteItemImpl("JButton", "javax.swing.JButton"));
    UIEditorOptions options = (UIEditorOptions) ClientSetting.findOrCreate("oracle.jdeveloper").getData("UIEditorOptions");
    int scope = options.getDefaultMemberScope();
    // The member scope option belongs to the shared client settings, so it is restored in finally
    // to keep the 3 from reaching other tests. With 3 the new field is expected to be private.
    options.setDefaultMemberScope(3);
    try
    {
      palette.fireDefaultCreate(new PaletteEvent(palette));
    }
    finally
    {
      options.setDefaultMemberScope(scope);
    }

    CmtModelNode created = (CmtModelNode) editor.getSelection()[0];
    // jButton1 already exists, so the new field gets the number 2.
    assertEquals("jButton2", created.getName());
    assertEquals("this", created.getParent().toString());
    String src = ((SourceFile) editor.getComponentSource().getFile()).getText();
    assertTrue(src.contains("private javax.swing.JButton jButton2 = new javax.swing.JButton();"), src);
    // The new add call goes right after the existing one, matching the order of the live children.
    assertTrue(src.contains("    this.add(jButton1, null);\n    this.add(jButton2, null);\n"), src);
    JPanel form = (JPanel) ((ModelNode) editor.getActiveCanvas().getModel().getRoot()).getLiveComponent();
    // The live JPanel holds the same instance as its second child.
    assertSame(created.getSubcomponent().getLiveInstance(), form.getComponent(1));
    // After the creation the palette holds no selected item.
    assertNull(palette.getSelectedItem(), "the palette is back at the pointer");
  }
}
