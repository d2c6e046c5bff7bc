/*
 * Presents several Application parts as one read-only Application. Each list getter builds its
 * MergedList on its first call by adding the matching list of every part, in the order of _parts,
 * and keeps it in a field for later calls; each create method throws
 * UnsupportedOperationException. For example, part A with two action listeners and part B with one
 * give a merged list of three, with A's two first.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.application;

import java.util.Iterator;
import java.util.List;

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
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.MergedList;

/**
 * The application elements of several faces-config files seen as one (MergedFacesConfigImpl): each list joins the lists of the parts in order; it creates nothing.
 */
public class MergedApplicationImpl
  implements Application
{
  public MergedApplicationImpl(List parts)
  {
    // The parts list is kept as given, not copied; every element must be an Application, or the
    // first getter fails with ClassCastException.
    _parts = parts;
  }

  /** A merged application is read only, as the merged faces config is. */
  public boolean isMutable()
  {
    return false;
  }

  public List getActionListeners()
  {
    // Built once: parts added to _parts after this call do not show in the cached list.
    if (_actionListeners == null)
    {
      _actionListeners = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _actionListeners.addCollection(((Application) i.next()).getActionListeners());
    }
    return _actionListeners;
  }

  public ActionListener createActionListener(String className)
  {
    // Always throws; isMutable() returning false tells callers this beforehand.
    throw new UnsupportedOperationException();
  }

  public List getMessageBundles()
  {
    if (_messageBundles == null)
    {
      // Same pattern as getActionListeners, over each part's message bundles.
      _messageBundles = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _messageBundles.addCollection(((Application) i.next()).getMessageBundles());
    }
    return _messageBundles;
  }

  public MessageBundle createMessageBundle(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getNavigationHandlers()
  {
    if (_navigationHandlers == null)
    {
      // The handlers of all parts are kept side by side; nothing here picks one over another.
      _navigationHandlers = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _navigationHandlers.addCollection(((Application) i.next()).getNavigationHandlers());
    }
    return _navigationHandlers;
  }

  public NavigationHandler createNavigationHandler(String className)
  {
    // Throws like every other create method here.
    throw new UnsupportedOperationException();
  }

  public List getViewHandlers()
  {
    if (_viewHandlers == null)
    {
      _viewHandlers = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _viewHandlers.addCollection(((Application) i.next()).getViewHandlers());
    }
    return _viewHandlers;
  }

  public ViewHandler createViewHandler(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getPropertyResolvers()
  {
    if (_propertyResolvers == null)
    {
      // Resolvers keep part order, so those of the first part come first.
      _propertyResolvers = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _propertyResolvers.addCollection(((Application) i.next()).getPropertyResolvers());
    }
    return _propertyResolvers;
  }

  public PropertyResolver createPropertyResolver(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getVariableResolvers()
  {
    if (_variableResolvers == null)
    {
      // Variable resolvers of each part, in part order.
      _variableResolvers = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _variableResolvers.addCollection(((Application) i.next()).getVariableResolvers());
    }
    return _variableResolvers;
  }

  public VariableResolver createVariableResolver(String className)
  {
    throw new UnsupportedOperationException();
  }

  public List getLocaleConfigs()
  {
    if (_localeConfigs == null)
    {
      // Locale configs of each part, in part order; none is merged into another.
      _localeConfigs = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _localeConfigs.addCollection(((Application) i.next()).getLocaleConfigs());
    }
    return _localeConfigs;
  }

  public LocaleConfig createLocaleConfig()
  {
    throw new UnsupportedOperationException();
  }

  public List getDefaultRenderKitIDs()
  {
    // Each part may name a default render kit id; all are kept, so the list can hold more than
    // one.
    if (_defaultRenderKitIDs == null)
    {
      _defaultRenderKitIDs = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _defaultRenderKitIDs.addCollection(((Application) i.next()).getDefaultRenderKitIDs());
    }
    return _defaultRenderKitIDs;
  }

  public DefaultRenderKitID createDefaultRenderKitID(String id)
  {
    throw new UnsupportedOperationException();
  }

  public List getStateManagers()
  {
    if (_stateManagers == null)
    {
      // State managers of each part, in part order; index 0 comes from the first part that has
      // one.
      _stateManagers = new MergedList();
      for (Iterator i = _parts.iterator(); i.hasNext();)
        _stateManagers.addCollection(((Application) i.next()).getStateManagers());
    }
    return _stateManagers;
  }

  public StateManager createStateManager(String className)
  {
    throw new UnsupportedOperationException();
  }

  private final List _parts;
  /**
   * One cache per list getter, null until that getter's first call.
   */
  private MergedList _actionListeners;
  private MergedList _messageBundles;
  private MergedList _navigationHandlers;
  private MergedList _viewHandlers;
  private MergedList _propertyResolvers;
  private MergedList _variableResolvers;
  private MergedList _localeConfigs;
  private MergedList _defaultRenderKitIDs;
  private MergedList _stateManagers;
}
