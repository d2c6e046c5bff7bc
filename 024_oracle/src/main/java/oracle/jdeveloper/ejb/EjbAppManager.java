/*
 * Keeps the static registries for the EJB tooling: lazily created maps from projects and ejb-jar
 * descriptor nodes to their EjbModuleContainer, plus lookups for session facade factories, CMP
 * providers and persistence managers. Most project-level lookups (descriptor nodes, Orion
 * descriptor nodes, module engines, EJB engines) go through getEjbModuleContainer(Project), which
 * creates and caches a BaseEjbModuleContainer on first use, so these callers always get a
 * container back. Persistence managers are registered in two steps: registerCmpGenerator records
 * the generator class name for a manager name, and registerCmpGeneratorVersion lists that name
 * under an EJB version; newCmpGenerator later resolves a name and instantiates its class by
 * reflection. Cached containers stay until removeEjbModuleContainer or projectClosing drops them.
 * Generator and importer log pages, with their writers and streams, are created on first request
 * and shared afterwards.
 */
package oracle.jdeveloper.ejb;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.exception.ChangeVetoException;
import oracle.ide.log.LogPage;
import oracle.ide.log.LogPrintStream;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.ejb.cmp.CmpProvider;
import oracle.jdeveloper.ejb.cmp.PersistenceManagerInfo;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJarNode;
import oracle.jdevimpl.ejb.facade.SessionFacadeBuilder;
import oracle.jdevimpl.ejb.panels.RefactorEjbPanel;

/**
  * Provides references to various manager and utlity classes.<br>
  */

public final class EjbAppManager implements EjbConstants
{
    //
    // Generic session facade support
    //

    public static String EJB30_SESSION_FACADE_TYPE    = "EJB30_SESSION_FACADE_TYPE";

    /**
     * Key for the TopLink facade factory; together with EJB30_SESSION_FACADE_TYPE it is one of the
     * only two values getDefaultSessionFacadeType can return.
     */
    public static String TOPLINK_SESSION_FACADE_TYPE  = "TOPLINK_SESSION_FACADE_TYPE";

    /**
     * CMP providers keyed by their label; filled by registerCmpProvider and created lazily by
     * getCmpProviders.
     */
    private static HashMap _cmpProviders;
    /**
     * Project to container cache; entries are added by getEjbModuleContainer(Project) and dropped
     * by removeEjbModuleContainer and projectClosing.
     */
    private static HashMap _projectToEjbModuleContainerMap;
    /**
     * Descriptor node to container cache; written by mapEjbJarNodeToEjbModuleContainer, cleared
     * per node by removeEjbModuleContainer, and read by the EjbJarNode overloads of the container
     * lookup.
     */
    private static HashMap _ejbJarNodeToEjbModuleContainerMap;
    /**
     * Filled by registerCmpGenerator; its key set is what getRegisteredPersistenceManagers
     * iterates.
     */
    private static HashMap _pmNameToCmpGenClassNameMap; // {"pm" -> PersistenceManagerInfo instance}
    /**
     * Each list holds manager names with any default-registered name at index 0, which is what
     * getDefaultPersistenceManager returns.
     */
    private static HashMap _ejbVersionToPmNameMap; // {"ejbVersion" -> List{"pm","pm",...}}
    /**
     * Factories keyed by the facade type strings above; created on first access by
     * getSessionFacadeFactoryMap.
     */
    private static HashMap _sessionFacadeFactoryMap;
    
    /**
     * Generator log page; its writer and stream below both wrap this same page and are built on
     * first request.
     */
    private static EjbLogPage ejbGenLogPage;
    private static PrintWriter ejbGenLogPrintWriter;
    private static PrintStream ejbGenLogPrintStream;
    /**
     * Importer log page and its writer and stream, kept apart from the generator page so the two
     * outputs land on different pages.
     */
    private static EjbLogPage ejbImpLogPage;
    private static PrintWriter ejbImpLogPrintWriter;
    private static PrintStream ejbImpLogPrintStream;
    
    public static NewEjbState createNewEjbState( Context context )
    {
        // A new state object is built on every call; nothing is cached here.
        return new NewEjbState(context);
    }
    
    //
    // Generic session facade support
    //
 
    public static void registerSessionFacadeFactory( String type, 
                                                     SessionFacadeFactory factory )
    {
        // A later registration under the same type replaces the earlier factory, since the map
        // holds one factory per key.
        getSessionFacadeFactoryMap().put (type, factory );
    }
    
