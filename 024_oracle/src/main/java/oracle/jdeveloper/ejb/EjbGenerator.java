/*
 * Turns the choices collected in a NewEjbState into a new Enterprise JavaBean inside an IDE
 * project: descriptor entries, generated Java sources and the project and container nodes that
 * show them. The constructor validates the bean name, prepares the project, then picks one
 * JavaClassGenerator per needed source file, with EJB 3.0 modules getting annotation-style
 * generators and no home interfaces. saveToParent is the usual entry point: for pre-3.0 modules it
 * first writes the EjbJar and OrionEjbJar descriptor entries through the static helpers, then
 * looks up the bean's EjbContainer and only then calls generateClasses. generateClasses registers
 * nodes, generates sources in a fixed order, annotates 3.0 interfaces, adds any session facade,
 * ensures paths, fires update events and saves. Bean type codes run through everything: 1 is
 * handled as a session bean, 2 as an entity bean and 4 as a message-driven bean.
 */
package oracle.jdeveloper.ejb;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJar;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.EnterpriseBeans;
import oracle.jdeveloper.xml.j2ee.ejb.Entity;
import oracle.jdeveloper.xml.j2ee.ejb.MessageDriven;
import oracle.jdeveloper.xml.j2ee.ejb.Query;
import oracle.jdeveloper.xml.j2ee.ejb.QueryMethod;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.oc4j.ejb.EjbDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.MessageDrivenDeployment;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarHelper;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.PersistenceManager;
import oracle.jdeveloper.xml.oc4j.ejb.SessionDeployment;
import oracle.jdevimpl.ejb.codegen.Ejb30BeanGenerator;
import oracle.jdevimpl.ejb.codegen.Ejb30LocalGenerator;
import oracle.jdevimpl.ejb.codegen.Ejb30RemoteGenerator;
import oracle.jdevimpl.ejb.codegen.EjbBeanGenerator;
import oracle.jdevimpl.ejb.codegen.EjbHomeGenerator;
import oracle.jdevimpl.ejb.codegen.EjbLocalGenerator;
import oracle.jdevimpl.ejb.codegen.EjbLocalHomeGenerator;
import oracle.jdevimpl.ejb.codegen.EjbPkGenerator;
import oracle.jdevimpl.ejb.codegen.EjbRemoteGenerator;
import oracle.jdevimpl.ejb.codegen.EjbWebServiceGenerator;
import oracle.jdevimpl.ejb.codegen.JavaClassGenerator;
import oracle.jdevimpl.ejb.codegen.SessionCodegenOptions;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.facade.SessionFacadeHelper;

public class EjbGenerator implements EjbConstants 
{
  /**
   * Lookup context the generator was created from; also the context handed to the compiler in
   * compileGeneratedClasses.
   */
  private Context          _context;
  /**
   * Wizard state that drives every decision here; when it is null the constructor does no setup
   * and the generator fields stay null.
   */
  private NewEjbState      _newEjbState;
  private Project          _project;
  /**
   * Cached descriptor node, filled lazily by getEjbJarNode so the find-or-create lookup runs at
   * most once per successful call.
   */
  private EjbJarNode       _ejbJarNode;
  private OrionEjbJarNode  _orionEjbJarNode;
  
  /**
   * Always created by initialize when state is present; the EJB 3.0 variant writes an annotated
   * bean class that is not added to the project model.
   */
  private JavaClassGenerator _beanGenerator;
  /**
   * Home generators stay null for EJB 3.0 modules, for message-driven beans and when the matching
   * remote or local view is not selected.
   */
  private JavaClassGenerator _homeGenerator;
  private JavaClassGenerator _remoteGenerator;
  private JavaClassGenerator _localHomeGenerator;
  private JavaClassGenerator _localGenerator;
  
  private EjbWebServiceGenerator  _webServiceGenerator;
  /**
   * Only set for entity beans (type 2); generateClasses reads its package name whenever the type
   * is 2.
   */
  private EjbPkGenerator          _pkGenerator;
  
  /**
   * Descriptor elements cached by getSession, getEntity and getMessageDriven; at most the one
   * matching the bean type becomes non-null.
   */
  private Session         _session;
  private Entity          _entity;
  private MessageDriven   _messageDriven;
  private String          _ejbVersion;
  /**
   * Set only by generateEjbContainer; stays null for EJB 3.0 modules because saveToParent skips
   * that lookup for them.
   */
  private EjbContainer    _ejbContainer;
  private boolean         _isEjb30; // is this an ejb3.0 module
  
  public static final String JAVA_SUFFIX = ".java";
  public static final String REMOTE = "";
  public static final String HOME = "Home";
  /**
   * Assigned once in the static initializer at the end of the class from resource string 356.
   */
  public static final String NO_DESCRIPTION;
  
  public EjbGenerator(Context context, NewEjbState newEjbState) 
  {
    // With a null state only the context and project are recorded and a message box is shown
    // instead of any setup.
    _context = context;
    _newEjbState = newEjbState;
    _project = context.getProject();
    _ejbVersion = (newEjbState != null) ? newEjbState.getEjbVersion() : null;
    // Derived from the state's version string; both the version and this flag decide between 3.0
    // annotation generators and pre-3.0 generators with homes.
    _isEjb30 = (newEjbState != null) && EjbUtils.isEjb30(_ejbVersion);
    
    if (_newEjbState != null) 
    {
        // Runs first so an invalid bean name aborts with a RuntimeException before the project is
        // changed in any way.
        validate();
        
        // Always try and add the required libraries, just in case the user
        // deleted them at some point after creating his project.
        EjbUtils.addEjbLibrariesToProject(_project);
        
        //make sure we are added to the model, and update ui
        EjbUtils.updateProjectAndNotify(_project, this, null, getEjbSourceDir());
        
        // The module container records the version id so later lookups agree with the version
        // chosen for this bean.
        EjbModuleContainer ejbModuleContainer =
            EjbAppManager.getEjbModuleContainer(_project);
        ejbModuleContainer.setEjbVersionId(EjbUtils.getEjbVersionId(_ejbVersion));
        
        // Generators are created last, after libraries and the source directory are registered
        // with the project.
        initialize();
    }
    else
    {
        EjbUtils.messageBox(EJBArb.getString(559), -1, 0);
    }
  }
  
