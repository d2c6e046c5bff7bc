/*
 * Covers web.xml through WebAppNode once IdeTestStart.start has run. For a project whose HTML root
 * is set through J2eeSettings, findOrCreateIn writes WEB-INF/web.xml under that root, with a
 * 35-minute session timeout. Edits made through the node's WebApp are committed and saved, the
 * cached node is dropped, and a node loaded anew shows the servlet, the mapping and the browseable
 * welcome file. The second case loads a hand-written 2.3 file and checks the version reported and
 * the browseable paths taken from its welcome files.
 */
package oracle.jdeveloper.xml.j2ee.war;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A web project's web.xml through its node: created under the project's HTML root with the
 * node's defaults, edited through the web-app model, committed, saved and read back.
 */
class WebAppNodeTest
{
  @TempDir
  Path dir;

  @Test
  void webXmlIsCreatedEditedAndReadBackThroughItsNode() throws Exception
  {
    IdeTestStart.start();
    Path projectDir = Files.createDirectories(dir.resolve("shop"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(projectDir.resolve("shop.jpr").toFile()));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(projectDir.resolve("public_html").toFile()));

    // Only the project is passed; the location comes from the HTML root set above, as the path
    // assertion shows.
    WebAppNode node = WebAppNode.findOrCreateIn(project);
    URL url = node.getURL();
    assertTrue(url.getPath().endsWith("public_html/WEB-INF/web.xml"), url.toString());
    // findInElement returns the very instance just created, so the node is found through the
    // project rather than built again.
    assertSame(node, WebAppNode.findInElement(project));
    // The file already exists with the default timeout before any save, so findOrCreateIn writes
    // it when it creates the node.
    assertTrue(Files.readString(Path.of(url.getPath())).contains("<session-timeout>35</session-timeout>"));

    WebApp webApp = node.getWebApp();
    webApp.addServlet("cart", "shop.CartServlet", true);
    webApp.addServletMapping("cart", "/cart/*");
    webApp.addWelcomeFile("/index.jsp");
    // commit before save, so the servlet, mapping and welcome file added here reach the file the
    // reloaded node parses.
    node.commit();
    node.save();

    // uncache makes the next findOrCreate parse the saved file instead of returning the node
    // edited above.
    NodeFactory.uncache(url);
    WebAppNode again = (WebAppNode) NodeFactory.findOrCreate(WebAppNode.class, url);
    WebApp read = again.getWebApp();
    assertEquals("shop.CartServlet", read.findServlet("cart").getServletClass());
    assertEquals(1, read.getServletMappings().size());
    // the welcome file is the path a browser is started on, without its leading slash
    assertEquals(1, again.getBrowseablePathCount());
    assertEquals("index.jsp", again.getBrowseablePath(0));
  }

  /** A DTD-based (2.3) web.xml names its version by its doctype; its welcome files are browseable. */
  @Test
  void dtdWebXmlReportsItsVersionAndWelcomeFiles() throws Exception
  {
    IdeTestStart.start();
    Path file = Files.createDirectories(dir.resolve("old/WEB-INF")).resolve("web.xml");
    Files.writeString(file, "<?xml version=\"1.0\"?>\n<!DOCTYPE web-app PUBLIC \"" + WebAppIO.PUBLIC_ID_2_3
      + "\" \"" + WebAppIO.SYSTEM_ID_2_3 + "\">\n<web-app><welcome-file-list>"
      + "<welcome-file>/home.html</welcome-file><welcome-file>start.jsp</welcome-file>"
      + "</welcome-file-list></web-app>");
    WebAppNode node = (WebAppNode) NodeFactory.findOrCreate(WebAppNode.class, URLFactory.newFileURL(file.toFile()));
    // A file with no schema reports the system ID of its DOCTYPE as its version.
    assertEquals(WebAppIO.SYSTEM_ID_2_3, node.getDescriptorVersion());
    // Both welcome files count: "/home.html" becomes "home.html" at index 0, and "start.jsp", with
    // no slash, keeps its name as the short label at index 1.
    assertEquals(2, node.getBrowseablePathCount());
    assertEquals("home.html", node.getBrowseablePath(0));
    assertEquals("start.jsp", node.getDisplayable(1).getShortLabel());
  }
}