    public static SessionFacadeFactory getSessionFacadeFactory( String type )
    {
        // Returns null when no factory has been registered for the type.
        return (SessionFacadeFactory) getSessionFacadeFactoryMap().get(type);
    }
    
    public static String getDefaultSessionFacadeType( Project project )
    {
        // Each registered factory builds a builder only so its isEnabled flag can be read; an
        // unregistered factory counts as disabled.
        SessionFacadeFactory ejb30Factory    = getSessionFacadeFactory(EJB30_SESSION_FACADE_TYPE);
        SessionFacadeFactory toplinkFactory  = getSessionFacadeFactory(TOPLINK_SESSION_FACADE_TYPE); 
        SessionFacadeBuilder ejb30Builder    = null; 
        SessionFacadeBuilder toplinkBuilder  = null;
        
        if ( ejb30Factory != null )
        {
            ejb30Builder = ejb30Factory.newSessionFacadeBuilder(project);
        }
        if ( toplinkFactory != null )
        {
            toplinkBuilder = toplinkFactory.newSessionFacadeBuilder(project);
        }      
        
        boolean ejb30Enabled = ( (ejb30Builder != null ) && ejb30Builder.isEnabled() );
        boolean toplinkEnabled = ( (toplinkBuilder != null ) && toplinkBuilder.isEnabled() );
        
        // TopLink is chosen only when EJB 3.0 is not enabled and TopLink is. Example: both enabled
        // gives EJB30; EJB 3.0 unregistered and TopLink enabled gives TOPLINK; neither enabled
        // still gives EJB30.
        return ( !ejb30Enabled && toplinkEnabled ) ? TOPLINK_SESSION_FACADE_TYPE : EJB30_SESSION_FACADE_TYPE;                                 
    }
    
    private static Map getSessionFacadeFactoryMap() 
    {
        // Created on first use; every read and write goes through this getter, so the field is
        // never touched while null.
        if (_sessionFacadeFactoryMap == null) 
        {
            // allow space for ejb30 and toplink
            _sessionFacadeFactoryMap = new HashMap(2);
        }
        return _sessionFacadeFactoryMap;
    }
                                                                 
    /**
    * Returns Default CMP Persistence Manager Name for
    * the default EJB version.
    */
    public static String getDefaultPersistenceManager() 
    {
        // Uses the fixed version string from getDefaultEjbVersion as the lookup key.
        return getDefaultPersistenceManager(getDefaultEjbVersion());    
    }
    
    /**
    * Returns Default CMP Persistence Manager Name that
    * co-relates to EJB version & the Persistence Manager combination.
    */
    public static String getDefaultPersistenceManager(String ejbVersion) 
    {
        String pm = null;
        // Null is returned when no manager was registered for the version or its list is empty;
        // otherwise the first entry wins.
        List list = (List) getEjbVersionToPmNameMap().get(ejbVersion);
        if (list != null && list.size() > 0) 
        {
            pm = (String) list.get(0);
        }
        return pm;
    }
    
    public static void registerCmpGenerator( String pmName, String tagName, 
                                             String cmpGenClassName )
    {
        // A second registration with the same manager name replaces the first; the class name is
        // only stored here and is loaded later by newCmpGenerator.
        getPmNameToCmpGenClassNameMap().put(pmName, 
                                            new PersistenceManagerInfo(pmName,
                                                                       tagName,
                                                                       cmpGenClassName));    
    }

    public static void registerCmpGeneratorVersion( String ejbVersion, 
                                                    String pmName, boolean isDefault )
    {
        // The list for a version is created on its first registration and reused afterwards.
        List list = (List) getEjbVersionToPmNameMap().get(ejbVersion);
        if ( list == null )
        {
            list = new ArrayList(3);
            getEjbVersionToPmNameMap().put(ejbVersion, list);
        } 
        
        // Defaults go to the front, so the latest default wins. Example: register A normally, then
        // B as default, then C as default: the list becomes [C, B, A] and C is the default.
        if ( isDefault )
        {
            list.add(0, pmName);
        }   
        else
        {
            list.add(pmName);
        }     
    } 
    
    public static Iterator getRegisteredPersistenceManagers() 
    {
        // Iteration follows HashMap order, not registration order.
        return getPmNameToCmpGenClassNameMap().keySet().iterator();
    }
    
