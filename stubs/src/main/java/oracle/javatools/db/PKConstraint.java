// Stand-in for the IDE's database-model constraint kind (oracle.javatools.db): a primary key of a relation.
package oracle.javatools.db;

public class PKConstraint extends Constraint
{
    public PKConstraint()
    {
        this(null, null);
    }

    public PKConstraint(String name, Relation parent)
    {
        super("PrimaryKeyConstraint", parent == null ? null : parent.getSchema(), name);
    }
}
