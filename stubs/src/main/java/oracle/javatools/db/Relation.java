// Stand-in for the IDE's database-model relation (oracle.javatools.db): a table or view, an object with columns.
package oracle.javatools.db;

public abstract class Relation extends SchemaObject
{
    protected Relation(String type, Schema schema, String name)
    {
        super(type, schema, name);
    }

    /** The relation's columns in order; none where the model holds none (a table keeps its own). */
    public Column[] getColumns()
    {
        return new Column[0];
    }

    /** The relation's constraints; none where the model holds none (a table keeps its own). */
    public Constraint[] getConstraints()
    {
        return new Constraint[0];
    }
}
