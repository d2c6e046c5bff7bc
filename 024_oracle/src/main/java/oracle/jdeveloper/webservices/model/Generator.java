package oracle.jdeveloper.webservices.model;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.docking.DockStation;
import oracle.ide.editor.EditorUtil;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.OwnerMap;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.XMLDataNode;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.BitField;
import oracle.ide.util.IdeUtil;
import oracle.j2ee.ws.common.tools.api.GenDeploymentDescriptorConfig;
import oracle.j2ee.ws.common.tools.api.SoapPort;
import oracle.j2ee.ws.common.tools.api.StatefulConfig;
import oracle.jdeveloper.deploy.common.Contributor;
import oracle.jdeveloper.deploy.common.LibraryFileGroup;
import oracle.jdeveloper.deploy.common.PackagingFileGroup;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.common.SelectionRule;
import oracle.jdeveloper.deploy.common.SelectionRules;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.J2eeDeployment;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.EmbeddedServerOptions;
import oracle.jdeveloper.webservices.Assembler;
import oracle.jdeveloper.webservices.model.res.GeneratorArb;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.jdevimpl.webservices.ide.WSDLArtifactNode;
import oracle.jdevimpl.webservices.util.URIUtil;

/**
 * Base class for all web service generator classes.
 */
public abstract class Generator {
  /**
   * The name of the default deployment profile generated or, if a deployment
   * profile already exists, the name added to it.
   */
  public static final String DEFAULT_DEPLOYMENT_PROFILE = "WebServices.deploy";
  
  /**
   * If there is a validation phase in this generator, setting this property
   * will cause it to occur.  If not set, the validation phase will be bypassed.
   */
  public static final String DO_VALIDATION = "DO_VALIDATION";
  
  /**
   * If true, the open files preference is set.
   */
  public static final String OPEN_FILES = "OPEN_FILES";
  
  /**
   * The GeneratorUI instance used during the generation process.
   */
  public static final String GENERATOR_UI = "GENERATOR_UI";
  
  /**
   * Setting this property to a file:/// URL pointing to a WSDL file, causes
   * the WSDL file to be used as the WSDL source for the generator process,  
   * rather than the service's WSDL source.
   */
  public static final String SOURCE_PATH = "SOURCE_PATH";

  private static final String WSDL_FACTORY = "oracle.j2ee.ws.wsdl.factory.WSDLFactoryImpl";
    
  /**
   * The WebService model data that should be used during the generation process.
   */
  @SuppressWarnings("deprecation")
  protected WebService m_model;
  
  /**
   * Indicates whether any files whose generation worked properly should also be
   * opened in the editors.
   */
  protected boolean m_openFiles;
  
  /**
   * The GeneratorUI instance used during the generation process.
   */
  protected GeneratorUI m_generatorUI;
  
  /**
   * Cached value indicating the root of the deployment descriptor files.  Query
   * using getDDFileRoot().
   */
  protected File m_ddFileRoot;
  
  /**
   * Cached value indicating the root of the WSDL files for a deployed web
   * service.  Query using getWSDLFileRoot().
   */
  protected File m_wsdlFileRoot;
  
  /**
   * If non-null, the WSDL source in concern does not ultimately come from
   * the service model's WSDL, so this value contains the actual source URL
   * to use during generation.
   */
  protected URL m_sourcePath;
  
  /**
   * Creates an instance of the generator.  Sub-types should reveal this
   * constructor.
   * @param model the model to generate
   * @param openFiles whether generated files should be opened in an
   *  editor after their generation.
   * @param generatorUI the GeneratorUI progress dialog to use as feedback
   *  on the generation process, or null if a default one should be created.
   * @param sourcePath the WSDL source URL to use, or null
   */
  @SuppressWarnings("deprecation")
  public Generator(WebService model, boolean openFiles, GeneratorUI generatorUI,
     URL sourcePath)
  {
    m_model = model;
    m_openFiles = openFiles;
    m_sourcePath = sourcePath;
    
    // A missing UI is replaced by a new GeneratorUI parented to the main window.
    if (generatorUI == null) {
      m_generatorUI = new GeneratorUI(true, true, Ide.getMainWindow());
    }
    else m_generatorUI = generatorUI;
    
    // Point the WSA compiler path at the bin directory of the project's JDK.
    JProjectLibraries libs = JProjectLibraries.getInstance(m_model.getTargetProject());
    JDK jdkToUse = libs.getJDK();
    
    // The trailing separator is ensured. For example, "C:\jdk\bin" becomes "C:\jdk\bin\". This is
    // a JVM-wide system property, so the generator constructed last decides its value.
    String path = URLFileSystem.getPlatformPathName(jdkToUse.getSDKBinDir());
    if (!path.endsWith(File.separator)) path = path + File.separator;
    System.setProperty("wsa.compiler.path", path);
  }
  
  /**
   * Called internally to generate a web service instance.  This base class
   * implementation handles much of the work common to all sub-classes.
   *
   * @return true if the web service is generated properly.
   */
  protected final boolean generate() throws GenerationException {
    // Simplest case:  the generator UI is already running
    if (m_generatorUI.isStarted()) {
      // Assembler.cleanup runs on both paths and after both success and failure, so every
      // generation leaves the assembler cleaned up.
      try {
        return generateImpl();
      }
      finally {
        Assembler.cleanup();
      }
    }
    else {      
      // The UI is not running yet. start runs the work through the runnable, and the result and
      // any caught exception are read back afterwards.
      ReturningRunnable ret = new ReturningRunnable();
      m_generatorUI.start(ret);
      if (ret.m_caught != null) throw ret.m_caught;
      return ret.m_result;
    }
  }
  
  /**
   * Carries the outcome of generateImpl back from the GeneratorUI's run to the caller of generate.
   * Only GenerationException is captured and rethrown; m_result stays false unless generateImpl
   * returns normally.
   */
  class ReturningRunnable implements Runnable {
    public boolean m_result;
    public GenerationException m_caught;
    
    public void run() {
      try {
        m_result = generateImpl();
      }
      catch (GenerationException ex) {
        m_caught = ex;
      }
      finally {
        Assembler.cleanup();
      }
    }
  }
  
