// Stand-in for the IDE's database-model name failure (oracle.javatools.db): a name the database would not take.
package oracle.javatools.db;

public class InvalidNameException extends ValidationException
{
    private final DBObject _object;

    public InvalidNameException(DBObject object, String message)
    {
        super(message);
        _object = object;
    }

    public DBObject getDBObject()
    {
        return _object;
    }
}
