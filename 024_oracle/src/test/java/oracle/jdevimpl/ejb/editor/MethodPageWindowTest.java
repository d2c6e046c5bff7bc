/*
 * Drives the IDE's real windows through WindowUser. A project with a remote session bean Till is
 * generated, saved, reopened by File > Open, and its ejb-jar.xml editor is then worked by clicks
 * and typing. Swing state such as the page tree and the combo boxes is read and changed only
 * inside onEdt calls, and each dialog is awaited with windowShowing or closed before the next
 * step. After both dialogs are confirmed, the bean engine found through the active project
 * supplies the sources, while the descriptor is checked on disk after File > Save.
 */
package oracle.jdevimpl.ejb.editor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.WindowUser;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project with a session bean, opened by File > Open: ejb-jar.xml's Edit EJB Properties, the
 * bean's Methods page, Add...: the method named with its parameters goes, on OK, into the bean
 * class and its remote interface, and its transaction attribute into ejb-jar.xml.
 */
class MethodPageWindowTest
{
  @TempDir
  File dir;

  @Test
  void methodsPageAddsAMethodToTheBeanAndItsInterface() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Store/Store.jpr");
    new File(dir, "Store/src").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    // The source path is Store/src, which is where ejb-jar.xml is read from at the end, under
    // META-INF.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Store/src"))));
    NewEjbState state = EjbAppManager.createNewEjbState(new Context(null, project));
    state.setEjbName("Till");
    state.setEjbVersion(EjbAppManager.getDefaultEjbVersion());
    state.setRemote(true);
    new EjbGenerator(new Context(null, project), state).saveToParent(null);
    project.save();
    // The project is saved and then uncached before File > Open, so the dialog has a saved project
    // file to load.
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    // The right-click menu of ejb-jar.xml is searched for the edit-module command by its id rather
    // than by its label.
    JMenuItem edit = SessionBeanWindowTest.item(WindowUser.rightClick("Application1.jws", "Store.jpr", "ejb-jar.xml"),
                                                EjbController.EDIT_EJB_MODULE_CMD_ID);
    assertNotNull(edit);
    WindowUser.click(edit);
    // The editor window is found by a label it shows, not by its title.
    Window editor = WindowUser.windowShowing("Display Name:");
    JTree pages = WindowUser.onEdt(() -> WindowUser.all(editor, JTree.class).get(0));
    TreePath methods = WindowUser.onEdt(() -> {
      // Rows are expanded first because getRowCount counts only visible rows. The count is read
      // again on each pass, so rows uncovered by an expansion are expanded too.
      for (int row = 0; row < pages.getRowCount(); row++)
        pages.expandRow(row);
      // Each row's user object is matched by its page class, MethodPanel, so the search does not
      // depend on the page's label; null comes back when no row matches.
      for (int row = 0; row < pages.getRowCount(); row++)
      {
        Object page = ((DefaultMutableTreeNode) pages.getPathForRow(row).getLastPathComponent()).getUserObject();
        if (page instanceof Navigable && ((Navigable) page).getPageClass() == MethodPanel.class)
          return pages.getPathForRow(row);
      }
      return null;
    });
    assertNotNull(methods, "the bean's Methods page");
    WindowUser.onEdt(() -> {
      Rectangle r = pages.getPathBounds(methods);
      // One click at 5 pixels into the row and half its height down selects the Methods page, as a
      // user's click would.
      WindowUser.mouse(pages, r.x + 5, r.y + r.height / 2, 1, false);
      return null;
    });
    WindowUser.press(editor, "Add...");
    Window method = WindowUser.windowShowing("Parameters:");
    // The name goes into the dialog's first text field, while the parameters are filled by their
    // label.
    JTextField name = WindowUser.onEdt(() -> WindowUser.all(method, JTextField.class).get(0));
    WindowUser.type(name, "price");
    WindowUser.fill(method, "Parameters:", "String code, int quantity");
    // Of the combo boxes in the dialog, the first one that is showing and whose model holds
    // Required is taken.
    javax.swing.JComboBox transaction = WindowUser.onEdt(() -> WindowUser.all(method, javax.swing.JComboBox.class).stream()
      .filter(b -> b.isShowing() && ((javax.swing.DefaultComboBoxModel) b.getModel()).getIndexOf("Required") >= 0).findFirst().get());
    WindowUser.clickOn(transaction);
    // The value is picked from the open popup list, as a user would pick it.
    WindowUser.choose(WindowUser.popup(), "Required");
    WindowUser.press(method, "OK");
    WindowUser.closed(method);
    WindowUser.press(editor, "OK");
    WindowUser.closed(editor);

    // The engine is looked up through the active project, which is the reopened one edited through
    // the windows.
    EjbEngine till = EjbAppManager.getEjbModuleEngine(Ide.getActiveProject()).getEjbEngine("Till");
    String bean = till.getBeanEngine().getSourceFile().getText();
    assertTrue(bean.contains(" price(String code, int quantity)"), bean);
    String remote = till.getRemoteEngine().getSourceFile().getText();
    assertTrue(remote.contains(" price(String code, int quantity) throws RemoteException;"), remote);
    // the container transaction names the parameter types as a descriptor does: qualified (File > Save on ejb-jar.xml)
    WindowUser.select("Application1.jws", "Store.jpr", "ejb-jar.xml");
    WindowUser.menu("File", "Save");
    // The descriptor is read straight from disk, which is why it is saved first.
    String ejbJar = java.nio.file.Files.readString(new File(dir, "Store/src/META-INF/ejb-jar.xml").toPath());
    // Each parameter type has its own method-param entry: java.lang.String for String code and int
    // for int quantity.
    assertTrue(ejbJar.contains("<trans-attribute>Required</trans-attribute>")
               && ejbJar.contains("<method-param>java.lang.String</method-param>") && ejbJar.contains("<method-param>int</method-param>"), ejbJar);
  }
}
