package oracle.jdeveloper.webservices.model.java;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webservices.model.Binding;
import oracle.jdeveloper.webservices.model.OperationBinding;
import oracle.jdeveloper.webservices.model.Port;
import oracle.jdeveloper.webservices.model.SOAPBinding;
import oracle.jdeveloper.webservices.model.SOAPPort;
import oracle.jdeveloper.webservices.model.ServiceRemover;
import oracle.jdeveloper.webservices.model.WebService;
import oracle.jdeveloper.webservices.model.WebServiceException;

/**
 * A web service implemented by Java classes of its target project: one port
 * type of the service's port type class, bound with SOAP and exposed by one
 * port.
 */
public class JavaWebService extends WebService
{
  /** The WSDL-to-Java settings of the service changed: the Java view of its port types is rebuilt. */
  public static final int CHG_WSDL_TO_JAVA_CHANGE = 100;

  private static final String PORT_TYPE_CLASS           = "PORT_TYPE_CLASS";
  private static final String DEPENDENT_VALUE_TYPES     = "DEPENDENT_VALUE_TYPES";
  private static final String QUALIFIED_SCHEMA_ELEMENTS = "QUALIFIED_SCHEMA_ELEMENTS";
  private static final String CREATE_ONEWAY_OPERATIONS  = "CREATE_ONEWAY_OPERATIONS";
  private static final String TYPE_MAPPING_SCHEMAS      = "CUSTOM_TYPE_MAPPING_SCHEMAS";

  public JavaWebService()
  {
    this(JavaPortType.class);
  }

  /**
   * A service whose port types are of the given JavaPortType class.
   */
  protected JavaWebService(Class portTypeClass)
  {
    super();
    m_storage.putString(PORT_TYPE_CLASS, portTypeClass.getName());
  }

  public JavaWebService(HashStructure storage)
  {
    super(storage);
  }

  /**
   * The Java classes of the service's target project.
   */
  public JavaManager getJavaManager()
  {
    return JavaManager.getJavaManager(getTargetProject());
  }

  /**
   * The fewest methods a class must publish to be a service.
   */
  public int getMinimumMethods()
  {
    return 1;
  }

  /**
   * The WSDL document of the service: wsdl/&lt;uri&gt;.wsdl in the descriptor root, or null
   * while the service has no URI.
   */
  public URL getLocalWSDL()
  {
    if (getURI() == null)
      return null;
    return URLFactory.newURL(getDDRoot(), "wsdl/" + getURI().toString() + ".wsdl");
  }

  /**
   * The JAX-RPC mapping file the generator writes: &lt;uri&gt;-java-wsdl-mapping.xml
   * in the descriptor root.
   */
  public URL getLocalMappingFile()
  {
    return URLFactory.newURL(getDDRoot(), getURI().toString() + "-java-wsdl-mapping.xml");
  }

  /**
   * The port type of the service, made (with its SOAP binding and port) the
   * first time it is asked for.
   */
  public JavaPortType getDefaultPortType()
  {
    List portTypes = getPortTypes();
    if (portTypes.isEmpty())
    {
      try
      {
        JavaPortType pt = (JavaPortType) Class.forName(m_storage.getString(PORT_TYPE_CLASS))
                                              .getDeclaredConstructor().newInstance();
        pt.setName(new QName("USE_OWNER_TNS", getURI().toString()));
        addPortType(pt);
        SOAPBinding bd = new SOAPBinding(pt);
        addBinding(bd);
        SOAPPort port = new SOAPPort();
        port.setBinding(bd);
        addPort(port);
      }
      catch (WebServiceException ex)
      {
      }
      catch (ReflectiveOperationException ex)
      {
        throw new IllegalStateException(ex);
      }
    }
    return (JavaPortType) getPortTypes().get(0);
  }

  /**
   * The SOAP binding of the default port type, or null.
   */
  public SOAPBinding getDefaultSOAPBinding()
  {
    List bindings = getBindingsFor(getDefaultPortType());
    for (int i = 0; i < bindings.size(); i++)
      if (bindings.get(i) instanceof SOAPBinding)
        return (SOAPBinding) bindings.get(i);
    return null;
  }

  /**
   * The port of the default SOAP binding, or null.
   */
  public Port getDefaultPort()
  {
    SOAPBinding binding = getDefaultSOAPBinding();
    List ports = getPorts();
    for (int i = 0; i < ports.size(); i++)
      if (((Port) ports.get(i)).getBinding() == binding)
        return (Port) ports.get(i);
    return null;
  }

  /**
   * The qualified names of value types the WSDL describes though no method
   * names them.
   */
  public List getDependentValueTypes()
  {
    List types = new ArrayList();
    ListStructure stored = m_storage.getListStructure(DEPENDENT_VALUE_TYPES);
    if (stored != null)
      types.addAll(stored);
    return types;
  }

