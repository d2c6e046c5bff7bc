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
    log.println(DeployArb.format(DeployArb.MSG_DEPLOYMENT_STARTED_TIMESTAMP, new Date()));
    try
    {
      _deployer.deploy(dsh);
      log.println(DeployArb.format(DeployArb.MSG_DEPLOYMENT_FINISHED_TIMESTAMP, new Date()));
    }
    catch (DeployException e)
    {
      e.printCause(log);
      log.println(DeployArb.format(DeployArb.MSG_DEPLOYMENT_INCOMPLETE_TIMESTAMP, new Date()));
    }
    finally
    {
      log.flush();
    }
  }
}
