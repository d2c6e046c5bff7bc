package oracle.jdevimpl.webapp.xeditor.config;

import java.util.List;

/**
 * The configuration steps (oracle.bali.xml.addin.config.ConfigurationTask) that set a project up
 * for one tag namespace, run in order by NamespaceConfigurationTaskUtil.
 */
public class NamespaceConfigurationTask
{
  public NamespaceConfigurationTask(String namespace, List tasks)
  {
    m_Namespace = namespace;
    m_Tasks = tasks;
  }

  public String getNamespace()
  {
    return m_Namespace;
  }

  /** Shown while the steps run. */
  public String getTaskDescription()
  {
    return "Configuring project for " + m_Namespace;
  }

  /** The steps, in the order they run. */
  public List getTasks()
  {
    return m_Tasks;
  }

  private final String m_Namespace;
  private final List m_Tasks;
}
