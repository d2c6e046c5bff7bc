package oracle.jdevimpl.webapp.css.addin;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory;
import oracle.ide.docking.DockingParam;
import oracle.ide.inspector.InspectorManager;
import oracle.ide.layout.ViewId;
import oracle.jdevimpl.webapp.css.preview.StylePreviewWindow;

/**
 * Dockable factory for StylePreviewWindow
 */
public class CSSDockableFactory implements Controller, DockableFactory {
    /**
     * Registering under "ShowStylePreview" lets the dock station ask this factory for the preview
     * window by that id. The same constructor also wires the View menu command.
     */
    public CSSDockableFactory() {
        DockStation.getDockStation().registerDockableFactory("ShowStylePreview", this);

        // register Style Preview show command
        IdeAction m_action =
            IdeAction.get(StylePreviewWindow.NEW_STYLE_PREVIEW_CMD_ID, "Style Preview", new Integer(108));
        // This controller answers both handleEvent and update for the command. Without it the menu
        // item has no handler.
        m_action.addController(this);

        // add the command to the View menu
        Menubar menuMgr = Ide.getMenubar();
        // The weight is one step past the component palette entry, so the item sorts right after
        // it in the supporting section.
        JMenuItem menuItem =
            menuMgr.createMenuItem(m_action, MenuConstants.increment(MenuConstants.WEIGHT_VIEW_COMPONENT_PALETTE));
        menuMgr.add(menuItem, MenuManager.getJMenu("View"), MenuConstants.SECTION_VIEW_SUPPORTING);
    }

    /**
     * Docks the preview as a tab beside the default inspector view when that view is docked.
     * Otherwise it falls back to a plain position.
     */
    public void install() {
        InspectorManager mgr = InspectorManager.getInspectorManager();
        ViewId viewId = mgr.getDefaultViewId();
        DockStation ds = DockStation.getDockStation();
        Dockable inspectorDockable = ds.findDockable(viewId);
        DockingParam p = new DockingParam();

        if (inspectorDockable != null) {
            p.setPosition(inspectorDockable, 3, 1);
            p.setTabbedWith(inspectorDockable);
        } else
            p.setPosition(1);

        // getDockable ignores its argument, so null is accepted here.
        Dockable preview = getDockable(null);
        ds.dock(preview, p);
    }

    /**
     *
     * @param viewId
     * @return dockable produced by the factory
     */
    public Dockable getDockable(ViewId viewId) {
        // Every view id yields the same shared preview instance.
        return StylePreviewWindow.getInstance();
    }

    /**
     * Handles the event of the shortcut key shown in the View Menu.
     *
     * @param action
     * @param context
     * @return true if handled, false otherwise
     */
    public boolean handleEvent(IdeAction action, Context context) {
        // Other commands return false and are left for other controllers.
        if (action.getCommandId() == StylePreviewWindow.NEW_STYLE_PREVIEW_CMD_ID) {

            StylePreviewWindow.getInstance().show();
            return true;
        }
        return false;
    }

    /**
     * Updates the state of the shortcut key shown in the View Menu.
     *
     * @param action
     * @param context
     * @return true if updated, false otherwise
     */
    public boolean update(IdeAction action, Context context) {
        if (action.getCommandId() == StylePreviewWindow.NEW_STYLE_PREVIEW_CMD_ID) {
            action.setEnabled(true);
            return true;
        }
        return false;
    }
}
