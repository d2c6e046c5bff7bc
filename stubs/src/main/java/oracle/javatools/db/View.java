// Stand-in for the IDE's database-model view (oracle.javatools.db): a named query of a schema, with its columns.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class View extends Relation
{
    private final List _columns = new ArrayList();

    public View(String name, Schema schema)
    {
        super("VIEW", schema, name);
    }

    public void addColumn(Column c)
    {
        _columns.add(c);
    }

    public Column[] getColumns()
    {
        return (Column[]) _columns.toArray(new Column[_columns.size()]);
    }

    public View()
    {
        this(null, null);
    }

    private String _sqlText;
    private oracle.javatools.db.sql.SQLQuery _query;

    /** The view's query as written. */
    public String getSQLText()
    {
        return _query != null && _query.getSQLText() != null ? _query.getSQLText() : _sqlText;
    }

    public void setSQLText(String text)
    {
        _sqlText = text;
        if (_query != null)
            _query.setSQLText(text);
    }

    /** The view's query, built from its text; null when it has none. */
    public oracle.javatools.db.sql.SQLQuery getSQLQuery()
    {
        return _query;
    }

    public void setSQLQuery(oracle.javatools.db.sql.SQLQuery query)
    {
        _query = query;
        if (query != null && query.getSQLText() == null)
            query.setSQLText(_sqlText);
    }

    /** Whether the view is held as its parts (its query) rather than as text alone. */
    public boolean isDeclarative()
    {
        return false;
    }

    public void setColumns(Column[] columns)
    {
        _columns.clear();
        for (int i = 0; columns != null && i < columns.length; i++)
        {
            _columns.add(columns[i]);
            columns[i].setRelation(this);
        }
    }

    public void removeColumn(Column c)
    {
        _columns.remove(c);
    }

    /** As Relation's, with the query: a query of its kind with the same text. */
    public DBObject copyTo(DBObject target)
    {
        View copy = (View) super.copyTo(target);
        copy._sqlText = _sqlText;
        if (_query != null)
            try
            {
                copy.setSQLQuery(_query.getClass().getDeclaredConstructor().newInstance());
                copy._query.setSQLText(_query.getSQLText());
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("Can't copy the query of " + getName(), e);
            }
        return copy;
    }
}
