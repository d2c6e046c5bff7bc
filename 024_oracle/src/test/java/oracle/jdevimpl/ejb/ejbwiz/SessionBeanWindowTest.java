package oracle.jdevimpl.ejb.ejbwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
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
 * the bean class, its interfaces and the descriptor entry. The package folder then shows the bean's row, not its
 * sources beside it, and still does when the tree is read again and after a restart (a start of its own opening
 * the project); nothing goes wrong in the log meanwhile.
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

  /** File > New > Session Bean in the selected project: name typed as the EJB name, Next >, Finish. */
  public static void newSessionBean(String name) throws Exception
  {
    WindowUser.menu("File", "New", "Session Bean");
    Window wizard = WindowUser.windowShowing("Next >");
    WindowUser.type(WindowUser.onEdt(() -> WindowUser.all(wizard, JTextField.class).get(0)), name);
    WindowUser.press(wizard, "Next >");
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
  }

  /** Opens Beans.jpr by File > Open. */
  private static void open(File jpr) throws Exception
  {
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
  }

  /** After step, the package folder of the bean, read again (each second) meanwhile, lists only its row; the log holds no exception. */
  private static void beanRowOnly(Callable<?> step) throws Exception
  {
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream err = System.err;
    System.setErr(new PrintStream(log, true));
    step.call();
    WindowUser.path("Application1.jws", "Beans.jpr", "Application Source", "beans", "Cart");
    Thread.sleep(2500);
    System.setErr(err);
    TreePath beans = WindowUser.path("Application1.jws", "Beans.jpr", "Application Source", "beans");
    List<String> rows = WindowUser.onEdt(() -> {
      List<String> labels = new ArrayList<String>();
      for (JTree tree : WindowUser.all(Ide.getMainWindow(), JTree.class))
        for (int i = 0; tree.getModel().getRoot() == beans.getPathComponent(0) && i < tree.getModel().getChildCount(beans.getLastPathComponent()); i++)
          labels.add(WindowUser.label(tree, tree.getModel().getChild(beans.getLastPathComponent(), i)));
      return labels;
    });
    assertEquals(List.of("Cart"), rows);
    assertTrue(!log.toString().contains("Exception"), log.toString());
  }

  /** A restart: the IDE started on its own opens Beans.jpr (args[0]) and checks the bean's rows. */
  public static void main(String[] args)
  {
    try
    {
      WindowUser.start();
      beanRowOnly(() -> {
        open(new File(args[0]));
        return null;
      });
      System.exit(0);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      System.exit(1);
    }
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
    open(jpr);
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
    beanRowOnly(() -> {
      WindowUser.press(wizard, "Finish");
      WindowUser.closed(wizard);
      return null;
    });

    File src = new File(dir, "Beans/src");
    // the bean's classes go to the project's default package
    String bean = Files.readString(new File(src, "beans/CartBean.java").toPath());
    assertTrue(bean.contains("class CartBean implements SessionBean"), bean);
    assertTrue(new File(src, "beans/CartHome.java").exists() && new File(src, "beans/Cart.java").exists());
    String ejbJar = Files.readString(new File(src, "META-INF/ejb-jar.xml").toPath());
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>") && ejbJar.contains("CartBean</ejb-class>"), ejbJar);
    ProcessBuilder java = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
      "-Dide.work.dir=" + dir, "-Dide.system.dir=" + new File(dir, "system"), "-Dide.oracle.home=" + System.getProperty("ide.oracle.home"),
      "-cp", System.getProperty("java.class.path"), getClass().getName(), new File(dir, "Beans/Beans.jpr").getPath());
    java.redirectErrorStream(true);
    java.redirectOutput(new File(dir, "restart.log"));
    Process restart = java.start();
    boolean ended = restart.waitFor(3, TimeUnit.MINUTES);
    String log = Files.readString(new File(dir, "restart.log").toPath());
    assertEquals(0, ended ? restart.exitValue() : -1, log.substring(Math.max(0, log.length() - 4000)));
  }
}
