/*
 * Builds a project at web/web.jpr inside a temporary folder and asks WebApplicationConfiguration,
 * through a context holding that project, for its HTML root and its three file filters. The checks
 * give the root as public_html beside the .jpr, and each filter is tried on a .jspx page, a .css
 * sheet and a .gif image.
 */
package oracle.jdeveloper.palette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The files the palette's HTML wizards offer in a web project: its HTML root, images, style sheets, pages. */
class WebApplicationConfigurationTest
{
  @TempDir
  File dir;

  @Test
  void theWizardsBrowseTheWebContentOfTheProject() throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    Context context = new Context();
    context.setProject(project);
    WebApplicationConfiguration configuration = new WebApplicationConfiguration();

    // The root is public_html in the project's own folder.
    assertEquals(URLFactory.newDirURL(new File(dir, "web/public_html")), configuration.getRootPath(context));
    URL page = URLFactory.newFileURL(new File(dir, "web/public_html/index.jspx"));
    URL sheet = URLFactory.newFileURL(new File(dir, "web/public_html/css/site.css"));
    URL image = URLFactory.newFileURL(new File(dir, "web/public_html/logo.gif"));
    // The document filter takes pages and style sheets but not images.
    assertTrue(configuration.getDocumentFilter().accept(page));
    assertTrue(configuration.getDocumentFilter().accept(sheet));
    assertFalse(configuration.getDocumentFilter().accept(image));
    // The style sheet filter takes .css and refuses .jspx.
    assertTrue(configuration.getCSSFilter().accept(sheet));
    assertFalse(configuration.getCSSFilter().accept(page));
    assertTrue(configuration.getImageFilter().accept(image));
  }
}
