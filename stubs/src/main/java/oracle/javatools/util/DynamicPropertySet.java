// Stand-in for the IDE's dynamic property set: named values of a settings entry.
package oracle.javatools.util;

import java.util.Map;

public interface DynamicPropertySet
{
  /** All the values by name. */
  Map getProperties();

  void setProperties(Map properties);

  /** The value of that name, or null. */
  Object getProperty(String key);

  /** The value of that name, or defaultValue when none is set. */
  Object getProperty(String key, Object defaultValue);

  void setProperty(String key, Object value);
}
