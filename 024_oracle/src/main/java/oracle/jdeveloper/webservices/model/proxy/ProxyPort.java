package oracle.jdeveloper.webservices.model.proxy;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.IPort;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * A port of a client proxy: the operations the proxy offers for one port of the service.
 */
public class ProxyPort extends PropertyGroupOwner implements IPort
{
  private static Validator s_validator;

  private WebServiceProxy m_proxy;

  ProxyPort(WebServiceProxy proxy)
  {
    super();
    m_proxy = proxy;
  }

  ProxyPort(HashStructure storage, WebServiceProxy proxy)
  {
    super(storage);
    m_proxy = proxy;
  }

  public WebServiceProxy getProxy()
  {
    return m_proxy;
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new ProxyPortValidator();
    return s_validator;
  }
}
