package oracle.jdevimpl.ejb.ejbwiz;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import oracle.ide.WindowUser;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project with an ejb-jar.xml, opened by File > Open: its context menu's New EJB > session
 * bean runs the wizard; the bean named on its first page, Next shows the summary, Finish writes
 * the bean class, its interfaces and the descriptor entry.
 */
public class SessionBeanWindowTest
{
  @TempDir
  File dir;

  /** The item of popup (or of one of its submenus, opened as a user points at it) whose action is cmdId. */
  public static JMenuItem item(JPopupMenu popup, int cmdId) throws Exception
  {
    for (Component c : WindowUser.onEdt(popup::getComponents))
    {
      if (c instanceof JMenu)
      {
        JMenu menu = (JMenu) c;
        WindowUser.onEdt(() -> {
          menu.setPopupMenuVisible(true);
          menu.setSelected(true);
          return null;
        });
        WindowUser.idle();
        for (Component sub : WindowUser.onEdt(menu::getMenuComponents))
          if (sub instanceof JMenuItem && ((JMenuItem) sub).getAction() instanceof IdeAction
              && ((IdeAction) ((JMenuItem) sub).getAction()).getCommandId() == cmdId)
            return (JMenuItem) sub;
      }
      else if (c instanceof JMenuItem && ((JMenuItem) c).getAction() instanceof IdeAction
               && ((IdeAction) ((JMenuItem) c).getAction()).getCommandId() == cmdId)
        return (JMenuItem) c;
    }
    return null;
  }

  /** A project folder holding Beans.jpr with src and META-INF/ejb-jar.xml, opened by File > Open. */
  private static void openEjbProject(File dir) throws Exception
  {
    File jpr = new File(dir, "Beans/Beans.jpr");
    new File(dir, "Beans/src").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Beans/src"))));
    Node ejbJar = EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion());
    ejbJar.save();
    project.save();
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(ejbJar.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  @Test
  void newSessionBeanFromTheEjbJarMenu() throws Exception
  {
    WindowUser.start();
    openEjbProject(dir);
    JPopupMenu popup = WindowUser.rightClick("Application1.jws", "Beans.jpr", "ejb-jar.xml");
    JMenuItem newSession = item(popup, EjbController.NEW_SESSION_CMD_ID);
    assertNotNull(newSession, WindowUser.labels(popup).toString());
    WindowUser.click(newSession);

    Window wizard = WindowUser.windowShowing("Next >");
    JTextField name = WindowUser.onEdt(() -> WindowUser.all(wizard, JTextField.class).get(0));
    WindowUser.type(name, "Cart");
    WindowUser.press(wizard, "Next >");
    WindowUser.waitFor(() -> {
      for (JTree tree : WindowUser.all(wizard, JTree.class))
        for (int row = 0; tree.isShowing() && row < tree.getRowCount(); row++)
          if (String.valueOf(tree.getPathForRow(row).getLastPathComponent()).endsWith("CartBean.java"))
            return true;
      return false;
    }, "the summary listing CartBean.java");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);

    File src = new File(dir, "Beans/src");
    // the bean's classes go to the project's default package
    String bean = Files.readString(new File(src, "beans/CartBean.java").toPath());
    assertTrue(bean.contains("class CartBean implements SessionBean"), bean);
    assertTrue(new File(src, "beans/CartHome.java").exists() && new File(src, "beans/Cart.java").exists());
    String ejbJar = Files.readString(new File(src, "META-INF/ejb-jar.xml").toPath());
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>") && ejbJar.contains("CartBean</ejb-class>"), ejbJar);
  }
}
