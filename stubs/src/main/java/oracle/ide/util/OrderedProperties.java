// Stand-in for the IDE's ordered properties (oracle.ide.util.OrderedProperties): a java.util.Properties that keeps its keys in the order they were read or put.
package oracle.ide.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class OrderedProperties extends Properties
{
  private final List<Object> order = new ArrayList<Object>();

  public synchronized Object put(Object key, Object value)
  {
    if (!containsKey(key))
      order.add(key);
    return super.put(key, value);
  }

  public synchronized Object remove(Object key)
  {
    order.remove(key);
    return super.remove(key);
  }

  public synchronized Enumeration<Object> keys()
  {
    return Collections.enumeration(new ArrayList<Object>(order));
  }
}
