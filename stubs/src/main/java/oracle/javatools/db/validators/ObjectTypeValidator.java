// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a user-defined type's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class ObjectTypeValidator extends BaseObjectValidator
{
    public ObjectTypeValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
