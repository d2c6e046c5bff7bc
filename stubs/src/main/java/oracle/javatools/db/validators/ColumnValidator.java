// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a column's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class ColumnValidator extends BaseObjectValidator
{
    public ColumnValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
