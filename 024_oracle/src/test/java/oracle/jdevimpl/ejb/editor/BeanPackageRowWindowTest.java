/*
 * Follows the same method edit as the ejb-jar.xml row test, but starts from a user project, with
 * ejb-jar.xml and the Purser session bean made through File > New and the session bean helper. The
 * bean's row is found under Application Source in the galley package folder. The method muster is
 * added with its transaction attribute set to Required, and ejb-jar.xml is saved through the File
 * menu. Both the saved descriptor and the bean source are then checked.
 */
package oracle.jdevimpl.ejb.editor;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbController;
import oracle.jdevimpl.UserProject;
import oracle.jdevimpl.ejb.ejbwiz.SessionBeanWindowTest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > ejb-jar.xml and Session Bean in a project of the user's: the bean's row in its package folder, its
 * Edit EJB Properties..., the Methods page, Add...: the method goes into the bean class and, with its transaction
 * attribute, into ejb-jar.xml.
 */
@ExtendWith(UserProject.class)
class BeanPackageRowWindowTest
{
  @Test
  void beanRowInItsPackageEditsTheBeansMethods(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Galley");
    menu("File", "New", "ejb-jar.xml");
    SessionBeanWindowTest.newSessionBean("Purser");

    JPopupMenu popup = rightClick(project.row("Application Source", "galley", "Purser"));
    JMenuItem edit = SessionBeanWindowTest.item(popup, EjbController.EDIT_EJB_PROPERTIES_CMD_ID);
    // On failure, the message lists the popup's labels, so a missing item shows what was offered
    // instead.
    assertNotNull(edit, labels(popup).toString());
    click(edit);
    Window editor = windowShowing("Display Name:");
    JTree pages = onEdt(() -> all(editor, JTree.class).get(0));
    // Rows are expanded first, then each row is searched for the Methods page by its page class.
    TreePath methods = onEdt(() -> {
      for (int row = 0; row < pages.getRowCount(); row++)
        pages.expandRow(row);
      for (int row = 0; row < pages.getRowCount(); row++)
      {
        Object page = ((DefaultMutableTreeNode) pages.getPathForRow(row).getLastPathComponent()).getUserObject();
        if (page instanceof Navigable && ((Navigable) page).getPageClass() == MethodPanel.class)
          return pages.getPathForRow(row);
      }
      return null;
    });
    assertNotNull(methods, "the bean's Methods page");
    onEdt(() -> {
      Rectangle r = pages.getPathBounds(methods);
      mouse(pages, r.x + 5, r.y + r.height / 2, 1, false);
      return null;
    });
    press(editor, "Add...");
    Window method = windowShowing("Parameters:");
    type(onEdt(() -> all(method, JTextField.class).get(0)), "muster");
    // The transaction combo is the showing combo whose model holds Required; hidden combos from
    // other pages are skipped. If there is no such combo, get() throws.
    JComboBox transaction = onEdt(() -> all(method, JComboBox.class).stream()
      .filter(b -> b.isShowing() && ((DefaultComboBoxModel) b.getModel()).getIndexOf("Required") >= 0).findFirst().get());
    // The combo's popup is opened by a click, and the entry is chosen from that popup, as a user
    // would do it.
    clickOn(transaction);
    choose(popup(), "Required");
    press(method, "OK");
    closed(method);
    press(editor, "OK");
    closed(editor);

    // The ejb-jar.xml row is selected before File > Save, so that the save writes the descriptor
    // that is read next.
    select(project.row("ejb-jar.xml"));
    menu("File", "Save");
    String ejbJar = project.read("src/META-INF/ejb-jar.xml");
    assertTrue(ejbJar.contains("<method-name>muster</method-name>") && ejbJar.contains("<trans-attribute>Required</trans-attribute>"), ejbJar);
    // The bean source is read from the engine's source file text, so it needs no save to disk.
    String bean = EjbAppManager.getEjbModuleEngine(Ide.getActiveProject()).getEjbEngine("Purser").getBeanEngine().getSourceFile().getText();
    assertTrue(bean.contains(" muster()"), bean);
  }
}
