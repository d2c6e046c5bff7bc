// Stand-in for the IDE host's add-in manager: the extension an add-in belongs to (named by its package) and the add-ins it knows.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import javax.ide.extension.Extension;

public class AddinManager
{
  private static final AddinManager instance = new AddinManager();

  private final Map<Class, Addin> addins = new HashMap<Class, Addin>();

  public static AddinManager getAddinManager()
  {
    return instance;
  }

  /** The add-in of that class the host has, or null. */
  public synchronized Addin getAddin(Class addinClass)
  {
    return addins.get(addinClass);
  }

  /** The extension addin belongs to; its id is the add-in's package name. */
  public Extension getExtensionForAddin(Addin addin)
  {
    Package p = addin.getClass().getPackage();
    return new Extension(p != null ? p.getName() : "");
  }

  private final java.util.Set<String> loadsets = new java.util.LinkedHashSet<String>();

  /**
   * Initializes the add-ins of a named load set. Here every listed add-in is initialized at the
   * start, so the set is only recorded as asked for.
   */
  public synchronized void initAddinLoadset(String name)
  {
    loadsets.add(name);
  }

  /** Called by the loader for each add-in it constructs. */
  public synchronized void register(Addin addin)
  {
    addins.put(addin.getClass(), addin);
  }

  /** The add-in of that class name the host has, or null. */
  public synchronized Addin getAddin(String className)
  {
    for (Map.Entry<Class, Addin> e : addins.entrySet())
      if (e.getKey().getName().equals(className))
        return e.getValue();
    return null;
  }

  /** The per-user directory of the extension extensionId, as a URL ending in '/' (its text is what callers append to). */
  public java.net.URL getExtensionUserHomeURL(String extensionId)
  {
    return oracle.ide.net.URLFactory.newURL(new java.io.File(oracle.ide.Ide.getUserHomeDirectory(), "extensions" + java.io.File.separator + extensionId).toURI().toString().replaceAll("/?$", "/"));
  }

  /** The name of the command class run for the command id (the given name; the host keeps no other). */
  public String getCommand(int commandId, String commandClassName)
  {
    return commandClassName != null ? commandClassName : builtInCommands.get(commandId);
  }

  /** The id of the extension the add-in class belongs to (its package name). */
  public String getExtensionIDForAddin(Class addinClass)
  {
    Package p = addinClass.getPackage();
    return p != null ? p.getName() : "";
  }

  /** The host's own command ids that callers name by id only, with the command class run for each. */
  private static final Map<Integer, String> builtInCommands = new HashMap<Integer, String>();
  static
  {
    builtInCommands.put(3, "oracle.jdeveloper.cmd.NewEmptyProjectCommand");
  }
}
