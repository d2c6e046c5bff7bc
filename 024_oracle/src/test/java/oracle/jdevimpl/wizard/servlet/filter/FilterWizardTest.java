package oracle.jdevimpl.wizard.servlet.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

/** The filter wizard writes a filter class and registers it, its parameter and its mapping in web.xml. */
class FilterWizardTest
{
  @Test
  void finishWritesTheFilterAndItsWebXmlEntries(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(new File(dir, "web.jpr")));
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(new File(dir, "src").getPath()) }));
    // No web.xml is written beforehand here, unlike the servlet tests; the checks below look it up
    // with findOrCreateIn.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));

    FilterWizard wizard = new FilterWizard(new Context(null, project));
    wizard._classField.setText("Audit");
    wizard._packageField.setText("web.filters");
    wizard._patternField.setText("/app/*");
    // the parameters page's Add button: a row name0 = value0
    ((javax.swing.JButton) wizard._paramPanel.getComponent(1)).doClick();
    // finish reads the fields set above, so they must be filled before it is called.
    wizard.finish();

    File source = new File(dir, "src/web/filters/Audit.java");
    assertTrue(Files.readString(source.toPath()).contains("public class Audit implements Filter"));
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // The source must compile with the test class path, which supplies the filter classes; errors
    // end up in the message.
    assertEquals(0, javac.run(null, out, out, "-cp", System.getProperty("java.class.path"), "-d", dir.getPath(),
                              source.getPath()), out.toString());

    // The registered class is the full name, package then class: web.filters.Audit.
    String webXml = WebAppNode.findOrCreateIn(project).getWebApp().findFilter("Audit").getFilterClass();
    assertEquals("web.filters.Audit", webXml);
    // The row added by the Add click reaches web.xml as init parameter name0 with value value0.
    assertEquals("value0", WebAppNode.findOrCreateIn(project).getWebApp().findFilter("Audit").findInitParam("name0").getParamValue());
    // The mapping keeps the pattern exactly as typed in the pattern field.
    assertEquals("/app/*", WebAppNode.findOrCreateIn(project).getWebApp().findFilterMapping("Audit").getUrlPattern());
  }
}
