// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.informix): checks an index as the generic validator does.
package oracle.javatools.db.informix;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.IndexValidator;

public class InformixIndexValidator extends IndexValidator
{
    public InformixIndexValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
