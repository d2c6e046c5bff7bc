/*
 * Gives typed access to the children of an application element in a faces configuration model.
 * Each child kind (action listener, message bundle, navigation handler, view handler, property and
 * variable resolver, locale config, default render kit id, state manager) follows the same
 * pattern. A getter builds its list once through createNameList from the element name, the wrapper
 * class and that wrapper's XML_KEY, then caches it per instance. A matching create method wraps a
 * new node of the same element name in a new wrapper. The wrapper classes are looked up by name
 * and cached in static fields shared by all instances.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.application.ActionListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.application.DefaultRenderKitID;
import oracle.jdeveloper.faces.model.application.LocaleConfig;
import oracle.jdeveloper.faces.model.application.MessageBundle;
import oracle.jdeveloper.faces.model.application.NavigationHandler;
import oracle.jdeveloper.faces.model.application.PropertyResolver;
import oracle.jdeveloper.faces.model.application.StateManager;
import oracle.jdeveloper.faces.model.application.VariableResolver;
import oracle.jdeveloper.faces.model.application.ViewHandler;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.IDHolderImpl;

import org.w3c.dom.Node;

/**
 * Each instance keeps its own lazily built lists, so two ApplicationImpl objects over the same
 * node build separate lists.
 */
public class ApplicationImpl
          extends IDHolderImpl
          implements Application
{
    public ApplicationImpl(XmlModel ownerModel,
                           Node     node,
                           XmlKey   xmlKey)
    {
        super(ownerModel, node, xmlKey);
    }
    
    //--------------------------------------------------------
    // ActionListener
    //--------------------------------------------------------
    public List getActionListeners()
    {
        // The list is built only on the first call; later calls return the same List object
        // without rebuilding it.
        if (_actionListeners==null)
        {
            // The conditional looks up the ActionListenerImpl Class by name only while the static
            // field is still null, then stores it so later instances reuse it.
            _actionListeners =
                    createNameList(__ACTION_LISTENER,
                    actionListenerImplClass != null ? actionListenerImplClass : (actionListenerImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.ActionListenerImpl")),
                    ActionListenerImpl.XML_KEY);
        }
        return _actionListeners;
    }
    
    /**
     * Builds a new wrapper around a node named action-listener whose value is className; this
     * method does not add it to the cached list itself.
     */
    public ActionListener createActionListener(String className)
    {    
        return new ActionListenerImpl(getModel(), 
                            createNode(__ACTION_LISTENER, className),
                            ActionListenerImpl.XML_KEY);
    }

    //--------------------------------------------------------
    // MessageBundle
    //--------------------------------------------------------
    public List getMessageBundles()
    {
        // Same lazy pattern as the action listeners: built once per instance, then reused.
        if (_messageBundles==null)
        {
            _messageBundles =createNameList(__MESSAGE_BUNDLE,
                    messageBundleImplClass != null ? messageBundleImplClass : (messageBundleImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.MessageBundleImpl")),
                    MessageBundleImpl.XML_KEY);
        }
        return _messageBundles;
    }
    
    /**
     * The class name becomes the new message-bundle node's value.
     */
    public MessageBundle createMessageBundle(String className)
    {    
        return new MessageBundleImpl(getModel(),
                            createNode(__MESSAGE_BUNDLE, className),
                            MessageBundleImpl.XML_KEY);
    }
    
    //--------------------------------------------------------
    // NavigationHandler
    //--------------------------------------------------------
    public List getNavigationHandlers()
    {
        // Built on first call from navigation-handler children, then cached in
        // _navigationHandlers.
        if (_navigationHandlers==null)
        {
            _navigationHandlers = createNameList(__NAVIGATION_HANDLER, 
                    navigationHandlerImplClass != null ? navigationHandlerImplClass : (navigationHandlerImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.NavigationHandlerImpl")),
                    NavigationHandlerImpl.XML_KEY);
        }
        return _navigationHandlers;
    }
    
    /**
     * Returns a wrapper over a new navigation-handler node carrying className.
     */
    public NavigationHandler createNavigationHandler(String className)
    {    
        return new NavigationHandlerImpl(getModel(), 
                        createNode(__NAVIGATION_HANDLER, className),
                        NavigationHandlerImpl.XML_KEY);
    }
        
    //--------------------------------------------------------
    // ViewHandler
    //--------------------------------------------------------
    public List getViewHandlers()
    {
        // Built on first call from view-handler children, then cached in _viewHandlers.
        if (_viewHandlers==null)
        {
            _viewHandlers = createNameList( __VIEW_HANDLER,
                    viewHandlerImplClass != null ? viewHandlerImplClass : (viewHandlerImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.ViewHandlerImpl")),
                    ViewHandlerImpl.XML_KEY);
        }
        return _viewHandlers;
    }
    
    /**
     * Returns a wrapper over a new view-handler node carrying className.
     */
    public ViewHandler createViewHandler(String className)
    {    
        return new ViewHandlerImpl(getModel(), 
                        createNode(__VIEW_HANDLER, className),
                        ViewHandlerImpl.XML_KEY);
    }
    
    //--------------------------------------------------------
    // PropertyResolver
    //--------------------------------------------------------
    public List getPropertyResolvers()
    {
        // Built on first call from property-resolver children, then cached in _propertyResolvers.
        if (_propertyResolvers==null)
        {
            _propertyResolvers =    createNameList(__PROPERTY_RESOLVER,
                    propertyResolverImplClass != null ? propertyResolverImplClass : (propertyResolverImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.PropertyResolverImpl")),
                    PropertyResolverImpl.XML_KEY);
        }
        return _propertyResolvers;
    }
    
    /**
     * Returns a wrapper over a new property-resolver node carrying className.
     */
    public PropertyResolver createPropertyResolver(String className)
    {    
        return new PropertyResolverImpl(getModel(), 
                        createNode(__PROPERTY_RESOLVER, className),
                        PropertyResolverImpl.XML_KEY);
    }
    
        
    //--------------------------------------------------------
    // VariableResolver
    //--------------------------------------------------------
    public List getVariableResolvers()
    {
        // Built on first call from variable-resolver children, then cached in _variableResolvers.
        if (_variableResolvers==null)
        {
            _variableResolvers =   createNameList(__VARIABLE_RESOLVER,
                    variableResolverImplClass != null ? variableResolverImplClass : (variableResolverImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.VariableResolverImpl")),
                    VariableResolverImpl.XML_KEY);
        }
        return _variableResolvers;
    }
    
    /**
     * Returns a wrapper over a new variable-resolver node carrying className.
     */
    public VariableResolver createVariableResolver(String className)
    {    
        return new VariableResolverImpl(getModel(), 
                        createNode(__VARIABLE_RESOLVER, className),
                        VariableResolverImpl.XML_KEY);
    }
    
    /*
    <!ELEMENT locale-config
        ( default-locale?,
          supported-locale*
        )
    >
    */
    
    public List getLocaleConfigs()
    {
        if (_localeConfigs==null)
        {
            // Each entry is a LocaleConfigImpl, which handles the default and supported locale
            // children itself.
            _localeConfigs =   createNameList(__LOCALE_CONFIG, 
                    localeConfigImplClass != null ? localeConfigImplClass : (localeConfigImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.LocaleConfigImpl")),
                    LocaleConfigImpl.XML_KEY
                    );
            
        }
        return _localeConfigs;
    }
    
    /**
     * Takes no argument because a locale-config element holds only child elements, as the DTD
     * above shows.
     */
    public LocaleConfig createLocaleConfig()
    {
        // Passes null as the node value; LocaleConfigImpl fills in default and supported locales
        // later.
        return new LocaleConfigImpl(getModel(),
                                createNode(__LOCALE_CONFIG, null),
                                LocaleConfigImpl.XML_KEY);
    }
    

    //--------------------------------------------------------
    // RenderKitId
    //--------------------------------------------------------
    public List getDefaultRenderKitIDs()
    {
        // Built on first call from default-render-kit-id children, then cached in _renderKitIds.
        if (_renderKitIds==null)
        {
            _renderKitIds =createNameList(__RENDER_KIT_ID,
                    defaultRenderKitIDImplClass != null ? defaultRenderKitIDImplClass : (defaultRenderKitIDImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.DefaultRenderKitIDImpl")),
                    DefaultRenderKitIDImpl.XML_KEY);
        }
        return _renderKitIds;
    }
    
    /**
     * Unlike the class-name entries, the argument is a render kit id, stored as the node's text.
     */
    public DefaultRenderKitID createDefaultRenderKitID(String id)
    {    
        return new DefaultRenderKitIDImpl(
                  getModel(), 
                  createNode(__RENDER_KIT_ID, id), // id is node value
                  DefaultRenderKitIDImpl.XML_KEY);
    }
    
    //--------------------------------------------------------
    // StateManager
    //--------------------------------------------------------
    public List getStateManagers()
    {
        // Built on first call from state-manager children, then cached in _stateManagers.
        if (_stateManagers==null)
        {
            _stateManagers =   createNameList(__STATE_MANAGER,
                    stateManagerImplClass != null ? stateManagerImplClass : (stateManagerImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.StateManagerImpl")),
                    StateManagerImpl.XML_KEY);
        }
        return _stateManagers;
    }

    /**
     * Returns a wrapper over a new state-manager node carrying className.
     */
    public StateManager createStateManager(String className)
    {
        return new StateManagerImpl(getModel(), 
                                  createNode(__STATE_MANAGER,
                                             className),
                                  StateManagerImpl.XML_KEY);
    }

    /**
     * Element name of the node this class wraps; XML_KEY below is derived from it.
     */
    static final String _APPLICATION = "application";
    public static final XmlKey XML_KEY = createKey(_APPLICATION);
    /**
     * Per-instance list caches; each stays null until its getter first runs.
     */
    private List _stateManagers;
    private List _renderKitIds;
    private List _localeConfigs;
    private List _variableResolvers;
    private List _propertyResolvers;
    private List _viewHandlers;
    private List _navigationHandlers;
    private List _messageBundles;
    private List _actionListeners;
    
    /**
     * Child element names; each is used both to build a list and to name newly created nodes.
     */
    static final String __STATE_MANAGER = "state-manager";
    static final String __RENDER_KIT_ID = "default-render-kit-id";
    static final String __LOCALE_CONFIG = "locale-config";
    static final String __VARIABLE_RESOLVER = "variable-resolver";
    static final String __PROPERTY_RESOLVER = "property-resolver";
    static final String __VIEW_HANDLER = "view-handler";
    static final String __NAVIGATION_HANDLER = "navigation-handler";
    static final String __MESSAGE_BUNDLE = "message-bundle";
    static final String __ACTION_LISTENER = "action-listener";

    /**
     * Static caches of wrapper classes, filled on first use by the getters and shared by every
     * instance.
     */
    private static Class stateManagerImplClass;
    private static Class defaultRenderKitIDImplClass;
    private static Class localeConfigImplClass;

    private static Class variableResolverImplClass;
    private static Class propertyResolverImplClass;
    private static Class viewHandlerImplClass;
    private static Class navigationHandlerImplClass;
    private static Class messageBundleImplClass;
    private static Class actionListenerImplClass;

    /**
     * Resolves a wrapper class by its fully qualified name with Class.forName.
     */
    static Class loadClass(String className)
    {
        Class clazz;
        try
        {
            clazz = Class.forName(className);
        }
        catch(ClassNotFoundException nfe)
        {
            // Rethrows as an unchecked Error so the getters need no throws clause; the message of
            // the original exception is kept.
            throw new NoClassDefFoundError(nfe.getMessage());
        }
        return clazz;
    }

}
