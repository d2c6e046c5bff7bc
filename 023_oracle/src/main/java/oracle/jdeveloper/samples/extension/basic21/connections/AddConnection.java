package oracle.jdeveloper.samples.extension.basic21.connections;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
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

//
//
//  AddConnection sample add-in class
//  =================================
//  This is part of the basic21 Connections demo.
//
//

public final class AddConnection implements Controller, Addin
{
  //  Command IDs for adding and deleting connections
  public static final int ADD_CONN_MENU_COMMAND_ID    = Ide.findOrCreateCmdID("CustomConnection.ADD_CONN_MENU_COMMAND");
  /**
   * Used by the delete menu item. update below handles only the add command.
   */
  public static final int DEL_CONN_MENU_COMMAND_ID    =  Ide.findOrCreateCmdID("CustomConnection.DEL_CONN_MENU_COMMAND");

  /**
   * These three Class references start null and are filled by the first classForName lookup that
   * needs them.
   */
  private static Class connectionsClass;                        // = oracle.ide.model.Connections.class;
  private static Class addConnectionClass;                      // = oracle.jdeveloper.samples.extension.basic21.connections.AddConnection.class;
  private static Class customConnectionClass;                   // = oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection.class;

  /**
   * Order of steps: register the add menu on the Connections node, then rebuild the custom folder
   * from saved connections, then register the delete menu on CustomConnection nodes.
   */
  public void initialize()
  {
    //
    //  Context menu registration
    //

    Vector list;

    JMenuItem menuItem;                                                         // Action menu item
    ctxMenuListener ctxListener;                                        // Context menu listener - menu item builder
    Class matchingNodeType;                                             // Matches the folder of Connections

    //  Context menu (right click) registration for the New Custom Connection menu item.
    Controller controller = (Controller) this;
    menuItem = doCreateMenuItem
                   (controller,ADD_CONN_MENU_COMMAND_ID, "New File System Connection...",new Integer('F'),null);

    ctxListener = new ctxMenuListener(menuItem);
    matchingNodeType = (connectionsClass == null)
                          ? (connectionsClass = classForName("oracle.ide.model.Connections"))
                          : connectionsClass;

    try
    {
      // When no connection navigator exists, the add menu is not registered and initialization
      // continues.
      NavigatorManager nm = NavigatorManager.getConnectionNavigatorManager();
      if(nm == null)
        System.out.println("*** Navigator Manager is null!");
      else
        NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(ctxListener, matchingNodeType);
    }
    catch(Exception e)
    {
      System.err.println(e.toString());
      e.printStackTrace();
    }


    //
    //  Creation of the Connections Folder (Custom Connections) under the
    //  main [Connections] node.  This is done by
    //  -  Getting the [Connections] node and
    //  -  Adding the New Custom Connections folder as a child of that.
    //  -  Adding all the Custom Connections [File System] as children of
    //     the Connection Folder

    list = ConnectionHelper.getSystemConnectionList();

    // With no saved connections, no folder is created or searched for.
    if(list != null && list.size() > 0)
    {
      IdeSystem system = Ide.getSystem();
      Element element = system.getChild(connectionsClass == null ? (connectionsClass = classForName("oracle.ide.model.Connections")):connectionsClass );

      if(element != null && element instanceof Connections)
      {
        Connections connectionNode = (Connections)element;
        CustomConnectionFolder customFolder = null;

        //  Finding the ConnectionFolder under the [Connections] node.
        for(Iterator cf = connectionNode.getChildren(); cf.hasNext();)
          {
            Object o = cf.next();
            if(o instanceof CustomConnectionFolder)
            {
              customFolder = (CustomConnectionFolder)o;
              break;
            }
          }

        //  -  If a NEW connection Folder isn't there (probably) -- CREATE it.

        if(customFolder == null)
        {
          customFolder = new CustomConnectionFolder();
          customFolder.setShortLabel("File System Connections");
          connectionNode.add(customFolder);
        }

        //  -  Add all the [Custom Connections] as children to the Connection Folder

        for (Enumeration elements = list.elements() ; elements.hasMoreElements() ;)
        {
          // Every entry in the saved list must be a CustomConnection for this cast to succeed.
          // Each entry is parented to the folder before being added to it.
          CustomConnection customConnection = (CustomConnection)elements.nextElement();
          customConnection.setParent(customFolder);
          customFolder.add(customConnection);
          customConnection.refresh();
        }

        // Refreshed once, after all connections have been added.
        customFolder.refresh();
      }
    }
    controller = (Controller) this;
    menuItem = doCreateMenuItem
                   (controller,DEL_CONN_MENU_COMMAND_ID, "Delete Connection...",new Integer('D'),"delete.gif");

    ctxListener = new ctxMenuListener(menuItem);
    // The delete item appears only on CustomConnection nodes. This is why deleteIt can cast the
    // context element.
    matchingNodeType = (customConnectionClass == null)
                          ? (customConnectionClass = classForName("oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection"))
                          : customConnectionClass;
    try
    {
     // Any exception raised while registering is printed, and initialization still completes.
     NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(ctxListener, matchingNodeType);

   } catch (Exception e) {
     e.printStackTrace();
   }

  }


