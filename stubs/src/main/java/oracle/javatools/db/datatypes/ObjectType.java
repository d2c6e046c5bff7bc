// Stand-in for the IDE's database-model object type (oracle.javatools.db.datatypes): a user-defined type held as its specification and body source.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.SpecPlSql;

public class ObjectType extends SpecPlSql
{
    public ObjectType()
    {
        super("TYPE");
    }
}
