package oracle.jdeveloper.webservices.model.proxy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.webservices.model.CustomTypeMapping;
import oracle.jdeveloper.webservices.model.GenerationException;
import oracle.jdeveloper.webservices.model.GeneratorUI;
import oracle.jdeveloper.webservices.model.Handler;
import oracle.jdeveloper.webservices.model.PropertyGroupOwner;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.java.JavaOperation;
import oracle.jdeveloper.webservices.model.java.JavaParameter;
import oracle.jdeveloper.webservices.model.java.WSDLToJavaProperties;

/**
 * A client proxy of a web service, made from the service's WSDL document (and
 * its JAX-RPC mapping file): one proxy port a WSDL port of the service, each
 * offering the operations of its port type as Java methods.
 */
public class WebServiceProxy extends PropertyGroupOwner
{
  private static final String PROXY_WSDL_URL        = "PROXY_WSDL_URL";
  private static final String PROXY_MAPPING_URL     = "PROXY_MAPPING_URL";
  private static final String PROXY_SERVICE         = "PROXY_SERVICE";
  private static final String PROXY_LOCAL_WSDL      = "PROXY_LOCAL_WSDL";
  private static final String PROXY_MAKE_LOCAL      = "PROXY_MAKE_LOCAL";
  private static final String PROXY_CLIENTS         = "PROXY_CLIENTS";
  private static final String PROXY_SAMPLE_CLIENT   = "PROXY_GENERATE_SAMPLE_CLIENT";
  private static final String PROXY_JUNIT_TEST      = "PROXY_GENERATE_JUNIT_TEST";
  private static final String PROXY_BP_COMPLIANT    = "PROXY_BP_COMPLIANT";
  private static final String PROXY_DIME_ENCODING   = "PROXY_USE_DIME_ENCODING";
  private static final String PROXY_HANDLERS        = "HANDLERS";
  private static final String PROXY_TYPE_MAPPINGS   = "CUSTOM_TYPE_MAPPINGS";
  private static final String PROXY_PORTS           = "PROXY_PORTS";

  private static Validator s_validator;

  private Project m_targetProject;
  /** The WSDL document as read, and its chosen service. */
  private Definition m_definition;
  private List m_ports = new ArrayList();
  private List m_handlers;
  /** The stored state at beginEdit, given back by undoEdit. */
  private HashStructure m_editState;
  /** The handlers of each port at beginEdit. */
  private List m_portHandlers;

  /**
   * A proxy to be generated into the active project.
   */
  public WebServiceProxy()
  {
    super();
    m_targetProject = Ide.getActiveProject();
    setPropertyGroup(WSDLToJavaProperties.GROUP_NAME, new WSDLToJavaProperties(true, true, true));
  }

  public WebServiceProxy(HashStructure storage)
  {
    super(storage);
    m_targetProject = Ide.getActiveProject();
  }

  /**
   * A proxy of the service of the WSDL document (the first service when
   * service is null).
   */
  public WebServiceProxy(URL wsdlURL, URL mappingURL, QName service)
    throws WSDLException, WebServiceException
  {
    this();
    setDescription(wsdlURL, mappingURL, service);
  }

  // ---- the service described ---------------------------------------------

  /**
   * Points the proxy at a WSDL document, its mapping file and one of its
   * services, and reads the ports and operations from it.
   */
  public void setDescription(URL wsdlURL, URL mappingURL, QName service)
    throws WSDLException, WebServiceException
  {
    m_storage.putURL(PROXY_WSDL_URL, wsdlURL, true);
    m_storage.putURL(PROXY_MAPPING_URL, mappingURL, true);
    m_storage.putString(PROXY_SERVICE, service == null ? null : service.toString(), true);
    m_storage.remove(PROXY_PORTS);
    m_definition = null;
    updateServiceModel();
  }

