/*
 * Fills the host's shared singleton managers at startup: derived icons, persistence classes,
 * action factories, properties pages, tree-view menus and toolbars, help, window tracking, UI
 * defaults and cell renderers. register is the entry point and runs these steps in a fixed order,
 * because later steps read what earlier ones stored, such as the "session" action factory. Classes
 * named by string are resolved through loadClass and kept in static *_CLASS_CACHE fields, so steps
 * that need the same class share one Class object. The nested handlers installed here then act at
 * run time: error dialogs, help lookup, and view listeners that keep EJB project data in step with
 * the host project.
 */
package oracle.toplink.addin;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.model.Project;
import oracle.ide.view.ViewEvent;
import oracle.ide.view.ViewListener;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.addin.ui.view.MWUIManager;
import oracle.toplink.tsceditor.persistence.PersistenceManager;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.tsceditor.ui.action.ActionManager;
import oracle.toplink.tsceditor.ui.cell.CellRendererManager;
import oracle.toplink.tsceditor.ui.view.PropertiesPageManager;
import oracle.toplink.tsceditor.ui.view.navigator.TreeViewActionManager;
import oracle.toplink.tsceditor.ui.view.navigator.TreeViewPopupMenuContainerManager;
import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.uitools.action.AbstractActionFactory;
import oracle.toplink.uitools.action.LazyAction;
import oracle.toplink.uitools.action.MenuCategory;
import oracle.toplink.uitools.help.HelpInvoker;
import oracle.toplink.uitools.help.HelpManager;
import oracle.toplink.uitools.help.HelpTopic;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ErrorHandler;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.Properties;
import oracle.toplink.utility.WindowAdapter;
import oracle.toplink.utility.WindowManager;
import oracle.toplink.workbench.ui.labels.MappingCellRendererAdapter;

/**
 * Registers the icons, actions, properties pages, handlers and defaults of
 * the TopLink Mappings add-in.
 */
final class TopLinkMappingsPlugin {
    // ********** Constructors **********

    /**
     * Constructor
     */

    private TopLinkMappingsPlugin() {
        // Private so the type is never instantiated; every member is static and is reached through
        // register or loadClass.
        super();
    }

    // ********** Class Variables **********

    private static Class EXTENDED_POPUP_MENU_CLASS_CACHE;

    /**
     * Each *_CLASS_CACHE field starts null and is filled by the first registration step that needs
     * its class, using the pattern read field, load if null, store back. Later steps then reuse
     * the stored Class instead of calling loadClass again.
     */
    private static Class NO_SESSION_BROKER_ACTION_CLASS_CACHE;

    /**
     * Read twice in registerTreeViewActionsSC, once for the popup menu and once for the toolbar,
     * so the class is loaded only on the first read.
     */
    private static Class LOGIN_TOGGLE_ACTION_CLASS_CACHE;

    /**
     * Like the login toggle, used for both the "TSC-Session" popup menu and its toolbar, and
     * loaded once.
     */
    private static Class CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE;

    private static Class CONNECTION_POOL_ADD_NEW_ACTION_CLASS_CACHE;

    private static Class SESSION_RENAME_ACTION_CLASS_CACHE;

    private static Class CONNECTION_POOL_RENAME_ACTION_CLASS_CACHE;

    /**
     * Filled by registerTreeViewActionsMW, which registers it as the popup container for "mwp".
     */
    private static Class DEFAULT_POPUP_MENU_CONTAINER_CLASS_CACHE;

    /**
     * Serves two keys in registerPropertiesPagesDefaults, "default" and "nullObject", so both map
     * to the same page class.
     */
    private static Class DEFAULT_PROPERTIES_PAGE_CLASS_CACHE;

    private static Class MULTI_SELECTION_PROPERTIES_PAGE_CLASS_CACHE;

    private static Class INFO_PROPERTIES_PAGE_CLASS_CACHE;

    /**
     * One Class registered under two DTD names, "sessions_4_5.dtd" and "sessions_9_0_4.dtd"; the
     * second lookup in registerPersistences finds the field already set.
     */
    private static Class SESSIONS45_PERSISTENCE_CLASS_CACHE;

    /**
     * Registered under the key "mw"; action ids such as "#mw#project#addType" begin with this key.
     */
    private static Class TL_MAPPINGS_ACTION_FACTORY_CLASS_CACHE;

    /**
     * Registered under the key "session"; registerTreeViewActionsMW later fetches it by that key
     * and casts it to AbstractActionFactory.
     */
    private static Class SESSION_ACTION_FACTORY_CLASS_CACHE;

    // ********** Static Methods **********

    /**
     * Create an inactive image for the specified descriptor image.
     */
    private static void createDescriptorIcon(String iconName, ImageFilter filter) {
        // Takes the base icon from the shared library and stores a filtered copy under the name
        // plus ".inactive". For example, "descriptor.class" gains "descriptor.class.inactive", and
        // the base entry is left as it is.
        IconLibrary library = IconLibrary.getIconLibrary();
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // create the inactive image
        Icon descriptorIcon = library.getIcon(iconName);
        // Precondition: the library must already hold an ImageIcon under iconName. A missing entry
        // or another Icon type fails here, on the cast or the getImage call.
        Image image = ((ImageIcon) descriptorIcon).getImage();

        // The filter is applied through a FilteredImageSource on the original image's producer.
        // This builds a new Image and leaves the source icon's pixels unchanged.
        Image descriptorImage = toolkit.createImage(new FilteredImageSource(image.getSource(), filter));
        ImageIcon descriptorInactiveIcon = new ImageIcon(descriptorImage);

        // put the inactive image into the library
        library.put(iconName + ".inactive", descriptorInactiveIcon);
    }

