package oracle.jdeveloper.webservices.model;

import java.net.URL;

import oracle.ide.model.DefaultContainer;

/**
 * The project node of a web service (a .jaxrpc file): it holds the service's model, and its
 * children are the service's generated artifacts.
 */
public class WebServiceNode extends DefaultContainer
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
}
