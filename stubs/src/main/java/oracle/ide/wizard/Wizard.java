// Stand-in for the IDE host's wizard: a named task (gallery item, menu item) run in a context.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class Wizard
{
  /** Runs the wizard; true when it finished (not cancelled). */
  public abstract boolean invoke(Context context);

  public boolean invoke(Context context, String[] params)
  {
    return invoke(context);
  }

  public boolean isAvailable(Context context)
  {
    return true;
  }

  public String getShortLabel()
  {
    return getClass().getSimpleName();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getShortLabel();
  }

  /** The menu item that starts the wizard; null for a wizard with none. */
  public oracle.ide.util.MenuSpec getMenuSpecification()
  {
    return null;
  }

  /** The parameters a wizard is started with, which the host hands on in the context ("wizard.params"); none when it hands on none. */
  public static String[] getLegacyParams(Context context)
  {
    Object params = context != null ? context.getProperty("wizard.params") : null;
    return params instanceof String[] ? (String[]) params : new String[0];
  }

  /** Hands a chained wizard its parameters in the context it is invoked with (read by getLegacyParams). */
  public static void setLegacyParams(Context context, String[] params)
  {
    context.setProperty("wizard.params", params);
  }
}
