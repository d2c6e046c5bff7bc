package oracle.jdevimpl.todo;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.layout.ViewId;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogWindow;

public class ToDoDockableFactory implements DockableFactory{
    
    public static final String VIEW_TYPE = "ToDoAddin";
    public static final String VIEW_ID_STR = VIEW_TYPE + "." + 
      "ToDoWindow";
    
    private ToDoWindow _toDoWindow;
    
    public ToDoDockableFactory() {
        super();
    }
    
    public Dockable getDockable(ViewId viewId) {
        String name = viewId.getName();
        // Any other view name yields null.
        if (name.equals("ToDoWindow")) {
            //still there's only one view
            return getToDoWindow();
        }
        return null;
    }
    
    public void install() {
        DockingParam param = new DockingParam();
        LogWindow logWindow = LogManager.getIdeLogWindow();
        // Tabs the window with the IDE log window when there is one. Otherwise it is placed
        // relative to the default explorer view, and that dockable stays null when there is no
        // explorer manager.
        if (logWindow != null) {
            param.setTabbedWith(logWindow);
        } else {
            ExplorerManager mgr = ExplorerManager.getExplorerManager();
            Dockable dockable = null;
            if (mgr != null) {
                ViewId id = mgr.getDefaultViewId();
                dockable = DockStation.getDockStation().findDockable(id);
            }
            // position relative to the default explorer view
            param.setPosition(dockable, 2, 0);
        }
        DockStation.getDockStation().dock(getToDoWindow(), param);
    }
    
    /**
     * Created lazily once, so install and getDockable share the same instance. There is no
     * synchronization.
     */
    private ToDoWindow getToDoWindow() {
        if (_toDoWindow == null)
            _toDoWindow = new ToDoWindow(VIEW_ID_STR);
        return _toDoWindow;
    }
}
