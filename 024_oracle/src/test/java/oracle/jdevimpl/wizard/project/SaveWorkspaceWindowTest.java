/*
 * Drives the IDE main window as a user would: workspace Second is opened in a temporary folder, an
 * empty project is added through the New Project dialog, the workspace is saved, and the .jws file
 * read from disk must name Project1/Project1.jpr.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import oracle.ide.WindowUser;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class SaveWorkspaceWindowTest
{
  /** File > New > Empty Project in a workspace, then File > Save on the workspace's row: the workspace file lists the new project. */
  @Test
  void theWorkspaceFileListsTheNewProject(@TempDir File dir) throws Exception
  {
    UserProject.open(dir, "Second");
    WindowUser.select("Second.jws");
    WindowUser.menu("File", "New", "Empty Project");
    // The dialog is found by its title taken from WizardsArb, so the test follows whatever text
    // the resource holds.
    Window create = WindowUser.dialog(WizardsArb.getString(WizardsArb.NEW_PROJECT_TITLE));
    WindowUser.press(create, "OK");
    WindowUser.closed(create);
    WindowUser.path("Second.jws", "Project1.jpr");
    // After the new project shows, the workspace row is selected again so File > Save applies to
    // the workspace rather than the project.
    WindowUser.select("Second.jws");
    WindowUser.menu("File", "Save");
    String jws = Files.readString(new File(dir, "Second.jws").toPath());
    assertTrue(jws.contains("Project1/Project1.jpr"), jws);
  }
}
