package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.util.Date;

import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.res.DeployArb;

/**
 * The outermost deployer of a user's deployment: logs its start and its end (finished or
 * incomplete) around the deployer it wraps. A failure is logged, not thrown.
 */
public class FinalDeployer implements Deployer
{
  private final Deployer _deployer;

  public FinalDeployer(Deployer deployer)
  {
    _deployer = deployer;
  }

  public void deploy(DeployShell dsh)
  {
    final PrintWriter log = dsh.getLog();
    log.println(DeployArb.format(56, new Date()));
    try
    {
      _deployer.deploy(dsh);
      log.println(DeployArb.format(58, new Date()));
    }
    catch (DeployException e)
    {
      e.printCause(log);
      log.println(DeployArb.format(60, new Date()));
    }
    finally
    {
      log.flush();
    }
  }
}
