// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.mysql): checks a column as the generic validator does.
package oracle.javatools.db.mysql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.ColumnValidator;

public class MySQLColumnValidator extends ColumnValidator
{
    public MySQLColumnValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
