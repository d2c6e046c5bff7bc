/*
 * Plugs EJB support into the IDE: the constructor builds a copy listener, and initialize() then
 * registers everything else in one pass. The copy listener sends the project's ejb-jar and
 * orion-ejb-jar descriptors into META-INF under the output directory. A navigator content filter
 * groups or hides Java nodes according to the module's EJB version. Explorers, CMP generators, the
 * EJB technology, a composite proxy, a project properties panel, a run-time option provider for
 * EJB 3.0 Java clients and a session facade factory are also registered. Classes named by string
 * are loaded on first use and cached in static fields, and the inner explorer info keeps its own
 * cache.
 */
package oracle.jdeveloper.ejb;

import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.compiler.CopyListener;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.composite.DefaultCompositeFileElementProxy;
import oracle.ide.explorer.ExplorerInfo;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.log.LogPage;
import oracle.ide.log.StyledMessage;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.ContentLevelFilter;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.OwnerMap;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Navigable;
import oracle.ide.util.IdeProfile;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.resource.EJBAddinArb;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.resource.TechArb;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JavaOptionProvider;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdevimpl.ejb.facade.ejb30.Ejb30SessionFacadeFactory;

public final class EjbAddin implements EjbConstants, Addin
{
    // EjbAddin event Ids
    public static final int EJB_ADDIN_INITIALIZE = 3601;
    
    // Global flag to turn on/off profiles
    public  static final boolean EJB_ADDIN_INITIALIZE_ENABLED = IdeProfile.isEventActive(EJB_ADDIN_INITIALIZE);

    // predefined CMP generator keys
    public static final String ORION_PM_KEY = EJBAddinArb.getString(EJBAddinArb.CMP_WIZ_OPTIONS_OC4J_NATIVE_PERSISTENCE_MANAGER);
    public static final String WEBLOGIC_PM_KEY = EJBAddinArb.getString(EJBAddinArb.CMP_WIZ_OPTIONS_WEBLOGIC_PERSISTENCE_MANAGER);    
    // CMP generator key for EJB 3.0 projects
    public static final String EJB30_PM_KEY = EJBAddinArb.getString(EJBAddinArb.CMP_WIZ_OPTIONS_EJB30_PERSISTENCE_MANAGER);    
        
    /**
     * Paths relative to the project output directory; handleCopy joins them with the output
     * directory to build the target URL.
     */
    private static final String EJB_JAR_XML = "META-INF/ejb-jar.xml";
    private static final String ORION_EJB_JAR_XML = "META-INF/orion-ejb-jar.xml";
    
    /**
     * The listener's three URLs are only valid between initialize(Project) and terminate();
     * handleCopy relies on initialize having run for the current project.
     */
    void initCopyListener()
    { 
    	ejbCopier = 
    	  new CopyListener()
    	  {
    	  	private URL ejbJarNodeURL;
    	  	private URL orionEjbJarNodeURL;
    	  	private URL outpath;
    	  	
    	  	public void initialize(Project prj)
    	  	{
    	  		// When the project has no such node the URL stays null, and source.equals(null) is
    	  		// false, so that descriptor simply never matches in handleCopy.
    	  		EjbJarNode ejbJarNode = EjbAppManager.findEjbJarNode(prj); 
    	  		ejbJarNodeURL = 
    	  		  ejbJarNode != null ? ejbJarNode.getURL() : null;
    	  		OrionEjbJarNode orionEjbJarNode = 
    	  		  EjbAppManager.findOrionEjbJarNode(prj);  
    	  		orionEjbJarNodeURL = 
    	  		  orionEjbJarNode != null ? orionEjbJarNode.getURL() : null;
    	  		outpath = 
    	  		  JavaProject.getInstance(prj).getOutputDirectory();
    	  	} // initialize
    	  	
    	  	public void terminate()
    	  	{
    	  		ejbJarNodeURL = null;
    	  		orionEjbJarNodeURL = null;
    	  		outpath = null;
    	  	} // terminate
    	  	
    	    // Only target[0] is changed. For example, with an output directory ending in classes/,
    	    // the ejb-jar source maps to classes/META-INF/ejb-jar.xml. Other sources leave target
    	    // untouched, and every branch returns false.
    	    public boolean handleCopy(URL source, URL[] target)
    	    {
   	    		if(source.equals(ejbJarNodeURL))
   	    		  target[0] = 
   	    		    URLFactory.newURL(outpath, EJB_JAR_XML);
    	  		else
   	    		  if(source.equals(orionEjbJarNodeURL))
   	    		    target[0] = 
   	    		      URLFactory.newURL(outpath, ORION_EJB_JAR_XML);
    	    	return false;
    	    } // handleCopy
    	  }; // new CopyListener
    } // initCopyListener

