/*
 * Models a web service port that names a binding and mirrors that binding's operation bindings as
 * PortOperation children, keeping each cached list in step with a ListStructure in the backing
 * HashStructure. The binding, the port operations and the handlers are each loaded from storage on
 * first access and then cached. Mutators update both the cache and the stored list, and the
 * port-operation mutators also report a change to the owning service. The name is either chosen by
 * the user or derived from the binding, and the DEFAULT_NAME flag records which. The owning
 * service calls the package-level notification methods when bindings change, and the static create
 * factory builds a SOAP or WSIF port from a parsed WSDL port.
 */
package oracle.jdeveloper.webservices.model;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.UnknownExtensibilityElement;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.xml.namespace.QName;

import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.webservices.model.java.JavaPortType;
import oracle.jdeveloper.webservices.model.java.WSIFEJBPort;
import oracle.jdeveloper.webservices.model.java.WSIFJavaPort;
import oracle.jdeveloper.webservices.model.plsql.PLSQLPortType;
import oracle.jdeveloper.webservices.model.plsql.WSIFPLSQLPort;
import oracle.jdeveloper.webservices.model.res.ModelArb;

import org.w3c.dom.Element;

/**
 * A port of a web service, based on a <code>Binding</code>.
 */
public class Port extends WebServiceSubcomponent implements IPort, HandlerContainer
{

  /**
   * The binding's QName is stored in string form, and getBinding parses it back with
   * QName.valueOf.
   */
  private static final String PORT_BINDING_NAME = "PORT_BINDING_NAME";
  /**
   * Holds each PortOperation's own storage, in the same order as m_portOperations.
   */
  private static final String PORT_OPS          = "PORT_OPS";
  /**
   * Holds each Handler's storage, from which getHandlers rebuilds Handler objects.
   */
  private static final String PORT_HANDLERS     = "HANDLERS";
  public static final String  USE_DIME_ENCODING = "PROXY_USE_DIME_ENCODING";
  
  /**
   * create compares a WSIF address element's namespace URI against these two to choose between a
   * Java and an EJB port.
   */
  private static final String WSIF_JAVA = "http://schemas.xmlsoap.org/wsdl/java/";
  private static final String WSIF_EJB = "http://schemas.xmlsoap.org/wsdl/ejb/";
  
  /**
	 * Sets whether the proxy should use DIME encoding for binary data.
	 * 
	 * @param def	true to use DIME encoding
	 */
	public void setDimeEncoding(boolean def) 
	{
	  m_storage.putBoolean(USE_DIME_ENCODING, def);
	}

  /**
   * Checks whether DIME encoding is enabled.
   * 
   * @return	true if DIME encoding should be used; false by default.
   */
	public boolean getDimeEncoding() 
	{
	  // A port whose storage has no such key reports false.
	  return m_storage.getBoolean(USE_DIME_ENCODING, false);
  }

  /**
   * A static validator shared by all <code>Port</code> instances.
   */
  private static Validator     s_validator;  

  /**
   * Cached binding, resolved from the name stored under <code>PORT_BINDING_NAME</code>.
   */
  private Binding              m_binding;

  /**
   * The children of the <code>Port</code>.
   * Encoded as <code>PortOperation</code> instances, each of which
   * encodes a reference to a <code>OperationBinding</code> upon which it is based.
   */
  protected List               m_portOperations;

  /**
   * The handlers of the <code>Port</code>.
   */
  private List                 m_handlers;

  /**
   * The name is stored and marked as default; when no binding resolves, derivePortName yields just
   * "Port".
   */
  protected Port()
  {
    m_storage.putString("NAME", derivePortName());
    m_storage.putBoolean("DEFAULT_NAME", true);
  }

  /**
   * Whether the port still has the name derived from its binding (the user chose none).
   */
  public boolean hasDefaultName()
  {
    // setBinding and bindingRenamed read this flag to decide whether to re-derive the name.
    return m_storage.getBoolean("DEFAULT_NAME");
  }

  /**
   * setName sets DEFAULT_NAME by comparing the name with the derived one, so passing "Port" while
   * no binding resolves counts as a default name.
   */
  protected Port(String name)
  {
    setName(name);
  }

