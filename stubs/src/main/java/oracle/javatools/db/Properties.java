// Stand-in for the IDE's database-model property access (oracle.javatools.db): a database object's bean properties by name, with their values as text.
package oracle.javatools.db;

import java.lang.reflect.Method;

public class Properties
{
    private final Object _object;

    public Properties(Object object)
    {
        _object = object;
    }

    /** The value of the property (its getX or isX method); null when the object has no such property. */
    public Object get(String name)
    {
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[] { "get", "is" })
        {
            try
            {
                Method m = _object.getClass().getMethod(prefix + suffix);
                return m.invoke(_object);
            }
            catch (NoSuchMethodException e)
            {
                // try the next form
            }
            catch (ReflectiveOperationException e)
            {
                return null;
            }
        }
        return null;
    }

    /** The value as text; "" for none. */
    public String getEVal(String name)
    {
        Object v = get(name);
        return v == null ? "" : v.toString();
    }

    private static final java.util.Set _ignored = java.util.Collections.synchronizedSet(new java.util.HashSet());

    /** Leaves the property out of the properties compared and copied between objects. */
    public static void ignor(String property)
    {
        _ignored.add(property);
    }

    public static boolean isIgnored(String property)
    {
        return _ignored.contains(property);
    }
}
