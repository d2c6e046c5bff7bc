package oracle.jdeveloper.cm.dt.browser.jdbc;

import java.util.Arrays;

import oracle.jdeveloper.cm.dt.ConnectionFilter;

/**
 * The filter of a schema folder: the object types whose folders it shows (null: all).
 */
public class ObjectTypeFilter implements ConnectionFilter
{
    private final String[] _displayedTypes;

    public ObjectTypeFilter(String[] displayedTypes)
    {
        _displayedTypes = displayedTypes;
    }

    public String[] getDisplayedTypes()
    {
        return _displayedTypes;
    }

    public boolean equals(Object o)
    {
        return o instanceof ObjectTypeFilter && Arrays.equals(_displayedTypes, ((ObjectTypeFilter) o)._displayedTypes);
    }

    public int hashCode()
    {
        return Arrays.hashCode(_displayedTypes);
    }
}
