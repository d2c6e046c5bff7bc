// Stand-in for the IDE's database-model validator base (oracle.javatools.db.validators): checks an object's name (as its provider takes names) and that no other object of its type has it.
package oracle.javatools.db.validators;

import oracle.javatools.db.AbstractDBObjectProvider;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectValidator;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.ValidationException;

public class BaseObjectValidator implements DBObjectValidator
{
    private final DBObjectProvider _provider;

    public BaseObjectValidator(DBObjectProvider provider)
    {
        _provider = provider;
    }

    public DBObjectProvider getProvider()
    {
        return _provider;
    }

    /** A new object, or one whose name changes, needs a valid name that is not in use. */
    public void validateObject(DBObject original, DBObject modified) throws ValidationException
    {
        if (original == null || !String.valueOf(original.getName()).equals(modified.getName())
            || (original instanceof SchemaObject && modified instanceof SchemaObject
                && ((SchemaObject) modified).getSchema() != null
                && !((SchemaObject) modified).getSchema().equals(((SchemaObject) original).getSchema())))
        {
            validateName(modified);
            validateNameInUse(modified);
        }
    }

    protected void validateName(DBObject obj) throws InvalidNameException
    {
        if (_provider instanceof AbstractDBObjectProvider)
            ((AbstractDBObjectProvider) _provider).validateName(obj.getName());
        else if (obj.getName() == null || obj.getName().length() == 0)
            throw new InvalidNameException(obj, "A name is required.");
    }

    /** A top-level schema object's name is in use when its schema holds an object of its type so named. */
    protected void validateNameInUse(DBObject object) throws NameInUseException
    {
        if (object instanceof SchemaObject && object.getParent() == null && ((SchemaObject) object).getSchema() != null)
        {
            try
            {
                SchemaObject existing = _provider.getObject(object.getType(), ((SchemaObject) object).getSchema(), object.getName());
                if (existing != null && existing != object)
                    throw new NameInUseException(object);
            }
            catch (NameInUseException e)
            {
                throw e;
            }
            catch (DBException e)
            {
                // the schema can't be read: nothing to clash with
            }
        }
    }
}
