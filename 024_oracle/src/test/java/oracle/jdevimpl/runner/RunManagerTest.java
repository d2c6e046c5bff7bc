/*
 * Checks that, once the main window has opened, the active project's run configuration follows
 * messages sent to that project. A rename of the default run target's node moves the target URL to
 * the new one, and a removal of that node clears it. The previously active project is restored
 * whatever the outcome.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.net.URL;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class RunManagerTest
{
  /**
   * Once the main window is open the run manager follows the active project: renaming the default
   * run target moves it along, removing it clears it.
   */
  @Test
  public void runTargetFollowsRenameAndRemove(@TempDir File dir) throws Exception
  {
    // The IDE start comes before the workspace and project are created.
    IdeTestStart.start();
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    // The run manager follows the active project only once the main window is open, so this must
    // precede setActiveProject.
    Ide.fireMainWindowOpened();
    Project before = Ide.getActiveProject();
    Ide.setActiveProject(project);
    try
    {
      URL oldURL = URLFactory.newFileURL(new File(dir, "Model/src/com/acme/App.java"));
      URL newURL = URLFactory.newFileURL(new File(dir, "Model/src/com/acme/Main.java"));
      RunConfiguration rc = RunConfiguration.getInstance(project);
      rc.setTargetURL(oldURL);

      // The renamed node carries the new URL, and the message pairs it with the old URL that the
      // target still holds.
      JavaSourceNode renamed = new JavaSourceNode();
      renamed.setURL(newURL);
      project.notifyObservers(project, new RenameMessage(renamed, oldURL));
      assertEquals(newURL, RunConfiguration.getInstance(project).getTargetURL());

      // The removal lists the node now at the target URL, so the target is cleared to null.
      UpdateMessage removed = new UpdateMessage(UpdateMessage.CHILD_REMOVED, project, null);
      removed.setRemoveObjects(List.<Node>of(renamed));
      project.notifyObservers(project, removed);
      assertNull(RunConfiguration.getInstance(project).getTargetURL());
    }
    finally
    {
      // Restored in finally so that later tests see the active project they had before.
      Ide.setActiveProject(before);
    }
  }
}
