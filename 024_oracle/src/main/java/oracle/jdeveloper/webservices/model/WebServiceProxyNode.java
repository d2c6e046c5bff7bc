package oracle.jdeveloper.webservices.model;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;

/**
 * The project node of a web service proxy: it holds the proxy's model, and
 * its children are the proxy's generated files.
 */
public class WebServiceProxyNode extends DefaultContainer implements ModelOwner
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

  /**
   * The model is set by the generator that made the node; there is nothing to read.
   */
  public void open() throws java.io.IOException
  {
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
