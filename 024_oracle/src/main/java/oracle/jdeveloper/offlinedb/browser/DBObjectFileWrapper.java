package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;
import java.net.URL;

import oracle.ide.cmd.RenameMessage;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;

/**
 * Keeps a node's file and its DBObject in step. It also listens to schema objects and marks the
 * node dirty when the wrapped instance changes.
 */
public class DBObjectFileWrapper implements SchemaObjectListener
{

  private static final NodeCache s_cache = NodeCache.getInstance();

  private String m_objType = null;
  private Class m_objClass = null;
  private oracle.ide.model.Node m_node = null;
  // The object read from the file
  private oracle.javatools.db.DBObject m_obj;
  // cached short label
  private String m_name;
  // used for preventing double open:
  private boolean m_openForCreate;

  private static Object2Dom s_o2d;
  private static Class schemaNodeClass;

  public DBObjectFileWrapper(String type, Class objClass, oracle.ide.model.Node node)
  {
    m_objType = type;
    m_objClass = objClass;
    m_node = node;
  }

  /**
   * 
   * Describe what type of db object this node is wrapping. The String returned must be
   * identical to one of the type strings set on a DBObject as returned by #getType. Check
   * this by examining the value of one of the Constants on DBObject.
   */
  public String getDBObjectType()
  {
    return m_objType;
  }

  /**
   * 
   * Get the class of object managed by this node.
   */
  public Class getObjectClass()
  {
    return m_objClass;
  }

  /**
   * 
   * Get the label for the node. If the label taken from the file name contains a dot,
   * the node is opened and the object's name is used instead.
   */
  public String getShortLabel()
  {
    // if using ID as label, fix it
    if (m_name == null)
    {
      m_name = OfflineDBUtil.getShortLabel(m_node.getURL());
      // A dot in the file-derived label is taken to mean an ID rather than a name. The node is
      // opened so the object's real name can be used. The result is cached until setDBObject,
      // close or rename.
      if (m_name.indexOf(".") >= 0)
      {
        if (!m_node.isOpen())
        {
          m_node.ensureOpen();
        }
        DBObject obj = getDBObject();
        // If no object could be loaded, the file-derived label is kept.
        m_name = obj == null ? m_name : obj.getName();
      }
    }
    return m_name;
  }

  /**
   * 
   * Get the DBObject currently held by this wrapper.
   */
  public DBObject getDBObject()
  {
    return m_obj;
  }

  /**
   * 
   * Set the DBObject that this Node is wrapping and open the node without rereading
   * its file.
   */
  public void setDBObject(DBObject obj)
  {
    m_obj = obj;
    // Clears the cached label so it is derived again for the new object.
    m_name = null;
    if (m_obj instanceof SchemaObject)
    {
      ((SchemaObject) m_obj).addObjectListener(this);
    }
    s_cache.cache(obj, m_node);
    // open the node without reading the file; failures while opening are ignored
    m_openForCreate = true;
    try
    {
      m_node.open();
    }
    catch (Exception e)
    {
    }
    finally
    {
      m_openForCreate = false;
    }
  }

  /**
   * 
   * Read the object from the node's file, cache it and attach it to its schema.
   */
  public void open() throws java.io.IOException
  {
    if (m_node == null)
      return;

    if (!m_openForCreate)
      synchronized (m_node)
      {
        m_obj = (DBObject) getObject2Dom().toObject(m_node.getURL(), m_objClass);
        if (m_obj instanceof SchemaObject)
        {
          ((SchemaObject) m_obj).addObjectListener(this);
        }
        // cache() skips objects whose ID is null. If the ID is already cached, the old instance is
        // kept and only its URL is updated.
        s_cache.cache(m_obj, m_node);
        // do a little extra work for dereferencing Schemas
        if (m_obj instanceof SchemaObject)
        {
          // first find the schema node for this url
          // reuse existing schema obj model if available
          // otherwise, creating schema nodes causes the model obj
          // to get instantiated
          URL schemaURL = OfflineDBUtil.getSchemaURL(m_node.getURL());
          // Reuses an already cached schema object. Otherwise finding or creating the schema node
          // builds the schema model.
          Schema schema = (Schema) s_cache.findObject(schemaURL);

          if (schema == null)
          {
            try
            {
              Class nodeClass = schemaNodeClass;
              if (nodeClass == null)
              {
                // The class is looked up by name once and kept in a static field.
                nodeClass = classForName("oracle.jdeveloper.offlinedb.browser.SchemaNode");
                schemaNodeClass = nodeClass;
              }
              SchemaNode schemaNode = (SchemaNode) NodeFactory.findOrCreate(nodeClass, schemaURL);

              if (schemaNode != null)
              {
                schema = schemaNode.getSchema();
              }
            }
            catch (IllegalAccessException iae)
            {
              // Reflection failures from node creation become IOExceptions, so callers treat them
              // as a failed read.
              throw new java.io.IOException(iae.getMessage());
            }
            catch (InstantiationException ie)
            {
              throw new java.io.IOException(ie.getMessage());
            }
          }
          // If no schema is found, the object is left without a schema.
          if (schema != null)
          {
            ((SchemaObject) m_obj).setSchema(schema);
          }
        }
      }
  }

