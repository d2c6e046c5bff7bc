/*
 * Gives the docking framework the help system's dockable window. getDockable and install share one
 * lazily created HelpWindow. A lookup by the view name HelpWindow and the initial docking at
 * position 1 therefore use the same instance, and any other view name yields null.
 */
package oracle.jdevimpl.help;

import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.layout.ViewId;

public class HelpSystemDockableFactory implements DockableFactory
{
    public static final String VIEW_TYPE = "HelpSystemAddin";

    public HelpSystemDockableFactory()
    {
    }

    public Dockable getDockable(ViewId viewId)
    {
        String viewName = viewId.getName();
        
        if (viewName.equals("HelpWindow"))
            return getHelpWindow();
        
        return null;
    }
    
    /**
     * Installs all HelpSystem dockable windows to their initial locations
     */
    public void install()
    {
        DockingParam param;
        DockStation sta = DockStation.getDockStation();

        param = new DockingParam();
        param.setPosition(1);
        sta.dock(getHelpWindow(), param);
    }
    
    private HelpWindow getHelpWindow() {
        // Built on first use with the id HelpSystemAddin.HelpWindow and reused on every later
        // call.
        if (_helpWindow == null)
            _helpWindow = new HelpWindow(VIEW_TYPE + ".HelpWindow");
        
        return _helpWindow;
    }
    
    private HelpWindow _helpWindow;
}
