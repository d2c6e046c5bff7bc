package oracle.jdeveloper.webservices.model.proxy;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdeveloper.webservices.model.IPort;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.java.JavaOperation;

/**
 * A port of a client proxy: the operations the proxy offers for one port of
 * the service, reached at the port's endpoint.
 */
public class ProxyPort extends PropertyGroupOwner implements IPort
{
  private static final String NAME       = "NAME";
  private static final String ENDPOINT   = "ENDPOINT";
  private static final String CLASS_NAME = "CLASS_NAME";
  private static final String OPERATIONS = "OPERATIONS";
  private static final String HANDLERS   = "HANDLERS";

  private static Validator s_validator;

  private WebServiceProxy m_proxy;
  private List m_operations = new ArrayList();
  private List m_handlers;

  /**
   * A port on stored data; its operations are read again from the WSDL document.
   */
  ProxyPort(HashStructure storage, WebServiceProxy proxy)
  {
    super(storage);
    m_proxy = proxy;
    storage.remove(OPERATIONS);
  }

  public WebServiceProxy getProxy()
  {
    return m_proxy;
  }

  public String getName()
  {
    return m_storage.getString(NAME);
  }

  void setName(String name)
  {
    m_storage.putString(NAME, name);
  }

  /**
   * The address the port is reached at, or null when the WSDL names none.
   */
  public URL getEndpoint()
  {
    return m_storage.getURL(ENDPOINT);
  }

  public void setEndpoint(URL endpoint)
  {
    m_storage.putURL(ENDPOINT, endpoint, true);
  }

  /**
   * The qualified name of the Java interface of the port.
   */
  public String getClassName()
  {
    return m_storage.getString(CLASS_NAME);
  }

  void setClassName(String className)
  {
    m_storage.putString(CLASS_NAME, className);
  }

  /**
   * The operations in the order of the port type (ProxyOperation).
   */
  public List getOperations()
  {
    return m_operations;
  }

  void addOperation(JavaOperation wsOp)
  {
    ProxyOperation op = new ProxyOperation(this, wsOp);
    m_operations.add(op);
    ListStructure ops = m_storage.getListStructure(OPERATIONS);
    if (ops == null)
    {
      ops = ListStructure.newInstance();
      m_storage.putListStructure(OPERATIONS, ops);
    }
    ops.add(op.getStorage());
  }

  /**
   * The operation of the given Java name, or null.
   */
  public ProxyOperation getOperation(String name)
  {
    for (int i = 0; i < m_operations.size(); i++)
    {
      ProxyOperation op = (ProxyOperation) m_operations.get(i);
      if (op.getName().equals(name))
        return op;
    }
    return null;
  }

  /**
   * The handlers this port runs before the proxy's own.
   */
  public List getHandlers()
  {
    if (m_handlers == null)
    {
      m_handlers = new ArrayList();
      ListStructure handlers = m_storage.getListStructure(HANDLERS);
      if (handlers != null)
        for (int i = 0; i < handlers.size(); i++)
          m_handlers.add(new Handler((HashStructure) handlers.get(i)));
    }
    return m_handlers;
  }

  /**
   * Replaces the handlers this port runs by these (Handler).
   */
  public void setHandlers(List handlers)
  {
    ListStructure stored = ListStructure.newInstance();
    for (int i = 0; i < handlers.size(); i++)
      stored.add(((Handler) handlers.get(i)).getStorage());
    m_storage.putListStructure(HANDLERS, stored);
    m_handlers = new ArrayList(handlers);
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new ProxyPortValidator();
    return s_validator;
  }

  public String toString()
  {
    return getName();
  }
}
