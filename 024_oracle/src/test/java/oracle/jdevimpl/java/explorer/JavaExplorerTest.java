/*
 * Writes a one-class file and builds a JavaExplorer on it in a context of the active workspace, a
 * new project and the file's node. The test checks the tree's root children and the class's
 * members. It then clears the method and import bits of the shared options object and applies
 * them. The model is read again from the explorer, so the rebuilt tree is checked.
 */
package oracle.jdevimpl.java.explorer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The structure pane shows a Java file's imports and classes with their members, as far as the filter options show them. */
class JavaExplorerTest
{
  /**
   * Short labels of the node's direct children only; each user object is cast to Element.
   */
  private static List<String> labels(DefaultMutableTreeNode node)
  {
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < node.getChildCount(); i++)
      labels.add(((Element) ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()).getShortLabel());
    return labels;
  }

  @Test
  void showsTheStructureAndFollowsTheFilterOptions(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    File file = new File(dir, "Job.java");
    Files.writeString(file.toPath(), "package com.acme;\n\nimport java.util.List;\n\n"
      + "public class Job implements Runnable {\n  private int count;\n  public void run() { }\n}\n");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    JavaExplorerOptions options = new JavaExplorerOptions();
    // The test keeps this instance and changes its filter below.
    ClientSetting.findOrCreate("oracle.jdeveloper").putData(JavaExplorerOptions.KEY_SETTINGS, options);

    JavaExplorer explorer = new JavaExplorer();
    explorer.setContext(new Context(Ide.getActiveWorkspace(), project, NodeFactory.findOrCreate(URLFactory.newFileURL(file))));
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) explorer.getModel().getRoot();
    // Two children: the imports folder first, then the class Job.
    assertEquals(2, root.getChildCount());
    assertEquals(List.of("java.util.List"), labels((DefaultMutableTreeNode) root.getChildAt(0)));
    DefaultMutableTreeNode job = (DefaultMutableTreeNode) root.getChildAt(1);
    assertEquals(3, job.getChildCount());

    // methods and imports filtered out: the pane is rebuilt when the options change
    options.setShowFilter(options.getShowFilter() & ~JavaExplorerOptions.SHOW_METHOD & ~JavaExplorerOptions.SHOW_IMPORT);
    JavaExplorerOptionsPanel.applyOptions(options);
    root = (DefaultMutableTreeNode) explorer.getModel().getRoot();
    // With imports hidden, only the class is left; with run hidden, the class has two children
    // instead of three.
    assertEquals(1, root.getChildCount());
    assertEquals(2, root.getChildAt(0).getChildCount());
  }
}
