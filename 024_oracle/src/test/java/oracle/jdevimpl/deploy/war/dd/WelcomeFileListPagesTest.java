/*
 * Checks the welcome-file-list pages outside any dialog. It builds a WebApp with one welcome file
 * and puts it into a TraversableContext under WEB_APP_KEY. It then hosts only the
 * WelcomeFileListNavigable in a bare MDDPanel. A listener keeps the last entered page in a field,
 * and the test casts that page to CreateSupport or DeleteSupport to do what the page's buttons
 * would. Each step compares the WebApp model with the tree node's children, and the final commit
 * is checked in the node's text.
 */
package oracle.jdevimpl.deploy.war.dd;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DeleteSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web.xml editor's welcome-file-list pages in the editor's tree: the list page adds a list
 * (and its tree node), the page of one list deletes it; the edits reach web.xml on commit.
 */
class WelcomeFileListPagesTest
{
  @TempDir
  Path dir;

  /**
   * Written by the listener on every traversableEntered event, so it always holds the page for the
   * tree's current selection.
   */
  private Traversable entered;

  @Test
  void listPageAddsAListAndItsPageDeletesIt() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("site"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("site.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    WebAppNode node = WebAppNode.findOrCreateIn(project);
    WebApp webApp = node.getWebApp();
    webApp.addWelcomeFile("index.jsp");

    Namespace data = new Namespace();
    data.put(WebAppEditor.WEB_APP_KEY, webApp);
    TraversableContext tc = new TraversableContext(data);
    MDDPanel mdd = new MDDPanel(new Navigable[] { new WelcomeFileListNavigable() });
    mdd.addMDDListener(new MDDAdapter()
    {
      public void traversableEntered(MDDEvent event)
      {
        entered = event.getTraversable();
      }
    });
    // After entry, the selected tree node is taken as the parent of the list nodes. It starts with
    // one child, the list holding index.jsp.
    mdd.onEntry(tc);
    JTree tree = mdd.getTree1();
    DefaultMutableTreeNode listsNode = (DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent();
    assertEquals(1, listsNode.getChildCount());

    ((CreateSupport) entered).create(tc);
    // The create call above adds a second list to the model and a second child node,
    // WelcomeFileList1, at index 1.
    assertEquals(2, webApp.getWelcomeFileLists().size());
    assertEquals(2, listsNode.getChildCount());
    assertEquals("WelcomeFileList1", listsNode.getChildAt(1).toString());

    // the first list's page shows its welcome file and deletes that list
    tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) listsNode.getChildAt(0)).getPath()));
    // Selecting the first list's node fires traversableEntered, so the field now holds that list's
    // page.
    assertTrue(entered instanceof WelcomeFileListNDRPanel);
    ((DeleteSupport) entered).delete(tc);
    // After the delete, the model and the tree both drop back to one list, and the selection moves
    // back to the lists node.
    assertEquals(1, webApp.getWelcomeFileLists().size());
    assertEquals(1, listsNode.getChildCount());
    assertSame(listsNode, tree.getSelectionPath().getLastPathComponent());

    // Commit writes the model into the node's text. index.jsp was only in the deleted first list,
    // so it is gone while the created list remains.
    node.commit();
    assertFalse(node.getText().contains("index.jsp"), node.getText());
    assertTrue(node.getText().contains("<welcome-file-list"), node.getText());
  }
}
