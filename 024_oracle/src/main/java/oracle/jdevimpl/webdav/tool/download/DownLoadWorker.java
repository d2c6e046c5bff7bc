package oracle.jdevimpl.webdav.tool.download;

import oracle.jdevimpl.webdav.model.DownloadCriteria;
import oracle.jdevimpl.webdav.model.DownloadObject;
import oracle.jdevimpl.webdav.tool.WorkerNotification;

/**
 * Downloads in the background what the wizard chose, then tells the wizard how it went.
 */
class DownLoadWorker extends Thread
{
  private final WorkerNotification m_notify;
  private final DownloadCriteria m_criteria;
  private final DownloadObject m_service;

  DownLoadWorker(WorkerNotification notify, DownloadCriteria criteria, DownloadObject service)
  {
    super("WebDAV download");
    m_notify = notify;
    m_criteria = criteria;
    m_service = service;
  }

  public void run()
  {
    try
    {
      // false: the user cancelled the progress dialog
      if (m_service.download(m_criteria))
        m_notify.workerFinished();
      else
        m_notify.workerCancelled();
    }
    catch (Exception e)
    {
      m_notify.workerFailed(e);
    }
  }
}