    public static PersistenceManagerInfo getPmInfo( String pmName ) 
    {
        return (PersistenceManagerInfo) getPmNameToCmpGenClassNameMap().get(pmName);
    }
    
    public static CmpGenerator newCmpGenerator( Namespace namespace ) throws EngineException
    {
        CmpGenerator cmpGenerator = null;
        // The manager name is resolved in order: the namespace's own setting, then the project
        // container's CMP provider, then the default manager for the namespace's EJB version.
        String pmName = CmpProperties.getPersistenceManagerName(namespace);
        if (!ModelUtil.hasLength(pmName)) 
        {
            Project project = CmpProperties.getProject(namespace);
            pmName = EjbAppManager.getEjbModuleContainer(project).getCmpProvider();
            if (!ModelUtil.hasLength(pmName)) 
            {
                pmName = EjbAppManager.getDefaultPersistenceManager(CmpProperties.getEjbVersion(namespace));
            }
        }
        // With no info registered for the name (including a null name), no generator is built and
        // null is returned.
        PersistenceManagerInfo pmInfo = getPmInfo(pmName);
        Exception lastException = null;
        if (pmInfo != null) 
        {
            try
            {
                // The generator class is loaded by name and instantiated through its no-argument
                // constructor; load or instantiation failures are caught and leave the result
                // null.
                Class cmpGenClass = Class.forName(pmInfo.getCmpGenClassName());
                if (cmpGenClass != null) 
                {
                    cmpGenerator = (CmpGenerator) cmpGenClass.newInstance();
                    // The namespace is handed over before the generator is returned, so callers
                    // receive it already bound.
                    cmpGenerator.setNamespace(namespace);
                }           
            }
            catch( ClassNotFoundException ce )
            {
                lastException = ce;
            }
            catch( InstantiationException ie )
            {
                lastException = ie;
            }
            catch( IllegalAccessException iae )
            {
                lastException = iae;
            }
        }
        return cmpGenerator;
    }
    
    public static String getDefaultEjbVersion()
    {
        // This schema location string is the key used in the version-to-manager map when no
        // version is given.
        return "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd";
    }
        
    /**
      * Returns an EjbModuleContainer for a given project,
      * creating one if required.
      *
      */
    public static final EjbModuleContainer findEjbModuleContainer( Project project )
    {
        // Like the other Project overloads this goes through getEjbModuleContainer(Project), so a
        // container is created if none is cached and null is never returned.
        return getEjbModuleContainer(project);
    }
    
    /**
      * Returns an EjbModuleContainer for a given project, creates
      * a new empty container & connects to the project if required.
      *
      */
    public static final EjbModuleContainer findOrCreateEjbModuleContainer( Project project )
    {
        return getEjbModuleContainer(project);
    }
    
    public static final EjbModuleContainer getEjbModuleContainer( Project project, boolean create )
    {
        return getEjbModuleContainer(project);
    }

    /**
      * Returns an EjbModuleContainer for a given project,
      * creates a new empty one and connects to the project
      * if none exists from previous call.<br>
      *
      */
    public static final EjbModuleContainer getEjbModuleContainer(Project project)
    {
        // The getter creates the map if needed, which is why the field can be used directly below.
        EjbModuleContainer ejbModuleContainer = (EjbModuleContainer)getProjectToEjbModuleContainerMap().get(project);
    
        if (ejbModuleContainer == null)
        {
            // The new container is cached, so later calls for the same project return this
            // instance until it is removed.
            ejbModuleContainer = new BaseEjbModuleContainer(project);
            _projectToEjbModuleContainerMap.put(project, ejbModuleContainer);
        }
        return ejbModuleContainer;
    }

    public static void removeEjbModuleContainer(EjbModuleContainer ejbModuleContainer)
    {
        if (ejbModuleContainer != null)
        {
            // The descriptor mapping is dropped first so lookups by node no longer find this
            // container.
            EjbJarNode ejbJarNode = ejbModuleContainer.getEjbJarNode();
            if (ejbJarNode != null)
            {
                getEjbJarNodeToEjbModuleContainerMap().remove(ejbJarNode);
            }
            Project project = ejbModuleContainer.getProject();
            if (project != null)
            {
                getProjectToEjbModuleContainerMap().remove(project);
                // The container entry is removed from both the shared and the user-only project
                // properties under the "ejbModuleContainer" key.
                project.getProperties().remove("ejbModuleContainer");
                project.getUserPropertiesOnly().remove("ejbModuleContainer");
            }

            //iterate over ejb containers & notify change listener about removal
            Iterator iter = ejbModuleContainer.getChildren();
            if (iter != null)
            {
                ArrayList ejbContainers = new ArrayList();
                while (iter.hasNext()) ejbContainers.add(iter.next());

                if (ejbContainers.size() > 0)
                {
                    UpdateMessage.fireChildrenRemoved(ejbModuleContainer.getEjbJarNode(), ejbContainers);
                }
            }
        }
    }
    