  private void validate() 
  {
    // The name is checked through EjbUtils.isValidEjbName; the failure message embeds the rejected
    // name via resource 560.
    String ejbName = _newEjbState.getEjbName();
    if (!EjbUtils.isValidEjbName(ejbName))
    {
      throw new RuntimeException(EJBArb.format(560, ejbName));
    }
  }
  
  /**
   * Chooses generators from the bean type and the remote, local and web service flags; nothing
   * beyond the bean generator is created for type 4, and the PK generator only for type 2.
   */
  private void initialize()
  {
    if (_isEjb30)
    {
        // setup the annotation bean class generator
        _beanGenerator = new Ejb30BeanGenerator(this);
        // Creating the 3.0 bean generator yields its node straight away, so its URL can be
        // registered before any source is written.
        JavaSourceNode node = _beanGenerator.getNode();
        // add the url to project manager list of annotated bean classes
        List annoUrls =
            EjbAppManager.getEjbModuleContainer(_project).getOrCreateAnnotatedEjbBeanClassUrls();
        URL url = node.getURL();
        // The contains check keeps the module's list of annotated bean class URLs free of
        // duplicates when the same bean is generated again.
        if (!annoUrls.contains(url))
        {
            annoUrls.add(url);
        }
        // set the bean icon by type
        int ejb30Type = 0;
        // Maps the bean type to the icon code passed to assignEjbIcon: type 1 gives 3 when the
        // session type is exactly "Stateful" and 2 otherwise, type 2 gives 1, type 4 gives 4, and
        // any other type leaves 0.
        switch (_newEjbState.getEjbType())
        {
            case 1:
                ejb30Type =
                    "Stateful".equals(_newEjbState.getSessionType()) ? 3 : 2;
                break;
            case 2:
                ejb30Type = 1;
                break;
            case 4:
                ejb30Type = 4;
                break;
            default:
                break;
        }
        EjbUtils.assignEjbIcon(node, ejb30Type);
    }
    else
    {
        /* create the bean class generator always */
        _beanGenerator = new EjbBeanGenerator(this);
    }
    
    /* create remote and remote home interface generators if required (unless MessageDriven bean) */
    if (_newEjbState.getEjbType() != 4) 
    { 
      if (_newEjbState.isRemote()) 
      {
        // EJB 3.0 has only the business interface; pre-3.0 needs a remote interface plus its home,
        // and generateClasses relies on this pairing when it calls both.
        if (_isEjb30)
        {
            // setup the remote interface generator
            _remoteGenerator = new Ejb30RemoteGenerator(this);
        }
        else
        {
            _remoteGenerator = new EjbRemoteGenerator(this);
            /* create the home generator */
            _homeGenerator = new EjbHomeGenerator(this);
        }
      }
     
      /* create local and local home interface generators if required */
      if (_newEjbState.isLocal())
      {
        // Same split as the remote branch: a 3.0 local interface alone, or a pre-3.0 local
        // interface with its local home.
        if (_isEjb30)
        {
            _localGenerator = new Ejb30LocalGenerator(this);
        }
        else
        {
            _localGenerator = new EjbLocalGenerator(this);
            _localHomeGenerator = new EjbLocalHomeGenerator(this);
        }
      }
      
      /* create web service generator if required */
      if (_newEjbState.isWebService()) 
      {
        _webServiceGenerator = new EjbWebServiceGenerator(this);
      }
      
      /* create the primary key generator if required (Entity beans only) */
      if (_newEjbState.getEjbType() == 2) 
      {
        _pkGenerator = new EjbPkGenerator(this);
      }
    }
  }

  public Context getContext() 
  {
     return _context;
  }
  
  /**
   * Lazily finds or creates the descriptor node for this project and bean version and caches it in
   * _ejbJarNode.
   */
  private EjbJarNode getEjbJarNode()
  {
    if (_ejbJarNode == null) 
    {
      _ejbJarNode = 
          EjbAppManager.findOrCreateEjbJarNode(
              _project, getEjbVersion());
    } 
    
    return _ejbJarNode;
  }
  
  /**
   * Returns null when reading the descriptor fails; the stack trace is printed and callers receive
   * the null.
   */
  private EjbJar getEjbJar()
  {
     try {
        return getEjbJarNode().getEjbJar();
     } catch (IOException ex) {
        ex.printStackTrace();
        return null;
     }
  }
   
  /**
   * Lazily finds or creates the Orion descriptor node for the project, caching it like
   * getEjbJarNode.
   */
  private OrionEjbJarNode getOrionEjbJarNode()
  {
    if (_orionEjbJarNode == null) 
    {
      _orionEjbJarNode = 
          EjbAppManager.findOrCreateOrionEjbJarNode(_project);
    }
    
    return _orionEjbJarNode;
  }
      
