package oracle.jdevimpl.wizard.servlet;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JCheckBox;
import javax.swing.text.JTextComponent;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * File > New > HTTP Servlet on a web project, run through its pages with the defaults: the servlet
 * class is written into the project's source root and web.xml maps it. Servlet Listener and Servlet Filter open
 * past a welcome page set to be skipped.
 */
class ServletWindowTest
{
  @TempDir
  Path dir;

  @Test
  void servletIsWrittenAndMappedInWebXml() throws Exception
  {
    start();
    Path src = Files.createDirectories(dir.resolve("src"));
    Path webInf = Files.createDirectories(dir.resolve("public_html/WEB-INF"));
    Files.writeString(webInf.resolve("web.xml"), "<web-app version=\"2.4\"></web-app>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(src.toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(dir.resolve("public_html").toFile()));
    Project active = Ide.getActiveProject();
    onEdt(() -> { Ide.setActiveProject(project); return null; });
    try
    {
      menu("File", "New", "HTTP Servlet");
      Window wizard = dialog("Create HTTP Servlet");
      press(wizard, "Next >");
      fill(wizard, "Package:", "shop");
      JTextComponent pkg = field(wizard, "Package:");
      waitFor(pkg::isFocusOwner, "the focus in the package box"); // Enter goes to the box once it has the focus
      onEdt(() -> { key(pkg, KeyEvent.VK_ENTER, 0); return null; }); // the box takes what was typed
      press(wizard, "Next >"); // the details
      press(wizard, "Next >"); // the mapping
      press(wizard, "Finish"); // the parameters
      closed(wizard);
    }
    finally
    {
      onEdt(() -> { Ide.setActiveProject(active); return null; });
    }
    Path file = src.resolve("shop/Servlet1.java");
    waitFor(() -> file.toFile().length() > 0, file.toString()); // written once the wizard has closed
    String servlet = Files.readString(file);
    assertTrue(servlet.contains("public class Servlet1 extends HttpServlet"), servlet);
    WebApp webApp = WebAppNode.findInElement(project).getWebApp();
    waitFor(() -> webApp.findServletMapping("/servlet1") != null, "the servlet's mapping in web.xml");
    assertEquals("shop.Servlet1", webApp.findServlet("Servlet1").getServletClass());
    assertEquals("Servlet1", webApp.findServletMapping("/servlet1").getServletName());
  }

  /**
   * File > New > Servlet Listener and Servlet Filter, each with "Skip this page next time" ticked, Next and Finish:
   * opened again, each shows its details page, whose < Back shows the welcome page ticked (then unticked).
   */
  @Test
  void listenerAndFilterOpenPastTheirSkippedWelcomePages() throws Exception
  {
    start();
    Path webInf = Files.createDirectories(dir.resolve("public_html/WEB-INF"));
    Files.writeString(webInf.resolve("web.xml"), "<web-app version=\"2.4\"></web-app>");
    Project project = (Project) NodeFactory.findOrCreate(Project.class, URLFactory.newFileURL(dir.resolve("skipper.jpr").toFile()));
    PathsConfiguration.getInstance(project).setProjectSourcePath(new URLPath(URLFactory.newDirURL(dir.resolve("src").toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(URLFactory.newDirURL(dir.resolve("public_html").toFile()));
    Project active = Ide.getActiveProject();
    onEdt(() -> { Ide.setActiveProject(project); return null; });
    try
    {
      for (String[] kind : new String[][] { { "Servlet Listener", "Create Listener", "Class:" },
                                            { "Servlet Filter", "Create Filter", "Filter Name (class):" } })
      {
        menu("File", "New", kind[0]);
        Window wizard = dialog(kind[1]);
        clickOn(skip(wizard));
        press(wizard, "Next >");
        press(wizard, "Finish");
        closed(wizard);
        menu("File", "New", kind[0]);
        Window again = dialog(kind[1]);
        assertFalse(onEdt(() -> skip(again).isShowing()), kind[0] + " shows its welcome page");
        assertTrue(onEdt(field(again, kind[2])::isShowing), texts(again));
        press(again, "< Back");
        assertTrue(onEdt(() -> skip(again).isShowing() && skip(again).isSelected()), kind[0] + "'s welcome page ticked");
        clickOn(skip(again));
        press(again, "Cancel");
        closed(again);
      }
    }
    finally
    {
      onEdt(() -> { Ide.setActiveProject(active); return null; });
    }
  }

  /** The wizard's "Skip this page next time" box. */
  private static JCheckBox skip(Window wizard)
  {
    for (JCheckBox box : all(wizard, JCheckBox.class))
      if ("Skip this page next time".equals(box.getText()))
        return box;
    throw new AssertionError("no Skip this page next time in " + texts(wizard));
  }
}
