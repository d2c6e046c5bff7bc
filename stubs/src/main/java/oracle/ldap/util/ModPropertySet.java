// Stand-in for the directory helper library (oracle.ldap.util): a list of attribute changes for one entry.
package oracle.ldap.util;

import java.util.ArrayList;
import java.util.List;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class ModPropertySet
{
    /** Operation codes of addProperty: add a value, delete a value. */
    static final int ADD = 5;
    static final int DELETE = 6;

    private final List mods = new ArrayList();

    public ModPropertySet()
    {
    }

    /** Adds (5) or deletes (6) one value; any other code replaces the attribute's values. */
    public void addProperty(int op, String name, String value)
    {
        int jndiOp = op == ADD ? DirContext.ADD_ATTRIBUTE
                   : op == DELETE ? DirContext.REMOVE_ATTRIBUTE : DirContext.REPLACE_ATTRIBUTE;
        mods.add(new ModificationItem(jndiOp, new BasicAttribute(name, value)));
    }

    ModificationItem[] toModificationItems()
    {
        return (ModificationItem[]) mods.toArray(new ModificationItem[mods.size()]);
    }
}