    /**
      * Disconnects EjbModuleContainer from closed project.
      *
      */
    static void projectClosing( Project project ) 
    {
        // clean up the mapping between project and ejbModuleContainer
        if (_projectToEjbModuleContainerMap != null) 
        {
            _projectToEjbModuleContainerMap.remove(project);
        }
    }
    
    /**
      * Maps an EjbJarNode to an EjbModuleContainer.
      *
      * For internal housekeeping purposes only.
      *
      */
    static void mapEjbJarNodeToEjbModuleContainer( EjbJarNode ejbJarNode,
                                                   EjbModuleContainer ejbModuleContainer )
    {
        if (ejbJarNode != null)
        {
            // An existing mapping to a different container is removed before the new one is
            // stored; passing a null container therefore only unmaps the node.
            EjbModuleContainer prevEjbModuleContainer = (EjbModuleContainer) 
                getEjbJarNodeToEjbModuleContainerMap().get(ejbJarNode);
            
            if (prevEjbModuleContainer != null &&
                !prevEjbModuleContainer.equals(ejbModuleContainer))
            {
                _ejbJarNodeToEjbModuleContainerMap.remove(ejbJarNode);
            }
            
            if (ejbModuleContainer != null)
            {
                _ejbJarNodeToEjbModuleContainerMap.put(ejbJarNode, ejbModuleContainer);
            }
        }
    }
    
    /**
      * Returns an EjbModuleContainer for a given ejb-jar.xml node,
      * or null.
      *
      */
    public static EjbModuleContainer findEjbModuleContainer( EjbJarNode ejbJarNode )
    {
        return getEjbModuleContainer(ejbJarNode, false);
    }
    
    /**
      * Returns an EjbModuleContainer for a given ejb-jar.xml node, 
      * creates a new empty one for the project containing ejb-jar node
      * and holds the connection if none exists from previous call.
      *
      */
     public static EjbModuleContainer findOrCreateEjbModuleContainer( EjbJarNode ejbJarNode )
    {
         return getEjbModuleContainer(ejbJarNode, true);
    }
    
    /**
      * Returns an EjbModuleContainer for a given ejb-jar.xml node, 
      * optionally creates a new empty one for the project containing
      * ejb-jar node and holds the connection if none exists from
      * previous call.
      *
      */
     private static EjbModuleContainer getEjbModuleContainer( EjbJarNode ejbJarNode, boolean rebuild )
    {
        // Without rebuild this is a pure lookup and returns null for an unmapped node.
        EjbModuleContainer ejbModuleContainer = (EjbModuleContainer)getEjbJarNodeToEjbModuleContainerMap().get(ejbJarNode);
    
        if (ejbModuleContainer == null && rebuild)
        {
            // The owning project is found by searching workspaces, its container is fetched or
            // created, and the node is attached to it.
            ejbModuleContainer = findOrCreateEjbModuleContainer(getProjectForEjbJarNode(ejbJarNode));
            if (ejbModuleContainer != null)
            {
                ejbModuleContainer.setEjbJarNode(ejbJarNode);
            }
        }
        return ejbModuleContainer;
    }
    
    /**
      * Close EjbJar node by refreshing it.
      */
    public static void closeEjbJarNode( Context context, EjbJarNode ejbJarNode )
    {
        // The node is not closed; it is opened and its project's container refreshed, as in
        // refreshEjbJarNode.
        refreshEjbJarNode(context, ejbJarNode);
    }
    
    /**
      * Ensure EjbJar node is up to date.
      *
      */
    public static void refreshEjbJarNode( Context context, EjbJarNode ejbJarNode ) 
    {
        Project project = context.getProject();
        
        // The node is opened before the container refresh; the container used belongs to the
        // context's project, which is not necessarily the project holding the node.
        ejbJarNode.ensureOpen();
        EjbModuleContainer ejbModuleContainer = findOrCreateEjbModuleContainer(project);
        if ( ejbModuleContainer != null ) 
        {
            ejbModuleContainer.refreshChildren();
        }
    }
    
