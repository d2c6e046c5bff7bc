// Stand-in for the IDE's database-model utilities (oracle.javatools.db): the base of the connection manager's DBUtil, which adds the type names and icons.
package oracle.javatools.db;

public class DBUtil
{
    protected DBUtil()
    {
    }

    /**
     * A copy of the object to edit apart from it: a table's columns, constraints, indexes, key
     * and properties are copied; the copy keeps the object's id.
     */
    public static DBObject makeTemporaryCopy(DBObject object)
    {
        if (!(object instanceof Table))
            return object.copyTo(null);
        Table t = (Table) object;
        Table copy = new Table(t.getSchema(), t.getName());
        copy.setID(t.getID());
        Column[] cols = t.getColumns();
        for (int i = 0; i < cols.length; i++)
            copy.addColumn(new Column(cols[i].getName(), cols[i].getTypeName(), cols[i].isNotNull()));
        String[] pk = t.getPrimaryKeyColumns();
        for (int i = 0; i < pk.length; i++)
            copy.addPrimaryKeyColumn(pk[i]);
        Constraint[] cons = t.getConstraints();
        for (int i = 0; i < cons.length; i++)
        {
            Constraint c = new Constraint(cons[i].getType(), cons[i].getSchema(), cons[i].getName());
            String[] names = cons[i].getColumnNames();
            for (int j = 0; j < names.length; j++)
                c.addColumnName(names[j]);
            names = cons[i].getReferencedColumnNames();
            for (int j = 0; j < names.length; j++)
                c.addReferencedColumnName(names[j]);
            c.setReferencedTableName(cons[i].getReferencedTableName());
            c.setCheckCondition(cons[i].getCheckCondition());
            copy.addConstraint(c);
        }
        Index[] indexes = t.getIndexes();
        for (int i = 0; i < indexes.length; i++)
        {
            Index ix = new Index(indexes[i].getSchema(), indexes[i].getName(), indexes[i].isUnique());
            String[] names = indexes[i].getColumnNames();
            for (int j = 0; j < names.length; j++)
                ix.addColumnName(names[j]);
            copy.addIndex(ix);
        }
        // the properties (storage, import source, generate target...) come along, as copyTo's do
        copy.setProperties(t.getProperties());
        return copy;
    }

    /**
     * Gives target the state of source, ids included (a relation's columns, constraints and
     * indexes are replaced by copies of source's); target keeps its id when source has none.
     */
    public static void updateObjectAndIDs(DBObject target, DBObject source)
    {
        DBObjectID id = target.getID();
        if (target instanceof Table)
        {
            Table t = (Table) target;
            t.setColumns(new Column[0]);
            t.setConstraints(new Constraint[0]);
            Index[] indexes = t.getIndexes();
            for (int i = 0; i < indexes.length; i++)
                t.removeIndex(indexes[i]);
        }
        else if (target instanceof View)
            ((View) target).setColumns(new Column[0]);
        source.copyTo(target);
        if (target.getID() == null)
            target.setID(id);
    }

    /** Orders names (and named objects by their names) as the database does: ignoring case. */
    public static java.util.Comparator getNameComparator()
    {
        return new java.util.Comparator()
        {
            public int compare(Object a, Object b)
            {
                String x = a instanceof DBObject ? ((DBObject) a).getName() : String.valueOf(a);
                String y = b instanceof DBObject ? ((DBObject) b).getName() : String.valueOf(b);
                return String.valueOf(x).compareToIgnoreCase(String.valueOf(y));
            }
        };
    }

    /** base when no name in existing matches it (ignoring case), else base with the first free number appended. */
    public static String getUniqueName(java.util.Collection existing, String base)
    {
        java.util.Set taken = new java.util.TreeSet(String.CASE_INSENSITIVE_ORDER);
        taken.addAll(existing);
        String candidate = base;
        for (int n = 1; taken.contains(candidate); n++)
            candidate = base + n;
        return candidate;
    }

    /** The schema object that owns obj (obj itself when it is one); null when there is none. */
    public static SchemaObject getSchemaObject(DBObject obj)
    {
        DBObject o = obj;
        while (o != null && !(o instanceof SchemaObject && o.getParent() == null))
            o = o.getParent();
        return (SchemaObject) o;
    }

    /** The objects as the provider holds them now (by type, schema and name); null for one it does not hold. */
    public static SchemaObject[] getProviderDefinitions(SchemaObject[] objs, DBObjectProvider provider) throws DBException
    {
        SchemaObject[] result = new SchemaObject[objs.length];
        for (int i = 0; i < objs.length; i++)
        {
            if (objs[i] == null)
                continue;
            Schema schema = objs[i].getSchema() == null ? null : provider.getSchema(objs[i].getSchema().getName());
            result[i] = schema == null ? null : provider.getObject(objs[i].getType(), schema, objs[i].getName());
        }
        return result;
    }

    /** schema.name for a schema object (parent.name for an owned object); the name alone otherwise. */
    public static String getFullyQualifiedName(DBObject obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof SchemaObject && obj.getParent() == null && ((SchemaObject) obj).getSchema() != null)
            return ((SchemaObject) obj).getSchema().getName() + "." + obj.getName();
        if (obj.getParent() != null)
            return getFullyQualifiedName(obj.getParent()) + "." + obj.getName();
        return obj.getName();
    }

    /** Whether the reference stands for no object (none given, or it does not resolve). */
    public static boolean isDangling(DBObjectID refID)
    {
        try
        {
            return refID == null || refID.resolveID() == null;
        }
        catch (DBException e)
        {
            return true;
        }
    }
}
