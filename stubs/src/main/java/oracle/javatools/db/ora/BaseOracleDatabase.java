// Stand-in for the IDE's database-model base of the vendor's own databases (oracle.javatools.db.ora): a Database reached through JDBC.
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.Database;

public class BaseOracleDatabase extends oracle.javatools.db.AbstractDatabase
{
    public BaseOracleDatabase(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /**
     * An identifier of the vendor's database: at most 30 characters; written without quotes, it
     * starts with a letter and holds letters, digits, _, $ and # only.
     */
    public static void validateOracleIdentifier(String name) throws oracle.javatools.db.InvalidNameException
    {
        if (name == null || name.length() == 0)
            throw new oracle.javatools.db.InvalidNameException(null, "A name is required.");
        boolean quoted = name.length() > 1 && name.startsWith("\"") && name.endsWith("\"");
        String bare = quoted ? name.substring(1, name.length() - 1) : name;
        if (bare.length() > 30)
            throw new oracle.javatools.db.InvalidNameException(null, name + " is longer than 30 characters.");
        if (!quoted && !bare.matches("\\p{L}[\\p{L}\\p{N}_$#]*"))
            throw new oracle.javatools.db.InvalidNameException(null, name + " is not a valid identifier.");
    }

    /** Creates the objects by running their DDL (replace: their DDL drops what it replaces) and tells the listeners. */
    public void createObjects(oracle.javatools.db.SchemaObject[] objs, oracle.javatools.db.Ddl[] ddl, boolean replace)
        throws oracle.javatools.db.DBException
    {
        for (int i = 0; i < ddl.length; i++)
            if (ddl[i] != null)
                executeStatements(ddl[i].getStatements());
        for (int i = 0; i < objs.length; i++)
            if (objs[i] != null)
                fireAdded(objs[i].getSchema(), new oracle.javatools.db.SchemaObject[] { objs[i] });
    }

    /** Changes the objects from what they were (originals) to what they are to be by running the DDL. */
    public void updateObjects(oracle.javatools.db.SchemaObject[] originals, oracle.javatools.db.SchemaObject[] updated,
                              oracle.javatools.db.Ddl[] ddl) throws oracle.javatools.db.DBException
    {
        for (int i = 0; i < ddl.length; i++)
            if (ddl[i] != null)
                executeStatements(ddl[i].getStatements());
    }

    /** Whether the name is a plain identifier of the vendor's SQL: a letter, then letters, digits, _, $ or #, at most 30 in all. */
    public static boolean isValidOracleIdentifier(String name)
    {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_$#]{0,29}");
    }
}
