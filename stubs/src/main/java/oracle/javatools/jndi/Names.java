// Stand-in for the IDE's naming helpers: one in-memory naming context in which objects are bound and looked up by name.
package oracle.javatools.jndi;

import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public final class Names
{
  private static final Map<String, Object> bindings = new HashMap<String, Object>();
  private static InitialContext initialContext;

  private Names()
  {
  }

  /** The IDE's naming context (all names share one in-memory space). */
  public static synchronized InitialContext newInitialContext()
  {
    if (initialContext == null)
    {
      try
      {
        initialContext = new InitialContext(true)
        {
        };
      }
      catch (NamingException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return initialContext;
  }

  /** Binds object under name, replacing what was bound there. */
  public static void bind(Context context, String name, Object object)
  {
    synchronized (bindings)
    {
      bindings.put(name, object);
    }
  }

  /** The object bound under name, or null. */
  public static Object lookup(Context context, String name)
  {
    synchronized (bindings)
    {
      return bindings.get(name);
    }
  }

  /** Makes the naming context name under context (names below it are bound as "name/..."). */
  public static void createSubcontext(Context context, String name)
  {
    synchronized (bindings)
    {
      if (!bindings.containsKey(name))
        bindings.put(name, new java.util.HashMap());
    }
  }
}
