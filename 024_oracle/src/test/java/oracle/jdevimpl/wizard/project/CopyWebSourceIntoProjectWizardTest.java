/*
 * Checks CopyWebSourceIntoProjectWizard.copyInto directly on a Project whose HTML root is set to
 * app/P/public_html. A site folder holding index.html and img/logo.gif is copied twice. The copy
 * into a folder beside the web root is refused with nothing written. The copy into the web root
 * itself brings the whole tree over.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Web sources are copied into the project's web content directory and nowhere else. */
class CopyWebSourceIntoProjectWizardTest
{
  @Test
  void copiesIntoTheWebContentOnly(@TempDir File dir) throws Exception
  {
    File from = new File(dir, "site/img");
    from.mkdirs();
    Files.writeString(new File(dir, "site/index.html").toPath(), "<html/>");
    Files.writeString(new File(from, "logo.gif").toPath(), "GIF89a");
    // No workspace or IDE start is needed. The project's J2EE settings give it the HTML root that
    // the copies are judged against.
    Project project = new Project(URLFactory.newFileURL(new File(dir, "app/P/P.jpr")));
    URL webRoot = URLFactory.newDirURL(new File(dir, "app/P/public_html"));
    J2eeSettings.getInstance(project).setHtmlRootDirectory(webRoot);

    CopyWebSourceIntoProjectWizard wizard = new CopyWebSourceIntoProjectWizard();
    URL site = URLFactory.newDirURL(new File(dir, "site"));
    // src lies beside public_html, not inside it, so copyInto returns false and index.html does
    // not appear there.
    assertFalse(wizard.copyInto(project, site, URLFactory.newDirURL(new File(dir, "app/P/src")), ""));
    assertFalse(new File(dir, "app/P/src/index.html").exists());

    // Into the web root the copy succeeds and keeps the folder structure, subfolder img included.
    assertTrue(wizard.copyInto(project, site, webRoot, ""));
    assertTrue(new File(dir, "app/P/public_html/index.html").isFile());
    assertTrue(new File(dir, "app/P/public_html/img/logo.gif").isFile());
  }
}