    public void initialize()
    {
        // -1 marks "no profiling event" and is never passed to endEvent, because the same flag
        // guards both calls.
        int handle = 
          EJB_ADDIN_INITIALIZE_ENABLED ? 
              IdeProfile.startEvent(EJB_ADDIN_INITIALIZE, "EjbAddin.initialize()")
                                       : -1;
        
        String[] contentSetKeys = {PathsConfiguration.JAVA_CONTENT_SET_KEY };
        
        // The filter only applies to the Java content set, and updateDir is called per directory
        // with the mutable element list that the navigator will show.
        ContentLevel.addContentLevelFilter(
            new ContentLevelFilter(contentSetKeys)
            {
                public void updateDir(URLPath srcRoots, String dirRelPath, List elementList, List subdirList, Context context)
                {
                    Project project = context.getProject();
                    EjbModuleEngine ejbModuleEngine = EjbAppManager.getEjbModuleEngine(project);
                    if (ejbModuleEngine != null)
                    {
                        // Version ids 1 to 3 take the descriptor-based path. Every other id,
                        // including anything unrecognized, is treated as EJB 3.0 annotation
                        // handling.
                        switch (EjbUtils.getEjbVersionId(ejbModuleEngine.getEjbVersion()))
                        {
                        case 1:
                        case 2:
                        case 3:
                            updateEjb2xDir(srcRoots, dirRelPath, elementList, project);
                            break;
                        default:
                            updateEjb30Dir(elementList, project);
                        }
                    }
                } // updateDir

				// Adds each EJB container whose bean class sits in this directory's package, then
				// drops the source nodes that the ejb-jar node already owns, so they are not
				// listed twice.
				private void updateEjb2xDir(URLPath srcRoots, String dirRelPath, List elementList, Project project)
				{
					EjbModuleContainer ejbModuleContainer = EjbAppManager.getEjbModuleContainer(project);
					URL ownerURL = ejbModuleContainer.getEjbJarNodeURL();
					
					// Turns a relative directory into a package name, e.g. "com/acme/beans/"
					// becomes "com.acme.beans." and, after the trailing dot is cut,
					// "com.acme.beans".
					String pack = dirRelPath.replace('/', '.');
					if(pack.endsWith("."))
					  pack = pack.substring(0, pack.length()-1);
					
					Iterator iter = ejbModuleContainer.getChildren();
					while (iter.hasNext())
					{
					    EjbContainer ejbContainer = (EjbContainer)iter.next();
					    String ejbClass = ejbContainer.getEjbEngine().getEjbClass();
					    if(pack.equals(EngineUtils.getPackage(ejbClass)))
					      elementList.add(ejbContainer);
					} // while
					
					// Remove all the java source nodes that's already included in
					// the ejb container node
					
					OwnerMap ownerMap = OwnerMap.getInstance(project);
					
					// Removal runs after the containers are added; the owned set is looked up from
					// the ejb-jar node URL for this source root and directory.
					elementList.removeAll(
					  ownerMap.getOwnedNodes(ownerURL, srcRoots, dirRelPath));
					
				} // updateEjb2xDir

			    // Append EJB3 Icon to annotated JavaClasses
			    private void updateEjb30Dir(List elementList, Project project)
			    {
			        // Works in two passes: first it gathers the source-file URLs of interfaces
			        // implemented by annotated bean classes, then it walks the directory's nodes
			        // to decorate beans and hide those interfaces. Nothing happens when the module
			        // reports no annotated classes.
			        EjbModuleContainer ejbModuleContainer = EjbAppManager.getEjbModuleContainer(project);
			        List annotatedEjbClassUrls = ejbModuleContainer.getAnnotatedEjbBeanClassUrls();
			        if (annotatedEjbClassUrls != null)
			        {
			        	// In order to hide interfaces of ejbs from the GUI
			        	// (remove nodes from the list) we must first collect the
			        	// interfaces that are implemented not extended.

			        	Set ifaceSet = new HashSet();
			        	// Any exception ends the gathering early; the second pass still runs with
			        	// whatever interface URLs were collected up to that point.
			        	try 
			        	{
			        		JavaManager javaMan = JavaManager.getJavaManager(project);
			        		Iterator ejbUrlIter = annotatedEjbClassUrls.iterator();

			        		while(ejbUrlIter.hasNext()) 
			        		{
			        			URL url = (URL)ejbUrlIter.next();
			        			SourceFile sourceFile = javaMan.getSourceFile(url);

			        			// Beans whose source, primary class or interface list cannot be
			        			// resolved are skipped instead of aborting the loop.
			        			if (sourceFile == null)
			        			  continue;

			        			JavaClass javaClass = sourceFile.getPrimaryClass();

			        			if (javaClass == null)
			        			  continue;

			        			// These are the interfaces implemented.
			        			// Add each implemented type to the set.

			        			Collection ifaces = javaClass.getInterfaces();

			        			if (ifaces == null)
			        			  continue;

			        			Iterator ifaceIter = ifaces.iterator();
				   
			        			while(ifaceIter.hasNext()) 
			        			{
			        				JavaType javaType = (JavaType)ifaceIter.next();

			        				if (javaType == null)
			        				  continue;
				      
			        				// Only interfaces with a source element and an owning source
			        				// file add a URL; types with no source are left out and so are
			        				// never hidden.
			        				SourceElement srcElem = javaType.getSourceElement();

			        				if (srcElem == null)
			        				  continue;

			        				SourceFile srcFile = srcElem.getOwningSourceFile();

			        				if (srcFile != null)
			        				  ifaceSet.add(srcFile.getURL());
			        			} // while
			        		} // while
			        	} 
			        	catch (Exception e) {
			        	}

			        	// The removal goes through the iterator so the list can shrink while it is
			        	// being walked. Only JavaSourceNode elements are examined.
			        	Iterator iter = elementList.iterator();
			        	while (iter.hasNext())
			        	{
			        		Element elem = (Element)iter.next();
			        		if (elem instanceof JavaSourceNode)
			        		{
			        			JavaSourceNode javaSourceNode = (JavaSourceNode)elem;
			        			URL url = javaSourceNode.getURL();
			        			// The bean check comes first, so a URL that is both an annotated
			        			// bean and an implemented interface keeps its node and gets the
			        			// icon.
			        			if (annotatedEjbClassUrls.contains(url))
			        			{
			        				int ejb30Type = EjbUtils.getEjb30Type((JavaSourceNode)elem, project);
			        				// A type of 0 leaves the node's icon unchanged.
			        				if (ejb30Type != 0)
			        				  EjbUtils.assignEjbIcon((JavaSourceNode)elem, ejb30Type);
			        			}
			        			else if (ifaceSet.contains(url)) 
			        			{
			        				iter.remove();
			        			}
			        		} // instanceof
			        	} // while
			        	
					} // if
				} // updateEjb30Dir
       });
	
    EjbMenuManager.registerListeners();

    // Registers the listener built in the constructor, so initCopyListener must already have run,
    // which the constructor guarantees.
    oracle.ide.compiler.Compiler.getCompiler().addCopyListener(ejbCopier);

	EjbController.registerListeners();
	
    ExplorerManager expMgr = ExplorerManager.getExplorerManager();
    expMgr.registerDynamic(new EjbExplorerInfo());
    
    // Entity, session and message-driven containers all map to the same explorer class and caption
    // and differ only in the last argument. Each ternary loads a class at most once and stores it
    // in its static cache.
    expMgr.register(
      entityContainerClassCache != null ? 
        entityContainerClassCache :
          (entityContainerClassCache = loadClass("oracle.jdeveloper.ejb.EntityContainer")),
      ejbExplorerClassCache != null ? 
        ejbExplorerClassCache :
          (ejbExplorerClassCache = loadClass("oracle.jdevimpl.ejb.explorer.EjbExplorer")),
      null,
      EJBArb.getString(928),
      EJBArb.getInstance(),
      167);

    expMgr.register(
      sessionContainerClassCache != null ? 
        sessionContainerClassCache :
          (sessionContainerClassCache = loadClass("oracle.jdeveloper.ejb.SessionContainer")),
      ejbExplorerClassCache != null ? 
        ejbExplorerClassCache :
          (ejbExplorerClassCache = loadClass("oracle.jdevimpl.ejb.explorer.EjbExplorer")),
      null,
      EJBArb.getString(928),
      EJBArb.getInstance(),
      169);

    expMgr.register(
      messageDrivenContainerClassCache != null ? 
        messageDrivenContainerClassCache :
          (messageDrivenContainerClassCache = loadClass("oracle.jdeveloper.ejb.MessageDrivenContainer")),
      ejbExplorerClassCache != null ? 
        ejbExplorerClassCache :
          (ejbExplorerClassCache = loadClass("oracle.jdevimpl.ejb.explorer.EjbExplorer")),
      null,
      EJBArb.getString(928),
      EJBArb.getInstance(),
      168);

    // The Orion generator is tied to the 1.1, 2.0 and 2.1 descriptor schemas; the flag is true for
    // the first two and false for 2.1.
    EjbAppManager.registerCmpGenerator(
      ORION_PM_KEY,"orion",
      "oracle.jdevimpl.ejb.cmpwiz.OrionCmpGenerator");
    EjbAppManager.registerCmpGeneratorVersion(
      "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd", 
      ORION_PM_KEY, true);
    EjbAppManager.registerCmpGeneratorVersion
      ("http://java.sun.com/dtd/ejb-jar_2_0.dtd", ORION_PM_KEY, true);
    EjbAppManager.registerCmpGeneratorVersion
      ("http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd", ORION_PM_KEY, false);

    // The WebLogic generator covers only the 1.1 and 2.0 schemas, both with the flag false.
    EjbAppManager.registerCmpGenerator(
      WEBLOGIC_PM_KEY, "weblogic",
      "oracle.jdevimpl.ejb.cmpwiz.WeblogicCmpGenerator");
    EjbAppManager.registerCmpGeneratorVersion
      ("http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd", WEBLOGIC_PM_KEY, false);
    EjbAppManager.registerCmpGeneratorVersion
      ("http://java.sun.com/dtd/ejb-jar_2_0.dtd", WEBLOGIC_PM_KEY, false);

    // The EJB 3.0 generator is tied to the 3.0 schema only, with the flag true.
    EjbAppManager.registerCmpGenerator(
      EJB30_PM_KEY, "ejb30",
      "oracle.jdevimpl.ejb.cmpwiz.Ejb30DBRevEngine");  
    EjbAppManager.registerCmpGeneratorVersion
      ("http://java.sun.com/xml/ns/j2ee/ejb-jar_3_0.xsd", EJB30_PM_KEY, true);  

    TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
    // The EJB technology is registered under the id of the existing Java technology.
    techRegistry.registerTechnology(
      "EJB",
      TechArb.getString(TechArb.EJB_TECH),
      TechArb.getString(TechArb.EJB_TECH_DESC),
      techRegistry.getTechId("Java"));
     
    // The proxy for EjbContainer elements is non-recursive, and its empty addParentURL means a
    // parent contributes no URLs to the composite set.
    CompositeFileElementRegistry.registerCompositeProxy(
      new DefaultCompositeFileElementProxy
          (ejbContainerClassCache != null ? ejbContainerClassCache :
                                           (ejbContainerClassCache = loadClass("oracle.jdeveloper.ejb.EjbContainer")))
      {
      protected boolean isContainerStyleRecursive()
      {
          return false;
      }

      protected void addParentURL(Collection compositeFileUrls, Element parent)
      {
      }
    });

    // Whenever a project gains the EJB technology, the EJB libraries are added to that project.
    JProjectTechnologyAdapter projectTechnologyAdapter = 
      new JProjectTechnologyAdapter()
      {
          public void technologyAdded(JProjectTechnologyEvent event)
          {
            EjbUtils.addEjbLibrariesToProject(event.getProject());
          } // technologyAdded
      };
      
    JProjectTechnologyNotifier.registerTechnologyListener("EJB", projectTechnologyAdapter);
    
    String string = EJBArb.getString(1203);
    // The panel class is loaded through the same lazy cache as the other classes before it is
    // added to the project properties dialog.
    Navigable navigable =
      new Navigable(string, projectPropertiesPanelClassCache != null ? projectPropertiesPanelClassCache :
                                                                  (projectPropertiesPanelClassCache = loadClass("oracle.jdevimpl.ejb.panels.EjbProjectPropertiesPanel")));
    
    ProjectPropertiesDialog.addPanel(navigable);
    
    // Supplies extra JVM arguments only for runs whose target is a registered EJB 3.0 Java client;
    // for any other run it returns null.
    JavaOptionProvider jop = new JavaOptionProvider()
      {
        public String[] getJavaOptions(JRunProcess jrunProcess)
        {
          if (isEJB3JavaClient(jrunProcess))
          {
            Project project = jrunProcess.getProject();
            EjbModuleContainer ejbModuleContainer = EjbAppManager.getEjbModuleContainer(project);
            // No separator is inserted after the home directory, so a home of "/opt/ide/" on Unix
            // yields "-javaagent:/opt/ide/toplink/jlib/toplink-agent.jar".
            String javaAgent = "-javaagent:"
              + Ide.getOracleHomeDirectory()
              + "toplink"
              + java.io.File.separatorChar
              + "jlib"
              + java.io.File.separatorChar
              + "toplink-agent.jar";
            
            // The value comes from the module's configured client config class and is passed as a
            // system property next to the agent.
            String config = "-Djava.persistence.setup.config="
                + ejbModuleContainer.getEjb30ClientConfigClass();

            // log message
            LogPage logPage = jrunProcess.getLogPage();
            String label = "[EJB 3.0 Java Client] ";
            logPage.log(label);
            logPage.log("Adding Java options: " +
                        javaAgent + " " + config + "\n");
            
            // log warning message if the VM type is not one of the known VMs
            RunConfiguration runConfiguration = jrunProcess.getRunConfiguration();
            if (runConfiguration != null)
            {
              String vmName = runConfiguration.getVMName(jrunProcess.getJdkDefinition());
              // The literals are on the left of equals, so a null VM name also counts as unknown
              // and triggers the warning.
              if (!"client".equals(vmName) && !"server".equals(vmName) && 
                  !"hotspot".equals(vmName) && !"ojvm".equals(vmName))
              {
                // Every warning line gets the plain label first and then the bold text, so each
                // line in the log reads as labeled.
                SimpleAttributeSet sasBold = new SimpleAttributeSet();
                StyleConstants.setBold(sasBold, true);
                logPage.log(label);
                logPage.log(
                  new StyledMessage(sasBold, "Some Java virtual machines may not recognize the -javaagent option.\n"));                
                logPage.log(label);
                logPage.log(
                  new StyledMessage(sasBold, "If an error occurs, please change the runtime Java virtual machine\n"));                
                logPage.log(label);
                logPage.log(
                  new StyledMessage(sasBold, "to client, by editing the run configuration from the Run/Debug\n"));                
                logPage.log(label);
                logPage.log(
                  new StyledMessage(sasBold, "panel of the Project Properties dialog box.\n"));                
              }
            }
            
            // The agent comes first and the config property second; both go on the command line of
            // the run.
            return new String[]{javaAgent, config};
          }
          
          return null;
        } // getJavaOptions
        
        // True only when the module lists client URLs, the run has a target node, and that node's
        // URL is in the list.
        private boolean isEJB3JavaClient(JRunProcess jrunProcess)
        {
          Project project = jrunProcess.getProject();
          EjbModuleContainer ejbModuleContainer = 
            EjbAppManager.getEjbModuleContainer(project);
          List ejb3JavaClients = ejbModuleContainer.getEjb30JavaClientUrls();
          
          Node target = jrunProcess.getTarget(false);
          return ejb3JavaClients != null && target != null && ejb3JavaClients.contains(target.getURL());
        }
      };
    
    JStarter.addJavaOptionProvider(jop);
    
    EjbAppManager.registerSessionFacadeFactory(EjbAppManager.EJB30_SESSION_FACADE_TYPE, new Ejb30SessionFacadeFactory());

    if (EJB_ADDIN_INITIALIZE_ENABLED)
        IdeProfile.endEvent(handle, "EjbAddin.initialize() completed");
    } // initialize

