/*
 * Opens a one-file user project and runs Dump Project from the project row's menu, checking what
 * the Messages log shows. It then adds the file row to the tree selection with a synthetic
 * ctrl-click and dumps again, expecting both rows. Every Swing read and event goes through onEdt.
 */
package oracle.jdeveloper.samples.extension.basic6;

import static oracle.ide.WindowUser.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class DumpProjectWindowTest
{
  /**
   * Dump Project on a project row logs the rows selected in the Applications tree: the project alone, then the
   * project with a file row added by a ctrl-click.
   */
  @Test
  void dumpProjectListsTheRowsSelected(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Dumpling", "src/Dumpling.java", "class Dumpling\n{\n}\n");
    popupMenu(rightClick(project.row()), "Dump Project");
    logTab("Messages", "1 element(s) selected\nSelected:Dumpling.jpr\n");

    TreePath projectRow = path(project.row());
    TreePath fileRow = path(project.row("Dumpling.java"));
    // The Applications tree is chosen by its root: the showing JTree in the main window whose
    // model root is the first component of the project row's path.
    JTree tree = onEdt(() -> {
      for (JTree t : all(Ide.getMainWindow(), JTree.class))
        if (t.isShowing() && t.getModel().getRoot() == projectRow.getPathComponent(0))
          return t;
      return null;
    });
    Rectangle file = onEdt(() -> tree.getPathBounds(fileRow));
    onEdt(() -> { // a ctrl-click adds the file's row to the selection
      long now = System.currentTimeMillis();
      int x = file.x + 10, y = file.y + file.height / 2;
      // The press carries BUTTON1_DOWN_MASK and the release does not, as in a real click, and both
      // carry CTRL. The point is 10 pixels into the file row and halfway down it.
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, now, InputEvent.CTRL_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, now, InputEvent.CTRL_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
      return null;
    });
    Rectangle row = onEdt(() -> tree.getPathBounds(projectRow));
    // The right-click lands inside the project row by its bounds; that row is already part of the
    // two-row selection.
    popupMenu(rightClick(tree, row.x + 10, row.y + row.height / 2), "Dump Project");
    logTab("Messages", "2 element(s) selected\nSelected:Dumpling.jpr\nSelected:Dumpling.java\n");
  }
}
