/*
 * Drives the IDE's main window the way a user would, through the WindowUser helpers, to delete a
 * session bean made by SessionBeanWindowTest.newSessionBean. First it reads the labels of the bean
 * row's context menu and dismisses the menu. It then selects the row, finds the JTree that owns
 * it, sends the Delete key, answers the confirmation and waits for the files to disappear. Finally
 * it saves each descriptor and checks that the bean's name is gone from its text. UserProject
 * supplies the project in the temporary directory together with its row, file and read helpers.
 */
package oracle.jdeveloper.ejb;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * A session bean's row under ejb-jar.xml: its context menu offers Erase from Disk and Delete; the Delete key
 * asks which files go, OK erases the bean's classes, and File > Save writes both descriptors without it.
 */
@ExtendWith(UserProject.class)
class EraseBeanWindowTest
{
  @Test
  void theDeleteKeyErasesTheBean(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Moorings");
    SessionBeanWindowTest.newSessionBean("Purser");
    assertTrue(project.file("src/moorings/PurserBean.java").isFile());

    java.util.List<String> items = labels(rightClick(project.row("ejb-jar.xml", "Purser")));
    // The popup opened by rightClick is closed on the event thread by clearing the menu selection,
    // so it is gone before the tree is used.
    onEdt(() -> {
      javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
      return null;
    });
    assertTrue(items.contains("Erase from Disk") && items.contains("Delete"), items.toString());

    TreePath row = select(project.row("ejb-jar.xml", "Purser"));
    // The tree is matched by its model root, the first component of the selected row's path,
    // because the main window can hold more than one JTree.
    JTree tree = onEdt(() -> {
      for (JTree t : all(Ide.getMainWindow(), JTree.class))
        if (t.getModel().getRoot() == row.getPathComponent(0))
          return t;
      return null;
    });
    // The key is posted with invokeLater so that this thread is not held by the confirmation the
    // key opens; windowShowing then waits for that dialog by its text.
    SwingUtilities.invokeLater(() -> key(tree, KeyEvent.VK_DELETE, 0));
    Window confirm = windowShowing("Erase Purser and the files checked below from disk?");
    try
    {
      press(confirm, "OK");
    }
    finally
    {
      // The dialog is disposed in finally so that a failed press does not leave it on screen.
      onEdt(() -> {
        confirm.dispose();
        return null;
      });
    }
    // The erase is not awaited by press, so the file's absence is polled instead of checked once.
    waitFor(() -> !project.file("src/moorings/PurserBean.java").exists(), "the bean class erased");
    assertTrue(!project.file("src/moorings/Purser.java").exists() && !project.file("src/moorings/PurserHome.java").exists());

    for (String descriptor : new String[] { "ejb-jar.xml", "orion-ejb-jar.xml" })
    {
      // File > Save acts on the selected row, so each descriptor is selected before it is saved
      // and read back.
      select(project.row(descriptor));
      menu("File", "Save");
      String text = project.read("src/META-INF/" + descriptor);
      assertTrue(!text.contains("Purser"), text);
    }
  }
}