  /**
   * Wraps existing storage; the binding, operation and handler caches stay null until first
   * access.
   */
  protected Port(HashStructure storage)
  {
    super(storage);
  }

  /**
   * Gets the name of this port within its web service.
   * 
   * @return the port name
   */
  public String getName()
  {
    return m_storage.getString("NAME");
  }

  /**
   * Sets the name of this port within its web service.
   * 
   * @param name
   *          the port name
   */
  public void setName(String name)
  {
    // name.toString() throws on null, so a name is required.
    m_storage.putString("NAME", name.toString());
    // For example, with a binding named "Calc", setting "CalcPort" keeps the name default, so a
    // later binding rename also renames the port.
    m_storage.putBoolean("DEFAULT_NAME", ModelUtil.areEqual(name, derivePortName()));
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * On first call, matches the stored binding QName against the owner's bindings and caches the
   * match. With no owner, no stored name or no matching binding it returns null without caching,
   * so later calls try again.
   */
  public Binding getBinding()
  {
    if (m_binding == null)
    {
      String bindingNameStr = m_storage.getString(PORT_BINDING_NAME);
      if (m_owner != null && bindingNameStr != null)
      {
        QName bindingName = WebService.resolveDefaultNamespace(QName.valueOf(bindingNameStr), this);
        List bindings = m_owner.getBindings();
        for (int i = 0; i < bindings.size(); i++)
        {
          Binding binding = (Binding)bindings.get(i);
          if (binding.getName().equals(bindingName))
          {
            m_binding = binding;
            break;
          }
        }
      }
    }
    return m_binding;
  }

  /**
   * Replaces all port operations with one per operation binding of the new binding, stores the
   * binding's name and re-derives a default name. It throws when this port already has an owning
   * service that differs from the binding's.
   */
  public void setBinding(Binding binding)
  {
    if (getOwningService() != null && !binding.getOwningService().equals(getOwningService()))
      throw new IllegalArgumentException(ModelArb.format(ModelArb.WS_PORT_AND_BINDING_ON_DIFFERENT_SERVICES, getName(), binding.getName()));
    // Forces the lazy load so m_portOperations is non-null before it is cleared.
    getPortOperations();
    m_portOperations.clear();
    // The stored list is dropped along with the cache; addPortOperation recreates it on the first
    // add.
    m_storage.remove(PORT_OPS);

    if (binding != null)
    {
      List opBds = binding.getOperationBindings();
      if (opBds != null)
        for (int i = 0; i < opBds.size(); i++)
        {
          OperationBinding opBd = (OperationBinding) opBds.get(i);
          PortOperation portOp = newPortOperation(opBd);
          addPortOperation(portOp);
        }
    }
    // This must happen before the name is re-derived, because derivePortName reads getBinding.
    m_binding = binding;
    m_storage.putString(PORT_BINDING_NAME, binding.m_storage.getString("NAME"));
    
    if (m_storage.getBoolean("DEFAULT_NAME"))
      m_storage.putString("NAME", derivePortName());
    objectChanged(WebService.CHG_PROP_CHANGE);
  }

  /**
   * Skips a port operation whose operation binding is already represented, so repeated
   * notifications add no duplicates. Otherwise it appends to both the cache and the stored list,
   * creating the list on first use.
   */
  protected void addPortOperation(PortOperation portOp)
  {
    getPortOperations();
    OperationBinding opBd = portOp.getOperationBinding();
    for (int i = m_portOperations.size() - 1; i >= 0; i--)
      if (((PortOperation) m_portOperations.get(i)).getOperationBinding().equals(opBd))
        return;
    m_portOperations.add(portOp);
    portOp.setPort(this);
    ListStructure portOps = m_storage.getListStructure(PORT_OPS);
    if (portOps == null)
    {
      portOps = ListStructure.newInstance();
      m_storage.putListStructure(PORT_OPS, portOps);
    }
    portOps.add(portOp.m_storage);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }
  
  /**
   * Removes from both the cache and the stored list; callers pass an element taken from
   * m_portOperations.
   */
  private void removePortOperation(PortOperation portOp)
  {
    getPortOperations();
    m_portOperations.remove(portOp);
    ListStructure portOps = m_storage.getListStructure(PORT_OPS);
    portOps.remove(portOp.m_storage);
    objectChanged(WebService.CHG_PROP_CHANGE);
  }
  
  /**
   * Converts each handler, in list order, into its tool API handler object; with no handlers it
   * returns an empty array.
   */
  public oracle.j2ee.ws.common.tools.api.Handler[] getWSAHandlersArray()
  {
    getHandlers();   
    List wsaHandlers = new ArrayList();
    for (int i = 0; i<m_handlers.size(); i++)
    {
      Handler jdevHandler = (Handler)m_handlers.get(i);
      wsaHandlers.add(jdevHandler.getWSAHandlerObject());
    }
    return (oracle.j2ee.ws.common.tools.api.Handler[])wsaHandlers.toArray(new oracle.j2ee.ws.common.tools.api.Handler[wsaHandlers.size()]);
  }

  /**
   * On first call, builds a model from each stored structure, makes this port its owner and caches
   * the list. The returned list is the live cache that the other methods change.
   */
  public List getPortOperations()
  {
    if (m_portOperations == null)
    {
      m_portOperations = new ArrayList();
      ListStructure portOps = m_storage.getListStructure(PORT_OPS);

      if (portOps != null)
      {
        for (int i = 0; i < portOps.size(); i++)
        {
          HashStructure portOpHash = (HashStructure) portOps.get(i);
          // The cast requires the model built from each stored entry to be a PortOperation.
          PortOperation portOp = (PortOperation)CoreHashStructureModel.newModel(portOpHash);
          portOp.setPort(this);
          m_portOperations.add(portOp);
        }
      }
    }
    return m_portOperations;
  }

  /**
   * The cast requires target to be a Port.
   */
  protected void copyTo(PropertyGroupOwner target)
  {
    // Clear the target's cached handlers so they are reloaded from its storage.
    Port p = (Port)target;
    p.m_handlers = null;
    
    super.copyTo(target);
  }

  /**
   * Creates one PortValidator on first use and shares it across all Port instances.
   */
  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new PortValidator();
    return s_validator;
  }

