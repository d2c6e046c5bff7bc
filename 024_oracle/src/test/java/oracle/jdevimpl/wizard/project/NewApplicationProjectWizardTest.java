package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The new-project wizard's pages (location, paths, libraries) make a saved project in the workspace. */
class NewApplicationProjectWizardTest
{
  @Test
  void finishingWithThePagesDefaultsMakesAProjectWithItsPaths(@TempDir File dir) throws Exception
  {
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    // the wizard's pages, as NewApplicationProjectWizard adds them (after Finish it opens the
    // application builder, a dialog); without a display they are entered and left in turn, as
    // Next and Finish do
    ProjectWizardLauncher launcher = new ProjectWizardLauncher(new Context(ws, null), "New Project");
    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLocationPanel", null);
    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectPathsPanel", null);
    launcher.addPage("oracle.jdevimpl.wizard.project.ProjectLibrariesPanel", null);
    Project project = launcher.runWizard();

    assertEquals(project, ws.getChildren().next());
    assertEquals(URLFactory.newFileURL(new File(dir, "Project1/Project1.jpr")), project.getURL());
    assertTrue(new File(dir, "Project1/Project1.jpr").isFile());
    assertEquals(List.of(URLFactory.newDirURL(new File(dir, "Project1/src"))),
                 List.of(PathsConfiguration.getInstance(project).getProjectSourcePath().asArray()));
    assertEquals(URLFactory.newDirURL(new File(dir, "Project1/classes")), JavaProject.getInstance(project).getOutputDirectory());
  }

  @Test
  void thePagesRefuseABadNameAndABadPackage(@TempDir File dir) throws Exception
  {
    TraversableContext context = new TraversableContext();
    context.put(ProjectWizardLauncher.PROJECT_URL_KEY, URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    ProjectLocationPanel location = new ProjectLocationPanel();
    location.onEntry(context);
    location.nameField.setText("a/b");
    assertThrows(TraversalException.class, () -> location.onExit(context));

    ProjectPathsPanel paths = new ProjectPathsPanel();
    paths.onEntry(context);
    paths.packageField.setText("com.1acme");
    assertThrows(TraversalException.class, () -> paths.onExit(context));
    paths.packageField.setText("com.acme");
    paths.onExit(context);
    assertEquals("com.acme", context.find(ProjectWizardLauncher.DEFAULT_PACKAGE_KEY));
  }
}
