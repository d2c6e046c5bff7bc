/*
 * Builds a project in a temporary directory whose HTML root holds WEB-INF/webservices.xml, then
 * checks that ServicePlatformSelector gives the project the J2EE 1.4 services platform. The IDE is
 * started first so that the project node and its settings can be created.
 */
package oracle.jdevimpl.webservices.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.util.PlatformUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A new service takes the platform of the services the project has already (here a
 * webservices.xml in WEB-INF: J2EE 1.4), without asking.
 */
class ServicePlatformSelectorTest
{
  @TempDir
  Path dir;

  @Test
  void aProjectWithJ2ee14ServicesGetsJ2ee14Services() throws Exception
  {
    IdeTestStart.start();
    // WEB-INF is created under public_html, the directory later set as the project's HTML root, so
    // the webservices.xml is found there.
    Path html = Files.createDirectories(dir.resolve("public_html/WEB-INF"));
    Files.writeString(html.resolve("webservices.xml"), "<webservices/>");
    // The project node is found or created from its URL; the .jpr file itself is never written.
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("svc.jpr").toFile()));
    // A source directory is set on the project's paths as part of the project setup.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(URLFactory.newDirURL(Files.createDirectories(dir.resolve("src")).toFile())));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(
      URLFactory.newDirURL(dir.resolve("public_html").toFile()));

    ServicePlatformSelector selector = new ServicePlatformSelector();
    // The webservices.xml in the HTML root is what leads the selector to the J2EE 1.4 services
    // platform.
    assertEquals(PlatformUtils.J2EE_14_SERVICES, selector.getPlatform(project));
  }
}
