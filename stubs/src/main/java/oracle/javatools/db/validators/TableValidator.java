// Stand-in for the IDE's database-model table validator (oracle.javatools.db.validators): a relation's name, and its columns' names (given and distinct).
package oracle.javatools.db.validators;

import java.util.HashSet;
import java.util.Set;

import oracle.javatools.db.Column;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.Relation;
import oracle.javatools.db.ValidationException;

/**
 * Checks the relation's name through the base validator, then requires each column to be named and
 * column names to be distinct after the provider's getInternalName.
 */
public class TableValidator extends BaseObjectValidator
{
    public TableValidator(DBObjectProvider provider)
    {
        super(provider);
    }

    public void validateObject(DBObject original, DBObject modified) throws ValidationException
    {
        super.validateObject(original, modified);
        if (modified instanceof Relation)
        {
            Column[] cols = ((Relation) modified).getColumns();
            Set names = new HashSet();
            for (int i = 0; i < cols.length; i++)
            {
                String name = cols[i].getName();
                if (name == null || name.length() == 0)
                    throw new InvalidNameException(cols[i], modified.getName() + ": a column has no name.");
                if (!names.add(getProvider().getInternalName(name)))
                    throw new ValidationException(modified.getName() + ": column " + name + " appears twice.");
            }
        }
    }
}
