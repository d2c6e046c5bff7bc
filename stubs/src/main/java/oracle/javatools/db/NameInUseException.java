// Stand-in for the IDE's database-model name clash (oracle.javatools.db): another object of the same type already has the name.
package oracle.javatools.db;

public class NameInUseException extends ValidationException
{
    private final DBObject _object;

    public NameInUseException(DBObject object)
    {
        super(object.getType() + " " + object.getName() + " already exists");
        _object = object;
    }

    public DBObject getDBObject()
    {
        return _object;
    }
}
