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
}
