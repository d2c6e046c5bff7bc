// Stand-in for the IDE's database model of an Oracle materialized view (oracle.javatools.db.ora): a relation whose rows a query fills.
package oracle.javatools.db.ora;

import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;

public class MaterializedView extends Relation
{
    public MaterializedView(Schema schema, String name)
    {
        super("MATERIALIZED VIEW", schema, name);
    }

    // the dictionary's properties of the object, as the database model reads them
    private String[] _masters = new String[0];
    private boolean _updatable;
    private boolean _rewrite;
    private java.util.Date _lastRefreshDate;
    private int _rewriteType;
    private int _refreshMode;
    private int _refreshMethod;
    private int _fastRefresh;
    private int _lastRefreshType;
    private int _staleness;

    public String[] getMasters()
    {
        return _masters;
    }

    public void setMasters(String[] value)
    {
        _masters = value;
    }

    public boolean isUpdatable()
    {
        return _updatable;
    }

    public void setUpdatable(boolean value)
    {
        _updatable = value;
    }

    public boolean isRewrite()
    {
        return _rewrite;
    }

    public void setRewrite(boolean value)
    {
        _rewrite = value;
    }

    public java.util.Date getLastRefreshDate()
    {
        return _lastRefreshDate;
    }

    public void setLastRefreshDate(java.util.Date value)
    {
        _lastRefreshDate = value;
    }

    public int getRewriteType()
    {
        return _rewriteType;
    }

    public void setRewriteType(int value)
    {
        _rewriteType = value;
    }

    public int getRefreshMode()
    {
        return _refreshMode;
    }

    public void setRefreshMode(int value)
    {
        _refreshMode = value;
    }

    public int getRefreshMethod()
    {
        return _refreshMethod;
    }

    public void setRefreshMethod(int value)
    {
        _refreshMethod = value;
    }

    public int getFastRefresh()
    {
        return _fastRefresh;
    }

    public void setFastRefresh(int value)
    {
        _fastRefresh = value;
    }

    public int getLastRefreshType()
    {
        return _lastRefreshType;
    }

    public void setLastRefreshType(int value)
    {
        _lastRefreshType = value;
    }

    public int getStaleness()
    {
        return _staleness;
    }

    public void setStaleness(int value)
    {
        _staleness = value;
    }
}
