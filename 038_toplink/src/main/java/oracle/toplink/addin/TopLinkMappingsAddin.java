/*
 * Plugs TopLink mapping support into the IDE: an editor, two explorer views, navigator context
 * menus, file and XML recognizers, CMP generators, a technology entry with a library listener, a
 * build translator, a copy listener and a project content set. The constructor allows one instance
 * and stores it in a static field. initialize() then performs every registration in a fixed order.
 * Node, editor and explorer classes are loaded by name on first use and cached in static fields
 * that several methods share. loadPlugins() is a separate static step, guarded by a flag, that
 * points the workbench window manager at the IDE main window.
 */
package oracle.toplink.addin;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetHelper;
import oracle.ide.model.ContentSetProvider;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.panels.Navigable;
import oracle.ide.util.MenuSpec;
import oracle.ide.util.PatternFilters;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.model.JProjectTechnologyAdapter;
import oracle.jdeveloper.model.JProjectTechnologyEvent;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.resource.ModelArb;
import oracle.toplink.addin.application.ITopLinkContextManager;
import oracle.toplink.addin.appnav.TopLinkContentLevelFilter;
import oracle.toplink.addin.appnav.TopLinkProjectChangeListener;
import oracle.toplink.addin.buildsystem.BuildCopyListener;
import oracle.toplink.addin.buildsystem.MWPTranslator;
import oracle.toplink.addin.ejb.facade.TopLinkSessionFacadeFactory;
import oracle.toplink.addin.migration.TopLinkProjectMigrator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.addin.node.recongizer.DescriptorFileNodeRecognizer;
import oracle.toplink.addin.ui.action.addin.JavaNodePopupMenuHandler;
import oracle.toplink.addin.ui.action.addin.TopLinkMappingsNodePopupMenuHandler;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.WindowManager;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;

/**
 * The editor addin for TopLink mappings.
 */
public final class TopLinkMappingsAddin extends EditorAddin {

    /**
     * Created once in initializeAddin() during construction and handed out unchanged by
     * getTopLinkContextManager().
     */
    private ITopLinkContextManager contextManager;
    /**
     * Null until the first getMenuSpecification() call builds it; later calls return the same
     * object.
     */
    private MenuSpec menuSpec;
    private TopLinkCommandController nodeChangeNotificationManager;
    /**
     * The single instance. checkInstantiation() throws when this is non-null, so a second
     * construction fails before it can overwrite the first.
     */
    private static TopLinkMappingsAddin addin;
    /**
     * Set by loadPlugins() so that its window setup runs at most once per JVM.
     */
    public static boolean loaded = false;

    /**
     * One key shared by the CMP generator registrations, the technology registry entry and the
     * technology listener, so all three refer to the same technology.
     */
    public static final String TOPLINK_KEY = "TopLink";
    //cache Classes
    private static Class mwProjectNodeClass;
    private static Class deploymentDescriptorNodeClass;
    private static Class sessionsNodeClass;
    private static Class javaNodeClass;
    private static Class entityContainerClass;
    private static Class descriptorFileNodeClass;
    /**
     * Shared by both explorer registrations in initialize(). Whichever block runs first loads the
     * class, and the second finds it already cached.
     */
    private static Class mwExplorerClass;
    private static Class mwEditorClass;

    /**
     * Creates a new instance of the <code>TopLinkMappingsAddin</code>.  This
     * will only allow one instance to be instantiated and subsequent
     * attempts result in a runtime exception raised.
     */
    public TopLinkMappingsAddin() {
        // Nothing else in the constructor reads or writes addin, so the guard and the assignment
        // happen next to each other.
        super();

        // Must run before initializeAddin(), which overwrites addin and would defeat the
        // single-instance check.
        checkInstantiation();
        initializeAddin();
    }

    /**
     * Getter for the addin.
     */
    public static TopLinkMappingsAddin getAddin() {
        // Returns null until the constructor has run.
        return addin;
    }

    /**
     * Being synchronized together with the flag test means concurrent callers perform the setup
     * once, and any later call returns at once.
     */
    public static synchronized void loadPlugins() {
        if(loaded) {
            return;
        }
        // The flag is set before the setup, so if the setup throws, later calls still skip it
        // rather than retrying.
        loaded = true;
        // Use the IDE's main window as the frame for the workbench dialogs.
        WaitCursor.attach(Ide.getMainWindow());
        WindowManager mgr = WindowManager.getManager();
        mgr.setActiveFrame(Ide.getMainWindow());
        mgr.setApplicationTitle(Ide.getProgramName());
    }

