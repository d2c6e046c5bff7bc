/*
 * Drives the listener wizard without showing it. Each test builds a project in a JUnit temporary
 * folder, sets its source path to src and its HTML root to public_html, fills the wizard's class
 * field and listener check boxes directly, then calls finish(). The first test reads the generated
 * Startup.java, compiles it with the JDK's system compiler on the test class path, and looks the
 * listener up in the project's web.xml model. The second test shows that finish() leaves a source
 * file that already exists untouched. IdeTestStart.start() comes first in each test, ahead of any
 * node creation.
 */
package oracle.jdevimpl.wizard.servlet.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The listener wizard writes a class implementing the chosen listeners and registers it in web.xml. */
class ListenerWizardTest
{
  @Test
  void finishWritesTheListenerAndRegistersIt(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    // The source path decides where finish() writes the class, which is why the test later reads
    // dir/src/Startup.java.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));

    ListenerWizard wizard = new ListenerWizard(new Context(null, project));
    // The class name has no package, so the file lands directly under src and the listener is
    // looked up as plain "Startup".
    wizard._classField.setText("Startup");
    wizard._listenerBoxes[2].setSelected(true);
    wizard._listenerBoxes[3].setSelected(true);
    wizard.finish();

    File source = new File(dir, "src/Startup.java");
    String text = Files.readString(source.toPath());
    assertTrue(text.contains("public class Startup implements ServletContextListener, HttpSessionListener, HttpSessionAttributeListener"), text);
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // javac.run returns 0 only on a successful compile. Standard output and error both go to out,
    // so a failure message shows the compiler output followed by the generated text. The -d option
    // keeps the class files inside the temporary folder.
    assertEquals(0, javac.run(null, out, out, "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(),
                              source.getPath()), out.toString() + text);
    assertNotNull(WebAppNode.findOrCreateIn(project).getWebApp().findListener("Startup"));
  }

  @Test
  void finishKeepsAnExistingSourceFile(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    File source = new File(dir, "src/Startup.java");
    source.getParentFile().mkdirs();
    // The existing file holds a field the wizard would not write, so the exact string comparison
    // at the end shows the file was not rewritten.
    Files.writeString(source.toPath(), "public class Startup { int mine; }");

    ListenerWizard wizard = new ListenerWizard(new Context(null, project));
    wizard._classField.setText("Startup");
    wizard._listenerBoxes[2].setSelected(true);
    wizard.finish();

    assertEquals("public class Startup { int mine; }", Files.readString(source.toPath()));
  }
}
