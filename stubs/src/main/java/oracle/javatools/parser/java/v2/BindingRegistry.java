// Stand-in for the IDE's Java source model binding registry (oracle.javatools.parser.java.v2.BindingRegistry): hands out the keys bindings are attached to elements under.
package oracle.javatools.parser.java.v2;

import java.util.HashMap;
import java.util.Map;

public final class BindingRegistry
{
  private static final Map<String, Integer> keys = new HashMap<String, Integer>();

  private BindingRegistry()
  {
  }

  /** The key of that name: a new one (from 1 up) the first time, the same one after. */
  public static synchronized int register(String name)
  {
    Integer key = keys.get(name);
    if (key == null)
    {
      key = keys.size() + 1;
      keys.put(name, key);
    }
    return key;
  }
}
