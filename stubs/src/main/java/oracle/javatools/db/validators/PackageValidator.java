// Stand-in for the IDE's database-model validator (oracle.javatools.db.validators): checks a package's name (see BaseObjectValidator).
package oracle.javatools.db.validators;

import oracle.javatools.db.DBObjectProvider;

public class PackageValidator extends BaseObjectValidator
{
    public PackageValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
