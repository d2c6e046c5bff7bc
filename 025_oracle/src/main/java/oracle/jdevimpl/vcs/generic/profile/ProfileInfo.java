/*
 * Is the root of a profile: it gathers client info, client settings, preferences, file system,
 * event bus, actions, menus and history provider objects, plus resource-bundle, listener and
 * check-out classes named by string. Each object setter takes an Object and checks its type,
 * throwing IllegalArgumentException for a wrong type or for null. Class names are bound to the
 * setting thread's context class loader and resolved lazily. StatusInfo reaches this object
 * through its file system to find the resource bundle class.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.ArrayList;
import java.util.List;

import javax.ide.util.MetaClass;

import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

/**
 * A Profile.
 *
 *
 */
public final class ProfileInfo
  extends AbstractIdentifiable
{
  public void setRsbundleClass(String className)
  {
    _rsbundleClass = new MetaClass(Thread.currentThread().
                                   getContextClassLoader(), className);
  }


  public Class getRsbundleClass()
    throws ClassNotFoundException
  {
    // Returns null when no bundle class was set, which StatusInfo treats as having no resource
    // picker; a name that cannot be loaded throws ClassNotFoundException.
    return _rsbundleClass != null ? _rsbundleClass.toClass() : null;
  }


  public void setListenerClass(String className)
  {
    _listenerClass = new MetaClass(Thread.currentThread().
                                   getContextClassLoader(), className);
  }


  public Class getListenerClass()
    throws ClassNotFoundException
  {
    return _listenerClass != null ? _listenerClass.toClass() : null;
  }


  public void setClientInfo(Object clientInfo)
  {
    if (!(clientInfo instanceof ClientInfoInfo))
    {
      throw new IllegalArgumentException();
    }

    // The cast cannot fail, because the instanceof test above has already rejected other types and
    // null.
    _clientInfo = (ClientInfoInfo) clientInfo;
  }


  public ClientInfoInfo getClientInfo()
  {
    return _clientInfo;
  }


  public void addClientSetting(Object clientSetting)
  {
    if (!(clientSetting instanceof ClientSettingInfo))
    {
      throw new IllegalArgumentException();
    }

    _clientSettings.add(clientSetting);
  }


  public List getClientSettings()
  {
    // The live list is returned, so callers can change the stored settings directly.
    return _clientSettings;
  }


  public void setPreferences(Object preferences)
  {
    if (!(preferences instanceof PreferencesInfo))
    {
      throw new IllegalArgumentException();
    }

    _preferences = (PreferencesInfo) preferences;
  }


  public PreferencesInfo getPreferences()
  {
    return _preferences;
  }


  public void setFileSystem(Object o)
  {
    if (!(o instanceof FileSystemInfo))
    {
      throw new IllegalArgumentException();
    }

    _fsInfo = (FileSystemInfo)o;
  }


  public FileSystemInfo getFileSystem()
  {
    return _fsInfo;
  }


  public void setEventBus(Object o)
  {
    if (!(o instanceof EventBusInfo))
    {
      throw new IllegalArgumentException();
    }

    _eventBus = (EventBusInfo) o;
  }


  public EventBusInfo getEventBus()
  {
    return _eventBus;
  }


  public void setActions(Object ops)
  {
    if (!(ops instanceof ActionsInfo))
    {
      throw new IllegalArgumentException();
    }

    _actions = (ActionsInfo) ops;
  }


  public ActionsInfo getActions()
  {
    return _actions;
  }


  public void setMenus(Object menus)
  {
    if (!(menus instanceof MenusInfo))
    {
      throw new IllegalArgumentException();
    }

    _menus = (MenusInfo) menus;
  }


  public MenusInfo getMenus()
  {
    return _menus;
  }


  public void setCheckOutClass(String className)
  {
    // As with the other class setters, the loader is captured now and the name is resolved only in
    // getCheckOutClass.
    _coClass = new MetaClass(Thread.currentThread().getContextClassLoader(),
                             className);
  }


  public Class getCheckOutClass()
    throws ClassNotFoundException
  {
    return _coClass != null ? _coClass.toClass() : null;
  }


  public void setHistoryProvider(Object historyProvider)
  {
    if (!(historyProvider instanceof HistoryProviderInfo))
    {
      throw new IllegalArgumentException();
    }

    _historyProvider = (HistoryProviderInfo)historyProvider;
  }


  public HistoryProviderInfo getHistoryProvider()
  {
    return _historyProvider;
  }


  /**
   *  Initializes this profile.
   */
  void initialize()
  {
    // Only the client settings list is created up front; every other field stays null until its
    // setter runs.
    _clientSettings = new ArrayList(10);
  }


  /**
   *  Creates a profile.
   */
  public ProfileInfo()
  {
    initialize();
  }


  private MetaClass _rsbundleClass;
  private MetaClass _listenerClass;
  private ClientInfoInfo _clientInfo;
  private List _clientSettings;
  private PreferencesInfo _preferences;
  private FileSystemInfo _fsInfo;
  private EventBusInfo _eventBus;
  private ActionsInfo _actions;
  private MenusInfo _menus;
  private MetaClass _coClass;
  private HistoryProviderInfo _historyProvider;
}
