package oracle.jdevimpl.deploy;

import java.io.PrintWriter;

import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressEvent;
import javax.enterprise.deploy.spi.status.ProgressListener;
import javax.enterprise.deploy.spi.status.ProgressObject;

/**
 * Follows a JSR-88 operation: logs each status message and, when the operation completes or
 * fails, wakes the deployers waiting on their instance lock (see Jsr88RemoteDeployer).
 */
class DeploymentObserver implements ProgressListener
{
  private final PrintWriter _log;
  private final Runnable _whenDone;
  private boolean _running = true;
  private boolean _succeeded;

  /** whenDone (may be null) runs once the operation has ended. */
  DeploymentObserver(ProgressObject progress, PrintWriter log, Runnable whenDone)
  {
    _log = log;
    _whenDone = whenDone;
    if (progress == null)
    {
      finish(false);
      return;
    }
    progress.addProgressListener(this);
    // the operation may have ended before the listener was added
    DeploymentStatus status = progress.getDeploymentStatus();
    if (status != null && (status.isCompleted() || status.isFailed()))
      finish(status.isCompleted());
  }

  public void handleProgressEvent(ProgressEvent event)
  {
    DeploymentStatus status = event.getDeploymentStatus();
    if (status == null)
      return;
    if (status.getMessage() != null)
      _log.println(status.getMessage());
    if (status.getState() == StateType.COMPLETED || status.getState() == StateType.FAILED)
      finish(status.getState() == StateType.COMPLETED);
  }

  boolean isRunning()
  {
    synchronized (Jsr88RemoteDeployer.INSTANCE_LOCK)
    {
      return _running;
    }
  }

  boolean succeeded()
  {
    return _succeeded;
  }

  private void finish(boolean succeeded)
  {
    synchronized (Jsr88RemoteDeployer.INSTANCE_LOCK)
    {
      if (!_running)
        return;
      _running = false;
      _succeeded = succeeded;
      Jsr88RemoteDeployer.INSTANCE_LOCK.notifyAll();
    }
    if (_whenDone != null)
      _whenDone.run();
  }
}
