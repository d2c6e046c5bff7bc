/*
 * Turns the elements of a version-control profile descriptor into profile objects. The static type
 * map is filled once when the class loads and pairs element names with the classes to create. The
 * constructor installs the element type resolver before the hook reads anything. As each bean is
 * made and then finished, the two callbacks pass it on when it implements
 * InitializableProfileObject, so preInitialize sees the parent before the bean's own content is
 * set and postInitialize runs after it. Beans of other classes get no callback.
 */
package oracle.jdevimpl.vcs.generic.esax;

import java.util.HashMap;
import java.util.Map;

import javax.ide.extension.DynamicHook;

import oracle.jdevimpl.vcs.generic.profile.ActionAffectsInfo;
import oracle.jdevimpl.vcs.generic.profile.ActionInfo;
import oracle.jdevimpl.vcs.generic.profile.ActionRequiresInfo;
import oracle.jdevimpl.vcs.generic.profile.ActionsInfo;
import oracle.jdevimpl.vcs.generic.profile.AutomaticActionInfo;
import oracle.jdevimpl.vcs.generic.profile.ClientInfoInfo;
import oracle.jdevimpl.vcs.generic.profile.ClientSettingInfo;
import oracle.jdevimpl.vcs.generic.profile.EventBusInfo;
import oracle.jdevimpl.vcs.generic.profile.FileSystemHelperInfo;
import oracle.jdevimpl.vcs.generic.profile.FileSystemInfo;
import oracle.jdevimpl.vcs.generic.profile.HistoryPropertyInfo;
import oracle.jdevimpl.vcs.generic.profile.HistoryProviderInfo;
import oracle.jdevimpl.vcs.generic.profile.InitializableProfileObject;
import oracle.jdevimpl.vcs.generic.profile.MenuInfo;
import oracle.jdevimpl.vcs.generic.profile.MenuItemInfo;
import oracle.jdevimpl.vcs.generic.profile.MenuSectionInfo;
import oracle.jdevimpl.vcs.generic.profile.MenusInfo;
import oracle.jdevimpl.vcs.generic.profile.PreferencesInfo;
import oracle.jdevimpl.vcs.generic.profile.ProfileInfo;
import oracle.jdevimpl.vcs.generic.profile.PropertyInfo;
import oracle.jdevimpl.vcs.generic.profile.RefreshActionInfo;
import oracle.jdevimpl.vcs.generic.profile.StatusInfo;
import oracle.jdevimpl.vcs.generic.profile.StatusesInfo;
import oracle.jdevimpl.vcs.generic.util.DelegatingURLFilter;
import oracle.jdevimpl.vcs.generic.util.SimpleStatusFilter;

/**
 * Hook handler for version-control profiles: each element of a profile becomes the profile object
 * its local name maps to in sTypeMap (the namespace is ignored), and initializable profile objects
 * are told of their parent before, and of completion after, their content is read.
 */
public final class VCSHookHandler
  extends DynamicHook
{
  /**
   * Keyed by element name. Both accept-status and reject-status map to
   * SimpleStatusFilter.StatusRef, so the class of the created object alone does not tell which of
   * the two elements it came from.
   */
  private static final Map<String,Class> sTypeMap = new HashMap<String,Class>();

  /**
   * Runs once at class load, so the map is full before any handler instance exists. Keys are
   * unique, so putting a name a second time would replace its earlier class.
   */
  static
  {
    sTypeMap.put( "profile", ProfileInfo.class );
    sTypeMap.put( "client-info", ClientInfoInfo.class );
    sTypeMap.put( "client-setting", ClientSettingInfo.class );
    sTypeMap.put( "property", PropertyInfo.class );
    sTypeMap.put( "preferences", PreferencesInfo.class );
    sTypeMap.put( "child-panel", PreferencesInfo.ChildPanelInfo.class );
    sTypeMap.put( "file-system", FileSystemInfo.class );
    sTypeMap.put( "url-filter", DelegatingURLFilter.class );
    sTypeMap.put( "helper", FileSystemHelperInfo.class );
    sTypeMap.put( "statuses", StatusesInfo.class );
    sTypeMap.put( "status", StatusInfo.class );
    sTypeMap.put( "status-filter", SimpleStatusFilter.class );
    sTypeMap.put( "accept-status", SimpleStatusFilter.StatusRef.class );
    sTypeMap.put( "reject-status", SimpleStatusFilter.StatusRef.class );
    sTypeMap.put( "event-bus", EventBusInfo.class );
    sTypeMap.put( "actions", ActionsInfo.class );
    sTypeMap.put( "refresh-action", RefreshActionInfo.class );
    sTypeMap.put( "automatic-action", AutomaticActionInfo.class );
    sTypeMap.put( "action", ActionInfo.class );
    sTypeMap.put( "icon-ref", ActionInfo.IconRefInfo.class );
    sTypeMap.put( "requires", ActionRequiresInfo.class );
    sTypeMap.put( "affects", ActionAffectsInfo.class );
    sTypeMap.put( "url-filter-ref", ActionAffectsInfo.UrlFilterRef.class );
    sTypeMap.put( "status-filter-ref", ActionAffectsInfo.StatusFilterRef.class );
    sTypeMap.put( "menus", MenusInfo.class );
    sTypeMap.put( "vcs-menu", MenuInfo.class );
    sTypeMap.put( "section", MenuSectionInfo.class );
    sTypeMap.put( "menu-item", MenuItemInfo.class );
    sTypeMap.put( "history-provider", HistoryProviderInfo.class );
    sTypeMap.put( "history-property", HistoryPropertyInfo.class );
  }

  /**
   * Hands out the map itself, not a copy, so a change made through it would be seen by every
   * handler in the process.
   */
  static Map<String,Class> getTypeMap()
  {
    return sTypeMap;
  }

  public VCSHookHandler()
  {
    // Set in the constructor so the resolver is in place before the hook resolves its first
    // element.
    setElementTypeResolver( new VCSHookHandler$2( this ) );
  }

  /**
   * The parent is the object made for the enclosing element. The cast is guarded by instanceof, so
   * beans of other classes pass through untouched.
   */
  protected void beanCreated( Object bean, Object parent )
  {
    if ( bean instanceof InitializableProfileObject )
    {
      ((InitializableProfileObject) bean).preInitialize( parent );
    }
  }

  protected void beanCompleted( Object bean )
  {
    if ( bean instanceof InitializableProfileObject )
    {
      ((InitializableProfileObject) bean).postInitialize();
    }
  }
}
