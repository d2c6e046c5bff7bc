/*
 * Prepares a project Kiosk with an empty ejb-jar.xml on disk, opens it by File > Open and starts
 * the session-bean wizard from the descriptor's context menu, found by command id. The wizard is
 * checked twice: its visible texts and buttons when it opens, then the summary tree after Stateful
 * and SessionSynchronization are chosen. Swing state is read through onEdt, and after Finish the
 * bean source written to disk is checked.
 */
package oracle.jdevimpl.ejb.ejbwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import oracle.ide.WindowUser;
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
 * New EJB > New Session Bean...: the wizard's title, labels, radio buttons and check boxes read their text; the
 * bean made stateful and synchronized, the summary names it so, with its bean class and interfaces.
 */
class SessionBeanLabelsWindowTest
{
  @TempDir
  File dir;

  @Test
  void wizardShowsItsTextsAndTheChosenOptions() throws Exception
  {
    WindowUser.start();
    File jpr = new File(dir, "Kiosk/Kiosk.jpr");
    new File(dir, "Kiosk/src").mkdirs();
    Project project = (Project) NodeFactory.findOrCreate(URLFactory.newFileURL(jpr));
    ProjectContent.initializeContentSets(project);
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "Kiosk/src"))));
    // The descriptor node is created and saved along with the project, so that it is on disk to be
    // listed under Kiosk.jpr after the reopen.
    Node ejbJar = EjbAppManager.findOrCreateEjbJarNode(project, EjbAppManager.getDefaultEjbVersion());
    ejbJar.save();
    project.save();
    // Both the project and the descriptor are uncached before File > Open loads the saved files.
    NodeFactory.uncache(project.getURL());
    NodeFactory.uncache(ejbJar.getURL());
    WindowUser.menu("File", "Open...");
    Window open = WindowUser.dialog("Open");
    WindowUser.fill(open, "File Name:", jpr.getPath());
    WindowUser.press(open, "Open");
    WindowUser.closed(open);
    // The New Session command is picked by its id from the context menu of ejb-jar.xml, not by its
    // label.
    WindowUser.click(SessionBeanWindowTest.item(WindowUser.rightClick("Application1.jws", "Kiosk.jpr", "ejb-jar.xml"),
                                                EjbController.NEW_SESSION_CMD_ID));
    Window wizard = WindowUser.windowShowing("EJB Name:");
    // The window is cast to Dialog so that its title can be read on the event thread.
    assertEquals("Create Enterprise JavaBean", WindowUser.onEdt(() -> ((java.awt.Dialog) wizard).getTitle()));
    String texts = WindowUser.onEdt(() -> WindowUser.texts(wizard));
    for (String text : new String[] { "EJB Name:", "Session Type:", "Stateless", "Stateful", "Transaction Type:",
                                      "Container", "Bean", "Implement javax.ejb.SessionSynchronization" })
      assertTrue(texts.contains(text), text + " in " + texts);
    // A literal null anywhere in the wizard's texts fails the test.
    assertFalse(texts.contains("null"), texts);
    for (AbstractButton b : WindowUser.onEdt(() -> WindowUser.all(wizard, AbstractButton.class)))
      assertFalse(b.isShowing() && (b.getText() == null || b.getText().isEmpty()) && b.getIcon() == null, "a button without text in " + texts);

    // The EJB name goes into the wizard's first text field.
    JTextField name = WindowUser.onEdt(() -> WindowUser.all(wizard, JTextField.class).get(0));
    WindowUser.type(name, "Till");
    WindowUser.press(wizard, "Stateful");
    WindowUser.press(wizard, "Implement javax.ejb.SessionSynchronization");
    WindowUser.press(wizard, "Next >");
    List<String> summary = new ArrayList<String>();
    WindowUser.waitFor(() -> {
      summary.clear();
      for (JTree tree : WindowUser.all(wizard, JTree.class))
        for (int row = 0; tree.isShowing() && row < tree.getRowCount(); row++)
        {
          // Rows are expanded as the loop reaches them, and getRowCount is read again each round,
          // so children opened here are visited in the same pass.
          tree.expandRow(row);
          summary.add(String.valueOf(tree.getPathForRow(row).getLastPathComponent()));
        }
      // Polling stops once a row ends in TillBean.java.
      return summary.stream().anyMatch(s -> s.endsWith("TillBean.java"));
    }, "the summary");
    // The row naming the bean's kind must end with both chosen options, stateful and implementing
    // SessionSynchronization.
    assertTrue(summary.stream().anyMatch(s -> s.endsWith("Stateful Session Bean implementing SessionSynchronization")), summary.toString());
    assertTrue(summary.stream().anyMatch(s -> s.startsWith("Bean Class:")) && summary.stream().anyMatch(s -> s.startsWith("Remote Interface:")),
               summary.toString());
    assertFalse(summary.toString().contains("null"), summary.toString());
    WindowUser.press(wizard, "Finish");
    WindowUser.closed(wizard);
    // The bean source lands in the kiosk package under Kiosk/src.
    String bean = java.nio.file.Files.readString(new File(dir, "Kiosk/src/kiosk/TillBean.java").toPath());
    assertTrue(bean.contains("SessionSynchronization"), bean);
  }
}
