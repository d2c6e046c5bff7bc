package oracle.jdevimpl.uieditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTable;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.inspector.InspectorManager;
import oracle.ide.palette.PaletteManager;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class DesignerWindowTest
{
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

  /**
   * A form opened from the tree, its Design tab clicked: the button clicked in the designer shows
   * in the Property Inspector, its text set there is written into jbInit, and File > Save keeps it.
   */
  @Test
  void theButtonTextSetInTheInspectorIsWrittenIntoJbInit(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Forms", "src/demo/Form1.java", FORM);
    project.edit("Form1.java");
    WindowUser.tab("Design");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof UIEditorImpl, "the designer");
    UIEditorImpl designer = (UIEditorImpl) Ide.getMainWindow().getContext().getView();
    WindowUser.waitFor(() -> button(designer) != null, "the form's button in the designer");
    JButton button = WindowUser.onEdt(() -> button(designer));

    WindowUser.clickOn(button);
    WindowUser.tab("Property Inspector");
    Container inspector = (Container) InspectorManager.getInspectorManager().getLastView().getGUI();
    int row = WindowUser.onEdt(() -> {
      JTable table = WindowUser.all(inspector, JTable.class).get(0);
      int r = 0;
      while (!"text".equals(table.getValueAt(r, 0)))
        r++;
      assertEquals("\"OK\"", table.getValueAt(r, 1));
      return r;
    });
    WindowUser.editCell(inspector, row, 1, "\"Cancel\"");
    assertEquals("Cancel", WindowUser.onEdt(button::getText));

    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/Form1.java");
    assertTrue(text.contains("    jButton1.setText(\"Cancel\");\n    jButton1.setBounds(new Rectangle(10, 10, 80, 25));"), text);
  }

  private static final String FRAME =
    "package demo;\n\n" +
    "import java.awt.BorderLayout;\n" +
    "import javax.swing.JButton;\n" +
    "import javax.swing.JFrame;\n" +
    "import javax.swing.JPanel;\n\n" +
    "public class Frame1 extends JFrame\n{\n" +
    "  private JPanel jPanel1 = new JPanel();\n" +
    "  private JButton jButton1 = new JButton();\n" +
    "  private JButton jButton2 = new JButton();\n\n" +
    "  public Frame1()\n  {\n    try\n    {\n      jbInit();\n    }\n    catch (Exception e)\n    {\n      e.printStackTrace();\n    }\n  }\n\n" +
    "  private void jbInit() throws Exception\n  {\n" +
    "    jButton1.setText(\"One\");\n" +
    "    jButton2.setText(\"Two\");\n" +
    "    jPanel1.add(jButton1, null);\n" +
    "    jPanel1.add(jButton2, null);\n" +
    "    this.getContentPane().add(jPanel1, BorderLayout.CENTER);\n" +
    "  }\n}\n";

  /**
   * A frame's Design tab shows the panel its jbInit adds to the content pane, with both buttons; with the panel
   * clicked, a label double-clicked on the Component Palette is added to it in jbInit.
   */
  @Test
  void aFramesPanelShowsAndTakesAComponentFromThePalette(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "FrameForm", "src/demo/Frame1.java", FRAME);
    project.edit("Frame1.java");
    WindowUser.tab("Design");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof UIEditorImpl, "the designer");
    UIEditorImpl designer = (UIEditorImpl) Ide.getMainWindow().getContext().getView();
    WindowUser.waitFor(() -> button(designer, "One") != null && button(designer, "Two") != null, "the frame's buttons in the designer");

    addLabelToThePanel(designer);
    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/Frame1.java");
    assertTrue(text.contains("javax.swing.JLabel jLabel1 = new javax.swing.JLabel();") && text.contains("    jPanel1.add(jLabel1, null);\n"), text);
  }

  /**
   * The designer and the Source tab edit one text: a label added from the palette shows in the Source tab, a word
   * typed there (a Backspace first) shows in the designer when its tab is clicked again, and File > Save writes both.
   */
  @Test
  void theSourceTabShowsTheDesignersChangeAndSaveKeepsBothEdits(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "OneText", "src/demo/Frame1.java", FRAME);
    project.edit("Frame1.java");
    WindowUser.tab("Design");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof UIEditorImpl, "the designer");
    UIEditorImpl designer = (UIEditorImpl) Ide.getMainWindow().getContext().getView();
    WindowUser.waitFor(() -> button(designer, "Two") != null, "the frame's buttons in the designer");
    addLabelToThePanel(designer);

    WindowUser.tab("Source");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof CodeEditor, "the code editor");
    BasicEditorPane pane = WindowUser.onEdt(() -> ((CodeEditor) Ide.getMainWindow().getContext().getView()).getFocusedEditorPane());
    String shown = WindowUser.onEdt(pane::getText);
    assertTrue(shown.contains("    jPanel1.add(jLabel1, null);\n"), shown);
    UserProject.caret(pane, "Two\")", 1);
    WindowUser.onEdt(() -> {
      WindowUser.key(pane, KeyEvent.VK_BACK_SPACE, 0); // the first key: the editor's plugins read the text the designer wrote
      return null;
    });
    WindowUser.type(pane, "Number T");

    WindowUser.tab("Design");
    WindowUser.waitFor(() -> button(designer, "Number Two") != null, "the button's text typed in the source, in the designer");
    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/Frame1.java");
    assertTrue(text.contains("    jPanel1.add(jLabel1, null);\n") && text.contains("    jButton2.setText(\"Number Two\");\n"), text);
  }

  /** Clicks the panel holding the button One, then double-clicks JLabel on the Component Palette. */
  private static void addLabelToThePanel(UIEditorImpl designer) throws Exception
  {
    WindowUser.clickOn(WindowUser.onEdt(() -> button(designer, "One").getParent()));
    WindowUser.tab("Component Palette");
    Container palette = (Container) PaletteManager.getPaletteManager().getPaletteWindow().getGUI();
    WindowUser.choose(palette, "JLabel");
    WindowUser.onEdt(() -> {
      JList list = WindowUser.all(palette, JList.class).get(0);
      Rectangle r = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());
      WindowUser.mouse(list, r.x + 10, r.y + r.height / 2, 2, false);
      return null;
    });
    WindowUser.idle();
  }

  /** The live button labelled OK that the designer shows, or null. */
  private static JButton button(UIEditorImpl designer)
  {
    return button(designer, "OK");
  }

  /** The live button labelled text that the designer shows, or null. */
  private static JButton button(UIEditorImpl designer, String text)
  {
    List<JButton> buttons = WindowUser.all((Container) designer.getGUI(), JButton.class);
    for (JButton b : buttons)
      if (text.equals(b.getText()))
        return b;
    return null;
  }
}
