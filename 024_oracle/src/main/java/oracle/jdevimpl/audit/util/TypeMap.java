package oracle.jdevimpl.audit.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map keyed by class in which a class also finds the value put for its nearest superclass or
 * interface.
 */
public class TypeMap
{
  public void put(Class type, Object value)
  {
    map.put(type, value);
  }

  public Object get(Class type)
  {
    for (Class each = type; each != null; each = each.getSuperclass())
    {
      if (map.containsKey(each))
        return map.get(each);
      Class[] interfaces = each.getInterfaces();
      for (int i = 0; i < interfaces.length; i++)
      {
        Object value = get(interfaces[i]);
        if (value != null)
          return value;
      }
    }
    return null;
  }

  private final Map map = new HashMap();
}
