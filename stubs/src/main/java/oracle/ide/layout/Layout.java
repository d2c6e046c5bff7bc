// Stand-in for the IDE host's window layout: a named arrangement of the IDE's windows, with properties.
package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

public class Layout
{
  private final Map properties = new HashMap();

  public synchronized String getProperty(String key, String defaultValue)
  {
    String v = (String) properties.get(key);
    return v == null ? defaultValue : v;
  }

  public synchronized void setProperty(String key, String value)
  {
    properties.put(key, value);
  }
}
