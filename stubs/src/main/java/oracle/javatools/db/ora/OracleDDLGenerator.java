// Stand-in for the IDE's database-model DDL generator (oracle.javatools.db.ora): the statements that create an object in a database, as that database makes them.
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;

public class OracleDDLGenerator
{
    private final Database _db;

    public OracleDDLGenerator(Database db)
    {
        _db = db;
    }

    /** The statements, each ended by ";" on its own line. */
    public String getCreateDDL(SchemaObject object) throws DBException
    {
        String[] ddl = _db.getCreateDDL(object);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ddl.length; i++)
            sb.append(ddl[i]).append(";\n");
        return sb.toString();
    }

    /** The statements that change original into modified, each ended by ";" on its own line. */
    public String getUpdateDDL(SchemaObject original, SchemaObject modified) throws DBException
    {
        String[] ddl = _db.getUpdateDDL(original, modified);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ddl.length; i++)
            sb.append(ddl[i]).append(";\n");
        return sb.toString();
    }
}
