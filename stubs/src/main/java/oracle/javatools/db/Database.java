// Stand-in for the IDE's database model (oracle.javatools.db): a database reached through one JDBC connection, whose schemas, tables and columns are read from the driver's metadata.
package oracle.javatools.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Database extends AbstractDBObjectProvider implements DBObjectProvider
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
            // a database known only by its kind (no connection: a script) quotes as the SQL standard does
            String q = _conn == null ? "\"" : _conn.getMetaData().getIdentifierQuoteString();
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
        return new String[] { "TABLE", "VIEW", "SEQUENCE", "TYPE", "TRIGGER" };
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

    /**
     * The table or view with its columns in order (a view with its query), the sequence, or the
     * composite type as an object type; null when there is none of that name.
     */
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
            if ("TYPE".equals(type))
                return readType(schema, name);
            Relation t = "VIEW".equals(type) ? (Relation) new View(name, schema) : new Table(schema, name);
            // what an import of the table keeps as its source, to find it again
            t.setID(new DMDObjectID(type, schema, name, this));
            try (ResultSet rs = md.getColumns(null, schema.getName(), name, "%"))
            {
                while (rs.next())
                    t.addColumn(new Column(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"),
                                           rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls));
            }
            if (t instanceof View)
                return readViewQuery((View) t);
            if ("TABLE".equals(type))
                try (ResultSet rs = md.getPrimaryKeys(null, schema.getName(), name))
                {
                    java.util.SortedMap key = new java.util.TreeMap();
                    String pkName = null;
                    while (rs.next())
                    {
                        key.put(Integer.valueOf(rs.getInt("KEY_SEQ")), rs.getString("COLUMN_NAME"));
                        pkName = rs.getString("PK_NAME");
                    }
                    Constraint pk = key.isEmpty() || pkName == null ? null : new PKConstraint(pkName, t);
                    // the key's id, that a foreign key's reference names, for an import to find its copy by
                    if (pk != null)
                        pk.setID(ConstraintID.createObjectID(t.getID(), pkName, pk.getConstraintType()));
                    for (java.util.Iterator i = key.values().iterator(); i.hasNext(); )
                    {
                        String col = (String) i.next();
                        ((Table) t).addPrimaryKeyColumn(col);
                        if (pk != null)
                            pk.addColumnName(col);
                    }
                    if (pk != null)
                        t.addConstraint(pk);
                }
            if ("TABLE".equals(type))
                try (ResultSet rs = md.getImportedKeys(null, schema.getName(), name))
                {
                    FKConstraint fk = null;
                    while (rs.next())
                    {
                        if (fk == null || !rs.getString("FK_NAME").equals(fk.getName()))
                        {
                            fk = new FKConstraint(rs.getString("FK_NAME"), t);
                            fk.setID(ConstraintID.createObjectID(t.getID(), fk.getName(), fk.getConstraintType()));
                            fk.setReferencedTableName(rs.getString("PKTABLE_SCHEM") + "." + rs.getString("PKTABLE_NAME"));
                            // the referenced key, read from its table when the reference is resolved
                            fk.setReferenceID(ConstraintID.createObjectID(new DMDObjectID("TABLE", new Schema(rs.getString("PKTABLE_SCHEM")),
                                rs.getString("PKTABLE_NAME"), this), rs.getString("PK_NAME"),
                                keyKind(md, rs.getString("PKTABLE_SCHEM"), rs.getString("PKTABLE_NAME"), rs.getString("PK_NAME"))));
                            t.addConstraint(fk);
                        }
                        fk.addColumnName(rs.getString("FKCOLUMN_NAME"));
                        fk.addReferencedColumnName(rs.getString("PKCOLUMN_NAME"));
                    }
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
                            ((Table) t).addIndex(index);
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

    /** The kind of the table's key of that name: PKConstraint when it is the table's primary key, else UniqueConstraint. */
    private static String keyKind(DatabaseMetaData md, String schema, String table, String key) throws SQLException
    {
        try (ResultSet rs = md.getPrimaryKeys(null, schema, table))
        {
            return rs.next() && key != null && key.equals(rs.getString("PK_NAME")) ? "PKConstraint" : "UniqueConstraint";
        }
    }

    private final List _listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void addProviderListener(DBObjectProviderListener listener)
    {
        _listeners.add(listener);
        super.addProviderListener(listener);
    }

    public void removeProviderListener(DBObjectProviderListener listener)
    {
        _listeners.remove(listener);
        super.removeProviderListener(listener);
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
            if (java.util.Arrays.asList(types).contains("TRIGGER"))
                found.addAll(listTriggers(schema, namePattern));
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

    /** The view with its query as the database gives it back (the text only, not taken apart). */
    private View readViewQuery(View view) throws SQLException
    {
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(
                 "SELECT view_definition FROM information_schema.views WHERE table_schema = ? AND table_name = ?"))
        {
            ps.setString(1, view.getSchema().getName());
            ps.setString(2, view.getName());
            try (ResultSet rs = ps.executeQuery())
            {
                String text = rs.next() && rs.getString(1) != null ? rs.getString(1).trim() : "";
                view.setSQLQuery(new oracle.javatools.db.sql.NonDeclarativeSQLQuery(text.replaceAll(";$", "")));
            }
        }
        return view;
    }

    /** A composite type, as the object type whose specification lists its attributes and their types. */
    private SchemaObject readType(Schema schema, String name) throws SQLException
    {
        StringBuilder attrs = new StringBuilder();
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(
                 "SELECT a.attname, format_type(a.atttypid, a.atttypmod) FROM pg_attribute a JOIN pg_class c ON c.oid = a.attrelid"
                 + " JOIN pg_namespace n ON n.oid = c.relnamespace WHERE n.nspname = ? AND c.relname = ? AND a.attnum > 0"
                 + " AND NOT a.attisdropped ORDER BY a.attnum"))
        {
            ps.setString(1, schema.getName());
            ps.setString(2, name);
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                    attrs.append(attrs.length() == 0 ? "" : ", ").append(rs.getString(1)).append(' ').append(rs.getString(2));
            }
        }
        oracle.javatools.db.datatypes.ObjectType type = new oracle.javatools.db.datatypes.ObjectType(name, schema);
        type.setSource("TYPE " + name + " AS OBJECT (" + attrs + ");");
        return type;
    }

    /** The names of the schema's triggers (every schema's when it is null) that match the SQL LIKE pattern, with their schemas. */
    private List listTriggers(Schema schema, String namePattern) throws SQLException
    {
        List found = new ArrayList();
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(
                 "SELECT n.nspname, t.tgname FROM pg_trigger t JOIN pg_class c ON c.oid = t.tgrelid"
                 + " JOIN pg_namespace n ON n.oid = c.relnamespace WHERE NOT t.tgisinternal"
                 + " AND (CAST(? AS text) IS NULL OR n.nspname = ?) AND t.tgname LIKE ?"))
        {
            ps.setString(1, schema == null ? null : schema.getName());
            ps.setString(2, schema == null ? null : schema.getName());
            ps.setString(3, namePattern == null ? "%" : namePattern);
            try (ResultSet rs = ps.executeQuery())
            {
                while (rs.next())
                    found.add(new String[] { rs.getString(1), "TRIGGER", rs.getString(2) });
            }
        }
        return found;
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
        if ("PostgreSQL".equals(_conn.getMetaData().getDatabaseProductName()))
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
     * and CREATE are the right to create objects in the schema, DELETE (dropping them) is owning
     * the schema. False when it can't be read.
     */
    public boolean hasPriviledge(String type, Schema schema, String privilege)
    {
        boolean delete = "DELETE".equals(privilege);
        if (schema == null || !(delete || "MODIFY".equals(privilege) || "CREATE".equals(privilege)))
            return false;
        try (java.sql.PreparedStatement ps = _conn.prepareStatement(delete
               ? "SELECT pg_has_role(nspowner, 'USAGE') FROM pg_namespace WHERE nspname = ?"
               : "SELECT has_schema_privilege(?, 'CREATE')"))
        {
            ps.setString(1, schema.getName());
            try (ResultSet rs = ps.executeQuery())
            {
                return rs.next() && rs.getBoolean(1);
            }
        }
        catch (SQLException e)
        {
            return false;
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

    /** Whether the database can debug its stored program units; none of those read here can. */
    public boolean supportsDebugging()
    {
        return false;
    }

    /** Whether the stored program unit is usable: here, whether it is in the schema (see exists). */
    public boolean isObjectValid(String type, String schema, String name)
    {
        return exists(type, schema, name);
    }

    /** When the object was last changed; null here, as this database keeps no such time. */
    public Long getTimestamp(String type, Schema schema, String name) throws DBException
    {
        return null;
    }

    /** The source of a stored program unit (no sub-type). */
    public String getDatabaseSource(String type, Schema schema, String name) throws DBException
    {
        return getDatabaseSource(type, schema, name, null);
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

    /** A name free for an object of that type in the schema: name itself when free, else name (or the type) with the first free number. */
    public String getUniqueName(String type, Schema schema, String name)
    {
        java.util.Set taken = new java.util.HashSet();
        try
        {
            if (schema != null)
            {
                String[] names = listObjects(type, schema);
                for (int i = 0; i < names.length; i++)
                    taken.add(names[i].toUpperCase());
            }
        }
        catch (DBException e)
        {
            // nothing listed: every name counts as free
        }
        if (name != null && !taken.contains(name.toUpperCase()))
            return name;
        String base = name != null ? name : type;
        for (int i = 1; ; i++)
            if (!taken.contains((base + i).toUpperCase()))
                return base + i;
    }

    /** The column and index checks below, on the whole object. */
    public void validateObject(DBObject original, DBObject modified) throws ValidationException
    {
        validateObject(original, modified, null);
    }

    public void validateObject(DBObject object) throws ValidationException
    {
        validateObject(null, object, null);
    }

    /**
     * A name is required; a column needs a type this database knows; a table's columns and
     * indexes need distinct names, and an index columns of the table. With a child type
     * ("COLUMN", "INDEX") only those children of the table are checked.
     */
    public void validateObject(DBObject original, DBObject modified, String childType) throws ValidationException
    {
        if (modified == null)
            throw new ValidationException("Nothing to validate");
        if (childType == null && (modified.getName() == null || modified.getName().trim().length() == 0))
            throw new ValidationException("A " + modified.getType().toLowerCase() + " needs a name");
        if (modified instanceof Column)
        {
            Column c = (Column) modified;
            if (c.getTypeName() == null || getDataType(c.getTypeName().replaceAll("\\(.*", "").trim()) == null)
                throw new ValidationException("Column " + c.getName() + ": unknown data type " + c.getTypeName());
        }
        if (modified instanceof Constraint)
        {
            Constraint c = (Constraint) modified;
            if ("CheckConstraint".equals(c.getType()) ? c.getCheckCondition() == null || c.getCheckCondition().trim().length() == 0
                                                      : c.getColumnNames().length == 0)
                throw new ValidationException("Constraint " + c.getName() + " is incomplete");
            if ("FKConstraint".equals(c.getType()) && (c.getReferencedTableName() == null || c.getReferencedTableName().length() == 0))
                throw new ValidationException("Constraint " + c.getName() + " references no table");
        }
        if (!(modified instanceof Table))
            return;
        Table t = (Table) modified;
        if (childType == null || "CONSTRAINT".equals(childType))
        {
            java.util.Set names = new java.util.HashSet();
            Constraint[] cons = t.getConstraints();
            for (int i = 0; i < cons.length; i++)
            {
                validateObject(null, cons[i], null);
                if (!names.add(cons[i].getName().toUpperCase()))
                    throw new ValidationException("Constraint " + cons[i].getName() + " appears twice in " + t.getName());
                String[] cols = cons[i].getColumnNames();
                for (int j = 0; j < cols.length; j++)
                    if (t.getColumn(cols[j]) == null)
                        throw new ValidationException("Constraint " + cons[i].getName() + ": no column " + cols[j] + " in " + t.getName());
            }
        }
        java.util.Set seen = new java.util.HashSet();
        if (childType == null || "COLUMN".equals(childType))
        {
            Column[] cols = t.getColumns();
            if (childType == null && cols.length == 0)
                throw new ValidationException("Table " + t.getName() + " has no columns");
            for (int i = 0; i < cols.length; i++)
            {
                validateObject(null, cols[i], null);
                if (!seen.add(cols[i].getName().toUpperCase()))
                    throw new ValidationException("Column " + cols[i].getName() + " appears twice in " + t.getName());
            }
        }
        if (childType == null || "INDEX".equals(childType))
        {
            seen.clear();
            Index[] indexes = t.getIndexes();
            for (int i = 0; i < indexes.length; i++)
            {
                if (!seen.add(indexes[i].getName().toUpperCase()))
                    throw new ValidationException("Index " + indexes[i].getName() + " appears twice in " + t.getName());
                String[] cols = indexes[i].getColumnNames();
                if (cols.length == 0)
                    throw new ValidationException("Index " + indexes[i].getName() + " has no columns");
                for (int j = 0; j < cols.length; j++)
                    if (t.getColumn(cols[j]) == null)
                        throw new ValidationException("Index " + indexes[i].getName() + ": no column " + cols[j] + " in " + t.getName());
            }
        }
    }

    private boolean _typesRead;

    /** PostgreSQL's names for its types in SQL, each with the name its driver lists the type under. */
    private static final String[][] TYPE_ALIASES = {
        { "INTEGER", "INT4" }, { "INT", "INT4" }, { "SERIAL", "INT4" }, { "BIGINT", "INT8" }, { "BIGSERIAL", "INT8" },
        { "SMALLINT", "INT2" }, { "SMALLSERIAL", "INT2" }, { "REAL", "FLOAT4" }, { "DOUBLE PRECISION", "FLOAT8" },
        { "FLOAT", "FLOAT8" }, { "BOOLEAN", "BOOL" }, { "CHARACTER VARYING", "VARCHAR" }, { "CHARACTER", "BPCHAR" },
        { "CHAR", "BPCHAR" }, { "DECIMAL", "NUMERIC" }, { "BIT VARYING", "VARBIT" },
        { "TIMESTAMP WITH TIME ZONE", "TIMESTAMPTZ" }, { "TIMESTAMP WITHOUT TIME ZONE", "TIMESTAMP" },
        { "TIME WITH TIME ZONE", "TIMETZ" }, { "TIME WITHOUT TIME ZONE", "TIME" } };

    /** The built-in type of that name, from the driver's list of types (or the type a PostgreSQL name stands for). */
    public oracle.javatools.db.datatypes.DataType getDataType(String name)
    {
        oracle.javatools.db.datatypes.DataTypeRegistry reg = oracle.javatools.db.datatypes.DataTypeRegistry.getInstance();
        if (!_typesRead && _conn != null)
        {
            List names = new ArrayList();
            try (ResultSet rs = _conn.getMetaData().getTypeInfo())
            {
                while (rs.next())
                    names.add(rs.getString("TYPE_NAME"));
            }
            catch (SQLException e)
            {
                return null;
            }
            reg.registerTypes(getClass(), (String[]) names.toArray(new String[names.size()]));
            _typesRead = true;
        }
        oracle.javatools.db.datatypes.DataType type = reg.findDataType(name, getClass());
        for (int i = 0; type == null && name != null && i < TYPE_ALIASES.length; i++)
            if (TYPE_ALIASES[i][0].equalsIgnoreCase(name.trim().replaceAll("\\s+", " ")))
                type = reg.findDataType(TYPE_ALIASES[i][1], getClass());
        return type;
    }

    /**
     * The statements that create the object: a sequence, a view on its query, an object type (the
     * attributes of its specification, "TYPE name AS OBJECT (attribute type, ...)", as a composite
     * type: this database has no collection types nor type bodies), or a table with its columns,
     * primary key and unique constraints, then its indexes.
     */
    public String[] getCreateDDL(SchemaObject object) throws DBException
    {
        if (object instanceof Sequence)
            return new String[] { sequenceDDL((Sequence) object) };
        if (object instanceof oracle.javatools.db.datatypes.ObjectType)
        {
            String source = ((PlSql) object).getSource();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?is)\\bAS\\s+OBJECT\\s*(\\(.*\\))[\\s;]*$")
                                                               .matcher(source == null ? "" : source);
            if (!m.find())
                throw new DBException("Can't create a type other than an object type: " + source);
            return new String[] { "CREATE TYPE " + qualifiedName(object) + " AS " + m.group(1) };
        }
        if (object instanceof View)
            return new String[] { "CREATE VIEW " + qualifiedName(object) + " AS " + ((View) object).getSQLText() };
        if (!(object instanceof Table))
            throw new DBException("Can't create a " + object.getType());
        Table t = (Table) object;
        String table = qualifiedName(t);
        StringBuilder sb = new StringBuilder("CREATE TABLE ").append(table).append(" (");
        Column[] cols = t.getColumns();
        for (int i = 0; i < cols.length; i++)
        {
            sb.append(i == 0 ? "\n  " : ",\n  ").append(quoteIdentifier(cols[i].getName(), false)).append(' ').append(cols[i].getTypeName());
            if (cols[i].isNotNull())
                sb.append(" NOT NULL");
        }
        String[] pk = t.getPrimaryKeyColumns();
        Constraint[] cons = t.getConstraints();
        boolean pkConstraint = false;
        for (int i = 0; i < cons.length; i++)
            pkConstraint |= "PrimaryKeyConstraint".equals(cons[i].getType());
        // a table read from a database holds its key both ways: the named constraint makes it
        if (pk.length > 0 && !pkConstraint)
            sb.append(",\n  PRIMARY KEY (").append(columnList(pk)).append(')');
        for (int i = 0; i < cons.length; i++)
            sb.append(",\n  ").append(constraintClause(cons[i]));
        sb.append("\n)");
        List ddl = new ArrayList();
        ddl.add(sb.toString());
        Index[] indexes = t.getIndexes();
        for (int i = 0; i < indexes.length; i++)
            ddl.add("CREATE " + (indexes[i].isUnique() ? "UNIQUE " : "") + "INDEX " + quoteIdentifier(indexes[i].getName(), false)
                    + " ON " + table + " (" + columnList(indexes[i].getColumnNames()) + ")");
        return (String[]) ddl.toArray(new String[ddl.size()]);
    }

    private String columnList(String[] names) throws DBException
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++)
            sb.append(i == 0 ? "" : ", ").append(quoteIdentifier(names[i], false));
        return sb.toString();
    }

    private String qualifiedName(SchemaObject object) throws DBException
    {
        return (object.getSchema() == null ? "" : quoteIdentifier(object.getSchema().getName(), false) + ".")
               + quoteIdentifier(object.getName(), false);
    }

    /** Creates the object in the database (replacing one of that name when replace is set) and tells the listeners. */
    public void createObject(SchemaObject object, boolean replace) throws DBException
    {
        String[] ddl = getCreateDDL(object);
        List statements = new ArrayList();
        if (replace)
            statements.add("DROP " + object.getType() + " IF EXISTS " + qualifiedName(object));
        statements.addAll(java.util.Arrays.asList(ddl));
        execute(statements);
        for (int i = 0; i < _listeners.size(); i++)
            ((DBObjectProviderListener) _listeners.get(i)).schemaObjectsAdded(this, object.getSchema(), new SchemaObject[] { object });
    }

    /** Drops the schema (with all it holds when cascade is set). */
    public void deleteSchema(Schema schema, boolean cascade) throws DBException
    {
        List statements = new ArrayList();
        statements.add("DROP SCHEMA " + quoteIdentifier(schema.getName(), false) + (cascade ? " CASCADE" : ""));
        execute(statements);
    }

    /** Drops the object (with what depends on it when cascade is set) and tells the listeners. */
    public void deleteObject(SchemaObject object, boolean cascade) throws DBException
    {
        List statements = new ArrayList();
        statements.add("DROP " + object.getType() + " " + qualifiedName(object) + (cascade ? " CASCADE" : ""));
        execute(statements);
        for (int i = 0; i < _listeners.size(); i++)
            ((DBObjectProviderListener) _listeners.get(i)).schemaObjectsRemoved(this, object.getSchema(), new SchemaObject[] { object });
    }

    /** Runs the statements as one unit: all of them or (on a connection without auto-commit) none. */
    private void execute(List statements) throws DBException
    {
        try
        {
            boolean auto = _conn.getAutoCommit();
            try (java.sql.Statement st = _conn.createStatement())
            {
                for (int i = 0; i < statements.size(); i++)
                    st.execute((String) statements.get(i));
                if (!auto)
                    _conn.commit();
            }
            catch (SQLException e)
            {
                if (!auto)
                    _conn.rollback();
                throw e;
            }
        }
        catch (SQLException e)
        {
            throw new DBException(e);
        }
    }

    /**
     * The table a foreign key refers to: that of the key its reference resolves to (the copy an
     * import made, in the offline schema), with its schema's name where the constraint's table has one;
     * else the name the key was read or written with.
     */
    private static String referencedTable(Constraint c)
    {
        DBObject key = null;
        try
        {
            DBObjectID ref = c instanceof FKConstraint ? ((FKConstraint) c).getReferenceID() : null;
            key = ref == null ? null : ref.resolveID();
        }
        catch (DBException e)
        {
            // not resolved: the name it was read with
        }
        if (!(key instanceof Constraint) || !(key.getParent() instanceof SchemaObject))
            return c.getReferencedTableName();
        SchemaObject table = (SchemaObject) key.getParent();
        SchemaObject owner = c.getParent() instanceof SchemaObject ? (SchemaObject) c.getParent() : c;
        return (owner.getSchema() == null || table.getSchema() == null ? "" : table.getSchema().getName() + ".") + table.getName();
    }

    /** "CONSTRAINT name ..." as a table's definition or ALTER TABLE ... ADD takes it. */
    private String constraintClause(Constraint c) throws DBException
    {
        StringBuilder sb = new StringBuilder("CONSTRAINT ").append(quoteIdentifier(c.getName(), false));
        if ("CheckConstraint".equals(c.getType()))
            return sb.append(" CHECK (").append(c.getCheckCondition()).append(')').toString();
        sb.append("PrimaryKeyConstraint".equals(c.getType()) ? " PRIMARY KEY ("
                  : "FKConstraint".equals(c.getType()) ? " FOREIGN KEY (" : " UNIQUE (");
        sb.append(columnList(c.getColumnNames())).append(')');
        if ("FKConstraint".equals(c.getType()))
        {
            String[] ref = referencedTable(c).split("\\.", 2);
            sb.append(" REFERENCES ").append(ref.length == 2 ? quoteIdentifier(ref[0], false) + "." + quoteIdentifier(ref[1], false)
                                                              : quoteIdentifier(ref[0], false));
            if (c.getReferencedColumnNames().length > 0)
                sb.append(" (").append(columnList(c.getReferencedColumnNames())).append(')');
        }
        return sb.toString();
    }

    /**
     * The statements that turn the table original into modified: its new name, the columns
     * added, dropped or changed (type, not null), the constraints and indexes dropped, added or
     * changed (dropped and added again).
     */
    public String[] getUpdateDDL(SchemaObject original, SchemaObject modified) throws DBException
    {
        if (!(original instanceof Table) || !(modified instanceof Table))
            throw new DBException("Can't change a " + modified.getType());
        Table o = (Table) original;
        Table m = (Table) modified;
        List ddl = new ArrayList();
        String table = qualifiedName(o);
        if (!o.getName().equals(m.getName()))
        {
            ddl.add("ALTER TABLE " + table + " RENAME TO " + quoteIdentifier(m.getName(), false));
            table = qualifiedName(m);
        }
        Constraint[] ocons = o.getConstraints();
        Constraint[] mcons = m.getConstraints();
        for (int i = 0; i < ocons.length; i++)
        {
            Constraint now = findConstraint(mcons, ocons[i].getName());
            if (now == null || !sameConstraint(ocons[i], now))
                ddl.add("ALTER TABLE " + table + " DROP CONSTRAINT " + quoteIdentifier(ocons[i].getName(), false));
        }
        Index[] oix = o.getIndexes();
        for (int i = 0; i < oix.length; i++)
            if (m.getIndex(oix[i].getName()) == null && findConstraint(ocons, oix[i].getName()) == null)
                ddl.add("DROP INDEX " + (o.getSchema() == null ? "" : quoteIdentifier(o.getSchema().getName(), false) + ".")
                        + quoteIdentifier(oix[i].getName(), false));
        Column[] ocols = o.getColumns();
        Column[] mcols = m.getColumns();
        for (int i = 0; i < ocols.length; i++)
            if (m.getColumn(ocols[i].getName()) == null)
                ddl.add("ALTER TABLE " + table + " DROP COLUMN " + quoteIdentifier(ocols[i].getName(), false));
        for (int i = 0; i < mcols.length; i++)
        {
            Column was = o.getColumn(mcols[i].getName());
            String col = quoteIdentifier(mcols[i].getName(), false);
            if (was == null)
                ddl.add("ALTER TABLE " + table + " ADD COLUMN " + col + " " + mcols[i].getTypeName() + (mcols[i].isNotNull() ? " NOT NULL" : ""));
            else
            {
                if (!was.getTypeName().equalsIgnoreCase(mcols[i].getTypeName()))
                    ddl.add("ALTER TABLE " + table + " ALTER COLUMN " + col + " TYPE " + mcols[i].getTypeName());
                if (was.isNotNull() != mcols[i].isNotNull())
                    ddl.add("ALTER TABLE " + table + " ALTER COLUMN " + col + (mcols[i].isNotNull() ? " SET NOT NULL" : " DROP NOT NULL"));
            }
        }
        for (int i = 0; i < mcons.length; i++)
        {
            Constraint was = findConstraint(ocons, mcons[i].getName());
            if (was == null || !sameConstraint(was, mcons[i]))
                ddl.add("ALTER TABLE " + table + " ADD " + constraintClause(mcons[i]));
        }
        Index[] mix = m.getIndexes();
        for (int i = 0; i < mix.length; i++)
            if (o.getIndex(mix[i].getName()) == null)
                ddl.add("CREATE " + (mix[i].isUnique() ? "UNIQUE " : "") + "INDEX " + quoteIdentifier(mix[i].getName(), false)
                        + " ON " + table + " (" + columnList(mix[i].getColumnNames()) + ")");
        return (String[]) ddl.toArray(new String[ddl.size()]);
    }

    private static Constraint findConstraint(Constraint[] cons, String name)
    {
        for (int i = 0; i < cons.length; i++)
            if (cons[i].getName().equalsIgnoreCase(name))
                return cons[i];
        return null;
    }

    private static boolean sameConstraint(Constraint a, Constraint b)
    {
        return a.getType().equals(b.getType())
               && java.util.Arrays.equals(a.getColumnNames(), b.getColumnNames())
               && java.util.Objects.equals(a.getCheckCondition(), b.getCheckCondition())
               && java.util.Objects.equals(a.getReferencedTableName(), b.getReferencedTableName())
               && java.util.Arrays.equals(a.getReferencedColumnNames(), b.getReferencedColumnNames());
    }

    /** Changes the object in the database from original to modified, as one unit. */
    public void updateObject(SchemaObject original, SchemaObject modified) throws DBException
    {
        execute(java.util.Arrays.asList(getUpdateDDL(original, modified)));
    }

    private String sequenceDDL(Sequence seq) throws DBException
    {
        StringBuilder sb = new StringBuilder("CREATE SEQUENCE ").append(qualifiedName(seq));
        if (seq.getIncrementBy() != null)
            sb.append(" INCREMENT BY ").append(seq.getIncrementBy());
        if (seq.getMinValue() != null)
            sb.append(" MINVALUE ").append(seq.getMinValue());
        if (seq.getMaxValue() != null)
            sb.append(" MAXVALUE ").append(seq.getMaxValue());
        if (seq.getStartWith() != null)
            sb.append(" START WITH ").append(seq.getStartWith());
        if (seq.getCacheSize() != null)
            sb.append(" CACHE ").append(seq.getCacheSize());
        if (seq.getCycleFlag())
            sb.append(" CYCLE");
        return sb.toString();
    }

    public String getInternalName(String name)
    {
        if (name == null)
            return null;
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\""))
            return name.substring(1, name.length() - 1).replace("\"\"", "\"");
        try
        {
            DatabaseMetaData md = _conn.getMetaData();
            if (md.storesLowerCaseIdentifiers())
                return name.toLowerCase();
            if (md.storesUpperCaseIdentifiers())
                return name.toUpperCase();
        }
        catch (SQLException e)
        {
            // kept as written
        }
        return name;
    }

    public String getExternalName(String name)
    {
        if (name == null)
            return null;
        try
        {
            boolean lower = _conn.getMetaData().storesLowerCaseIdentifiers();
            String plain = lower ? "[a-z_][a-z0-9_$]*" : "[A-Z_][A-Z0-9_$#]*";
            return name.matches(plain) ? name : quoteIdentifier(name, true);
        }
        catch (SQLException e)
        {
            return name;
        }
        catch (DBException e)
        {
            return name;
        }
    }

    /** Runs the statements on the connection as one unit (all of them or, without auto-commit, none). */
    public void executeStatements(String[] statements) throws DBException
    {
        execute(java.util.Arrays.asList(statements));
    }

    /** Tells the listeners that the objects were added to the schema. */
    protected void fireAdded(Schema schema, SchemaObject[] objs)
    {
        for (int i = 0; i < _listeners.size(); i++)
            ((DBObjectProviderListener) _listeners.get(i)).schemaObjectsAdded(this, schema, objs);
    }
}
