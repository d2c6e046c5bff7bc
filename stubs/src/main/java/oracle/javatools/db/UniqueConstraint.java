// Stand-in for the IDE's database-model constraint kind (oracle.javatools.db): a unique key of a relation.
package oracle.javatools.db;

public class UniqueConstraint extends Constraint
{
    public UniqueConstraint()
    {
        this(null, null);
    }

    public UniqueConstraint(String name, Relation parent)
    {
        this("UniqueConstraint", name, parent);
    }

    /** A unique key of another kind (a primary key). */
    protected UniqueConstraint(String type, String name, Relation parent)
    {
        super(type, parent == null ? null : parent.getSchema(), name);
    }
}
