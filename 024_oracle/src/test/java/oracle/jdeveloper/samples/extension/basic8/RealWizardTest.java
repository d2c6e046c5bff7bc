/*
 * Drives RealWizard directly, without windows. With an active project whose source path is P/src,
 * it steps through the pages with doNext and edits the text field of each page's interactive area.
 * It then calls doFinish and looks at the project's last child for the generated class. A false
 * return from doNext is how a page shows that it refuses to advance.
 */
package oracle.jdeveloper.samples.extension.basic8;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.io.File;
import java.net.URL;

import javax.swing.JTextField;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The wizard walks welcome, hello word, name and summary pages, and Finish writes the greeting class. */
class RealWizardTest
{
  @Test
  void wizardGeneratesTheGreetingClass(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    URL src = URLFactory.newDirURL(new File(dir, "P/src").getPath());
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(new URL[] { src }));
    Ide.setActiveProject(project);
    // The add-in must report itself available for a project context before the wizard is built.
    assertTrue(new WizardAddinEight().isAvailable(new Context(null, project)));

    RealWizard wizard = new RealWizard(new Context(null, project));
    assertTrue(wizard.doNext());
    // iwpOne and iwpTwo are the wizard's page fields, read directly; the helper takes the first
    // JTextField child.
    JTextField hello = field(wizard.iwpOne.getInteractiveArea());
    assertEquals("Hello", hello.getText());
    hello.setText("");
    // An empty word makes doNext return false, so the hello page stays selected.
    assertFalse(wizard.doNext(), "an empty hello word keeps the page");
    hello.setText("Hi");
    assertTrue(wizard.doNext());
    JTextField name = field(wizard.iwpTwo.getInteractiveArea());
    assertEquals("World", name.getText());
    name.setText("big world");
    assertTrue(wizard.doNext());
    // Three successful Next steps from the welcome page (index 0) reach the summary page at index
    // 3.
    assertEquals(3, wizard.getSelectedPage().getIndex());
    assertTrue(wizard.doFinish());

    TextNode node = null;
    for (java.util.Iterator i = project.getChildren(); i.hasNext(); )
      node = (TextNode) i.next();
    String path = node.getURL().getPath();
    String pkg = JavaProject.getInstance(project).getDefaultPackage();
    // For example, a default package "a.b" becomes "a/b/" and an empty package adds nothing,
    // giving P/src/a/b/Hellobig_world.java or P/src/Hellobig_world.java.
    String dirs = pkg.isEmpty() ? "" : pkg.replace('.', '/') + "/";
    assertTrue(path.endsWith("/P/src/" + dirs + "Hellobig_world.java"), path + " package " + pkg);
    String text = node.getText();
    // The space in "big world" becomes an underscore in the class name, while the printed greeting
    // keeps it.
    assertTrue(text.contains("public class Hellobig_world"), text);
    assertTrue(text.contains("public static void main(String[] args)"), text);
    assertTrue(text.contains("System.out.println(\"Hi\" + \"  \" + \"big world\" + \"!\");"), text);
  }

  /**
   * Searches only c's direct children, not nested containers; if there is no text field, the test
   * fails with an AssertionError.
   */
  private static JTextField field(java.awt.Component c)
  {
    for (java.awt.Component child : ((Container) c).getComponents())
      if (child instanceof JTextField)
        return (JTextField) child;
    throw new AssertionError("no text field");
  }
}
