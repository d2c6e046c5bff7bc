/*
 * Runs WebStartWizard directly, without its dialog, on a project with a set HTML root and a
 * one-entry jar. canAdvance on the intro page is read after each tryToContinue and turns true only
 * once name, jar and main class are all given. With the offline box, title and vendor set, finish
 * writes Calc.jnlp under the root, copies the jar into apps/ and adds a jnlp MIME mapping to the
 * project's web.xml model.
 */
package oracle.jdevimpl.web.webstart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The web start wizard (File > New): its first page can't be left while a required field is empty;
 * finishing writes the launch file under the HTML root, copies the jar into apps/
 * and maps the jnlp MIME type in web.xml.
 */
class WebStartWizardTest
{
  @Test
  void finishWritesTheLaunchFileAndCopiesTheJar(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "ws.jpr")));
    File root = new File(dir, "public_html");
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(root));
    File jar = new File(dir, "calc.jar");
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar)))
    {
      out.putNextEntry(new ZipEntry("demo/Calc.class"));
    }
    Context context = new Context(null, project);
    // The invoker accepts a context holding the project even though no web.xml exists yet.
    assertTrue(new WebStartWizardInvoker().isAvailable(context));

    WebStartWizard wizard = new WebStartWizard(context);
    WebStartIntroPanel intro = wizard.getIntroPanel();
    intro.getNameFld().setText("Calc");
    intro.getJarFld().setURL(URLFactory.newFileURL(jar));
    wizard.tryToContinue();
    // Name and jar alone are not enough while the main class is empty.
    assertFalse(wizard.getIntroPage().canAdvance(), "no main class yet");
    intro.getMainClassFld().setText("demo.Calc");
    wizard.tryToContinue();
    assertTrue(wizard.getIntroPage().canAdvance());
    // The offline box shows up as an <offline-allowed/> element in the launch file.
    intro.getOfflineBox().setSelected(true);
    wizard.getFinishPanel().getTitleFld().setText("Calculator & Co");
    wizard.getFinishPanel().getVendorFld().setText("Demo");
    wizard.finish();

    String jnlp = Files.readString(new File(root, "Calc.jnlp").toPath());
    // The '&' in the title is escaped as &amp; so the launch file stays well-formed XML.
    assertTrue(jnlp.contains("<title>Calculator &amp; Co</title>"), jnlp);
    assertTrue(jnlp.contains("<offline-allowed/>"), jnlp);
    // The jar is referenced relative to the launch file, matching the apps/ folder it is copied
    // into.
    assertTrue(jnlp.contains("<jar href=\"apps/calc.jar\"/>"), jnlp);
    assertTrue(jnlp.contains("main-class=\"demo.Calc\""), jnlp);
    assertTrue(new File(root, "apps/calc.jar").isFile());
    // Read from the in-memory WebApp model of the project's web.xml node, not from disk, since
    // that node is not saved here.
    assertEquals("application/x-java-jnlp-file",
                 WebAppNode.findOrCreateIn(project).getWebApp().findMimeMapping("jnlp").getMimeType());
  }
}
