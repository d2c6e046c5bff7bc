// Stand-in for the IDE's database-model source object (oracle.javatools.db): a schema object held as its source text (PL/SQL).
package oracle.javatools.db;

public abstract class SourceObject extends SchemaObject
{
    private String _source;

    protected SourceObject(String type)
    {
        super(type, null, null);
    }

    public String getSource()
    {
        return _source;
    }

    public void setSource(String source)
    {
        _source = source;
    }

    /** As DBObject's, with the source. */
    public DBObject copyTo(DBObject target)
    {
        SourceObject copy = (SourceObject) super.copyTo(target);
        copy.setSchema(getSchema());
        copy._source = _source;
        return copy;
    }
}
