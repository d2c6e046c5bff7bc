/*
 * Installs and removes version-control entries in the IDE menus: the main Versioning menu, the
 * compare and replace menus, navigator and editor context menus, and keystroke contexts. Actions
 * are found by integer command id through IdeAction.find and placed by a float group order.
 * Installers that use getMainVersioningMenu throw IllegalStateException when that menu is absent.
 * Removal finds items by matching the IdeAction command id.
 */
package oracle.jdeveloper.vcs.util;

import java.awt.Component;
import java.util.Collection;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.keyboard.KeyStrokeContext;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.replace.ReplaceMenuManager;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.compare.CompareViewer;
import oracle.jdeveloper.vcs.patch.ApplyPatchCommand;
import oracle.jdeveloper.vcs.patch.CreatePatchCommand;
import oracle.jdeveloper.vcs.spi.VCSMenuConstants;

public class VCSMenuUtils {
    /**
     * Each Versioning-menu installer goes through this check, so it fails fast when the menu is
     * absent.
     */
    public static JMenu getMainVersioningMenu() {
        JMenu answer = MenuManager.getJMenu("Versioning");
        if (answer == null) {
            throw new IllegalStateException("VCS extension trying to initialize with no Versioning menu");
        }
        return answer;
    }

    /**
     * Group order 99.9 is below the 100 used by the patch and extension-selection items.
     */
    public static JMenuItem installVersionHistoryMenuItem(int resId) {
        return addMenuItem(getMainVersioningMenu(), resId, 99.9f);
    }

    /**
     * Returns null when the submenu holds at most one item. Otherwise it removes the submenu and
     * re-adds it to the Versioning menu at order 100.
     */
    public static JMenuItem installSelectExtensionMenuItem() {
        JMenu submenu =
            MenuManager.getJMenu("MenuSelectExtension");
        if (submenu.getItemCount() <= 1) {
            return null;
        }
        JMenu mainMenu = getMainVersioningMenu();
        Ide.getMenubar().remove(submenu, mainMenu);
        Ide.getMenubar().add(submenu, mainMenu, 100f);
        return submenu;
    }

    public static JMenuItem installCreatePatchMenuItem() {
        return addMenuItem(getMainVersioningMenu(),
                           CreatePatchCommand.CREATE_PATCH_CMD_ID, 100f);
    }

    public static JMenuItem installApplyPatchMenuItem() {
        return addMenuItem(getMainVersioningMenu(),
                           ApplyPatchCommand.APPLY_PATCH_CMD_ID, 100f);
    }

    /**
     * The context submenu takes the main Versioning menu's title and sits in the
     * additional-context-menu section.
     */
    public static JMenu createVersioningSubmenu() {
        float groupStart = JDeveloperMenuConstants.SECTION_ADDITIONAL_CTXT_MENU;
        return Ide.getMenubar().createSubMenu(getMainVersioningMenu().getText(),
                                              VCSMenuConstants.CONTEXT_MENU_MNEMONIC,
                                              0.1f, groupStart);
    }

    /**
     * The same listener is attached to both the workspace navigator and the editor context menu;
     * uninstallContextMenuListener detaches it from both.
     */
    public static void installContextMenuListener(ContextMenuListener listener) {
        NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(listener,
                                                                               null);
        EditorManager.getEditorManager().getContextMenu().addContextMenuListener(listener,
                                                                                 null);
    }

    public static void uninstallContextMenuListener(ContextMenuListener listener) {
        NavigatorManager.getWorkspaceNavigatorManager().removeContextMenuListener(listener);
        EditorManager.getEditorManager().getContextMenu().removeContextMenuListener(listener);
    }

    /**
     * Every element must be an IdeAction, or toArray throws ArrayStoreException. The context is
     * returned so the caller can remove it later.
     */
    public static KeyStrokeContext registerKeyStrokes(Collection actions,
                                                      String name) {
        IdeAction[] actionarray = new IdeAction[actions.size()];
        actions.toArray(actionarray);
        KeyStrokeContext myKeyStrokeContext =
            VCSDefaultUtils.createKeyStrokeContext(actionarray, name);
        Ide.getKeyStrokeContextRegistry().addContext(myKeyStrokeContext);
        return myKeyStrokeContext;
    }

    public static JMenuItem addMenuItem(JMenu menu, int actionID,
                                        float groupOrder) {
        return addMenuItem(menu, IdeAction.find(actionID), groupOrder);
    }

    public static JMenuItem addMenuItem(JMenu menu, ToggleAction action,
                                        float groupOrder) {
        return (JMenuItem) addMenuItem(menu,
                                       Ide.getMenubar().createMenuItem(action),
                                       groupOrder);
    }

