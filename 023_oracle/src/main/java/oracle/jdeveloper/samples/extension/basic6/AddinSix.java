package oracle.jdeveloper.samples.extension.basic6;

import java.awt.event.KeyEvent;

import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Reference;
import oracle.ide.navigator.NavigatorManager;

/**
 * Controller for the "Dump Project" command, and Addin that puts its menu item in the workspace
 * navigator context menu and in the View menu.
 */
public final class AddinSix implements Controller, Addin {
    
    // Command ID for an IDE action.
    public static final int JPR_CLASS_CMD_ID = 
        Ide.findOrCreateCmdID("IdeMenu.JPR_CLASS_CMD_ID"); 

    /**
     * One action shared by every menu item. It is built on the first call to
     * createTableInfoMenuItem and reused after that.
     */
    protected static IdeAction eiAction = null;
    /**
     * Filled on first use so the icon resource is looked up against AddinSix's package.
     */
    private static Class cachedClass = null;
    

    /** Context Menu Listener Class. InterMediate Class to populate the context
     * menu. Takes a controller which should handle the menu events.
     */
    private final static class ctxMenuListener implements ContextMenuListener {
        private Controller ctrlr;
        private String clsName;
        
        /* Separator shared by all listeners.
         */
        private static JSeparator miSeparator = null;
        
        /* The menu item is created once and kept between requests.
         */
        private JMenuItem miTableInfo = null;
        
        void initState()
        {
            // Start without a menu item; it is created on first use.
            miTableInfo = null;
        }
        
        ctxMenuListener(Controller ctrlr, String cn) {
            this.initState();
            this.ctrlr = ctrlr;
            this.clsName = cn;
        }
        
        public void menuWillHide(ContextMenu popup) {
            // Clean up stale state here, if any.
        }
        
        public boolean handleDefaultAction(Context ctx) {
            /* If you want to handle the default action of the element
               related, implement it here.
            */
            return false;
        }
        
        public void menuWillShow(ContextMenu popup) {
            Context ctx = null;
            
            if (popup != null) {
                ctx = popup.getContext();
            }
            if (ctx == null) {
                return;
            }
            
            if (miSeparator == null) {
                miSeparator = new JSeparator();
            }
            // Uses the same test as update(), so the item appears only when the context element is
            // a Project.
            if (AddinSix.enableProjInfo(ctx)) {
                // Cached per listener. Building it also attaches the controller to the shared
                // action once more.
                if (miTableInfo == null) { 
                // Create a JMenuItem, if we don't have one.
                    miTableInfo = createTableInfoMenuItem(ctrlr);
                }
                popup.add(miTableInfo);
            }
        } 
    }
    
    /** Handles the "Dump Project" action by logging the project contents
     * and the current navigator selection.
    */
    public boolean handleEvent(IdeAction ideAction, Context ctx) {
        String msg = "";
        Element e = null;
        int id = ideAction.getCommandId();
        
        //Handle the event, if any.
        if (id == JPR_CLASS_CMD_ID)
        {
            
            // See if there is anything in the context.
            e = (ctx == null ? null : ctx.getElement());
            
            // if there is something in the context proceed, else report it.
            if (e != null)
            {
                // Check if it is a Project
                if (e instanceof Project)
                {
                    // The listing comes from the project element in the context.
                    Project jpr = (Project)e;
                    msg = "The project " + jpr.getShortLabel() + " contains:\n";
                    
                    /* Iterate through the list of children of the Project. It comprises of a combination
                    *  of nodes and references.
                    */
                    List childList = jpr.getListOfChildren();
                    // This list mixes references and nodes. Every entry, whatever its kind, ends
                    // with a newline.
                    Iterator it = childList.iterator();
                    while (it.hasNext()) {
                        Object obj = it.next();
                        // References are tested first, so an object that is both a Reference and a
                        // Node is reported as a reference.
                        if (obj instanceof Reference) {
                            Reference ref = (Reference)obj;
                            
                            // Shows the class of the referenced data, followed by ":" and the URL
                            // when the reference is also Locatable.
                            msg += "\t" + ref.getData().getClass().getName();
                            
                            // A reference may also be Locatable
                            if (obj instanceof Locatable) {
                                Locatable loc = (Locatable)obj;
                                msg += ":" + loc.getURL().toString();
                            }
                        } else {
                            // Open nodes print a single space, e.g. "\tFoo.java, currently  open."
                            // with two spaces before "open".
                            if ((obj instanceof Node)) {
                                Node dn = (Node)obj;
                                msg += "\t" + dn.getShortLabel() + 
                                        ", currently " + (dn.isOpen()?" ":"not ") + "open.";
                            } else {
                                // Other objects are reported by class name, without the leading
                                // tab.
                                msg += "Object " + obj.getClass().getName();
                            }
                        }
                        msg += "\n";
                    }
                    
                    // Marks the end of the mixed list and the start of the node-only list.
                    msg += "\n*************\n";
                    
                    /* Iterate over the children of the project and list the nodes.
                     */
                    Iterator children = jpr.getChildren();
                    // A second pass lists only Node children by URL and open state.
                    while (children.hasNext()) {
                        Object obj = children.next();
                        if ((obj instanceof Node)) {
                            Node dn = (Node)obj;
                            msg += dn.getURL().toString() +
                                    ", currently " + (dn.isOpen()?" ":"not ") + "open.";
                            msg += "\n";
                        }
                    }
                    
                    // The selection comes from the application navigator and does not depend on
                    // the context element.
                    Element selectedElements[] =
                        NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow().getSelection();
                    
                    // The count comes first. An empty selection gives "0 element(s) selected" and
                    // no "Selected:" lines.
                    msg += Integer.toString(selectedElements.length) + " element(s) selected\n";
                    
                    for (int i = 0; i < selectedElements.length; i++) {
                        msg += "Selected:" + selectedElements[i].getShortLabel() + "\n";
                    }
                }
                else
                {
                    msg = "Not a Project";
                }
            }
            else 
            {
                msg = "Context returned NULL";
            }
            
            if (ctx != null)
                /* Also note the context class type */
                msg += "\n\tInvocation Context class : " + ctx.getClass().getName();
        }        
        if (msg != null) {
            logMessage(msg);
            Ide.getStatusBar().setText(msg); 
            return true;
        }
        return false;
    }             
    