  /**
   * The same, with the service named by a URI: its namespace, with its local name as the
   * fragment (null: the first service).
   */
  public void setDescription(URL wsdlURL, URL mappingURL, java.net.URI service)
    throws WSDLException, WebServiceException
  {
    QName name = null;
    if (service != null)
    {
      String s = service.toString();
      int hash = s.lastIndexOf('#');
      name = hash < 0 ? new QName(s) : new QName(s.substring(0, hash), s.substring(hash + 1));
    }
    setDescription(wsdlURL, mappingURL, name);
  }

  /**
   * Whether the WSDL document can't be changed: a proxy already generated into the project is
   * edited, not made, and keeps its document.
   */
  public boolean isFixedWSDL()
  {
    return getWSDLURL() != null && getProxyAlreadyInProject() != null;
  }

  public URL getWSDLURL()
  {
    return m_storage.getURL(PROXY_WSDL_URL);
  }

  public URL getMappingURL()
  {
    return m_storage.getURL(PROXY_MAPPING_URL);
  }

  /**
   * The service the proxy is for; null until a WSDL document with a service
   * is read.
   */
  public QName getService()
  {
    String s = m_storage.getString(PROXY_SERVICE);
    return s == null ? null : QName.valueOf(s);
  }

  private Definition getDefinition() throws WSDLException
  {
    if (m_definition == null && getWSDLURL() != null)
    {
      WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
      reader.setFeature("javax.wsdl.verbose", false);
      m_definition = reader.readWSDL(getWSDLURL().toExternalForm());
    }
    return m_definition;
  }

  /**
   * Whether the WSDL document has a service (with ports and addresses) and
   * not only port types and bindings.
   */
  public boolean isConcreteWSDL()
  {
    try
    {
      Definition def = getDefinition();
      return def != null && !def.getServices().isEmpty();
    }
    catch (WSDLException ex)
    {
      return false;
    }
  }

  /**
   * Whether a copy of the WSDL document is made in the project.
   */
  public boolean getMakeLocal()
  {
    return m_storage.getBoolean(PROXY_MAKE_LOCAL, false);
  }

  public void setMakeLocal(boolean makeLocal)
  {
    m_storage.putBoolean(PROXY_MAKE_LOCAL, makeLocal);
  }

  /**
   * The copy of the WSDL document in the project; the proxy is generated from
   * it from then on.
   */
  public void setLocalWSDL(URL localWSDL)
  {
    m_storage.putURL(PROXY_LOCAL_WSDL, localWSDL);
    m_storage.putURL(PROXY_WSDL_URL, localWSDL);
    m_definition = null;
  }

  /**
   * Rebuilds the proxy ports and their operations from the WSDL document; the
   * property groups of ports and operations that are there again are kept, and
   * so are the endpoint and handlers stored for a port of the same name.
   */
  public void updateServiceModel() throws WSDLException, WebServiceException
  {
    List oldPorts = m_ports;
    m_ports = new ArrayList();
    Definition def = getDefinition();
    if (def == null)
      return;
    Service svc = null;
    QName svcName = getService();
    if (svcName != null)
      svc = def.getService(svcName);
    else if (!def.getServices().isEmpty())
    {
      svc = (Service) def.getServices().values().iterator().next();
      m_storage.putString(PROXY_SERVICE, svc.getQName().toString());
    }
    if (svc == null)
      return;
    ListStructure stored = m_storage.getListStructure(PROXY_PORTS);
    ListStructure kept = ListStructure.newInstance();
    m_storage.putListStructure(PROXY_PORTS, kept);
    for (Iterator it = svc.getPorts().values().iterator(); it.hasNext(); )
    {
      javax.wsdl.Port wsdlPort = (javax.wsdl.Port) it.next();
      HashStructure portStorage = HashStructure.newInstance();
      for (int i = 0; stored != null && i < stored.size(); i++)
        if (wsdlPort.getName().equals(new ProxyPort((HashStructure) stored.get(i), this).getName()))
          portStorage = (HashStructure) stored.get(i);
      kept.add(portStorage);
      ProxyPort port = new ProxyPort(portStorage, this);
      port.setName(wsdlPort.getName());
      List extEls = wsdlPort.getExtensibilityElements();
      for (int i = 0; i < extEls.size(); i++)
        if (port.getEndpoint() == null && extEls.get(i) instanceof SOAPAddress)
        {
          try
          {
            port.setEndpoint(new URL(((SOAPAddress) extEls.get(i)).getLocationURI()));
          }
          catch (MalformedURLException ex)
          {
          }
        }
      javax.wsdl.PortType wsdlPortType = wsdlPort.getBinding() == null ? null : wsdlPort.getBinding().getPortType();
      if (wsdlPortType != null && wsdlPortType.getQName() != null)
      {
        port.setClassName(qualify(toJavaName(wsdlPortType.getQName().getLocalPart(), true)));
        List ops = wsdlPortType.getOperations();
        for (int i = 0; ops != null && i < ops.size(); i++)
          port.addOperation(toJavaOperation((javax.wsdl.Operation) ops.get(i)));
      }
      for (int i = 0; i < oldPorts.size(); i++)
      {
        ProxyPort old = (ProxyPort) oldPorts.get(i);
        if (old.getName().equals(port.getName()))
          for (Iterator names = old.getAllPropertyGroupNames(); names.hasNext(); )
          {
            String name = (String) names.next();
            port.setPropertyGroup(name, old.removePropertyGroup(name));
          }
      }
      m_ports.add(port);
    }
  }

