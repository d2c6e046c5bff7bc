/*
 * Command that shows the dockable change list view registered for one view id.
 */
package oracle.jdeveloper.vcs.changelist;

import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;
import oracle.jdeveloper.vcs.spi.VCSDockableViewRegistry;

/**
 * Activate the change list window associated with a VCS provider.
 */
public class ViewChangeListCommand
  extends Command
{

  /**
   * One command id shared by every instance, found or created once when the class is loaded.
   */
  public static final int VIEW_CHANGELIST_CMD_ID =
                 Ide.findOrCreateCmdID("oracle.jdeveloper.vcs.changelist.ViewChangeListCommand");

  private final String _viewId;

  public ViewChangeListCommand(String viewId)
  {
    this(VIEW_CHANGELIST_CMD_ID, viewId);
  }

  protected ViewChangeListCommand(int cmdId, String viewId)
  {
    super(cmdId);
    // The validated id is what doit passes to both the dock station and the view registry.
    _viewId = ViewId.validate(viewId);
  }

  public int doit()
  {
    DockStation dockStation = DockStation.getDockStation();
    // The dockable's return value is not used; only the call is made before the view is shown.
    dockStation.getDockable(new ViewId(_viewId));
    VCSDockableViewRegistry.showDockableView(_viewId);
    return 0;
  }
}
