package oracle.jdeveloper.webservices.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.OwnerMap;
import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * The project node of a web service (a .jaxrpc file): it holds the service's model, and its
 * children are the service's generated artifacts.
 */
public class WebServiceNode extends DefaultContainer implements ModelOwner
{
  private WebService m_webService;

  public WebServiceNode()
  {
    super();
  }

  public WebServiceNode(URL url)
  {
    super(url);
  }

  public WebService getWebService()
  {
    return m_webService;
  }

  public void setWebService(WebService webService)
  {
    m_webService = webService;
  }

  public Object getDataModel()
  {
    return getWebService();
  }

  /** The file's root element, its model's entry and the list of its artifacts' URLs. */
  private static final String NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/webservices/jaxrpc";
  private static final String ROOT_QNAME = "jaxrpc:service";
  private static final String MODEL_KEY = "model";
  private static final String ARTIFACTS_KEY = "artifacts";

  /**
   * Reads the service's model and artifacts from the file, unless the generator that made the
   * node has set the model already.
   */
  protected void openImpl(InputStream in) throws IOException
  {
    if (m_webService != null)
      return;
    HashStructure doc = HashStructure.newInstance();
    new HashStructureIO(NAMESPACE_URI, ROOT_QNAME).read(in, getURL(), doc);
    HashStructure model = doc.getHashStructure(MODEL_KEY);
    m_webService = model == null ? null : (WebService) CoreHashStructureModel.newModel(model);
    Project project = findProject(this);
    if (m_webService != null)
    {
      m_webService.setModelLocation(getURL());
      m_webService.setTargetProject(project);
    }
    addListed(this, doc.getListStructure(ARTIFACTS_KEY), project);
  }

  /** Adds to node the nodes of the URLs listed, each owned by node in project (when there is one). */
  static void addListed(DefaultContainer node, ListStructure urls, Project project) throws IOException
  {
    for (int i = 0; urls != null && i < urls.size(); i++)
    {
      try
      {
        Node child = NodeFactory.findOrCreate((URL) urls.get(i));
        node.add(child);
        if (project != null)
          OwnerMap.addToOwnerMap(project, child, node);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IOException(e);
      }
    }
  }

  /** Lists the URLs of the children that are nodes with one. */
  static void listURLs(Iterator children, ListStructure urls)
  {
    while (children.hasNext())
    {
      Object child = children.next();
      if (child instanceof Node && ((Node) child).getURL() != null)
        urls.add(((Node) child).getURL());
    }
  }

  /** Writes the service's model and the URLs of its artifacts to the file. */
  protected void saveImpl(OutputStream out) throws IOException
  {
    HashStructure doc = HashStructure.newInstance();
    if (m_webService != null)
      doc.putHashStructure(MODEL_KEY, m_webService.m_storage);
    listURLs(super.getChildren(), doc.getOrCreateListStructure(ARTIFACTS_KEY));
    new HashStructureIO(NAMESPACE_URI, ROOT_QNAME).write(out, getURL(), doc);
  }

  /** The artifacts, read from the file first when the node is not open yet (none from a file that can't be read). */
  public Iterator getChildren()
  {
    try
    {
      open();
    }
    catch (IOException e)
    {
    }
    return super.getChildren();
  }

  /** The project that holds the node (the active one when none of the open ones does). */
  static Project findProject(Node node)
  {
    for (Iterator it = NodeFactory.getCachedNodes(); it.hasNext(); )
    {
      Object project = it.next();
      if (project instanceof Project && ((Project) project).containsChild(node))
        return (Project) project;
    }
    return Ide.getActiveProject();
  }

  /**
   * Removes all generated artifacts from the node.
   */
  public void removeAll(boolean removePrivates)
  {
    for (Iterator it = getChildren(); it.hasNext(); )
      remove((Element) it.next());
  }

  /**
   * Adds an artifact; the node's observers hear of it when notify is true.
   */
  public void add(Element child, boolean notify)
  {
    add(child);
  }

  /**
   * Removes an artifact; the node's observers hear of it when notify is true.
   */
  public void remove(Element child, boolean notify)
  {
    remove(child);
  }
}
