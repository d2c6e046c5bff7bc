package oracle.jdeveloper.xml.j2ee.tld;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Project;
import oracle.ide.xml.StartElementPacket;
import oracle.ide.xml.XMLUtil;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdevimpl.xml.DescriptorNode;
import oracle.jdevimpl.xml.DescriptorNodeFactory;

/**
 * A JSP tag library descriptor (.tld file) in the model. Its descriptor is the Taglib model,
 * read and written through TaglibIO. In the project it holds the source nodes of its tag
 * handlers, so a handler's tag library is found as its owner.
 */
public class TaglibNode extends DescriptorNode implements Folder
{
  public TaglibNode()
  {
  }

  /**
   * The descriptor version: the 2.0 schema location for a TLD in the 2.0 namespace (or one
   * without a doctype), else the system ID of its doctype (1.1 or 1.2), null if the file can't
   * be read.
   */
  public String getDescriptorVersion()
  {
    try
    {
      StartElementPacket sep = XMLUtil.getXMLRootElement(getReader());
      if (sep == null)
      {
        return null;
      }
      if (TaglibIO.TARGET_NAMESPACE_2_0.equals(sep.namespaceURI) || sep.systemId == null)
      {
        return TaglibIO.SCHEMA_LOCATION_2_0;
      }
      return sep.systemId;
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    return null;
  }

  protected BindingIO newBindingIO()
  {
    return new TaglibIO();
  }

  /** The tag library editor (its Properties...) on the TLD of this node's version. */
  protected boolean showDialog(java.awt.Component parent, Object descriptor, oracle.ide.Context context)
  {
    return new oracle.jdevimpl.deploy.jar.TaglibEditor((Taglib) descriptor, getDescriptorVersion()).showDialog(parent);
  }

  /**
   * Returns the tag library.
   *
   * @exception   IOException if the descriptor can't be read
   */
  public Taglib getTaglib() throws IOException
  {
    return (Taglib) getDescriptor();
  }

  /**
   * Finds or creates the tag library descriptor at tldURL (a new one in the 2.0 form), adding it
   * to the project.
   */
  public static TaglibNode findOrCreateIn(Project project, URL tldURL) throws DeployException
  {
    return findOrCreateIn(project, tldURL, null, true, false);
  }

  public static TaglibNode findOrCreateIn(Project project, URL tldURL, boolean addToProject,
                                          boolean openEditor) throws DeployException
  {
    return findOrCreateIn(project, tldURL, null, addToProject, openEditor);
  }

  /**
   * Finds or creates the tag library descriptor at tldURL; a new one is written in the given
   * descriptor version (the 2.0 schema location or a 1.x system ID; null for 2.0).
   */
  public static TaglibNode findOrCreateIn(Project project, URL tldURL, String descriptorVersion,
                                          boolean addToProject, boolean openEditor)
    throws DeployException
  {
    DescriptorNodeFactory factory = new DescriptorNodeFactory(tldURL, TaglibNode.class);
    return (TaglibNode) factory.findOrCreateIn(project, descriptorVersion, addToProject,
                                               openEditor, true);
  }

  private final List<Element> _children = new ArrayList<Element>();

  public boolean mayHaveChildren()
  {
    return true;
  }

  /** The source nodes of its tag handlers. */
  public Iterator getChildren()
  {
    return new ArrayList<Element>(_children).iterator();
  }

  public boolean add(Element child)
  {
    if (child == null || _children.contains(child))
    {
      return false;
    }
    return _children.add(child);
  }

  /** Adds child; notify says whether observers hear of it (the caller tells them here). */
  public boolean add(Element child, boolean notify)
  {
    return add(child);
  }

  public boolean remove(Element child)
  {
    return _children.remove(child);
  }

  /**
   * Tells the user that the descriptor could not be read (ex, from reading its taglib): its
   * parse errors with their lines. Other failures are not reported here.
   */
  public void checkError(Exception ex)
  {
    if (ex instanceof oracle.xml.parser.v2.XMLParseException)
    {
      oracle.xml.parser.v2.XMLParseException xpe = (oracle.xml.parser.v2.XMLParseException) ex;
      StringBuffer errMsgs = new StringBuffer();
      for (int i = 0; i < xpe.getNumMessages(); i++)
      {
        errMsgs.append(xpe.getLineNumber(i)).append(": ").append(xpe.getMessage(i)).append('\n');
      }
      oracle.ide.dialogs.MessageDialog.error(oracle.ide.Ide.getMainWindow(), errMsgs.toString(),
                                             getShortLabel(), null);
    }
  }
}
