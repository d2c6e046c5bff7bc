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

    private oracle.javatools.db.DBObjectProvider _provider;
    private boolean _prompts;
    private boolean _prefixSchema = true;
    private String _spoolFile;

    /**
     * A generator for the provider's objects: a database makes its own DDL; for another provider
     * (an offline database) the DDL is made as a database of its kind with no connection would.
     */
    public OracleDDLGenerator(oracle.javatools.db.DBObjectProvider provider)
    {
        _db = provider instanceof Database ? (Database) provider : new Database(null, null);
        _provider = provider;
    }

    /** Whether the script shows a PROMPT line before each object's statements. */
    public void setCreatePrompts(boolean prompts)
    {
        _prompts = prompts;
    }

    /** Whether object names are written with their schema's name. */
    public void setPrefixSchemaName(boolean prefix)
    {
        _prefixSchema = prefix;
    }

    /** The file the script spools its output to; null for none. */
    public void setSpooling(String spoolFile)
    {
        _spoolFile = spoolFile;
    }

    /** The script that creates the objects (replace: dropping each first, cascade: with what depends on it). */
    public oracle.javatools.db.Ddl getCreateDDL(SchemaObject[] objs, boolean replace, boolean cascade)
    {
        try
        {
            return createDDL(objs, replace, cascade);
        }
        catch (DBException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private oracle.javatools.db.Ddl createDDL(SchemaObject[] objs, boolean replace, boolean cascade) throws DBException
    {
        oracle.javatools.db.Ddl ddl = new oracle.javatools.db.Ddl();
        if (_spoolFile != null)
            ddl.addCommand("SPOOL " + _spoolFile);
        for (int i = 0; i < objs.length; i++)
        {
            if (objs[i] == null)
                continue;
            SchemaObject obj = _prefixSchema ? objs[i] : withoutSchema(objs[i]);
            if (_prompts)
                ddl.addCommand("PROMPT Creating " + obj.getType() + " " + obj.getName());
            if (replace)
                ddl.addStatement("DROP " + obj.getType() + " IF EXISTS " + name(obj) + (cascade ? " CASCADE" : ""));
            String[] statements = _db.getCreateDDL(obj);
            for (int j = 0; j < statements.length; j++)
                ddl.addStatement(statements[j]);
        }
        if (_spoolFile != null)
            ddl.addCommand("SPOOL OFF");
        return ddl;
    }

    /** One script per pair that turns originals[i] into updated[i] (an empty script where they already agree). */
    public oracle.javatools.db.Ddl[] getUpdateDDL(SchemaObject[] originals, SchemaObject[] updated)
    {
        try
        {
            return updateDDL(originals, updated);
        }
        catch (DBException e)
        {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private oracle.javatools.db.Ddl[] updateDDL(SchemaObject[] originals, SchemaObject[] updated) throws DBException
    {
        oracle.javatools.db.Ddl[] result = new oracle.javatools.db.Ddl[updated.length];
        for (int i = 0; i < updated.length; i++)
        {
            result[i] = new oracle.javatools.db.Ddl();
            if (updated[i] == null)
                continue;
            SchemaObject original = originals == null || i >= originals.length ? null : originals[i];
            String[] statements = original == null ? _db.getCreateDDL(updated[i]) : _db.getUpdateDDL(original, updated[i]);
            if (_prompts && statements.length > 0)
                result[i].addCommand("PROMPT Changing " + updated[i].getType() + " " + updated[i].getName());
            for (int j = 0; j < statements.length; j++)
                result[i].addStatement(statements[j]);
        }
        return result;
    }

    /** The scripts for the pairs a reconcile chose. */
    public oracle.javatools.db.Ddl[] getUpdateDDL(oracle.javatools.db.diff.ResultSet rs)
    {
        return rs == null ? new oracle.javatools.db.Ddl[0] : getUpdateDDL(rs.getAObjects(), rs.getBObjects());
    }

    private String name(SchemaObject obj) throws DBException
    {
        return (obj.getSchema() == null ? "" : _db.quoteIdentifier(obj.getSchema().getName(), false) + ".")
               + _db.quoteIdentifier(obj.getName(), false);
    }

    private static SchemaObject withoutSchema(SchemaObject obj)
    {
        SchemaObject copy = (SchemaObject) obj.copyTo(null);
        copy.setSchema(null);
        oracle.javatools.db.DBObject[] kids = copy.getOwnedObjects();
        for (int i = 0; i < kids.length; i++)
            if (kids[i] instanceof SchemaObject)
                ((SchemaObject) kids[i]).setSchema(null);
        return copy;
    }
}
