package oracle.jdeveloper.webservices.model.proxy;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.Validator;

/**
 * A client proxy of a web service, made from the service's WSDL document (and its JAX-RPC
 * mapping file): one proxy port a WSDL port.
 */
public class WebServiceProxy extends PropertyGroupOwner
{
  private static Validator s_validator;

  public WebServiceProxy()
  {
    super();
  }

  public WebServiceProxy(HashStructure storage)
  {
    super(storage);
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new WebServiceProxyValidator();
    return s_validator;
  }
}