  /**
   * Whether the schema's elements are namespace qualified.
   */
  public Boolean getQualifiedSchemaElements()
  {
    return Boolean.valueOf(m_storage.getBoolean(QUALIFIED_SCHEMA_ELEMENTS, true));
  }

  /**
   * Whether void methods without exceptions become one-way operations.
   */
  public boolean isCreateOnewayOperations()
  {
    return m_storage.getBoolean(CREATE_ONEWAY_OPERATIONS, false);
  }

  /**
   * The schemas of the custom type mappings.
   */
  public URL[] getCustomTypeMappingSchemaURLs()
  {
    ListStructure stored = m_storage.getListStructure(TYPE_MAPPING_SCHEMAS);
    URL[] urls = new URL[stored == null ? 0 : stored.size()];
    for (int i = 0; i < urls.length; i++)
      urls[i] = URLFactory.newURL((String) stored.get(i));
    return urls;
  }

  /**
   * Removes the service with its WSDL, mapping file and the classes made for it.
   */
  protected ServiceRemover newRemover()
  {
    return new JavaRemover(this);
  }

  /**
   * The operation bindings of the public methods of the port type's class
   * that the port type does not publish yet.
   */
  public List getAvailableOperationBindings(JavaPortType portType, Binding binding)
  {
    List available = new ArrayList();
    oracle.javatools.parser.java.v2.model.JavaClass jc = portType.getClassJOT();
    if (jc == null)
      return available;
    for (java.util.Iterator it = jc.getDeclaredMethods().iterator(); it.hasNext(); )
    {
      oracle.javatools.parser.java.v2.model.JavaMethod m = (oracle.javatools.parser.java.v2.model.JavaMethod) it.next();
      if (!java.lang.reflect.Modifier.isPublic(m.getModifiers()) || java.lang.reflect.Modifier.isStatic(m.getModifiers()))
        continue;
      JavaOperation op = new JavaOperation(m, portType);
      if (portType.getOperation(op.getName()) == null)
        available.add(binding.newOperationBinding(op));
    }
    return available;
  }

  /**
   * Publishes every available method of the port type's class.
   */
  public void addAllPublishableMethods(JavaPortType portType, SOAPBinding binding, java.util.Map previous)
  {
    List available = getAvailableOperationBindings(portType, binding);
    for (int i = 0; i < available.size(); i++)
      portType.addOperation(((OperationBinding) available.get(i)).getOperation());
  }

  /**
   * http://&lt;package of the port type's class as a path&gt;/&lt;uri&gt;.wsdl, or
   * http://tempuri.org while there is no class or URI.
   */
  protected java.net.URI deriveTargetNamespace()
  {
    List portTypes = getPortTypes();
    String cls = portTypes.isEmpty() ? null : ((JavaPortType) portTypes.get(0)).getClassName();
    StringBuffer tns = new StringBuffer("http://");
    if (cls != null && cls.lastIndexOf('.') > 0 && getURI() != null)
      tns.append(cls.substring(0, cls.lastIndexOf('.')).replace('.', '/')).append('/')
         .append(oracle.jdevimpl.webservices.util.URIUtil.uriToJava(getURI())).append(".wsdl");
    else
      tns.append("tempuri.org");
    return java.net.URI.create(tns.toString());
  }

  private static oracle.jdeveloper.webservices.model.Validator s_validator;

  protected oracle.jdeveloper.webservices.model.Validator getDefaultValidator()
  {
    if (s_validator == null)
      s_validator = new JavaWebServiceValidator();
    return s_validator;
  }

  // the WSDL the service was written against (the @WebService wsdlLocation), or null
  private static final String REFERENCE_WSDL = "REFERENCE_WSDL";

  public URL getReferenceWSDL()
  {
    return m_storage.getURL(REFERENCE_WSDL);
  }

  public void setReferenceWSDL(URL wsdl)
  {
    m_storage.putURL(REFERENCE_WSDL, wsdl);
  }

  /**
   * Whether the mapping file is the one the generator names by default (none chosen).
   */
  public boolean isDefaultMappingFileURL()
  {
    return m_storage.getURL("MAPPING_FILE") == null;
  }

  private transient java.util.Map m_validationMaps;

  /**
   * The results of the service endpoint interface check, per binding: a map from operation to its errors.
   */
  public java.util.Map getValidationMaps()
  {
    if (m_validationMaps == null)
      m_validationMaps = new java.util.HashMap();
    return m_validationMaps;
  }

  /**
   * The generator of a service published from its Java classes (bottom-up), or, while
   * saveEditTopDown runs, of one made from its WSDL (top-down).
   */
  protected oracle.jdeveloper.webservices.model.Generator newGenerator(boolean openFiles,
    oracle.jdeveloper.webservices.model.GeneratorUI generatorUI, URL sourcePath)
  {
    if (m_topDown)
      return new TopDownGenerator(this, openFiles, generatorUI, sourcePath);
    return new BottomUpGenerator(this, openFiles, generatorUI, sourcePath);
  }

