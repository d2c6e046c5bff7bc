// Stand-in for the JSR-198 extension API's GUI panel (javax.ide.view.GUIPanel): the component that shows a view, with its tool bar.
package javax.ide.view;

import java.awt.Component;

public class GUIPanel
{
  private final Component component;
  private final Component toolbar;

  /** A panel showing component, with toolbar (null for none). */
  public GUIPanel(Component component, Component toolbar)
  {
    this.component = component;
    this.toolbar = toolbar;
  }

  public Component getComponent()
  {
    return component;
  }

  public Component getToolbar()
  {
    return toolbar;
  }
}
