package oracle.jdevimpl.deploy;

/**
 * The deployer of a step that has nothing to do for its profile (an EAR profile packs no archive
 * of its own: its application assembler writes the EAR).
 */
class NullDeployer implements Deployer
{
  public void deploy(DeployShell dsh)
  {
  }
}
