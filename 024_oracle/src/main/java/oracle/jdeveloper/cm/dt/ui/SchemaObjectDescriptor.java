package oracle.jdeveloper.cm.dt.ui;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

/**
 * A description of a SchemaObject, used since sometimes we can't just keep a SchemaObject
 * around (i.e. across DB connections).
 * A wrapper class is used instead so that it can have knowledge of what connection and schema
 * that a potential remote schema object belongs to.
 * This class uses VO semantics.
 *
 */
public class SchemaObjectDescriptor {
    /**
     * Create a descriptor with an explicit type and schema.
     * Use this constructor when associating an object with a schema that doesn't yet exist.
     * @param name the object name
     * @param type the object type
     * @param schema the schema name
     */
    public SchemaObjectDescriptor(String name, String type, String schema) {
        m_originalName = name;
        m_type = type;
        m_schema = schema;
    }

    /**
     * Create a descriptor from an actual DB model object.
     * Use this constructor when there is a real DB object present.
     * @param obj the DB object
     */
    public SchemaObjectDescriptor(SchemaObject obj) {
        // With an object present, the getters take name, type and schema from it and ignore the
        // string fields. The one exception is the schema fallback when the object has none.
        m_obj = obj;
    }

    public String getName() {
        // m_name holds a name given by setName. Until one is set, the original name is used.
        if (null != m_name)
            return m_name;
        else
            return getOriginalName();
    }

    public String getOriginalName() {
        // With an object present, setOriginalName has no visible effect here.
        if (null == m_obj)
            return m_originalName;
        else
            return m_obj.getName();
    }

    public String getType() {
        if (null == m_obj)
            return m_type;
        else
            return m_obj.getType();
    }

    public String getSchema() {
        // The object's schema wins. m_schema is used only when there is no object or the object
        // has no schema.
        if (null != m_obj) {
            Schema schema = m_obj.getSchema();
            if (null != schema)
                return schema.getName();
        }
        return m_schema;
    }

    /**
     * Get the actual DB model object that this descriptor represents, or null if there is none.
     * @return the object, or null
     */
    public SchemaObject getObject() {
        return m_obj;
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setOriginalName(String name) {
        m_originalName = name;
    }

    public void setType(String type) {
        m_type = type;
    }

    public void setSchema(String schema) {
        m_schema = schema;
    }

    public boolean equals(Object obj) {
        return ((obj instanceof SchemaObjectDescriptor) && equalsImpl((SchemaObjectDescriptor)obj,
                                                                      false));
    }

    public int hashCode() {
        if (null == m_obj)
            return (hashOf(m_originalName) * 31 + hashOf(m_type)) * 31 + hashOf(m_schema);
        else
            return m_obj.hashCode();
    }

    private static int hashOf(Object o) {
        return (null == o) ? 0 : o.hashCode();
    }

    /**
     * Non-strict comparison ignores m_name; strict comparison adds it. With an object, the
     * object's equality replaces the string comparison.
     */
    protected boolean equalsImpl(SchemaObjectDescriptor obj, boolean strict) {
        if (null == m_obj)
            return ModelUtil.areEqual(m_originalName, obj.m_originalName) &&
                   ModelUtil.areEqual(m_type, obj.m_type) &&
                   ModelUtil.areEqual(m_schema, obj.m_schema) &&
                   (!strict || ModelUtil.areEqual(m_name, obj.m_name));
        else
            return ModelUtil.areEqual(m_obj, obj.m_obj) &&
                   (!strict || ModelUtil.areEqual(m_name, obj.m_name));
    }

    public boolean equals(Object obj, boolean strict) {
        return ((obj instanceof SchemaObjectDescriptor) && equalsImpl((SchemaObjectDescriptor)obj,
                                                                      strict));
    }

    public String toString() {
        // For example, "EMP (SCOTT)". A missing schema prints as "null".
        return getOriginalName() + " (" + getSchema() + ")";
    }

    /**
     * Get a SchemaObject from this descriptor.
     * The SchemaObject is obtained if necessary.
     * Note that this method may be called multiple times with different providers, but
     * will only return the object obtained initially.
     * Throws a DBException if the object could not successfully obtained.
     * -- not that there's anything that could be done with the error.
     * @param source the connection to be used to obtain the SchemaObject
     * @return the SchemaObject for this descriptor (obtained from the specified connection) or null
     */
    public SchemaObject unwrapDescriptor(DBObjectProvider source) throws DBException {
        if (null == m_obj) {
            // If the object is not yet set, get it
            Schema dbs = source.getSchema(getSchema());
            // If the provider returns null, m_obj stays null and the next call looks the object up
            // again.
            m_obj = source.getObject(getType(), dbs, getOriginalName());
        }
        return m_obj;
    }

    /**
     * Unwrap an array of SchemaObjectDescriptors.
     */
    public static SchemaObject[] unwrapDescriptors(SchemaObjectDescriptor[] descs,
                                                   DBObjectProvider source) throws DBException {
        // A null array gives null. One failing lookup aborts the whole array.
        if (null != descs) {
            SchemaObject[] retval = new SchemaObject[descs.length];
            for (int i = 0; i < descs.length; ++i) {
                retval[i] = descs[i].unwrapDescriptor(source);
            }
            return retval;
        } else
            return null;
    }

    public static SchemaObjectDescriptor[] createDescriptors(SchemaObject[] objs) {
        if (null != objs) {
            SchemaObjectDescriptor[] retval = new SchemaObjectDescriptor[objs.length];
            for (int i = 0; i < objs.length; ++i) {
                retval[i] = new SchemaObjectDescriptor(objs[i]);
            }
            return retval;
        } else
            return null;
    }

    /**
     * An ID that fails to resolve, or that is not a SchemaObject, leaves a null slot at its index.
     * The output length always matches the input.
     */
    public static SchemaObjectDescriptor[] createDescriptors(DBObjectID[] ids) {
        if (null != ids) {
            SchemaObjectDescriptor[] retval = new SchemaObjectDescriptor[ids.length];
            for (int i = 0; i < ids.length; ++i) {
                try {
                    DBObject obj = ids[i].resolveID();
                    if (null != obj && obj instanceof SchemaObject)
                        retval[i] = new SchemaObjectDescriptor((SchemaObject)obj);
                } catch (DBException dbe) {}
            }
            return retval;
        } else
            return null;
    }

    private String m_name;
    private SchemaObject m_obj;
    private String m_originalName;
    private String m_type;
    private String m_schema;
}
