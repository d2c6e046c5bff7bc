/*
 * Drives the real Preferences dialog through the WindowUser helpers against a project opened by
 * the UserProject extension, reading Swing state on the event thread or waiting for it. The single
 * test sets the chosen profile's indentation to 4 in the Edit dialog and checks the preview. It
 * then goes through Save As and Delete, Export and Import (with the replace warning), and an
 * import of a missing file, and reformats the editor. It ends by restoring the defaults and
 * reformatting again. The finally block disposes any dialog still showing, so a failed step leaves
 * no modal window open.
 */
package oracle.jdevimpl.style.preferences;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class CodingStylePreferencesWindowTest
{
  /**
   * Tools > Preferences > Code Style: the profile chosen and its indentation size typed as 4 in Edit..., OK, then
   * Reformat indents the file by 4; Save As... adds a profile that Delete removes; Export... writes the profile to a
   * file that Import... reads back (asking before it replaces the profile of its name); Restore Defaults brings back
   * the shipped indentation of 2, which Reformat then lays the file out by. The Imports and Naming tabs read their
   * labels without mnemonic marks; Import... of a file that is not there says so.
   */
  @Test
  void theChosenProfilesIndentIsWhatReformatLaysOutBy(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Styled", "src/shop/Till.java",
      "package shop;\npublic class Till {\npublic int total(int n) {\nif (n > 0) {\nreturn n;\n}\nreturn 0;\n}\n}\n");
    BasicEditorPane pane = project.edit("Till.java");
    File exported = new File(dir, "wide.xml");
    try
    {
      Window prefs = codeStylePage();
      pick(prefs, "Profile:", "Java Code Conventions");
      press(prefs, "Edit...");
      Window edit = dialog("Edit Code Style Profile - Java Code Conventions");
      JTable table = onEdt(() -> all(edit, JTable.class).get(0));
      clickCell(table, 1, 0, 2);                                   // expands Indentation
      // Expanding adds rows asynchronously, so the test waits until row 2 names the Indentation
      // Size setting before clicking its value.
      waitFor(() -> "Indentation Size".equals(String.valueOf(table.getValueAt(2, 0))), "the Indentation Size row");
      // A single click on the value cell starts its editor, which is then read from the table.
      clickCell(table, 2, 1, 1);
      JTextComponent size = onEdt(() -> (JTextComponent) table.getEditorComponent());
      // Ctrl+A selects the current size so the typed "4" replaces it instead of appending to it.
      onEdt(() -> { key(size, KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK); return null; });
      type(size, "4");
      // Enter commits the edit; only then does the table report the Integer 4.
      onEdt(() -> { key(size, KeyEvent.VK_ENTER, 0); return null; });
      assertEquals(Integer.valueOf(4), onEdt(() -> table.getValueAt(2, 1)));
      clickTab(edit, "Imports");
      // The Imports table is the second JTable and exists and shows only once its tab is active.
      waitFor(() -> all(edit, JTable.class).size() > 1 && all(edit, JTable.class).get(1).isShowing(), "the Imports tab's table");
      JTable rows = onEdt(() -> all(edit, JTable.class).get(1));
      assertEquals("Use Wide Imports", onEdt(() -> String.valueOf(rows.getValueAt(2, 0))));
      clickTab(edit, "Naming");
      // Passes only when the Static Field Suffix label is there and no "&" mnemonic mark is left
      // in any text.
      waitFor(() -> texts(edit).contains("Static Field Suffix:") && !texts(edit).contains("&"), "the Naming tab's labels: " + texts(edit));
      press(edit, "OK");
      closed(edit);
      // The page's preview must now show a member indented by 4 spaces.
      assertTrue(texts(prefs).contains("\n    private int count;"), texts(prefs));

      press(prefs, "Save As...");
      Window saveAs = dialog("Save Profile As");
      type(field(saveAs, "Name:"), "Wide");
      press(saveAs, "Save");
      closed(saveAs);
      // Save As selects the new profile; Delete then falls back to Java Code Conventions.
      assertEquals("Wide", selected(prefs));
      press(prefs, "Delete");
      assertEquals("Java Code Conventions", selected(prefs));

      press(prefs, "Export...");
      Window export = dialog("Export Code Style Profile");
      type(field(export, "File Name:"), exported.getPath());
      press(export, "Save");
      closed(export);
      assertTrue(exported.isFile());
      press(prefs, "Import...");
      Window imports = dialog("Import Code Style Profile");
      type(field(imports, "File Name:"), exported.getPath());
      press(imports, "Open");
      closed(imports);
      // The exported profile carries the name of one that exists, so importing it asks first; Yes
      // replaces it.
      Window warning = dialog("Import Warning");
      press(warning, "Yes");
      closed(warning);
      press(prefs, "Import...");
      imports = dialog("Import Code Style Profile");
      type(field(imports, "File Name:"), new File(dir, "gone.xml").getPath());
      press(imports, "Open");
      closed(imports);
      // Importing from a path that does not exist shows this message and imports nothing.
      Window missing = windowShowing("The file does not exist.");
      press(missing, "OK");
      closed(missing);
      press(prefs, "OK");
      closed(prefs);

      // Right-clicking inside the editor opens its context menu, whose Reformat uses the profile
      // just saved with OK.
      popupMenu(rightClick(pane, 20, 20), "Reformat");
      waitFor(() -> pane.getText().contains("public class Till {\n    public int total(int n) {\n        if (n > 0) {\n            return n;"),
              "the file indented by 4: " + pane.getText());

      prefs = codeStylePage();
      press(prefs, "Restore Defaults");
      // After Restore Defaults the preview is back to an indentation of 2 spaces.
      assertTrue(texts(prefs).contains("\n  private int count;"), texts(prefs));
      press(prefs, "OK");
      closed(prefs);
      popupMenu(rightClick(pane, 20, 20), "Reformat");
      waitFor(() -> pane.getText().contains("public class Till {\n  public int total(int n) {\n    if (n > 0) {"),
              "the file indented by 2 again: " + pane.getText());
    }
    finally
    {
      // Runs even when an assertion fails, closing every showing dialog on the event thread.
      onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing())
            w.dispose();
        return null;
      });
    }
  }

  private static void clickTab(Window w, String title) throws Exception
  {
    onEdt(() -> {
      // Takes the first tabbed pane in the window and clicks the centre of the named tab's bounds.
      JTabbedPane tabs = all(w, JTabbedPane.class).get(0);
      java.awt.Rectangle r = tabs.getBoundsAt(tabs.indexOfTab(title));
      mouse(tabs, r.x + r.width / 2, r.y + r.height / 2, 1, false);
      return null;
    });
    idle();
  }

  private static Window codeStylePage() throws Exception
  {
    menu("Tools", "Preferences...");
    Window prefs = dialog("Preferences");
    select(prefs, "Code Style");
    return prefs;
  }

  /** Clicks (count times) the cell of the table at row, column. */
  private static void clickCell(JTable table, int row, int column, int count) throws Exception
  {
    onEdt(() -> {
      java.awt.Rectangle r = table.getCellRect(row, column, true);
      for (int i = 1; i <= count; i++)
        mouse(table, r.x + Math.min(30, r.width / 2), r.y + r.height / 2, i, false);
      return null;
    });
    idle();
  }

  private static Object selected(Window prefs) throws Exception
  {
    // The first showing combo box in the dialog is taken to be the Profile chooser.
    return onEdt(() -> all(prefs, JComboBox.class).stream().filter(JComboBox::isShowing).findFirst().get().getSelectedItem());
  }
}
