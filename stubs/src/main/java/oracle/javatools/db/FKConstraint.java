// Stand-in for the IDE's database-model constraint kind (oracle.javatools.db): a foreign key of a relation.
package oracle.javatools.db;

public class FKConstraint extends Constraint
{
    public FKConstraint()
    {
        this(null, null);
    }

    public FKConstraint(String name, Relation parent)
    {
        super("FKConstraint", parent == null ? null : parent.getSchema(), name);
    }

    private DBObjectID _referenceID;

    /** The id of the key (a primary or unique constraint) the foreign key refers to; null when unset. */
    public DBObjectID getReferenceID()
    {
        return _referenceID;
    }

    public void setReferenceID(DBObjectID id)
    {
        _referenceID = id;
    }

    public DBObjectID[] getReferenceIDs()
    {
        return _referenceID == null ? new DBObjectID[0] : new DBObjectID[] { _referenceID };
    }

    /** As Constraint's, with the reference. */
    public DBObject copyTo(DBObject target)
    {
        DBObject copy = super.copyTo(target);
        if (copy instanceof FKConstraint)
            ((FKConstraint) copy)._referenceID = _referenceID;
        return copy;
    }

    public void replaceReferenceIDs(java.util.Map idMap)
    {
        if (_referenceID != null && idMap.containsKey(_referenceID))
            _referenceID = (DBObjectID) idMap.get(_referenceID);
    }
}