    private void checkInstantiation() {
        if (addin != null) {
            throw new RuntimeException("Can only instantiate this addin once");
        }
    }

    /**
     * Returns null for every key.
     */
    public Object getAttribute(Object key) {
        return null;
    }

    /**
     * Resolves the editor class by name on the first call and caches it. If the class is missing,
     * classForName raises NoClassDefFoundError.
     */
    public Class getEditorClass() {
        Class editorType = mwEditorClass;
        if( editorType == null) {
            editorType = TopLinkMappingsAddin
                         .classForName( "oracle.toplink.addin.ui.view.MWEditor" );
            mwEditorClass = editorType;
        }

        return editorType;
    }

    /**
     * MWProjectNode and SessionsNode elements get weight 1. Every other element gets NaN, which
     * compares false against any number.
     */
    public float getEditorWeight(Element element) {
        if ( ( element instanceof SessionsNode ) ||
                ( element instanceof MWProjectNode ) ) {
            return 1;
        } else {
            return Float.NaN;
        }
    }

    /**
     * Label and mnemonic come from the "mappingsEditor" resource key, and the icon is the
     * "project" icon.
     */
    public MenuSpec getMenuSpecification() {
        if (menuSpec == null) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            menuSpec =
                    new MenuSpec(resourceBundle.getString("mappingsEditor"),
                                 resourceBundle.getMnemonicAsInteger("mappingsEditor"),
                                 IconLibrary.getIconLibrary().getIcon("project"));
        }

