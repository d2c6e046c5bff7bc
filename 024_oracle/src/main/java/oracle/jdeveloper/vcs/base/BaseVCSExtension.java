/*
 * Supplies shared services to a VCS extension. It creates an exception handler, controller, URL
 * filter and recent comments model on first request, and answers status queries through the
 * subclass's status cache. Features are registered through a feature manager built on first use,
 * and actions made with createAction are tracked by command ID. Property sets get change listeners
 * that pass changes to features and then to the propertiesChanged hook. deInitializeExtension
 * undoes all of this, so a later call to a lazy getter builds a new instance; initializeExtension
 * only sets the flag that isInitialized reports.
 */
package oracle.jdeveloper.vcs.base;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.Ide;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.base.feature.BaseFeature;
import oracle.jdeveloper.vcs.base.feature.BaseFeatureManager;
import oracle.jdeveloper.vcs.spi.VCSController;
import oracle.jdeveloper.vcs.spi.VCSExceptionHandler;
import oracle.jdeveloper.vcs.spi.VCSExtension;
import oracle.jdeveloper.vcs.spi.VCSPropertyMap;
import oracle.jdeveloper.vcs.spi.VCSRecentCommentsModel;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.util.VCSModelUtils;
import oracle.jdeveloper.vcs.util.VCSURLFilters;
import oracle.jdevimpl.vcs.util.ActionUtil;

/** 
 * Base class for VCS extensions, providing a convenience implementation of
 * the VCS Extension.
 * 
 * The following is present in this implementation:
 * 
 * <ul>
 *   <li>creates a default exception handler, controller and URL filter
 *       on demand</li>
 *   <li>fetches status information from the status cache supplied by
 *       subclasses</li>
 *   <li>provides an initializeBaseFeature/getBaseFeature mechanism to
 *       register and access feature components</li>
 *   <li>provides a method to create actions and keep track of them so they
 *       are removed when the extension is deinitialized</li>
 *   <li>provides a method to set the VCS Controller on all actions in a
 *       given collection</li>
 *   <li>manages property sets and notifies features of property changes</li>
 * </ul>
 */
