// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.db2): checks an index as the generic validator does.
package oracle.javatools.db.db2;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.IndexValidator;

public class DB2IndexValidator extends IndexValidator
{
    public DB2IndexValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
