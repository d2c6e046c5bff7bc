package oracle.jdeveloper.cm.dt.browser.jdbc;

/**
 * The filter of a synonym folder: a name pattern, and whether the public synonyms are listed
 * too (they are by default).
 */
public class SynonymFilter extends ObjectFilter
{
    private final boolean _publicShown;

    public SynonymFilter()
    {
        super(ObjectFolder.NO_FILTER);
        _publicShown = true;
    }

    public boolean isPublicShown()
    {
        return _publicShown;
    }

    public boolean equals(Object o)
    {
        return o instanceof SynonymFilter && super.equals(o) && _publicShown == ((SynonymFilter) o)._publicShown;
    }

    public int hashCode()
    {
        return super.hashCode() + (_publicShown ? 1 : 0);
    }
}
