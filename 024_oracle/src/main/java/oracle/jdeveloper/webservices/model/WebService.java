package oracle.jdeveloper.webservices.model;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.WSDLException;
import javax.xml.namespace.QName;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The model of one web service: its port types, the bindings of the port
 * types and the ports that expose the bindings. The parts tell the service
 * of their changes through {@link #structureChanged}, which hands each change
 * on to the parts that depend on the changed one.
 */
public abstract class WebService extends PropertyGroupOwner
{
  public static final int CHG_PROP_CHANGE                     = 0;
  public static final int CHG_SERVICE_RENAMED                 = 1;
  public static final int CHG_SERVICE_REMOVED                 = 2;
  public static final int CHG_BINDING_RENAMED                 = 3;
  public static final int CHG_OPERATION_BINDING_ADDED         = 4;
  public static final int CHG_OPERATION_BINDING_REMOVED       = 5;
  public static final int CHG_ALL_OPERATION_BINDINGS_ADDED    = 6;
  public static final int CHG_ALL_OPERATION_BINDINGS_REMOVED  = 7;

  /** The namespace placeholder that stands for the service's target namespace. */
  public static final String USE_OWNER_TNS = "USE_OWNER_TNS";

  private static final String WS_URI              = "URI";
  private static final String WS_TARGET_NAMESPACE = "TARGET_NAMESPACE";
  private static final String WS_TYPE_NAMESPACE   = "TYPE_NAMESPACE";
  private static final String WS_URI_PATH         = "URI_PATH";
  private static final String WS_CONTEXT_ROOT     = "CONTEXT_ROOT";
  private static final String WS_MAPPING_FILE     = "MAPPING_FILE";
  private static final String WS_PORT_TYPES       = "PORT_TYPES";
  private static final String WS_BINDINGS         = "BINDINGS";
  private static final String WS_PORTS            = "PORTS";
  private static final String WS_GUID             = "GUID";
  private static final String WS_HANDLERS         = "HANDLERS";
  private static final String WS_TYPE_MAPPINGS    = "CUSTOM_TYPE_MAPPINGS";
  private static final String WS_DIME_ENCODING    = "USE_DIME_ENCODING";

  private Project m_targetProject;
  private List m_portTypes;
  private List m_bindings;
  private List m_ports;
  /** Where the service's model is kept (its .jaxrpc node); null for a service not yet generated. */
  private URL m_modelLocation;
  /** A copy of the service as it was when the edit began. */
  private WebService m_previousState;

  public WebService()
  {
    super();
    // a new service is made for the project the user works in
    m_targetProject = oracle.ide.Ide.getActiveProject();
  }

  protected WebService(HashStructure storage)
  {
    super(storage);
  }

  // ---- the project and the files of the service ------------------------

  public Project getTargetProject()
  {
    return m_targetProject;
  }

  public void setTargetProject(Project project)
  {
    m_targetProject = project;
  }

  /**
   * The directory the deployment descriptors are written to: the project's
   * WEB-INF directory.
   */
  public URL getDDRoot()
  {
    URL htmlRoot = J2eeSettings.getInstance(getTargetProject()).getHtmlRootDirectory();
    return URLFactory.newDirURL(htmlRoot, "WEB-INF/");
  }

  /**
   * The WSDL document of the service, below the descriptor root.
   */
  protected abstract URL getLocalWSDL();

  public URL getWSDLFile()
  {
    return getLocalWSDL();
  }

  public URL getWebservicesXMLFile()
  {
    return URLFactory.newURL(getDDRoot(), "webservices.xml");
  }

  public URL getOracleWebservicesXMLFile()
  {
    return URLFactory.newURL(getDDRoot(), "oracle-webservices.xml");
  }

  public URL getWebXMLFile()
  {
    return URLFactory.newURL(getDDRoot(), "web.xml");
  }

  /**
   * The JAX-RPC mapping file; until generation names one, the
   * &lt;uri&gt;-java-wsdl-mapping.xml file beside the WSDL.
   */
  public URL getMappingFile()
  {
    URL mapping = m_storage.getURL(WS_MAPPING_FILE);
    if (mapping == null && getURI() != null && getLocalWSDL() != null)
      mapping = URLFactory.newURL(URLFileSystem.getParent(getLocalWSDL()),
                                  getURI().toString() + "-java-wsdl-mapping.xml");
    return mapping;
  }

  public void setMappingFile(URL mappingFile)
  {
    m_storage.putURL(WS_MAPPING_FILE, mappingFile);
  }

  /**
   * Files the WSDL imports; none for a service whose WSDL is written whole.
   */
  public List getWsdlDependentFiles()
  {
    return new ArrayList();
  }

  /**
   * The files of the service that exist, in the order WSDL, mapping file,
   * descriptors.
   */
  protected List getServiceFiles()
  {
    List files = new ArrayList();
    URL[] all = { getWSDLFile(), getMappingFile(), getWebservicesXMLFile(),
                  getOracleWebservicesXMLFile() };
    for (int i = 0; i < all.length; i++)
      if (all[i] != null && URLFileSystem.exists(all[i]))
        files.add(all[i]);
    return files;
  }

  /**
   * The files of the service that are marked read-only.
   */
  public URL[] getReadOnlyFiles()
  {
    List files = getServiceFiles();
    List readOnly = new ArrayList();
    for (int i = 0; i < files.size(); i++)
      if (URLFileSystem.isReadOnly((URL) files.get(i)))
        readOnly.add(files.get(i));
    return (URL[]) readOnly.toArray(new URL[readOnly.size()]);
  }

  /**
   * The files of the service that can't be written.
   */
  public URL[] getUnwriteableFiles()
  {
    List files = getServiceFiles();
    List unwriteable = new ArrayList();
    for (int i = 0; i < files.size(); i++)
      if (!URLFileSystem.canWrite((URL) files.get(i)))
        unwriteable.add(files.get(i));
    return (URL[]) unwriteable.toArray(new URL[unwriteable.size()]);
  }

  // ---- names ---------------------------------------------------------

  public URI getURI()
  {
    String uri = m_storage.getString(WS_URI);
    return uri == null ? null : URI.create(uri);
  }

  /**
   * Renames the service; the parts that follow the service name are told
   * through CHG_SERVICE_RENAMED.
   */
  public void setURI(URI uri)
  {
    boolean changed = ModelUtil.areDifferent(uri == null ? null : uri.toString(),
                                             m_storage.getString(WS_URI));
    m_storage.putString(WS_URI, uri == null ? null : uri.toString(), true);
    if (changed)
      structureChanged(null, CHG_SERVICE_RENAMED);
  }

  /**
   * The target namespace; while none is set, the one derived from the service.
   */
  public URI getTargetNamespace()
  {
    String tns = m_storage.getString(WS_TARGET_NAMESPACE);
    return tns == null ? deriveTargetNamespace() : URI.create(tns);
  }

  public void setTargetNamespace(URI tns)
  {
    m_storage.putString(WS_TARGET_NAMESPACE, tns == null ? null : tns.toString(), true);
    objectChanged(CHG_PROP_CHANGE);
  }

  protected abstract URI deriveTargetNamespace();

  /**
   * The namespace of the schema types; while none is set, the target
   * namespace followed by "types/".
   */
  public URI getTypeNamespace()
  {
    String ns = m_storage.getString(WS_TYPE_NAMESPACE);
    if (ns != null)
      return URI.create(ns);
    URI tns = getTargetNamespace();
    if (tns == null)
      return null;
    String s = tns.toString();
    return URI.create(s.endsWith("/") ? s + "types/" : s + "/types/");
  }

  public void setTypeNamespace(URI ns)
  {
    m_storage.putString(WS_TYPE_NAMESPACE, ns == null ? null : ns.toString(), true);
    objectChanged(CHG_PROP_CHANGE);
  }

  /**
   * The path the service is reached at below the context root, or null for
   * the port name.
   */
  public String getUriPath()
  {
    return m_storage.getString(WS_URI_PATH);
  }

  public void setUriPath(String uriPath)
  {
    m_storage.putString(WS_URI_PATH, uriPath, true);
    objectChanged(CHG_PROP_CHANGE);
  }

  /**
   * The context root of the service; while none is set, the project's web
   * context root.
   */
  public String getDefaultContextRoot()
  {
    String root = m_storage.getString(WS_CONTEXT_ROOT);
    if (root != null)
      return root;
    return "/" + J2eeSettings.getInstance(getTargetProject()).getJ2eeWebContextRoot(false);
  }

  public void setDefaultContextRoot(String contextRoot)
  {
    m_storage.putString(WS_CONTEXT_ROOT, contextRoot, true);
    objectChanged(CHG_PROP_CHANGE);
  }

  /**
   * A name in the placeholder namespace USE_OWNER_TNS gets the target
   * namespace of the owner's service; any other name is returned as it is.
   */
  public static QName resolveDefaultNamespace(QName name, OwnedByWebService owner)
  {
    if (name == null || !USE_OWNER_TNS.equals(name.getNamespaceURI()))
      return name;
    WebService service = owner == null ? null : owner.getOwningService();
    if (service == null || service.getTargetNamespace() == null)
      return name;
    return new QName(service.getTargetNamespace().toString(), name.getLocalPart());
  }

  /**
   * The text without leading and trailing white space; null stays null.
   */
  public static String trim(String s)
  {
    return s == null ? null : s.trim();
  }

  // ---- the parts -------------------------------------------------------

  private List loadParts(String key)
  {
    List parts = new ArrayList();
    ListStructure stored = m_storage.getListStructure(key);
    if (stored != null)
    {
      for (int i = 0; i < stored.size(); i++)
      {
        WebServiceSubcomponent part = (WebServiceSubcomponent)
          CoreHashStructureModel.newModel((HashStructure) stored.get(i));
        if (part != null)
        {
          part.setOwner(this);
          parts.add(part);
        }
      }
    }
    return parts;
  }

  private void storePart(String key, WebServiceSubcomponent part)
  {
    ListStructure stored = m_storage.getListStructure(key);
    if (stored == null)
    {
      stored = ListStructure.newInstance();
      m_storage.putListStructure(key, stored);
    }
    stored.add(part.m_storage);
  }

  private void unstorePart(String key, WebServiceSubcomponent part)
  {
    ListStructure stored = m_storage.getListStructure(key);
    if (stored != null)
      stored.remove(part.m_storage);
  }

  public List getPortTypes()
  {
    if (m_portTypes == null)
      m_portTypes = loadParts(WS_PORT_TYPES);
    return m_portTypes;
  }

  public List getBindings()
  {
    if (m_bindings == null)
      m_bindings = loadParts(WS_BINDINGS);
    return m_bindings;
  }

  public List getPorts()
  {
    if (m_ports == null)
      m_ports = loadParts(WS_PORTS);
    return m_ports;
  }

  /**
   * The port types, bindings and ports of the service, in that order.
   */
  public List getAllSubcomponents()
  {
    List all = new ArrayList(getPortTypes());
    all.addAll(getBindings());
    all.addAll(getPorts());
    return all;
  }

  public PortType getPortType(QName name)
  {
    List portTypes = getPortTypes();
    for (int i = 0; i < portTypes.size(); i++)
    {
      PortType pt = (PortType) portTypes.get(i);
      if (name != null && name.equals(pt.getName()))
        return pt;
    }
    return null;
  }

  public Binding getBinding(QName name)
  {
    List bindings = getBindings();
    for (int i = 0; i < bindings.size(); i++)
    {
      Binding bd = (Binding) bindings.get(i);
      if (bd.getName().equals(name))
        return bd;
    }
    return null;
  }

  public List getBindingsFor(PortType portType)
  {
    List result = new ArrayList();
    List bindings = getBindings();
    for (int i = 0; i < bindings.size(); i++)
    {
      Binding bd = (Binding) bindings.get(i);
      if (bd.getPortType() == portType)
        result.add(bd);
    }
    return result;
  }

  public List getPortsFor(Binding binding)
  {
    List result = new ArrayList();
    List ports = getPorts();
    for (int i = 0; i < ports.size(); i++)
    {
      Port port = (Port) ports.get(i);
      if (port.getBinding() == binding)
        result.add(port);
    }
    return result;
  }

  /**
   * Adds a port type; a port type of the same name already in the service is
   * refused.
   */
  public void addPortType(PortType portType) throws WebServiceException
  {
    if (portType.getName() != null && getPortType(portType.getName()) != null)
      throw new WebServiceException(new String[] { "Port type " + portType.getName() + " already exists" });
    getPortTypes().add(portType);
    portType.setOwner(this);
    storePart(WS_PORT_TYPES, portType);
    objectChanged(CHG_PROP_CHANGE);
  }

  /**
   * Takes the port type off the service, with the bindings of it and the
   * ports of those bindings.
   */
  public void removePortType(PortType portType)
  {
    List bindings = getBindingsFor(portType);
    for (int i = 0; i < bindings.size(); i++)
      removeBinding((Binding) bindings.get(i));
    getPortTypes().remove(portType);
    unstorePart(WS_PORT_TYPES, portType);
    objectChanged(CHG_PROP_CHANGE);
  }

  public void addBinding(Binding binding) throws WebServiceException
  {
    if (binding.getName() != null && getBinding(binding.getName()) != null)
      throw new WebServiceException(new String[] { "Binding " + binding.getName() + " already exists" });
    getBindings().add(binding);
    binding.setOwner(this);
    storePart(WS_BINDINGS, binding);
    objectChanged(CHG_PROP_CHANGE);
  }

  public void removeBinding(Binding binding)
  {
    List ports = getPortsFor(binding);
    for (int i = 0; i < ports.size(); i++)
      removePort((Port) ports.get(i));
    getBindings().remove(binding);
    unstorePart(WS_BINDINGS, binding);
    objectChanged(CHG_PROP_CHANGE);
  }

  public void addPort(Port port) throws WebServiceException
  {
    getPorts().add(port);
    port.setOwner(this);
    storePart(WS_PORTS, port);
    objectChanged(CHG_PROP_CHANGE);
  }

  public void removePort(Port port)
  {
    getPorts().remove(port);
    unstorePart(WS_PORTS, port);
    objectChanged(CHG_PROP_CHANGE);
  }

  /**
   * The port types of the given WSDL port types, for a service read from a
   * WSDL document.
   */
  protected PortType[] createPortTypes(Iterator portTypes)
    throws WebServiceException, WSDLException
  {
    // A service made from its implementation reads no port types from a WSDL document.
    return new PortType[0];
  }

  /**
   * Compiles the target project's Java sources into its output directory
   * before the service is generated (all of them for a full compile, else
   * those whose class is missing or older); true when the compile succeeded.
   */
  public boolean compileTargetProject(boolean fullCompile)
  {
    Project project = getTargetProject();
    PathsConfiguration paths = PathsConfiguration.getInstance(project);
    File outDir = new File(URLFileSystem.getPlatformPathName(JavaProject.getInstance(project).getOutputDirectory()));
    List nodes = new ArrayList();
    try
    {
      for (Iterator it = paths.getJavaContentSet().urlIterator(""); it.hasNext(); )
      {
        URL url = (URL) it.next();
        if (!url.getPath().endsWith(".java"))
          continue;
        String rel = paths.getJavaContentSet().toRelativePath(url);
        File classFile = new File(outDir, rel.substring(0, rel.length() - 5) + ".class");
        if (fullCompile || classFile.lastModified() < new File(URLFileSystem.getPlatformPathName(url)).lastModified())
          nodes.add(NodeFactory.findOrCreate(url));
      }
      if (nodes.isEmpty())
        return true;
      Context context = new Context((Node) nodes.get(0));
      context.setSelection((Element[]) nodes.toArray(new Element[nodes.size()]));
      context.setProject(project);
      return JCompiler.getInstance().internalJavaCompile(context, new ArrayList());
    }
    catch (Exception ex)
    {
      return false;
    }
  }

  public boolean compileTargetProject()
  {
    return compileTargetProject(false);
  }

  // ---- change notification -------------------------------------------

  /**
   * Hands a change of a part on to the parts that depend on it: a renamed
   * binding and added or removed operation bindings reach the ports of the
   * binding. Returns true when the change was handled here; subclasses handle
   * the rest.
   */
  public boolean structureChanged(OwnedByWebService owned, int changeID)
  {
    switch (changeID)
    {
      case CHG_BINDING_RENAMED:
      {
        List ports = getPortsFor((Binding) owned);
        for (int i = 0; i < ports.size(); i++)
          ((Port) ports.get(i)).bindingRenamed();
        return true;
      }
      case CHG_OPERATION_BINDING_ADDED:
      case CHG_OPERATION_BINDING_REMOVED:
      {
        OperationBinding opBd = (OperationBinding) owned;
        List ports = getPortsFor(opBd.getBinding());
        for (int i = 0; i < ports.size(); i++)
        {
          Port port = (Port) ports.get(i);
          if (changeID == CHG_OPERATION_BINDING_ADDED)
            port.operationBindingAdded(opBd);
          else
            port.operationBindingRemoved(opBd);
        }
        return true;
      }
      case CHG_ALL_OPERATION_BINDINGS_ADDED:
      case CHG_ALL_OPERATION_BINDINGS_REMOVED:
      {
        List ports = getPortsFor((Binding) owned);
        for (int i = 0; i < ports.size(); i++)
        {
          Port port = (Port) ports.get(i);
          if (changeID == CHG_ALL_OPERATION_BINDINGS_ADDED)
            port.allOperationBindingsAdded();
          else
            port.allOperationBindingsRemoved();
        }
        return true;
      }
      default:
        return false;
    }
  }

  public void objectChanged(int changeID)
  {
    structureChanged(null, changeID);
  }

  // ---- identity and editing ------------------------------------------------

  /**
   * The identifier of the service, made the first time it is asked for.
   */
  public String getGUID()
  {
    String guid = m_storage.getString(WS_GUID);
    if (guid == null)
    {
      guid = oracle.ide.util.GuidGen.toString(oracle.ide.util.GuidGen.uuidCreate());
      m_storage.putString(WS_GUID, guid);
    }
    return guid;
  }

  public URL getModelLocation()
  {
    return m_modelLocation;
  }

  public void setModelLocation(URL modelLocation)
  {
    m_modelLocation = modelLocation;
  }

  /**
   * Whether the service has not been generated yet.
   */
  public boolean isNewModel()
  {
    return m_modelLocation == null;
  }

  /**
   * Starts an edit: the service as it is now is kept as the previous state,
   * which the generator compares with the edited one.
   */
  public void beginEdit() throws WebServiceException
  {
    HashStructure copy = HashStructure.newInstance();
    m_storage.copyTo(copy);
    m_previousState = (WebService) CoreHashStructureModel.newModel(copy);
    if (m_previousState != null)
    {
      m_previousState.m_targetProject = m_targetProject;
      m_previousState.m_modelLocation = m_modelLocation;
    }
  }

  /**
   * Gives the service back as it was when the edit began.
   */
  public void undoEdit()
  {
    if (m_previousState == null)
      return;
    m_storage.clear();
    m_previousState.m_storage.copyTo(m_storage);
    m_portTypes = null;
    m_bindings = null;
    m_ports = null;
    m_previousState = null;
  }

  /**
   * The service as it was when the edit began; the service itself when no
   * edit is open.
   */
  public WebService getPreviousState()
  {
    return m_previousState != null ? m_previousState : this;
  }

  // ---- generation ----------------------------------------------------------

  /**
   * The generator that writes the service's artifacts.
   */
  protected abstract Generator newGenerator(boolean openFiles, GeneratorUI generatorUI, URL sourcePath);

  /**
   * The remover that takes the service and its artifacts out of the project.
   */
  protected abstract ServiceRemover newRemover();

  /**
   * Ends the edit: the service is validated (unless DO_VALIDATION is false)
   * and generated with the settings of config (OPEN_FILES, GENERATOR_UI,
   * SOURCE_PATH); postSave runs after a generation that went through. It runs as a generator
   * UI's action, which reports a failure thrown: an IllegalStateException whose cause is the
   * WebServiceException.
   */
  public void saveEdit(Map config, Runnable postSave)
  {
    try
    {
      save(config, postSave);
    }
    catch (WebServiceException ex)
    {
      throw new IllegalStateException(ex.getMessage(), ex);
    }
  }

  /** saveEdit, its failure thrown as it is. */
  protected void save(Map config, Runnable postSave) throws WebServiceException
  {
    if (!Boolean.FALSE.equals(config.get("DO_VALIDATION")))
      validate(null, false);
    boolean openFiles = Boolean.TRUE.equals(config.get("OPEN_FILES"));
    GeneratorUI generatorUI = (GeneratorUI) config.get("GENERATOR_UI");
    URL sourcePath = (URL) config.get("SOURCE_PATH");
    try
    {
      if (newGenerator(openFiles, generatorUI, sourcePath).generate() && postSave != null)
        postSave.run();
    }
    catch (GenerationException ex)
    {
      throw new WebServiceException(ex.getMessage(), ex);
    }
    m_previousState = null;
  }

  /**
   * The files of the service that are checked in to version control and are
   * made writable before generation; no files are under version control here.
   */
  public URL[] getCheckedInFiles()
  {
    return new URL[0];
  }

  /**
   * The handlers every port of the service runs.
   */
  public List getHandlers()
  {
    List handlers = new ArrayList();
    ListStructure stored = m_storage.getListStructure(WS_HANDLERS);
    if (stored != null)
      for (int i = 0; i < stored.size(); i++)
        handlers.add(new Handler((HashStructure) stored.get(i)));
    return handlers;
  }

  /**
   * Adds a handler every port of the service runs (after the others).
   */
  public void addHandler(Handler handler)
  {
    ListStructure stored = m_storage.getListStructure(WS_HANDLERS);
    if (stored == null)
    {
      stored = ListStructure.newInstance();
      m_storage.putListStructure(WS_HANDLERS, stored);
    }
    stored.add(handler.getStorage());
  }

  /**
   * Removes the handlers of the service (those of its ports stay).
   */
  public void removeAllHandlers()
  {
    m_storage.remove(WS_HANDLERS);
  }

  public CustomTypeMapping[] getCustomTypeMappings()
  {
    ListStructure stored = m_storage.getListStructure(WS_TYPE_MAPPINGS);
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
    m_storage.putListStructure(WS_TYPE_MAPPINGS, stored);
  }

  /**
   * The custom type mappings, as the tools take them.
   */
  public oracle.j2ee.ws.common.tools.api.CustomTypeMapping[] getWSACustomTypeMappingsArray()
  {
    CustomTypeMapping[] mappings = getCustomTypeMappings();
    oracle.j2ee.ws.common.tools.api.CustomTypeMapping[] wsa =
      new oracle.j2ee.ws.common.tools.api.CustomTypeMapping[mappings.length];
    for (int i = 0; i < mappings.length; i++)
      wsa[i] = mappings[i].getWSACustomTypeMapping();
    return wsa;
  }

  /**
   * Whether binary data is sent DIME encoded.
   */
  public boolean getDimeEncoding()
  {
    return m_storage.getBoolean(WS_DIME_ENCODING, false);
  }

  public void setDimeEncoding(boolean dime)
  {
    m_storage.putBoolean(WS_DIME_ENCODING, dime);
  }

  /**
   * Writes the errors to the writer: first those naming none of the groups
   * (their toString), then each group's errors under the group's name.
   */
  protected static void logErrorsInGroups(java.io.PrintWriter writer, List errors, List groups)
  {
    List rest = new ArrayList(errors);
    StringBuffer grouped = new StringBuffer();
    for (int g = 0; g < groups.size(); g++)
    {
      String name = String.valueOf(groups.get(g));
      StringBuffer lines = new StringBuffer();
      for (Iterator it = rest.iterator(); it.hasNext(); )
      {
        String error = (String) it.next();
        if (error.indexOf(name) >= 0)
        {
          lines.append("  ").append(error).append('\n');
          it.remove();
        }
      }
      if (lines.length() > 0)
        grouped.append(name).append(":\n").append(lines);
    }
    for (int i = 0; i < rest.size(); i++)
      writer.println(rest.get(i));
    writer.print(grouped);
    writer.flush();
  }

  // the deployment profile steps, run by the service's own generator with the settings of config (SOURCE_PATH)
  public void addToDeploymentProfile(GeneratorUI generatorUI, Map config) throws GenerationException
  {
    newGenerator(false, generatorUI, (URL) config.get("SOURCE_PATH")).addToDeploymentProfile();
  }

  public void addKeyStoreToDeploymentProfile(GeneratorUI generatorUI, Map config) throws GenerationException
  {
    newGenerator(false, generatorUI, (URL) config.get("SOURCE_PATH")).addKeyStoreToDeploymentProfile();
  }

  public boolean removeFromDeploymentProfile(GeneratorUI generatorUI)
  {
    return newGenerator(false, generatorUI, null).removeFromDeploymentProfile();
  }

  /**
   * Whether an edit is open (beginEdit without saveEdit or undoEdit yet).
   */
  public boolean isBeingEdited()
  {
    return m_previousState != null;
  }

  /**
   * The port of that name, or null.
   */
  public Port getPort(String name)
  {
    List ports = getPorts();
    for (int i = 0; i < ports.size(); i++)
      if (((Port) ports.get(i)).getName().equals(name))
        return (Port) ports.get(i);
    return null;
  }

  /**
   * The endpoint a port of the service has on an application server: on the embedded one (server
   * null) http://&lt;its HTTP host&gt;:8888&lt;context root&gt;/&lt;port name, or the service URI when
   * none is given&gt;. Null when that is no URL.
   */
  public URL getDefaultEndpointFromAppServer(String portName, boolean embedded)
  {
    oracle.jdeveloper.runner.EmbeddedServerOptions serverOpts = (oracle.jdeveloper.runner.EmbeddedServerOptions)
      oracle.ide.Ide.getSettings().getData("embedded-server-options");
    if (serverOpts == null)
      serverOpts = new oracle.jdeveloper.runner.EmbeddedServerOptions();
    String path = portName != null ? portName
                : oracle.jdevimpl.webservices.util.URIUtil.uriToJava(getURI() == null ? "" : getURI().toString(), false, false);
    try
    {
      return new URL("http://" + serverOpts.getHttpHost() + ":8888" + getDefaultContextRoot() + "/" + path);
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }
}
