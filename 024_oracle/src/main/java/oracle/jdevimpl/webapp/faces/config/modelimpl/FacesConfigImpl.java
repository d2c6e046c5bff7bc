/*
 * Presents a JavaServer Faces configuration XML document, held in an XmlModel, as typed lists and
 * factory methods for applications, factories, components, converters, beans, lifecycles,
 * validators, render kits and navigation rules. The constructor resolves the faces-config root
 * element once, and every list is then built lazily over that root and kept until the model
 * reports an update. A single adapter is attached to the model while any listener of either kind
 * is registered. On each update it re-resolves the root, drops all caches, and then fans the event
 * out to faces config listeners and raw XML model listeners. When the model's context is disposed,
 * the instance notifies its listeners and detaches from the model.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.model.event.XmlContextLifecycleListener;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bali.xml.share.SafeListenerManager;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigListener;
import oracle.jdeveloper.faces.model.application.Application;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdeveloper.faces.model.factory.Factory;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.faces.model.referencedBean.ReferencedBean;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdeveloper.faces.model.validator.Validator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NamedList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FactoryImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReferencedBeanImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RenderKitImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FacesConfigImpl extends Object
  implements FacesConfig
{
  /**
   * The version is read only from the DOCTYPE public identifier, matched against the two DTD ids
   * held in PUB_0 and PUB_1. A document with no DOCTYPE, or with any other public id, reports
   * VERSION_UNKNOWN.
   */
  public Object getVersion()
  {
    DocumentType dt = __getDocument().getDoctype();

    if (dt != null)
    {
      if (PUB_0.equals(dt.getPublicId()))
        return FacesConfig.VERSION_1_0;
      if (PUB_1.equals(dt.getPublicId()))
        return FacesConfig.VERSION_1_1;
    }
    
    return FacesConfig.VERSION_UNKNOWN;
  }

  /**
   * A null model, as after context disposal or with the no-argument constructor, counts as
   * immutable rather than raising an error. Otherwise the read-only flag is checked under the
   * model's read lock.
   */
  public boolean isMutable()
  {
    if (getModel() == null)
      return false;
    
    _acquireReadLock();
    try
    {
      return !getModel().isReadOnly();
    }
    finally
    {
      _releaseReadLock();
    }
  }

  /**
   * Transactions need a live model. Once the context is disposed, or when built with the
   * no-argument constructor, all three transaction methods throw UnsupportedOperationException
   * instead.
   */
  public void startTransaction(String txnLabel)
  {
    if (getModel() == null)
      throw new UnsupportedOperationException();

    getModel().startTransaction(txnLabel);
  }

  /**
   * Every failure path rolls the open transaction back before propagating, so a failed commit
   * never leaves a half-applied transaction open.
   */
  public void commitTransaction()
  {
    if (getModel() == null)
      throw new UnsupportedOperationException();
    
    try
    {
      getModel().commitTransaction(false);
    }
    catch (ThreadDeath td)
    {
      getModel().rollbackTransaction();
      throw td;
    }
    catch (XmlCommitException xce)
    {
      System.err.println("couldn't commit faces config commit transaction because: " + xce);
      getModel().rollbackTransaction();
      throw new RuntimeException(xce);
    }
    catch (Throwable t)
    {
      System.err.println("unexpected exception thrown trying to commit faces config edit because " + t);
      getModel().rollbackTransaction();
      throw t;
    }
  }
  
  public void rollbackTransaction()
  {
    if (getModel() == null)
      throw new UnsupportedOperationException();
    
    getModel().rollbackTransaction();
  }
  
  /**
   * Only the first application element is returned, even when the document holds several. An empty
   * list yields null.
   */
  public Application getApplication()
  {
    List l = getApplications();
    if (l != null && l.size() >= 1)
      return (Application)l.get(0);
    
    return null;
  }

  /**
   * The list is built once and reused until _clearCache drops it after a model update. The
   * implementation class is resolved by name only on first use and is then stored in a static
   * field shared by all instances.
   */
  public List getApplications()
  {
    if (_apps == null)
    {
      _apps = createNodeList(_APPLICATION, applicationImplClass == null ? (applicationImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.application.ApplicationImpl")) : applicationImplClass, ApplicationImpl.XML_KEY);
    }
    return _apps;
  }

  /**
   * createNode only creates a detached element in the JSF namespace. This method does not insert
   * the element into the document, so it sits outside the application list until the caller places
   * it.
   */
  public Application createApplication()
  {
    Node applicationNode = createNode(_APPLICATION);
    ApplicationImpl application = new ApplicationImpl(getModel(), applicationNode, ApplicationImpl.XML_KEY);
    return application;
  }

  /**
   * As with getApplication, only the first factory element is returned, and an empty list gives
   * null.
   */
  public Factory getFactory()
  {
    List l = getFactories();
    if (l != null && l.size() >= 1)
      return (Factory)l.get(0);
    
    return null;

  }

  public List getFactories()
  {
    if (_factories == null)
    {
      _factories = createNodeList(_FACTORY, factoryImplClass == null ? (factoryImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.factory.FactoryImpl")) : factoryImplClass, FactoryImpl.XML_KEY);
    }
    return _factories;
  }

  public Factory createFactory()
  {
    Node factoryNode = createNode(_FACTORY);
    FactoryImpl factory = new FactoryImpl(getModel(), factoryNode, FactoryImpl.XML_KEY);
    return factory;
  }

  public List getComponents()
  {
    if (_components == null)
    {
      _components = createNodeList(_COMPONENT, componentImplClass == null ? (componentImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.component.ComponentImpl")) : componentImplClass, ComponentImpl.XML_KEY);
    }
    return _components;
  }

  /**
   * Each lookup result is cached per type, and a miss is recorded as well. For example, the first
   * call for "x" with no matching component scans the list and stores _DUMMY, then returns null. A
   * second call finds _DUMMY in the map and returns null without scanning again. The cache lasts
   * until the next model update.
   */
  public Component getComponentByType(String componentType)
  {
    if(componentType == null)
    {
      throw new IllegalArgumentException("componentType must be non null");
    }

    if (_componentsByType == null)
    {
      _componentsByType = new HashMap();
    }
    
    Object cached = _componentsByType.get(componentType);
    if ( cached == null )
    {
      List components = getComponents();
      // This is a linear scan in document order, so when two components declare the same type, the
      // first one wins.
      for (Iterator componentIterator = components.iterator();
        componentIterator.hasNext();)
      {
        Component component = (Component)componentIterator.next();
        if ( componentType.equals( component.getComponentType() ) )
        {
          cached = component;
          break;
        }
      }
      if ( cached == null )
      {
        cached = _DUMMY;
      }
      _componentsByType.put( componentType, cached );
    }
    
    return cached == _DUMMY ? null : (Component)cached;
  }

  /**
   * The faces-config root is passed to ComponentImpl, which builds the component element from the
   * type and class values. The result is wrapped with the same model and key that getComponents
   * uses for its items.
   */
  public Component createComponent(String componentType, String componentClass)
  {
    Node componentNode = ComponentImpl.createComponentNode(getNode(),
      componentType, componentClass);

    ComponentImpl component = new ComponentImpl(getModel(), componentNode,
      ComponentImpl.XML_KEY);
    return component;
  }

  public List getConverters()
  {
    if (_converters == null)
    {
      _converters = createNodeList(_CONVERTER, converterImplClass == null ? (converterImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.converter.ConverterImpl")) : converterImplClass, ConverterImpl.XML_KEY);
    }
    return _converters;
  }

  /**
   * The boolean passed to createConverterNode selects the form of the element. true means an
   * id-based converter here, while false in createConverterWithClass means a for-class converter.
   * Both methods share the same builder.
   */
  public Converter createConverterWithId(String converterId,
    String converterClass)
  {
    Node converterNode = ConverterImpl.createConverterNode(
      getNode(), true, converterId, converterClass);

    ConverterImpl converter = new ConverterImpl(getModel(), converterNode,
      ConverterImpl.XML_KEY);
    return converter;
  }

  public Converter createConverterWithClass(String converterForClass,
    String converterClass)
  {
    Node converterNode = ConverterImpl.createConverterNode(
      getNode(), false, converterForClass, converterClass);

    ConverterImpl converter = new ConverterImpl(getModel(), converterNode,
      ConverterImpl.XML_KEY);
    return converter;
  }

  public List getManagedBeans()
  {
    if (_managedBeans == null)
    {
      _managedBeans = createNodeList(_MANAGED_BEAN, managedBeanImplClass == null ? (managedBeanImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ManagedBeanImpl")) : managedBeanImplClass, ManagedBeanImpl.XML_KEY);
    }
    return _managedBeans;
  }

  public ManagedBean createManagedBean(String managedBeanName,
    String managedBeanClass, String managedBeanScope)
  {
    Node managedBeanNode = ManagedBeanImpl.createManagedBeanNode(
      getNode(), managedBeanName, managedBeanClass, managedBeanScope);

    ManagedBeanImpl managedBean = new ManagedBeanImpl(getModel(),
      managedBeanNode, ManagedBeanImpl.XML_KEY);
    return managedBean;
  }

  public List getReferencedBeans()
  {
    if (_refBeans == null)
    {
      _refBeans = createNodeList(_REF_BEAN, referencedBeanImplClass == null ? (referencedBeanImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.referencedBean.ReferencedBeanImpl")) : referencedBeanImplClass, ReferencedBeanImpl.XML_KEY);
    }
    return _refBeans;
  }

  public ReferencedBean createReferencedBean(String referencedBeanName,
    String referencedBeanClass)
  {
    Node referencedBeanNode = ReferencedBeanImpl.createReferencedBeanNode(
      getNode(), referencedBeanName, referencedBeanClass);

    ReferencedBeanImpl referencedBean = new ReferencedBeanImpl(getModel(),
      referencedBeanNode, ReferencedBeanImpl.XML_KEY);
    return referencedBean;
  }

  public List getLifeCycles()
  {
    if (_lifeCycles == null)
    {
      _lifeCycles = createNodeList(_LIFE_CYCLE, lifeCycleImplClass == null ? (lifeCycleImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl")) : lifeCycleImplClass, LifeCycleImpl.XML_KEY);
    }
    return _lifeCycles;
  }

  public LifeCycle createLifeCycle()
  {
    Node lifeCycleNode = createNode(_LIFE_CYCLE);
    LifeCycleImpl lifeCycle = new LifeCycleImpl(getModel(), lifeCycleNode,
      LifeCycleImpl.XML_KEY);
    return lifeCycle;
  }

  public List getValidators()
  {
    if (_validators == null)
    {
      _validators = createNodeList(_VALIDATOR, validatorImplClass == null ? (validatorImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.validator.ValidatorImpl")) : validatorImplClass, ValidatorImpl.XML_KEY);
    }
    return _validators;
  }

  public Validator createValidator(String validatorId, String validatorClass)
  {
    Node validatorNode = ValidatorImpl.createValidatorNode(getNode(),
      validatorId, validatorClass);

    ValidatorImpl validator = new ValidatorImpl(getModel(), validatorNode,
      ValidatorImpl.XML_KEY);
    return validator;
  }

  public List getRenderKits()
  {
    if (_renderKits == null)
    {
      _renderKits = createNodeList(_RENDER_KIT, renderKitImplClass == null ? (renderKitImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.renderer.RenderKitImpl")) : renderKitImplClass, RenderKitImpl.XML_KEY);
    }
    return _renderKits;
  }

  public RenderKit createRenderKit()
  {
    Node renderKitNode = createNode(_RENDER_KIT);
    RenderKitImpl renderKit = new RenderKitImpl(getModel(), renderKitNode,
      RenderKitImpl.XML_KEY);
    return renderKit;
  }

  /**
   * This scans every render kit in list order and returns the first renderer of the given type,
   * whatever its component family. The inner break leaves only the renderer loop, so the check
   * after it is needed to stop the outer loop as well. Misses are stored as _DUMMY, as in
   * getComponentByType.
   */
  public Renderer getRendererByType(String rendererType)
  {
    if(rendererType == null)
    {
      throw new IllegalArgumentException("rendererType must be non null");
    }

    if (_rendererByType == null)
    {
      _rendererByType = new HashMap();
    }
    
    Object cached = _rendererByType.get(rendererType);
    if ( cached == null )
    {
      List renderKits = getRenderKits();
      
      for (Iterator renderKitIterator = renderKits.iterator();
        renderKitIterator.hasNext();)
      {
        RenderKit renderKit = (RenderKit)renderKitIterator.next();
        List renderers = renderKit.getRenderers();
        
        for (Iterator rendererIterator = renderers.iterator();
          rendererIterator.hasNext();)
        {
          Renderer renderer = (Renderer)rendererIterator.next();
          if ( rendererType.equals( renderer.getRendererType() ) )
          {
            cached = renderer;
            break;
          }
        }
        
        if ( cached != null )
        {
          break;
        }
      }
      
      if ( cached == null )
      {
        cached = _DUMMY;
      }
      
      _rendererByType.put( rendererType, cached );
    }
    
    return cached == _DUMMY ? null : (Renderer)cached;
  }

  /**
   * The cache has two levels: renderer type maps to a family map, and family maps to a renderer or
   * _DUMMY. For example, a lookup of type "t" in families "a" and then "b" shares one inner map
   * under "t" with two entries. A cached _DUMMY returns null immediately, while an absent entry
   * falls through to a full scan.
   */
  public Renderer getRendererByTypeAndFamily(String rendererType,
    String componentFamily)
  {
    if(rendererType == null)
    {
      throw new IllegalArgumentException("type must not be null");
    }
    if(componentFamily == null)
    {
      throw new IllegalArgumentException("family must not be null");
    }

    if (_rendererByTypeAndFamily == null)
    {
      _rendererByTypeAndFamily = new HashMap();
    }

    Map familyMap = (Map)_rendererByTypeAndFamily.get(rendererType);
    if(familyMap != null)
    {
      Object cached = familyMap.get(componentFamily);
      if(cached != null)
      {
        return cached == _DUMMY ? null : (Renderer)cached;
      }
    }

    Object found = null;
    List renderKits = getRenderKits();
    Iterator renderKitIterator = renderKits.iterator();
    while(renderKitIterator.hasNext())
    {
      RenderKit renderKit = (RenderKit)renderKitIterator.next();
      List renderers = renderKit.getRenderers();
      Iterator rendererIterator = renderers.iterator();
      while(rendererIterator.hasNext())
      {
        Renderer renderer = (Renderer)rendererIterator.next();
        if(rendererType.equals(renderer.getRendererType()) &&
            componentFamily.equals(renderer.getComponentFamily()))
        {
          found = renderer;
          break;
        }
      }
      
      if(found != null)
      {
        break;
      }
    }

    if(found == null)
    {
      found = _DUMMY;
    }

    // The family map is created here only on a miss. This keeps the type-to-family map from
    // holding empty inner maps for lookups that were never made.
    if(familyMap == null)
    {
      familyMap = new HashMap();
      _rendererByTypeAndFamily.put(rendererType, familyMap);
    }
    familyMap.put(componentFamily, found);

    return found == _DUMMY ? null : (Renderer)found;
  }

  public java.util.List getNavigationRules()
  {
    if (_rules == null)
    {
      _rules = createNodeList(_RULE, navigationRuleImplClass == null ? (navigationRuleImplClass = loadClass("oracle.jdevimpl.webapp.faces.config.modelimpl.navigation.NavigationRuleImpl")) : navigationRuleImplClass, NavigationRuleImpl.XML_KEY);
    }
    return _rules;
  }

  public NavigationRule createNavigationRule()
  {
    Node navigationRuleNode = createNode(_RULE);
    NavigationRuleImpl navigationRule = new NavigationRuleImpl(getModel(),
      navigationRuleNode, NavigationRuleImpl.XML_KEY);
    return navigationRule;
  }

  /**
   * Listeners are ignored when there is no model, since no events could ever arrive. The shared
   * ModelListener is attached only once, the first time either kind of listener is registered.
   */
  public void addFacesConfigListener(FacesConfigListener listener)
  {
    if (getModel() == null)
      return;
    
    if (_listeners == null)
      _listeners = new SafeListenerManager();
    
    _listeners.addListener(listener);

    if (_modelListener == null)
    {
      _modelListener = new ModelListener();
      getModel().addModelListener(_modelListener);
    }
  }
  
  public void removeFacesConfigListener(FacesConfigListener listener)
  {
    if (getModel() == null)
      return;
    
    if (_listeners != null)
      _listeners.removeListener(listener);
    
    // The adapter is detached only when no faces config listeners remain and _modelListeners is
    // null. This relies on removeXmlModelListener setting that field to null once it becomes
    // empty.
    if ((_listeners != null && _listeners.isEmpty()) &&
      _modelListener != null && _modelListeners == null)
    {
      getModel().removeModelListener(_modelListener);
      _modelListener = null;
    }
  }

  /**
   * This shares the single ModelListener with the faces config listeners. Raw XML events are
   * forwarded to these listeners on every model change, not only on updates.
   */
  public void addXmlModelListener(XmlModelListener listener)
  {
    if (getModel() == null)
      return;
    
    if (_modelListeners == null)
      _modelListeners = new SafeListenerManager();
    
    _modelListeners.addListener(listener);

    if (_modelListener == null)
    {
      _modelListener = new ModelListener();
      getModel().addModelListener(_modelListener);
    }    
  }
  
  public void removeXmlModelListener(XmlModelListener listener)
  {
    if (getModel() == null)
      return;
    
    if (_modelListeners != null)
    {
      _modelListeners.removeListener(listener);
      // Dropping the empty manager to null is what lets removeFacesConfigListener see that no XML
      // model listeners remain. This method detaches _modelListener once no listeners of either kind remain.
      if (_modelListeners.isEmpty())
        _modelListeners = null;
    }
    if (_modelListeners == null && (_listeners == null || _listeners.isEmpty()) &&
      _modelListener != null)
    {
      getModel().removeModelListener(_modelListener);
      _modelListener = null;
    }
  }

  /**
   * This is the one adapter registered on the model. It turns model events into faces config
   * change events and also relays the raw events to registered XmlModelListeners.
   */
  private class ModelListener extends XmlModelAdapter
  {
    /**
     * Invalidation is only relayed to the XML model listeners. The caches are left alone, and
     * faces config listeners hear nothing.
     */
    public void invalidate(XmlModelEvent xme)
    {
      _fireModelEvent(xme, true); 
    }

    public void modelChanged(XmlModelEvent xme)
    {
      // 0x1f: any of the update change flags
      if ((xme.getChangeFlags() & 0x1f) != 0)
      {
        // Re-resolve the root node and flush the caches before notifying
        // the faces config listeners.
        _facesConfig = null;
        // The root element must be found again before the caches are cleared. The lazily rebuilt
        // lists are constructed over getNode(), so they would otherwise bind to the stale root.
        __init();
        _clearCache();
        _fireFacesEvent(xme.getChangeRoot());
      }
      // This runs after the faces event, and it also runs for changes without any update flag set.
      // XML listeners therefore see every modelChanged event.
      _fireModelEvent(xme, false); 
    }
  };

  /**
   * The constructor requires a non-null model with a context, because it registers on that context
   * at once and then resolves the root element.
   */
  public FacesConfigImpl(XmlModel model)
  {
    _model = model;

    //  So we can receive the destroy event (and send our own)
    XmlContextLifecycleListener ccl = new XmlContextLifecycleListener()
      {
        // Teardown order matters here. Listeners are told of destruction while the model is still
        // set, then the caches and model listener are dropped. Nulling _model afterwards makes the
        // null-model guards in other methods take over.
        public void preContextDisposal(XmlContext xc)
        {
          xc.removeLifecycleListener(this);
          _fireDestroyEvent();
          _clearCache();
          if (_modelListener != null)
            _model.removeModelListener(_modelListener);
          _model = null;
          _facesConfig = null;
        }
        
      };
      
    _model.getContext().addLifecycleListener(ccl);
    __init();
  }
  
  /**
   * With no model, the root stays null, so every list accessor returns an empty list. Listener
   * registration is also ignored.
   */
  FacesConfigImpl()
  {
  }

  /**
   * A missing class is converted to the unchecked NoClassDefFoundError. This lets the lazy list
   * getters use the method inline without declaring checked exceptions.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * A root element named faces-config is accepted when it is in the JSF namespace, in the empty
   * namespace, or has no namespace at all. For example, a plain <faces-config> root in a DTD-based
   * file has a null URI and matches the third branch. Any other root falls back to DomUtils, which
   * looks for a faces-config child in the JSF namespace.
   */
  void __init()
  {
    Element docElement = __getDocument().getDocumentElement();
    if (docElement != null)
    {
      String localName = docElement.getLocalName();
      String uri = docElement.getNamespaceURI();
      if ((NS_URI.equals(uri)) && (_FACES_CONFIG.equals(localName)))
        _facesConfig = docElement;
      else if (("".equals(uri)) && (_FACES_CONFIG.equals(localName)))
      {
        _facesConfig = docElement;
      }
      else if ((uri == null) && (_FACES_CONFIG.equals(localName)))
      {
        _facesConfig = docElement;
      }
      else
        _facesConfig = DomUtils.getNamedChild(docElement, NS_URI, _FACES_CONFIG);
    }
    else
    {
      // When the document has no root element, _facesConfig keeps whatever value it had. That
      // value is null both from the constructor and after modelChanged, so the lists become empty.
      System.out.println("faces config node is null!");
    }
  }

  public XmlModel getModel()
  {
    return _model;
  }
  
  /**
   * The document is fetched under the model's read lock. The lock helpers skip locking when the
   * model is null.
   */
  Document __getDocument()
  {
    _acquireReadLock();
    try
    {
      return _model.getDocument();
    }
    finally
    {
      _releaseReadLock();
    }
  }

  //  Return the DOM node corresponding to us.
  private Node getNode()
  {
    return _facesConfig;
  }

  private XmlKey getXmlKey()
  {
    return null;
  }

  private Node createNode(String nodeName)
  {
    Document doc = __getDocument();
    return doc.createElementNS(_getNamespace(doc), nodeName);
  }

  private static String _getNamespace(Document doc)
  {
    return NS_URI;
  }

  /**
   * Without a resolved root this returns the shared immutable Collections.EMPTY_LIST, so callers
   * must not try to add to the result in that state. Otherwise a NamedList is bound to the current
   * root for the given tag and item class.
   */
  private List createNodeList(String tagName, Class listItemClass,
    XmlKey listItemKey)
  {
    return getNode() == null ? Collections.EMPTY_LIST : new NamedList(tagName, listItemClass, getModel(), getNode(), listItemKey);
  }
 
  /**
   * A single event object is created and shared by all listeners in one notification.
   */
  private void _fireFacesEvent(Node root)
  {
    if (_listeners != null)
    {
      Iterator li = _listeners.iterator();
      FacesConfigEventImpl fcEvent = new FacesConfigEventImpl(this,
        33554432);
      while (li.hasNext())
      {
        FacesConfigListener l = (FacesConfigListener)li.next();
        l.facesConfigChanged(fcEvent);
      }
    }
  }

  private void _fireModelEvent(XmlModelEvent xme, boolean invalidate)
  {
    if (_modelListeners != null)
    {
      Iterator li = _modelListeners.iterator();
      while (li.hasNext())
      {
        XmlModelListener l = (XmlModelListener)li.next();
        if (invalidate)
          l.invalidate(xme);
        else
          l.modelChanged(xme);
      }
    }
  }
  
  /**
   * This is fired from the context disposal hook while the model reference is still set.
   */
  private void _fireDestroyEvent()
  {
    if (_listeners != null)
    {
      FacesConfigEventImpl fcEvent = new FacesConfigEventImpl(this,
        67108864);

      Iterator li = _listeners.iterator();
      while (li.hasNext())
      {
        FacesConfigListener l = (FacesConfigListener)li.next();
        l.facesConfigDestroyed(fcEvent);
      }
    }
  }

  /**
   * Only derived state is reset here: the lookup maps and the lazy lists. The model, the root node
   * and the listeners are kept, so the next accessor call rebuilds everything from the current
   * document.
   */
  private void _clearCache()
  {
    _componentsByType = null;
    _rendererByType = null;
    _rendererByTypeAndFamily = null;
    
    _validators     = null;
    _renderKits     = null;
    _rules          = null;
    _factories      = null;
    _components     = null;
    _converters     = null;
    _managedBeans   = null;
    _lifeCycles     = null;
    _refBeans       = null;
    _apps           = null;
  }

  private void _acquireReadLock()
  {
    if (getModel() != null)
      getModel().acquireReadLock();
  }
  
  private void _releaseReadLock()
  {
    if (getModel() != null)
      getModel().releaseReadLock();
  }

  /**
   * Each static Class field caches the implementation class resolved by loadClass, and is shared
   * across instances. Each instance List field is the lazy list for one element tag, reset by
   * _clearCache.
   */
  private static Class applicationImplClass;
  private List _apps;
  private static final String _APPLICATION = "application";

  private static Class factoryImplClass;
  private List _factories;
  private static final String _FACTORY = "factory";

  private static Class componentImplClass;
  private List _components;
  private HashMap _componentsByType;
  private static final String _COMPONENT = "component";
  
  private static Class converterImplClass;
  private List _converters;
  private static final String _CONVERTER = "converter";

  private static Class managedBeanImplClass;
  private List _managedBeans;
  private static final String _MANAGED_BEAN = "managed-bean";
  
  private static Class referencedBeanImplClass;
  private List _refBeans;
  private static final String _REF_BEAN = "referenced-bean";

  private static Class lifeCycleImplClass;
  private List _lifeCycles;
  private static final String _LIFE_CYCLE = "lifecycle";

  private static Class validatorImplClass;
  private List _validators;
  private static final String _VALIDATOR = "validator";

  private static Class renderKitImplClass;
  private List _renderKits;
  private static final String _RENDER_KIT = "render-kit";

  private static Class navigationRuleImplClass;
  private List _rules;
  private static final String _RULE = "navigation-rule";

  

  /**
   * This sentinel marks a cached miss in the lookup maps. HashMap.get returns null for an absent
   * key, so a null value could not tell "not yet looked up" apart from "looked up and not found".
   */
  private static final Object _DUMMY = new Object();
  private HashMap _rendererByType;
  private HashMap _rendererByTypeAndFamily;


  private XmlModel _model;
  /**
   * This is the resolved faces-config element, which all lists and create methods use as their
   * parent. It is set by __init, nulled before re-resolution in modelChanged, and nulled on
   * context disposal.
   */
  private Node _facesConfig;

  private SafeListenerManager _listeners;
  private ModelListener _modelListener;
  private SafeListenerManager _modelListeners;

  private static final String _FACES_CONFIG          = "faces-config";

  /**
   * This is the public key for the faces-config element, built from the same tag name that __init
   * matches against.
   */
  public static final XmlKey FACES_CONFIG_KEY = NodeHolder.createKey(_FACES_CONFIG);
  
  private static final String NS_URI = "http://java.sun.com/JSF/Configuration";
  private static final String PUB_1  = "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.1//EN";
  private static final String PUB_0  = "-//Sun Microsystems, Inc.//DTD JavaServer Faces Config 1.0//EN";
}
