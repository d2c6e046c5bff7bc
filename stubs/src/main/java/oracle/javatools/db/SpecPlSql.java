// Stand-in for the IDE's database-model PL/SQL object with a specification and a body (oracle.javatools.db): a package or type.
package oracle.javatools.db;

public abstract class SpecPlSql extends PlSql
{
    private String _bodySource;

    protected SpecPlSql(String type)
    {
        super(type);
    }

    /** The body's source; null when the object has no body. */
    public String getBodySource()
    {
        return _bodySource;
    }

    public void setBodySource(String source)
    {
        _bodySource = source;
    }

    /** As PlSql's, with the body's source. */
    public DBObject copyTo(DBObject target)
    {
        SpecPlSql copy = (SpecPlSql) super.copyTo(target);
        copy._bodySource = _bodySource;
        return copy;
    }
}
