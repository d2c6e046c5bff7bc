/*
 * Checks that the job generator turns the tables chosen in a wizard namespace into one job state
 * per table, and that the finish page shows each job's class and source file. The test fills a
 * Namespace with the keys the generator reads: selected objects, project, base package and
 * connection name. It then runs generateJobStates and reads back the list the generator stored
 * under jobStates. The second job's page is loaded from its model, and its tree is found by
 * searching the Swing component hierarchy.
 */
package oracle.toplink.addin.wizard.jobgeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The POJO jobs of the chosen tables: a class per table in the base package, shown on the finish page with its source file. */
class JobGeneratorTest
{
  /**
   * Depth-first search for the first JTree among the container's descendants. A container child
   * that holds a tree is searched twice, once to test and once to return it, and null comes back
   * when no descendant is a tree.
   */
  private static JTree tree(java.awt.Container c)
  {
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof JTree)
        return (JTree) child;
      if (child instanceof java.awt.Container && tree((java.awt.Container) child) != null)
        return tree((java.awt.Container) child);
    }
    return null;
  }

  @Test
  void eachChosenTableBecomesAClassInTheProjectsSourceFolder(@TempDir File dir) throws Exception
  {
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "Model.jpr")));
    File src = new File(dir, "src");
    // The source path is set before generation so that each job's file path can be computed under
    // dir/src.
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src)));
    Namespace ns = new Namespace();
    // Two tables, in this order, and the job list keeps it, so index 1 is DEPT_INFO. Its
    // underscored name becomes the class DeptInfo under the base package, giving
    // com.acme.DeptInfo.
    ns.put("SelectDBObjectsPanel.SELECTED_OBJECTS", new SchemaObjectDescriptor[] {
      new SchemaObjectDescriptor("EMP", "TABLE", "SCOTT"), new SchemaObjectDescriptor("DEPT_INFO", "TABLE", "SCOTT") });
    ns.put("jProject", project);
    ns.put("_basePackage", "com.acme");
    ns.put("currConnName", "pg");

    new JobGenerator(ns).generateJobStates();

    List jobs = (List) ns.get("jobStates");
    assertEquals(2, jobs.size());
    NewJobState dept = (NewJobState) jobs.get(1);
    assertEquals("com.acme.DeptInfo", dept.getBeanClass());
    assertEquals("DEPT_INFO", dept.getTable().getName());

    // The page is built with null as its first and third arguments. After loadFromModel, the tree
    // root's first child is the job's class and that child's first child is its source file,
    // dir/src/com/acme/DeptInfo.java.
    JobFinishPanel page = new JobFinishPanel(null, dept, null);
    page.loadFromModel();
    TreeNode job = ((TreeNode) tree(page).getModel().getRoot()).getChildAt(0);
    assertEquals("com.acme.DeptInfo", job.toString());
    assertEquals(new File(src, "com/acme/DeptInfo.java").getPath(), job.getChildAt(0).toString());
  }
}
