// Stand-in for the IDE host's add-in manager: the add-ins the host loaded, by class name.
package oracle.ide;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddinManager
{
  private static final AddinManager instance = new AddinManager();

  private final Map<String, Addin> addins = new LinkedHashMap<String, Addin>();

  public static AddinManager getAddinManager()
  {
    return instance;
  }

  /** Called by the loader for each add-in it constructs. */
  public synchronized void register(Addin addin)
  {
    addins.put(addin.getClass().getName(), addin);
  }

  /** The loaded add-in of that class name, or null. */
  public synchronized Addin getAddin(String className)
  {
    return addins.get(className);
  }

  public Addin getAddin(Class addinClass)
  {
    return getAddin(addinClass.getName());
  }
}
