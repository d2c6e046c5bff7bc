/*
 * Checks NewEmptyProjectWizard on a new Workspace. It is offered only when the context has a
 * workspace. Invoking it adds a project named Project1 in a folder of that name beside the
 * workspace file, and writes the project file to disk.
 */
package oracle.jdevimpl.wizard.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gallery's Empty Project item runs the new-empty-project command in the selected workspace. */
class NewEmptyProjectWizardTest
{
  @Test
  void createsAProjectInTheWorkspaceAndNeedsOne(@TempDir File dir) throws Exception
  {
    NewEmptyProjectWizard wizard = new NewEmptyProjectWizard();
    // A context with neither a workspace nor a project does not offer the item.
    assertFalse(wizard.isAvailable(new Context(null, null)));

    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Context context = new Context(ws, null);
    assertTrue(wizard.isAvailable(context));
    assertTrue(wizard.invoke(context));

    // The workspace starts empty, so its first child is the project just made.
    Project project = (Project) ws.getChildren().next();
    // The default name Project1 is used for both the folder and the file, next to app.jws in dir.
    assertEquals(URLFactory.newFileURL(new File(dir, "Project1/Project1.jpr")), project.getURL());
    assertTrue(new File(dir, "Project1/Project1.jpr").isFile());
  }
}
