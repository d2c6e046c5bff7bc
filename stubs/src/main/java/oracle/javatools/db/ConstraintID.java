// Stand-in for the IDE's database-model constraint id (oracle.javatools.db): a constraint identified by its relation's id, its name and kind.
package oracle.javatools.db;

public class ConstraintID implements DBObjectID
{
    private final DBObjectID _parent;
    private final String _name;
    private final String _constraintType;

    private ConstraintID(DBObjectID parent, String name, String constraintType)
    {
        _parent = parent;
        _name = name;
        _constraintType = constraintType;
    }

    public static ConstraintID createObjectID(DBObjectID parent, String name, String constraintType)
    {
        return new ConstraintID(parent, name, constraintType);
    }

    public DBObjectID getParent()
    {
        return _parent;
    }

    public String getConstraintName()
    {
        return _name;
    }

    public String getConstraintType()
    {
        return _constraintType;
    }

    /**
     * The type of the constraint the id stands for, as that constraint gives it (a primary key, of
     * kind PKConstraint, is a PrimaryKeyConstraint); CONSTRAINT when the id names no kind.
     */
    public String getType()
    {
        return _constraintType == null ? "CONSTRAINT" : "PKConstraint".equals(_constraintType) ? "PrimaryKeyConstraint" : _constraintType;
    }

    /** The constraint of that name in the relation the parent id resolves to. */
    public DBObject resolveID() throws DBException
    {
        DBObject rel = _parent == null ? null : _parent.resolveID();
        return rel instanceof Relation ? ((Relation) rel).getConstraint(_name) : null;
    }

    public boolean equals(Object o)
    {
        return o instanceof ConstraintID && String.valueOf(_name).equals(((ConstraintID) o)._name)
               && java.util.Objects.equals(_parent, ((ConstraintID) o)._parent);
    }

    public int hashCode()
    {
        return String.valueOf(_name).hashCode();
    }
}
