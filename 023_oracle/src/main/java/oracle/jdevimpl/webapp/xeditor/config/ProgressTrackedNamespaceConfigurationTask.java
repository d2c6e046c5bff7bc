package oracle.jdevimpl.webapp.xeditor.config;

import java.util.HashMap;
import java.util.Iterator;

import oracle.bali.xml.addin.config.ConfigurationException;
import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.controls.ProgressTrackedTask;
import oracle.ide.model.Project;

/**
 * Runs a namespace's configuration steps on a project in the progress tracker's thread (the
 * asynchronous way of NamespaceConfigurationTaskUtil). Its progress is the step it is at.
 */
class ProgressTrackedNamespaceConfigurationTask implements ProgressTrackedTask
{
  ProgressTrackedNamespaceConfigurationTask(NamespaceConfigurationTask task, Project project)
  {
    m_Task = task;
    m_Project = project;
    m_Desc = task.getTaskDescription();
  }

  public boolean isIndeterminate()
  {
    return false;
  }

  public int getCurrentValue()
  {
    return m_Current;
  }

  public int getMinimum()
  {
    return 0;
  }

  public int getMaximum()
  {
    return m_Task.getTasks().size();
  }

  public String getCurrentText()
  {
    return m_Desc;
  }

  public String getTaskDescription()
  {
    return m_Desc;
  }

  /**
   * Runs every step with one shared options map; a failing step is logged and the others still
   * run (as in the synchronous way).
   */
  public void run()
  {
    HashMap params = new HashMap();
    for (Iterator tasks = m_Task.getTasks().iterator(); tasks.hasNext(); m_Current++)
    {
      ConfigurationTask task = (ConfigurationTask) tasks.next();
      m_Desc = task.getTaskDescription();
      try
      {
        task.configureProject(m_Project, params);
      }
      catch (ConfigurationException configExc)
      {
        configExc.printStackTrace();
      }
    }
  }

  private final NamespaceConfigurationTask m_Task;
  private final Project m_Project;
  private volatile String m_Desc;
  private volatile int m_Current;
}
