package oracle.jdevimpl;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.IdeActions;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.resource.IdeArb;
import oracle.ide.util.ArrayResourceBundle;
import oracle.ideimpl.IdeMenus;
import oracle.ideri.util.Product;

/**
 * Utility class to help manage menus.
 *
 * @see oracle.ideimpl.IdeMenus
 */
public final class JDevMenus
{
    /**
     * This is read once when the class is initialized. It then holds whatever Ide.getMenubar()
     * returned at that moment for the life of the class.
     */
    private static final Menubar menuMgr = Ide.getMenubar();


    /**
     *  Finds a menu with the given id and returns
     *  the JMenu object associated with that menu.
     *
     *  Can return null.
     */
    public static JMenu findJMenu(String id)
    {
        //
        // Simple trim of blanks
        //
        id = (id != null) ? id.trim() : null;

        // A null, empty or all-blank id returns null without asking MenuManager. Otherwise the
        // trimmed id is the lookup key, so " Edit " finds "Edit".
        return ((id == null) || (id.length() == 0)) ?
                 null : MenuManager.getJMenu(id);
    }


    /**
     * Finds or creates a menu with the given id.
     * Returns null if the id names no known menu.
     */
    public static JMenu findOrCreateJMenu(String id)
    {
        JMenu menu = findJMenu(id);
        // A menu already registered under this id is returned as is. Repeated calls therefore
        // never build a second menu for the same id.
        if (menu != null)
            return menu;

        //
        // Delegate supported menus to the equivalent IdeMenus method.
        //
        if (id.equals("File") || id.equals("Edit") || id.equals("View")
            || id.equals("Navigate") || id.equals("Run")
            || id.equals("Tools"))
            return IdeMenus.findOrCreateJMenu(id);


        /* Only Search menu are loaded from this class. */

        else if (id.equals("Search"))
        {
            // Search is the only id built here. Any other id not handled above leaves menu null,
            // so the method returns null and registers nothing.
            menu = createSearchMenu();
        }

        if (menu != null)
        {
            // Registering under the id is what lets the next findJMenu(id) return this same
            // instance. Without it, every call would create and add another Search menu.
            MenuManager.putJMenu(id, menu);
            menuMgr.add(menu);
        }
        return menu;
    }


    /**
     * Calls the IdeMenus method of the same signature.
     */
    // see the IdeMenus method for documentation
    public static JMenuItem createMenuItem(int cmdID, String cmdStr,
                                           String label,
                                           String actionCategory,
                                           Integer labelMnemonic,
                                           ArrayResourceBundle bundle,
                                           int iconKey,
                                           Object data,
                                           boolean enabled, float weight)
    {
        return IdeMenus.createMenuItem(cmdID, cmdStr, label,
                actionCategory, labelMnemonic, bundle, iconKey,
                data, enabled, weight);
    }


    /**
     * Calls the IdeMenus method of the same signature.
     */
    // see the IdeMenus method for documentation
    public static JMenuItem createMenuItem(Controller controller, int cmdID,
                                           String cmdStr, String label,
                                           String actionCategory,
                                           Integer labelMnemonic,
                                           ArrayResourceBundle bundle,
                                           int iconKey,
                                           Object data,
                                           boolean enabled, float weight)
    {
        return IdeMenus.createMenuItem(controller, cmdID, cmdStr, label,
                actionCategory, labelMnemonic, bundle, iconKey,
                data, enabled, weight);
    }


    /**
     * Creates a menu item based on the given IdeAction.
     */
    // see the Menubar method for documentation
    private static JMenuItem createMenuItem(IdeAction ideAction, float weight)
    {
        // The weight goes to Menubar.createMenuItem unchanged. The item is not placed in any menu
        // until a later menuMgr.add call.
        return menuMgr.createMenuItem(ideAction, weight);
    }


    /*
     ++++++++++++++++++++
     +  Search Menu     +
     ++++++++++++++++++++
     */

    /**
     * Loads the search items into the Edit menu (Raptor) or the Search menu.
     */
    public static void loadSearchMenu()
    {
        // Both branches add the same six items. When Product.isRaptor() is true they go into the
        // Edit menu's find sections. Otherwise they go into a Search menu that is created on first
        // use.
        if (Product.isRaptor())
        {
            JMenu editMenu = findOrCreateJMenu("Edit");
            menuMgr.add(createFindMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_FIND);
            menuMgr.add(createSearchAgainMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_FIND);
            menuMgr.add(createSearchBackwardMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_FIND);
            menuMgr.add(createIncrementalSearchForwardMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_INCREMENTAL_FIND);
            menuMgr.add(createIncrementalSearchBackwardMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_INCREMENTAL_FIND);
            menuMgr.add(createReplaceMenuItem(), editMenu,
                        MenuConstants.SECTION_EDIT_FIND);
        }
        else
        {
            JMenu searchMenu = findOrCreateJMenu("Search");
            // Find, search again, search backward and replace are added with 1.0F. The two
            // incremental items go into SECTION_SEARCH_INCREMENTAL_FIND instead.
            menuMgr.add(createFindMenuItem(), searchMenu, 1.0F);
            menuMgr.add(createSearchAgainMenuItem(), searchMenu, 1.0F);
            menuMgr.add(createSearchBackwardMenuItem(), searchMenu, 1.0F);
            menuMgr.add(createIncrementalSearchForwardMenuItem(), searchMenu,
                        MenuConstants.SECTION_SEARCH_INCREMENTAL_FIND);
            menuMgr.add(createIncrementalSearchBackwardMenuItem(), searchMenu,
                        MenuConstants.SECTION_SEARCH_INCREMENTAL_FIND);
            menuMgr.add(createReplaceMenuItem(), searchMenu, 1.0F);
        }
    }