    public static void refreshEjbContainer(Context context, EjbContainer ejbBean) 
    {
        // Refreshes through the descriptor node that the bean belongs to.
        EjbJarNode ejbJarNode = ejbBean.getEjbJarNode();
        refreshEjbJarNode(context, ejbJarNode);
    }

    /**
      * Returns a Project for the given ejb-jar.xml node;
      * defaults to a ActiveProject upon failure. 
      *
      */
    public static Project getProjectForEjbJarNode( EjbJarNode ejbJarNode )
    {
        // Search order: active project, projects of the active workspace, projects of other open
        // workspaces, then the active project again as a fallback, which may itself be null.
        Project activeProject = Ide.getActiveProject();        
        
        // A null node skips the search and yields the active project.
        if (ejbJarNode == null) return activeProject;
        
        // optimize for the default case
        if (activeProject != null && activeProject.containsChild(ejbJarNode)) return activeProject;
        
        // look in active workspace
        Workspace activeWorkspace = Ide.getActiveWorkspace();
        if (activeWorkspace != null && activeWorkspace.isOpen())
        {
            Project project;
            
            for (Iterator iter = activeWorkspace.getChildren(); iter.hasNext(); )
            {
                project = (Project) iter.next();
                if (project.containsChild(ejbJarNode)) return project;
            }
        }
        
        // look in other workspaces
        Workspaces workspaces = Ide.getWorkspaces();
        // The active workspace is skipped here because it was searched above; closed workspaces
        // are skipped too.
        for (Iterator iter = workspaces.getChildren(); iter.hasNext(); )
        {
            Workspace workspace = (Workspace) iter.next();
            if (!workspace.equals(activeWorkspace) && workspace.isOpen())
            {
                Project project;
                
                for (Iterator projIter = workspace.getChildren(); projIter.hasNext(); )
                {
                    project = (Project) projIter.next();
                    if (project.containsChild(ejbJarNode)) return project;
                }
            }
        }
        
        // Callers cannot tell a real match from this fallback.
        return activeProject;
    }
    
    // lazily resolved JavaSourceNode class
    private static Class javaSourceNodeClass;
    
    /**
     * Refreshes annotated EJB 3.0 beans for specified project
     */
    public static void refreshEjb30AnnotatedBeans(Project project) 
    {
        int ejbVersionId;
        List annotatedEjbBeanUrls;
        EjbModuleContainer emc = getEjbModuleContainer(project);
        // Only ids 4 and -1 are processed; for any other id the annotated URL list is left as it
        // was.
        ejbVersionId = emc.getEjbVersionId();
        if (ejbVersionId == 4 ||
            ejbVersionId == -1) {
            annotatedEjbBeanUrls = emc.getOrCreateAnnotatedEjbBeanClassUrls();
            // The list is cleared and rebuilt on each call so beans that are no longer annotated
            // drop out.
            annotatedEjbBeanUrls.clear();
            Class nodeClass = javaSourceNodeClass;
            // classForName throws NoClassDefFoundError instead of returning null when the class
            // cannot be loaded.
            if (nodeClass == null) {
                nodeClass =
                    classForName("oracle.jdeveloper.model.JavaSourceNode");
                javaSourceNodeClass = nodeClass;
            }
            for (Iterator i = project.findChildren(nodeClass);
                 i.hasNext(); ) {
                JavaSourceNode node = (JavaSourceNode) i.next();
                // A nonzero type marks the source as a bean: its icon is set to match the type and
                // its URL is recorded.
                int ejbType = EjbUtils.getEjb30Type(node, project);
                if (ejbType != 0) {
                    URL url = node.getURL();
                    EjbUtils.assignEjbIcon(node, ejbType);
                    annotatedEjbBeanUrls.add(url);
                }
            }
            // if we don't have a definite ejb version and found EJB 3.0 beans,
            // select ejb version 3.0
            if (ejbVersionId == -1 &&
                annotatedEjbBeanUrls.size() > 0) {
                emc.setEjbVersionId(4);
            // if ejb version was 3.0, selected but no annodated beans are found, 
            // reset to unknown
            } else if (ejbVersionId == 4 &&
                annotatedEjbBeanUrls.size() == 0) {
                emc.setEjbVersionId(-1);
            }
        }
    }
            
