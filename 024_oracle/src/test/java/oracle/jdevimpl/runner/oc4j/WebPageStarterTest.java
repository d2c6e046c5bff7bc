/*
 * Checks that the web-page starter factory accepts a Browseable node only when its file lies under
 * the project's HTML root. A page is wrapped in a run process with the project as context. For a
 * page under public_html, the factory registered for Browseable gives a starter with a browser
 * whose target URL joins localhost, the project's web context root and the page's path below
 * public_html. A page elsewhere in the project leaves the process with no starter and one error.
 */
package oracle.jdevimpl.runner.oc4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.runner.Browseable;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class WebPageStarterTest
{
  /**
   * A bare node made Browseable, so the lookup through the factory registered for Browseable.class
   * reaches it; its file URL alone decides where the page sits.
   */
  static class Page extends Node implements Browseable
  {
    Page(URL url)
    {
      super(url);
    }
  }

  /**
   * A page under the project's HTML root runs in the embedded server with a browser on
   * http://host/context-root/path (the context root the J2EE edition gave the new project); a
   * page outside the HTML root is refused.
   */
  @Test
  public void pageUnderHtmlRootRunsWithBrowserOnItsURL(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Web/Web.jpr")), ws, "com.acme");
    Runner.getRunner().registerStarterFactory(Browseable.class, new WebPageStarterFactory());

    Page page = new Page(URLFactory.newFileURL(new File(dir, "Web/public_html/sub/index.html")));
    JRunProcess process = new JRunProcess(new Context(null, project, page)) {};
    assertTrue(process.findTargetAndStarter(WebPageStarterFactory.class), process.getErrors().toString());
    Oc4jStarterWithBrowser starter = assertInstanceOf(Oc4jStarterWithBrowser.class, process.getStarter());
    assertEquals("app-Web-context-root", J2eeSettings.getInstance(project).getJ2eeWebContextRoot());
    // The file's path below public_html, sub/index.html, follows the context root, and the URL
    // carries no port.
    assertEquals("http://localhost/app-Web-context-root/sub/index.html", starter._targetURL.toString());
    assertTrue(new File(dir, "Web/public_html/WEB-INF/web.xml").exists());

    Page outside = new Page(URLFactory.newFileURL(new File(dir, "Web/src/other.html")));
    JRunProcess refused = new JRunProcess(new Context(null, project, outside)) {};
    // Web/src lies outside public_html, so the factory refuses the page and records exactly one
    // error.
    assertFalse(refused.findTargetAndStarter(WebPageStarterFactory.class));
    assertEquals(1, refused.getErrors().size());
  }
}
