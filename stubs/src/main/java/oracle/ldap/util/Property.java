// Stand-in for the directory helper library (oracle.ldap.util): one attribute of an entry, name and values.
package oracle.ldap.util;

import java.util.List;

public class Property
{
    private final String name;
    private final List values;

    Property(String name, List values)
    {
        this.name = name;
        this.values = values;
    }

    public String getName()
    {
        return name;
    }

    public int size()
    {
        return values.size();
    }

    public Object getValue(int i)
    {
        return values.get(i);
    }
}