    /**
     * Creates the Search menu.
     */
    private static JMenu createSearchMenu()
    {
        // 106: menu name, 107: mnemonic
        return menuMgr.createMenu(IdeArb.getString(106),
                                  IdeArb.getInteger(107),
                                  MenuConstants.WEIGHT_SEARCH_MENU,
                                  MenuConstants.SECTION_SEARCH_ADDINS);
    }


    /**
     * Creates the Find... menu item.
     */
    private static JMenuItem createFindMenuItem()
    {
        // The int literal 1 is widened to float. Every other item here takes its weight from a
        // MenuConstants field.
        return createMenuItem(IdeActions.getSearchFindAction(), 1);
    }


    /**
     * Creates the Search Again menu item.
     */
    private static JMenuItem createSearchAgainMenuItem()
    {
        return createMenuItem(IdeActions.getSearchFindNextAction(),
                       MenuConstants.WEIGHT_SEARCH_FIND_NEXT);
    }


    /**
     * Creates the Search Backward menu item.
     */
    private static JMenuItem createSearchBackwardMenuItem()
    {
        return createMenuItem(IdeActions.getSearchFindPreviousAction(),
                       MenuConstants.WEIGHT_SEARCH_FIND_PREVIOUS);
    }


    /**
     * Creates the Incremental Search Forward menu item.
     */
    private static JMenuItem createIncrementalSearchForwardMenuItem()
    {
        return createMenuItem(IdeActions.getSearchIncrementalFindForwardAction(),
                       MenuConstants.WEIGHT_SEARCH_INCREMENTAL_FIND_FORWARD);
    }


    /**
     * Creates the Incremental Search Backward menu item.
     */
    private static JMenuItem createIncrementalSearchBackwardMenuItem()
    {
        return createMenuItem(IdeActions.getSearchIncrementalFindBackwardAction(),
                       MenuConstants.WEIGHT_SEARCH_INCREMENTAL_FIND_BACKWARD);
    }


    /**
     * Creates the Replace... menu item.
     */
    private static JMenuItem createReplaceMenuItem()
    {
        return createMenuItem(IdeActions.getSearchReplaceAction(),
                       MenuConstants.WEIGHT_SEARCH_REPLACE);
    }


    /**
     * Creates the Find in Files... menu item.
     */
    private static JMenuItem createSearchSourcePathMenuItem()
    {
        return createMenuItem(IdeActions.getSearchFindInFilesAction(),
                       MenuConstants.WEIGHT_SEARCH_FIND_IN_FILES);
    }


    /**
     * Creates the Replace in Files... menu item.
     */
    private static JMenuItem createReplaceSourcePathMenuItem()
    {
        return createMenuItem(IdeActions.getReplaceInFilesAction(),
                       MenuConstants.WEIGHT_SEARCH_REPLACE_IN_FILES);
    }


    /*
     +++++++++++++++++++++
     +  Navigate Menu    +
     +++++++++++++++++++++
     */

    /**
     * Loads the Navigate menu.
     */
    public static void loadNavigateMenu()
    {
        // Navigate is one of the ids findOrCreateJMenu hands to IdeMenus, so that class supplies
        // the menu.
        JMenu navigateMenu = findOrCreateJMenu("Navigate");
        // Both Navigate items share one section and differ only in the weight constant each
        // passes.
        menuMgr.add(createGotoLineNumberMenuItem(), navigateMenu,
                    MenuConstants.SECTION_NAVIGATE_GOTO_ELEMENT);
        menuMgr.add(createBrowseSymbolMenuItem(), navigateMenu,
                    MenuConstants.SECTION_NAVIGATE_GOTO_ELEMENT);
    }


    private static JMenuItem createGotoLineNumberMenuItem()
    {
        return createMenuItem(IdeActions.getNavigateGoToLineAction(), 
                       MenuConstants.WEIGHT_NAVIGATE_GO_TO_LINE);
    }


    private static JMenuItem createBrowseSymbolMenuItem()
    {
        return createMenuItem(IdeActions.getNavigateGoToClassAction(),
                       MenuConstants.WEIGHT_NAVIGATE_GO_TO_CLASS);
    }


    /*
     +++++++++++++++++
     +  Tools Menu   +
     +++++++++++++++++
     */

    /**
     * Loads the Tools menu.
     */
    public static void loadToolsMenu()
    {
        // Tools is also supplied through IdeMenus.
        JMenu toolsMenu = findOrCreateJMenu("Tools");
        // Both project-properties items go into the same section, each with its own weight
        // constant.
        menuMgr.add(createProjectPropertiesMenuItem(), toolsMenu,
                    MenuConstants.SECTION_TOOLS_PROJECT_PROPERTIES);
        menuMgr.add(createDefaultProjectPropertiesMenuItem(), 
                    toolsMenu, 
                    MenuConstants.SECTION_TOOLS_PROJECT_PROPERTIES);
        
        // Sort the add-in section of the menu by name.
        menuMgr.sortSectionByName(toolsMenu,
                    MenuConstants.SECTION_TOOLS_ADDINS);
    }


    /*
     ++++++++++++++++++++++++++++++++
     +  Menu Tools - Options section +
     ++++++++++++++++++++++++++++++++
     */
    private static JMenuItem createProjectPropertiesMenuItem()
    {
        return createMenuItem(IdeActions.getToolsProjectPropertiesAction(),
                       MenuConstants.WEIGHT_TOOLS_PROJECT_PROPERTIES);
    }


    private static JMenuItem createDefaultProjectPropertiesMenuItem()
    {
        return createMenuItem(IdeActions.getToolsDefaultProjectPropertiesAction(),
                       MenuConstants.WEIGHT_TOOLS_DEFAULT_PROJECT_PROPERTIES);
    }

}
