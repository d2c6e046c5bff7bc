/*
 * Checks that each project has one web application observer, that it finds the project's web.xml
 * under public_html/WEB-INF, and that the servlet version comes from either the version attribute
 * or the DOCTYPE's public id. A project with no descriptor gets no node and an unknown version.
 */
package oracle.jdevimpl.webapp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The web application of a project (its web.xml) and the servlet version it is written for. */
class WebAppNodeObserverTest
{
  @TempDir
  File dir;

  /**
   * Writes the descriptor at public_html/WEB-INF/web.xml under a directory of its own when webXml
   * is not null; the .jpr file itself is never written, only its URL is given to the Project.
   */
  private Project project(String name, String webXml) throws Exception
  {
    File root = new File(dir, name);
    if (webXml != null)
    {
      File file = new File(root, "public_html/WEB-INF/web.xml");
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), webXml);
    }
    return new Project(URLFactory.newFileURL(new File(root, name + ".jpr")));
  }

  @Test
  void theVersionOfAProjectsWebApplicationComesFromItsDescriptor() throws Exception
  {
    Project v24 = project("a", "<web-app xmlns='http://java.sun.com/xml/ns/j2ee' version='2.4'/>");
    // This descriptor has no version attribute; the 2.3 version has to come from the DOCTYPE's
    // public identifier.
    Project v23 = project("b", "<!DOCTYPE web-app PUBLIC '-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN'"
                               + " 'http://java.sun.com/dtd/web-app_2_3.dtd'><web-app/>");
    Project none = project("c", null);

    // getObserver returns the same instance each time for a given project.
    assertSame(WebAppNodeObserver.getObserver(v24), WebAppNodeObserver.getObserver(v24));
    assertNotNull(WebAppNodeObserver.getObserver(v24).getWebAppNode());
    assertEquals(WebAppUtils.WEB_APP_VERSION_TWO_DOT_FOUR, WebAppUtils.getWebAppVersion(v24));
    assertEquals(WebAppUtils.WEB_APP_VERSION_TWO_DOT_THREE, WebAppUtils.getWebAppVersion(v23));
    assertNull(WebAppNodeObserver.getObserver(none).getWebAppNode());
    assertEquals(WebAppUtils.WEB_APP_VERSION_UNKNOWN, WebAppUtils.getWebAppVersion(none));
  }
}
