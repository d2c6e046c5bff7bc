// Stand-in for the IDE's database model (oracle.javatools.db): a database reached through one JDBC connection, whose schemas, tables and columns are read from the driver's metadata.
package oracle.javatools.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Database implements DBObjectProvider
{
    private final String _connectionName;
    private final Connection _conn;

    public Database(String connectionName, Connection conn)
    {
        _connectionName = connectionName;
        _conn = conn;
    }

    public String getConnectionName()
    {
        return _connectionName;
    }

    public Connection getConnection()
    {
        return _conn;
    }

    /** The product name the driver reports (e.g. "PostgreSQL"). */
    public String getDatabaseType()
    {
        try
        {
            return _conn.getMetaData().getDatabaseProductName();
        }
        catch (SQLException e)
        {
            return null;
        }
    }

    public String getUserName()
    {
        try
        {
            return _conn.getMetaData().getUserName();
        }
        catch (SQLException e)
        {
            return null;
        }
    }

    /**
     * The name in the database's identifier quotes (doubling quotes inside it). Without
     * always, a plain lower-case name is returned as it is.
     */
    public String quoteIdentifier(String name, boolean always) throws DBException
    {
        if (name == null)
            throw new DBException("No identifier");
        if (!always && name.matches("[a-z_][a-z0-9_$]*"))
            return name;
        try
        {
            String q = _conn.getMetaData().getIdentifierQuoteString();
            if (q == null || q.trim().length() == 0)
                return name;
            return q + name.replace(q, q + q) + q;
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
    }

    public Schema[] listSchemas() throws DBException
    {
        List result = new ArrayList();
        try (ResultSet rs = _conn.getMetaData().getSchemas())
        {
            while (rs.next())
                result.add(new Schema(rs.getString("TABLE_SCHEM")));
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
        return (Schema[]) result.toArray(new Schema[result.size()]);
    }

    public Schema getSchema(String name) throws DBException
    {
        Schema[] all = listSchemas();
        for (int i = 0; i < all.length; i++)
            if (all[i].getName().equals(name))
                return all[i];
        return null;
    }

    public String[] listObjectTypes()
    {
        return new String[] { "TABLE", "VIEW", "SEQUENCE" };
    }

    /** The names of the schema's objects of that type, sorted. */
    public String[] listObjects(String type, Schema schema) throws DBException
    {
        List result = new ArrayList();
        try (ResultSet rs = _conn.getMetaData().getTables(null, schema.getName(), "%", new String[] { type }))
        {
            while (rs.next())
                result.add(rs.getString("TABLE_NAME"));
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
        java.util.Collections.sort(result);
        return (String[]) result.toArray(new String[result.size()]);
    }

    /** The table or view with its columns in order, or null when there is none of that name. */
    public SchemaObject getObject(String type, Schema schema, String name) throws DBException
    {
        try
        {
            DatabaseMetaData md = _conn.getMetaData();
            try (ResultSet rs = md.getTables(null, schema.getName(), name, new String[] { type }))
            {
                if (!rs.next())
                    return null;
            }
            if ("SEQUENCE".equals(type))
                return readSequence(schema, name);
            Table t = new Table(schema, name);
            try (ResultSet rs = md.getColumns(null, schema.getName(), name, "%"))
            {
                while (rs.next())
                    t.addColumn(new Column(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"),
                                           rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls));
            }
            if ("TABLE".equals(type))
                try (ResultSet rs = md.getPrimaryKeys(null, schema.getName(), name))
                {
                    java.util.SortedMap key = new java.util.TreeMap();
                    while (rs.next())
                        key.put(Integer.valueOf(rs.getInt("KEY_SEQ")), rs.getString("COLUMN_NAME"));
                    for (java.util.Iterator i = key.values().iterator(); i.hasNext(); )
                        t.addPrimaryKeyColumn((String) i.next());
                }
            if ("TABLE".equals(type))
                try (ResultSet rs = md.getIndexInfo(null, schema.getName(), name, false, true))
                {
                    Index index = null;
                    while (rs.next())
                    {
                        String indexName = rs.getString("INDEX_NAME");
                        if (indexName == null)
                            continue;
                        if (index == null || !indexName.equals(index.getName()))
                        {
                            index = new Index(schema, indexName, !rs.getBoolean("NON_UNIQUE"));
                            t.addIndex(index);
                        }
                        index.addColumnName(rs.getString("COLUMN_NAME"));
                    }
                }
            return t;
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
    }

    private final List _listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void addProviderListener(DBObjectProviderListener listener)
    {
        _listeners.add(listener);
    }

    public void removeProviderListener(DBObjectProviderListener listener)
    {
        _listeners.remove(listener);
    }

    /**
     * The schema's objects of those types whose names match the SQL LIKE pattern, sorted by name:
     * tables and views with their columns, other objects by name. A null schema lists every schema.
     */
    public SchemaObject[] listObjects(String[] types, Schema schema, String namePattern) throws DBException
    {
        List result = new ArrayList();
        try
        {
            List found = new ArrayList();
            try (ResultSet rs = _conn.getMetaData().getTables(null, schema == null ? null : schema.getName(),
                                                               namePattern, types))
            {
                while (rs.next())
                    found.add(new String[] { rs.getString("TABLE_SCHEM"), rs.getString("TABLE_TYPE"),
                                             rs.getString("TABLE_NAME") });
            }
            for (int i = 0; i < found.size(); i++)
            {
                String[] f = (String[]) found.get(i);
                Schema s = schema != null ? schema : new Schema(f[0]);
                SchemaObject o = ("TABLE".equals(f[1]) || "VIEW".equals(f[1]) || "SEQUENCE".equals(f[1]))
                    ? getObject(f[1], s, f[2]) : null;
                result.add(o != null ? o : new SchemaObject(f[1], s, f[2]));
            }
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
        java.util.Collections.sort(result, new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((SchemaObject) a).getName().compareTo(((SchemaObject) b).getName());
            }
        });
        return (SchemaObject[]) result.toArray(new SchemaObject[result.size()]);
    }

    private static Long toLong(Object v)
    {
        return v == null ? null : Long.valueOf(v.toString());
    }

    /** A sequence's settings from the standard information schema; PostgreSQL also gives its cache size and last value. */
    private Sequence readSequence(Schema schema, String name) throws SQLException
    {
        Sequence seq = new Sequence(schema, name);
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(
                 "SELECT start_value, increment, minimum_value, maximum_value, cycle_option"
                 + " FROM information_schema.sequences WHERE sequence_schema = ? AND sequence_name = ?"))
        {
            ps.setString(1, schema.getName());
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery())
            {
                if (!rs.next())
                    return null;
                seq.setStartWith(toLong(rs.getObject(1)));
                seq.setIncrementBy(toLong(rs.getObject(2)));
                seq.setMinValue(toLong(rs.getObject(3)));
                seq.setMaxValue(toLong(rs.getObject(4)));
                seq.setCycleFlag("YES".equalsIgnoreCase(rs.getString(5)));
            }
        }
        if ("PostgreSQL".equals(getDatabaseType()))
            try (java.sql.PreparedStatement ps = _conn.prepareStatement(
                     "SELECT cache_size, last_value FROM pg_sequences WHERE schemaname = ? AND sequencename = ?"))
            {
                ps.setString(1, schema.getName());
                ps.setString(2, name);
                try (ResultSet rs = ps.executeQuery())
                {
                    if (rs.next())
                    {
                        seq.setCacheSize(toLong(rs.getObject(1)));
                        seq.setLastValue(toLong(rs.getObject(2)));
                    }
                }
            }
        return seq;
    }

    /** Releases the model: its provider listeners are dropped (the connection stays with its owner). */
    public void close()
    {
        _listeners.clear();
    }

    /**
     * Whether the user may change objects of that type in the schema: on this database, MODIFY
     * is the right to create objects in the schema.
     */
    public boolean hasPriviledge(String type, Schema schema, String privilege) throws DBException
    {
        if (schema == null || !"MODIFY".equals(privilege))
            return false;
        try (java.sql.PreparedStatement ps = _conn.prepareStatement("SELECT has_schema_privilege(?, 'CREATE')"))
        {
            ps.setString(1, schema.getName());
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() && rs.getBoolean(1);
            }
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
    }

    /** Whether a stored program unit (FUNCTION, PROCEDURE, TRIGGER, TYPE) of that name is in the schema. */
    public boolean exists(String type, String schema, String name)
    {
        String sql = _sourceQuery(type, "1");
        if (sql == null)
            return false;
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(sql))
        {
            ps.setString(1, schema);
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next();
            }
        }
        catch (SQLException e)
        {
            return false;
        }
    }

    /** When the object was last changed; null here, as this database keeps no such time. */
    public Long getTimestamp(String type, Schema schema, String name) throws DBException
    {
        return null;
    }

    /** The source of a stored program unit as the database gives it back, or null when there is none. */
    public String getDatabaseSource(String type, Schema schema, String name, String subType) throws DBException
    {
        String sql = _sourceQuery(type, "TRIGGER".equals(type) ? "pg_get_triggerdef(t.oid, true)"
                                        : "TYPE".equals(type) ? "NULL" : "pg_get_functiondef(p.oid)");
        if (sql == null || schema == null)
            return null;
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(sql))
        {
            ps.setString(1, schema.getName());
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() ? rs.getString(1) : null;
            }
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
    }

    /** A query of one column per stored object of that type, taking the schema and the name; null for other types. */
    private static String _sourceQuery(String type, String column)
    {
        if ("FUNCTION".equals(type) || "PROCEDURE".equals(type))
            return "SELECT " + column + " FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace"
                 + " WHERE n.nspname = ? AND p.proname = ? AND p.prokind = '" + ("FUNCTION".equals(type) ? "f" : "p") + "'";
        if ("TRIGGER".equals(type))
            return "SELECT " + column + " FROM pg_trigger t JOIN pg_class c ON c.oid = t.tgrelid"
                 + " JOIN pg_namespace n ON n.oid = c.relnamespace WHERE n.nspname = ? AND t.tgname = ? AND NOT t.tgisinternal";
        if ("TYPE".equals(type))
            return "SELECT " + column + " FROM pg_type y JOIN pg_namespace n ON n.oid = y.typnamespace"
                 + " WHERE n.nspname = ? AND y.typname = ?";
        return null;
    }
}
