package oracle.jdevimpl.deploy;

import java.io.PrintWriter;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.common.Interdependency;
import oracle.jdeveloper.deploy.common.ProfileDep;

/**
 * This class is intended to be used by build tasks.
 */
public class BuildSystemFacade
{
  /**
   * Creates a new BuildSystemFacade for the specified project and profile node.
   * @param project the project
   * @param profileNode the profile to deploy.
   */
  public BuildSystemFacade(Project project, Node profileNode)
  {
    super();
    _project = project;
    _profileNode = profileNode;
  }

  /**
   * Lists the profile dependencies for the profile
   * @return the profile dependencies, or null if the profile has none
   */
  public ProfileDep[] getProfileDependencies()
  {
    // Null when there is no profile node or its data is not an Interdependency; otherwise whatever
    // getProfileDeps returns.
    if (_profileNode != null)
    {
      Object profileObj = _profileNode.getData();
      if (profileObj instanceof Interdependency)
      {
        Interdependency interdep = (Interdependency)profileObj;
        return interdep.getProfileDeps();
      }
    }
    return null;
  }

  public void deploy(boolean isAssembly, PrintWriter log)
  {
    // This overload sets no context on the shell, so AsyncDeployer would not serialize such runs.
    DeployShell dsh = AbstractProfileDt.getDeployShell(_profileNode, log);

    // flags describing a deployment run through this facade
    dsh.put("usingBuildSystemFacade", Boolean.TRUE);
    // Flag keys are plain strings and must match exactly what the deployers read from the shell.
    dsh.put("isAssembly", isAssembly ? Boolean.TRUE : Boolean.FALSE);
    dsh.put("printTimeMessages", Boolean.FALSE);

    CommonHandler.deploy("packaging-sequence", _project, _profileNode, dsh, false);
  }

  private final Project _project;
  private final Node    _profileNode;
}
