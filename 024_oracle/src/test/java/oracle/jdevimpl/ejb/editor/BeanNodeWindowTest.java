/*
 * Edits a session bean's methods through the navigator and the EJB properties editor. It builds a
 * project with a remote session bean named Register through EjbGenerator, saves it, drops it from
 * the node cache and reopens it through File > Open. It then runs Edit EJB Properties from the
 * bean's row under ejb-jar.xml, clicks the Methods page in the editor's page tree, adds a method
 * named tally and confirms both dialogs. Last, it reads the bean class source through the active
 * project's module engine and expects the new method there.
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
 * A project with a session bean, opened by File > Open: the bean's row under ejb-jar.xml, its Edit EJB
 * Properties..., the Methods page, Add...: the method goes, on OK, into the bean class.
 */
class BeanNodeWindowTest
{
  @TempDir
  File dir;

  @Test
  void beanRowUnderEjbJarEditsTheBeansMethods() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Counter/Counter.jpr");
    new File(dir, "Counter/src").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Counter/src"))));
    NewEjbState state = EjbAppManager.createNewEjbState(new Context(null, project));
    state.setEjbName("Register");
    state.setEjbVersion(EjbAppManager.getDefaultEjbVersion());
    state.setRemote(true);
    // saveToParent writes the new bean into the project's EJB module.
    new EjbGenerator(new Context(null, project), state).saveToParent(null);
    project.save();
    // Uncaching makes File > Open load the project from disk rather than hand back the node built
    // here.
    NodeFactory.uncache(project.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);

    JMenuItem edit = SessionBeanWindowTest.item(WindowUser.rightClick("Application1.jws", "Counter.jpr", "ejb-jar.xml", "Register"),
                                                EjbController.EDIT_EJB_PROPERTIES_CMD_ID);
    assertNotNull(edit, "Edit EJB Properties... on the bean's row");
    WindowUser.click(edit);
    // The editor is found as the window that shows a Display Name: label.
    Window editor = WindowUser.windowShowing("Display Name:");
    JTree pages = WindowUser.onEdt(() -> WindowUser.all(editor, JTree.class).get(0));
    TreePath methods = WindowUser.onEdt(() -> {
      // All rows are expanded first so that pages nested under the bean become rows. getRowCount
      // grows as rows open, and the loop condition rereads it on each pass.
      for (int row = 0; row < pages.getRowCount(); row++)
        pages.expandRow(row);
      for (int row = 0; row < pages.getRowCount(); row++)
      {
        // Each row's user object is the page's Navigable, and the page is matched by its page
        // class rather than by its label.
        Object page = ((DefaultMutableTreeNode) pages.getPathForRow(row).getLastPathComponent()).getUserObject();
        if (page instanceof Navigable && ((Navigable) page).getPageClass() == MethodPanel.class)
          return pages.getPathForRow(row);
      }
      return null;
    });
    assertNotNull(methods, "the bean's Methods page");
    WindowUser.onEdt(() -> {
      // A click five pixels in from the row's left edge, at its vertical middle, selects the
      // Methods page through the mouse, as a user would.
      Rectangle r = pages.getPathBounds(methods);
      WindowUser.mouse(pages, r.x + 5, r.y + r.height / 2, 1, false);
      return null;
    });
    WindowUser.press(editor, "Add...");
    Window method = WindowUser.windowShowing("Parameters:");
    // The first text field in the method dialog is taken to be the name field.
    JTextField name = WindowUser.onEdt(() -> WindowUser.all(method, JTextField.class).get(0));
    WindowUser.type(name, "tally");
    WindowUser.press(method, "OK");
    WindowUser.closed(method);
    WindowUser.press(editor, "OK");
    WindowUser.closed(editor);

    // The engine is looked up from the active project, which File > Open set, rather than from the
    // uncached project object built above.
    EjbEngine register = EjbAppManager.getEjbModuleEngine(Ide.getActiveProject()).getEjbEngine("Register");
    String bean = register.getBeanEngine().getSourceFile().getText();
    // The leading space makes the match a declaration of tally, not the end of a longer name.
    assertTrue(bean.contains(" tally()"), bean);
  }
}
