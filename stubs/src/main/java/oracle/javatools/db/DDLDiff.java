// Stand-in for the IDE's database-model difference (oracle.javatools.db): an object's old and new state; applying it gives the old object the new state and tells its listeners.
package oracle.javatools.db;

public class DDLDiff
{
    private final DBObject _new;
    private final DBObject _old;
    private final int _flags;

    /** flags: which kinds of difference the caller asks about (kept as given). */
    public DDLDiff(DBObject newObject, DBObject oldObject, int flags)
    {
        _new = newObject;
        _old = oldObject;
        _flags = flags;
    }

    public int getFlags()
    {
        return _flags;
    }

    /** Gives the old object the new state and tells the old object's listeners. */
    public void fireObjectUpdated()
    {
        if (_new != _old)
            DBUtil.updateObjectAndIDs(_old, _new);
        if (_old instanceof SchemaObject)
            DBObjectChange.fireObjectUpdated((SchemaObject) _old);
    }
}
