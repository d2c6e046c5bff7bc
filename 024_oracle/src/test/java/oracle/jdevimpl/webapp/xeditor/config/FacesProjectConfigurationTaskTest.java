package oracle.jdevimpl.webapp.xeditor.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSF setup of a web project: the Faces servlet in web.xml, and a faces-config.xml. */
class FacesProjectConfigurationTaskTest
{
  @TempDir
  Path dir;

  /**
   * Starts the IDE and sets the project's HTML root to public_html without creating that folder;
   * each test creates WEB-INF and web.xml itself.
   */
  private Project project(String name) throws Exception
  {
    oracle.jdevimpl.IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve(name));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve(name + ".jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    return project;
  }

  @Test
  void addsFacesServletOnceAndFacesConfig() throws Exception
  {
    Project project = project("jsfweb");
    Path webInf = Files.createDirectories(dir.resolve("jsfweb/public_html/WEB-INF"));
    // The web-app starts with no servlets, so any servlet found afterwards was added by the task.
    Files.writeString(webInf.resolve("web.xml"),
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\"></web-app>");

    FacesProjectConfigurationTask task = new FacesProjectConfigurationTask();
    task.configureProject(project, new HashMap());
    // The second run checks that repeating the task does not add a second Faces servlet.
    task.configureProject(project, new HashMap());

    // The web app is saved to disk first, because every assertion reads the file text.
    WebAppNode.findOrCreateIn(project).save();
    String web = Files.readString(webInf.resolve("web.xml"));
    assertTrue(web.contains("<servlet-class>javax.faces.webapp.FacesServlet</servlet-class>"), web);
    // (?s) lets .* span newlines, and \\s* allows any whitespace between the servlet name and the
    // url-pattern.
    assertTrue(web.matches("(?s).*<servlet-mapping>\\s*<servlet-name>Faces Servlet</servlet-name>\\s*"
      + "<url-pattern>/faces/\\*</url-pattern>.*"), web);
    // Counts "<servlet>" occurrences. Limit -1 keeps trailing empty pieces, so pieces minus one is
    // the count: one occurrence gives two pieces and a count of 1. Tags such as <servlet-class> do
    // not match because of the closing bracket.
    assertEquals(1, web.split("<servlet>", -1).length - 1, web);
    assertTrue(Files.exists(webInf.resolve("faces-config.xml")));
  }

  @Test
  void keepsAnExistingFacesServlet() throws Exception
  {
    Project project = project("own");
    Path webInf = Files.createDirectories(dir.resolve("own/public_html/WEB-INF"));
    Files.writeString(webInf.resolve("web.xml"),
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\">"
      + "<servlet><servlet-name>jsf</servlet-name>"
      + "<servlet-class>javax.faces.webapp.FacesServlet</servlet-class></servlet>"
      + "<servlet-mapping><servlet-name>jsf</servlet-name><url-pattern>*.jsf</url-pattern>"
      + "</servlet-mapping></web-app>");

    new FacesProjectConfigurationTask().configureProject(project, new HashMap());

    WebAppNode.findOrCreateIn(project).save();
    String web = Files.readString(webInf.resolve("web.xml"));
    assertEquals(1, web.split("<servlet>", -1).length - 1, web);
    assertTrue(!web.contains("/faces/*"), web);
  }
}
