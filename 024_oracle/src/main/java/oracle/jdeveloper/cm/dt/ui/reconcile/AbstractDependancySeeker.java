package oracle.jdeveloper.cm.dt.ui.reconcile;

import java.util.Iterator;
import java.util.Set;

import oracle.javatools.db.diff.ResultSet;

/**
 * Abstract DependancySeeker holding an implementation of find.
 */
public abstract class AbstractDependancySeeker implements DependancySeeker
{
    /**
     * Searches the result tree below current for the map named objectName within the list
     * named listName, skipping lists whose names are in ignor.
     */
    protected ResultSet find (ResultSet current, String listName, String objectName, Set ignor)
    {
        // The search starts outside any list, so a map can only match once the search is inside a
        // list named listName.
        return find(current, listName, objectName, ignor, false);

    }

    private ResultSet find (ResultSet current, String listName, String objectName, Set ignor,
        boolean foundList)
    {
        ResultSet result = null;
        // if it is list recurse down finding an object.
        if ("LIST" == current.getType() && (ignor == null || !ignor.contains(current.getName())))
        {
            Iterator i = current.getNotSameObjectList().iterator();
            while (i.hasNext())
            {
                ResultSet rs = (ResultSet) i.next();
                // foundList is worked out again for each child, so it is true only when the list
                // directly holding the map is named listName.
                foundList = listName.equals(current.getName());
                result = find(rs, listName, objectName, ignor, foundList);
                if (result != null) // exit as soon as one is found
                    break;
            }
        }
        // if it is Map, either compare its name with the objectName being searched for
        // or search it recursively.
        else if ("MAP" == current.getType())
        {
            // Only consider map when we are in the list i.e. will find an object if we search this
            // Map
            if (foundList)
            {
                // Inside the target list a map matches on its name alone, and its children are not
                // searched.
                if (current.getName().equals(objectName))
                    result = current;
            }
            else
            {
                Iterator i = current.getNotSameObjectMap().values().iterator();
                while (i.hasNext())
                {
                    ResultSet rs = (ResultSet) i.next();
                    result = find(rs, listName, objectName, ignor, false);
                    if (result != null) // exit as soon as one is found
                        break;
                }
            }
        }
        // The result is the first match in depth-first order, or null when nothing matches.
        return result;
    }
}
