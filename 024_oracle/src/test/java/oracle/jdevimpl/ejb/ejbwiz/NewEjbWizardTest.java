/*
 * Builds a session-bean state for Cart with a remote and a home interface but no local one, in a
 * project whose source root is shop/src, and loads the wizard's finish page from that state
 * without opening a window. collect walks the summary tree depth first into a flat list of node
 * texts. The test then searches that list for the bean's file path and the interface files.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The new-EJB wizard: its summary page lists the bean's classes with the source files they go to. */
class NewEjbWizardTest
{
  @TempDir
  Path dir;

  @Test
  void summaryListsTheBeansClassesWithTheirSourceFiles() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);

    NewEjbWizard wizard = new NewSessionEjbWizard();
    // The session wizard must be available in the project's context before its page is built.
    assertTrue(wizard.isAvailable(context));
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Cart");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.CartBean");
    state.setRemote(true);
    state.setRemoteInterface("shop.Cart");
    state.setHomeInterface("shop.CartHome");

    EjbFinishPanel page = new EjbFinishPanel(wizard, state, "Summary");
    page.loadFromModel();
    List<String> lines = new ArrayList<String>();
    collect((DefaultMutableTreeNode) page.summaryTree.getModel().getRoot(), lines);
    // The bean's file is expected as a full path, the state's source dir followed by shop and
    // CartBean.java, joined with the platform separator.
    String beanFile = state.getSourceDir() + File.separator + "shop" + File.separator + "CartBean.java";
    assertTrue(lines.contains(beanFile), lines.toString());
    assertTrue(lines.stream().anyMatch(l -> l.endsWith("CartHome.java")), lines.toString());
    // No local interface was asked for, so no CartLocal.java may be listed.
    assertFalse(lines.stream().anyMatch(l -> l.endsWith("CartLocal.java")), lines.toString());
  }

  /**
   * Adds a node's user object text before its children's texts, so parents come first; a node with
   * a null user object adds nothing, but its children are still visited.
   */
  private static void collect(DefaultMutableTreeNode node, List<String> lines)
  {
    if (node.getUserObject() != null)
      lines.add(node.getUserObject().toString());
    for (int i = 0; i < node.getChildCount(); i++)
      collect((DefaultMutableTreeNode) node.getChildAt(i), lines);
  }
}
