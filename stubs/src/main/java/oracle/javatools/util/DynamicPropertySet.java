// Stand-in for the IDE's dynamic property set (oracle.javatools.util): named values an object carries beyond its own fields.
package oracle.javatools.util;

import java.util.Map;

public interface DynamicPropertySet extends Copyable
{
    Map getProperties();

    Object getProperty(String key);

    Object getProperty(String key, Object defaultValue);

    void setProperties(Map properties);

    void setProperty(String key, Object value);
}