    /**
      * Returns an EjbModuleEngine associated with a given project.
      *
      */
    public static final EjbModuleEngine findEjbModuleEngine( Project project )
    {
        return getEjbModuleEngine(project);
    }
    
    /**
      * Returns an EjbModuleEngine for a given project, creates
      * a new one and connects to the project if required.
      *
      */
    public static final EjbModuleEngine findOrCreateEjbModuleEngine( Project project )
    {
        return getEjbModuleEngine(project);
    }
    
    public static final EjbModuleEngine getEjbModuleEngine(Project project, boolean create)
    {
        return getEjbModuleEngine(project);
    }
    
    /**
      * Returns an EjbModuleEngine for a given project,
      * creates a new one and connects to the project
      * if one does not exist from previous call.
      *
      */
    public static final EjbModuleEngine getEjbModuleEngine(Project project)
    {
        EjbModuleContainer ejbModuleContainer = getEjbModuleContainer(project);
        // The container always exists here, so the engine comes straight from it.
        return ejbModuleContainer.getEjbModuleEngine();
    }
    
    public static EjbEngine findEjbEngine(final Context context)
    {
        EjbEngine ejbEngine = null;
        // Null is returned only when the module engine is null; otherwise the engine is chosen by
        // the context's node.
        EjbModuleEngine ejbModuleEngine = getEjbModuleEngine(context.getProject());
        if (ejbModuleEngine != null)
        {
            ejbEngine = ejbModuleEngine.getEjbEngine(context.getNode());
        }
        return ejbEngine;
    }

    /**
      * Returns EjbJarNode for a given project, or null.
      *
      */
    public static EjbJarNode findEjbJarNode( Project project )
    {
        // No version is passed and nothing is created when the project has no descriptor.
        return getEjbJarNode(project, null, false);
    }
    
    /**
      * Returns an EjbJarNode for a given project, creates a new 
      * empty deployment descriptor and connects to the 
      * project if required.
      *
      */
    public static EjbJarNode findOrCreateEjbJarNode( Project project )
    {
        return getEjbJarNode(project, null, true);
    }

    /**
      * Returns an EjbJarNode for a given project, creates a new 
      * empty EJB deployment descriptor of the requested version
      * and connects to the project if required.
      *
      */
    public static EjbJarNode findOrCreateEjbJarNode( Project project, String ejbVersion )
    {
        return getEjbJarNode(project, ejbVersion, true);
    }

    /**
      * Returns an EjbJarNode for a given project, optionally
      * creates a new empty EJB deployment descriptor of the 
      * requested version and connects to the project if required.
      *
      */
    private static EjbJarNode getEjbJarNode( Project project, String ejbVersion, boolean rebuild )
    {
        // The container is fetched or created first; a descriptor is created only when it has none
        // and rebuild is set.
        EjbModuleContainer ejbModuleContainer = getEjbModuleContainer(project);
        EjbJarNode ejbJarNode = ejbModuleContainer.getEjbJarNode();
        if (ejbJarNode == null && rebuild)
        {
            try
            {
                ejbJarNode = EjbJarNode.newInstance(project, ejbVersion, true, false);
                // Storing the node in the container makes later find calls return it without
                // creating another.
                ejbModuleContainer.setEjbJarNode(ejbJarNode);
            }
            catch (DeployException deployException) 
            {
                // A failed creation returns null and leaves the container without a descriptor.
                ejbJarNode = null;
            }    
        }
        return ejbJarNode;
    }

    /**
      * Returns a URL of the deployment descriptor 
      * for a given project, or null.
      *
      */
    public static URL findEjbJarNodeURL( Project project )
    {    
        EjbJarNode ejbJarNode = getEjbJarNode(project, null, false);
        // The URL is read from the node, so a missing descriptor yields null.
        return ejbJarNode != null ? ejbJarNode.getURL() : null;
    }
    
    /**
      * Returns a URL of the EjbJarNode for a given project, creates
      * it if required.
      *
      */
    public static URL findOrCreateEjbJarNodeURL( Project project )
    {    
        EjbJarNode ejbJarNode = getEjbJarNode(project, null, true);
        return ejbJarNode != null ? ejbJarNode.getURL() : null;
    }
    
