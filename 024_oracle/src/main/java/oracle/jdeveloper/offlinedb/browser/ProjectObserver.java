package oracle.jdeveloper.offlinedb.browser;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

/**
 * Watches the projects' offline database settings: when a project's settings change, its
 * offline database provider compares them with the ones it runs on and restarts where the
 * content set changed; when a project closes, its provider is dropped. Observing can be stopped
 * while the settings are rewritten.
 */
public class ProjectObserver extends ProjectChangeListener implements Observer
{
  private static ProjectObserver s_instance;

  private int m_stopped;

  private ProjectObserver()
  {
  }

  public static synchronized ProjectObserver getInstance()
  {
    if (s_instance == null)
      s_instance = new ProjectObserver();
    return s_instance;
  }

  /** Stops reacting to settings changes until startObserving is called as often. */
  public synchronized void stopObserving()
  {
    m_stopped++;
  }

  public synchronized void startObserving()
  {
    if (m_stopped > 0)
      m_stopped--;
  }

  public synchronized boolean isObserving()
  {
    return m_stopped == 0;
  }

  public void projectPropertiesChanged(ProjectChangeEvent event)
  {
    Project project = event == null ? null : event.getProject();
    if (project != null && isObserving() && OfflineDBObjectProvider.hasDBObjectProvider(project))
      OfflineDBObjectProvider.getDBObjectProvider(project).checkProjectSettings();
  }

  /** A closed project's provider is dropped (a project opened again gets a new one). */
  public void update(Object observed, UpdateMessage change)
  {
    if (observed instanceof Project && change != null &&
        change.getMessageID() == UpdateMessage.OBJECT_CLOSED)
      OfflineDBObjectProvider.removeDBObjectProvider((Project) observed);
  }
}
