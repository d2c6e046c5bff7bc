// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.ora): checks a column as the generic validator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.ColumnValidator;

public class OracleColumnValidator extends ColumnValidator
{
    public OracleColumnValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