  public boolean handleEvent(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    if (cmdId == ADD_CONN_MENU_COMMAND_ID)
    {
      doIt(context);
      return true;
    }
    if (cmdId == DEL_CONN_MENU_COMMAND_ID)
    {
      deleteIt(context);
      return true;
    }
    return false;
  }

  public boolean update(IdeAction action, Context context)
  {
    int cmdId = action.getCommandId();
    // isMenuAvailable always returns true, so the add command is always enabled here. The delete
    // command falls through and returns false.
    if (cmdId == ADD_CONN_MENU_COMMAND_ID && isMenuAvailable(context))
    {
      action.setEnabled(true);
      return true;
    }
    return false;
  }

  /**
   * A helper guy, helps to avoid the too many anonymous class creations.
   */
  private static final class ctxMenuListener
    implements ContextMenuListener
  {
    private JMenuItem menuItem;   // will be added as a "hook"

    ctxMenuListener(JMenuItem ctxMenuItem)
    {
      super();
      this.menuItem = ctxMenuItem;
    }

    //  The context menu popped up somewhere and the user is waiting for ...
    public void menuWillShow(ContextMenu popup)
    {
      // It can happen that the popup.getContext() returns with null
      // if the event happened in an unconventional space.
      Context context = (popup == null) ? null : popup.getContext();
      if (context == null) return;

      // Since isMenuAvailable always returns true, every popup with a context receives the item.
      if (AddConnection.isMenuAvailable(context))
      {
        popup.add(menuItem);
      }
    }

    //  Action is beed performed, or the user changed their mind
    //  Nothing to do if this sample
    public void menuWillHide(ContextMenu popup)
    { }

    public boolean handleDefaultAction(Context context)
    {
      return false;
    }
  }

  //  Helper beast for create JMenuItems in given states
  private static JMenuItem doCreateMenuItem(Controller controller, int cmd, String menuLabel, Integer mnemonic,String iconName)
  {
   IdeAction actionTM;           //  Toolbar action
   JMenuItem menuItem;           //  Menu item
   ImageIcon imageIcon;

   // The icon name is resolved relative to AddConnection's package, so "delete.gif" must sit
   // beside this class.
   if (iconName != null) {
     imageIcon = new ImageIcon(
       (addConnectionClass == null? (addConnectionClass=classForName(
        "oracle.jdeveloper.samples.extension.basic21.connections.AddConnection"
       )) : addConnectionClass).
       getResource(iconName));
   } else {
    imageIcon = null;
   }
   Icon icon =  imageIcon;
   
   String accelerator = null;
   String cmdClass = null;
  
   actionTM = IdeAction.get(cmd, cmdClass,
                  menuLabel, accelerator, mnemonic, icon,
                  null, true);

   actionTM.addController(controller);
   menuItem = Ide.getMenubar().createMenuItem(actionTM);
   return menuItem;
  }

  private void doIt(Context context)
  {
    IdeSystem system = Ide.getSystem();
    Element element = system.getChild( connectionsClass == null ? 
                    (connectionsClass = classForName("oracle.ide.model.Connections")) :
                    connectionsClass);

    if (element != null && element instanceof Connections)
    {
      Connections connNode = (Connections) element;
      // The wizard is opened only when a context exists and the Connections node was found.
      if (context != null)
      {
        new CustomConnectionWizard(context,connNode);
      }
    }
    else
      System.out.println("Connections Node not found");

  }

  private void  deleteIt(Context context)
  {
    // The context element must be a CustomConnection, as the delete menu is registered only for
    // that type.
    CustomConnection c2delete = (CustomConnection)context.getElement();
    IdeSystem system = Ide.getSystem();
    Element element = system.getChild( connectionsClass == null ? 
                     (connectionsClass = classForName("oracle.ide.model.Connections")) :
                     connectionsClass);

    if (element != null && element instanceof Connections)
    {
      Connections connNode = (Connections) element;
      CustomConnectionFolder customFolder = null;
      Iterator cf = connNode.getChildren();
      while (cf.hasNext())
      {
        Object o = cf.next();
        if (o instanceof CustomConnectionFolder)
        {
          customFolder = (CustomConnectionFolder)o;
          break;
        }
      }
      // The connection is removed before writeData, so the saved data no longer lists it. Closing,
      // reopening and refreshing the folder then updates what is displayed.
      if(customFolder != null) 
      {
         customFolder.remove(c2delete);
         ConnectionHelper.writeData(customFolder);
         customFolder.close();
         customFolder.open();
         customFolder.refresh();
      }
         
    } // ENd of if (element != null && element instanceof Connections)
  }

  /**
   * Returns true for every context, including null.
   */
  public static boolean isMenuAvailable(Context context)
  {
    return true;
  }





  /**
   * Converts a missing class into a NoClassDefFoundError, so callers need no checked-exception
   * handling.
   */
  static Class classForName(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException exc) {
         throw new NoClassDefFoundError(exc.getMessage());
      }
  }


}
