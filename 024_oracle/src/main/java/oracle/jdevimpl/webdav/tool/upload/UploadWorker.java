package oracle.jdevimpl.webdav.tool.upload;

import oracle.jdevimpl.webdav.model.UploadURLCriteria;
import oracle.jdevimpl.webdav.model.UploadObjects;
import oracle.jdevimpl.webdav.tool.WorkerNotification;

/**
 * Uploads in the background what the wizard chose, then tells the wizard how it went.
 */
class UploadWorker extends Thread
{
  private final WorkerNotification m_notify;
  private final UploadURLCriteria m_criteria;
  private final UploadObjects m_service;

  UploadWorker(WorkerNotification notify, UploadURLCriteria criteria, UploadObjects service)
  {
    super("WebDAV upload");
    m_notify = notify;
    m_criteria = criteria;
    m_service = service;
  }

  public void run()
  {
    try
    {
      // false: the user cancelled the progress dialog
      if (m_service.upload(m_criteria))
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
