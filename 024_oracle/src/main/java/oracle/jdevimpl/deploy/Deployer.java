package oracle.jdevimpl.deploy;

import oracle.jdeveloper.deploy.DeployException;

/**
 * One step of a deployment. It takes its settings, its factory and its log from the DeployShell.
 *
 * @see DeployShell
 * @see DeployerFactory
 */
public interface Deployer
{
  void deploy(DeployShell dsh) throws DeployException;
}
