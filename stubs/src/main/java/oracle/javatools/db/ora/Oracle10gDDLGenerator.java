// Stand-in for the IDE's database-model DDL generator of release 10.1 (oracle.javatools.db.ora): makes the DDL as the base generator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;

public class Oracle10gDDLGenerator extends OracleDDLGenerator
{
    public Oracle10gDDLGenerator(DBObjectProvider provider)
    {
        super(provider);
    }
}
