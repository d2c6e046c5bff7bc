package oracle.jdeveloper.webservices.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;

/**
 * The project node of a web service proxy: it holds the proxy's model, and
 * its children are the proxy's generated files. It is no ModelOwner: those are
 * the services' containers, and WebServiceManager finds proxies apart.
 */
public class WebServiceProxyNode extends DefaultContainer
{
  private WebServiceProxy m_proxy;

  public WebServiceProxyNode()
  {
    super();
  }

  public WebServiceProxyNode(URL url)
  {
    super(url);
  }

  public WebServiceProxy getWebServiceProxy()
  {
    return m_proxy;
  }

  public void setWebServiceProxy(WebServiceProxy proxy)
  {
    m_proxy = proxy;
  }

  public Object getDataModel()
  {
    return getWebServiceProxy();
  }

  /** The file's root element, its model's entry and the list of its generated files' URLs. */
  private static final String NAMESPACE_URI = "http://xmlns.oracle.com/jdeveloper/webservices/proxy";
  private static final String ROOT_QNAME = "proxy:proxy";
  private static final String MODEL_KEY = "model";
  private static final String FILES_KEY = "files";

  /**
   * Reads the proxy's model (its ports again from its WSDL document) and generated files from the
   * file, unless the generator that made the node has set the model already.
   */
  protected void openImpl(InputStream in) throws IOException
  {
    if (m_proxy != null)
      return;
    HashStructure doc = HashStructure.newInstance();
    new HashStructureIO(NAMESPACE_URI, ROOT_QNAME).read(in, getURL(), doc);
    HashStructure model = doc.getHashStructure(MODEL_KEY);
    Project project = WebServiceNode.findProject(this);
    if (model != null)
    {
      m_proxy = (WebServiceProxy) CoreHashStructureModel.newModel(model);
      m_proxy.setTargetProject(project);
      try
      {
        m_proxy.updateServiceModel();
      }
      catch (Exception e)
      {
        throw new IOException(e.getMessage(), e);
      }
    }
    WebServiceNode.addListed(this, doc.getListStructure(FILES_KEY), project);
  }

  /** Writes the proxy's model and the URLs of its generated files to the file. */
  protected void saveImpl(OutputStream out) throws IOException
  {
    HashStructure doc = HashStructure.newInstance();
    if (m_proxy != null)
      doc.putHashStructure(MODEL_KEY, m_proxy.m_storage);
    WebServiceNode.listURLs(super.getChildren(), doc.getOrCreateListStructure(FILES_KEY));
    new HashStructureIO(NAMESPACE_URI, ROOT_QNAME).write(out, getURL(), doc);
  }

  /** The generated files, read from the file first when the node is not open yet (none from a file that can't be read). */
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

  /**
   * Removes all generated files from the node.
   */
  public void removeAll(boolean removePrivates)
  {
    for (Iterator it = getChildren(); it.hasNext(); )
      remove((Element) it.next());
  }

  /**
   * Adds a generated file; the node's observers hear of it when notify is true.
   */
  public void add(Element child, boolean notify)
  {
    add(child);
  }
}
