package oracle.jdeveloper.cm.dt.browser.jdbc;

import oracle.jdeveloper.cm.dt.ConnectionFilter;

/**
 * The filter of an object folder: a SQL LIKE pattern the listed objects' names must match.
 */
public class ObjectFilter implements ConnectionFilter
{
    private final String _filter;

    public ObjectFilter(String filter)
    {
        _filter = filter;
    }

    public String getFilter()
    {
        return _filter;
    }

    public boolean equals(Object o)
    {
        return o instanceof ObjectFilter && String.valueOf(_filter).equals(String.valueOf(((ObjectFilter) o)._filter));
    }

    public int hashCode()
    {
        return String.valueOf(_filter).hashCode();
    }
}