  /**
   * The Java view of a WSDL operation: its parts become parameters and its
   * result the return type, the schema types mapped to Java types.
   */
  private JavaOperation toJavaOperation(javax.wsdl.Operation wsdlOp)
  {
    JavaOperation op = new JavaOperation();
    op.setJavaName(toJavaName(wsdlOp.getName(), false));
    op.setName(wsdlOp.getName());
    Input input = wsdlOp.getInput();
    Message in = input == null ? null : input.getMessage();
    if (in != null)
    {
      List parts = in.getOrderedParts(null);
      for (int i = 0; i < parts.size(); i++)
      {
        Part part = (Part) parts.get(i);
        op.addJavaParameter(new JavaParameter(op, javaType(part), toJavaName(part.getName(), false)));
      }
    }
    Output output = wsdlOp.getOutput();
    Message out = output == null ? null : output.getMessage();
    if (out == null)
      op.setOneWay(true);
    List outParts = out == null ? Collections.EMPTY_LIST : out.getOrderedParts(null);
    op.setJavaReturnType(outParts.isEmpty() ? "void" : javaType((Part) outParts.get(0)));
    return op;
  }

  /**
   * The Java type of a part: the built-in schema types map to their JAX-RPC
   * Java types; any other type to a class of the proxy's package.
   */
  private String javaType(Part part)
  {
    QName type = part.getTypeName() != null ? part.getTypeName() : part.getElementName();
    if (type == null)
      return "java.lang.Object";
    if ("http://www.w3.org/2001/XMLSchema".equals(type.getNamespaceURI()))
    {
      String local = type.getLocalPart();
      String[][] builtIns = {
        { "string", "java.lang.String" }, { "int", "int" }, { "long", "long" },
        { "short", "short" }, { "byte", "byte" }, { "boolean", "boolean" },
        { "float", "float" }, { "double", "double" }, { "decimal", "java.math.BigDecimal" },
        { "integer", "java.math.BigInteger" }, { "dateTime", "java.util.Calendar" },
        { "date", "java.util.Calendar" }, { "base64Binary", "byte[]" },
        { "hexBinary", "byte[]" }, { "QName", "javax.xml.namespace.QName" },
        { "anyURI", "java.net.URI" } };
      for (int i = 0; i < builtIns.length; i++)
        if (builtIns[i][0].equals(local))
          return builtIns[i][1];
      return "java.lang.Object";
    }
    return qualify(toJavaName(type.getLocalPart(), true));
  }

  private String qualify(String simpleName)
  {
    String pkg = getWSDLToJavaProperties() == null ? null : getWSDLToJavaProperties().getDefaultPackage();
    return (pkg == null || pkg.length() == 0) ? simpleName : pkg + "." + simpleName;
  }

