// Stand-in for the IDE's database-model difference result (oracle.javatools.db.diff): the pairs of objects (as they are, as they are to be) a reconcile is to bring together.
package oracle.javatools.db.diff;

import oracle.javatools.db.SchemaObject;

public class ResultSet
{
    private final SchemaObject[] _a;
    private final SchemaObject[] _b;

    /** a[i] is the object as it is, b[i] as it is to be. */
    public ResultSet(SchemaObject[] a, SchemaObject[] b)
    {
        _a = a;
        _b = b;
    }

    public SchemaObject[] getAObjects()
    {
        return _a;
    }

    public SchemaObject[] getBObjects()
    {
        return _b;
    }
}
