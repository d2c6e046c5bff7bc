/*
 * Wraps another Deployer so that each deploy call runs it on a new thread and returns immediately,
 * serializing runs that share the same shell context.
 */
package oracle.jdevimpl.deploy;

import oracle.jdeveloper.deploy.DeployException;

public class AsyncDeployer
  implements Deployer
{
  private final Deployer _deployer;

  public AsyncDeployer(final Deployer deployer)
  {
    if (deployer == null)
    {
      // Rejecting null here means the background thread never finds a missing deployer.
      throw new IllegalArgumentException();
    }
    _deployer = deployer;
  }

  public void deploy(final DeployShell dsh)
  {
    try
    {
      final Thread t = new Thread()
        {
          public void run()
          {
            // If there is a context then synchronize on it, so that
            // deployments sharing that context do not run simultaneously.
            final Object syncLock = dsh.getContext();
            if (syncLock != null)
            {
              synchronized(syncLock)
              {
                runImpl();
                // Wakes any threads waiting on the context object once this deployment is done,
                // while the lock is still held.
                syncLock.notifyAll();
              }
            }
            else
            {
              runImpl();
            }

          }

          private void runImpl()
          {
            try
            {
              _deployer.deploy(dsh);
            }
            catch (DeployException e)
            {
              // Deploy failures go to the shell's log because the caller has already returned.
              e.printCause(dsh.getLog());
            }
          }
        };
        t.start();
    }
    catch (Exception e)
    {
      e.printStackTrace(dsh.getLog());
    }
  }
}
