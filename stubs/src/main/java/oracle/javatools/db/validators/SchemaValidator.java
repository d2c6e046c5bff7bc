// Stand-in for the IDE's database-model schema validator (oracle.javatools.db.validators): a schema's name is valid and no other schema has it.
package oracle.javatools.db.validators;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.NameInUseException;

public class SchemaValidator extends BaseObjectValidator
{
    public SchemaValidator(DBObjectProvider provider)
    {
        super(provider);
    }

    protected void validateNameInUse(DBObject object) throws NameInUseException
    {
        try
        {
            if (getProvider().getSchema(object.getName()) != null)
                throw new NameInUseException(object);
        }
        catch (NameInUseException e)
        {
            throw e;
        }
        catch (DBException e)
        {
            // no schemas to clash with
        }
    }
}
