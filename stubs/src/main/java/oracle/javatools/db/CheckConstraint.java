// Stand-in for the IDE's database-model constraint kind (oracle.javatools.db): a check condition of a relation.
package oracle.javatools.db;

public class CheckConstraint extends Constraint
{
    public CheckConstraint()
    {
        this(null, null);
    }

    public CheckConstraint(String name, Relation parent)
    {
        super("CheckConstraint", parent == null ? null : parent.getSchema(), name);
    }
}
