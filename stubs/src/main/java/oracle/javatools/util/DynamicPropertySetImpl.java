// Stand-in for the IDE's dynamic property set (oracle.javatools.util): the named values kept in a map.
package oracle.javatools.util;

import java.util.HashMap;
import java.util.Map;

public class DynamicPropertySetImpl implements DynamicPropertySet
{
    private final Map _props = new HashMap();

    public Map getProperties()
    {
        return new HashMap(_props);
    }

    public Object getProperty(String key)
    {
        return _props.get(key);
    }

    public Object getProperty(String key, Object defaultValue)
    {
        Object value = _props.get(key);
        return value == null ? defaultValue : value;
    }

    public void setProperties(Map properties)
    {
        _props.clear();
        if (properties != null)
            _props.putAll(properties);
    }

    public void setProperty(String key, Object value)
    {
        if (value == null)
            _props.remove(key);
        else
            _props.put(key, value);
    }

    /** Copies the values into target (a new set when target is null); returns it. */
    public Object copyTo(Object target)
    {
        DynamicPropertySetImpl copy = target == null ? new DynamicPropertySetImpl() : (DynamicPropertySetImpl) target;
        copy._props.clear();
        copy._props.putAll(_props);
        return copy;
    }

    public boolean equals(Object o)
    {
        return o instanceof DynamicPropertySetImpl && _props.equals(((DynamicPropertySetImpl) o)._props);
    }

    public int hashCode()
    {
        return _props.hashCode();
    }
}
