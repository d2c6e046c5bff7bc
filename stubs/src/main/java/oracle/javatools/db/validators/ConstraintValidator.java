// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a constraint's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class ConstraintValidator extends BaseObjectValidator
{
    public ConstraintValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
