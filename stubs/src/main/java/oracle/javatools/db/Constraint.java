// Stand-in for the IDE's database-model constraint (oracle.javatools.db): a named constraint of a table over some of its columns.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

public class Constraint extends SchemaObject
{
    private final List _columnNames = new ArrayList();

    /** type: "PrimaryKeyConstraint", "UniqueConstraint" (the constraint kinds the wizards name). */
    public Constraint(String type, Schema schema, String name)
    {
        super(type, schema, name);
    }

    public void addColumnName(String column)
    {
        _columnNames.add(column);
    }

    public String[] getColumnNames()
    {
        return (String[]) _columnNames.toArray(new String[_columnNames.size()]);
    }
}
