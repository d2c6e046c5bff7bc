/*
 * Adds a "Refresh Connection" item with an icon to the context menu of CustomConnection nodes, and
 * rebuilds that connection's directory tree when it is chosen. initialize creates one action under
 * its own command id with this controller attached. It then wraps the menu item in a listener
 * registered for the connection class. update enables the action and handleEvent runs doIt, which
 * takes the selected element from the context and calls its refresh.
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
import oracle.ide.model.Element;
import oracle.ide.navigator.NavigatorManager;

public final class RefreshConnection implements Controller, Addin {
    public void initialize() {
        
        Controller h = this;
        // doCreateMenuItem reads refresh.gif relative to the AddConnection class, so the image
        // must be packaged beside that class; R is the mnemonic.
        JMenuItem menuItem   = doCreateMenuItem(h, "Refresh Connection", new Integer(KeyEvent.VK_R), "refresh.gif");                     
        ctxMenuListener lis = new ctxMenuListener(menuItem);
                       
        // The connection class is loaded by name once and cached in the static field.
        Class nodeType       = customConnectionClass != null? customConnectionClass : (customConnectionClass= loadClass("oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection"));
                       
        // Registered for the CustomConnection type, so the item is offered on connection nodes.
        NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(lis, nodeType);      
    }
    
    /**
     * Returns true only when the event carries the refresh command id; doIt runs only in that
     * case.
     */
    public boolean handleEvent(IdeAction idea, Context context) {
        int cmdId = idea.getCommandId();

        if (cmdId == REFRESH_CONN_MENU_COMMAND_ID) {
            doIt(context);
            return true;
        }
        return false;
    }
       
    /**
     * Only the id is checked, since isMenuAvailable returns true for every context; other ids
     * return false and leave the action as it is.
     */
    public boolean update(IdeAction idea, Context context) {
        int cmdId = idea.getCommandId();

        if (cmdId == REFRESH_CONN_MENU_COMMAND_ID) {
            if (isMenuAvailable(context)) {
                idea.setEnabled(true);
                return true;
            }
        }    
       
        return false;
    }
                 
    // Inner Class
    private static final class ctxMenuListener implements ContextMenuListener {
        ctxMenuListener(JMenuItem ctxMenuItem) {
            menuItem = ctxMenuItem;
        }

        /**
         * A null popup or context adds nothing; otherwise the shared menu item is added each time
         * the menu shows.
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
         * Returns false, so the node's default action is not claimed here.
         */
        public boolean handleDefaultAction(Context context) {
            return false;
        }

        private JMenuItem menuItem;
    }
           
    /**
     * Its key string differs from the one AddConnectionInFolder uses, so each class gets its own
     * id and reacts only to its own item.
     */
    public static final int REFRESH_CONN_MENU_COMMAND_ID = Ide.findOrCreateCmdID("J2MEProxy.REFRESH_CONN_MENU_COMMAND");    
    /**
     * Used only as the anchor class for loading the icon resource.
     */
    private static Class addConnectionClass         = null;
    private static Class customConnectionClass               = null;
   
    /**
     * Builds the refresh action and its menu item; the short description and help topic stay null.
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

        IdeAction idea = IdeAction.get(REFRESH_CONN_MENU_COMMAND_ID,
                                       shortDesc,
                                       menuLabel,
                                       helpTopicId,
                                       mnemonic,
                                       icon,
                                       null,
                                       true);

        idea.addController(ctrlr);
        JMenuItem menuItem = Ide.getMenubar().createMenuItem(idea);

        return menuItem;
    }
   
    /**
     * Uses the element selected in the context. Anything that is not a CustomConnection, including
     * null, prints a message and changes nothing.
     */
    private void doIt(Context context) {
        Element element = context.getElement();         
         
        if (element == null || !(element instanceof CustomConnection)) {
            System.out.println("Refresh problem...");
            return;
        }         
         
        CustomConnection currentConn = (CustomConnection)element;           
        // Lists the directory again and replaces the node's children.
        currentConn.refresh();
    }  
    
    /**
     * Returns true for any context, so the item is always shown and enabled.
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