public abstract class BaseVCSExtension 
  extends VCSExtension 
{  
  /**
   * These three are created on first request by their getters and set back to null in
   * deInitializeExtension, so the next getter call builds a fresh instance.
   */
  private VCSExceptionHandler _baseExceptionHandler;  
  private URLFilter _baseURLFilter;  
  private Controller _baseController;
  private boolean _isInitialized;
  /**
   * Holds the command IDs, boxed as Integer, of the actions returned by createAction; being a set,
   * an ID created twice is recorded once.
   */
  private Set _managedActions;
  /**
   * Maps each property set key passed to initializeProperties to the listener added for it, so
   * deinitialization can detach those listeners by key.
   */
  private Map _propertyListeners;
  private BaseFeatureManager _featureManager;
  private VCSRecentCommentsModel _recentCommentsModel;

  public VCSExceptionHandler getExceptionHandler()
  {
    // create default exception handler if necessary
    if (_baseExceptionHandler == null)
    {
      _baseExceptionHandler = new VCSExceptionHandler();
    }
    return _baseExceptionHandler;
  }
  
  public abstract VCSStatusCache getStatusCache();  
  
  /**
   * The feature manager is created on the first call, so getBaseFeature returns null until some
   * feature has been initialized.
   */
  protected void initializeBaseFeature(BaseFeature feature)
  {
    if (_featureManager == null)
    {
      _featureManager = new BaseFeatureManager(this);
    }
    
    _featureManager.initializeFeature(feature);
  }
  
  public final BaseFeature getBaseFeature(String id)
  {
    if (_featureManager == null)
    {
      return null;
    }
    
    return _featureManager.getFeature(id);
  }
  
  public void initializeExtension()
  {
    _isInitialized = true;
  }
  
  public void deInitializeExtension()
  {
    _isInitialized = false;
    
    // Remove all managed actions.
    if (_managedActions != null)
    {      
      for (
        Iterator i = _managedActions.iterator();
        i.hasNext();
      )
      {
        Integer id = (Integer)i.next();
        // Actions are removed by command ID, which is why only the IDs are kept in the set.
        IdeAction.remove(id);
      }
      
      _managedActions = null;
    }
    
    _baseExceptionHandler = null;
    _baseURLFilter = null;
    _baseController = null;
    
    if (_propertyListeners != null)
    {
      for (
        Iterator i = _propertyListeners.keySet().iterator();
        i.hasNext();
      )
      {
        String propertyKey = (String)i.next();
        ChangeListener l = (ChangeListener)_propertyListeners.get(propertyKey);
        // Looks the property map up again by its key and detaches the listener stored under that
        // key.
        getPropertyData(propertyKey).removeChangeListener(l);
      }
      
      _propertyListeners = null;
    }
    
    if (_featureManager != null)
    {
      // Lets the manager deinitialize its features before the reference is dropped, so a later
      // initializeBaseFeature starts with a new manager.
      _featureManager.deinitialize();
      _featureManager = null;
    }
    
    _recentCommentsModel = null;
  }
  
  public Controller getController()
  {
    // create default controller if necessary
    if (_baseController == null)
    {
      // getClass returns the runtime subclass, so the controller is built from the concrete
      // extension's package, not this one.
      _baseController = new VCSController(getClass().getPackage());
    }
    return _baseController;
  }
    
  public URLFilter getURLFilter()
  {
    // create default URL filter if necessary
    if (_baseURLFilter == null)
    {
      // base implementation is filtering only file based URLs
      _baseURLFilter = VCSURLFilters.createFileProtocolFilter();
    }
    return _baseURLFilter;
  }

  /**
   * Both status methods read the subclass cache directly; getStatus first converts the locatables
   * to URLs.
   */
  public final VCSStatus[] getStatusImpl(
    URL[] urls) 
    throws Exception
  {    
    return getStatusCache().get(urls);        
  }
  
  public final VCSStatus[] getStatus(
    Locatable[] locatables) 
    throws Exception
  {
    return getStatusCache().get(
      VCSModelUtils.convertNodesToURLs(locatables));    
  }
  
  protected final boolean isInitialized()
  {
    return _isInitialized;
  }
  
  protected final IdeAction createAction(
    Class resClass,
    int cmdID,
    String command,
    String baseRes)
  {    
    // The command ID is recorded only when ActionUtil returns an action, so a null result leaves
    // nothing to remove on deinitialization.
    IdeAction action = ActionUtil.getAction(resClass, cmdID, command, baseRes);
    
    if (action != null)
    {
      if (_managedActions == null)
      {
        _managedActions = new HashSet();
      }

      _managedActions.add(new Integer(cmdID));
    }
       
    return action;    
  }
  
  /**
   * Every element must be an IdeAction or the cast throws ClassCastException; all of them get the
   * same controller, created on first use.
   */
  protected final void setControllerOnActions(
    Collection actions)
  {
    for (
      Iterator i = actions.iterator();
      i.hasNext();
    )
    {
      ((IdeAction)i.next()).addController(getController());
    }    
  }
    
  public Map getCoreProperties()
  {
    return null;
  }
  
  public Map getProperties(
    String propertySetKey)
  {    
    VCSPropertyMap properties = getPropertyData(propertySetKey);
    return properties != null ? properties.getMap() : null;
  }
  
  /**
   * Falls back to def only when the key has no value. For example, a missing key with def TRUE
   * yields true, and a stored FALSE yields false whatever def is.
   */
  public boolean getBooleanProperty(
    String propertySetKey, 
    String key, 
    Boolean def)
  {
    Boolean b = (Boolean)getProperties(propertySetKey).get(key);
    if (b == null)
    {
      return def.booleanValue();
    }    
    
    return b.booleanValue();
  }
  
  public VCSRecentCommentsModel getRecentCommentsModel()
  {
    if (_recentCommentsModel == null)
    {
      _recentCommentsModel = new VCSRecentCommentsModel();
    }
    return _recentCommentsModel;
  }
  
  /**
   * Reads the settings object stored under the key and casts it; a value that is not a
   * VCSPropertyMap fails the cast.
   */
  protected final VCSPropertyMap getPropertyData(
    String propertySetKey)
  {
    return (VCSPropertyMap)Ide.getSettings().getData(propertySetKey);
  } 
  
  /**
   * Features are notified first, then the subclass hook.
   */
  private void propertiesChangedImpl(
    String propertySetKey)
  {
    if (_featureManager != null)
    {
      _featureManager.propertiesChanged(propertySetKey);
    }
    propertiesChanged(propertySetKey);
  }

  protected void propertiesChanged(
    String propertySetKey)
  {
    // do nothing
  }
  
  /**
   * Stored values override the defaults because putAll copies them into the default map. For
   * example, defaults {a=true, b=false} and stored {b=true} give {a=true, b=true}. The merged map
   * is then stored under the key, and a listener is attached so that later changes reach
   * propertiesChangedImpl.
   */
  protected final VCSPropertyMap initializeProperties(
    String propertySetKey, 
    Map defaultProperties)
  {
    VCSPropertyMap properties = getPropertyData(propertySetKey);    
    
    Map propertiesMap = defaultProperties;
    if (properties != null)
    {
      // The caller's default map is changed in place and becomes the map of the property set.
      propertiesMap.putAll(properties.getMap());
    }
    else
    { 
      properties = new VCSPropertyMap();
    }
    
    properties.setMap(propertiesMap);     
    // Writes go to the settings group from ClientSetting.findOrCreate, while getPropertyData reads
    // through Ide.getSettings().
    ClientSetting.findOrCreate("oracle.jdeveloper").putData(
      propertySetKey, 
      properties);
                 
    // add listener for changes to the properties
    ChangeListener l = new ChangeListener()
    {
      public final void stateChanged(ChangeEvent e)
      {
        propertiesChangedImpl(propertySetKey);
      }
    };
    properties.addChangeListener(l);
    
    if (_propertyListeners == null)
    {
      _propertyListeners = new HashMap();
    }
    _propertyListeners.put(propertySetKey, l);
    
    return properties;
  }
}
