// Stand-in for the IDE host's extension registry: where each extension keeps its files (setting ide.system.dir, default ~/.ide-standin/system).
package oracle.ide;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;

public class ExtensionRegistry
{
  private static final ExtensionRegistry instance = new ExtensionRegistry();

  public static ExtensionRegistry getOracleRegistry()
  {
    return instance;
  }

  /** The directory of the extension id's files. */
  public URL getSystemDirectory(String id)
  {
    String root = System.getProperty("ide.system.dir",
                                     System.getProperty("user.home") + File.separator + ".ide-standin" + File.separator + "system");
    File dir = new File(root, id);
    dir.mkdirs();
    return URLFactory.newDirURL(dir);
  }

  /** The resource, in each part, naming the handler class of each extension hook element. */
  public static final String HOOKS_RESOURCE = "META-INF/extension-hooks.properties";

  private final java.util.Map<String, Object> hooks = new java.util.HashMap<String, Object>();

  /**
   * The handler of the hook element: the one registered, else an instance of the class the
   * parts' hook lists name for it; null when none does.
   */
  public synchronized Object getHook(String element)
  {
    Object hook = hooks.get(element);
    if (hook != null)
      return hook;
    try
    {
      ClassLoader loader = ExtensionRegistry.class.getClassLoader();
      for (java.util.Enumeration<URL> e = loader.getResources(HOOKS_RESOURCE); e.hasMoreElements(); )
      {
        java.util.Properties p = new java.util.Properties();
        try (java.io.InputStream in = e.nextElement().openStream())
        {
          p.load(in);
        }
        String cls = p.getProperty(element);
        if (cls != null)
        {
          hook = Class.forName(cls.trim(), true, loader).getDeclaredConstructor().newInstance();
          hooks.put(element, hook);
          return hook;
        }
      }
    }
    catch (Exception ex)
    {
      throw new IllegalStateException("Cannot load the handler of hook " + element, ex);
    }
    return null;
  }

  public synchronized void registerHook(String element, Object handler)
  {
    hooks.put(element, handler);
  }

  /** The handler of an IDE hook element (see getHook). */
  public Object getIdeHook(String element)
  {
    return getHook(element);
  }

  /** The registry of the IDE's extensions (the same one as getOracleRegistry). */
  public static ExtensionRegistry getExtensionRegistry()
  {
    return instance;
  }

  /** The host's own extension, at the version it stands in for. */
  private final javax.ide.extension.Extension host = new javax.ide.extension.Extension("oracle.jdeveloper", "10.1.3");

  /** The extension known by id (only the host's own, oracle.jdeveloper, here); null when none. */
  public javax.ide.extension.Extension findExtension(String id)
  {
    return host.getID().equals(id) ? host : null;
  }
}
