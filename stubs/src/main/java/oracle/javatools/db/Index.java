// Stand-in for the IDE's database-model index (oracle.javatools.db): a named index of a table over its columns, in order.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Index extends SchemaObject
{
    private final List _columnNames = new ArrayList();
    private final boolean _unique;

    @java.beans.ConstructorProperties({ "schema", "name", "unique" })
    public Index(Schema schema, String name, boolean unique)
    {
        super("INDEX", schema, name);
        _unique = unique;
    }

    public void addColumnName(String column)
    {
        _columnNames.add(column);
    }

    public String[] getColumnNames()
    {
        return (String[]) _columnNames.toArray(new String[_columnNames.size()]);
    }

    public boolean isUnique()
    {
        return _unique;
    }

    private Table _table;

    /** The table the index belongs to; null until it is added to one. */
    public Table getTable()
    {
        return _table;
    }

    void setTable(Table table)
    {
        _table = table;
    }

    public DBObject getParent()
    {
        return _table;
    }

    /** Replaces the columns (for reading an index back from its file). */
    public void setColumnNames(String[] columns)
    {
        _columnNames.clear();
        if (columns != null)
            _columnNames.addAll(java.util.Arrays.asList(columns));
    }
}
