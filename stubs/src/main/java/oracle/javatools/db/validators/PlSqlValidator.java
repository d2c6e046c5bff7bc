// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a procedure's or function's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class PlSqlValidator extends BaseObjectValidator
{
    public PlSqlValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