    public static URL getEjbJarNodeURL( Project project, boolean create )
    {    
        // The create flag selects between the find and find-or-create behaviour.
        EjbJarNode ejbJarNode = getEjbJarNode(project, null, create);
        return ejbJarNode != null ? ejbJarNode.getURL() : null;
    }

    public static OrionEjbJarNode findOrionEjbJarNode( Project project )
    {
        return getOrionEjbJarNode(project, false);
    }

    public static OrionEjbJarNode findOrCreateOrionEjbJarNode( Project project )
    {
        return getOrionEjbJarNode(project, true);
    }
    
    private static OrionEjbJarNode getOrionEjbJarNode( Project project, boolean rebuild )
    {
        // Same find-or-create pattern as getEjbJarNode, applied to the Orion descriptor held by
        // the container.
        EjbModuleContainer ejbModuleContainer = getEjbModuleContainer(project);
        OrionEjbJarNode orionEjbJarNode = ejbModuleContainer.getOrionEjbJarNode(); 
        if (orionEjbJarNode == null && rebuild)
        {
            try
            {
                // Version ids 1 and 2 get a descriptor of an explicitly named DTD; every other id,
                // including -1, uses findOrCreateIn's own default.
                int ejbVersionId = ejbModuleContainer.getEjbVersionId();
                if (ejbVersionId == 2 ||
                    ejbVersionId == 1)
                {
                    orionEjbJarNode = OrionEjbJarNode.findOrCreateIn(project, "http://xmlns.oracle.com/ias/dtds/orion-ejb-jar-9_04.dtd", true, false);
                }
                else
                {
                    orionEjbJarNode = OrionEjbJarNode.findOrCreateIn(project, true, false);
                }
                // Cached in the container so later lookups for the project return it.
                ejbModuleContainer.setOrionEjbJarNode(orionEjbJarNode);
            }
            catch (DeployException exception)
            {
                // On a deployment failure null is returned and the container is not updated.
                orionEjbJarNode = null;
            }
        }
        return orionEjbJarNode;
    }
    
    public static URL findOrionEjbJarNodeURL( Project project )
    {
	    OrionEjbJarNode orionEjbJarNode = getOrionEjbJarNode(project, false);
    	return orionEjbJarNode != null ? orionEjbJarNode.getURL() : null;
    }
    
    public static URL findOrCreateOrionEjbJarNodeURL( Project project )
    {
        OrionEjbJarNode orionEjbJarNode = getOrionEjbJarNode(project, true);
    	return orionEjbJarNode != null ? orionEjbJarNode.getURL() : null;
    }

    public static URL getOrionEjbJarNodeURL( Project project, boolean create )
    {
        OrionEjbJarNode orionEjbJarNode = getOrionEjbJarNode(project, create);
    	return orionEjbJarNode != null ? orionEjbJarNode.getURL() : null;
    }