  List getChildren()
  {
    return getPortOperations();
  }

  /**
   * Returns this port's operation that equals the given one, which means the same stored operation
   * name and an equal port. Returns null for a child that is not a PortOperation, or when nothing
   * matches.
   */
  PropertyGroupOwner findMatchingChild(PropertyGroupOwner child)
  {
    if (!(child instanceof PortOperation))
      return null;

    PortOperation ptOp = (PortOperation) child;
    getPortOperations();
    for (int i = 0; i < m_portOperations.size(); i++)
    {
      PortOperation next = (PortOperation) m_portOperations.get(i);
      if (ptOp.equals(next))
        return next;
    }
    return null;
  }

  /**
   * Requires an owning service; it delegates the whole lookup.
   */
  public Project getTargetProject()
  {
    return getOwningService().getTargetProject();
  }

  /**
   * Appends to the cache and to the stored handler list, creating that list on first use;
   * duplicates are not checked.
   */
  public void addHandler(Handler h)
  {
    getHandlers();
    m_handlers.add(h);
    
    ListStructure portHandlers =
      m_storage.getListStructure(PORT_HANDLERS);
    if (portHandlers == null)
    {
      portHandlers = ListStructure.newInstance();
      m_storage.putListStructure(PORT_HANDLERS, portHandlers);
    }
    portHandlers.add(h.getStorage());
  }

  /**
   * Removes the handler from both the cache and the stored list.
   */
  public void removeHandler(Handler h)
  {
    getHandlers();
    m_handlers.remove(h);
    ListStructure portHandlers =
      m_storage.getListStructure(PORT_HANDLERS);
    portHandlers.remove(h.getStorage());
  }

  /**
   * Handlers are added in array order, so storage keeps that order.
   */
  public void addHandlers(Handler[] h)
  {
    for (int i=0; i<h.length; i++)
    {
      addHandler(h[i]);
    }
  }

