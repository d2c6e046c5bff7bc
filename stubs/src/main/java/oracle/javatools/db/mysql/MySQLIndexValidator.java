// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.mysql): checks an index as the generic validator does.
package oracle.javatools.db.mysql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.IndexValidator;

public class MySQLIndexValidator extends IndexValidator
{
    public MySQLIndexValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
