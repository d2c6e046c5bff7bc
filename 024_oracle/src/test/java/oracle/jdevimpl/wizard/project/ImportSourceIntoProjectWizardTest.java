/*
 * Checks ImportSourceIntoProjectWizard.copyInto on a bare Project. The tree under old/src is
 * copied into app/P/src, and that target becomes the project's only source root, even when the
 * same import is run twice.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Existing sources copied into a project become part of its Java source path. */
class ImportSourceIntoProjectWizardTest
{
  @Test
  void importsSourcesAndAddsTheTargetToTheSourcePathOnce(@TempDir File dir) throws Exception
  {
    File from = new File(dir, "old/src/com/acme");
    from.mkdirs();
    Files.writeString(new File(from, "Hello.java").toPath(), "package com.acme; class Hello {}");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "app/P/P.jpr")));
    // The target is given as a directory URL, the same value the source path is compared with
    // below.
    URL target = URLFactory.newDirURL(new File(dir, "app/P/src").getPath());

    ImportSourceIntoProjectWizard wizard = new ImportSourceIntoProjectWizard();
    // Only the first import's result is checked. The second repeats the call to show that the
    // target is not added again.
    assertTrue(wizard.copyInto(project, URLFactory.newDirURL(new File(dir, "old/src").getPath()), target, ""));
    wizard.copyInto(project, URLFactory.newDirURL(new File(dir, "old/src").getPath()), target, "");

    assertTrue(new File(dir, "app/P/src/com/acme/Hello.java").isFile());
    URL[] roots = PathsConfiguration.getInstance(project).getProjectSourcePath().asArray();
    // Exactly one root after two imports, and it is the target, not old/src.
    assertEquals(1, roots.length);
    assertEquals(target, roots[0]);
  }
}
