package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.offlinedb.OfflineDBArb;

/**
 * Base for nodes that store one schema object in a file. All file work goes through the wrapper,
 * which also maps the object to this node's URL in the shared NodeCache.
 */
public abstract class BaseSchemaObjectNode extends Node implements SchemaObjectNode
{

  private Attributes m_attributes = null;
  private DBObjectFileWrapper m_wrapper = null;

  /**
   * 
   * Only extensions can create these things
   */
  protected BaseSchemaObjectNode(String objType, Class objClass)
  {
    m_wrapper = new DBObjectFileWrapper(objType, objClass, this);
  }

  /**
   * 
   * Get the DBObject managed by this node. If the node is not open, its file will be read
   * and its definition converted to a DBObject
   */
  public final SchemaObject getSchemaObject()
  {
    // Reads the file only when it exists. For an object not yet saved, this returns whatever
    // setSchemaObject put in the wrapper, which may be null.
    if (!isOpen() && URLFileSystem.exists(getURL()))
    {
      try
      {
        open();
      }
      catch (IOException ioe)
      {
        String url = URLFileSystem.getSystemDisplayName(getURL());
        String message = ioe.getMessage();
        // The cause's message goes on its own line, so a parse error's detail is shown along with
        // the outer message.
        if (ioe.getCause() != null)
          message = message + "\n" + ioe.getCause().getMessage();

        MessageDialog.error(Ide.getMainWindow(),
            OfflineDBArb.format(OfflineDBArb.FILE_OPEN_ERROR, message == null ? "" : message, url), OfflineDBArb.getString(OfflineDBArb.OFFLINE_DB), null);
        // The node is marked open even though the read failed. Later calls then skip the read and
        // do not show the dialog again; they return the wrapper's current object, possibly null.
        setOpen(true);
      }
    }
    return (SchemaObject) m_wrapper.getDBObject();
  }

  /**
   * 
   * Set the DBObject that this Node is wrapping. Calling this will automatically mark
   * this node as dirty.
   */
  public final void setSchemaObject(SchemaObject obj)
  {
    m_wrapper.setDBObject(obj);
    markDirty(true);
  }

  /**
   * 
   * Convenience getter for the underlying wrapper
   */
  public final DBObjectFileWrapper getWrapper()
  {
    return m_wrapper;
  }

  /**
   * 
   * Two nodes are equal when their URLs are equal.
   */

  public boolean equals(Object obj)
  {
    boolean retval = false;
    URL thisURL = getURL();
    // If the URL objects differ, compare their string forms as well

    if (obj instanceof Locatable && thisURL != null)
    {
      URL url = ((Locatable) obj).getURL();

      retval = thisURL.equals(url);
      // When URL.equals fails, the text forms are compared, so two URLs with identical text still
      // count as equal.
      if (!retval && url != null)
      {
        String u1 = thisURL.toString();
        String u2 = url.toString();
        retval = u1.equals(u2);
      }

    }
    return retval;
  }

  /**
   * 
   * Get the icon for the type of object wrapped by this node.
   */
  public Icon getIcon()
  {
    return DBUtil.getNodeIcon(m_wrapper.getDBObjectType());
  }

  /**
   * 
   * This method is part of the Node class, we can override in order to show a label on
   * the canvas item that is <em>different</em> than what is on the explorer. Useful for
   * showing shorthand labels instead of file names, or labels with bonus information. Not
   * allowed to return null, will default to the display name as viewed in the explorer.
   */
  public String getShortLabel()
  {
    return m_wrapper.getShortLabel();
  }

  /**
   * 
   * Get the attributes annotating this node.
   */
  public Attributes getAttributes()
  {
    // Created on first request and shared by later calls; the node can be saved and erased but not
    // edited.
    if (m_attributes == null)
    {
      m_attributes = new ElementAttributes();
      m_attributes.set(ElementAttributes.SAVEABLE);
      m_attributes.set(ElementAttributes.ERASEABLE);
      m_attributes.set(ElementAttributes.NON_EDITABLE);
      m_attributes.set(ElementAttributes.NON_HISTORIED);
    }
    return m_attributes;
  }

  /**
   * 
   * This method should be overriden so the node can instantiate what it's wrapping from
   * it's file if needed.
   */
  protected void openImpl() throws java.io.IOException
  {
    m_wrapper.open();
  }

  /*
   * (non-Javadoc)
   * @see oracle.ide.model.Node#revertImpl()
   */
  protected void revertImpl() throws java.io.IOException
  {
    m_wrapper.revert();
  }

  /**
   * 
   * Save the information from the DBObject in the file proper
   */
  protected void saveImpl() throws java.io.IOException
  {
    // Dangling references are replaced before writing, so the file gets the resolved objects. The
    // base version does nothing.
    replaceDanglingRefs();
    m_wrapper.save();
  }

  /**
   * 
   * Close the Node by releasing the wrapped object.
   */
  protected void closeImpl() throws java.io.IOException
  {
    m_wrapper.close();
  }

  /**
   * 
   * Attempt to replace any unresolved dangling references with objects that are resolved.
   */
  protected void replaceDanglingRefs()
  {
    // noop
  }

}
