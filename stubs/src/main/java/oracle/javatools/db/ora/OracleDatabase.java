// Stand-in for the IDE's database-model vendor database (oracle.javatools.db.ora): a Database with tablespaces and table storage settings, handing its SQL to the JDBC connection it is given.
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.DBException;
import oracle.javatools.db.SchemaObject;

public class OracleDatabase extends OracleDatabaseImpl
{
    public OracleDatabase(String connectionName, Connection conn)
    {
        super(connectionName, conn);
    }

    /** The names of the database's tablespaces, sorted; none when they can't be read. */
    public String[] listTablespaces()
    {
        List result = new ArrayList();
        try (ResultSet rs = getConnection().createStatement().executeQuery("SELECT spcname FROM pg_tablespace ORDER BY spcname"))
        {
            while (rs.next())
                result.add(rs.getString(1));
        }
        catch (SQLException e)
        {
            // no tablespaces to offer
        }
        return (String[]) result.toArray(new String[result.size()]);
    }

    /** As the base, with the table placed in the tablespace its storage settings name. */
    public String[] getCreateDDL(SchemaObject object) throws DBException
    {
        String[] ddl = super.getCreateDDL(object);
        OracleStorageProperties props = (OracleStorageProperties) object.getProperty("OracleStorageProperties");
        if (props != null && props.getTablespace() != null)
            ddl[0] = ddl[0] + " TABLESPACE " + quoteIdentifier(props.getTablespace(), false);
        return ddl;
    }

    /**
     * The release of the vendor's database: 2 for 8i, 4 for 9.2, 5 for 10.1, 6 for 10.2 (by the
     * database kind, else by the server's major version); 0 when unknown.
     */
    public int getOracleDatabaseType()
    {
        if (this instanceof Oracle8i)
            return 2;
        if (this instanceof Oracle9iR2)
            return 4;
        if (this instanceof Oracle10gR2)
            return 6;
        if (this instanceof Oracle10g)
            return 5;
        try
        {
            switch (getConnection().getMetaData().getDatabaseMajorVersion())
            {
                case 8: return 2;
                case 9: return 4;
                case 10: return 6;
                default: return 0;
            }
        }
        catch (SQLException e)
        {
            return 0;
        }
    }
}
