// Stand-in for the IDE host's navigator initializer: adds a feature (controller, tool bar buttons, preferences) to one navigator window.
package oracle.ide.navigator;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;

public abstract class NavigatorInit
{
  private final NavigatorWindow navigatorWindow;
  private final Context context;

  protected NavigatorInit(NavigatorWindow navigatorWindow, Context context)
  {
    this.navigatorWindow = navigatorWindow;
    this.context = context;
  }

  public NavigatorWindow getNavigatorWindow()
  {
    return navigatorWindow;
  }

  public Context getContext()
  {
    return context;
  }

  /** The controller of the feature's actions, or null. */
  public Controller getController()
  {
    return null;
  }

  public void initToolbar(Toolbar toolbar)
  {
  }

  /** Puts the feature's preferences into the window's context. */
  public void copyPreferencesTo(Context context)
  {
  }

  /** The boolean preference key of preferences, def when absent. */
  protected static boolean str2Boolean(oracle.ide.util.PropertyAccess preferences, String key, boolean def)
  {
    String v = preferences.getProperty(key, null);
    return v == null ? def : Boolean.parseBoolean(v);
  }

  protected static void boolean2Str(oracle.ide.util.PropertyAccess preferences, String key, boolean value)
  {
    preferences.setProperty(key, String.valueOf(value));
  }
}
