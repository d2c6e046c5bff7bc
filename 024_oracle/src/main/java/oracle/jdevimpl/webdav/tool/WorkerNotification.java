package oracle.jdevimpl.webdav.tool;

/**
 * Told by a background worker (download, upload) how its work ended.
 */
public interface WorkerNotification
{
  public void workerCancelled();

  public void workerFailed(Exception ex);

  public void workerFinished();
}
