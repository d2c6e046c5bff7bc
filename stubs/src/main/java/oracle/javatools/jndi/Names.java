// Stand-in for the IDE's naming helpers: one in-memory naming context in which objects are bound and looked up by name.
package oracle.javatools.jndi;

import java.util.HashMap;
import java.util.Map;

public final class Names
{
  private static final Map<String, Object> initialContext = new HashMap<String, Object>();

  private Names()
  {
  }

  public static Map<String, Object> newInitialContext()
  {
    return initialContext;
  }

  /** Binds object under name, replacing what was bound there. */
  public static void bind(Map<String, Object> context, String name, Object object)
  {
    synchronized (context)
    {
      context.put(name, object);
    }
  }

  /** The object bound under name, or null. */
  public static Object lookup(Map<String, Object> context, String name)
  {
    synchronized (context)
    {
      return context.get(name);
    }
  }
}
