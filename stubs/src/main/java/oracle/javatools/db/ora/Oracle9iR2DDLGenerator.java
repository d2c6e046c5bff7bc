// Stand-in for the IDE's database-model DDL generator of release 9.2 (oracle.javatools.db.ora): makes the DDL as the base generator does.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectProvider;

public class Oracle9iR2DDLGenerator extends OracleDDLGenerator
{
    public Oracle9iR2DDLGenerator(DBObjectProvider provider)
    {
        super(provider);
    }
}