  /**
   * A Java identifier from an XML name: characters that can't stand in one
   * are dropped and the letter after them upper-cased.
   */
  static String toJavaName(String xmlName, boolean className)
  {
    StringBuffer sb = new StringBuffer();
    boolean upper = className;
    for (int i = 0; i < xmlName.length(); i++)
    {
      char c = xmlName.charAt(i);
      if (!Character.isJavaIdentifierPart(c) || c == '_' && sb.length() == 0)
      {
        upper = true;
        continue;
      }
      if (sb.length() == 0)
        c = className ? Character.toUpperCase(c) : Character.toLowerCase(c);
      else if (upper)
        c = Character.toUpperCase(c);
      sb.append(c);
      upper = false;
    }
    if (sb.length() == 0 || !Character.isJavaIdentifierStart(sb.charAt(0)))
      sb.insert(0, '_');
    return sb.toString();
  }

  public List getPorts()
  {
    return m_ports;
  }

  /**
   * The port of the given name, or null.
   */
  public ProxyPort getPort(String name)
  {
    for (int i = 0; i < m_ports.size(); i++)
    {
      ProxyPort port = (ProxyPort) m_ports.get(i);
      if (port.getName().equals(name))
        return port;
    }
    return null;
  }

  // ---- the project ---------------------------------------------------------

  public Project getTargetProject()
  {
    return m_targetProject;
  }

  public void setTargetProject(Project project)
  {
    m_targetProject = project;
  }

  /**
   * The client descriptor of the proxy: oracle-webservices-client.xml in the
   * project's WEB-INF directory.
   */
  public URL getOracleWebServicesXML()
  {
    URL htmlRoot = J2eeSettings.getInstance(getTargetProject()).getHtmlRootDirectory();
    return URLFactory.newURL(URLFactory.newDirURL(htmlRoot, "WEB-INF/"), "oracle-webservices-client.xml");
  }

  /**
   * The file of the proxy's project node: &lt;service&gt;Proxy.proxy in the project
   * directory.
   */
  public URL getProxyFileURL()
  {
    String name = getService() == null ? "WebService" : toJavaName(getService().getLocalPart(), true);
    return URLFactory.newURL(URLFileSystem.getParent(getTargetProject().getURL()), name + "Proxy.proxy");
  }

  /**
   * The node of a proxy already generated into the project from the same
   * service, or null.
   */
  public WebServiceProxyNode getProxyAlreadyInProject()
  {
    Node node = NodeFactory.find(getProxyFileURL());
    return node instanceof WebServiceProxyNode ? (WebServiceProxyNode) node : null;
  }

  /**
   * Records the generated client classes.
   */
  public void setProxyClients(List proxyClients)
  {
    ListStructure clients = ListStructure.newInstance();
    for (int i = 0; i < proxyClients.size(); i++)
      clients.add(((URL) proxyClients.get(i)).toExternalForm());
    m_storage.putListStructure(PROXY_CLIENTS, clients);
  }

  // ---- the generation settings ---------------------------------------------

  public WSDLToJavaProperties getWSDLToJavaProperties()
  {
    return (WSDLToJavaProperties) getPropertyGroup(WSDLToJavaProperties.GROUP_NAME);
  }

  public boolean getGenerateSampleClient()
  {
    return m_storage.getBoolean(PROXY_SAMPLE_CLIENT, true);
  }

  public void setGenerateSampleClient(boolean generate)
  {
    m_storage.putBoolean(PROXY_SAMPLE_CLIENT, generate);
  }

  public boolean getGenerateJUnitTest()
  {
    return m_storage.getBoolean(PROXY_JUNIT_TEST, false);
  }

  public boolean isBPCompliant()
  {
    return m_storage.getBoolean(PROXY_BP_COMPLIANT, false);
  }

  public boolean getDimeEncoding()
  {
    return m_storage.getBoolean(PROXY_DIME_ENCODING, false);
  }