    /**
     * Create an inactive image and an image with the 'inherited' overlay for
     * the specified mapping image.
     */
    private static void createMappingIcon(String iconName, ImageFilter filter) {
        // Adds three entries for each mapping icon: name.inactive (gray), name.inherited (base
        // icon with the "inherited" overlay) and name.inactive.inherited (both layers gray). For
        // "mapping.oneToOne" these are "mapping.oneToOne.inactive", "mapping.oneToOne.inherited"
        // and "mapping.oneToOne.inactive.inherited".
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        IconLibrary library = IconLibrary.getIconLibrary();

        Icon mappingIcon = library.getIcon(iconName);
        // The overlay icon must already be in the library under "inherited" and must be an
        // ImageIcon, because it is cast to ImageIcon further down to build its gray copy.
        Icon inheritedIcon = library.getIcon("inherited");

        // create the inactive image
        Image image = ((ImageIcon) mappingIcon).getImage();

        Image mappingImage = toolkit.createImage(new FilteredImageSource(image.getSource(), filter));

        ImageIcon mappingInactiveIcon = new ImageIcon(mappingImage);

        // put the inactive image into the library
        library.put(iconName + ".inactive", mappingInactiveIcon);

        // create the "inherited" image (not inactive)
        ArrayIcon arrayIcon = new ArrayIcon(new Icon[] {
            mappingIcon, inheritedIcon
        });

        // The inactive composite built below receives the same paint order and alignment, so the
        // active and inactive inherited icons lay out their two layers identically.
        arrayIcon.setPaintOrder(0);
        arrayIcon.setAlignment(3);

        library.put(iconName + ".inherited", arrayIcon);

        // create the "inherited" image (inactive)
        Image inheritedImage = toolkit.createImage(new FilteredImageSource(((ImageIcon) inheritedIcon).getImage()
                .getSource(), filter));

        // The overlay is grayed with the same filter as the mapping icon, so every layer of the
        // inactive composite has the same gray look.
        Icon inheritedInactiveIcon = new ImageIcon(inheritedImage);

        // A new ArrayIcon is built rather than reusing the active one, because both composites
        // stay stored in the library under different keys.
        arrayIcon = new ArrayIcon(new Icon[] {
            mappingInactiveIcon, inheritedInactiveIcon
        });

        arrayIcon.setPaintOrder(0);
        arrayIcon.setAlignment(3);

        // Stored last; the key joins both suffixes in the order ".inactive.inherited".
        library.put(iconName + ".inactive.inherited", arrayIcon);
    }

    /**
     * Build and store inactive images in the
     * <code>IconLibrary</code>.
     */
    private static void loadIcons() {
        // create the "inactive" images by applying a gray filter to the image
        GrayFilter grayFilter = new GrayFilter(true, 50);

        // descriptors
        createDescriptorIcon("descriptor.aggregate", grayFilter);
        // Each descriptor call adds one ".inactive" entry, so the four descriptor names give four
        // new icons. Every base name must already be in the IconLibrary, or createDescriptorIcon
        // fails.
        createDescriptorIcon("descriptor.class", grayFilter);
        createDescriptorIcon("descriptor.bean", grayFilter);
        createDescriptorIcon("descriptor.interface", grayFilter);

        // mappings
        createMappingIcon("mapping.aggregate", grayFilter);
        // Each mapping call adds three entries (inactive, inherited, inactive inherited), so the
        // twelve mapping names give thirty-six new icons in all.
        createMappingIcon("mapping.directCollection", grayFilter);
        createMappingIcon("mapping.directToField", grayFilter);
        createMappingIcon("mapping.manyToMany", grayFilter);
        createMappingIcon("mapping.objectType", grayFilter);
        createMappingIcon("mapping.oneToMany", grayFilter);
        createMappingIcon("mapping.oneToOne", grayFilter);
        createMappingIcon("mapping.transformation", grayFilter);
        createMappingIcon("mapping.typeConversion", grayFilter);
        createMappingIcon("mapping.serialized", grayFilter);
        createMappingIcon("mapping.unmapped", grayFilter);
        createMappingIcon("mapping.variableOneToOne", grayFilter);

    }

    /**
     * Register the plugin with the Oracle Workbench.
     */
    static void register() {
        // Handlers go in first, so errors reported through ExceptionHandler or Assertion during
        // the later steps already reach the dialogs installed here.
        registerExceptionHandler();
        // Only derives images; it relies on the base icons already being present in the
        // IconLibrary.
        loadIcons();
        registerPersistences();
        // Must precede registerTreeViewActionsMW, which looks up the "session" factory by key and
        // casts it. Without this step that lookup has nothing to return.
        registerActionFactories();
        registerPropertiesPagesDefaults();
        registerPropertiesPagesMW();
        registerPropertiesPagesSC();
        // Runs before registerTreeViewActionsSC. The MW step adds "#newSession" to the "session"
        // factory, and the SC step then refers to it as "#session#newSession".
        registerTreeViewActionsMW();
        registerTreeViewActionsSC();
        // Installs a view listener, so the EJB synchronization runs only on later view activation
        // and deactivation, not during register itself.
        registerEJBSynchronizer();
        registerHelpInvoker();
        registerWindowListener();
        registerDatabasePlatformClasses();
        registerDatabaseDriverClasses();
        registerClusteringServiceClasses();
        registerTreeViewPopupMenuContainerFactory();
        registerCellRendererAdapters();
    }

    /**
     * Registers the <code>ActionFactory</code>s with the
     * <code>ActionManager</code>.
     */
    private static void registerActionFactories() {
        // Registers the two factories under the keys "mw" and "session". Each class comes from its
        // cache field or, on first use, from loadClass, which throws NoClassDefFoundError if the
        // class cannot be found.
        ActionManager actionManager = ActionManager.getManager();
        Class cls0 = TL_MAPPINGS_ACTION_FACTORY_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.addin.ui.action.TopLinkMappingsActionFactory");
            TL_MAPPINGS_ACTION_FACTORY_CLASS_CACHE = cls0;
        }
        // The key "mw" matches the first segment of the "#mw#..." action ids used in
        // registerTreeViewActionsMW.
        actionManager.registerActionFactory("mw", cls0);

