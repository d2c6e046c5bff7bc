/*
 * Drives the started IDE as a user would, through WindowUser's static helpers. It opens Tools >
 * Preferences, reads the labels on the audit profile tree and on two option pages, and cancels the
 * dialog. It then opens a frame in the designer, clicks its button and reads a row of the Property
 * Inspector. Every read of Swing state goes through onEdt, and waitFor covers the time pages and
 * views take to appear.
 */
package oracle.jdevimpl.uieditor;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;

import oracle.ide.Ide;
import oracle.ide.inspector.InspectorManager;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.audit.profile.ProfileTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class LabelsWindowTest
{
  /**
   * The audit profile's rules read as their labels; the Java Visual Editor page labels its scope box Default Member
   * Scope and the Javadoc page its list Custom Tags; the Property Inspector's first Model row of a frame's button
   * reads name.
   */
  @Test
  void pagesAndTheInspectorShowTheirLabels(@TempDir File dir) throws Exception
  {
    start();
    menu("Tools", "Preferences...");
    Window prefs = dialog("Preferences");
    try
    {
      select(prefs, "Audit", "Profiles");
      // The tree fills in after the page shows; more than one row means rules below the root are
      // present.
      waitFor(() -> all(prefs, ProfileTree.class).stream().anyMatch(t -> t.isShowing() && t.getRowCount() > 1), "the profile's rules");
      List<String> rules = onEdt(() -> {
        JTree tree = all(prefs, ProfileTree.class).get(0);
        // Row 0 is expanded so the rules beneath it become rows; rows from 1 on are the rules.
        tree.expandRow(0);
        List<String> shown = new ArrayList<String>();
        for (int row = 1; row < tree.getRowCount(); row++)
          shown.add(((AbstractButton) tree.getCellRenderer().getTreeCellRendererComponent(tree,
            tree.getPathForRow(row).getLastPathComponent(), false, false, true, row, false)).getText());
        return shown;
      });
      // Fails when any rule's text starts with "rule ", and prints the whole list of rule texts.
      assertTrue(rules.contains("Unused Import") && rules.stream().noneMatch(r -> r.startsWith("rule ")), rules.toString());

      select(prefs, "Java Visual Editor");
      assertTrue(labelled(prefs, "Default Member Scope") instanceof JComboBox, texts(prefs));
      select(prefs, "Java", "Javadoc");
      assertTrue(labelled(prefs, "Custom Tags:") instanceof JList, texts(prefs));
    }
    finally
    {
      // Runs in finally, so the dialog is cancelled and its closing awaited even when a check
      // fails, before the designer part begins.
      press(prefs, "Cancel");
      closed(prefs);
    }

    UserProject project = UserProject.open(dir, "Labels", "src/demo/Frame1.java",
      "package demo;\n\nimport javax.swing.JButton;\nimport javax.swing.JFrame;\n\npublic class Frame1 extends JFrame\n{\n"
      + "  private JButton jButton1 = new JButton();\n\n  public Frame1()\n  {\n    try\n    {\n      jbInit();\n    }\n"
      + "    catch (Exception e)\n    {\n    }\n  }\n\n  private void jbInit() throws Exception\n  {\n"
      + "    jButton1.setText(\"One\");\n    this.getContentPane().add(jButton1, null);\n  }\n}\n");
    project.edit("Frame1.java");
    tab("Design");
    waitFor(() -> Ide.getMainWindow().getContext().getView() instanceof UIEditorImpl, "the designer");
    UIEditorImpl designer = (UIEditorImpl) Ide.getMainWindow().getContext().getView();
    waitFor(() -> button(designer) != null, "the frame's button in the designer");
    clickOn(onEdt(() -> button(designer)));
    tab("Property Inspector");
    Container inspector = (Container) InspectorManager.getInspectorManager().getLastView().getGUI();
    assertEquals("name", onEdt(() -> {
      JTable table = all(inspector, JTable.class).get(0);
      int row = 0;
      // Rows are scanned from the top, so the first row with Model in its third column is the one
      // whose first column must read name.
      while (!"Model".equals(table.getValueAt(row, 2)))
        row++;
      return table.getValueAt(row, 0);
    }));
  }

  /** The component that the showing label starting with text stands for, or null. */
  private static Object labelled(Container c, String text) throws Exception
  {
    // String.valueOf lets a label without text count as no match. The lookup after it returns the
    // component that the first matching showing label is set for, and the caller checks its type.
    waitFor(() -> all(c, JLabel.class).stream().anyMatch(l -> l.isShowing() && String.valueOf(l.getText()).startsWith(text)), "a label " + text);
    return onEdt(() -> all(c, JLabel.class).stream().filter(l -> l.isShowing() && l.getText().startsWith(text)).findFirst().get().getLabelFor());
  }

  /** The button One that the designer shows, or null. */
  private static JButton button(UIEditorImpl designer)
  {
    // Scans every JButton under the designer's GUI; returning null lets waitFor keep polling until
    // the form's button exists.
    for (JButton b : all((Container) designer.getGUI(), JButton.class))
      if ("One".equals(b.getText()))
        return b;
    return null;
  }
}