  /**
   * 
   * Write the object to the node's file.
   */
  public void save() throws java.io.IOException
  {
    if (m_node == null)
      return;
    synchronized (m_obj)
    {
      getObject2Dom().toDocument(m_obj, m_objType, m_node.getURL());
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.ide.model.Node#revertImpl()
   */
  public void revert() throws java.io.IOException
  {
    if (m_node == null)
      return;
    String key = "DBObjectFileWrapper.revert()";
    // Revert reads the file into a new instance, then copies its state and IDs into the old one.
    // Existing references to the old object therefore see the reverted content.
    DBObject old = m_obj;
    open();
    // There is nothing to merge if either side is missing, or if open() was skipped and left the
    // same instance.
    if (old == null || m_obj == null || old == m_obj)
    {
      return;
    }
    DBUtil.updateObjectAndIDs(old, m_obj);
    // reset old object;
    m_obj = old;
    if (m_obj instanceof SchemaObject)
    {
      DBObjectChange.fireObjectUpdated((SchemaObject) m_obj);
    }
    // Providers for this node are restarted so they pick up the reverted state.
    OfflineDBObjectProvider[] pros = OfflineDBObjectProvider.getDBObjectProviders(m_node);
    for (int i = 0; i < pros.length; i++)
    {
      pros[i].restart();
    }
  }

  /**
   * 
   * Remove the object from the cache, stop listening to it and drop it.
   */
  public void close() throws java.io.IOException
  {
    // Removes the cache entry by URL, so it must run before the node's URL changes.
    s_cache.removeFromCache(m_node.getURL());
    // unhook the object, stop listening
    if (m_obj != null && m_obj instanceof SchemaObject)
    {
      ((SchemaObject) m_obj).removeObjectListener(this);
    }

    m_obj = null;
    m_name = null;
  }

  /**
   * 
   * The object has been renamed. Change the file that is being stored by the node.
   */
  public void rename(String newName)
  {
    // Renaming to the current cached label is a no-op.
    if (m_name != null && m_name.equals(newName))
    {
      return;
    }
    URL oldURL = m_node.getURL();
    URL parentDir = URLFileSystem.getParent(oldURL);
    // Without a parent directory nothing is renamed and the cached label stays unchanged.
    if (parentDir != null)
    {
      m_name = newName;
      URL newURL = OfflineDBUtil.createObjectURL(parentDir, getDBObjectType(), newName);
      newURL(newURL);
    }
  }

  public void move(Schema oldSchema, Schema newSchema)
  {
    // make sure we are not using the same name
    if (oldSchema.getName().equalsIgnoreCase(newSchema.getName()))
    {
      return;
    }

    URL newParentDir = URLFileSystem.getParent(s_cache.findURL(newSchema));
    if (newParentDir != null)
    {
      // don't need to rename the object, so use the same label
      URL newURL = OfflineDBUtil.createObjectURL(newParentDir, getDBObjectType(), getShortLabel());
      newURL(newURL);
    }
  }

  private void newURL(URL newURL)
  {
    URL oldURL = m_node.getURL();
    if (newURL != null)
    {
      // The order is: rename the file, repoint the cache entry, then point the node at the new URL
      // and save. Save failures are ignored, and the rename message is fired either way.
      URLFileSystem.renameTo(oldURL, newURL);
      s_cache.recache(oldURL, newURL);
      try
      {
        m_node.setURL(newURL);
        m_node.markDirty(true);
        m_node.save();
      }
      catch (IOException ioe)
      {
        // ignored
      }
      // fire change
      RenameMessage.fireObjectRenamed(m_node, oldURL, m_node, null);
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.javatools.db.SchemaObjectListener#schemaObjectUpdated(oracle.javatools.db.DBObjectChange)
   */
  public void schemaObjectUpdated(DBObjectChange change)
  {
    DBObject obj = getDBObject();
    // Ignores changes to any object other than the wrapped instance.
    if (change.getDBObject() != obj)
    {
      return;
    }
    // schema nodes and PL/SQL folders are not marked dirty here
    if (m_node != null && !(m_node instanceof SchemaNode) && !(m_node instanceof BasePlsqlFolder))
    {
      m_node.markDirty(true);
      UpdateMessage.fireStructureChanged(m_node);
    }
  }

  private static Object2Dom getObject2Dom()
  {
    // A single instance is created on first use and shared by all wrappers, with the offline
    // database namespace as the default.
    if (s_o2d == null)
    {
      s_o2d = Object2Dom.newInstance();
      // default namespace
      s_o2d.setNamespaceURI("http://xmlns.oracle.com/jdeveloper/10130/offlinedb");
    }
    return s_o2d;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class becomes an unchecked error, so callers need no handler.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