  /**
   * Like getEjbJar, prints the stack trace and returns null when the descriptor cannot be read.
   */
  private OrionEjbJar getOrionEjbJar()
  {
     try {
        return getOrionEjbJarNode().getOrionEjbJar();
     } catch (IOException ex) {
        ex.printStackTrace();
        return null;
     }
  }
  
  public int getEjbType() 
  {
     return _newEjbState.getEjbType();
  }
  
  public String getEjbVersion() 
  {
     return _ejbVersion;
  }
  
  public NewEjbState getNewEjbState() 
  {
     return _newEjbState;
  }
  
  /**
   * Builds or updates the Session element on first use; for any bean type other than 1 the static
   * helper returns null, so the field stays null and the lookup repeats on each call.
   */
  public Session getSession() 
  {
     if (_session == null) 
     {
        _session = getSession(getEjbJar(), _newEjbState);
     }
     return _session;
  }
    
  /**
   * Cached like getSession; only type 2 yields a non-null Entity.
   */
  public Entity getEntity() 
  {
    if (_entity == null) 
    {
      _entity = getEntity(getEjbJar(), _newEjbState);
    }
     
    return _entity;
  }
  
  /**
   * Cached like getSession; only type 4 yields a non-null MessageDriven.
   */
  public MessageDriven getMessageDriven() 
  {
    if (_messageDriven == null) 
    {
      _messageDriven = getMessageDriven(getEjbJar(), _newEjbState);
    }
     
    return _messageDriven;
  }
  
  public String getEjbName() 
  {
     return _newEjbState.getEjbName();
  }
  
  public String getEjbClass() 
  {
     return _newEjbState.getBeanClass();
  }
  
  public String getRemote() 
  {
     return _newEjbState.getRemoteInterface();
  }
  
  public String getHome() 
  {
     return _newEjbState.getHomeInterface();
  }
  
  public String getLocal() 
  {
     return _newEjbState.getLocalInterface();
  }
  
  public String getLocalHome() 
  {
     return _newEjbState.getLocalHomeInterface();
  }
  
  public String getWebService() 
  {
     return _newEjbState.getWebServiceInterface();
  }
  
  /**
   * Example: for type 2 with the basic-key flag set, this returns getBasicPrimaryKey(); with the
   * flag clear it returns getCustomPrimaryKey(); for types 1 and 4 it returns null.
   */
  public String getPKClass()
  {
    return ((_newEjbState.getEjbType() == 2) ?
      (_newEjbState.getUseBasicPrimaryKey() ? 
        _newEjbState.getBasicPrimaryKey() : _newEjbState.getCustomPrimaryKey()) : null);
  }
  
  public EjbContainer getEjbContainer() 
  {
     return _ejbContainer;
  }
  
  /**
   * Builds the URL from the state's source directory string; the constructor also passes it to
   * updateProjectAndNotify.
   */
  public URL getEjbSourceDir() 
  {
     return URLFactory.newURL(_newEjbState.getSourceDir());
  }
  
  public JavaClassGenerator getBeanGenerator() 
  {
     return _beanGenerator;
  }
    
  public JavaClassGenerator getHomeGenerator() 
  {
     return _homeGenerator;
  }
  
  public JavaClassGenerator getRemoteGenerator() 
  {
     return _remoteGenerator;
  }
  
  public JavaClassGenerator getLocalHomeGenerator() 
  {
     return _localHomeGenerator;
  }
  
  public JavaClassGenerator getLocalGenerator() 
  {
     return _localGenerator;
  }
  
  public EjbWebServiceGenerator getWebServiceGenerator() 
  {
     return _webServiceGenerator;
  }
  
  public EjbPkGenerator getPKGenerator() 
  {
     return _pkGenerator;
  }
  
  public boolean isSessSync()
  {
    return _newEjbState.isSessSync();
  }
  
  public boolean isTimedObject()
  {
    return _newEjbState.isTimedObject();
  }
  
  public boolean isBasicPkClass() 
  {    
    // getEntity() fills _entity as a side effect, so the following read of the field sees the
    // element just looked up or created.
    return ((getEntity() == null) ? false : isBasicPkClass(_entity.getPrimKeyClass()));
  }
  
  public static boolean isBasicPkClass(String pkClass) 
  {
    // A plain prefix test: "java.lang.Long" or "java.math.BigDecimal" count as basic, any other
    // class name does not; pkClass must be non-null.
    return (pkClass.startsWith("java.lang") || pkClass.startsWith("java.math"));    //$NON-NLS-2$ //$NON-NLS-1$
  }
  
  /**
   * Uses the defaults: descriptors loaded and committed here, everything saved and update events
   * fired.
   */
  public boolean saveToParent(Folder parent) 
  {
    return saveToParent(parent, null, null, true, true);
  }
  
  /**
   * Passing non-null ejbJar and orionEjbJar lets a caller batch descriptor edits, since the nodes
   * are then only marked dirty instead of committed.
   */
  public boolean saveToParent(Folder parent, 
                              EjbJar ejbJar, OrionEjbJar orionEjbJar,
                              boolean save, boolean notify) 
  {

    // Only for modules before EJB 3.0 do we update the deployment descriptors.
    if (!_isEjb30)
    {  
        // Descriptor entries are written before the container lookup below, because
        // generateEjbContainer finds the container by bean name in the module.
        createEjb(_newEjbState, ejbJar, save);
        createOrionEjb(_newEjbState, orionEjbJar, save);
    }
    
    // For pre-3.0 modules a missing container stops generation and false is returned; 3.0 modules
    // skip the container and go straight to class generation.
    boolean result = 
      (_isEjb30 || (generateEjbContainer(notify) != null));
    
    if (result) 
    {
      result = generateClasses(save, notify);
    }
    
    return result;
  }
  
