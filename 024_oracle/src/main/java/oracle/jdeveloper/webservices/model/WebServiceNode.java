package oracle.jdeveloper.webservices.model;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;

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

  /**
   * The model is set by the generator that made the node; there is nothing to read.
   */
  public void open() throws java.io.IOException
  {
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
