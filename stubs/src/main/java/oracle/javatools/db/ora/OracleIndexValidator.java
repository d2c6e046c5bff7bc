// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.ora): checks an index as the generic validator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.IndexValidator;

public class OracleIndexValidator extends IndexValidator
{
    public OracleIndexValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
