// Stand-in for the directory helper library (oracle.ldap.util): the attributes read from one entry.
package oracle.ldap.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

public class PropertySet
{
    private final List properties = new ArrayList();

    PropertySet(Attributes attrs) throws NamingException
    {
        for (NamingEnumeration e = attrs.getAll(); e.hasMore();)
        {
            Attribute a = (Attribute) e.next();
            List values = new ArrayList();
            for (NamingEnumeration v = a.getAll(); v.hasMore();)
            {
                Object value = v.next();
                values.add(value instanceof byte[] ? new String((byte[]) value) : value);
            }
            properties.add(new Property(a.getID(), Collections.unmodifiableList(values)));
        }
    }

    public int size()
    {
        return properties.size();
    }

    public Property getProperty(int i)
    {
        return (Property) properties.get(i);
    }

    /** The attribute of that name (names compare ignoring case, as in LDAP), or null. */
    public Property getProperty(String name)
    {
        for (int i = 0; i < properties.size(); i++)
        {
            if (getProperty(i).getName().equalsIgnoreCase(name))
            {
                return getProperty(i);
            }
        }
        return null;
    }
}
