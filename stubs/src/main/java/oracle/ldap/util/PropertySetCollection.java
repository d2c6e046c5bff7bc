// Stand-in for the directory helper library (oracle.ldap.util): the property sets of the entries read.
package oracle.ldap.util;

import java.util.ArrayList;
import java.util.List;

public class PropertySetCollection
{
    private final List sets = new ArrayList();

    void add(PropertySet set)
    {
        sets.add(set);
    }

    public int size()
    {
        return sets.size();
    }

    public PropertySet getPropertySet(int i)
    {
        return (PropertySet) sets.get(i);
    }
}
