// Stand-in for the IDE host's dialog namespace: named values a settings page reads and writes while it is shown.
package oracle.ide.util;

import java.util.HashMap;

public class Namespace extends HashMap<String, Object>
{
  public Object find(String name)
  {
    return get(name);
  }

  /** Stores value under name, replacing what was there. */
  public void findAndReplace(String name, Object value)
  {
    put(name, value);
  }
}
