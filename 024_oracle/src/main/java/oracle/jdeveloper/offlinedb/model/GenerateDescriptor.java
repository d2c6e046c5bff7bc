package oracle.jdeveloper.offlinedb.model;

import java.net.URL;
import java.util.Map;

import oracle.ide.util.ModelUtil;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.DynamicPropertySet;
import oracle.javatools.util.DynamicPropertySetImpl;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;

/**
 * GenerateDescriptor
 * <p>
 * Describes how database objects are to be generated: the objects, the target
 * connection and schema, the script options and any dynamic properties.
 */
public class GenerateDescriptor implements Copyable, DynamicPropertySet
{
  /** The key of this descriptor. */
  public final static String KEY =
    "oracle.jdeveloper.offlinedb.model.GenerateDescriptor.KEY";
  /** dynamic properties.  */
  private DynamicPropertySet m_props;
  private boolean m_replace;
  private boolean m_cascadeDelete;
  private boolean m_reconcile;
  private boolean m_manualReconcile;
  private boolean m_scripts;
  private boolean m_db;
  private DBObjectID[] m_objectIDs;
  private String m_connName;
  private String m_schemaName;
  private URL m_sqlFile;
  private boolean m_sqlPlus;
  private boolean m_spoolCommands;
  private boolean m_schemaNames;
  /**
   * transient structure of the ID;s as descriptors; cleared whenever the
   * object IDs change.
   **/
  private SchemaObjectDescriptor[] m_descs;

  /**
   * The array is returned as is, not copied, so writing into it changes this descriptor without
   * clearing the cached descriptors.
   */
  public DBObjectID[] getObjectIDs()
  {
    return m_objectIDs;
  }

  public void setObjectIDs(final DBObjectID[] objectIDs)
  {
    m_objectIDs = objectIDs;
    // The cached descriptors are built from the object IDs, so they are dropped on every change to
    // keep them from describing an old set of IDs.
    m_descs = null;
  }

  public boolean isReplace()
  {
    return m_replace;
  }

  public void setReplace(final boolean replace)
  {
    m_replace = replace;
  }

  public boolean isCascadeDelete()
  {
    return m_cascadeDelete;
  }

  public void setCascadeDelete(final boolean cascadeDelete)
  {
    this.m_cascadeDelete = cascadeDelete;
  }

  public boolean isReconcile()
  {
    return m_reconcile;
  }

  public void setReconcile(final boolean reconcile)
  {
    this.m_reconcile = reconcile;
  }

  public boolean isManualReconcile()
  {
    return m_manualReconcile;
  }

  public void setManualReconcile(final boolean reconcile)
  {
    this.m_manualReconcile = reconcile;
  }

  public boolean isGenerateScripts()
  {
    return m_scripts;
  }

  public void setGenerateScripts(final boolean scripts)
  {
    m_scripts = scripts;
  }

  public boolean isGenerateToDatabase()
  {
    return m_db;
  }

  public void setGenerateToDatabase(final boolean db)
  {
    m_db = db;
  }

  public String getConnectionName()
  {
    return m_connName;
  }

  public void setConnectionName(final String connName)
  {
    m_connName = connName;
  }

  public String getSchemaName()
  {
    return m_schemaName;
  }

  public void setSchemaName(final String schemaName)
  {
    m_schemaName = schemaName;
  }

  public URL getSQLFileURL()
  {
    return m_sqlFile;
  }

  public void setSQLFileURL(final URL url)
  {
    m_sqlFile = url;
  }

  public boolean isGenerateSQLPlus()
  {
    return m_sqlPlus;
  }

  public void setGenerateSQLPlus(final boolean sqlPlus)
  {
    m_sqlPlus = sqlPlus;
  }

  public boolean isGenerateSpoolCommands()
  {
    return m_spoolCommands;
  }

  public void setGenerateSpoolCommands(final boolean spool)
  {
    m_spoolCommands = spool;
  }

  public boolean isGenerateSchemaNames()
  {
    return m_schemaNames;
  }

  public void setGenerateSchemaNames(final boolean schemaName)
  {
    m_schemaNames = schemaName;
  }

  /**
   * Gets a read-only map of all the properties.
   * 
   * @return A read-only map of property keys mapped to property values.
   */
  public Map getProperties()
  {
    // Until a property has been set there is no property set, so this returns null rather than an
    // empty map.
    return m_props == null ? null : m_props.getProperties();
  }

  /**
   * Gets the value for the given property key.
   * 
   * @param key A key identifying a property.
   * @return The value of the property.
   */
  public Object getProperty(String key)
  {
    return m_props == null ? null : m_props.getProperty(key);
  }

