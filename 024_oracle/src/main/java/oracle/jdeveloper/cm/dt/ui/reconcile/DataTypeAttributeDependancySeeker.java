package oracle.jdeveloper.cm.dt.ui.reconcile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.db.diff.ResultSet;

/**
 * A DependancySeeker which calculates the dependancies for an attribute of a DataType that is in
 * conflict. It will look for and return any other attributes of the DataType which are in conflict.
 */
public class DataTypeAttributeDependancySeeker extends AbstractDependancySeeker
{

    /**
     * {@inheritDoc}
     */
    public List getDependancies(ResultSet root, ResultSet parent, ResultSet ccrs)
    {
        ArrayList result = new ArrayList();
        // Only leaf conflicts have dependencies. Any other type gets an empty list, never null.
        if ("LEAF".equals(ccrs.getType()))
        {
            boolean found = false;
            // find the attribute in the list
            // and add all the other attributes to the dependancy list.
            Iterator i = parent.getNotSameObjectMap().values().iterator();
            while (i.hasNext())
            {
                ResultSet attr = (ResultSet) i.next();
                // if the current ccrs is the same as the iterator object in them
                if (attr == ccrs)
                    found = true;
                else
                    result.add(attr);
            }
            // ccrs must be one of the parent's unequal children. This is only checked when
            // assertions are on.
            assert found;
        }
        return result;
    }
}
