package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.List;

import java.awt.Rectangle;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A JAR profile's row under Project1: its context menu has Deploy to JAR file, which writes the archive, and
 * Properties...; a double-click opens the profile's settings.
 */
class ProfileNodeWindowTest
{
  @TempDir
  File dir;

  @Test
  void profileRowDeploysAndOpensItsSettings() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      project.newProfile("JAR File", "JAR Deployment Profile Properties");
      JPopupMenu menu = WindowUser.rightClick("Application1.jws", "Project1.jpr", "archive1.deploy");
      List<String> labels = WindowUser.labels(menu);
      assertTrue(labels.contains("Properties..."), labels.toString());
      WindowUser.popupMenu(menu, "Deploy to JAR file");
      List<String> entries = FirstProject.entries(new File(project.folder(), "deploy/archive1.jar"), "shop/Cart.class");
      assertTrue(entries.contains("shop/Item.class"), entries.toString());
      WindowUser.logTab("Deployment", "Deployment finished");

      // the double-click opens the settings as a modal dialog, so it is dispatched without waiting for its end
      TreePath row = WindowUser.select("Application1.jws", "Project1.jpr", "archive1.deploy");
      WindowUser.onEdt(() -> {
        for (JTree tree : WindowUser.all(Ide.getMainWindow(), JTree.class))
          if (tree.isShowing() && tree.getModel().getRoot() == row.getPathComponent(0))
          {
            Rectangle r = tree.getPathBounds(row);
            SwingUtilities.invokeLater(() -> WindowUser.mouse(tree, r.x + 10, r.y + r.height / 2, 2, false));
          }
        return null;
      });
      Window settings = WindowUser.dialog("JAR Deployment Profile Properties");
      WindowUser.press(settings, "Cancel");
      WindowUser.closed(settings);
    }
    finally
    {
      project.restore();
    }
  }
}
