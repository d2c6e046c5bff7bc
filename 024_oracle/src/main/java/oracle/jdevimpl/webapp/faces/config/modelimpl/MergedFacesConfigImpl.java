/*
 * Presents several FacesConfig models as one read-only FacesConfig. Each list getter builds a
 * MergedList on first call by adding the matching list of every model, in model iteration order.
 * The by-type lookups return the first model's hit and remember it, recording a miss with a
 * sentinel. All these results sit in cache fields that setModels and the inner listener reset
 * through _clearCache, so the next getter call rebuilds from the current models. Every create and
 * transaction method throws UnsupportedOperationException. Changes to any merged model, or its
 * destruction, are relayed to the listeners registered here.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.model.XmlModelListener;
import oracle.bali.xml.share.SafeListenerManager;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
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
import oracle.jdevimpl.webapp.faces.config.modelimpl.application.MergedApplicationImpl;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;
import oracle.jdevimpl.webapp.faces.config.modelimpl.factory.MergedFactoryImpl;

public class MergedFacesConfigImpl implements FacesConfig {
  /**
   * Delegates to setModels, so our listener is attached to each model at once. No listeners are
   * registered yet, so the event fired there reaches nobody.
   */
  public MergedFacesConfigImpl(Collection models) {
    setModels(models);
  }

  /**
   * Replaces the merged models, moving our listener from the old models
   * to the new ones and dropping all cached data.
   */
  public void setModels(Collection models) {
    // The listener must come off the old models before they are replaced; otherwise their later
    // changes would still clear this cache and fire events here.
    if (_models != null && _configListener != null) {
      Iterator it = _models.iterator();

      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        fc.removeFacesConfigListener(_configListener);
      }
    }

    // Cached lists and maps were built from the old models and would keep stale entries if not
    // cleared before the swap.
    _clearCache();
    _models = models;
    if (_models != null) {
      // One ConfigListener is created on first need and reused for every later call, so the
      // removal loop above finds the same instance that was added.
      if (_configListener == null)
        _configListener = new ConfigListener();

      Iterator it = _models.iterator();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        fc.addFacesConfigListener(_configListener);
      }

      // Tells the listeners registered here that the merged content changed.
      _fireFacesEvent(null);
    }
    else {
      // A null collection is treated as destruction: listeners get a destroyed event, then _models
      // becomes an empty set so _getModels never iterates null and the getters merge nothing.
      _fireFacesDestroyedEvent(null);
      _models = Collections.EMPTY_SET;
    }
  }

  public Object getVersion() {
    return FacesConfig.VERSION_UNKNOWN;
  }

  public void startTransaction(String txName) {
    throw new UnsupportedOperationException();
  }

  public void commitTransaction() {
    throw new UnsupportedOperationException();
  }

  public void rollbackTransaction() {
    throw new UnsupportedOperationException();
  }

  public Application getApplication() {
    // Built once from getApplications, so the merged application and the applications list share
    // the same cached MergedList until _clearCache.
    if (_mergedApplication == null) {
      _mergedApplication = new MergedApplicationImpl(getApplications());
    }

    return _mergedApplication;
  }

  public List getApplications() {
    if (_apps == null) {
      // Each model's application list is added in model iteration order.
      _apps = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _apps.addCollection(fc.getApplications());
      }
    }

    return _apps;
  }

  public Application createApplication() {
    throw new UnsupportedOperationException();
  }

  public Factory getFactory() {
    // Built once from getFactories and kept until _clearCache, like the merged application.
    if (_mergedFactory == null) {
      _mergedFactory = new MergedFactoryImpl(getFactories());
    }

    return _mergedFactory;
  }

  public List getFactories() {
    if (_factories == null) {
      _factories = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _factories.addCollection(fc.getFactories());
      }
    }

    return _factories;
  }

  public Factory createFactory() {
    throw new UnsupportedOperationException();
  }

  public List getComponents() {
    if (_components == null) {
      _components = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _components.addCollection(fc.getComponents());
      }
    }

    return _components;
  }

  /**
   * Results are cached per type. The first model that knows the type wins, and a miss is stored as
   * _DUMMY so repeated misses skip the model scan until the cache is cleared. Example: if models A
   * and B both define type "x", A's component is returned, and later calls read it from the map.
   */
  public Component getComponentByType(String componentType) {
    if (componentType == null)
      throw new IllegalArgumentException("componentType must be non null");

    if (_componentsByType == null)
      _componentsByType = new HashMap();

    Object o = _componentsByType.get(componentType);
    // Null here means never looked up; _DUMMY means looked up and not found.
    if (o == null) {
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        o = fc.getComponentByType(componentType);
        if (o != null)
          break;
      }

      if (o == null)
        o = _DUMMY;

      _componentsByType.put(componentType, o);
    }

    // The sentinel is turned back into null for callers.
    return o == _DUMMY ? null : (Component)o;
  }

  public Component createComponent(String componentType, String componentClass) {
    throw new UnsupportedOperationException();
  }

  public List getConverters() {
    if (_converters == null) {
      _converters = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _converters.addCollection(fc.getConverters());
      }
    }

    return _converters;
  }

  public Converter createConverterWithId(String converterID,
                                         String converterClass) {
    throw new UnsupportedOperationException();
  }

  public Converter createConverterWithClass(String converterForClass,
                                            String converterClass) {
    throw new UnsupportedOperationException();
  }

  public List getManagedBeans() {
    if (_managedBeans == null) {
      _managedBeans = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _managedBeans.addCollection(fc.getManagedBeans());
      }
    }

    return _managedBeans;
  }

  public ManagedBean createManagedBean(String managedBeanName,
                                       String managedBeanClass,
                                       String managedBeanScope) {
    throw new UnsupportedOperationException();
  }

  public List getReferencedBeans() {
    if (_refBeans == null) {
      _refBeans = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _refBeans.addCollection(fc.getReferencedBeans());
      }
    }

    return _refBeans;
  }

  public ReferencedBean createReferencedBean(String referencedBeanName,
                                             String referencedBeanClass) {
    throw new UnsupportedOperationException();
  }

  public List getLifeCycles() {
    if (_lifeCycles == null) {
      _lifeCycles = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _lifeCycles.addCollection(fc.getLifeCycles());
      }
    }

    return _lifeCycles;
  }

  public LifeCycle createLifeCycle() {
    throw new UnsupportedOperationException();
  }

  public List getValidators() {
    if (_validators == null) {
      _validators = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _validators.addCollection(fc.getValidators());
      }
    }

    return _validators;
  }

  public Validator createValidator(String validatorID, String validatorClass) {
    throw new UnsupportedOperationException();
  }

  public List getRenderKits() {
    if (_renderKits == null) {
      _renderKits = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _renderKits.addCollection(fc.getRenderKits());
      }
    }

    return _renderKits;
  }

  public RenderKit createRenderKit() {
    throw new UnsupportedOperationException();
  }

  /**
   * Same cache scheme as getComponentByType: first model with a renderer for the type wins, and
   * misses are stored as _DUMMY.
   */
  public Renderer getRendererByType(String rendererType) {
    if (rendererType == null)
      throw new IllegalArgumentException("rendererType must be non null");

    if (_rendererByType == null)
      _rendererByType = new HashMap();

    Object o = _rendererByType.get(rendererType);
    if (o == null) {
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        o = fc.getRendererByType(rendererType);
        if (o != null)
          break;
      }

      if (o == null)
        o = _DUMMY;

      _rendererByType.put(rendererType, o);
    }

    return o == _DUMMY ? null : (Renderer)o;
  }

  /**
   * Uses a two-level cache, keyed by type and then by family. Example: for type "t" and family "f"
   * it reads the inner map for "t"; on a miss it scans the models and stores the first result
   * under "f", creating the inner map for "t" if it is absent.
   */
  public Renderer getRendererByTypeAndFamily(String type, String family) {
    if (type == null)
      throw new IllegalArgumentException("type must be non null");

    if (family == null)
      throw new IllegalArgumentException("family must be non null");

    if (_rendererByTypeAndFamily == null)
      _rendererByTypeAndFamily = new HashMap();

    Map m = (Map)_rendererByTypeAndFamily.get(type);
    if (m != null) {
      Object o = m.get(family);
      // A stored entry ends the lookup without scanning the models.
      if (o != null)
        return o == _DUMMY ? null : (Renderer)o;
    }

    // The first model in iteration order that returns a renderer wins.
    Object o = null;
    Iterator it = _getModels();
    while (it.hasNext()) {
      FacesConfig fc = (FacesConfig)it.next();
      o = fc.getRendererByTypeAndFamily(type, family);
      if (o != null)
        break;
    }

    if (m == null) {
      m = new HashMap();
      _rendererByTypeAndFamily.put(type, m);
    }

    m.put(family, o);

    return o == _DUMMY ? null : (Renderer)o;
  }

  public List getNavigationRules() {
    if (_rules == null) {
      _rules = new MergedList();
      Iterator it = _getModels();
      while (it.hasNext()) {
        FacesConfig fc = (FacesConfig)it.next();
        _rules.addCollection(fc.getNavigationRules());
      }
    }

    return _rules;
  }

  public NavigationRule createNavigationRule() {
    throw new UnsupportedOperationException();
  }

  /**
   * The listener manager is created on first registration; the fire methods do nothing while it is
   * null.
   */
  public void addFacesConfigListener(FacesConfigListener l) {
    if (_listeners == null)
      _listeners = new SafeListenerManager();

    _listeners.addListener(l);
  }

  public void removeFacesConfigListener(FacesConfigListener l) {
    if (_listeners != null)
      _listeners.removeListener(l);

    // Dropping the empty manager lets the fire methods skip building events entirely.
    if (_listeners != null && _listeners.isEmpty())
      _listeners = null;
  }

  /**
   * Registrations are ignored here.
   */
  public void addXmlModelListener(XmlModelListener listener) {
  }

  public void removeXmlModelListener(XmlModelListener listener) {
  }

  public boolean isMutable() {
    return false;
  }

  /**
   * _models is never null once setModels has run, because a null argument is replaced by an empty
   * set.
   */
  private Iterator _getModels() {
    return _models.iterator();
  }

  /**
   * Events go only to the listeners registered on this object, and each event is built with this
   * merged config.
   */
  private void _fireFacesEvent(FacesConfig source) {
    if (_listeners != null) {
      FacesConfigEventImpl ev =
        new FacesConfigEventImpl(this, 33554432);
      Iterator it = _listeners.iterator();
      while (it.hasNext()) {
        FacesConfigListener fcl = (FacesConfigListener)it.next();
        fcl.facesConfigChanged(ev);
      }
    }
  }

  /**
   * Destroyed counterpart of _fireFacesEvent, calling facesConfigDestroyed on each listener.
   */
  private void _fireFacesDestroyedEvent(FacesConfig source) {
    if (_listeners != null) {
      FacesConfigEventImpl ev =
        new FacesConfigEventImpl(this, 67108864);
      Iterator it = _listeners.iterator();
      while (it.hasNext()) {
        FacesConfigListener fcl = (FacesConfigListener)it.next();
        fcl.facesConfigDestroyed(ev);
      }
    }
  }

  /**
   * Resets every cached merged object, list and lookup map, so the next getter call rebuilds from
   * the current models. Each getter's null check relies on this.
   */
  private void _clearCache() {
    _mergedApplication = null;
    _mergedFactory = null;
    _componentsByType = null;
    _rendererByType = null;
    _rendererByTypeAndFamily = null;

    _validators = null;
    _renderKits = null;
    _rules = null;
    _factories = null;
    _components = null;
    _converters = null;
    _managedBeans = null;
    _lifeCycles = null;
    _refBeans = null;
    _apps = null;
  }

  /**
   * Registered on every merged model, so a change in any one of them invalidates the whole merged
   * cache.
   */
  private class ConfigListener implements FacesConfigListener {
    public ConfigListener() {
    }

    public void facesConfigChanged(FacesConfigEvent ev) {
      // The cache is cleared before listeners are told, so a listener that reads this config in
      // its handler sees rebuilt data.
      _clearCache();
      _fireFacesEvent(ev.getFacesConfig());
    }

    public void facesConfigDestroyed(FacesConfigEvent ev) {
      // Here listeners are told first and the cache is cleared afterwards, so handlers can still
      // read the data cached before the destruction.
      _fireFacesDestroyedEvent(ev.getFacesConfig());
      _clearCache();
    }
  }

  /**
   * Sentinel stored in the lookup maps to record a miss, told apart from null, which means not yet
   * looked up.
   */
  private static final Object _DUMMY = new Object();

  private Application _mergedApplication;
  private Factory _mergedFactory;
  private MergedList _validators, _renderKits, _rules;
  private MergedList _factories, _components, _converters, _managedBeans;
  private MergedList _lifeCycles, _refBeans, _apps;
  private SafeListenerManager _listeners;
  private ConfigListener _configListener;

  /**
   * Keyed by component type; each value is a Component or _DUMMY.
   */
  private HashMap _componentsByType;
  private HashMap _rendererByType;
  /**
   * Keyed by renderer type; each value is a map from family to the result found.
   */
  private HashMap _rendererByTypeAndFamily;

  private Collection _models; // of FacesConfig
}
