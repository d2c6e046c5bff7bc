/*
 * Exercises the new-project pages one at a time on a shared TraversableContext. Each page's
 * onEntry reads keys defined by ProjectWizardLauncher, and its onExit writes them back, in the
 * order location, paths, libraries. The first test follows a good path through all three pages and
 * then runs the launcher itself. The second test makes onExit throw TraversalException for a bad
 * name and for a bad package.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The new-project wizard's pages (location, paths, libraries), entered and left in turn as Next
 * does, give the launcher the project file, its default package, source path and output
 * directory; bad names are refused. (Without a display the launcher's wizard does not run.)
 */
class NewApplicationProjectWizardTest
{
  @Test
  void thePagesGiveTheProjectItsLocationAndPaths(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    TraversableContext context = new TraversableContext();
    // The context is seeded with the project URL, which the location page reads on entry.
    context.put(ProjectWizardLauncher.PROJECT_URL_KEY, URLFactory.newFileURL(new File(dir, "Project1/Project1.jpr")));

    ProjectLocationPanel location = new ProjectLocationPanel();
    location.onEntry(context);
    // The name field starts as the file name without .jpr, here Project1. On exit, Model replaces
    // only the file name, giving Project1/Model.jpr, while the folder keeps its name.
    assertEquals("Project1", location.nameField.getText());
    location.nameField.setText("Model");
    location.onExit(context);
    assertEquals(URLFactory.newFileURL(new File(dir, "Project1/Model.jpr")),
                 context.find(ProjectWizardLauncher.PROJECT_URL_KEY));

    ProjectPathsPanel paths = new ProjectPathsPanel();
    // The paths page takes its defaults from the project folder: src and classes under Project1,
    // even though the file is now Model.jpr.
    paths.onEntry(context);
    paths.packageField.setText("com.acme.model");
    paths.onExit(context);
    assertEquals("com.acme.model", context.find(ProjectWizardLauncher.DEFAULT_PACKAGE_KEY));
    assertEquals(List.of(URLFactory.newDirURL(new File(dir, "Project1/src"))),
                 List.of(((URLPath) context.find(ProjectWizardLauncher.SOURCE_PATH_KEY)).asArray()));
    assertEquals(URLFactory.newDirURL(new File(dir, "Project1/classes")), context.find(ProjectWizardLauncher.OUTPUT_DIR_KEY));

    ProjectLibrariesPanel libraries = new ProjectLibrariesPanel();
    // Entered and left with no change, the libraries page stores a JProjectLibraries with no
    // libraries under its data key.
    libraries.onEntry(context);
    libraries.onExit(context);
    assertEquals(0, ((oracle.jdeveloper.model.JProjectLibraries) context.find(
      oracle.jdeveloper.model.JProjectLibraries.DATA_KEY)).getLibraries().length);

    // without a display the launcher shows nothing and makes no project
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    // A workspace and a single page added by class name are all the launcher gets. The null result
    // is what the test expects.
    ProjectWizardLauncher launcher = new ProjectWizardLauncher(new Context(ws, null), "New Project");
    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel", null);
    assertNull(launcher.runWizard());
  }

  @Test
  void thePagesRefuseABadNameAndABadPackage(@TempDir File dir) throws Exception
  {
    // This test does not start the IDE itself. Only the two pages are exercised.
    TraversableContext context = new TraversableContext();
    context.put(ProjectWizardLauncher.PROJECT_URL_KEY, URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    ProjectLocationPanel location = new ProjectLocationPanel();
    location.onEntry(context);
    // A name holding a path separator, a/b, is refused on exit.
    location.nameField.setText("a/b");
    assertThrows(TraversalException.class, () -> location.onExit(context));

    ProjectPathsPanel paths = new ProjectPathsPanel();
    paths.onEntry(context);
    // com.1acme is refused because its second segment begins with a digit, which a Java identifier
    // cannot.
    paths.packageField.setText("com.1acme");
    assertThrows(TraversalException.class, () -> paths.onExit(context));
  }
}
