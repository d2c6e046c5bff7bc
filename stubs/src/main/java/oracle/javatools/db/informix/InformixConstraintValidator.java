// Stand-in for the IDE's database-model vendor validator (oracle.javatools.db.informix): checks a constraint as the generic validator does.
package oracle.javatools.db.informix;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.validators.ConstraintValidator;

public class InformixConstraintValidator extends ConstraintValidator
{
    public InformixConstraintValidator(DBObjectProvider provider)
    {
        super(provider);
    }
}
