/*
 * Drives the IDE windows to give a designed button a border. It opens a project holding FORM,
 * switches to the Design tab, clicks the OK button and finds the border row in the Property
 * Inspector. From the row's tags it opens the border editor, picks EtchedBorder and confirms with
 * OK. Once the file is saved, its source must contain a setBorder call in jbInit.
 */
package oracle.jdevimpl.inspector.extension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.inspector.InspectorManager;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.uieditor.UIEditorImpl;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class BorderExtensionWindowTest
{
  /**
   * One button labelled OK in a null layout at fixed bounds. button() finds it by that label, and
   * jbInit is where the border call is expected.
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

  /**
   * A button selected in the designer: the Property Inspector shows its border among the Visual properties; the
   * border's tag Swing Border... opens the border editor, whose etched border OK writes into jbInit.
   */
  @Test
  void anEtchedBorderChosenInTheInspectorIsWrittenIntoJbInit(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Bordered", "src/demo/Form1.java", FORM);
    project.edit("Form1.java");
    WindowUser.tab("Design");
    WindowUser.waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof UIEditorImpl, "the designer");
    UIEditorImpl designer = (UIEditorImpl) Ide.getMainWindow().getContext().getView();
    // button returns null until the designer's GUI contains an OK button, so the test polls before
    // clicking.
    WindowUser.waitFor(() -> button(designer) != null, "the form's button in the designer");
    WindowUser.clickOn(WindowUser.onEdt(() -> button(designer)));
    WindowUser.tab("Property Inspector");
    Container inspector = (Container) InspectorManager.getInspectorManager().getLastView().getGUI();
    JTable table = WindowUser.onEdt(() -> WindowUser.all(inspector, JTable.class).get(0));
    // Scans column 0 on the event thread for the property named "border". There is no upper bound,
    // so a missing row ends in an exception from getValueAt.
    int row = WindowUser.onEdt(() -> {
      int r = 0;
      while (!"border".equals(table.getValueAt(r, 0)))
        r++;
      return r;
    });
    // Column 2 holds the property's category.
    assertEquals("Visual", WindowUser.onEdt(() -> table.getValueAt(row, 2)));

    Rectangle cell = WindowUser.onEdt(() -> table.getCellRect(row, 1, true));
    // A single click at the centre of the value cell (column 1) starts editing. The editor
    // component must then be the combo of tags.
    WindowUser.mouse(table, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false);
    WindowUser.waitFor(() -> table.getEditorComponent() instanceof JComboBox, "the border's tags");
    JComboBox tags = (JComboBox) table.getEditorComponent();
    assertEquals("Swing Border...", WindowUser.onEdt(() -> tags.getItemAt(0)));
    // Choosing the tag opens the border editor dialog. invokeLater leaves this thread free to find
    // that dialog and drive it, where a blocking call on the event thread could wait on the
    // dialog.
    SwingUtilities.invokeLater(() -> tags.setSelectedIndex(0));
    Window editor = WindowUser.dialog("border");
    WindowUser.choose(editor, "EtchedBorder");
    WindowUser.press(editor, "OK");
    WindowUser.closed(editor);

    WindowUser.menu("File", "Save");
    String text = project.read("src/demo/Form1.java");
    // Only the start of the call is pinned; the EtchedBorder constant after it may vary.
    assertTrue(text.contains("    jButton1.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder."), text);
  }

  /** The live button labelled OK that the designer shows, or null. */
  private static JButton button(UIEditorImpl designer)
  {
    // Returns the first JButton in the designer's GUI whose text is "OK", or null if there is
    // none.
    List<JButton> buttons = WindowUser.all((Container) designer.getGUI(), JButton.class);
    for (JButton b : buttons)
      if ("OK".equals(b.getText()))
        return b;
    return null;
  }
}