        return menuSpec;
    }

    /**
     * Getter for the context manager handled by this addin.
     */
    public ITopLinkContextManager getTopLinkContextManager() {
        return contextManager;
    }

    /**
     * Assertions are switched on early, so any assertions evaluated during the later registration
     * steps are active.
     */
    public void initialize() {
        // Register the TopLink content set provider.
        ProjectContent.registerContentSetProvider( new TopLinkContentSetProvider() );
        // Turn on assertions within the toplink workbench.
        Assertion.getAssertion().setAssertionEnabled(true);

        EditorManager editorManager = EditorManager.getEditorManager();
        // Registers this addin with the editor manager, so getEditorClass() and getEditorWeight()
        // can be consulted for elements.
        editorManager.registerDynamic(this);

        // This and mainExplorerManager below come from the same static getter.
        ExplorerManager sessionsExplorerManager =
                ExplorerManager.getExplorerManager();

        Class projectNodeType = mwProjectNodeClass;
        if( projectNodeType == null ) {
            projectNodeType =
                    classForName( "oracle.toplink.addin.node.MWProjectNode" );
            mwProjectNodeClass = projectNodeType;
        }

        Class explorerType = mwExplorerClass;
        if( explorerType == null ) {
            explorerType =
                    classForName( "oracle.toplink.addin.ui.view.MWExplorer" );
            mwExplorerClass = explorerType;
        }

        // Associates MWProjectNode with the MWExplorer view, using the "mappingsEditor" tooltip
        // and the project icon.
        sessionsExplorerManager.register( projectNodeType,
                explorerType, null,
                resourceRepository().getToolTipText("mappingsEditor"),
                IconLibrary.getIconLibrary().
                        getIcon("project") ) ;
        // Register TOPLink Session View
        ExplorerManager mainExplorerManager =
                ExplorerManager.getExplorerManager();

        Class sessionsNodeType = sessionsNodeClass;
        if( sessionsNodeType == null ) {
            sessionsNodeType =
                    classForName( "oracle.toplink.addin.node.SessionsNode" );
            sessionsNodeClass = sessionsNodeType;
        }

        // Normally finds the class already cached by the block above.
        Class sessionsExplorerType = mwExplorerClass;
        if( sessionsExplorerType == null ) {
            sessionsExplorerType =
                    classForName( "oracle.toplink.addin.ui.view.MWExplorer" );
            mwExplorerClass = sessionsExplorerType;
        }

        // SessionsNode gets the same explorer class, but with the "sessionsEditor" tooltip and the
        // configuration icon.
        mainExplorerManager.register(sessionsNodeType,
                sessionsExplorerType,
                null,
                resourceRepository().getToolTipText("sessionsEditor"),
                IconLibrary.getIconLibrary().
                getIcon("topLinkConfiguration"));
        // Register context menus for Navigator
        registerNavigatorContextMenuListeners();

        // Register CMP generators
        EjbAppManager.registerCmpGenerator( TOPLINK_KEY, "toplink",
                "oracle.toplink.addin.mappingcreation.TopLinkCmpGenerator" );
        // The EJB 2.0 DTD and the EJB 2.1 schema are each tied to the TopLink CMP generator, one
        // with false and one with true.
        EjbAppManager.registerCmpGeneratorVersion( "http://java.sun.com/dtd/ejb-jar_2_0.dtd",
                TOPLINK_KEY, false );
        EjbAppManager.registerCmpGeneratorVersion( "http://java.sun.com/xml/ns/j2ee/ejb-jar_2_1.xsd",
                TOPLINK_KEY, true );
        // Register TopLink technology and "technology requirement listener"
        registerTopLinkTechId();
        // Runs after registerTopLinkTechId(), so the technology exists under TOPLINK_KEY before a
        // listener is attached to that key.
        registerTopLinkTechnologyAdapter();
        // Register content level filter
        ContentLevel.addContentLevelFilter( new TopLinkContentLevelFilter() );
        // Register a project change listener for the TopLink settings.
        Project.addProjectChangeListener(TopLinkProjectSettings.TOPLINK_SETTINGS_KEY,
                                         new TopLinkProjectChangeListener() );
        // Register dynamic menu listener.
        Ide.getMainWindow().addDynamicMenuListener(new TopLinkDynamicMenuListener());

        // Initialize TopLink nodeChangeNotification Mechanism

        nodeChangeNotificationManager = new TopLinkCommandController();
        // Node recognition
        registerNodeRecognition();

        // IDE activation listener
        Ide.getMainWindow()
           .addIdeActivationListener(new TopLinkIdeActivationListener());

        
        // Adds MWPTranslator to the unified build system.
        UnifiedBuildSystem.getInstance()
                          .registerTranslator(new MWPTranslator());
        
        
        // Attaches BuildCopyListener to the Java compiler's copy step.
        JCompiler.getInstance().addCopyListener( new BuildCopyListener());
        //register the project migration functionality
        TopLinkProjectMigrator.register();
        //register the TopLink Mappings Plugins
        TopLinkMappingsPlugin.register();
        // The session facade factory is registered last, after all node, menu and technology
        // registrations.
        registerEJBSessionFacadeFactory();
    }

    /**
     * The static instance is published before the context manager is built.
     */
    private void initializeAddin() {
        addin = this;
        contextManager = new TopLinkContextManager();
    }

    public boolean isDefault() {
        return true;
    }

    public boolean isDuplicable() {
        return true;
    }

    /**
     * Makes four registrations with three handler objects. MWProjectNode gets the mappings
     * handler. JavaNode and EntityContainer share one JavaNodePopupMenuHandler instance.
     * DescriptorFileNode gets the handler that empties its menu.
     */
    private void registerNavigatorContextMenuListeners() {
        NavigatorManager navigatorManager =
                NavigatorManager.getWorkspaceNavigatorManager();
        ContextMenuListener menuHandler =
                new TopLinkMappingsNodePopupMenuHandler();
        ContextMenuListener listener = menuHandler;

        Class projectNodeType = mwProjectNodeClass;
        if( projectNodeType == null ) {
            projectNodeType =
                    classForName( "oracle.toplink.addin.node.MWProjectNode" );
            mwProjectNodeClass = projectNodeType;
        }
        navigatorManager.addContextMenuListener(listener,
                                                projectNodeType);

        //handler to work with Java nodes as well
        menuHandler = new JavaNodePopupMenuHandler();
        listener = menuHandler;

        Class javaNodeType = javaNodeClass;
        if( javaNodeType == null ) {
            javaNodeType =
                    classForName( "oracle.jdeveloper.model.JavaNode" );
            javaNodeClass = javaNodeType;
        }
        navigatorManager.addContextMenuListener(listener, javaNodeType);

        //add the handler to works with Entity Container nodes too
        listener = menuHandler;
        Class entityContainerType = entityContainerClass;
        if( entityContainerType == null ) {
            entityContainerType =
                    classForName( "oracle.jdeveloper.ejb.EntityContainer" );
            entityContainerClass = entityContainerType;
        }
        navigatorManager.addContextMenuListener( listener,
                                                 entityContainerType );

        // The menu handler for descriptor file nodes clears the context menu.
        menuHandler = new DescriptorTypeNodesContextMenuHandler();
        listener = menuHandler;

        Class descriptorFileNodeType = descriptorFileNodeClass;
        if( descriptorFileNodeType == null ) {
            descriptorFileNodeType =
                    classForName( "oracle.toplink.addin.node.DescriptorFileNode" );
            descriptorFileNodeClass = descriptorFileNodeType;
        }
        navigatorManager.addContextMenuListener(listener,
                                                descriptorFileNodeType);
    }

    /**
     * Maps the ".mwp" extension to MWProjectNode and gives it a document label. Descriptor XML
     * suffixes go to a custom recognizer, and two XML root element names are mapped to their node
     * classes.
     */
    private void registerNodeRecognition() {
        Class projectNodeType = mwProjectNodeClass;
        if( projectNodeType == null ) {
            projectNodeType =
                    classForName( "oracle.toplink.addin.node.MWProjectNode" );
            mwProjectNodeClass = projectNodeType;
        }

        Recognizer.mapExtensionToClass(".mwp", projectNodeType );

        // Finds MWProjectNode already cached by the lookup just above.
        Class projectDocumentType = mwProjectNodeClass;
        if( projectDocumentType == null ) {
            projectDocumentType =
                    classForName( "oracle.toplink.addin.node.MWProjectNode" );
            mwProjectNodeClass = projectDocumentType;
        }

        Recognizer.registerDocumentInfo(projectDocumentType,
                                        new DocumentInfo(Resources.getResourceBundle().getString("mwProjectDocumentLabel")));

        // A file whose name ends in one of these suffixes, such as Order.ClassDescriptor.xml, is
        // passed to DescriptorFileNodeRecognizer.
        String[] suffixes = { ".ClassDescriptor.xml",

                              ".AggregateDescriptor.xml",

                              ".InterfaceDescriptor.xml" };

        DescriptorFileNodeRecognizer descFileNodeRecognizer =
                new DescriptorFileNodeRecognizer();
        Recognizer.registerRecognizer(suffixes, descFileNodeRecognizer);
        Class deploymentDescriptorNodeType = deploymentDescriptorNodeClass;
        if( deploymentDescriptorNodeType == null ) {
            deploymentDescriptorNodeType =
                    classForName( "oracle.toplink.addin.node.DeploymentDescriptorNode" );
            deploymentDescriptorNodeClass = deploymentDescriptorNodeType;
        }

        // XML files whose root is object-persistence open as DeploymentDescriptorNode. Those whose
        // root is toplink-configuration open as SessionsNode, the same class that gets the editor
        // and the sessions explorer.
        XMLRecognizer.mapRootElementToClass("object-persistence",
                                            deploymentDescriptorNodeType);
        Class sessionsNodeType = sessionsNodeClass;
        if( sessionsNodeType == null ) {
            sessionsNodeType =
                    classForName( "oracle.toplink.addin.node.SessionsNode" );
            sessionsNodeClass = sessionsNodeType;
        }

        XMLRecognizer.mapRootElementToClass("toplink-configuration",
                                            sessionsNodeType);
    }

    /**
     * Registers the technology under TOPLINK_KEY, with a name and description from resources, and
     * passes the registry's Database and Java tech ids along with it.
     */
    private void registerTopLinkTechId() {
        TechnologyRegistry.getInstance().registerTechnology(
                TOPLINK_KEY,
                Resources.getResourceBundle()
                         .getString("topLinkTechId.name"),
                Resources.getResourceBundle()
                         .getString("topLinkTechId.description"),
                new TechId[]{TechnologyRegistry.getInstance()
                                               .getTechId("Database"),
                             TechnologyRegistry.getInstance()
                                               .getTechId("Java")});
    }

    private void registerEJBSessionFacadeFactory() {
        EjbAppManager.registerSessionFacadeFactory( EjbAppManager.TOPLINK_SESSION_FACADE_TYPE,
                new TopLinkSessionFacadeFactory() );
    }

    /**
     * Register a technology listener for TopLink that will update the
     * project's libraries when the "technology" is added to the project.
     */
    private void registerTopLinkTechnologyAdapter() {
        // When TopLink is added to a project, that project's libraries are updated, and the
        // adapter passes itself to the utility.
        JProjectTechnologyAdapter adapter =
                new JProjectTechnologyAdapter() {
            public void technologyAdded( JProjectTechnologyEvent event ) {
                MWJDevUtils.updateJProjectLibraries( event.getProject(), this );
            }
        };
        JProjectTechnologyNotifier.registerTechnologyListener( TOPLINK_KEY,
                adapter );
    }

    /**
     * Plain delegation to Resources.getResourceBundle().
     */
    private ResourceBundle resourceRepository() {
        return Resources.getResourceBundle();
    }
    
    // Loads a class by name; a missing class becomes a NoClassDefFoundError.
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException cnfEx ) {
            throw new NoClassDefFoundError( cnfEx.getMessage() );
        }
    }

    // Internal Classes ////////////////////////////////////////////////////////

    private class DescriptorTypeNodesContextMenuHandler
            implements ContextMenuListener {
        private DescriptorTypeNodesContextMenuHandler() {
            super();
        }

        /**
         * Always reports that no default action was handled.
         */
        public boolean handleDefaultAction(Context context) {
            return false;
        }

        public void menuWillHide(ContextMenu cm) {
        }

        /**
         * Every item present when this listener runs is removed.
         */
        public void menuWillShow(ContextMenu contextMenu) {
            // Remove all menu items
            contextMenu.removeAll();
        }

    }

    /**
     * Content set provider for the TopLink content of a project.
     */
    private static class TopLinkContentSetProvider extends ContentSetProvider {
        /**
         * Lazily loaded panel class, shared by all provider instances.
         */
        private static Class topLinkContentPathPanelClass;
        private TopLinkContentSetProvider() {
            // The provider uses the TopLink content set key and the IDE's application-code label.
            super(TopLinkProjectSettings.CONTENT_SET_KEY, ModelArb.getString( ModelArb.APPLICATION_CODE ) );
        }

        public ContentSetHelper getContentSetHelper() {
            // Each call returns a new helper that accepts a URL only if it lies under the base
            // content set's path.
            return new ContentSetHelper(TopLinkProjectSettings.CONTENT_SET_KEY) {
                @Override
                public boolean canAddContent(URL url, ProjectContent pc) {
                    // A null URL or null project content is rejected outright, before any path
                    // lookup.
                    if (url == null || pc == null) {
                        return false;
                    }
                    ContentSet cs = getBaseContentSet(pc);
                    URLPath up = cs.getURLPath();
                    // A null relative path is treated as outside the set. With a path entry
                    // .../MyProj/toplink/, the URL .../MyProj/toplink/a.xml yields "a.xml" and is
                    // accepted, while .../MyProj/src/b.java yields null and is rejected.
                    return (up.toRelativePath(url) != null);
                }
            };
        }

        public Navigable getNavigable() {
            // The panel class is resolved by name once and then reused.
            Class contentPathPanelType = topLinkContentPathPanelClass;
            if( contentPathPanelType == null ) {
                contentPathPanelType =
                        TopLinkMappingsAddin.classForName( "oracle.toplink.addin.ui.projectsettings.TopLinkContentPathPanel" );
                topLinkContentPathPanelClass = contentPathPanelType;
            }

            // A new Navigable titled "TopLink" is built on each call.
            return new
                    Navigable("TopLink",
                              contentPathPanelType,
                              null);
        }

        /**
         * Initialize a new TopLink content set. Create a default set of
         * content.
         */
        public void initContentSet( ContentSet contentSet, URL projectDirURL,
                    @SuppressWarnings( "unused" ) Context context ) {
            // Fills in defaults only where the content set is still empty, leaving existing
            // settings untouched.
            URLPath urlPath = contentSet.getURLPath();

            // For an empty path, adds a "toplink" directory under the project directory. For
            // example, .../MyProj/ becomes .../MyProj/toplink/.
            if (urlPath.size() == 0) {
                URL dirURL = null;
                String path = null;
                path = "toplink";
                dirURL = URLFactory.newDirURL( projectDirURL, path );
                urlPath.add( dirURL );
            }

            PatternFilters patternFilters = contentSet.getPatternFilters();
            // The include-everything pattern "**" is added only when no filters exist, so
            // user-defined filters are kept.
            if (!patternFilters.containsFilters()) {
                patternFilters.addInclude("**");
            }
        }
    }

}
