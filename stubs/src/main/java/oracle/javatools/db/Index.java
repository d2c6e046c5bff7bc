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

    private final List _expressions = new ArrayList();

    /** The expressions the index is built over, where given as expressions; none when it lists columns only. */
    public oracle.javatools.db.sql.IndexObject[] getColumnExpressions()
    {
        return (oracle.javatools.db.sql.IndexObject[]) _expressions.toArray(new oracle.javatools.db.sql.IndexObject[_expressions.size()]);
    }

    public void addColumnExpression(oracle.javatools.db.sql.IndexObject expression)
    {
        _expressions.add(expression);
    }

    /** The table's columns the index lists (those the table still has). */
    public Column[] getColumns()
    {
        List cols = new ArrayList();
        String[] names = getColumnNames();
        for (int i = 0; _table != null && i < names.length; i++)
        {
            Column c = _table.getColumn(names[i]);
            if (c != null)
                cols.add(c);
        }
        return (Column[]) cols.toArray(new Column[cols.size()]);
    }
}
