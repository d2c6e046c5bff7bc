/*
 * Works the entity-bean wizard through WindowUser in a project opened by UserProject, starting it
 * from the context menu of a newly created ejb-jar.xml. The summary tree is polled until it lists
 * the bean source. The descriptors are saved with File > Save before they are read, and the four
 * written sources are compiled together.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.JTree;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > ejb-jar.xml, then its New EJB > New Entity Bean...: the bean named, bean-managed persistence chosen, the
 * summary lists the entity with its classes and primary key; Finish writes the classes (they compile) and the bean's
 * ejb-jar.xml and orion-ejb-jar.xml entries.
 */
@ExtendWith(UserProject.class)
class EntityBeanWindowTest
{
  @Test
  void newEntityBeanWritesItsClassesAndDescriptors(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Estates");
    menu("File", "New", "ejb-jar.xml");
    popupMenu(rightClick(project.row("ejb-jar.xml")), "New EJB", "New Entity Bean...");
    Window wizard = windowShowing("Next >");
    assertTrue(texts(wizard).contains("Persistence Type:"), texts(wizard));
    type(onEdt(() -> all(wizard, JTextField.class).get(0)), "Lease");
    // The Bean button is pressed by its text, and the persistence type it sets appears as
    // persistence-type Bean in ejb-jar.xml below.
    press(wizard, "Bean");
    press(wizard, "Next >");
    List<String> summary = new ArrayList<String>();
    // The list is cleared on each poll so rows from an earlier attempt are not counted twice, and
    // trees that are not showing add no rows.
    waitFor(() -> {
      summary.clear();
      for (JTree tree : all(wizard, JTree.class))
        for (int row = 0; tree.isShowing() && row < tree.getRowCount(); row++)
          summary.add(String.valueOf(tree.getPathForRow(row).getLastPathComponent()));
      return summary.stream().anyMatch(s -> s.endsWith("LeaseBean.java"));
    }, "the summary listing LeaseBean.java");
    assertTrue(summary.contains("EJB 2.1 Bean-Managed Entity Bean") && summary.contains("Primary Key:  estates.LeasePK")
               && summary.stream().anyMatch(s -> s.endsWith("LeasePK.java")), summary.toString());
    press(wizard, "Finish");
    closed(wizard);
    // ejb-jar.xml is selected and saved so that both descriptors are on disk for project.read.
    select(project.row("ejb-jar.xml"));
    menu("File", "Save");

    String bean = project.read("src/estates/LeaseBean.java");
    assertTrue(bean.contains("class LeaseBean implements EntityBean") && bean.contains("ejbFindByPrimaryKey(estates.LeasePK primaryKey)"), bean);
    // The four sources are compiled together, since the bean's finder takes estates.LeasePK.
    project.compile("src/estates/LeaseBean.java", "src/estates/LeasePK.java", "src/estates/LeaseHome.java", "src/estates/Lease.java");
    String ejbJar = project.read("src/META-INF/ejb-jar.xml");
    assertTrue(ejbJar.contains("<ejb-name>Lease</ejb-name>") && ejbJar.contains("<persistence-type>Bean</persistence-type>")
               && ejbJar.contains("<prim-key-class>estates.LeasePK</prim-key-class>"), ejbJar);
    String orion = project.read("src/META-INF/orion-ejb-jar.xml");
    assertTrue(orion.contains("<entity-deployment name=\"Lease\""), orion);
  }
}
