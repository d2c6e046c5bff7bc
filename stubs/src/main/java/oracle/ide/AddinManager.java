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

  /** The name of the command class run for the command id (the given name; the host keeps no other). */
  public String getCommand(int commandId, String commandClassName)
  {
    return commandClassName;
  }

  /** The id of the extension the add-in class belongs to (its package name). */
  public String getExtensionIDForAddin(Class addinClass)
  {
    Package p = addinClass.getPackage();
    return p != null ? p.getName() : "";
  }
}