        Class cls1 = SESSION_ACTION_FACTORY_CLASS_CACHE;

        if (cls1 == null) {
            cls1 = loadClass("oracle.toplink.tsceditor.ui.action.session.SessionActionFactory");
            SESSION_ACTION_FACTORY_CLASS_CACHE = cls1;
        }
        actionManager.registerActionFactory("session", cls1);
    }

    /**
     * Register some cell renderers that can represent the mapping state
     */
    private static void registerCellRendererAdapters() {
        // One adapter instance is registered under the key "mapping" and shared by every lookup of
        // that key.
        CellRendererManager.getManager().registerCellRendererAdapter("mapping", new MappingCellRendererAdapter());
    }

    /**
     * Set up the known clustering service classes for later browsing.
     */
    private static void registerClusteringServiceClasses() {
        // Stores the known clustering service class names in the shared UI defaults, together with
        // a default choice.
        Properties props = UIDefaults.getUIDefaults();
        Vector classes = new Vector();

        classes.add("oracle.toplink.remote.corba.CORBAJNDIClusteringService");
        classes.add("oracle.toplink.remote.corba.orbix.CORBAJNDIClusteringService");
        classes.add("oracle.toplink.remote.corba.sun.CORBAJNDIClusteringService");
        classes.add("oracle.toplink.remote.corba.visibroker.CORBAJNDIClusteringService");
        classes.add("oracle.toplink.remote.ejb.EJBJNDIClusteringService");
        classes.add("oracle.toplink.remote.jms.JMSClusteringService");
        classes.add("oracle.toplink.remote.rmi.RMIClusteringService");
        classes.add("oracle.toplink.remote.rmi.RMIJNDIClusteringService");
        classes.add("oracle.toplink.remote.rmi.iiop.RMIJNDIClusteringService");
        classes.add("oracle.toplink.remote.rmi.wls.WLSClusteringService");

        // Wrapped unmodifiable, so code that reads "clustering.service" cannot add to or remove
        // from the list; the Vector keeps the insertion order shown.
        props.put("clustering.service", Collections.unmodifiableCollection(classes));
        // The default names a class that is also in the "clustering.service" list above.
        props.put("clustering.service.default", "oracle.toplink.remote.jms.JMSClusteringService");
    }

    /**
     * Set up the known JDBC driver classes for later browsing.
     */
    private static void registerDatabaseDriverClasses() {
        // Stores driver class names only; nothing here loads or checks them, so a name whose jar
        // is absent still appears in the list.
        Properties props = UIDefaults.getUIDefaults();
        Vector classes = new Vector();

        classes.add("borland.jdbc.Bridge.LocalDriver");
        classes.add("borland.jdbc.Broker.RemoteDriver");
        classes.add("com.ibm.db2.jdbc.app.DB2Driver");
        classes.add("com.ibm.db2.jdbc.net.DB2Driver");
        classes.add("com.neon.jdbc.Driver");
        classes.add("com.pointbase.jdbc.jdbcUniversalDriver");
        classes.add("com.sybase.jdbc2.jdbc.SybDriver");
        classes.add("com.sybase.jdbc.SybDriver");
        classes.add("intersolv.jdbc.sequelink.SequeLinkDriver");
        classes.add("oracle.jdbc.driver.OracleDriver");
        classes.add("org.hsqldb.jdbcDriver");
        classes.add("sun.jdbc.odbc.JdbcOdbcDriver");
        classes.add("weblogic.jdbc.oci.Driver");
        classes.add("weblogic.jdbc.dblib.Driver");
        classes.add("weblogic.jdbc.informix4.Driver");
        classes.add("weblogic.jdbc.jts.Driver");
        classes.add("weblogic.jdbc.mssqlserver4.Driver");
        classes.add("weblogic.jdbc.pool.Driver");
        classes.add("weblogic.jdbc.t3client.Driver");
        classes.add("weblogic.jdbc.t3.Driver");

        // Exposed as an unmodifiable view in insertion order under "database-driver-class-name".
        props.put("database-driver-class-name", Collections.unmodifiableCollection(classes));
    }

    /**
     * Set up the known platforms for later browsing.
     */
    private static void registerDatabasePlatformClasses() {
        // Maps each platform class name (key) to the label shown for it (value); for example,
        // "...HSQLPlatform" maps to "HSQL".
        Properties props = UIDefaults.getUIDefaults();
        Hashtable table = new Hashtable();

        // The base platform class carries the label "<default>" instead of a product name.
        table.put("oracle.toplink.platform.database.DatabasePlatform", "<default>");
        table.put("oracle.toplink.platform.database.AccessPlatform", "Access");
        table.put("oracle.toplink.platform.database.AttunityPlatform", "Attunity");
        table.put("oracle.toplink.platform.database.CloudscapePlatform", "Cloudscape");
        table.put("oracle.toplink.platform.database.DB2Platform", "DB2");
        table.put("oracle.toplink.platform.database.DB2MainframePlatform", "DB2 Mainframe");
        table.put("oracle.toplink.platform.database.DBasePlatform", "DBase");
        table.put("oracle.toplink.platform.database.HSQLPlatform", "HSQL");
        table.put("oracle.toplink.platform.database.InformixPlatform", "Informix");
        table.put("oracle.toplink.platform.database.MySQL4Platform", "MySQL");
        table.put("oracle.toplink.platform.database.oracle.OraclePlatform", "Oracle");
        table.put("oracle.toplink.platform.database.oracle.Oracle8Platform", "Oracle8i");
        table.put("oracle.toplink.platform.database.oracle.Oracle9Platform", "Oracle9i");
        table.put("oracle.toplink.platform.database.oracle.Oracle10Platform", "Oracle10g");
        table.put("oracle.toplink.platform.database.PointBasePlatform", "PointBase");
        table.put("oracle.toplink.platform.database.SQLAnyWherePlatform", "SQL AnyWhere");
        table.put("oracle.toplink.platform.database.SQLServerPlatform", "SQL Server");
        table.put("oracle.toplink.platform.database.SybasePlatform", "Sybase");
        table.put("oracle.toplink.platform.database.TimesTenPlatform", "TimesTen");

        // The backing Hashtable keeps no insertion order, so anyone reading "database-platform"
        // must sort it if order matters.
        props.put("database-platform", Collections.unmodifiableMap(table));
    }

    /**
     * Register an internal listener of views to make sure the MW synchs its
     * copy of the deployment descriptors as views are activated and
     * deactivated.
     */
    private static void registerEJBSynchronizer() {
        // Adds one shared listener instance to the view manager for the whole session.
        MWUIManager.instance().addViewListener(new EJBSynchronizerHandler());
    }

    /**
     * Install our custom error handlers.
     */
    private static void registerExceptionHandler() {
        // From here on, exceptions passed to ExceptionHandler open an ExceptionDialog through
        // InternalErrorHandler.
        ExceptionHandler.getHandler().setErrorHandler(new TopLinkMappingsPlugin.InternalErrorHandler());
        // Errors reported through Assertion go to AssertionHandler instead of the dialog handler.
        Assertion.getAssertion().setErrorHandler( new AssertionHandler());        
    }

    /**
     * Install the <code>HelpInvoker</code>, which will be used to invoke help.
     */
    private static void registerHelpInvoker() {
        // The invoker and the default topic id are set together; AddinHelpInvoker falls back to
        // the same "tl_default" id when a component has no topic.
        HelpManager manager = HelpManager.getManager();
        manager.setHelpInvoker(new TopLinkMappingsPlugin.AddinHelpInvoker());
        // Must match the literal fallback in AddinHelpInvoker.invokeOnlineHelp, or the two
        // defaults would point at different topics.
        manager.setDefaultTopicID("tl_default");
    }

    /**
     * Registers any known <code>Persistence</code>s with the
     * <code>PersistenceManager</code>.
     */
    private static void registerPersistences() {
        // Registers one persistence class for each supported session DTD name, so files of either
        // DTD are read by the same class.
        PersistenceManager manager = PersistenceManager.getManager();
        Class cls0 = SESSIONS45_PERSISTENCE_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.tsceditor.persistence.session.SEPersistence");
            SESSIONS45_PERSISTENCE_CLASS_CACHE = cls0;
        }

        // Passes the cache field, not the local, to the manager; both hold the same Class after
        // the null check.
        manager.registerPersistence("sessions_4_5.dtd", SESSIONS45_PERSISTENCE_CLASS_CACHE);

        Class cls1 = SESSIONS45_PERSISTENCE_CLASS_CACHE;

        if (cls1 == null) {
            cls1 = loadClass("oracle.toplink.tsceditor.persistence.session.SEPersistence");
            SESSIONS45_PERSISTENCE_CLASS_CACHE = cls1;
        }

        // On this second lookup the cache is already set, so loadClass is not called again.
        manager.registerPersistence("sessions_9_0_4.dtd", SESSIONS45_PERSISTENCE_CLASS_CACHE);
    }

    /**
     * Register the core properties pages: default, multi-selection, error
     * object and null object.
     */
    private static void registerPropertiesPagesDefaults() {
        // Registers the fallback pages under fixed keys using Class objects. The later MW and SC
        // steps pass class names as strings instead.
        PropertiesPageManager factory = PropertiesPageManager.getManager();
        Class cls0 = DEFAULT_PROPERTIES_PAGE_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.tsceditor.ui.view.DefaultPropertiesPage");
            DEFAULT_PROPERTIES_PAGE_CLASS_CACHE = cls0;
        }

        // "default" and "nullObject" (registered below) share the same cached page class.
        factory.registerPropertiesPage("default", DEFAULT_PROPERTIES_PAGE_CLASS_CACHE);

        Class cls1 = MULTI_SELECTION_PROPERTIES_PAGE_CLASS_CACHE;

        if (cls1 == null) {
            cls1 = loadClass("oracle.toplink.tsceditor.ui.view.MultiSelectionPropertiesPage");
            MULTI_SELECTION_PROPERTIES_PAGE_CLASS_CACHE = cls1;
        }

        // Page for the key "multi-selection".
        factory.registerPropertiesPage("multi-selection", MULTI_SELECTION_PROPERTIES_PAGE_CLASS_CACHE);

        Class cls2 = INFO_PROPERTIES_PAGE_CLASS_CACHE;

        if (cls2 == null) {
            cls2 = loadClass("oracle.toplink.tsceditor.ui.view.InfoPropertiesPage");
            INFO_PROPERTIES_PAGE_CLASS_CACHE = cls2;
        }

        // "errorObject" is mapped to the info page, not to a page of its own.
        factory.registerPropertiesPage("errorObject", INFO_PROPERTIES_PAGE_CLASS_CACHE);

        Class cls3 = DEFAULT_PROPERTIES_PAGE_CLASS_CACHE;

        if (cls3 == null) {
            cls3 = loadClass("oracle.toplink.tsceditor.ui.view.DefaultPropertiesPage");
            DEFAULT_PROPERTIES_PAGE_CLASS_CACHE = cls3;
        }

        // Reuses the class loaded for "default".
        factory.registerPropertiesPage("nullObject", DEFAULT_PROPERTIES_PAGE_CLASS_CACHE);
    }

    /**
     * Register the JDeveloper-specific properties pages for the Mapping
     * Workbench.
     */
    private static void registerPropertiesPagesMW() {
        // Each call maps a navigator key to a page class by fully qualified name; the keys here
        // ("mwp", "mapping" and others) are the same ones the tree-view registrations use.
        PropertiesPageManager factory = PropertiesPageManager.getManager();

        // project
        factory.registerPropertiesPage("mwp", "oracle.toplink.addin.ui.view.project.ProjectPage");
        // Keys in the form "Project.X" stand for sub-pages of the project, registered apart from
        // the main "mwp" page.
        factory.registerPropertiesPage("Project.Defaults", "oracle.toplink.addin.ui.view.project.DefaultsPage");
        factory.registerPropertiesPage("Project.DatabaseInfo", "oracle.toplink.addin.ui.view.project.DatabaseInfoPage");

        // package
        factory.registerPropertiesPage("package", "oracle.toplink.addin.ui.view.project.PackagePage");

        // descriptor
        factory.registerPropertiesPage("aggregate-descriptor", "oracle.toplink.addin.ui.view.descriptor.AggregateDescriptorPage");
        factory.registerPropertiesPage("class-descriptor", "oracle.toplink.addin.ui.view.descriptor.ClassDescriptorPage");
        factory.registerPropertiesPage("ejb-descriptor", "oracle.toplink.addin.ui.view.descriptor.EJBDescriptorPage");
        factory.registerPropertiesPage("interface-descriptor", "oracle.toplink.addin.ui.view.descriptor.InterfaceDescriptorPage");
        factory.registerPropertiesPage("descriptor.descriptorInfo", "oracle.toplink.addin.ui.view.descriptor.DescriptorInfoPage");

        // query keys
        factory.registerPropertiesPage("descriptor.queryKeys", "oracle.toplink.addin.ui.view.descriptor.QueryKeysPage");

        // queries
        factory.registerPropertiesPage("descriptor.queryManager", "oracle.toplink.addin.ui.view.descriptor.QueriesPage");
        factory.registerPropertiesPage("descriptor.queryManager.customSQL", "oracle.toplink.addin.ui.view.descriptor.CustomSQLPage");
        factory.registerPropertiesPage("descriptor.queryManager.namedQueries", "oracle.toplink.addin.ui.view.descriptor.NamedQueriesPage");

        // unmapped descriptor
        factory.registerPropertiesPage("descriptor.unmapped", "oracle.toplink.addin.ui.view.descriptor.UnmappedDescriptorPage");

        // multiple tables, interface alias and inheritance
        factory.registerPropertiesPage("multiTableInfoPolicy", "oracle.toplink.addin.ui.view.descriptor.MultiTableInfoPage");
        factory.registerPropertiesPage("interfaceAliasPolicy", "oracle.toplink.addin.ui.view.descriptor.InterfaceAliasPage");
        factory.registerPropertiesPage("inheritancePolicy", "oracle.toplink.addin.ui.view.descriptor.InheritancePage");

        // identity
        factory.registerPropertiesPage("identityPolicy", "oracle.toplink.addin.ui.view.descriptor.IdentityPage");

        // instantiation
        factory.registerPropertiesPage("instantiationPolicy", "oracle.toplink.addin.ui.view.descriptor.InstantiationPage");

        // copy
        factory.registerPropertiesPage("copyPolicy", "oracle.toplink.addin.ui.view.descriptor.CopyPage");

        // locking
        factory.registerPropertiesPage("lockingPolicy", "oracle.toplink.addin.ui.view.descriptor.LockingPage");

        // events
        factory.registerPropertiesPage("eventsPolicy", "oracle.toplink.addin.ui.view.descriptor.EventsPage");

        // postLoad
        factory.registerPropertiesPage("afterLoadingPolicy", "oracle.toplink.addin.ui.view.descriptor.AfterLoadPage");

        // mapping
        factory.registerPropertiesPage("mapping", "oracle.toplink.addin.ui.view.mapping.MappingPage");
    }

    /**
     * Register the properties pages for the Session Configuration.
     */
    private static void registerPropertiesPagesSC() {
        PropertiesPageManager factory = PropertiesPageManager.getManager();
        // Shared package prefix; for example "session.login" resolves to the prefix plus
        // "LoginPage".
        String sc = "oracle.toplink.tsceditor.ui.view.session.";

        // Each key is joined to the prefix by plain string concatenation, so the prefix has to
        // keep its trailing dot.
        factory.registerPropertiesPage("session.cacheSynchronizationManager", sc + "CacheSynchronizationManagerPage");

        // connection pool
        factory.registerPropertiesPage("session.connectionPool.general", sc + "ConnectionPoolGeneralPage");

        // session
        factory.registerPropertiesPage("session.general", sc + "SessionGeneralPage");
        factory.registerPropertiesPage("session.login", sc + "LoginPage");
        factory.registerPropertiesPage("session.logging", sc + "SessionLoggingPage");

        // session properties collected on the login page
        factory.registerPropertiesPage("login.general", sc + "LoginGeneralPage");
        factory.registerPropertiesPage("login.sequencing", sc + "LoginSequencingPage");
        factory.registerPropertiesPage("login.options", sc + "LoginOptionsPage");

        // session broker
        factory.registerPropertiesPage("topLinkConfiguration.sessionBroker", sc + "SessionBrokerPage");

        // session configuration
        factory.registerPropertiesPage("connectionPool", sc + "ConnectionPoolPage");
        factory.registerPropertiesPage("TSC-Session", sc + "SessionPage");
        factory.registerPropertiesPage("toplinkConfiguration", sc + "TopLinkConfigurationPage");
    }

    /**
     * Register the shortcut actions in the <code>TreeViewActionManager</code>
     * for the Mapping Workbench.
     */
    private static void registerTreeViewActionsMW() {
        // Builds a popup menu per node type from action ids and picks a subset of those ids for
        // the toolbar. It also registers popup containers and adds one action to the "session"
        // factory.
        TreeViewActionManager manager = TreeViewActionManager.getManager();

        // project
        MenuCategory menu = new MenuCategory();
        // The menu resolves its id strings through ActionManager, so every "#mw#..." id needs the
        // "mw" factory registered earlier.
        menu.setActionFactory(ActionManager.getManager());

        menu.add("#mw#project#addType");
        menu.add("#mw#descriptor#automap");
        menu.add("#mw#descriptor#unmap");
        menu.addSeparator();
        menu.add("#mw#project#generateStatusReport");
        menu.add("#mw#project#generateTopLinkDeploymentDescriptor");

        // Registered under "mwp", the same key that registerPropertiesPagesMW used for the project
        // page.
        manager.registerPopupMenuAction("mwp", menu);

        // Toolbar entries are registered one by one and are a subset of the popup items above.
        manager.registerToolBarAction("mwp", "#mw#project#addType");
        manager.registerToolBarAction("mwp", "#mw#descriptor#automap");
        manager.registerToolBarAction("mwp", "#mw#project#generateStatusReport");

        // package
        menu = new MenuCategory();
        menu.setActionFactory(ActionManager.getManager());

        menu.add("#mw#project#addType");
        menu.add("#mw#descriptor#remove");
        menu.add("#mw#descriptor#automap");
        menu.add("#mw#descriptor#unmap");
        menu.addSeparator();
        menu.add("#mw#project#generateStatusReport");

        manager.registerPopupMenuAction("package", menu);
        manager.registerToolBarAction("package", "#mw#project#addType");
        manager.registerToolBarAction("package", "#mw#descriptor#automap");
        manager.registerToolBarAction("package", "#mw#project#generateStatusReport");

        // descriptor
        menu = new MenuCategory();
        menu.setActionFactory(ActionManager.getManager());

        menu.add("#mw#descriptor#activate");
        menu.add("#mw#descriptor#deactivate");
        menu.addSeparator();
        menu.add("#mw#descriptor#descriptorType");
        menu.add("#mw#descriptor#mapInheritedAttributes");
        menu.add("#mw#descriptor#advancedProperties");
        menu.addSeparator();
        menu.add("#mw#descriptor#remove");
        menu.add("#mw#descriptor#automap");
        menu.add("#mw#descriptor#unmap");
        menu.addSeparator();
        menu.add("#mw#project#generateStatusReport");

        manager.registerPopupMenuAction("mapping-descriptor", menu);
        manager.registerToolBarAction("mapping-descriptor", "#mw#descriptor#descriptorType");
        manager.registerToolBarAction("mapping-descriptor", "#mw#descriptor#advancedProperties");
        manager.registerToolBarAction("mapping-descriptor", "#mw#descriptor#automap");
        manager.registerToolBarAction("mapping-descriptor", "#mw#project#generateStatusReport");

        // mapping
        menu = new MenuCategory();
        menu.setActionFactory(ActionManager.getManager());

        menu.add("#mw#mapping#mapAs");
        menu.addSeparator();
        menu.add("#mw#project#generateStatusReport");

        manager.registerPopupMenuAction("mapping", menu);
        manager.registerToolBarAction("mapping", "#mw#mapping#mapAs");
        manager.registerToolBarAction("mapping", "#mw#project#generateStatusReport");

        // popup menu containers
        TreeViewPopupMenuContainerManager topLinkManager = TreeViewPopupMenuContainerManager.getManager();
        // Shares EXTENDED_POPUP_MENU_CLASS_CACHE with registerTreeViewPopupMenuContainerFactory,
        // so whichever runs first loads the class.
        Class cls0 = EXTENDED_POPUP_MENU_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.tsceditor.ui.view.navigator.ExtendedPopupMenu");
            EXTENDED_POPUP_MENU_CLASS_CACHE = cls0;
        }

        // The same container class is registered here for "toplinkConfiguration" and, in
        // registerTreeViewPopupMenuContainerFactory, for "sessions".
        topLinkManager.registerPopupMenuContainer("toplinkConfiguration", EXTENDED_POPUP_MENU_CLASS_CACHE);
        topLinkManager = TreeViewPopupMenuContainerManager.getManager();

        Class cls1 = DEFAULT_POPUP_MENU_CONTAINER_CLASS_CACHE;

        if (cls1 == null) {
            cls1 = loadClass("oracle.toplink.tsceditor.ui.view.navigator.DefaultPopupMenuContainer");
            DEFAULT_POPUP_MENU_CONTAINER_CLASS_CACHE = cls1;
        }

        // "mwp" gets the default container instead of the extended one.
        topLinkManager.registerPopupMenuContainer("mwp", DEFAULT_POPUP_MENU_CONTAINER_CLASS_CACHE);

        // Precondition: registerActionFactories has already run; otherwise there is no "session"
        // factory here to cast and call.
        AbstractActionFactory sessionActionFactory = (AbstractActionFactory) ActionManager.getManager().getActionFactory("session");

        // session configuration
        sessionActionFactory.registerAction("#newSession", "oracle.toplink.addin.ui.action.session.NewSessionAction");
    }

    /**
     * Register the shortcut actions in the <code>TreeViewActionManager</code>
     * for the Session Configuration Editor.
     */
    private static void registerTreeViewActionsSC() {
        // Registers session-editor popup and toolbar actions by node key. Apart from the id string
        // for "#session#newSession", each action is a LazyAction wrapped around a cached Class.
        TreeViewActionManager manager = TreeViewActionManager.getManager();

        // Refers by id string to the action that registerTreeViewActionsMW added to the "session"
        // factory as "#newSession".
        manager.registerPopupMenuAction("toplinkConfiguration", "#session#newSession");

        Class cls0 = NO_SESSION_BROKER_ACTION_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.tsceditor.ui.action.session.NewSessionBrokerAction");
            NO_SESSION_BROKER_ACTION_CLASS_CACHE = cls0;
        }

        // Wraps the class in a LazyAction instead of a ready-made action, so registration passes
        // only the Class object.
        manager.registerPopupMenuAction("toplinkConfiguration", new LazyAction(NO_SESSION_BROKER_ACTION_CLASS_CACHE));

        Class cls1 = LOGIN_TOGGLE_ACTION_CLASS_CACHE;

        if (cls1 == null) {
            cls1 = loadClass("oracle.toplink.tsceditor.ui.action.session.LoginToggleAction");
            LOGIN_TOGGLE_ACTION_CLASS_CACHE = cls1;
        }

        // "TSC-Session" gets four popup actions in the order registered below: login toggle, cache
        // synchronization toggle, new connection pool, rename session.
        manager.registerPopupMenuAction("TSC-Session", new LazyAction(LOGIN_TOGGLE_ACTION_CLASS_CACHE));

        Class cls2 = CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE;

        if (cls2 == null) {
            cls2 = loadClass("oracle.toplink.tsceditor.ui.action.session.CacheSynchronizationManagerToggleAction");
            CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE = cls2;
        }

        manager.registerPopupMenuAction("TSC-Session", new LazyAction(CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE));

        Class cls3 = CONNECTION_POOL_ADD_NEW_ACTION_CLASS_CACHE;

        if (cls3 == null) {
            cls3 = loadClass("oracle.toplink.tsceditor.ui.action.session.NewConnectionPoolAction");
            CONNECTION_POOL_ADD_NEW_ACTION_CLASS_CACHE = cls3;
        }

        manager.registerPopupMenuAction("TSC-Session", new LazyAction(CONNECTION_POOL_ADD_NEW_ACTION_CLASS_CACHE));

        Class cls4 = SESSION_RENAME_ACTION_CLASS_CACHE;

        if (cls4 == null) {
            cls4 = loadClass("oracle.toplink.tsceditor.ui.action.session.RenameSessionAction");
            SESSION_RENAME_ACTION_CLASS_CACHE = cls4;
        }

        manager.registerPopupMenuAction("TSC-Session", new LazyAction(SESSION_RENAME_ACTION_CLASS_CACHE));

        Class cls5 = CONNECTION_POOL_RENAME_ACTION_CLASS_CACHE;

        if (cls5 == null) {
            cls5 = loadClass("oracle.toplink.tsceditor.ui.action.session.RenameConnectionPoolAction");
            CONNECTION_POOL_RENAME_ACTION_CLASS_CACHE = cls5;
        }

        // "connectionPool" nodes get only the rename action.
        manager.registerPopupMenuAction("connectionPool", new LazyAction(CONNECTION_POOL_RENAME_ACTION_CLASS_CACHE));

        // tool bar actions
        Class cls6 = LOGIN_TOGGLE_ACTION_CLASS_CACHE;

        if (cls6 == null) {
            cls6 = loadClass("oracle.toplink.tsceditor.ui.action.session.LoginToggleAction");
            LOGIN_TOGGLE_ACTION_CLASS_CACHE = cls6;
        }

        // A separate LazyAction instance from the popup one, built from the same cached Class,
        // which is found already set here.
        manager.registerToolBarAction("TSC-Session", new LazyAction(LOGIN_TOGGLE_ACTION_CLASS_CACHE));

        Class cls7 = CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE;

        if (cls7 == null) {
            cls7 = loadClass("oracle.toplink.tsceditor.ui.action.session.CacheSynchronizationManagerToggleAction");
            CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE = cls7;
        }

        manager.registerToolBarAction("TSC-Session", new LazyAction(CACHE_SYNCHRONIZATION_MANAGER_TOGGLE_ACTION_CLASS_CACHE));
    }

    /**
     * Register PopupMenuContainer factories with the
     * <code>TreeViewPopupMenuContainerManager</code>.
     */
    private static void registerTreeViewPopupMenuContainerFactory() {
        // Maps the "sessions" key to the extended popup container. It shares the cache with
        // registerTreeViewActionsMW, which already filled it when register runs in its normal
        // order.
        TreeViewPopupMenuContainerManager manager = TreeViewPopupMenuContainerManager.getManager();
        Class cls0 = EXTENDED_POPUP_MENU_CLASS_CACHE;

        if (cls0 == null) {
            cls0 = loadClass("oracle.toplink.tsceditor.ui.view.navigator.ExtendedPopupMenu");
            EXTENDED_POPUP_MENU_CLASS_CACHE = cls0;
        }

        // Key "sessions"; registerTreeViewActionsMW registered the same class for
        // "toplinkConfiguration".
        manager.registerPopupMenuContainer("sessions", EXTENDED_POPUP_MENU_CLASS_CACHE);
    }

    /**
     * Register a <code>WindowListener</code> that registers created windows
     * with <code>WindowUtils</code> and unregisters them when closed.
     */
    private static void registerWindowListener() {
        // Keeps WindowUtils' set of windows in step with WindowManager: each created window is
        // added and removed again when closed.
        WindowManager manager = WindowManager.getManager();

        // WindowAdapter lets the listener override only the create and close callbacks it needs.
        manager.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent event) {
                WindowUtils.unregisterWindow(event.getWindow());
            }

            public void windowCreated(WindowEvent event) {
                WindowUtils.registerWindow(event.getWindow());
            }
        });
    }

    /**
     * Return the Class with the specified name.
     */
    static Class loadClass(String name) {
        // Uses Class.forName, which loads and initializes the class through the caller's class
        // loader.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
            // the cache-filling steps need no throws clause; a missing class stops register at
            // that point.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // ********** Nested Classes **********

    /**
     * Implementation of <code>HelpInvoker</code> that shows the online help
     * through <code>HelpUtils</code>.
     */
    private static class AddinHelpInvoker implements HelpInvoker {
        /**
         * Show the online help window. Pass the help ID along to the help
         * window.
         */
        public void invokeOnlineHelp(Component focusComponent) {
            // Finds the help topic attached to the focused component. A null topic or an empty id
            // both fall back to "tl_default".
            HelpTopicID actualID = HelpTopic.getHelpTopicID(focusComponent);
            String id = null;

            if (actualID != null)
                id = actualID.getTopicID();

            // Covers both cases: no topic at all (id still null) and a topic whose id is empty.
            if (SwingUtility.isEmptyString(id))
                id = "tl_default";

            Assertion.ASSERT("TopLink Mappings topic ID = " + id);
            // Precondition: the focused component is a JComponent, since the help id is set on it
            // by cast before the help is shown.
            HelpUtils.setHelpID((JComponent) focusComponent, id);

            // A failure while showing help is sent to ExceptionHandler, which after register opens
            // an ExceptionDialog, instead of reaching the caller.
            try {
                HelpUtils.showHelp(focusComponent);
            } catch (Exception e) {
                ExceptionHandler.getHandler().handleException(e);
            }
        }
    }

    private static class AssertionHandler implements ErrorHandler {
        public void showError(Throwable throwable, String errorMessage, boolean continuable) {
            if (! SwingUtility.isEmptyString(errorMessage))
            {
            }
            if (throwable != null)
            {
                StringWriter sw = new StringWriter();
                PrintWriter writer = new PrintWriter(sw);
                throwable.printStackTrace(writer);
            }
        }

         /**
          * Each throwable in the collection goes through showError one at a time with the same
          * message and flag; the collection must not be null.
          */
         public void showErrors(Collection throwables, String errorMessage, boolean continuable) {
            Iterator iter = throwables.iterator();

            while (iter.hasNext()) {
                showError((Throwable) iter.next(), errorMessage, continuable);
            }
        }
    }

    /**
     * Listener of views to make sure the MW synchs its copy of the
     * deployment descriptors as views are activated and deactivated.
     */
    private static class EJBSynchronizerHandler implements ViewListener {
        /**
         * Fetched lazily by getMediator on first use and then kept for every later view event.
         */
        private static MWJDeveloperMediator mediator;

        /**
         * Walks from the event's view to its context and then to that context's project.
         */
        private static Project getJProjectFrom(ViewEvent e) {
            return e.getView().getContext().getProject();
        }

        /**
         * Caches the mediator instance in the static field on first call.
         */
        private static MWJDeveloperMediator getMediator() {
            if (mediator == null)
                mediator = MWJDeveloperMediator.instance();

            return mediator;
        }

        // not used
        public void viewClosed(ViewEvent e) {
        }

        // open the deployment descriptor objects
        public void viewActivated(ViewEvent e) {
            // Views whose element is a SessionsNode are skipped: activating them does nothing
            // here.
            if (e.getView().getContext().getElement() instanceof SessionsNode)
                return;

            // The wait cursor is hidden in finally, so it is restored even when initialization
            // throws.
            try {
                WaitCursor.show();

                // A project can have several contexts; only those whose MW project reports
                // isEjb20Project are initialized.
                Iterator tlCtxIter = getMediator().getTopLinkProjectContexts(getJProjectFrom(e)).iterator();

                while (tlCtxIter.hasNext()) {
                    TopLinkProjectContext tlProjectCtx = (TopLinkProjectContext) tlCtxIter.next();

                    // initialize the EJB project from the TopLink project context
                    if (tlProjectCtx.getMwProject().isEjb20Project())
                        getMediator().initializeEjbProjectFrom(tlProjectCtx);
                }
            } catch (Exception exception) {
                ExceptionHandler.getHandler().handleException(exception);
            } finally {
                // Runs on both the normal and the exception path.
                WaitCursor.hide();
            }
        }

        // update the JDeveloper project from the deployment descriptor objects
        public void viewDeactivated(ViewEvent e) {
            // Mirrors viewActivated: SessionsNode views are skipped here too.
            if (e.getView().getContext().getElement() instanceof SessionsNode)
                return;

            try {
                WaitCursor.show();

                // Writes back from each EJB 2.0 context to the host project when the view loses
                // focus; this is the reverse of the initialization done on activation.
                Iterator tlCtxIter = getMediator().getTopLinkProjectContexts(getJProjectFrom(e)).iterator();

                while (tlCtxIter.hasNext()) {
                    TopLinkProjectContext tlProjectCtx = (TopLinkProjectContext) tlCtxIter.next();

                    if (tlProjectCtx.getMwProject().isEjb20Project())
                        getMediator().updateJProject(tlProjectCtx);
                }
            } catch (Exception exception) {
                ExceptionHandler.getHandler().handleException(exception);
            } finally {
                // Exceptions are already passed to ExceptionHandler above, so the listener never
                // throws to the view manager, and the cursor is always restored.
                WaitCursor.hide();
            }
        }
    }

    /**
     * Implementation of <code>ErrorHandler</code> that shows errors in an
     * <code>ExceptionDialog</code> over the active window.
     */
    private static class InternalErrorHandler implements ErrorHandler {
        /**
         * Show the specified error.
         */
        public void showError(Throwable throwable, String errorMessage, boolean continuable) {
            // The dialog's parent is whatever window WindowManager reports as active at the moment
            // of the call.
            ExceptionDialog.showExceptionDialog(WindowManager.getManager().getActiveWindow(),
                                                (Exception) throwable, errorMessage);
        }

        /**
         * Shows one dialog per throwable, in iteration order, each with the same message.
         */
        public void showErrors(Collection throwables, String errorMessage, boolean continuable) {
            Iterator iter = throwables.iterator();

            while (iter.hasNext()) {
                showError((Throwable) iter.next(), errorMessage, continuable);
            }
        }
    }

}
