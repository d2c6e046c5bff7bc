/*
 * Creates schema PL72 through the menus, selects its row, then runs the PL/SQL subprogram dialog
 * twice on one window. First it empties the Name field and presses OK, which brings up a refusal
 * message; after that is closed, the same dialog takes BILLING, and the file BILLING.pck must
 * appear in the schema folder.
 */
package oracle.jdeveloper.offlinedb.wizard;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > PL/SQL Subprogram in a project's offline database: the package named is written into the selected schema;
 * an empty name is refused with the dialog kept.
 */
@ExtendWith(UserProject.class)
class PlSqlGalleryWindowTest
{
  @Test
  void newSubprogramIsWrittenIntoTheSchema(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Plsql");
    menu("File", "New", "Schema");
    Window schema = dialog("Create Offline Schema");
    fill(schema, "Name:", "PL72");
    press(schema, "OK");
    closed(schema);
    select(project.row("Offline Database Sources", "PL72"));
    menu("File", "New", "PL/SQL Subprogram");
    Window dialog = dialog("Create Offline PL/SQL Subprogram");
    JTextComponent name = field(dialog, "Name:");
    // The Name label must show M as its mnemonic; texts lists the dialog's text on failure.
    assertTrue(onEdt(() -> all(dialog, JLabel.class).stream().anyMatch(l -> "Name:".equals(l.getText())
      && l.getDisplayedMnemonic() == KeyEvent.VK_M)), texts(dialog));
    // Select-all then backspace leaves the field empty, whatever default name it held.
    onEdt(() -> { name.selectAll(); key(name, KeyEvent.VK_BACK_SPACE, 0); return null; });
    press(dialog, "OK");
    Window refused = windowShowing("A name is required.");
    press(refused, "OK");
    closed(refused);
    type(name, "BILLING");
    press(dialog, "OK");
    closed(dialog);
    // The message lists the schema folder's files if BILLING.pck is absent.
    File pck = project.file("database/PL72/BILLING.pck");
    assertTrue(pck.isFile(), java.util.Arrays.toString(pck.getParentFile().list()));
    String text = project.read("database/PL72/BILLING.pck");
    assertTrue(text.contains("BILLING"), text);
  }
}
