package oracle.jdevimpl.deploy;

import oracle.jdeveloper.deploy.DeployException;

/**
 * Runs its deployers in order with the same DeployShell; the first failure stops the batch.
 */
public class BatchDeployer implements Deployer
{
  private final Deployer[] _deployers;

  public BatchDeployer(Deployer[] deployers)
  {
    _deployers = deployers;
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    for (int i = 0; i < _deployers.length; i++)
    {
      if (_deployers[i] != null)
      {
        _deployers[i].deploy(dsh);
      }
    }
  }
}