  /**
   * The handlers all ports of the proxy run.
   */
  public List getHandlers()
  {
    if (m_handlers == null)
    {
      m_handlers = new ArrayList();
      ListStructure handlers = m_storage.getListStructure(PROXY_HANDLERS);
      if (handlers != null)
        for (int i = 0; i < handlers.size(); i++)
          m_handlers.add(new Handler((HashStructure) handlers.get(i)));
    }
    return m_handlers;
  }

  /**
   * Replaces the handlers all ports of the proxy run by these (Handler).
   */
  public void setHandlers(List handlers)
  {
    ListStructure stored = ListStructure.newInstance();
    for (int i = 0; i < handlers.size(); i++)
      stored.add(((Handler) handlers.get(i)).getStorage());
    m_storage.putListStructure(PROXY_HANDLERS, stored);
    m_handlers = new ArrayList(handlers);
  }

  public CustomTypeMapping[] getCustomTypeMappings()
  {
    ListStructure stored = m_storage.getListStructure(PROXY_TYPE_MAPPINGS);
    CustomTypeMapping[] mappings = new CustomTypeMapping[stored == null ? 0 : stored.size()];
    for (int i = 0; i < mappings.length; i++)
      mappings[i] = new CustomTypeMapping((HashStructure) stored.get(i));
    return mappings;
  }

  /**
   * Replaces the custom type mappings by these.
   */
  public void setCustomTypeMappings(CustomTypeMapping[] mappings)
  {
    ListStructure stored = ListStructure.newInstance();
    for (int i = 0; i < mappings.length; i++)
      stored.add(mappings[i].getStorage());
    m_storage.putListStructure(PROXY_TYPE_MAPPINGS, stored);
  }

  /**
   * The custom type mappings, as the tools take them.
   */
  public oracle.j2ee.ws.common.tools.api.CustomTypeMapping[] getWSACustomTypeMappingsArray()
  {
    List result = new ArrayList();
    ListStructure mappings = m_storage.getListStructure(PROXY_TYPE_MAPPINGS);
    if (mappings != null)
      for (int i = 0; i < mappings.size(); i++)
        result.add(new CustomTypeMapping((HashStructure) mappings.get(i)).getWSACustomTypeMapping());
    return (oracle.j2ee.ws.common.tools.api.CustomTypeMapping[])
      result.toArray(new oracle.j2ee.ws.common.tools.api.CustomTypeMapping[result.size()]);
  }

  // ---- editing -------------------------------------------------------------

  /**
   * Starts an edit of the proxy's settings.
   */
  public void beginEdit()
  {
    m_editState = HashStructure.newInstance();
    m_storage.copyTo(m_editState);
    m_portHandlers = new ArrayList();
    for (int i = 0; i < m_ports.size(); i++)
      m_portHandlers.add(new ArrayList(((ProxyPort) m_ports.get(i)).getHandlers()));
  }

  /**
   * Gives back the settings (and the ports' handlers) as they were at beginEdit.
   */
  public void undoEdit()
  {
    if (m_editState == null)
      return;
    ListStructure ports = m_storage.getListStructure(PROXY_PORTS);
    m_storage.clear();
    m_editState.copyTo(m_storage);
    m_storage.putListStructure(PROXY_PORTS, ports);
    m_editState = null;
    m_handlers = null;
    for (int i = 0; i < m_ports.size() && i < m_portHandlers.size(); i++)
      ((ProxyPort) m_ports.get(i)).setHandlers((List) m_portHandlers.get(i));
  }

  /**
   * Ends the edit: the proxy is validated, then, when generate is true, generated into the
   * target project, its files opened when openFiles is true.
   */
  public void saveEdit(boolean generate, boolean openFiles, GeneratorUI generatorUI)
    throws WebServiceException, GenerationException
  {
    validate(null, false);
    m_editState = null;
    if (generate)
      new ProxyGenerator(this, openFiles, generatorUI).generate();
  }

  protected Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new WebServiceProxyValidator();
    return s_validator;
  }
}
