package oracle.jdevimpl.runner.profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps one loaded VMClass as a tree item labelled "Loaded class ..." whose only child is that
 * class.
 */
class ClassLoadedItem extends VMTypes
{
    private List v;
    private VMClass clazz;

    public ClassLoadedItem(VMClass c)
    {
        clazz=c;
	v=new ArrayList(1);
	v.add(clazz);
	name="Loaded class "+clazz.toString();
    }

    public boolean mayHaveChildren() { return true; }

    public Iterator getChildren() { return v.iterator(); }
}