    public void shutdown() {}

    public boolean canShutdown() { return true; }

    /**
     * Builds the copy listener up front so that initialize() can hand it to the compiler.
     */
    public EjbAddin() 
    {
    	initCopyListener();	
    } // EjbAddin

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class fails
     * the registration that needed it with an Error.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Created once per addin instance and shared with the compiler after initialize().
     */
    private CopyListener ejbCopier; 

    // EjbExplorerInfo
    private class EjbExplorerInfo implements ExplorerInfo
    {
        /**
         * Inside this class the name resolves to the inner class's own static cache, not the outer
         * one, so the explorer class may be loaded once for each cache.
         */
        public Class getExplorerType()
        {
          return ejbExplorerClassCache != null ? ejbExplorerClassCache : 
                                                (ejbExplorerClassCache = EjbExplorerInfo.loadClass("oracle.jdevimpl.ejb.explorer.EjbExplorer"));
        }
        
        public String getExplorerCaption() { return EJBArb.getString(928); }
        
        /**
         * The icon is fetched on the first call and reused by this instance afterwards.
         */
        public Icon getExplorerIcon() 
        {
            if (_icon == null) 
              _icon = EJBArb.getIcon(167);
            return _icon;
        }

        /**
         * Returns 1.0 only for Java source nodes that are annotated bean classes of a recognized
         * type in a project; every other element, including nodes without a project, gets
         * Float.NaN.
         */
        public float getExplorerWeight(Element element) 
        {
          if (element instanceof JavaSourceNode)
          {
            Context context = Context.newIdeContext(element);
            Project project;
            if ((project = context.getProject()) != null)
            {
              EjbModuleContainer ejbModuleContainer = 
                EjbAppManager.getEjbModuleContainer(project);
              List list = ejbModuleContainer.getAnnotatedEjbBeanClassUrls();
              
              if (list != null && list.contains((((JavaSourceNode)element).getURL())))  
                if (EjbUtils.getAnnotatedEjbClassType((JavaSourceNode)element, project) != null) 
                  return 1.0F;
            }
          }
          return Float.NaN;
        }

        private Icon _icon;
        /**
         * Same conversion as the outer loadClass, used here so that the inner cache loads through
         * its own method.
         */
        static Class loadClass(String s) {
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

      private static Class ejbExplorerClassCache;
    }

  private static Class entityContainerClassCache;
  private static Class ejbExplorerClassCache;
  private static Class sessionContainerClassCache;
  private static Class messageDrivenContainerClassCache;
  private static Class ejbContainerClassCache;
  private static Class projectPropertiesPanelClassCache;
} // EjbAddin
