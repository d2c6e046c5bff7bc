// Stand-in for the IDE host's traversal context: the named values that the pages of a wizard or preferences dialog share.
package oracle.ide.panels;

import java.util.HashMap;
import java.util.Map;

public class TraversableContext
{
  private final Map<String, Object> values = new HashMap<String, Object>();

  public Object get(String key)
  {
    return values.get(key);
  }

  public void put(String key, Object value)
  {
    values.put(key, value);
  }
}
