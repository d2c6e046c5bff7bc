package oracle.jdevimpl.deploy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import oracle.ide.WindowUser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Project1's profile saved where the New Deployment Profile dialog proposes (beside Project1.jpr) is listed in Run > Deploy. */
class ProjectFolderProfilesWindowTest
{
  @TempDir
  File dir;

  @Test
  void runDeployListsTheProfileBesideTheProject() throws Exception
  {
    FirstProject project = new FirstProject(dir);
    try
    {
      project.newProfile("WAR File", "WAR Deployment Profile Properties");
      assertEquals(List.of("1 webapp1.deploy", "New Deployment Profile..."), FirstProject.deployMenu());
    }
    finally
    {
      project.restore();
    }
  }
}
