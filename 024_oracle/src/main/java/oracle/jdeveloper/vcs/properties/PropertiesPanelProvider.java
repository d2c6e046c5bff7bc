package oracle.jdeveloper.vcs.properties;

import oracle.ide.Context;
import oracle.ide.help.HelpInfo;

/**
 * Gives the properties dialog one tab for the elements it handles: registered with the
 * PropertiesPanelRegistry, asked whether it handles the command's context, and then for a panel.
 */
public abstract class PropertiesPanelProvider
{
  /** Whether this provider has a tab for the context's element. */
  public abstract boolean isHandled(Context context);

  /** A new panel of the context's element. */
  public abstract PropertiesPanel createPanel(Context context);

  /** The name of the tab. */
  public abstract String getTabName();

  /** Tabs are ordered by weight, lightest first. */
  public float getTabWeight()
  {
    return 0.5f;
  }

  /** Whether the tab is the one selected when the dialog opens. */
  public boolean isDefaultTab()
  {
    return false;
  }

  /** The help of the tab, or null. */
  public HelpInfo getHelpInfo()
  {
    return null;
  }
}
