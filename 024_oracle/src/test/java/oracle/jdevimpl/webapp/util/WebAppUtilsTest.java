package oracle.jdevimpl.webapp.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web project as the page tools see it: the version of its web.xml, the servlet or JSP
 * property group a page is served by, and the files of its web content.
 */
class WebAppUtilsTest
{
  @TempDir
  Path dir;

  /**
   * A web.xml written after the observer exists is still found by that observer.
   */
  @Test
  void webXmlVersionServletOfAPageAndWebContent() throws Exception
  {
    // Starts the IDE framework that NodeFactory and the project settings below rely on.
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    // The HTML root points at public_html, where the observer looks for WEB-INF/web.xml and where
    // web content is listed.
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));
    // Before web.xml exists the observer has no node and the version is unknown.
    WebAppNodeObserver observer = WebAppNodeObserver.getObserver(project);
    assertSame(observer, WebAppNodeObserver.getObserver(project));
    assertNull(observer.getWebAppNode());
    assertEquals(WebAppUtils.WEB_APP_VERSION_UNKNOWN, WebAppUtils.getWebAppVersion(project));

    Path webInf = Files.createDirectories(projectDir.resolve("public_html/WEB-INF"));
    Files.writeString(webInf.resolve("web.xml"),
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\">"
      + "<servlet><servlet-name>Faces Servlet</servlet-name>"
      + "<servlet-class>javax.faces.webapp.FacesServlet</servlet-class></servlet>"
      + "<servlet-mapping><servlet-name>Faces Servlet</servlet-name><url-pattern>/faces/*</url-pattern>"
      + "</servlet-mapping><jsp-config><jsp-property-group><url-pattern>*.jspx</url-pattern>"
      + "<is-xml>true</is-xml></jsp-property-group></jsp-config></web-app>");
    Files.writeString(projectDir.resolve("public_html/index.html"), "<html/>");
    Files.createDirectories(projectDir.resolve("public_html/pages"));
    Files.writeString(projectDir.resolve("public_html/pages/cart.jspx"), "<jsp:root/>");

    // The same observer now finds the descriptor written above, and the version is read from
    // version="2.4".
    WebAppNode node = observer.getWebAppNode();
    assertNotNull(node);
    assertEquals(WebAppUtils.WEB_APP_VERSION_TWO_DOT_FOUR, WebAppUtils.getWebAppVersion(project));

    WebApp webApp = node.getWebApp();
    assertEquals("Faces Servlet", WebAppUtils.findServlet(webApp, "/shop", "/faces/pages/cart.jspx"));
    // not mapped to a servlet: a JSP property group's pattern serves it
    assertEquals("JSP_SERVLET", WebAppUtils.findServlet(webApp, "/shop", "/pages/cart.jspx"));
    // index.html matches neither the servlet mapping nor the *.jspx property group, so no servlet
    // serves it.
    assertNull(WebAppUtils.findServlet(webApp, "/shop", "/index.html"));
    assertNotNull(WebAppUtils.getJspPropertyGroup("/pages/cart.jspx", "/shop", webApp));
    assertNull(WebAppUtils.getJspPropertyGroup("/index.html", "/shop", webApp));
    // getUrlPattern finds a servlet's pattern by the servlet's name.
    assertEquals("/faces/*", WebAppUtils.getUrlPattern(webApp, "Faces Servlet"));

    List<String> pages = new ArrayList<String>();
    // Only public_html/pages/cart.jspx lies under "pages"; with an empty Class array the test
    // expects that single URL, while index.html outside that directory is left out.
    for (Iterator it = WebAppUtils.findNodeURLs(project, "pages", new Class[0]); it.hasNext(); )
      pages.add(((URL) it.next()).getPath());
    assertEquals(1, pages.size(), pages.toString());
    assertTrue(pages.get(0).endsWith("public_html/pages/cart.jspx"));
  }
}
