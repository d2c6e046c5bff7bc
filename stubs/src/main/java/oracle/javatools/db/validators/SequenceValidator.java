// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a sequence's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class SequenceValidator extends BaseObjectValidator
{
    public SequenceValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
