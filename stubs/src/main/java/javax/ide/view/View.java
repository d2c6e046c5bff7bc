// Stand-in for the JSR-198 extension API's view (javax.ide.view.View): a part of the IDE's window as extensions see it.
package javax.ide.view;

public abstract class View
{
  public abstract String getID();

  public abstract boolean isVisible();

  public abstract void setVisible(boolean visible);

  public abstract String getLabel();

  /** The view this one is part of, or null. */
  public abstract View parent();

  public abstract GUIPanel getGUI();
}
