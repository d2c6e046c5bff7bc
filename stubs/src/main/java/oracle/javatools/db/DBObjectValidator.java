// Stand-in for the IDE's database-model validator (oracle.javatools.db): checks a new object, or a change to one, of the type it is registered for.
package oracle.javatools.db;

public interface DBObjectValidator
{
    /** original is null for a new object. */
    void validateObject(DBObject original, DBObject modified) throws ValidationException;
}