    /**
     * Returns the same component, so callers can cast it back to the type they passed in.
     */
    public static Component addMenuItem(JMenu menu, Component cmpComponent,
                                        float groupOrder) {
        Ide.getMenubar().add(cmpComponent, menu, groupOrder);
        return cmpComponent;
    }

    /**
     * Returns null when the action id is unknown or the action stays disabled after updating
     * against context. Otherwise it adds the item like addMenuItem.
     */
    public static JMenuItem addDynamicMenuItem(JMenu menu, int actionID,
                                               float groupOrder,
                                               Context context) {
        IdeAction action = IdeAction.find(actionID);
        if (action == null) {
            return null;
        }
        action.updateAction(context);
        if (!action.isEnabled()) {
            return null;
        }
        return addMenuItem(menu, actionID, groupOrder);
    }

    public static JMenuItem createMenuItem(int actionID) {
        return Ide.getMenubar().createMenuItem(IdeAction.find(actionID));
    }

    public static JMenuItem createMenuItem(int actionID, float order) {
        return Ide.getMenubar().createMenuItem(IdeAction.find(actionID), order);
    }

    /**
     * Does nothing without a compare viewer. A separate menu item is created for each menu because
     * a Swing component can have only one parent.
     */
    public static void installCompareMenuItem(final int actionID) {
        CompareViewer compareViewer = CompareViewer.get();
        if (compareViewer == null) {
            return;
        }
        JMenu menu = compareViewer.getMainCompareMenu();
        Ide.getMenubar().add(VCSMenuUtils.createMenuItem(actionID), menu, 0.5f);
        menu = compareViewer.getContextCompareMenu();
        Ide.getMenubar().add(VCSMenuUtils.createMenuItem(actionID), menu, 0.5f);
    }

    /**
     * Removes the item for this id from both compare menus, mirroring installCompareMenuItem.
     */
    public static void uninstallCompareMenuItem(final int actionID) {
        CompareViewer compareViewer = CompareViewer.get();
        if (compareViewer != null) {
            JMenu menu = CompareViewer.get().getMainCompareMenu();
            removeFromMenu(menu, actionID);
            menu = CompareViewer.get().getContextCompareMenu();
            removeFromMenu(menu, actionID);
        }
    }

    /**
     * Adds one new item to each of the main and context replace menus at order 1.0.
     */
    public static void installReplaceMenuItem(final int actionID) {

        ReplaceMenuManager replaceMenuMgr = ReplaceMenuManager.getInstance();
        JMenu menu = replaceMenuMgr.getMainReplaceMenu();
        Ide.getMenubar().add(VCSMenuUtils.createMenuItem(actionID), menu, 1.0f);
        menu = replaceMenuMgr.getContextReplaceMenu();
        Ide.getMenubar().add(VCSMenuUtils.createMenuItem(actionID), menu, 1.0f);

    }

    /**
     * Mirrors installReplaceMenuItem, but skips the removal when no ReplaceMenuManager instance
     * exists.
     */
    public static void uninstallReplaceMenuItem(final int actionID) {

        ReplaceMenuManager replaceMenuMgr = ReplaceMenuManager.getInstance();
        if (replaceMenuMgr != null) {
            JMenu menu = replaceMenuMgr.getMainReplaceMenu();
            removeFromMenu(menu, actionID);
            menu = replaceMenuMgr.getContextReplaceMenu();
            removeFromMenu(menu, actionID);
        }

    }

    /**
     * Removes only the first item whose IdeAction has this command id. If none matches, the assert
     * fails when assertions are enabled and the call is silently a no-op otherwise.
     */
    private static void removeFromMenu(JMenu menu, int actionID) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            JMenuItem item = menu.getItem(i);
            if (item != null) {
                Action action = item.getAction();
                if (action instanceof IdeAction) {
                    int id = ((IdeAction) action).getCommandId();
                    if (id == actionID) {
                        Ide.getMenubar().remove(item, menu);
                        return;
                    }
                }
            }
        }
        assert false : "Failed to find menu item";
    }

    /**
     * Updates each compare-menu item against context and adds the whole menu once one item is
     * enabled, then stops. Items after that one are not updated: with [A disabled, B enabled, C],
     * A and B are updated, the menu is added, and C is left as it was.
     */
    public static void addCompareSubmenu(Collection menus, Context context) {
        if (CompareViewer.get() != null) {
            JMenu menu = CompareViewer.get().getContextCompareMenu();
            for (int i = 0; i < menu.getItemCount(); ++i) {
                JMenuItem mi = menu.getItem(i);
                if (mi != null && mi.getAction() instanceof IdeAction) {
                    ((IdeAction) mi.getAction()).updateAction(context);
                }
                if (mi != null && mi.isEnabled()) {
                    menus.add(menu);
                    return;
                }
            }
        }
    }
}
