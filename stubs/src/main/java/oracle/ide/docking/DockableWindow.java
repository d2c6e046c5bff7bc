// Stand-in for the IDE host's dockable window: a view with a title, a tab and a GUI that the dock station shows.
package oracle.ide.docking;

import java.awt.Component;
import java.awt.event.MouseEvent;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public abstract class DockableWindow extends View implements Dockable
{
  private final ViewId viewId;
  private boolean visible;

  public DockableWindow(String viewId)
  {
    this.viewId = new ViewId(viewId);
  }

  /** The view id given (package use: a project window may declare its own static getViewId()). */
  ViewId dockViewId()
  {
    return viewId;
  }

  public abstract Component getGUI();

  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public void close()
  {
    visible = false;
  }

  /** The context of this window: the active workspace and project, with this window as view. */
  public Context getContext()
  {
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject());
    context.setView(this);
    return context;
  }

  /** The context of a mouse event in this window. */
  public Context getContext(MouseEvent e)
  {
    return getContext();
  }

  /** The text of the window's tab. */
  public String getTabName()
  {
    return viewId.getName();
  }

  /** The window's context menu, or null. */
  public oracle.ide.controller.ContextMenu getContextMenu()
  {
    return null;
  }

  /** Whether the window shows in layout at first (1) or not (0). */
  public int getDefaultVisibility(oracle.ide.layout.Layout layout)
  {
    return 0;
  }

  public javax.swing.Icon getTabIcon()
  {
    return null;
  }

  /** The window's title. */
  public String getTitleName()
  {
    return getTabName();
  }

  /** The kind of window (a set of flags; 0: a plain docked window). */
  public int getType()
  {
    return type;
  }

  /** The window's docking state changed (shown, hidden, floated...). */
  public void stateChange(int newState)
  {
  }

  /** What takes drops on the window's tab, or null. */
  public java.awt.dnd.DropTargetListener getTabDropListener()
  {
    return null;
  }

  /** The title changed (getTitleName gives it): the tab and the title bar show it anew. */
  public void updateTitle(String title)
  {
  }

  /** The view id given to the constructor. */
  public String getId()
  {
    return viewId.toString();
  }

  private int type;

  /** Sets the window's kind flags (see getType). */
  public void setType(int type)
  {
    this.type = type;
  }

  // shown through the dock station
  /** Docks the window and shows it. */
  public void show()
  {
    DockStation.getDockStation().setDockableVisible(this, true);
  }
}
