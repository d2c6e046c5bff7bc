// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.ora): checks a table as the generic validator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.TableValidator;

public class OracleTableValidator extends TableValidator
{
    public OracleTableValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
