// Stand-in for the IDE's XML editor configuration tasks: the steps add-ins register per tag namespace, run when a project starts to use it.
package oracle.bali.xml.addin.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NamespaceTaskManager
{
  private static final Map<String, List<ConfigurationTask>> tasks = new HashMap<String, List<ConfigurationTask>>();

  private NamespaceTaskManager() {}

  public static synchronized void registerConfigurationTaskForNamespace(String namespace, ConfigurationTask task)
  {
    List<ConfigurationTask> list = tasks.get(namespace);
    if (list == null)
      tasks.put(namespace, list = new ArrayList<ConfigurationTask>());
    list.add(task);
  }

  /** The steps registered for namespace, in registration order (empty for none). */
  public static synchronized List getConfigurationTasksForNamespace(String namespace)
  {
    List<ConfigurationTask> list = tasks.get(namespace);
    return list == null ? new ArrayList() : new ArrayList(list);
  }
}
