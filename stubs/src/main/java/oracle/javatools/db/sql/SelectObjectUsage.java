// Stand-in for the IDE's database-model select-list use (oracle.javatools.db.sql): an entry of a subquery's select list, seen through the FROM entry that holds the subquery.
package oracle.javatools.db.sql;

public class SelectObjectUsage implements SQLFragment
{
    private final SelectObject _select;
    private final FromObject _from;

    public SelectObjectUsage(SelectObject select, FromObject from)
    {
        _select = select;
        _from = from;
    }

    public String getSQLText()
    {
        return (_from.getAlias() == null ? "" : _from.getAlias() + ".") + _select.getName();
    }
}
