// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.ora): checks a constraint as the generic validator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.ConstraintValidator;

public class OracleConstraintValidator extends ConstraintValidator
{
    public OracleConstraintValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
