/*
 * Runs the servlet wizard's finish without showing it, on a new project whose source root is src
 * and whose HTML root holds a bare version 2.4 web.xml. With the Package box never filled, finish
 * must write Servlet1.java straight into src and register Servlet1 in web.xml.
 */
package oracle.jdevimpl.wizard.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The servlet wizard on a project with no recent packages: its empty Package box is the default package. */
class ServletWizardTest
{
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  @Test
  void anEmptyPackageBoxPutsTheServletInTheDefaultPackage(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "shop.jpr")));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(new File(dir, "src"))));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(new File(dir, "public_html")));
    // web.xml is created before finish, so the wizard adds its servlet to an existing file that
    // WebAppNode reads below.
    Files.createDirectories(dir.toPath().resolve("public_html/WEB-INF"));
    Files.writeString(dir.toPath().resolve("public_html/WEB-INF/web.xml"), "<web-app version=\"2.4\"></web-app>");

    new ServletWizard(new Context(null, project)).finish();

    // The file directly under src, with no package folder, is what shows the default package was
    // used.
    assertTrue(Files.readString(dir.toPath().resolve("src/Servlet1.java")).contains("public class Servlet1 extends HttpServlet"));
    assertEquals("Servlet1", WebAppNode.findInElement(project).getWebApp().findServlet("Servlet1").getServletClass());
  }
}