    public static void refactorEjb(Context context) 
    {
        Project project;
        Element element;
        // The element and project are assigned inside the condition; the refactor dialog opens
        // only when the context, an EjbContainer element, a project and that project's descriptor
        // all exist.
        if (context != null 
            && (element = context.getElement()) instanceof EjbContainer
            && (project = context.getProject()) != null) {
            EjbJarNode ejbJarNode = findEjbJarNode(project);
            if (ejbJarNode != null) {
                EjbContainer ejbContainer = (EjbContainer) element;
                // ask to rename the element to check if this operation can be performed
                try {
                    // Listeners of the descriptor node may veto the rename by throwing
                    // ChangeVetoException.
                    UpdateMessage.fireCanRenameChild(ejbJarNode, ejbContainer);
                } catch (ChangeVetoException e) {
                    String msg = e.getLocalizedMessage();
                    // A veto with a localized message shows a plain error dialog; without one the
                    // exception itself is shown, both under the same title resource.
                    if (msg != null && msg.length() > 0) {
                        MessageDialog.error(Ide.getMainWindow(), msg,
                                            EJBArb.getString(569),
                                            null); 
                    } else {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), 
                                                            e, 
                                                            EJBArb.getString(569));
                    }
                    // Returning here keeps the refactor dialog from opening after a veto.
                    return;
                }
                RefactorEjbPanel.showDialog(context);
            }
        }
    }
         
    public static LogPage getEjbGenLogPage()
    {
        // Built once; later calls return the same page.
        if (ejbGenLogPage == null)
            ejbGenLogPage = new EjbLogPage("EJBGeneratorPage", EJBArb.getString(571), EJBArb.getString(572));
            
        return ejbGenLogPage;
    }
    
    public static PrintWriter getGenLogPrintWriter()
    {
        // The writer and the stream wrap the same page, so output from either ends up in one
        // place.
        if (ejbGenLogPrintWriter == null)
            ejbGenLogPrintWriter = new LogPrintWriter(getEjbGenLogPage());

        return ejbGenLogPrintWriter;
    }
    
    public static PrintStream getGenLogPrintStream()
    {
        if (ejbGenLogPrintStream == null)
            ejbGenLogPrintStream = new LogPrintStream(getEjbGenLogPage());

        return ejbGenLogPrintStream;
    }
    
    public static LogPage getEjbImpLogPage()
    {
        // Separate page identifier from the generator page, so the two logs stay apart.
        if (ejbImpLogPage == null)
            ejbImpLogPage = new EjbLogPage("EJBImporterPage", EJBArb.getString(573), EJBArb.getString(574));
            
        return ejbImpLogPage;
    }
    
    public static PrintWriter getImpLogPrintWriter()
    {
        if (ejbImpLogPrintWriter == null)
            ejbImpLogPrintWriter = new LogPrintWriter(getEjbImpLogPage());

        return ejbImpLogPrintWriter;
    }
    
    public static PrintStream getImpLogPrintStream()
    {
        if (ejbImpLogPrintStream == null)
            ejbImpLogPrintStream = new LogPrintStream(getEjbImpLogPage());

        return ejbImpLogPrintStream;
    }
    
    public static void registerCmpProvider( CmpProvider cmpProvider )
    {
        // A null provider or one with a null label is ignored; a second provider with the same
        // label replaces the first.
        if (cmpProvider != null && cmpProvider.getLabel() != null)
        {
            getCmpProviders().put(cmpProvider.getLabel(), cmpProvider);
        }
    }

    public static Set getCmpProviderMap()
    {
        // The entry set is a view backed by the registry, so later registrations appear in it.
        return getCmpProviders().entrySet();
    }

    public static CmpProvider getNamedCmpProvider( String providerName )
    {
        return (CmpProvider) getCmpProviders().get(providerName);
    }

    public static Set getCmpProviderNames()
    {
        // Also a live view; removing a name from it removes the provider from the registry.
        return getCmpProviders().keySet();
    }

    private static HashMap getCmpProviders()
    {
        if (_cmpProviders == null)
        {
			_cmpProviders = new HashMap(2);
        }

        return _cmpProviders;
    }
    
    /**
     * Package-visible and created lazily, shared with other classes of this package.
     */
    static HashMap getProjectToEjbModuleContainerMap()
    {
        if (_projectToEjbModuleContainerMap == null)
        {
	    	_projectToEjbModuleContainerMap = new HashMap(2);
        }

        return _projectToEjbModuleContainerMap;
    }

    private static HashMap getEjbJarNodeToEjbModuleContainerMap()
    {
        if (_ejbJarNodeToEjbModuleContainerMap == null)
        {
	    	_ejbJarNodeToEjbModuleContainerMap = new HashMap(2);
        }

        return _ejbJarNodeToEjbModuleContainerMap;
    }

    private static HashMap getPmNameToCmpGenClassNameMap()
    {
        if (_pmNameToCmpGenClassNameMap == null)
        {
	    	_pmNameToCmpGenClassNameMap = new HashMap(2);
        }
        return _pmNameToCmpGenClassNameMap;
    }

    /**
     * Public and returning the map itself, so outside code can read or change version
     * registrations directly.
     */
    public static HashMap getEjbVersionToPmNameMap()
    {
        if (_ejbVersionToPmNameMap == null)
        {
            _ejbVersionToPmNameMap = new HashMap(3);
        }
        return _ejbVersionToPmNameMap;
    }

    public static Iterator getPmNames( String ejbVersion )
    {
        // An unknown version yields an empty iterator, never null.
        List list = (List) getEjbVersionToPmNameMap().get(ejbVersion);
        if ( list != null )
        {
            return list.iterator();
        }
        else
        {
            return new ArrayList(1).iterator();
        }
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked error carrying the same message,
     * so callers need no try block.
     */
    static Class classForName( final String name )
    {
        Class clazz;
        try
        {
            clazz = Class.forName(name);
        }
        catch ( ClassNotFoundException exception )
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
        return clazz;
    }
}
