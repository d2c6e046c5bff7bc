package oracle.jdevimpl.webapp.xeditor.config;

import java.util.List;

import oracle.bali.xml.addin.config.NamespaceTaskManager;

/**
 * Finds the configuration to run when a project starts to use a tag namespace: the steps add-ins
 * registered for it with NamespaceTaskManager.
 */
public final class NamespaceConfigurationTaskManager
{
  public static NamespaceConfigurationTaskManager getNamespaceConfigurationTaskManager()
  {
    return s_Instance;
  }

  /**
   * The configuration for namespace, or null where no add-in registered a step for it.
   */
  public NamespaceConfigurationTask getNamespaceConfigurationTask(String namespace)
  {
    List tasks = NamespaceTaskManager.getConfigurationTasksForNamespace(namespace);
    return tasks.isEmpty() ? null : new NamespaceConfigurationTask(namespace, tasks);
  }

  private NamespaceConfigurationTaskManager()
  {
  }

  private static final NamespaceConfigurationTaskManager s_Instance =
    new NamespaceConfigurationTaskManager();
}
