// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a synonym's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class SynonymValidator extends BaseObjectValidator
{
    public SynonymValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