  /**
   * Caches the first non-null container; while the lookup returns null it is retried on each call.
   */
  public EjbContainer generateEjbContainer(boolean notify) 
  {
    if (_ejbContainer == null) 
    {
       _ejbContainer = generateEjbContainer(_newEjbState, notify);
    }
    
    return _ejbContainer;
  }

  /**
   * For pre-3.0 modules generateEjbContainer must already have returned a container, because
   * addOwnedNode adds each node to it. Nodes are registered first, sources generated next, then
   * paths ensured, events fired and nodes saved; false is returned only when a save fails.
   */
  public boolean generateClasses(boolean save, boolean notify)
  {
    int ejbType = _newEjbState.getEjbType();   
        
    boolean useRemoteGenerator      = _newEjbState.isRemote();
    boolean useLocalGenerator       = _newEjbState.isLocal();    
    boolean useWebServiceGenerator  = _newEjbState.isWebService();   
           
    // Example: an entity whose PK generator's package is "java.lang" (say for Long) gets no key
    // class generated, while one in a project package does; for other types the PK generator is
    // never consulted.
    boolean usePKGenerator =
      ((ejbType == 2) && 
       ((!_pkGenerator.getPackageName().equals("java.lang")) && 
        (!_pkGenerator.getPackageName().equals("java.math"))));
    
    boolean useHome = !_isEjb30;  // if ejb30, no home file
    
    // add the generated nodes to the engine and to the project
    // collect up all the nodes to fire an update in bulk
    Collection projColl = new ArrayList(6);
    Collection ejbColl = new ArrayList(6);
    
    Node beanNode = null;
    Node homeNode = null;
    Node remoteNode = null;
    Node localHomeNode = null;
    Node localNode = null;
    Node webServiceNode = null;
    Node pkNode = null;
       
    // always
    beanNode = _beanGenerator.getNode();
    // The annotated 3.0 bean class node is kept out of the project model; its URL was already
    // recorded in initialize.
    if (!_isEjb30)  // don't add annotation node
    {
        addOwnedNode(beanNode, projColl, ejbColl);
    }
     
    if (ejbType != 4) 
    {
      if (useRemoteGenerator) 
      {
        // useHome is false for 3.0, which matches initialize leaving the home generators null
        // there.
        if (useHome)
        {
            homeNode = _homeGenerator.getNode();
            addOwnedNode(homeNode, projColl, ejbColl);
        }
        remoteNode = _remoteGenerator.getNode();
                
        addOwnedNode(remoteNode, projColl, ejbColl);        
      }
      
      if (useLocalGenerator) 
      {
        if (useHome)
        {
            localHomeNode = _localHomeGenerator.getNode();
            addOwnedNode(localHomeNode, projColl, ejbColl);
        }
        localNode = _localGenerator.getNode();
        
        addOwnedNode(localNode, projColl, ejbColl);        
      }
      
      if (useWebServiceGenerator) 
      {
          webServiceNode = _webServiceGenerator.getNode();
          addOwnedNode(webServiceNode, projColl, ejbColl);
      }
      
      // Only true for type 2, so the PK node is skipped for other types.
      if (usePKGenerator) 
      {
          pkNode = _pkGenerator.getNode();
          addOwnedNode(pkNode, projColl, ejbColl);
      }
    }
    
    // always generate bean class
    _beanGenerator.generate();    
    
    if (ejbType != 4) 
    {   
      if (usePKGenerator) 
      {
          // The key class is generated before the interfaces.
          _pkGenerator.generate();
      }
      
      if (useRemoteGenerator) 
      {
        if (useHome)
        {
            _homeGenerator.generate();
        }
        _remoteGenerator.generate();        
      }
      
      if (useLocalGenerator) 
      {
        if (useHome)
        {
            _localHomeGenerator.generate();
        }
        _localGenerator.generate();
      }
      
      if (useWebServiceGenerator) 
      {
        _webServiceGenerator.generate();
      }
    }
    // Now annotate interfaces if ejb30
    if (_isEjb30)
    {
        // Annotations go in after generate() so the interface sources exist; each change is
        // committed through the owning file's transaction so it is written to the source.
        SourceClass srcClass;
        
        // Remote interface needs annotation
        if (_remoteGenerator != null)
        {
            srcClass = _remoteGenerator.getSourceClass();
            
            // annotate @javax.ejb.Remote
            EngineUtils.addAnnotation(srcClass,
                "javax.ejb.Remote", null);
            // commit changes to file
            srcClass.getOwningSourceFile().getTransaction().commit();
        }
        // Local interface needs annotations
        if (_localGenerator != null)
        {
            srcClass = _localGenerator.getSourceClass();
            
            // annotate @javax.ejb.Local
            EngineUtils.addAnnotation(srcClass,
                    "javax.ejb.Local", null);
            
            // commit changes to file
            srcClass.getOwningSourceFile().getTransaction().commit();
        }
    }
    
    // if Session facade is selected, use the appropriate helper to generate the methods
    Namespace namespace = _newEjbState.getNamespace();
    // Facade methods are added only for session beans (type 1) whose namespace options request a
    // facade.
    if (_newEjbState.getEjbType() == 1 
        && SessionCodegenOptions.getGenSessionFacade(namespace))
    {
        if (_isEjb30)
        {
            // Only the two facade type constants checked here produce a builder; any other value
            // leaves builder null and no facade is generated.
            String type = SessionFacadeHelper.getSessionFacadeType(namespace);
            SessionFacadeBuilder builder = null;
            if (EjbAppManager.EJB30_SESSION_FACADE_TYPE.equals(type))
            {
                builder = SessionFacadeHelper.getEjb30SessionFacadeBuilder(namespace);
            }
            else if (EjbAppManager.TOPLINK_SESSION_FACADE_TYPE.equals(type))
            {
                builder = SessionFacadeHelper.getTopLinkSessionFacadeBuilder(namespace);                
            }
            if (builder != null)
            {
                // The 3.0 engine is found by the bean class node, while the pre-3.0 branch below
                // finds it by bean name and casts it to SessionEngine.
                EjbEngine ejbEngine = 
                    EjbAppManager.getEjbModuleEngine(_project).getEjbEngine(_beanGenerator.getNode());
                builder.generateFacade(ejbEngine.getSessionEngine(), namespace);
            }
        }
        else
        {
            EjbEngine ejbEngine =
                EjbAppManager.getEjbModuleEngine(_project).getEjbEngine(_newEjbState.getEjbName());
            
            ((SessionEngine)ejbEngine).generateSessionFacadeMethods(namespace);
        }
    }
       
    // The suffix is lowercased first, so "Dept.JAVA" and "Dept.java" both pass; only such Java
    // source URLs get their platform path guaranteed.
    if (URLFileSystem.getSuffix(_beanGenerator.getURL()).toLowerCase().endsWith(JAVA_SUFFIX))
    {
       EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_beanGenerator.getURL()));    
    }
    
    if (ejbType != 4) 
    {
      if (useRemoteGenerator) 
      {
        // useHome is checked first so the null home generator of a 3.0 module is never
        // dereferenced.
        if (useHome
            && URLFileSystem.getSuffix(_homeGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_homeGenerator.getURL()));    
        }  

        if (URLFileSystem.getSuffix(_remoteGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_remoteGenerator.getURL()));    
        }
      }
      
      if (useLocalGenerator) 
      {
        if (useHome
            && URLFileSystem.getSuffix(_localHomeGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_localHomeGenerator.getURL()));    
        }
        
        if (URLFileSystem.getSuffix(_localGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_localGenerator.getURL()));    
        }  
      }
      
      if (useWebServiceGenerator) 
      {
        if (URLFileSystem.getSuffix(_webServiceGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_webServiceGenerator.getURL()));    
        }  
      }
      
      if (usePKGenerator) 
      {
        if (URLFileSystem.getSuffix(_pkGenerator.getURL())
            .toLowerCase()
            .endsWith(JAVA_SUFFIX))
        {
           EjbUtils.GuaranteePath(URLFileSystem.getPlatformPathName(_pkGenerator.getURL()));    
        }
      }
    }
    
    // Update events are fired in bulk, one for the project and one for the container, and only for
    // non-empty collections.
    if (notify) 
    {
      // fire events to notify any viewers listening
      if (projColl.size() > 0)
      {
        UpdateMessage.fireChildrenAdded(_project, projColl);
      }
      if (ejbColl.size() > 0)
      {
        UpdateMessage.fireChildrenAdded(_ejbContainer, ejbColl);
      }
    }
    
    // now we want to make sure the generated classes are saved
    if (save)
    {
      // Nodes are saved in a fixed order; if one save throws IOException, false is returned and
      // the nodes after it stay unsaved.
      try 
      {
        beanNode.save();
        
        if (ejbType != 4) 
        {
          // Each node variable is non-null only when that node was registered above, so these
          // checks match exactly the files that were generated.
          if (homeNode != null) 
          {
            homeNode.save();
          }
          if (remoteNode != null) 
          {
            remoteNode.save();
          }
          if (localHomeNode != null) 
          {
            localHomeNode.save();
          }
          if (localNode != null) 
          {
            localNode.save();
          }
          if (pkNode != null) 
          {
            pkNode.save();
          }
          if (webServiceNode != null) 
          {
            webServiceNode.save();
          }
        }
        
      } 
      catch (IOException ex) 
      {
        return false;
      }
    }
    
    return true;
  }
  
  /**
   * Does nothing for EJB 3.0; otherwise the node joins the project event list, the bean's
   * container and the container event list, and is added to the project under the descriptor node.
   */
  private void addOwnedNode(Node node, Collection projColl, Collection ejbColl)
  {
    if (!_isEjb30)  // don't add annotation nodes to the model
    {
        projColl.add(node);
        
        // add node to the container
        _ejbContainer.add(node);
        ejbColl.add(node);
        
        //add node to the project model
        _project.add(node, getEjbJarNode());
    }
  }
  
  /**
   * Compiles through the IDE compiler using the stored context; any exception from it is caught
   * and dropped, so no result reaches the caller.
   */
  public void compileGeneratedClasses() 
  {
    try 
    {
        oracle.ide.compiler.Compiler.getCompiler().compile(_context, false, true);
    } 
    catch (Exception ex) 
    {
    }
  }
  
  public boolean isRemoteValid()
  {
      return true;
  }
  
  public boolean isEnterpriseBean()
  {
      // False only when the bean generator was never created, as with a null state in the
      // constructor.
      return (_beanGenerator != null);
  }
  
  public boolean doesEbcClassExist() 
  {
     // These bean class queries all delegate to the bean generator and return false when it is
     // absent.
     return ((_beanGenerator == null) ? false : _beanGenerator.doesExist());
  }
  
  public boolean isEbcClassUpdatable() 
  {
    return ((_beanGenerator == null) ? false : _beanGenerator.doesSourceExist());
  }
  
  public boolean isEbcAnInterface() 
  {
     return ((_beanGenerator == null) ? false : _beanGenerator.isInterface());
  }
  
  public boolean isEbcAbstract() 
  {
     return ((_beanGenerator == null) ? false : _beanGenerator.isAbstract());
  }
  
  /**
   * With a null ejbJar the descriptor is loaded from its node and committed here; with a supplied
   * one the node is only marked dirty. A bean with the same name already in the descriptor is left
   * unchanged.
   */
  public static void createEjb(NewEjbState ejbState, EjbJar ejbJar, boolean save) 
  {
    boolean autoWrite = (ejbJar == null);
    
    /* startup data */ 
    EjbJarNode ejbJarNode = 
        EjbAppManager.findOrCreateEjbJarNode(
            ejbState.getProject(), ejbState.getEjbVersion());
    
    if (ejbJar == null) 
    {
      try 
      {
         // On a read failure the stack trace is printed and the method returns without writing or
         // saving anything.
         ejbJar = ejbJarNode.getEjbJar();
      } 
      catch (IOException ex) 
      {
         ex.printStackTrace();
         return;
      }
    }      
     
    Ejb ejb = EjbJarHelper.findEjb(ejbJar, ejbState.getEjbName());
    
    if (ejb == null)
    {  
        ejb = getEjb(ejbJar, ejbState);
    }
    
    if (autoWrite) 
    {
        try 
        {
           ejbJarNode.commit();
        } 
        catch (Exception ex) 
        {
            // If the commit or the save fails, the failure is rethrown as a RuntimeException.
            throw new RuntimeException(ex);
        }
    } 
    else 
    {
       ejbJarNode.markDirty(true);
    }
    
    if (save) 
    {
       try 
       {
          ejbJarNode.save();
       } 
       catch (IOException ex) 
       {
          throw new RuntimeException(ex);
       }
    }
  }
  
  /**
   * Same load, commit-or-mark-dirty and save steps as createEjb, applied to the Orion descriptor.
   */
  public static void createOrionEjb(NewEjbState ejbState, OrionEjbJar orionEjbJar, boolean save) 
  {
    boolean autoWrite = (orionEjbJar == null);
    
    /* startup data */ 
    OrionEjbJarNode orionEjbJarNode = 
        EjbAppManager.findOrCreateOrionEjbJarNode(ejbState.getProject());
    
    if (orionEjbJar == null) 
    {
      try 
      {
         orionEjbJar = orionEjbJarNode.getOrionEjbJar();
      } 
      catch (IOException ex) 
      {
         ex.printStackTrace();
         return;
      }
    }      
     
    oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans = orionEjbJar.getOrCreateEnterpriseBeans();
    
    // Called for its find-or-create side effect on the deployment entry; the returned element is
    // not used here.
    getEjbDeployment(beans, ejbState);
        
    if (autoWrite) 
    {
        try 
        {
           orionEjbJarNode.commit();
        } 
        catch (Exception ex) 
        {
            throw new RuntimeException(ex);
        }
    } 
    else 
    {
       orionEjbJarNode.markDirty(true);
    }
    
    if (save) 
    {
       try 
       {
          orionEjbJarNode.save();
       } 
       catch (IOException ex) 
       {
          throw new RuntimeException(ex);
       }
    }
  }
  
  /**
   * Only looks up an existing container by bean name; it returns null when none exists, and in
   * that case no event is fired.
   */
  public static EjbContainer generateEjbContainer(NewEjbState ejbState, boolean notify) 
  {  
    EjbJarNode ejbJarNode = 
        EjbAppManager.findOrCreateEjbJarNode(
            ejbState.getProject(), ejbState.getEjbVersion());

    EjbModuleContainer ejbModuleContainer =
        EjbAppManager.getEjbModuleContainer(
            ejbState.getProject());

    EjbContainer ejbContainer = 
      ejbModuleContainer.getEjbContainerByName(ejbState.getEjbName());
    
    if (ejbContainer != null) 
    {
      // fire events to notify any viewers listening
      if (notify) 
      {
        UpdateMessage.fireChildAdded(ejbJarNode, ejbContainer);
      }
    }
    
    return ejbContainer;
  }

  /**
   * Dispatches on the bean type code; any code other than 1, 2 or 4 gives null.
   */
  private static Ejb getEjb(EjbJar ejbJar, NewEjbState ejbState)
  {
     Ejb result = null;
     
     switch (ejbState.getEjbType()) 
     {
        case 1:
           result = getSession(ejbJar, ejbState);
           break;
        case 2:
           result = getEntity(ejbJar, ejbState);
           break;
        case 4:
           result = getMessageDriven(ejbJar, ejbState);
           break;
        default:
           break;
     }
     
     return result;
  }
 
  public static Session getSession(EjbJar ejbJar, NewEjbState ejbState) 
  {
    return getSession(ejbJar, null, ejbState);
  }
  
  public static Session getSession(EnterpriseBeans beans, NewEjbState ejbState) 
  {
    return getSession(null, beans, ejbState);
  }
  
  /**
   * Writes into the enterprise beans of ejbJar when one is given, otherwise into beans;
   * find-or-create reuses an existing session of the same name, so repeated calls update it
   * instead of duplicating it. Returns null for any type other than 1.
   */
  private static Session getSession(EjbJar ejbJar, EnterpriseBeans beans, 
                                    NewEjbState ejbState) 
  {
    Session session = null;
    
    if (ejbState.getEjbType() == 1) 
    {      
      // Home and local home names go into the descriptor only for pre-3.0 versions.
      boolean useHome = !EjbUtils.isEjb30(ejbState.getEjbVersion());
      session = (Session)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans, ejbState.getEjbName(), 1);
     
      session.setDisplayName(ejbState.getDisplayName());
      
      session.setEjbClass(ejbState.getBeanClass());
      
      if (ejbState.isRemote()) 
      {
        if (useHome)
        {
            session.setHome(ejbState.getHomeInterface());
        }
        session.setRemote(ejbState.getRemoteInterface());
      } 
      
      if (ejbState.isLocal()) 
      {
        if (useHome)
        {
            session.setLocalHome(ejbState.getLocalHomeInterface());
        }  
        session.setLocal(ejbState.getLocalInterface());
      } 
      
      if (ejbState.isWebService())
      {
          session.setServiceEndpoint(ejbState.getWebServiceInterface());
      }
        
      // Must be non-null, because the description below calls equals on it.
      String sessionType = ejbState.getSessionType();
      
      session.setSessionType(sessionType);

      session.setTransactionType(ejbState.getSessionTransactionType());
      
      // generate standard descriptor for session bean
      session.setDescription(sessionType.equals("Stateful") ?
          EJBArb.getString(300) : EJBArb.getString(301));
      
      // Environment entries are appended after the other settings.
      maybeAddEnvEntries(session, ejbState);
    }
    
    return session;
  }

  public static Entity getEntity(EjbJar ejbJar, NewEjbState ejbState) 
  {
    return getEntity(ejbJar, null, ejbState);
  }
  
  public static Entity getEntity(EnterpriseBeans beans, NewEjbState ejbState) 
  {
    return getEntity(null, beans, ejbState);
  }
  
  /**
   * Same element lookup as the session variant; returns null unless the type is 2.
   */
  private static Entity getEntity(EjbJar ejbJar, EnterpriseBeans beans, 
                                  NewEjbState ejbState) 
  {
    Entity entity = null;
      
    if (ejbState.getEjbType() == 2) 
    {
      boolean useHome = !EjbUtils.isEjb30(ejbState.getEjbVersion());
      entity = (Entity)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans, ejbState.getEjbName(), 2);
      
      entity.setDisplayName(ejbState.getDisplayName());
      
      entity.setEjbClass(ejbState.getBeanClass());
            
      if (ejbState.isRemote()) 
      {
        if (useHome)
        {
            entity.setHome(ejbState.getHomeInterface());
        }
        entity.setRemote(ejbState.getRemoteInterface());
      } 
      
      if (ejbState.isLocal()) 
      {
        if (useHome)
        {
            entity.setLocalHome(ejbState.getLocalHomeInterface());
        }  
        entity.setLocal(ejbState.getLocalInterface());
      }
     
      // The basic-key flag chooses the key name, matching getPKClass.
      if (ejbState.getUseBasicPrimaryKey())
      {
          entity.setPrimKeyClass(ejbState.getBasicPrimaryKey());
      }
      else
      {
          entity.setPrimKeyClass(ejbState.getCustomPrimaryKey());
      }  

      String persistenceType = ejbState.getEntityPersistenceType();
      
      entity.setPersistenceType(persistenceType);
      
      // Always written as "false" for new entity beans.
      entity.setReentrant("false");
      
      // Only the exact value "Bean" counts as bean-managed; any other persistence type takes the
      // container-managed branch.
      if (persistenceType.equals("Bean"))  //equals bean
      {
         // generate standard descriptor for bean-managed entity bean
         entity.setDescription(EJBArb.getString(112));
      }
      else   // container
      {         
         
          // Example: for an entity named Emp under a 2.x version the abstract schema name becomes
          // "Emp" and the cmp version "2.x"; other versions skip both settings.
          boolean isCmp2x = EjbUtils.isEjb2x(ejbState.getEjbVersion());
          if (isCmp2x)
          { 
             entity.setAbstractSchemaName(ejbState.getEjbName());
             
             entity.setCmpVersion("2.x");  //NOT TRANSLATABLE   $NON-NLS-1$              
          }
          
          // generate standard descriptor for container-managed entity bean
          entity.setDescription(EJBArb.getString(113));
          
          // For non-2.x versions this call only scans the existing queries and adds nothing.
          _addFindAllQuery(entity, isCmp2x);
      }
      
      maybeAddEnvEntries(entity, ejbState);
    }
  
    return entity;
  }

  public static MessageDriven getMessageDriven(EjbJar ejbJar, NewEjbState ejbState) 
  {
    return getMessageDriven(ejbJar, null, ejbState);
  }
  
  public static MessageDriven getMessageDriven(EnterpriseBeans beans, NewEjbState ejbState) 
  {
    return getMessageDriven(null, beans, ejbState);
  }
  
    /**
     * Returns null unless the type is 4; otherwise fills the MessageDriven element found or
     * created for the bean name.
     */
    private static MessageDriven getMessageDriven(EjbJar ejbJar, EnterpriseBeans beans,
                                                NewEjbState ejbState) {
        MessageDriven messageDriven = null;
        if (ejbState.getEjbType() == 4) {
            messageDriven =
                    (MessageDriven)EjbJarHelper.findOrCreateEjb(ejbJar != null ? EjbJarHelper.findOrCreateEnterpriseBeans(ejbJar) : beans, ejbState.getEjbName(),
                                                                4);
            
            messageDriven.setDisplayName(ejbState.getDisplayName());
            
            messageDriven.setEjbClass(ejbState.getBeanClass());

            //Set transaction type only for EJB2.x
            if (EjbUtils.isEjb2x(ejbState.getEjbVersion())) {
                messageDriven.setTransactionType(ejbState.getMessageTransactionType());
            }
            //Add message driven acknowledge-mode only for EJB2.0 container
            if (EjbUtils.isEjb20(ejbState.getEjbVersion())) {
                messageDriven.setAcknowledgeMode(ejbState.getMessageAcknowledgeMode());
            } else {
                messageDriven.setMessagingType(ejbState.getMessagingType());
            }
            
            // generate standard descriptor for message-driven bean
            messageDriven.setDescription(EJBArb.getString(558));
            
            maybeAddEnvEntries(messageDriven, ejbState);
        }
    
        return messageDriven;
    }
  
  /**
   * Adds at most one findAll query; an existing query whose method is named findAll makes it
   * return at once, so repeated generation does not duplicate it.
   */
  private static void _addFindAllQuery(Entity entity, boolean isCmp2x)
  {
    ElementList queries = entity.getQueries();    
    Iterator iter = queries.iterator();
    while (iter.hasNext())
    {
      Query query = (Query)iter.next();
      QueryMethod queryMethod = query.getQueryMethod();
      // Queries without a query method are skipped rather than treated as a match.
      if (queryMethod != null)
      {
        String methodName = queryMethod.getMethodName();
        if ("findAll".equals(methodName))  // NOT TRANSLATABLE $NON-NLS-1$
        {
          return;
        }
      }
    }
    
    if (isCmp2x)
    {
      Query query = entity.createQuery();
      queries.add(query);
      // The method params element is created with nothing added, so the finder is recorded with an
      // empty parameter list.
      QueryMethod queryMethod = query.getOrCreateQueryMethod();
      queryMethod.setMethodName("findAll"); // NOT TRANSLATABLE $NON-NLS-1$
      queryMethod.getOrCreateMethodParams();
     
      // Example: for an entity named Dept the EJB QL is "select object(o) from Dept o".
      query.setEjbQl("select object(o) from " + entity.getEjbName() + " o"); // NOT TRANSLATABLE $NON-NLS-1$
    }
  }
  
  /**
   * Appends every entry of the state's list to the bean; a null or empty list adds nothing, and
   * entries already on the bean are not checked against.
   */
  private static void maybeAddEnvEntries(Ejb ejb, NewEjbState ejbState)
  {
    List envEnts = ejbState.getEnvEntries();
    if ((envEnts != null) && (envEnts.size() > 0))
    {
        ElementList envEntries = ejb.getEnvEntries();
          
        Iterator iter = envEnts.iterator();
            
        while (iter.hasNext())
        {
            envEntries.add(iter.next());
        }
    }
  }
 
  /**
   * Dispatches on the type code like getEjb; unknown codes give null.
   */
  private static EjbDeployment getEjbDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans, 
      NewEjbState ejbState)
  {
    EjbDeployment ejbDeployment = null;

     switch (ejbState.getEjbType()) 
     {
        case 1:
           ejbDeployment = getSessionDeployment(beans, ejbState);
           break;
        case 2:
           ejbDeployment = getEntityDeployment(beans, ejbState);
           break;
        case 4:
           ejbDeployment = getMessageDrivenDeployment(beans, ejbState);
           break;
        default:
           break;
     }
     
     return ejbDeployment;
  }
  
  public static SessionDeployment getSessionDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans, 
      NewEjbState ejbState) 
  {
    // Returns null for non-session types; otherwise only the find-or-create of the entry is done.
    SessionDeployment sessionDeployment = null;
    
    if (ejbState.getEjbType() != 1)  
    {      
      return null;
    }
    
    sessionDeployment = (SessionDeployment)OrionEjbJarHelper.
      findOrCreateEjbDeployment(beans, ejbState.getEjbName(), 1);

    //currently nothing to set here.
    
    return sessionDeployment;
  }

  public static EntityDeployment getEntityDeployment(oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans, 
      NewEjbState ejbState) 
  {
    EntityDeployment entityDeployment = null;
      
    if (ejbState.getEjbType() != 2) 
    {
      return null;
    }
    
    entityDeployment = (EntityDeployment)OrionEjbJarHelper.
      findOrCreateEjbDeployment(beans, ejbState.getEjbName(), 2);
    
    // Now we save the PersistenceManager at the module level if we're using container managed
    // persistence (the persistence-manager element holds the name of the deployment used
    // in the entity deployment).
    if ("Container".equals(ejbState.getEntityPersistenceType()) &&
        EjbUtils.isEjb21(ejbState.getEjbVersion()))
    {
        PersistenceManager pm = beans.getOrCreatePersistenceManager();
        String pmName = pm.getName();
        // A name that is already set is kept; only a missing or empty name is filled with the tag
        // name of the persistence manager chosen in the state.
        if (!ModelUtil.hasLength(pmName))
        {
            pmName = EjbAppManager.getPmInfo(ejbState.getPersistenceManager()).getTagName();
            pm.setName(pmName);
        }
    }

    return entityDeployment;
  }
  
  public static MessageDrivenDeployment getMessageDrivenDeployment(
      oracle.jdeveloper.xml.oc4j.ejb.EnterpriseBeans beans, NewEjbState ejbState) 
  {
    MessageDrivenDeployment messageDrivenDeployment = null;
    
    // Returns null for non-message-driven types; otherwise only the find-or-create of the
    // deployment entry is done.
    if (ejbState.getEjbType() != 4) 
    {
      return null;
    }
    
    messageDrivenDeployment = 
        (MessageDrivenDeployment)OrionEjbJarHelper.
          findOrCreateEjbDeployment(beans, ejbState.getEjbName(), 4);
    //currently nothing to set here.
    
    return messageDrivenDeployment;
  }
  
  static 
  {
    // Runs once when the class initializes.
    NO_DESCRIPTION = EJBArb.getString(356);
  }
}