  /**
   * Reads storage in order, so stored [A, B, C] loads as [A, B, C]. Handlers added afterwards
   * go at the end of both lists.
   */
  public List getHandlers()
  {
    if (m_handlers == null)
    {
      m_handlers = new ArrayList();

      ListStructure handlers =
        m_storage.getListStructure(PORT_HANDLERS);

      if (handlers != null)
      {
        for (int i = 0; i < handlers.size(); i++)
        {
          HashStructure handlerHash = (HashStructure) handlers.get(i);
          Handler handler = new Handler(handlerHash);
          m_handlers.add(handler);
        }
      }
    }
    return m_handlers;
  }

  public void removeAllHandlers()
  {
    getHandlers();
    // Walks from the end because removeHandler shrinks m_handlers: [A, B, C] is removed as C, B,
    // A, which leaves both lists empty.
    for (int i=m_handlers.size()-1; i>=0; i--)
    {
      removeHandler((Handler)m_handlers.get(i));
    }
  }

  /**
   * setBinding, refresh and the notification methods all create port operations through this hook,
   * so a subclass can supply its own PortOperation type.
   */
  public PortOperation newPortOperation(OperationBinding operationBinding)
  {
    return new PortOperation(this, operationBinding);
  }

  /**
   * After a binding rename, re-stores the new binding name so getBinding can still resolve it
   * after a reload, and renames a default-named port. m_binding must already be cached.
   */
  void bindingRenamed()
  {
    m_storage.putString(PORT_BINDING_NAME, m_binding.m_storage.getString("NAME"));
    if (m_storage.getBoolean("DEFAULT_NAME"))
      m_storage.putString("NAME", derivePortName());
  }

  /**
   * Going through setName also sets DEFAULT_NAME back to true.
   */
  public void resetName()
  {
    setName(derivePortName());
  }

  /**
   * The binding's local name plus "Port": "CalcBinding" gives "CalcBindingPort". With no binding,
   * or a binding without a port type, the result is just "Port".
   */
  private String derivePortName()
  {
    String prefix = "";
    if (getBinding() != null && getBinding().getPortType() != null)
      prefix = getBinding().getName().getLocalPart();
    return new StringBuffer().append(prefix).append("Port").toString();
  }

  /**
   * Rebuilds the port operations from the referenced binding.
   */
  public void refresh()
  {
    m_binding = null; // clear the cache
    getPortOperations();
    // Removes every operation from the end, since removePortOperation shrinks the list, then adds
    // one per operation binding of the freshly resolved binding.
    int numPortOps = m_portOperations.size();
    for (int i = numPortOps - 1; i >= 0; i--)
      removePortOperation((PortOperation) m_portOperations.get(i));
    List opBds = getBinding().getOperationBindings();
    for (int i = 0; i < opBds.size(); i++)
      addPortOperation(newPortOperation((OperationBinding) opBds.get(i)));
  }

  /**
   * Mirrors a new operation binding; addPortOperation ignores one that is already present.
   */
  void operationBindingAdded(OperationBinding added)
  {
    addPortOperation(newPortOperation(added));
  }

  /**
   * Removes the port operation or operations based on the removed operation binding.
   */
  void operationBindingRemoved(OperationBinding removed)
  {
    getPortOperations();
    for (int i = 0; i < m_portOperations.size(); i++)
    {
      PortOperation portOp = (PortOperation) m_portOperations.get(i);
      if (portOp.getOperationBinding().equals(removed)) 
        removePortOperation(portOp);
    }
  }

  /**
   * Rebuilds the operations from the current binding, then reattaches to the matching new
   * operations the property groups that allOperationBindingsRemoved collected. Call it after that
   * method.
   */
  void allOperationBindingsAdded()
  {
    List opBds = getBinding().getOperationBindings();
    for (int i = 0; i < opBds.size(); i++)    
      addPortOperation(newPortOperation((OperationBinding)opBds.get(i)));
    reattachMatchingGroups(getPortOperations());
  }

  /**
   * Collects the current operations' property groups before clearing both the cache and the stored
   * list, so that allOperationBindingsAdded can restore them.
   */
  void allOperationBindingsRemoved()
  {
    collectOldPropertyGroups(getPortOperations());
    m_portOperations.clear();
    m_storage.remove(PORT_OPS);   
  }