    private static final void logMessage(String msg) {
        LogManager.getLogManager().showLog();
        LogManager.getLogManager().getMsgPage().log(msg + "\n");
    }
    
   /*  Enable/Disable Show Project Info Code: 
    *  For updating a command state (enable/disable info dump)
    */
    static boolean enableProjInfo(Context ctx) 
    {
        // A null context and a context with no element both disable the command.
        Element elem = (ctx != null ? ctx.getElement() : null);
        // see if there is anything in the context
        return (elem != null && elem instanceof Project);
    }
    
    public boolean update(IdeAction ideAction, Context ctx) {
        boolean rv = false;
        int id = ideAction.getCommandId();
        if (id == JPR_CLASS_CMD_ID) {
            // Only this command ID is answered here; for any other ID false is returned and its
            // state is not touched.
            ideAction.setEnabled(enableProjInfo(ctx));
            rv = true;
        } 
        return rv;
    }
    
    private static JMenuItem createTableInfoMenuItem(Controller ctrlr) 
    {
        JMenuItem menuItem;
        
        if (eiAction == null) 
        {
            // Same Project test as enableProjInfo, so a subclass of Project is also dumped
            // there.
            Class c = (cachedClass == null ?
                       (cachedClass=loadClass("oracle.jdeveloper.samples.extension.basic6.AddinSix")) : cachedClass);
            
            //Get an icon 
            Icon mi = new ImageIcon(c.getResource("16x16_Generic.gif"));
            // Create a menu item
            eiAction =
            IdeAction.get(JPR_CLASS_CMD_ID,          // Command ID
                          null,                      // help anchor
                          "Dump Project",         // short name
                          (String)null,              // long name
                          new Integer(KeyEvent.VK_P),  // accelerator
                          mi,                        // ICON for this menu item
                          null, true);
        }
        
        // Runs on every call, so the controller is attached once per menu item created.
        eiAction.addController(ctrlr);

        // Every call returns a new JMenuItem backed by the one shared action.
        menuItem = Ide.getMenubar().createMenuItem(eiAction);
        return menuItem;
    }
    
    /**
     * Pairs a name with a context menu. A null menu sends the listener to the workspace navigator
     * manager instead.
     */
    private final static class NamedContextMenu {
        private String nm;
        private ContextMenu cm;
        
        NamedContextMenu(String s, ContextMenu c) {
            this.nm = s;
            this.cm = c;
        }
        
        String getName() { return this.nm;}
        ContextMenu getMenu() { return this.cm;}
    }
    
    public void initialize() 
    {
        Controller ctrlr = this;

        /* ContextMenuListener requires a handler class which will take care of handling the context menu. 
        *  This class takes a ContextMenu and its associated name. If ContextMenu is not passed, 
        * the listener is registered with the workspace navigator manager. 
        */
        NamedContextMenu ncm[] = {
            new NamedContextMenu("Table Navigator", null) 
        }; 

        String menuName;
        ContextMenu menu = null;
        
        // One listener per entry. With the single entry here, that is one listener on the
        // workspace navigator.
        for (int i = 0; i < ncm.length; i++) 
        {
            NamedContextMenu nmcm = ncm[i];
            menu = nmcm.getMenu();
            menuName = nmcm.getName();
            
            ctxMenuListener cml = new ctxMenuListener(ctrlr, menuName);
            
            // If there is no ContextMenu, use workspaceNavigatorManager.
            if (menu == null) 
            {
                // get navigator
                Object ntyp = null; // Get any context
                NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(cml, (Class)ntyp);
            }
            else
            {
                // get the context menu from return arguments 
                menu.addContextMenuListener(cml);
            }
        }

        /* APPLICATION MENU: Adding Menu items in View from Main menu 
        *  Get the View menu and add information section. 
        */        
        JMenu vmenu = MenuManager.getJMenu("View");
        // The View menu gets its own item, created from the same shared action.
        vmenu.add(createTableInfoMenuItem(ctrlr));
    }    
    
    // class loading helper
    static Class loadClass(String s) 
    {
        try 
        {
            return Class.forName(s);
        } 
        catch (ClassNotFoundException e) 
        {
            // Converted to an Error so callers handle no checked exception. The original message
            // is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
