// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a view's name and its columns' names (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class ViewValidator extends TableValidator
{
    public ViewValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
