// Stand-in for the IDE's dynamic property set: named values kept in a map, copied value by value.
package oracle.javatools.util;

import java.util.HashMap;
import java.util.Map;

public class DynamicPropertySetImpl implements DynamicPropertySet, Copyable
{
  private final Map properties = new HashMap();

  public Map getProperties()
  {
    return new HashMap(properties);
  }

  public void setProperties(Map properties)
  {
    this.properties.clear();
    if (properties != null)
      this.properties.putAll(properties);
  }

  public Object getProperty(String key)
  {
    return properties.get(key);
  }

  public Object getProperty(String key, Object defaultValue)
  {
    Object value = properties.get(key);
    return value != null ? value : defaultValue;
  }

  public void setProperty(String key, Object value)
  {
    properties.put(key, value);
  }

  public Object copyTo(Object target)
  {
    DynamicPropertySetImpl copy = target != null ? (DynamicPropertySetImpl) target : new DynamicPropertySetImpl();
    copy.setProperties(properties);
    return copy;
  }
}
