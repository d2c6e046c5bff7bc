/*
 * Holds a data-generation descriptor that is read from and written to the node's file as XML under
 * the root tag GenerateDescriptor. getDescriptor opens the node on demand, openImpl fills m_desc
 * from the file, saveImpl writes it back, and closeImpl drops it so the next read reloads the
 * file. setDescriptor installs a new descriptor without touching the file and leaves the node
 * dirty so a later save persists it.
 */
package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.offlinedb.model.GenerateDescriptor;

/**
 * Deployment for generating data
 */
public class GenerateDeploymentNode extends Node
{

  public final static String FILE_EXT = ".generate";
  private final static String ROOT_TAG = "GenerateDescriptor";
  private GenerateDescriptor m_desc;
  private Attributes m_attributes;

  public GenerateDeploymentNode()
  {

  }

  /**
   * 
   * Get the descriptor managed by this node. If the node is not open, its file will be
   * read first.
   */
  public GenerateDescriptor getDescriptor()
  {
    // With no file on disk and no descriptor set, this returns null.
    if (!isOpen() && URLFileSystem.exists(getURL()))
    {
      ensureOpen();
    }
    return m_desc;
  }

  /**
   * 
   * Set the descriptor that this Node is wrapping. Calling this will mark this node as
   * dirty and fire appropriate update messages.
   */
  public void setDescriptor(GenerateDescriptor desc)
  {
    if (desc == null)
      throw new IllegalArgumentException("descriptor cannot be null");
    m_desc = desc;
    // The node is flagged open directly rather than through open(), whose openImpl would overwrite
    // the new descriptor with the file's contents.
    if (!isOpen())
    {
      setOpen(true);
      UpdateMessage.fireObjectOpened(this);
    }
    // Marked dirty so a later save writes the new descriptor to the file.
    markDirty(true);
    UpdateMessage.fireStructureChanged(this);
  }

  /*
   * (non-Javadoc)
   * @see oracle.ide.model.Node#closeImpl()
   */
  protected void closeImpl() throws IOException
  {
    m_desc = null;
  }

  /*
   * (non-Javadoc)
   * @see oracle.ide.model.Node#saveImpl()
   */
  protected void saveImpl() throws IOException
  {
    URL url = getURL();
    // A node without a URL has nothing to save to, and likewise opens with no descriptor.
    if (url != null)
    {
      synchronized (m_desc)
      {
        Object2Dom.newInstance().toDocument(m_desc, ROOT_TAG, url);
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.ide.model.Node#openImpl()
   */
  protected void openImpl() throws IOException
  {
    URL url = getURL();
    if (url != null)
    {
      synchronized (url)
      {
        Object2Dom dom = Object2Dom.newInstance();
        // The descriptor class is resolved by name on first open and kept in the static field at
        // the end of the class.
        Class c = generateDescriptorClass;
        if (c == null)
        {
          c = classForName("oracle.jdeveloper.offlinedb.model.GenerateDescriptor");
          generateDescriptorClass = c;
        }
        m_desc = (GenerateDescriptor) dom.toObject(url, c);
      }
    }
  }

  /**
   * 
   * Get the attributes annotating this node.
   */
  public Attributes getAttributes()
  {
    if (m_attributes == null)
    {
      m_attributes = new ElementAttributes();
      m_attributes.set(ElementAttributes.SAVEABLE);
      m_attributes.set(ElementAttributes.ERASEABLE);
      m_attributes.set(ElementAttributes.NON_EDITABLE);
      // Unlike the schema-object nodes, this node is also renameable.
      m_attributes.set(ElementAttributes.RENAMEABLE);
      m_attributes.set(ElementAttributes.NON_HISTORIED);

    }
    return m_attributes;
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.JAR_PROFILE_ICON);
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  private static Class generateDescriptorClass;
}
