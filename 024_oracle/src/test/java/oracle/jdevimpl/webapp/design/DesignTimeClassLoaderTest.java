/*
 * Checks that the design-time class loader, made from a project and a list of web-root directory
 * URLs, finds resources in two places: the project's classes directory and the web root it was
 * given. The first test writes one file under each and reads them back, by a plain name and by a
 * slash-led page path. The second test loads a platform class through the bean-class path.
 */
package oracle.jdevimpl.webapp.design;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The design-time renderer's class loader: the project's classes and the resources of the web application. */
class DesignTimeClassLoaderTest
{
  /**
   * JUnit sets a new temporary directory for each test, so the project file, classes and web root
   * of one test never meet those of the other.
   */
  @TempDir
  File dir;

  @Test
  void resourcesOfTheProjectAndTheWebApplicationAreFound() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    // The classes directory sits beside the project file under web/, where the loader is expected
    // to find the project's output.
    File classes = new File(dir, "web/classes");
    File bundle = new File(classes, "demo/Messages.properties");
    bundle.getParentFile().mkdirs();
    Files.writeString(bundle.toPath(), "title=Shop");
    File root = new File(dir, "web/public_html");
    File icon = new File(root, "img/cart.gif");
    icon.getParentFile().mkdirs();
    Files.writeString(icon.toPath(), "GIF8");

    // Only the web root is passed as an extra URL, so the bundle under classes has to be found
    // through the project.
    DesignTimeClassLoader loader = new DesignTimeClassLoader(project, new URL[] { URLFactory.newDirURL(root) });
    // a resource of the project's classes, through the project's loader
    try (InputStream in = loader.getResourceAsStream("demo/Messages.properties"))
    {
      assertEquals("title=Shop", new String(in.readAllBytes()));
    }
    // a page's resource by its path from the web root, with or without the leading slash
    try (InputStream in = loader.getResourceAsStream("/img/cart.gif"))
    {
      assertEquals("GIF8", new String(in.readAllBytes()));
    }
    // getResourceFromNode turns the slash-led page path into a URL whose file is the icon on disk;
    // both sides are made canonical so that different spellings of the temporary path still
    // compare equal.
    assertEquals(icon.getCanonicalFile(), new File(loader.getResourceFromNode("/img/cart.gif").toURI()).getCanonicalFile());
    // A name that matches no file gives null rather than throwing.
    assertNull(loader.getResource("img/none.gif"));
  }

  @Test
  void aBeanClassOutsideTheWebApplicationIsLoaded() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    DesignTimeClassLoader loader = new DesignTimeClassLoader(project, new URL[] { URLFactory.newDirURL(new File(dir, "web/public_html")) });
    // java.util.Date lies outside both the project and the web root, yet loadBeanClass returns
    // that very class object.
    assertEquals(java.util.Date.class, loader.loadBeanClass("java.util.Date"));
  }
}
