package oracle.jdevimpl.audit.xml;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.bali.xml.addin.XMLEditorSupport;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.jdeveloper.audit.model.ContainerModelAdapter;
import oracle.jdeveloper.audit.model.FileModelAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.ModelType;

/**
 * The model of an XML document (an XMLSourceNode): its constructs are the document and the
 * elements and attributes of its DOM. A construct stands at its place in document order: its
 * offset is its index in a walk of the document (each element before its attributes and its
 * children), its length the number of constructs it spans, so a construct contains those inside it.
 */
public class XmlModelAdapter
  extends FileModelAdapter
{
  public XmlModelAdapter(ModelFactory factory, ModelType type, ContainerModelAdapter workspace,
                         ContainerModelAdapter project, ContainerModelAdapter pkg,
                         XMLSourceNode node, URL url)
  {
    super(factory, type, workspace, project, pkg, node, url);
  }

  /** The XML model of the document, in the project of the audit. */
  public XmlModel getXmlModel()
  {
    return ((XMLSourceNode) getNode()).getModel(getProject());
  }

  /**
   * The model's document; where the model can't read one from the file (a page in HTML or JSP
   * syntax that no editor has read, a document that is not well formed), the node's text read as
   * its code editor reads a page, else an empty document.
   */
  public Object getRoot()
  {
    try
    {
      return getXmlModel().getDocument();
    }
    catch (IllegalStateException unreadable)
    {
      if (read == null)
      {
        XMLSourceNode node = (XMLSourceNode) getNode();
        node.ensureOpen();
        try
        {
          read = node.isXml(node.getXmlContext(getProject())) ? new oracle.xml.parser.v2.XMLDocument()
            : XMLEditorSupport.parse(null, node.getText(), true);
        }
        catch (Exception e)
        {
          read = new oracle.xml.parser.v2.XMLDocument();
        }
      }
      return read;
    }
  }

  private org.w3c.dom.Document read;

  /** A read transaction holds the XML model's read lock (its transforms release it for their change). */
  public void beginRead(boolean write)
  {
    getXmlModel().acquireReadLock();
    super.beginRead(write);
  }

  public void endRead(boolean write)
  {
    super.endRead(write);
    getXmlModel().releaseReadLock();
  }

  public Location[] getElementLocations(Element element)
  {
    return element == getElement() ? new Location[] { getLocation() } : null;
  }

  public Location getLocation(Object construct)
  {
    List constructs = constructs();
    int offset = constructs.indexOf(construct);
    if (offset <= 0)
      return getLocation();
    return getLocation(offset, span(construct));
  }

  public Object getConstruct(Location location)
  {
    if (!equals(location.getModel()))
      return null;
    if (location.isRoot())
      return getRoot();
    List constructs = constructs();
    return location.getOffset() < constructs.size() ? constructs.get(location.getOffset()) : null;
  }

  public Iterator getContainedConstructs(Object construct)
  {
    List contained = new ArrayList();
    org.w3c.dom.Node node = (org.w3c.dom.Node) construct;
    if (node.getAttributes() != null)
      for (int i = 0; i < node.getAttributes().getLength(); i++)
        contained.add(node.getAttributes().item(i));
    for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
        contained.add(child);
    return contained.iterator();
  }

  public boolean contains(Object construct, Location location)
  {
    Location outer = getLocation(construct);
    return equals(location.getModel()) && (outer.isRoot() || outer.getOffset() <= location.getOffset()
      && location.getEndOffset() <= outer.getEndOffset());
  }

  public Node getNode()
  {
    return (Node) getElement();
  }

  public Object label(Object construct)
  {
    if (construct instanceof org.w3c.dom.Document)
      return getNode().getShortLabel();
    return ((org.w3c.dom.Node) construct).getNodeName();
  }

  public Object summary(Object construct)
  {
    return label(construct);
  }

  public Icon icon(Object construct)
  {
    return null;
  }

  /** The constructs in document order, the document first. */
  private List constructs()
  {
    List constructs = new ArrayList();
    add(getRoot(), constructs);
    return constructs;
  }

  private void add(Object construct, List constructs)
  {
    if (construct == null)
      return;
    constructs.add(construct);
    for (Iterator i = getContainedConstructs(construct); i.hasNext(); )
      add(i.next(), constructs);
  }

  private int span(Object construct)
  {
    List spanned = new ArrayList();
    add(construct, spanned);
    return spanned.size();
  }
}
