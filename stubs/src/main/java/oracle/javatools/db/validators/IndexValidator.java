// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks an index's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class IndexValidator extends BaseObjectValidator
{
    public IndexValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
