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
}
