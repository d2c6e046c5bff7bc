/*
 * Adds a "New Connection..." item to the connection navigator's context menu for custom connection
 * folders, and opens the custom connection wizard when the item is chosen. initialize builds one
 * IdeAction under a shared command id and attaches this object as its controller. It then wraps
 * the menu item in a listener and registers that listener for the folder class. When the item is
 * picked, update enables it and handleEvent runs doIt, which finds the IDE's Connections node and
 * passes it, with the context, to the wizard. Class objects are looked up by name once and cached
 * in static fields.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdeveloper.samples.extension.basic21.wizard.CustomConnectionWizard;

public final class AddConnectionInFolder implements Controller, Addin {
    /**
     * Runs when the add-in loads; the action and its controller are set up first because the
     * listener only carries the menu item made from that action.
     */
    public void initialize() {
        
        Controller h = this;
                      
        // No icon name is passed, so doCreateMenuItem skips the resource lookup and the item has
        // no image; C is the mnemonic.
        JMenuItem menuItem   = doCreateMenuItem(h, "New Connection...", new Integer(KeyEvent.VK_C), null);
        ctxMenuListener lis = new ctxMenuListener(menuItem);                 
                       
        // The folder class is loaded by name on first use and then reused from the static cache.
        Class nodeType       = customConnectionFolderClass != null? customConnectionFolderClass: (customConnectionFolderClass = loadClass("oracle.jdeveloper.samples.extension.basic21.connections.CustomConnectionFolder"));
                       
        // Registered against the folder type, so the listener is asked about context menus for
        // custom connection folder nodes.
        NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(lis, nodeType);                              
    }
    
    /**
     * Returns true only for the add-connection command id, marking the event handled; any other id
     * returns false.
     */
    public boolean handleEvent(IdeAction idea, Context context) {
        int cmdId = idea.getCommandId();

        if (cmdId == ADD_CONN_MENU_COMMAND_ID) {
            doIt(context);
            return true;
        }

        return false;
    }
       
    /**
     * Only the id matters here, because isMenuAvailable returns true for every context; for other
     * ids the action is left as it is and false is returned.
     */
    public boolean update(IdeAction idea, Context context) {
        int cmdId = idea.getCommandId();           

        if (cmdId == ADD_CONN_MENU_COMMAND_ID) {
            if (isMenuAvailable(context)) {
                idea.setEnabled(true);
                return true;
            }
        }          
       
        return false;
    }
         
    /**
     * Empty; this controller has no commands to check.
     */
    public void checkCommands(Context context, Controller ctl) {       
    }

    // Inner Class
    private static final class ctxMenuListener implements ContextMenuListener {
        ctxMenuListener(JMenuItem ctxMenuItem) {
            menuItem = ctxMenuItem;
        }

        /**
         * A null popup, or one with no context, adds nothing; otherwise the same menu item
         * instance is added each time the menu is about to show.
         */
        public void menuWillShow(ContextMenu popup) {
            Context context = popup == null? null: popup.getContext();
            if (context == null) return;

            if (isMenuAvailable(context)) {
                popup.add(menuItem);
            }           
        }

        public void menuWillHide(ContextMenu popup) {
        }

        /**
         * Returns false, so this listener does not claim the node's default action.
         */
        public  boolean handleDefaultAction(Context context) {
            return false;
        }

        private JMenuItem menuItem;
    }
           
    /**
     * Resolved from a string key, so every lookup with the same key yields the same id;
     * handleEvent and update compare against it.
     */
    public static final int ADD_CONN_MENU_COMMAND_ID = Ide.findOrCreateCmdID("CustomConnection.ADD_CONN_MENU_COMMAND");

    /**
     * Each cache starts null and is filled by loadClass on first use.
     */
    private static Class connectionsClass          = null;
    private static Class addConnectionClass        = null;
    private static Class customConnectionFolderClass = null;
   
    /**
     * Builds the action for the shared command id and makes a menu item from it. A named icon is
     * read as a resource relative to the AddConnection class, so the image must sit beside that
     * class. The short description and help topic are left null.
     */
    private static JMenuItem doCreateMenuItem(Controller ctrlr, String menuLabel, Integer mnemonic, String iconName) {
        ImageIcon icon;
        if (iconName != null) {
            Class iconClass = addConnectionClass != null? addConnectionClass: (addConnectionClass = loadClass("oracle.jdeveloper.samples.extension.basic21.connections.AddConnection"));
            icon = new ImageIcon(iconClass.getResource(iconName));
        }
        else {
            icon = null;
        }
        String helpTopicId = null;
        String shortDesc = null;

        IdeAction idea = IdeAction.get(ADD_CONN_MENU_COMMAND_ID,
                                       shortDesc,
                                       menuLabel,
                                       helpTopicId,
                                       mnemonic,
                                       icon,
                                       null,
                                       true);

        // Routes the action's events and update checks to handleEvent and update on the given
        // controller.
        idea.addController(ctrlr);
        JMenuItem menuItem = Ide.getMenubar().createMenuItem(idea);

        return menuItem;
    }
   
    /**
     * Looks up the Connections node among the IDE system's children; if none is found, or it has
     * another type, a message is printed and nothing opens.
     */
    private void doIt(Context context) {
        IdeSystem system = Ide.getSystem();
        Element element = system.getChild(connectionsClass != null? connectionsClass: (connectionsClass = loadClass("oracle.ide.model.Connections")));
         
        if (element == null || !(element instanceof Connections)) {
            System.out.println("Connections Node not found");
            return;
        }         
         
        Connections connNode = (Connections)element;           
        // With a null context, no wizard is created.
        if (context!=null){ 
            CustomConnectionWizard ccWiz = new CustomConnectionWizard(context, connNode);
        }
    }  
    
    /**
     * Returns true for any context, so the item is always offered on folder nodes and enabled
     * whenever update sees its id.
     */
    public static boolean isMenuAvailable(Context context) {
        return true;
    }
    
    /**
     * We allow Class.forName to return a ClassNotFoundException, but
     * rewrap it as a NoClassDefFoundError. This smuggles the checked
     * exception past the compiler as an unchecked exception: in this
     * case it is sort of a link time exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
