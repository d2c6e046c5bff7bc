/*
 * Opens a project, reads the label of each visible row in the Project Properties tree on the event
 * thread, closes the dialog, and checks that one row reads EJB and none reads null.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class EjbProjectPageWindowTest
{
  /** Tools > Project Properties: the EJB page's row reads EJB; no row reads null. */
  @Test
  void theEjbPageIsNamed(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Paged");
    WindowUser.menu("Tools", "Project Properties...");
    Window properties = WindowUser.dialog("Project Properties");
    List<String> rows = WindowUser.onEdt(() -> {
      JTree tree = WindowUser.all(properties, JTree.class).get(0);
      List<String> shown = new ArrayList<String>();
      // Rows under collapsed nodes are not counted, since only the tree's current rows are read.
      for (int row = 0; row < tree.getRowCount(); row++)
        shown.add(WindowUser.label(tree, tree.getPathForRow(row).getLastPathComponent()));
      return shown;
    });
    // The dialog is closed before the checks so a failing assertion does not leave it open.
    WindowUser.press(properties, "Cancel");
    WindowUser.closed(properties);
    assertTrue(rows.contains("EJB"), rows.toString());
    assertFalse(rows.contains("null"), rows.toString());
  }
}
