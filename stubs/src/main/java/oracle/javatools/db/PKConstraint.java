// Stand-in for the IDE's database-model constraint kind (oracle.javatools.db): a primary key of a relation.
package oracle.javatools.db;

public class PKConstraint extends UniqueConstraint
{
    public PKConstraint()
    {
        this(null, null);
    }

    public PKConstraint(String name, Relation parent)
    {
        super("PrimaryKeyConstraint", name, parent);
    }

    /** The kind as the model's callers name a primary key. */
    public String getConstraintType()
    {
        return "PKConstraint";
    }
}