  private final boolean generateImpl() throws GenerationException {
    // Determine whether any of the source files are read-only yet.
    List unwriteable = new ArrayList();
    URL[] checkedIn = m_model.getCheckedInFiles();
    for (int i = 0; i < checkedIn.length; i++) {
      if (!URLFileSystem.setReadOnly(checkedIn[i], false)) {
        unwriteable.add(checkedIn[i]);
      }
    }    
    // All checked-in files must be made writable before anything is written. Every failure is
    // reported at once, one URL per line, and generation stops before any file is touched.
    if (!unwriteable.isEmpty()) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < unwriteable.size(); i++) {
        URL next = (URL)unwriteable.get(i);
        if (i > 0) sb.append('\n');
        sb.append(next.toExternalForm());
      }
      throw new GenerationException(GeneratorArb.format(GeneratorArb.DLG_BASEGEN_UNABLE_TO_CHECK_OUT, sb.toString()));
    }
    
    // Backup all of the buffers before we start WSA messing with the same files.
    Map timestampMap = new HashMap();
    NodeUtil.storeAllTimestamps(timestampMap);
    
    // Handle configurations for all property groups.
    Iterator pgs = m_model.getAllPropertyGroups();    
    List configFiles = new ArrayList(); // List of File
    List callbacks = new ArrayList();   // List of PostGenerationCallback
    
    // Configurations are written in a fixed order: the model's own property groups, then each
    // subcomponent's groups, then the groups of that subcomponent's children. Only groups that
    // implement Configurable take part. The callbacks they return are collected here and run only
    // after generation succeeds.
    while (pgs.hasNext()) {
      Object next = pgs.next();
      if (next instanceof Configurable) {
        ((Configurable)next).writeConfiguration(configFiles, callbacks);
      }
    }
    
    // Also traverse the subcomponents and their children.
    List allSubs = m_model.getAllSubcomponents();
    for (int i = 0; i < allSubs.size(); i++) {
      WebServiceSubcomponent sub = (WebServiceSubcomponent)allSubs.get(i);
      pgs = sub.getAllPropertyGroups();
      while (pgs.hasNext()) {
        Object next = pgs.next();
        if (next instanceof Configurable) {
          ((Configurable)next).writeConfiguration(configFiles, callbacks);
        }
      }
      
      List children = sub.getChildren();
      for (int j = 0; j < children.size(); j++) {
        PropertyGroupOwner child = (PropertyGroupOwner)children.get(j);
        pgs = child.getAllPropertyGroups();
        while (pgs.hasNext()) {
          Object next = pgs.next();
          if (next instanceof Configurable) {
            ((Configurable)next).writeConfiguration(configFiles, callbacks);
          }
        }
      }
    }
    
    NodeUtil.reloadBuffers(timestampMap);

    List svcNodes = new ArrayList();
    List projNodes = new ArrayList();
    
    // doGeneration can return false if the generation process was cancelled.
    if (!doGeneration(svcNodes, projNodes)) return false;
    
    WebServiceNode node = updateNavigator(svcNodes, projNodes, false);
    if (node == null) return false;
    
    // Handle post-generation callbacks.
    timestampMap.clear();
    NodeUtil.storeAllTimestamps(timestampMap);
    
    Context ctx = Context.newIdeContext(node);
    for (int i = 0; i < callbacks.size(); i++) {
      PostGenerationCallback cb = (PostGenerationCallback)callbacks.get(i);
      cb.generationComplete(m_model, ctx);
    }
    
    NodeUtil.reloadBuffers(timestampMap);
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_FINISHED));
    return true;
  }
  
  /**
   * Updates the endpoint addresses in the given WSDL file, which is a physical
   * file.
   * @param wsdlFile the WSDL file to update
   */
  protected void updateEndpointsInWSDL(File wsdlFile) throws IOException, WSDLException {
    updateEndpointsInWSDL(URLFactory.newFileURL(wsdlFile));
  }
  
  /**
   * Updates the endpoint addresses in the given WSDL file.
   * @param wsdlURL the WSDL URL to update
   */
  protected void updateEndpointsInWSDL(URL wsdlURL) throws IOException, WSDLException {
    WSDLReader rdr = CachedWSDLReader.getReader();
    Definition wsdl = rdr.readWSDL(null, wsdlURL.toExternalForm());
    
    // Every soap:address of every port in every service is rewritten. When the model has a URI
    // path, all ports get that same path; otherwise each port's own name is used.
    Iterator services = wsdl.getServices().values().iterator();
    while (services.hasNext()) {
      Service wsdlSvc = (Service)services.next();
      Iterator ports = wsdlSvc.getPorts().values().iterator();
      while (ports.hasNext()) {
        javax.wsdl.Port wsdlPort = (javax.wsdl.Port)ports.next();
        List extEls = wsdlPort.getExtensibilityElements();
        for (int i = 0; i < extEls.size(); i++) {
          Object next = extEls.get(i);
          if (next instanceof SOAPAddress) {
            SOAPAddress addr = (SOAPAddress)next;
            String uri = m_model.getUriPath();
            if (uri == null) uri = wsdlPort.getName();
            addr.setLocationURI(buildLocalExternalURL(uri));
          }
        }
      }
    }
    
    // OK, now write this out, once again.
    WSDLFactory fac = WSDLFactory.newInstance(WSDL_FACTORY);
    WSDLWriter wrt = fac.newWSDLWriter();
    
    // The rewritten definition overwrites the original URL in UTF-8. The stream is closed even if
    // writing fails.
    OutputStreamWriter osw = new OutputStreamWriter(URLFileSystem.openOutputStream(wsdlURL), "UTF-8");
    try {
      wrt.writeWSDL(wsdl, osw);
    }
    finally {
      osw.close();
    }
  }  
  
  /**
   * @return a local external endpoint URL
   */
  private String buildLocalExternalURL(String serviceURI) {
    EmbeddedServerOptions serverOpts = (EmbeddedServerOptions)
       Ide.getSettings().getData("embedded-server-options");
    // Default options are used when none are stored in the IDE settings.
    if (serverOpts == null) serverOpts = new EmbeddedServerOptions();
       
    StringBuffer sb = new StringBuffer("http://");    
    sb.append(serverOpts.getHttpHost());
    sb.append(':');
    // The port of the embedded server's web site; the fixed one when its configuration names none.
    int port = -1;
    try {
      port = J2eeDeployment.newOc4jConfigAdmin(null).getHttpPort();
    }
    catch (IOException ex) {
    }
    sb.append(port > 0 ? port : 8888);
    sb.append(m_model.getDefaultContextRoot());
    sb.append('/');
    sb.append(URIUtil.uriToJava(serviceURI, false, false));
    
    return sb.toString();
  }
  
  /**
   * Actually does the generation processing.  This method returns a  
   * boolean indicator of whether the process should continue after 
   * this phase.  For example, if the method returns false, then the  
   * entire process is terminated.  The value is not whether the 
   * generation was successful.
   *
   * @param svcNodes list of the newly created Node objects that  
   *        should be added to the navigator as children of the   
   *        service (and thus deleted with the service later).  If   
   *        this list is empty or unchanged, then nothing will be 
   *        added to the navigator.
   * @param projNodes list of Node objects not owner-mapped to the 
   *        service, but that should still be added to the navigator 
   *        and possibly opened.  They are not deleted with service.
   * @return false only if the entire generation process should be 
   *       terminated.
   */
  protected abstract boolean doGeneration(List svcNodes, List projNodes)
    throws GenerationException;
  
  /**
   * Generates the deployment descriptor files for the web service.  If     
   * one or more of the files cannot be generated, a GenerationException
   * is thrown.
   *
   * @param portTypes the PortTypes to generate, or a zero-length
   *       array if all PortTypes should be used.
   * @param stateConfig the state configuration we want ASE to use
   *        (TRANSIENT, REQUEST, SESSION, APPLICATION).
   * @return the nodes that should be added to the service node.
   */
  protected Node[] generateDDFiles(oracle.j2ee.ws.common.tools.api.PortType[] portTypes, 
    StatefulConfig stateConfig) throws GenerationException 
  {
    // First check whether there is any SOAP port.  Only
    // if there is one can ASE run.
    boolean hasSoapPort = false;
    List ports = m_model.getPorts();
    // Stops at the first SOAP port found.
    for (int i = 0; !hasSoapPort && i < ports.size(); i++) {
      if (ports.get(i) instanceof SOAPPort) hasSoapPort = true;
    }

    m_generatorUI.setProgressText(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_GENERATING_DD_FILES), "");
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_DD_FILES));
    
    File[] created = null;
    URL mfURL = m_model.getMappingFile();
    // The mapping file and oracle-webservices.xml are passed only when their URL is set and the
    // file exists. Otherwise null is passed.
    File mappingFile = ((mfURL == null) || !URLFileSystem.exists(mfURL)) 
      ? null
      : new File(URLFileSystem.getPlatformPathName(mfURL));
    
    URL oraWSURL = m_model.getOracleWebservicesXMLFile();
    File oraWSFile = ((oraWSURL == null) || !URLFileSystem.exists(oraWSURL))
      ? null
      : new File(URLFileSystem.getPlatformPathName(oraWSURL));
    
    // Backup the DD files, in case generation fails.
    Map timestampMap = new HashMap();
    NodeUtil.storeAllTimestamps(timestampMap);
    
    try {
      // If we're re-generating, we should typically remove the services
      // first (in case one was renamed).
      if (!m_model.isNewModel()) {
        WebService previous = m_model.getPreviousState();
        ports = previous.getPorts();
        for (int i = 0; i < ports.size(); i++) {
          Port next = (Port)ports.get(i);
          if (!(next instanceof WSIFPort)) {
            String fullUri;
            
            if (previous.getUriPath() != null) fullUri = previous.getUriPath();
            else {
              fullUri = Assembler.getAssembler().portNameToUri(next.getName());
            }
            
            if (previous.getPropertyGroup("REST_PROPERTIES") != null) {
              fullUri = fullUri + "/*";  // <url-pattern>/*</url-pattern>
            }
            
            Assembler.getAssembler().deleteServiceFromDeploymentDescriptors(
              fullUri, getDDFileRoot(), getDDFileRoot());
          }
        }
      }
      
      // Without a SOAP port, the old entries are still deleted above, but no new descriptors are
      // created and an empty array is returned.
      if (hasSoapPort) {
        GenDeploymentDescriptorConfig ddConfig = new GenDeploymentDescriptorConfig(
          m_model.getDefaultContextRoot(),
          stateConfig,
          Boolean.FALSE,
          m_model.getWSACustomTypeMappingsArray(),
          Boolean.TRUE,
          null,
          false,
          false);
        
        created = Assembler.getAssembler().createDeploymentDescriptors(
          m_model.getWSDLFile(),             // wsdlURLStr
          null,                              // namespace
          PathsConfiguration.getInstance(m_model.getTargetProject()).getClassPath().toString(), 
                                             // classPathString
          getDDFileRoot(),                   // targetRoot
          ddConfig,                          // ddConfig
          oraWSFile,                         // oracleWebServicesXML 
          mappingFile,                       // customTypeMapping xml file
          portTypes,
          true);                             // force.
      }
    }
    catch (Exception ex) {
      throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_DD_GENERATION_ERROR), ex);
    }
    
    // Reload the buffers so WSA invoking compile, etc. does not affect the buffers.
    NodeUtil.reloadBuffers(timestampMap);
    
    if (!hasSoapPort) return new Node[0];
    
    List nodes = new ArrayList(created.length);
    // Only the created files that actually exist on disk become nodes. Any failure here aborts
    // with the same message as a failed descriptor generation.
    for (int i = 0; i < created.length; i++) {
      try {
        if (created[i].exists()) {
          nodes.add(NodeFactory.findOrCreate(URLFactory.newFileURL(created[i])));
        }              
      }
      catch (Exception ex) {
        throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_DD_GENERATION_ERROR), ex);
      }
    }
    return (Node[])nodes.toArray(new Node[nodes.size()]);
  }  
  
  /**
   * @return a File representing the root of the deployment descriptor 
   *       file structure.
   */
  protected File getDDFileRoot() {
    // Computed once per generator as the HTML root plus "WEB-INF". Later changes to the project
    // settings are not picked up by this instance.
    if (m_ddFileRoot == null) {
      URL ddRootURL = URLFactory.newURL(
        J2eeSettings.getInstance(m_model.getTargetProject()).getHtmlRootDirectory(),
        "WEB-INF");
        
      m_ddFileRoot = new File(URLFileSystem.getPlatformPathName(ddRootURL));
    }
    
    return m_ddFileRoot;
  }
  
  /**
   * @return a File representing the location of the deployed WSDL files.
   */
  protected File getWSDLFileRoot() {
    if (m_wsdlFileRoot == null) {
      // Always the "wsdl" folder inside the descriptor root.
      m_wsdlFileRoot = new File(getDDFileRoot(), "wsdl");
    }
    
    return m_wsdlFileRoot;
  }
  
  /**
   * Adds default filters to the default deployment profile, creating it if
   * necessary, and updates the navigator afterwards.
   */
  protected void addToDeploymentProfile() throws GenerationException {
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_DEPLOYMENT_PROFILE));

    XMLDataNode wnode = findWAR(m_model.getTargetProject(), true);
    WarProfile wp = (WarProfile)wnode.getData();
    
    // Web files that need to be added: the WEB-INF deployment descriptors,
    // the doc root WSDL file, and the dependent WSDL files.
    PackagingFileGroup pfg = wp.findPackagingFileGroup("web-files");
    if (pfg != null) {
      SelectionRules filters = pfg.getFilters();
      // Dropping the catch-all "**" include means the group packages only the files added below.
      filters.setRules(removeFromRules(true, "**", filters.getRules()));
      
      List webFiles = getWebFiles();
      if (webFiles != null) {
        for (int i = 0; i < webFiles.size(); i++) {
          String webFile = (String)webFiles.get(i);
          if (!filters.isIncluded(webFile)) filters.addInclude(webFile, true);
        }
      }
    }
    
    // Classes: handler classes and custom type serializer classes.
    pfg = wp.findPackagingFileGroup("project-output");
    if (pfg != null) {
      SelectionRules filters = pfg.getFilters();
      filters.setRules(removeFromRules(true, "**", filters.getRules()));
      
      List handlerClassNames = getHandlerClassNames();
      if (handlerClassNames != null) {
        StringBuffer sb = new StringBuffer();
        
        // Each class name becomes a path prefix pattern. For example, "com.acme.MyHandler" becomes
        // "com/acme/MyHandler*.class", which also matches nested classes such as
        // "MyHandler$1.class". The isIncluded check keeps the loop from adding a duplicate rule
        // when the same class appears in both lists.
        for (int i = 0; i < handlerClassNames.size(); i++) {
          sb.append(((String)handlerClassNames.get(i)).replace('.', '/'));
          sb.append("*.class");
          String classFile = sb.toString();
          if (!filters.isIncluded(classFile)) filters.addInclude(classFile, true);
          sb.setLength(0);
        }
      }

      List classNames = getClassNames();      
      if (classNames != null) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < classNames.size(); i++) {
          sb.append(((String)classNames.get(i)).replace('.', '/'));
          sb.append("*.class");
          String classFile = sb.toString();
          if (!filters.isIncluded(classFile)) filters.addInclude(classFile, true);
          sb.setLength(0);
        }
      }
    }
    
    // Also, add libraries for the JAR files needed.
    LibraryFileGroup lfg = wp.findLibraryFileGroup("libraries");
    if (lfg != null) {
      Object[] selectedLibs = lfg.getSelectedLibraries();
      List newSelected = new ArrayList();
      if (selectedLibs != null) {
        for (int i = 0; i < selectedLibs.length; i++) newSelected.add(selectedLibs[i]);
      }
      
      int oldSize = newSelected.size();
      List jarFiles = getJarFiles();
      if (jarFiles != null) {
        for (int i = 0; i < jarFiles.size(); i++) {
          Object next = jarFiles.get(i);
          if (!newSelected.contains(next)) newSelected.add(next);
        }
      }
      
      // The library selection is written back only when new jars were added. Existing selections
      // are kept, and duplicates are skipped.
      if (newSelected.size() > oldSize) {
        lfg.setSelectedLibraries(newSelected.toArray(new Object[newSelected.size()]));
      }
    }
    
    updateNavigator(null, Collections.singletonList(wnode), true);
  }
  
  /**
   * Adds the keystore to the EAR deployment profile, creating the profile
   * if necessary, and updates the navigator afterwards.
   */
  protected void addKeyStoreToDeploymentProfile()throws GenerationException{
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_KEYSTORE_DEPLOY_PROFILE));
      
    XMLDataNode enode = findEAR(m_model.getTargetProject(), true);
    EarProfile ep = (EarProfile)enode.getData();
    // No appropriate ear file exists.
    if (ep == null) {
      throw new GenerationException(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_ERROR_CREATING_EAR_FILE));
    }
    // Defaults are reapplied on every call here, even for an existing EAR profile. findWAR applies
    // them only to a new WAR profile.
    setProfileDefaults(m_model.getTargetProject(), ep);      
    addKeyStoreRuleToEARProfile(ep);
    addEarFileDependencies(ep);
    updateNavigator(null, Collections.singletonList(enode), true);
  }
  
  
  protected void addEarFileDependencies(EarProfile ep){
    // Replaces any existing profile dependencies with exactly one: this project's
    // WebServices.deploy WAR profile.
    ProfileDep[] profileDeps = new ProfileDep[1];
    URL deployLocation = URLFileSystem.getParent(m_model.getTargetProject().getURL());
    URL warFileLocation = URLFactory.newURL(deployLocation,
                                            Generator.DEFAULT_DEPLOYMENT_PROFILE);
    
    profileDeps[0] = new ProfileDep(m_model.getTargetProject().getURL(),
                                    warFileLocation);
    ep.setProfileDeps(profileDeps);
  }
  
  /**
   * Add appropriate PackagingFileGroup and SelectionRule to the generated
   * deployment descriptor.
   * @param ep  generated EarProfile instance
   */    
  protected void addKeyStoreRuleToEARProfile(J2eeProfile ep) {
    // If we already have a JKS PackagingFileGroup, leave it unchanged.
    if (ep.findPackagingFileGroup("WS_SEC_KS") != null) return;
    // The method returns early above if a WS_SEC_KS group already exists, so no second one is ever
    // added.
    PackagingFileGroup ksFg = PackagingFileGroup.newEmptyGroup("keystore",
                                                               "WS_SEC_KS");
    // Contributor without an output URL.
    ksFg.addContributor(new Contributor(2, null));
    SelectionRules filters = ksFg.getFilters();
    filters.setRules(removeFromRules(true, "**", filters.getRules()));
    
    // Adds a single include rule for every .jks file.
    if (!filters.isIncluded("**.jks")) {
      filters.addInclude("**.jks", true);
    }
    ep.addFileGroup(ksFg);
  }
  
  /**
   * Return a list of all files relevant to this ports deployment
   * descriptor.
   */
  protected List getWebFiles() {
    List webFiles = new ArrayList();
    
    // The three WEB-INF descriptors are always listed. The WSDL file and its dependent files are
    // added as paths relative to the HTML root, and null results are skipped.
    webFiles.add("WEB-INF/web.xml");
    webFiles.add("WEB-INF/oracle-webservices.xml");
    webFiles.add("WEB-INF/webservices.xml");
    // Add the WebService WSDL file.
    String localWSDL = URLFileSystem.toRelativeSpec(
      m_model.getWSDLFile(),
      J2eeSettings.getInstance(m_model.getTargetProject()).getHtmlRootDirectory(),
      true);
    if (localWSDL != null) webFiles.add(localWSDL);
    
    // Add the dependent WSDL files.
    List depFiles = m_model.getWsdlDependentFiles();
    for (int i = 0; i < depFiles.size(); i++) {
      URL depFile = (URL)depFiles.get(i);
      String depFileStr = URLFileSystem.toRelativeSpec(
        depFile,
        J2eeSettings.getInstance(m_model.getTargetProject()).getHtmlRootDirectory(),
        true);
      if (depFileStr != null) webFiles.add(depFileStr);
    }
    
    return webFiles;
  }
  
  /**
   * @return a list of the class names that should be added to the
   *         project output when post-generation is performed and the
   *         profile and navigator are updated.
   */
  protected List getClassNames() {
    // Service-level handlers come first, then port-level handlers, then custom type serializers.
    // Duplicates are dropped and first-seen order is kept.
    List classNames = new ArrayList();
    
    // Handlers classes
    List handlers = m_model.getHandlers();
    for (int i = 0; i < handlers.size(); i++) {
      Handler next = (Handler)handlers.get(i);
      String className = next.getClassName();
      
      if (!classNames.contains(className)) classNames.add(className);
    }
    
    List ports = m_model.getPorts();
    for (int i = 0; i < ports.size(); i++) {
      Port nextp = (Port)ports.get(i);
      handlers = nextp.getHandlers();
      
      for (int j = 0; j < handlers.size(); j++) {
        Handler nexth = (Handler)handlers.get(j);
        String className = nexth.getClassName();
        
        if (!classNames.contains(className)) classNames.add(className);
      }
    }
    
    // Custom type mapping serializer classes.
    CustomTypeMapping[] ctms = m_model.getCustomTypeMappings();
    for (int i = 0; i < ctms.length; i++) {
      if (!classNames.contains(ctms[i].getSerializerClass()))
        classNames.add(ctms[i].getSerializerClass());
    }

    return classNames;
  }
  
  /**
   * @return a list of the jar file URLs that should be added as libraries
   *         when post-generation is performed and the profile and
   *         navigator are updated.
   */
  protected List getJarFiles() {
    // Returning null means no libraries are added or removed.
    return null;
  }
  
  /**
   * Only marks this service's files and classes as excluded; include rules are not deleted.
   * Returns false only when no WAR profile exists, and never creates one. Unlike
   * addToDeploymentProfile, the navigator is not updated here.
   */
  protected boolean removeFromDeploymentProfile() {
    m_generatorUI.println(GeneratorArb.getString(GeneratorArb.LOG_BASEGEN_GENERATING_DEPLOYMENT_PROFILE));
    XMLDataNode wnode = findWAR(m_model.getTargetProject(), false);
    if (wnode == null) return false;
    
    WarProfile wp = (WarProfile)wnode.getData();
    
    // Web files that need to be removed: the WEB-INF deployment descriptors,
    // the doc root WSDL file, and the dependent WSDL files.
    PackagingFileGroup pfg = wp.findPackagingFileGroup("web-files");
    if (pfg != null) {
      SelectionRules filters = pfg.getFilters();
      List webFiles = getWebFiles();
      if (webFiles != null) {
        for (int i = 0; i < webFiles.size(); i++) {
          String webFile = (String)webFiles.get(i);
          
          if (filters.isIncluded(webFile)) filters.addExclude(webFile, true);
        }
      }
    }
    
    // Classes: handler classes and custom type serializer classes.
    pfg = wp.findPackagingFileGroup("project-output");
    if (pfg != null) {
      SelectionRules filters = pfg.getFilters();
      
      List classNames = getClassNames();      
      if (classNames != null) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < classNames.size(); i++) {
          sb.append(((String)classNames.get(i)).replace('.', '/'));
          sb.append("*.class");
          String classFile = sb.toString();
          
          if (filters.isIncluded(classFile)) filters.addExclude(classFile, true);
          sb.setLength(0);
        }
      }
    }
    
    // Also, remove libraries for the JAR files needed.
    LibraryFileGroup lfg = wp.findLibraryFileGroup("libraries");
    if (lfg != null) {
      Object[] selectedLibs = lfg.getSelectedLibraries();
      List newSelected = new ArrayList();
      if (selectedLibs != null) {
        for (int i = 0; i < selectedLibs.length; i++) newSelected.add(selectedLibs[i]);
      }
      
      int oldSize = newSelected.size();
      List jarFiles = getJarFiles();
      if (jarFiles != null) {
        for (int i = 0; i < jarFiles.size(); i++) {
          newSelected.remove(jarFiles.get(i));
        }
      }
      
      // Written back only if at least one library was actually removed.
      if (newSelected.size() < oldSize) {
        lfg.setSelectedLibraries(newSelected.toArray(new Object[newSelected.size()]));
      }
    }
    
    return true;
  }
  
  /**
   * Updates the navigator to include the XMLDataNodes created as part of the
   * generation process.  This method may be called from any thread; the
   * work itself is performed on the event thread.
   *
   * @param svcNodes a list of *new* Node objects that should be created.  These
   *     are owner-mapped to the service and added as children.  They are 
   *     deleted with the service.
   * @param projNodes a list of *new* Node objects that are added.  Note that
   *     they do not override existing contents; existing files are not saved.
   * @param selectModel if <tt>true</tt>, then the service node is opened in
   *    a navigator.
   * @return the web service node for the modified service.
   */
  protected WebServiceNode updateNavigator(final List svcNodes, final List projNodes,
    final boolean selectModel) throws GenerationException
  {
    final WebServiceNode rtn[] = new WebServiceNode[1];
    
    // If we're not on the event thread, we use invokeAndWait to run the
    // same thing on the event thread.
    if (!EventQueue.isDispatchThread()) {
      try {
        EventQueue.invokeAndWait(new Runnable() {
          public void run() {
            try {
              rtn[0] = updateNavigatorImpl(svcNodes, projNodes, selectModel);
            }
            catch (GenerationException ex) { throw new RuntimeException(ex); }
          }
        });
      }
      catch (Exception ex) {
        throw new GenerationException(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR), ex);
      }
    
      return rtn[0];
    }
    
    return updateNavigatorImpl(svcNodes, projNodes, selectModel);
  }
  
  private WebServiceNode updateNavigatorImpl(final List svcNodes, final List projNodes,
    final boolean selectModel) throws GenerationException 
  {
    // Must run on the event thread. updateNavigator is the entry point that moves here from other
    // threads.
    if (!EventQueue.isDispatchThread()) throw new IllegalStateException(
      "This method should only be invoked on the event thread");
    
    try {
      Project activeProject = m_model.getTargetProject();
      List added = new ArrayList();
      
      // The node URL based on the generation directives.
      URL nodeURL = deriveModelLocation();
      m_model.setModelLocation(nodeURL);
      
      // Looks for the service node at its newly derived location. If it is missing and this is a
      // regeneration, the node at the previous location is reused and its file is renamed to the
      // new location.
      WebServiceNode node = (WebServiceNode)NodeFactory.findInFolder(activeProject, nodeURL);
      boolean newNode = (node == null);
      
      // A version of the model exists at a previous location, so its file
      // is renamed to the new location.
      if (newNode && !m_model.isNewModel()) {
        URL oldNodeURL = m_model.getPreviousState().getModelLocation();
        node = (WebServiceNode)NodeFactory.findInFolder(activeProject, oldNodeURL);
        
        URLFileSystem.renameTo(oldNodeURL, nodeURL);
      }
      
      // A null svcNodes leaves the service node untouched and unsaved; the deployment profile
      // updates rely on this. When svcNodes is given, projNodes must be non-null as well.
      if (svcNodes != null) {
        if (node != null) {
          // Unmap and obsolete everything that's there, except for items
          // that are being preserved.
          OwnerMap.getInstance(activeProject).removeOwnedChildren(node);
          
          List oldFiles = new ArrayList();
          // Any child not in svcNodes or projNodes is treated as stale. It is closed, removed from
          // the service node and deleted from disk.
          Iterator it = node.getChildren();
          while (it.hasNext()) {
            Object next = it.next();
            if (!svcNodes.contains(next) && !projNodes.contains(next))
              oldFiles.add(next);
          }
          
          // Now, close out and delete all of the old files.
          closeAndDelete(node, oldFiles, activeProject);
        }
        else {
          node = (WebServiceNode)NodeFactory.findOrCreate(
            webServiceNodeClass != null
            ? webServiceNodeClass
            : (webServiceNodeClass = loadClass("oracle.jdeveloper.webservices.model.WebServiceNode")), 
            nodeURL);
          node.setWebService(m_model);
        }
        
        if (newNode) added.add(node);
        
        for (int i = 0; i < svcNodes.size(); i++) {
          Node nextChild = (Node)svcNodes.get(i);
          // Only children not already present are added and saved. Every child is owner-mapped to
          // the service, so it is deleted along with the service.
          if (!node.containsChild(nextChild)) {
            node.add(nextChild, true);
            added.add(nextChild);
            nextChild.save();
          }
          
          OwnerMap.addToOwnerMap(activeProject, nextChild, node);
        }
        
        node.markDirty(true);
      }
      
      // Add the project nodes, saving those whose files don't exist yet.
      if (projNodes != null) {
        for (int i = 0; i < projNodes.size(); i++) {
          Node nextChild = (Node)projNodes.get(i);
          added.add(nextChild);
          // Project nodes are saved only when their file does not exist yet, so existing files
          // keep their contents.
          if (!URLFileSystem.exists(nextChild.getURL())) nextChild.save();
        }
      }
      
      if (svcNodes != null) {
        node.save();
      }
      for (int i = 0; i < added.size(); i++)
        if (!activeProject.containsChild((Element) added.get(i)))
          activeProject.add((Element) added.get(i), true);
      UpdateMessage.fireStructureChanged(activeProject);
      activeProject.save();
      
      // If the user wants generated files to be opened, the WSDL artifacts
      // are opened now.
      for (int i = 0; m_openFiles && svcNodes != null && i < svcNodes.size(); i++) {
        if (svcNodes.get(i) instanceof WSDLArtifactNode)
          EditorUtil.openExplicitDefaultEditorInFrame((Node)svcNodes.get(i));
      }
      
      if (selectModel) openFilesAndSelectNodes(node, svcNodes);
      
      return node;
    }
    catch (Exception ex) {
      throw new GenerationException(GeneratorArb.getString(GeneratorArb.DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR), ex);
    }
  }
  
  private void openFilesAndSelectNodes(Node svcNode, List children) {
    try {
      final Node finalSvcNode = svcNode;
      // Runs later on the event thread, after the caller has returned.
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          NavigatorWindow nw = Ide.getLastActiveNavigator();
          NavigatorManager nm;

          // With no last active navigator, the workspace navigator is used. If the last active one
          // is neither the application nor the workspace navigator, the dock status of the
          // workspace navigator decides between the two.
          if (nw == null) {
            nm = NavigatorManager.getWorkspaceNavigatorManager();
          }
          else {
            NavigatorManager appMan = NavigatorManager.getApplicationNavigatorManager();
            NavigatorManager sysMan = NavigatorManager.getWorkspaceNavigatorManager();
            
            nm = nw.getManager();
            if ((nm != appMan) && (nm != sysMan)) {
              ViewId id = new ViewId(sysMan.getNavigatorWindow().getId());
              DockStation dockStation = DockStation.getDockStation();
              int status = dockStation.getDockableStatus(dockStation.getDockable(id));
    
              if (BitField.isSet(status, 8)) nm = sysMan;
              else nm = appMan;
            }
          }
          
          nm.openNavigator(Context.newIdeContext(finalSvcNode));
        }
      });
    }
    catch (Exception ex) {
      // Just ignore it.  Can't select.
    }
  }
  
  
  /**
   * Helper method that closes out and deletes unnecessary files.
   */
  private void closeAndDelete(WebServiceNode webService, List nodes, Project project) {
    // Editors for the nodes are closed before the nodes are removed and their files deleted.
    CloseNodeCommand cmd = new CloseNodeCommand();
    cmd.close(nodes, true, true);
    
    Iterator it = nodes.iterator();
    while (it.hasNext()) {
      Node node = (Node)it.next();
      webService.remove(node, true);
      URLFileSystem.delete(node.getURL());
    }
  }
  
  /**
   * Copies a series of files on the event thread of the IDE.
   * @param copyPairs the list of URL copy pairs to copy
   */
  protected void copyFilesOnEventThread(final List copyPairs) {
    IdeUtil.runNow(new Runnable() {
      public void run() {
        // Each element is a URL pair of source then target. A failed copy is skipped and the
        // remaining pairs are still copied.
        for (int i = 0; i < copyPairs.size(); i++) {
          URL[] pair = (URL [])copyPairs.get(i);
          try {
            URLFileSystem.copy(pair[0], pair[1]);
          }
          catch (IOException ex) { }
        }
      }
    });
  }
  
  /**
   * Removes all of the given rules from the ruleset that match (or don't
   * match, depending on the include flag) the given pattern.
   * @param include whether to remove includes or excludes.
   * @param pattern the pattern to remove
   * @param rules the rules from which to remove
   */
  protected SelectionRule[] removeFromRules(boolean include, String pattern,
    SelectionRule[] rules) 
  {
    List newRules = new ArrayList();
    if (rules != null) {
      for (int i = 0; i < rules.length; i++) {
        // A rule is dropped only when its pattern equals the given pattern and its kind matches
        // the flag. Type 0 counts as an include here. For example, include=true with "**" removes
        // only include rules for "**"; an exclude "**" stays.
        if (!rules[i].getPattern().equals(pattern) ||
           (rules[i].getType() == 0) != include)
        {
          newRules.add(rules[i]);
        }
      }
      
      // The same array is returned when nothing was removed, and a new, shorter array otherwise. A
      // null input gives an empty array.
      if (newRules.size() != rules.length) return (SelectionRule[])
        newRules.toArray(new SelectionRule[newRules.size()]);
      
      return rules;
    }
    else return new SelectionRule[0];
  }
  
  /**
   * Used by implementors to convert the set of ports into an array of
   * SoapPort objects.
   * 
   * @param portType the portType in question
   */
  @SuppressWarnings("deprecation")
  protected List createWSAPorts(PortType portType) {
    // REST support is switched on for every port whenever the model has a REST_PROPERTIES group.
    boolean restSupport = m_model.getPropertyGroup("REST_PROPERTIES") != null;
    
    List wsaPorts = new ArrayList();

    List bdgs = m_model.getBindingsFor(portType);
    for (int i = 0; i < bdgs.size(); i++) {
      Object next = bdgs.get(i);
      // Only SOAP bindings produce ports. Every port shares the model's URI path, and its QName
      // combines the binding's namespace with the port's name.
      if (next instanceof SOAPBinding) {
        SOAPBinding bdg = (SOAPBinding)next;
        List ports = m_model.getPortsFor(bdg);
        for (int j = 0; j < ports.size(); j++) {
          Port port = (Port)ports.get(j);
          SoapPort wsaPort = new SoapPort(
            getWSAHandlersArray(port),
            m_model.getUriPath(),
            bdg.getVersion(),
            m_model.getDimeEncoding(),
            null,
            null,
            new QName(bdg.getName().getNamespaceURI(), port.getName()),
            bdg.getName().getLocalPart(),
            restSupport);
          wsaPorts.add(wsaPort);            
        }
      }
    }
    
    return wsaPorts;
  }
  
  /**
   * Method for getting list of WSA Handlers from JDeveloper Web Service
   * Port.
   * 
   * @param port
   *          the JDeveloper Web Service Port from which to fetch the
   *          handlers.
   * @return
   *          an Array of WSA Handlers.
   */
  protected oracle.j2ee.ws.common.tools.api.Handler[] getWSAHandlersArray(Port port){
    List wsaHandlers = new ArrayList();
    
    Handler jdevHandler;
    // Port handlers come before the owning service's handlers, and the resulting array keeps that
    // order.
    for(int k = 0 ; k < port.getHandlers().size() ; k++){
      jdevHandler = (Handler)port.getHandlers().get(k);
      wsaHandlers.add(jdevHandler.getWSAHandlerObject());
    }
    
    for(int k = 0 ; k < port.getOwningService().getHandlers().size() ; k++){
      jdevHandler = (Handler)port.getOwningService().getHandlers().get(k);
      wsaHandlers.add(jdevHandler.getWSAHandlerObject());
    }

    oracle.j2ee.ws.common.tools.api.Handler wsaHandlersArray[] = (oracle.j2ee.ws.common.tools.api.Handler[])
      wsaHandlers.toArray(new oracle.j2ee.ws.common.tools.api.Handler[wsaHandlers.size()]);

    return wsaHandlersArray;
  }
  
  protected List createWSAPortsForWSIF(PortType pt) {    
    List wsaPorts = new ArrayList();
    
    List bdgs = m_model.getBindingsFor(pt);
    for (int i = 0; i < bdgs.size(); i++) {
      Object nextBdg = bdgs.get(i);
      if (nextBdg instanceof WSIFBinding) {
        WSIFBinding bdg = (WSIFBinding)nextBdg;
        List ports = m_model.getPortsFor(bdg);
        for (int j = 0; j < ports.size(); j++) {
          WSIFPort port = (WSIFPort)ports.get(j);
          oracle.j2ee.ws.common.tools.api.Port ret = handleWSIFPort(port);
          
          // handleWSIFPort returns null by default and null results are skipped, so this method
          // returns an empty list unless handleWSIFPort is overridden.
          if (ret != null) wsaPorts.add(ret);
        }
      }
    }
    
    return wsaPorts;
  }
  
  protected oracle.j2ee.ws.common.tools.api.Port handleWSIFPort(WSIFPort wsifPort) {
    return null;
  }
  
  protected abstract URL deriveModelLocation(); 
  
  /**
   * A utility method for finding the EarProfile data node.
   * @param project the project in which to query
   * @param createIfNotFound if true, create one if it does not exist.
   */
  static XMLDataNode findEAR(Project project, boolean createIfNotFound) {
    // The keystore EAR profile lives beside the project file as "Keystore.deploy". Unlike findWAR,
    // no defaults are set here, so callers must do that.
    URL deployLocation =
      URLFileSystem.getParent(project.getURL());
      
    URL earFileLocation = URLFactory.newURL(deployLocation,
                                            "Keystore.deploy");
    
    XMLDataNode earProfileNode =
      (XMLDataNode)NodeFactory.findInFolder(project,
                                               earFileLocation);
    
    // Returns null only when the profile is missing and creation was not requested.
    if (earProfileNode == null && !createIfNotFound) return null;
    
    // Otherwise, either it already exists or you need to create it here.
    boolean newEarFile = (earProfileNode == null);
    
    if (newEarFile) {
      // Create the profile on the event thread.
      final XMLDataNode[] ret = new XMLDataNode[1];
      
      // The profile is created through IdeUtil.runNow, and the result is read back once that call
      // returns.
      IdeUtil.runNow(new Runnable() {
        public void run() {
          ret[0] = (XMLDataNode)Deployment.newDeploymentProfile(
            earProfileClass != null
            ? earProfileClass
            : (earProfileClass = loadClass("oracle.jdeveloper.deploy.ear.EarProfile")),
            earFileLocation);
        }
      });
      
      earProfileNode = ret[0];
    }
    return earProfileNode;
  }
  
  /**
   * Sets the default variables on the profile.
   */
  private static void setProfileDefaults(Project project, J2eeProfile profileData) {
    URL deployFileLocation = URLFactory.newURL(
      URLFileSystem.getParent(project.getURL()),
      "deploy");
    
    URL ejbJarURL = URLFactory.newURL(deployFileLocation, "WebServices.war");
    profileData.setJarURL(ejbJarURL);
    
    // Name the EAR after the workspace and project, without their extensions.
    String workspaceName = URLFileSystem.getFileName(Ide.getActiveWorkspace().getURL());
    String projectName = URLFileSystem.getFileName(project.getURL());
    
    StringBuffer fullName = new StringBuffer();
    // Both names are expected to end in a four-character extension, which is cut off. For example,
    // workspace "App.jws" and project "Proj.jpr" give "App-Proj-WS" and "App-Proj-WS.ear". A name
    // shorter than four characters would throw.
    fullName.append(workspaceName.substring(0, workspaceName.length() - 4));
    fullName.append('-');
    fullName.append(projectName.substring(0, projectName.length() - 4));
    fullName.append("-WS");
    
    String earFileName = fullName.toString() + ".ear";
    
    URL earFileLocation = URLFactory.newURL(deployFileLocation, earFileName);
    
    profileData.setEarURL(earFileLocation);
    profileData.setEnterpriseAppName(fullName.toString());    
  }
  
  /**
   * A utility method for finding the WarProfile data node.
   * @param project the project in which to query
   * @param createIfNotFound if true, create one if it does not exist.
   */
  static XMLDataNode findWAR(Project project, boolean createIfNotFound) {
    URL deployLocation =
      URLFileSystem.getParent(project.getURL());
      
    URL warFileLocation = URLFactory.newURL(deployLocation,
                                            Generator.DEFAULT_DEPLOYMENT_PROFILE);
    
    XMLDataNode profileNode =
      (XMLDataNode)NodeFactory.findInFolder(project,
                                               warFileLocation);
    
    if (profileNode == null && !createIfNotFound) return null;
    
    // Otherwise, either it already exists or you need to create it here.
    boolean newWarFile = (profileNode == null);
    
    if (newWarFile) {
      // Create the profile on the event thread.
      final XMLDataNode[] ret = new XMLDataNode[1];
      
      IdeUtil.runNow(new Runnable() {
        public void run() {
          ret[0] = (XMLDataNode)Deployment.newDeploymentProfile(
            warProfileClass != null
            ? warProfileClass
            : (warProfileClass = loadClass("oracle.jdeveloper.deploy.war.WarProfile")),
            warFileLocation);
        }
      });
      
      profileNode = ret[0];
    }
    
    // The defaults are applied only to a profile created by this call.
    WarProfile profileData = (WarProfile)profileNode.getData();
    
    // Set the defaults on a newly created profile.
    if (newWarFile) setProfileDefaults(project, profileData);
    
    return profileNode;
  }
  
  /**
   * Never creates a profile; returns null when none exists.
   */
  static WarProfile findWAR(Project project) {
    XMLDataNode warNode = findWAR(project, false);
    if (warNode != null) return (WarProfile)warNode.getData();
    
    return null;
  }
  
  /**
   * Covers only port-level handlers, without duplicates. Service-level handlers are added through
   * getClassNames.
   */
  public List getHandlerClassNames(){
    List classNames = new ArrayList();
    List ports = m_model.getPorts();
    for(int i = 0; i < ports.size(); i++){
      Port pt = (Port)ports.get(i);
      List handlers = pt.getHandlers();
      for(int j = 0; j < handlers.size(); j++){
        Handler h = (Handler)handlers.get(j);
        if(!classNames.contains(h.getClassName())) 
          classNames.add(h.getClassName());   
      }
    }
    
    return classNames;
  }
  
  private static Class webServiceNodeClass;
  private static Class earProfileClass;
  private static Class warProfileClass;
  
  /**
   * A missing class is rethrown as NoClassDefFoundError. The class caches above are filled lazily
   * on first use.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
