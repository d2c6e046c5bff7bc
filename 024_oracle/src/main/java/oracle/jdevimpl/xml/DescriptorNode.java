package oracle.jdevimpl.xml;

import java.awt.Component;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.DomIO;

/**
 * A deployment descriptor file (web.xml, ejb-jar.xml, a vendor descriptor ...) as a node: its
 * descriptor is read through the node's text buffer and bound to the descriptor's interfaces;
 * committing writes the edited descriptor back into the buffer, saving writes the file.
 */
public abstract class DescriptorNode extends XMLSourceNode
{
  private BindingIO _bindingIO;
  private Object _descriptor;

  /** The binding I/O of this kind of descriptor. */
  protected abstract BindingIO newBindingIO();

  /** Shows the descriptor's editor; true when the user applied changes. */
  protected boolean showDialog(Component parent, Object descriptor, Context context)
  {
    return false;
  }

  protected Icon getIconImpl()
  {
    return getXMLIcon();
  }

  public Icon getIcon()
  {
    return getIconImpl();
  }

  /** The binding I/O of this node, made the first time. */
  public BindingIO getBindingIO()
  {
    if (_bindingIO == null)
    {
      _bindingIO = newBindingIO();
    }
    return _bindingIO;
  }

  /** The DOM I/O reading and writing the descriptor through this node's text buffer. */
  public DomIO getDomIO()
  {
    return new DescriptorNodeDomIO(this);
  }

  /** The descriptor, read from the node's text the first time. */
  public Object getDescriptor() throws IOException
  {
    if (_descriptor == null)
    {
      _descriptor = getBindingIO().load(getDomIO());
    }
    return _descriptor;
  }

  /** Writes the descriptor's document into the node's text buffer (the node stays dirty until saved). */
  public void commit() throws IOException
  {
    if (_bindingIO != null && _bindingIO.getDocument() != null)
    {
      getDomIO().save(_bindingIO.getDocument());
    }
  }

  /** Drops what was not committed: the descriptor is read again from the node's text. */
  public void rollback()
  {
    _descriptor = null;
    _bindingIO = null;
  }

  /** Whether the node's text holds nothing but whitespace (a descriptor not written yet). */
  public boolean hasEmptyTextBuffer()
  {
    TextBuffer textBuffer = acquireTextBuffer();
    try
    {
      return textBuffer == null
        || new String(textBuffer.getChars(0, textBuffer.getLength())).trim().length() == 0;
    }
    finally
    {
      releaseTextBuffer();
    }
  }

  /** The icon of XML files. */
  public static Icon getXMLIcon()
  {
    return CommonIconsUtils.getXMLIcon();
  }

  /**
   * The descriptor node of nodeClass that elem is or that the project elem holds, or null.
   */
  public static DescriptorNode findInElement(Element elem, Class nodeClass)
  {
    if (nodeClass.isInstance(elem))
    {
      return (DescriptorNode) elem;
    }
    if (elem instanceof Project)
    {
      Iterator children = ((Project) elem).getChildren();
      while (children != null && children.hasNext())
      {
        Object child = children.next();
        if (nodeClass.isInstance(child))
        {
          return (DescriptorNode) child;
        }
      }
    }
    return null;
  }

  /**
   * The descriptor node of nodeClass the project holds, else the one open at relPath under the
   * project's first source root; null when there is neither.
   */
  public static DescriptorNode findInProject(Project project, Class nodeClass, String relPath)
  {
    DescriptorNode node = findInElement(project, nodeClass);
    if (node != null)
    {
      return node;
    }
    oracle.ide.net.URLPath sourcePath =
      oracle.jdeveloper.model.PathsConfiguration.getInstance(project).getProjectSourcePath();
    java.net.URL dir = sourcePath != null ? sourcePath.getFirstEntry() : null;
    Object found = dir != null
      ? oracle.ide.model.NodeFactory.find(oracle.ide.net.URLFactory.newURL(dir, relPath)) : null;
    return nodeClass.isInstance(found) ? (DescriptorNode) found : null;
  }

  /**
   * Registers the design time of a kind of descriptor node: its settings (editor) menu item, and
   * the menu item that creates a deployment profile of createDeploymentProfileDataClass from it.
   */
  public static void registerDescriptorNode(Class nodeClass, String settingsMenuItemText,
                                            String createDeploymentProfileMenuItemText,
                                            Class createDeploymentProfileDataClass)
  {
    Deployment.registerDeployDesignTime(nodeClass,
      new DescriptorNodeDt(nodeClass, settingsMenuItemText,
                           createDeploymentProfileMenuItemText,
                           createDeploymentProfileDataClass));
  }

  // a closed descriptor node reads its descriptor again when next asked (the EJB importer closes
  // the project's ejb-jar.xml node after writing the imported one over it)
  protected void closeImpl() throws java.io.IOException
  {
    rollback();
    super.closeImpl();
  }
}
