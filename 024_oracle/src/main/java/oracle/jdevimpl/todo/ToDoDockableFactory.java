package oracle.jdevimpl.todo;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.ViewId;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogWindow;

/**
 * A dockable factory that creates the ToDoWindow dockable.
 */
public class ToDoDockableFactory implements DockableFactory
{

  /** The view type id of the ToDoWindow dockable */
  public final static String VIEW_TYPE = "ToDoAddin";
  public final static String VIEW_ID_STR;

  /* Initialize the static viewId string */
  static
  {
    VIEW_ID_STR = ToDoDockableFactory.VIEW_TYPE + "." + "ToDoWindow";
  }

  /**
   * Create a new ToDo dockable factory.
   */
  public ToDoDockableFactory() { }

  // DockableFactory implementation
  public Dockable getDockable(ViewId viewId)
  {
    String name = viewId.getName();
    if (name.equals("ToDoWindow"))
    {
      return getToDoWindow();
    }
    else
    {
      return null;
    }
  }

  public void install()
  {
    // set the preferred dockable location
    DockingParam param = new DockingParam();
    // The window is docked tabbed with the log window when there is one. Otherwise it is docked
    // beside the explorer's dockable, which stays null when there is no explorer manager.
    LogWindow logWindow = LogManager.getIdeLogWindow();
    if(logWindow != null)
    {
      param.setTabbedWith(logWindow);
    }
    else
    {
      // No Log Window.
      // Find the dockable that contains the Explorer
      ExplorerManager mgr = ExplorerManager.getExplorerManager();
      Dockable dockable = null;
      if(mgr != null)
      {
        ViewId id = mgr.getDefaultViewId();
        dockable = DockStation.getDockStation().findDockable( id );
      }
      param.setPosition(dockable, 2, 0);
    }

    DockStation.getDockStation().dock(getToDoWindow(), param);
  }

  private ToDoWindow getToDoWindow()
  {
    // The window is created lazily and shared by getDockable and install, so there is one per
    // factory.
    if (_toDoWindow == null)
    {
      _toDoWindow = new ToDoWindow(VIEW_ID_STR);
    }
    return _toDoWindow;
  }

  private ToDoWindow _toDoWindow;
}
