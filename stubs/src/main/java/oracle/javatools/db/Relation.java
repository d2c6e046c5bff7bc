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

    /** Adds a column (a table or view keeps its own). */
    public void addColumn(Column c)
    {
        throw new UnsupportedOperationException("A " + getType() + " holds no columns");
    }

    /** Adds a constraint (only a table keeps constraints). */
    public void addConstraint(Constraint c)
    {
        throw new UnsupportedOperationException("A " + getType() + " holds no constraints");
    }

    public void removeConstraint(Constraint c)
    {
    }

    /** The constraint of that name; null when there is none. */
    public Constraint getConstraint(String name)
    {
        Constraint[] cons = getConstraints();
        for (int i = 0; i < cons.length; i++)
            if (cons[i].getName() != null && cons[i].getName().equals(name))
                return cons[i];
        return null;
    }

    /** The relation's columns, then its constraints. */
    public DBObject[] getOwnedObjects()
    {
        java.util.List kids = new java.util.ArrayList(java.util.Arrays.asList(getColumns()));
        kids.addAll(java.util.Arrays.asList(getConstraints()));
        return (DBObject[]) kids.toArray(new DBObject[kids.size()]);
    }

    /** As DBObject's, with copies of the columns and constraints (each copy owned by the copy). */
    public DBObject copyTo(DBObject target)
    {
        Relation copy = (Relation) super.copyTo(target);
        copy.setSchema(getSchema());
        Column[] cols = getColumns();
        if (copy.getColumns().length == 0)
            for (int i = 0; i < cols.length; i++)
            {
                Column c = (Column) cols[i].copyTo(null);
                c.setRelation(copy);
                copy.addColumn(c);
            }
        Constraint[] cons = getConstraints();
        if (copy.getConstraints().length == 0)
            for (int i = 0; i < cons.length; i++)
                copy.addConstraint((Constraint) cons[i].copyTo(null));
        return copy;
    }

    public void removeColumn(Column c)
    {
    }

    /** The column of that name (ignoring case); null when there is none. */
    public Column getColumn(String name)
    {
        Column[] cols = getColumns();
        for (int i = 0; i < cols.length; i++)
            if (cols[i].getName() != null && cols[i].getName().equalsIgnoreCase(name))
                return cols[i];
        return null;
    }
}
