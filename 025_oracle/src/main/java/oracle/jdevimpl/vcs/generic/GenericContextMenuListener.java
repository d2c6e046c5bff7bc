/*
 * Turns the profile's menu definitions into components for a context menu. Entries from the main
 * context definition are added directly, each only if its action is enabled after being updated
 * against the context. Entries from the versioning definition go into one submenu, weighted by
 * section. In both passes, action ids that resolve to no command id are logged and skipped.
 */
package oracle.jdevimpl.vcs.generic;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSContextMenuListener;
import oracle.jdeveloper.vcs.util.VCSMenuUtils;
import oracle.jdevimpl.vcs.generic.profile.MenuInfo;
import oracle.jdevimpl.vcs.generic.profile.MenuItemInfo;
import oracle.jdevimpl.vcs.generic.profile.MenuSectionInfo;
import oracle.jdevimpl.vcs.generic.profile.MenusInfo;
import oracle.jdevimpl.vcs.generic.profile.ProfileInfo;

/**
 * Builds context menu components for this profile.
 * @see ProfileInfo
 */

public class GenericContextMenuListener extends VCSContextMenuListener {

    /**
     * Queried anew on every call rather than cached here.
     */
    private final ProfileInfo _profile;
    /**
     * Gets one warning for each menu item whose action id has no registered command.
     */
    private final Logger _logger;

    public GenericContextMenuListener(ProfileInfo profile, Logger logger) {
        _profile = profile;
        _logger = logger;
    }

    /**
     * Returns null rather than an empty array when neither menu definition yields a component.
     */
    protected Component[] getContextMenuItems(Context context) {
        Collection menuItems = new ArrayList();

        MenusInfo menus = _profile.getMenus();
        MenuInfo mCtx = menus.getMenu(VCSProfile.MENU_ID_CONTEXT_MAIN);

        // Either menu definition may be absent from the profile, and a missing one adds nothing.
        if(mCtx != null) {
            Iterator i = mCtx.getMenuSections().iterator();
            MenuSectionInfo sectionInfo;
            Iterator j;
            MenuItemInfo itemInfo;
            Integer cmdId;
            IdeAction action;

            while(i.hasNext()) {
                sectionInfo = (MenuSectionInfo)i.next();
                j = sectionInfo.getMenuItems().iterator();

                while(j.hasNext()) {
                    itemInfo = (MenuItemInfo)j.next();
                    // A null result means no command is registered under this action id, so only
                    // this item is dropped.
                    cmdId = Ide.findCmdID(itemInfo.getActionId());
                    if(cmdId == null) {
                        _logger.warning("unsatisfied vcs action reference: " + itemInfo.getActionId());
                        continue;
                    }
                    action = IdeAction.find(cmdId.intValue());
                    // Updating against this context first makes the enabled check below reflect
                    // the current context.
                    action.updateAction(context);

                    // Disabled actions are left out rather than shown; each enabled one gets an
                    // item at weight 0.1.
                    if(action.isEnabled())
                        menuItems.add(VCSMenuUtils.createMenuItem(cmdId.intValue(), 0.1F));
                }
            }
        }

        MenuInfo vCtx = menus.getMenu(VCSProfile.MENU_ID_CONTEXT_VERSIONING);

        if(vCtx != null) {
            // The submenu is built up front but is only returned if at least one item lands in it.
            JMenu vMenu = VCSMenuUtils.createVersioningSubmenu();
            boolean itemsAdded = false;

            Iterator i = vCtx.getMenuSections().iterator();
            MenuSectionInfo sectionInfo;
            Iterator j;
            MenuItemInfo itemInfo;
            Integer cmdId;
            JMenuItem item;
            // Weight passed to each item: 1.0 for the first section, 2.0 for the second, and so
            // on.
            float section = 1.0F;

            while(i.hasNext()) {
                sectionInfo = (MenuSectionInfo)i.next();
                j = sectionInfo.getMenuItems().iterator();

                while(j.hasNext()) {
                    itemInfo = (MenuItemInfo)j.next();
                    cmdId = Ide.findCmdID(itemInfo.getActionId());
                    if(cmdId == null) {
                        _logger.warning("unsatisfied vcs action reference: " + itemInfo.getActionId());
                        continue;
                    }
                    // The returned item, which may be null, decides whether the submenu counts as
                    // non-empty.
                    item = VCSMenuUtils.addDynamicMenuItem(vMenu, cmdId.intValue(), section, context);

                    if(!itemsAdded && item != null)
                        itemsAdded = true;
                }
                // Advances after every section, even one whose items were all skipped.
                section++;
            }

            if(itemsAdded)
                menuItems.add(vMenu);
        }

        return !menuItems.isEmpty()
            ? (Component[])menuItems.toArray(new Component[menuItems.size()])
            : null;
    }
}