  /**
   * A new service, left open for editing, that publishes the class className under uri: its port
   * type, document-literal SOAP binding and port. An existing service endpoint interface decides
   * the operations; otherwise every publishable method of the class (previous keeps the choices
   * made for them before) becomes one.
   */
  public static JavaWebService configureDefaultService(java.net.URI uri, String className, java.util.Map previous)
    throws WebServiceException
  {
    JavaWebService svc = new JavaWebService();
    svc.beginEdit();
    svc.setURI(uri);
    JavaPortType pt = svc.getDefaultPortType();
    pt.setClassName(className);
    SOAPBinding binding = svc.getDefaultSOAPBinding();
    binding.setDefaultStyle(1);
    binding.setDefaultInputUse(1);
    binding.setDefaultOutputUse(1);
    if (pt.getServiceInterfaceJOT() != null)
    {
      List opBds = binding.getOperationBindings();
      for (int i = 0; i < opBds.size(); i++)
        ((OperationBinding) opBds.get(i)).isValid();
    }
    else
      svc.addAllPublishableMethods(pt, binding, previous);
    return svc;
  }

  // ---- a service made from a WSDL document (top-down) -----------------

  private static final String WSDL_LOCATION = "WSDL_LOCATION";
  private static final String WSDL_DEPENDENT_FILES = "WSDL_DEPENDENT_FILES";

  /**
   * The WSDL document of the service: the one it is made from until generation has copied it
   * into the project (resetWSDLLocation), then the local one.
   */
  public URL getWSDLFile()
  {
    URL location = m_storage.getURL(WSDL_LOCATION);
    return location != null ? location : getLocalWSDL();
  }

  /**
   * Makes the service from the WSDL document at wsdl (top-down).
   */
  public void setWSDLLocation(URL wsdl)
  {
    m_storage.putURL(WSDL_LOCATION, wsdl);
  }

  /**
   * The WSDL document has been copied into the project: from now on it is the local one.
   */
  public void resetWSDLLocation()
  {
    m_storage.remove(WSDL_LOCATION);
  }

  /**
   * Files the WSDL imports, copied into the project with it.
   */
  public List getWsdlDependentFiles()
  {
    List files = new ArrayList();
    ListStructure stored = m_storage.getListStructure(WSDL_DEPENDENT_FILES);
    if (stored != null)
      for (int i = 0; i < stored.size(); i++)
        files.add(URLFactory.newURL((String) stored.get(i)));
    return files;
  }

  public void addWsdlDependentFiles(URL[] urls)
  {
    ListStructure stored = m_storage.getListStructure(WSDL_DEPENDENT_FILES);
    if (stored == null)
    {
      stored = ListStructure.newInstance();
      m_storage.putListStructure(WSDL_DEPENDENT_FILES, stored);
    }
    for (int i = 0; i < urls.length; i++)
      if (!stored.contains(urls[i].toExternalForm()))
        stored.add(urls[i].toExternalForm());
  }

  /**
   * Ends the edit of a service made from a WSDL document: the document is read (a WSDLException
   * when it is none), the service is validated (unless DO_VALIDATION is false) and its Java classes are generated from the WSDL with the settings of
   * config (OPEN_FILES, GENERATOR_UI, SOURCE_PATH); postSave runs after a generation that went
   * through.
   */
  public void saveEditTopDown(java.util.Map config, Runnable postSave)
    throws javax.wsdl.WSDLException, WebServiceException, oracle.jdeveloper.webservices.model.GenerationException
  {
    // the document the service is made from must be a WSDL document
    oracle.jdeveloper.webservices.wsdl.CachedWSDLReader.getReader().readWSDL(getWSDLFile().toExternalForm());
    // a service published from its classes is made from its WSDL with the default mapping settings
    // into the package of its class, its interface the one its mapping file names
    if (getPropertyGroup(WSDLToJavaProperties.GROUP_NAME) == null)
    {
      JavaPortType pt = getDefaultPortType();
      WSDLToJavaProperties wtj = new WSDLToJavaProperties(true, true, true);
      wtj.setDefaultPackage(oracle.jdeveloper.java.legacy.JotNames.getPackageFromFullClassName(pt.getClassName()));
      setPropertyGroup(WSDLToJavaProperties.GROUP_NAME, wtj);
      if (pt.getServiceInterface() == null)
        pt.setServiceInterface(pt.getAutoGeneratedServiceInterface());
    }
    m_topDown = true;
    try
    {
      save(config, postSave);
    }
    catch (WebServiceException ex)
    {
      // a failed generation is thrown as it is: its cause is the reason
      if (ex.getCause() instanceof oracle.jdeveloper.webservices.model.GenerationException)
        throw (oracle.jdeveloper.webservices.model.GenerationException) ex.getCause();
      throw ex;
    }
    finally
    {
      m_topDown = false;
    }
  }

  /** Whether the generation under way makes the service's classes from its WSDL. */
  private transient boolean m_topDown;
}