  /**
   * Setting the same operation binding again re-stores the operation's unique name under
   * EXPOSED_BD_OPERATION, so the stored key follows the renamed operation.
   */
  public void operationRenamed(Operation oldOperation, Operation newOperation)
  {
    getPortOperations();
    for (int i = 0; i < m_portOperations.size(); i++)
    {
      PortOperation portOp = (PortOperation) m_portOperations.get(i);
      if (portOp.getOperationBinding().getOperation().equals(oldOperation))
        portOp.setOperationBinding(portOp.getOperationBinding());
    }
  }

  /**
   * Creates a new Port from the given JWSDL Port.
   * Sets up the new Port to match the JWSDL Port's binding.
   * 
   * @param owner
   *          the <code>WebService</code> to which the new <code>Port</code> will belong
   * @param port
   *          a JWSDL <code>Port</code>
   * @return a new <code>Port</code>, or <code>null</code> if it could not
   *         be created
   */
  public static Port create(WebService owner, javax.wsdl.Port port)
  {
    // Returns null when the WSDL port's binding is not in the owner's model.
    Binding binding = owner.getBinding(port.getBinding().getQName());
    if (binding == null)
      return null;
    // SOAP: takes the URL from the first soap:address element. A malformed location leaves the URL
    // unset, but the port is still returned.
    if (binding instanceof SOAPBinding)
    {
      SOAPPort newPort = new SOAPPort(port.getName());
      SOAPPort soapPort = newPort;
      newPort.setBinding(binding);
      List extEls = port.getExtensibilityElements();
      for (int i = 0; i < extEls.size(); i++)
      {
        Object next = extEls.get(i);
        if (next instanceof SOAPAddress)
        {
          SOAPAddress addr = (SOAPAddress) next;
          try
          {
            soapPort.setURL(new URL(addr.getLocationURI()));
          }
          catch (MalformedURLException ex)
          {// do nothing
          }
          break;
        }
      }
      return newPort;
    }
    else if (binding instanceof WSIFBinding)
    {
      // WSIF: scans for a Java or EJB address element and builds the matching port. A Java address
      // yields a Java or PL/SQL port depending on the binding's port type. Optional attributes are
      // applied only when non-empty.
      List els = port.getExtensibilityElements();
      for (int i = 0; i < els.size(); i++)
      {
        UnknownExtensibilityElement ue = (UnknownExtensibilityElement)els.get(i);
        Element el = ue.getElement();
        if (el.getNamespaceURI().equals(WSIF_JAVA) && el.getLocalName().equals("address"))
        {
          PortType pt = binding.getPortType();
          if (pt instanceof JavaPortType)
          {
            WSIFJavaPort newPort = new WSIFJavaPort(port.getName());
            newPort.setBinding(binding);
            String classLoader = el.getAttribute("classLoader");
            if (ModelUtil.hasLength(classLoader))
              newPort.setClassLoader(classLoader);
            String classPath = el.getAttribute("classPath");
            if (ModelUtil.hasLength(classPath))
              newPort.setClassPath(classPath);
            return newPort;
          }
          else if (pt instanceof PLSQLPortType)
          {
            WSIFPLSQLPort newPort = new WSIFPLSQLPort(port.getName());
            newPort.setBinding(binding);
            return newPort;
          }
        }
        else if (el.getNamespaceURI().equals(WSIF_EJB)
          && el.getLocalName().equals("address"))
        {
          WSIFEJBPort newPort = new WSIFEJBPort(port.getName());
          newPort.setBinding(binding);
          String jndiName = el.getAttribute("jndiName");
          if (ModelUtil.hasLength(jndiName))
            newPort.setJNDIName(jndiName);
          String initialContextFactory = el.getAttribute("initialContextFactory");
          if (ModelUtil.hasLength(initialContextFactory))
            newPort.setInitialContextFactory(initialContextFactory);
          String jndiProviderURL = el.getAttribute("jndiProviderURL");
          if (ModelUtil.hasLength(jndiProviderURL))
            newPort.setJNDIProviderURL(jndiProviderURL);
          
          return newPort;
        }
      }
    }
    else
    {
      return null;
    }
    
    // Reached for a WSIF port with no recognised address element, or with a Java address whose
    // port type is neither Java nor PL/SQL.
    return null;
  }
}