  /**
   * Gets the value for the given property key.
   * 
   * @param key A key identifying a property.
   * @param defaultValue The default value if the property does not yet exist.
   * @return The value of the property.
   */
  public Object getProperty(String key, Object defaultValue)
  {
    // With no property set yet, the default is returned for every key.
    return m_props == null ? defaultValue : m_props.getProperty(key,
      defaultValue);
  }

  /**
   * Copies all the properties to the underlying property set.
   * 
   * @param properties A mapping of property keys to property values.
   */
  public void setProperties(Map properties)
  {
    // The property set is created on the first write only, so reads before any write see null or
    // the default.
    if (m_props == null)
      m_props = new DynamicPropertySetImpl();
    m_props.setProperties(properties);
  }

  /**
   * Sets a property to a new value.
   * 
   * @param key The key of the property.
   * @param value The new value for the property.
   */
  public void setProperty(String key, Object value)
  {
    if (m_props == null)
      m_props = new DynamicPropertySetImpl();
    m_props.setProperty(key, value);
  }

  /**
   * Creates a copy of this object
   * 
   * @param target If not null, copies data to target, otherwise creates a new
   *          instance
   * @return instance to which this has been copied, may be <code>target</code>
   *         or new object.
   */
  public Object copyTo(final Object target)
  {
    // A non-null target that is not a GenerateDescriptor makes this throw ClassCastException.
    final GenerateDescriptor copy = (target == null) ? new GenerateDescriptor()
      : (GenerateDescriptor)target;
    copyToImpl(copy);
    return copy;
  }

  /**
   * Copies the contents of this object in to another. Subclasses implement of
   * copyTo(Object) use this to ensure copies of objects of identical classes.
   * 
   * @param target
   */
  protected void copyToImpl(final GenerateDescriptor target)
  {
    // The property set is copied, not shared, so later property changes on either descriptor stay
    // separate. A null set stays null.
    target.m_props = m_props == null ? null
      : (DynamicPropertySet)m_props.copyTo(null);
    target.m_replace = m_replace;
    target.m_cascadeDelete = m_cascadeDelete;
    target.m_reconcile = m_reconcile;
    target.m_manualReconcile = m_manualReconcile;
    target.m_scripts = m_scripts;
    target.m_db = m_db;
    target.m_sqlPlus = m_sqlPlus;
    target.m_spoolCommands = m_spoolCommands;
    target.m_connName = m_connName;
    target.m_schemaName = m_schemaName;
    target.m_sqlFile = m_sqlFile;
    target.m_schemaNames = m_schemaNames;
    // The copy gets its own array, so replacing entries in one descriptor's array does not affect
    // the other. System.arraycopy copies references, so the DBObjectID elements themselves are
    // shared.
    if (m_objectIDs == null)
    {
      target.m_objectIDs = null;
    }
    else
    {
      target.m_objectIDs = new DBObjectID[m_objectIDs.length];
      System.arraycopy(m_objectIDs, 0, target.m_objectIDs, 0, m_objectIDs.length);
    }
  }

  /**
   * From Object
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   * @return true if equals another object
   */
  public boolean equals(final Object obj)
  {
    // This uses instanceof, so a subclass instance can compare equal to a plain GenerateDescriptor
    // unless the subclass overrides equals.
    return obj instanceof GenerateDescriptor && equalsImpl((GenerateDescriptor)obj);
  }

  /**
   * Called by subclass equals implementations to test equality within that
   * class
   * 
   * @param other
   * @return true if equals
   */
  protected boolean equalsImpl(final GenerateDescriptor other)
  {
    // Every copied field takes part here, but the cached descriptors do not. A new field has to be
    // added both here and in copyToImpl, or copies will not compare equal.
    return m_reconcile == other.m_reconcile
      && m_cascadeDelete == other.m_cascadeDelete && m_replace == other.m_replace
      && m_manualReconcile == other.m_manualReconcile
      && m_scripts == other.m_scripts && m_db == other.m_db
      && m_sqlPlus == other.m_sqlPlus && m_spoolCommands == other.m_spoolCommands
      && m_schemaNames == other.m_schemaNames
      && ModelUtil.areEqual(m_objectIDs, other.m_objectIDs)
      && ModelUtil.areEqual(m_connName, other.m_connName)
      && ModelUtil.areEqual(m_schemaName, other.m_schemaName)
      && ModelUtil.areEqual(m_sqlFile, other.m_sqlFile)
      && ModelUtil.areEqual(m_props, other.m_props);
  }
}
