/*
 * Checks how the render-thread cache keeps one design-time web application per project. The
 * application is built from the project's web.xml and context root on the first request, handed
 * back unchanged afterwards even when web.xml changes on disk, and built again only after
 * restartWebApp. The two helpers write a minimal web.xml whose servlets are named after demo
 * classes.
 */
package oracle.jdevimpl.webapp.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project's design-time web application is kept between pages and made again from its web.xml
 * once restarted (as the new mobile page wizard does after it changes the faces configuration).
 */
class DesignTimeRenderThreadCacheTest
{
  @TempDir
  File dir;

  /**
   * Overwrites the whole file each time, so each call has to list every servlet the application
   * should have.
   */
  private void writeWebXml(File webXml, String servlets) throws Exception
  {
    Files.writeString(webXml.toPath(),
      "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.4\">\n"
      + servlets + "</web-app>\n");
  }

  /**
   * Builds one servlet element; for "Cart" the servlet class is demo.Cart.
   */
  private static String servlet(String name)
  {
    return "<servlet><servlet-name>" + name + "</servlet-name><servlet-class>demo." + name
      + "</servlet-class></servlet>\n";
  }

  @Test
  void theWebApplicationIsKeptUntilRestarted() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    // The context root "shop" is expected back as the context path "/shop", with a leading slash
    // added.
    J2eeSettings.getInstance(project).setJ2eeWebContextRoot("shop");
    // web.xml goes under public_html/WEB-INF beside the project file, which is where the cache is
    // expected to read it.
    File webXml = new File(dir, "web/public_html/WEB-INF/web.xml");
    webXml.getParentFile().mkdirs();
    writeWebXml(webXml, servlet("Cart"));

    DesignTimeRenderThreadCache cache = DesignTimeRenderThreadCache.getInstance();
    DesignTimeThread thread = cache.getWebAppThread(project);
    assertEquals("/shop", thread.getContextPath());
    assertNotNull(thread.getContext().getServletInfo("Cart"));

    // Checkout is added on disk only; the cached application must not see it, so the same thread
    // comes back and still lacks that servlet.
    writeWebXml(webXml, servlet("Cart") + servlet("Checkout"));
    assertSame(thread, cache.getWebAppThread(project));
    assertNull(thread.getContext().getServletInfo("Checkout"));

    // The restart drops the cached application, so the next request parses the changed web.xml
    // into a new thread.
    cache.restartWebApp(project);
    DesignTimeThread restarted = cache.getWebAppThread(project);
    assertNotSame(thread, restarted);
    assertNotNull(restarted.getContext().getServletInfo("Checkout"));
    // Restarts once more so that the singleton cache holds no application for this temporary
    // project after the test.
    cache.restartWebApp(project);
  }
}
