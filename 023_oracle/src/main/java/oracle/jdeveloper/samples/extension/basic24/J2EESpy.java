/*
 * J2EESpy puts an "Invoke J2EE Spy..." item into the workspace navigator, explorer and editor
 * context menus, and all three items are bound to one command id. update enables the item only
 * when the selected element is an XMLDataNode holding a J2eeProfile. handleEvent reads that
 * profile's default connection name and walks the IDE's Connections registry down to the
 * application server connections folder. For each Oc4jConnectionNode whose name matches, it writes
 * the host, URL and IIOP port to the log window.
 */
package oracle.jdeveloper.samples.extension.basic24;

import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JMenuItem;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.log.LogManager;
import oracle.ide.model.Connections;
import oracle.ide.model.Element;
import oracle.ide.model.IdeSystem;
import oracle.ide.model.XMLDataNode;
import oracle.ide.navigator.NavigatorManager;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.dt.Oc4jConnectionNode;
import oracle.jdeveloper.deploy.j2ee.J2eeProfile;

//
// J2EESpy - This sample illustrates how to inspect J2EE project
//           in the Navigator.
//           It also shows how to access JDeveloper built-in
//           information for a given project
//
public final class J2EESpy implements Controller, Addin
{
  /**
   * The id comes from a string key, and both update and handleEvent compare against it; every
   * action built in doCreateMenuItem carries it.
   */
  public static final int ELEMENT_CLASS_CMD_ID = Ide.findOrCreateCmdID("J2EESpy.J2EE_SPY_CMD_ID");

  public boolean handleEvent(IdeAction cmd, Context context)
  {
    int cmdid = cmd.getCommandId();
    String msg = null;

    if (cmdid == ELEMENT_CLASS_CMD_ID)
    {
      // A null context gives a null element, so nothing is logged for it.
      Element element = context == null? null: context.getElement();
      if (element != null && element instanceof XMLDataNode)
      {
        XMLDataNode node = (XMLDataNode)element;
        Object data = node.getData();
        if( data instanceof J2eeProfile )
        {
            J2eeProfile jp = (J2eeProfile)data;
            String defConn = jp.getDefaultConnection();
            logMessage("Default Connection:" + defConn );
            // A blank or whitespace-only name skips the registry walk, so only the "Default
            // Connection:" line appears in the log.
            if( defConn.trim().length() > 0 )
            {
                // Connection name found, retrieve corresponding
                // entry in the registry
                IdeSystem system = Ide.getSystem();
                // The Connections registry is looked up as a child of the IDE system by its class,
                // and the result is null-checked before use.
                Element elmt = system.getChild( Connections.class );
                Connections connections = (Connections)elmt;
                if( connections != null )
                {
                   // iterate over all connections
                   Iterator childIterator = connections.getChildren();
                   // Only the top-level children are scanned here, and the server folder among
                   // them is recognised by its fully qualified class name string.
                   while (childIterator.hasNext())
                   {
                       Object child = childIterator.next();
                       // the application server connections folder is matched by class name
                       if( child.getClass().getName().equals(
                               "oracle.jdevimpl.cm.dt.AppServerConnections"
                           ))
                       {
                           Element asConns = (Element)child;
                           Iterator asConnsIterator = asConns.getChildren();
                           while( asConnsIterator.hasNext() )
                           {
                               Object asChild = asConnsIterator.next();
                               // Children of other types in the server folder are skipped.
                               if( asChild instanceof Oc4jConnectionNode )
                               {
                                   Oc4jConnectionNode ojc = (Oc4jConnectionNode)asChild;
                                   // The comparison is exact and case-sensitive, and the loop
                                   // keeps going after a match, so every node with that name gets
                                   // its details logged.
                                   if( ojc.getConnectionName().equals(defConn) )
                                   {
                                       // now you can access all the information you wish
                                       ConnectionDescriptor cd = ojc.getConnectionDescriptor();
                                       logMessage("Host:"+cd.getHostname());
                                       logMessage("URL:"+cd.getURL());
                                       logMessage("IIOP Port:"+cd.getIiopPort());
                                   }
                               }
                           }
                       }
                   }
                }
            }
        }
        else
        {
            // This runs only for an XMLDataNode without a J2eeProfile; other element types log
            // nothing at all.
            logMessage("Not a J2eeProfile");
        }
      }
    }
    // A non-null message is logged, shown in the status bar, and reported as handled by returning
    // true.
    if (msg != null)
    {
      logMessage(msg);

      Ide.getStatusBar().setText(msg);
      return true;
    }
    return false;
  }

    /**
     * showLog brings the log window forward before the line is appended, and the newline keeps
     * each message on its own line.
     */
    private static final void logMessage(String msg)
    {
        LogManager.getLogManager().showLog();
        LogManager.getLogManager().getMsgPage().log(msg + "\n");
    }

  //
  // Enabled only if the selected element is an XMLDataNode holding
  // a J2eeProfile
  //
  static boolean enableElementInfo(Context context)
  {
    // This starting value is overwritten on every branch, so the result is true only for an
    // XMLDataNode whose data is a J2eeProfile, the same test handleEvent makes.
    boolean bEnable = true;
    Element element = (context != null) ? context.getElement() : null;


    if (element != null)
    {
        if( element instanceof XMLDataNode )
        {
            XMLDataNode node = (XMLDataNode)element;
            Object data = node.getData();
            if( data instanceof J2eeProfile )
            {
                bEnable = true;
            }
            else
            {
                bEnable = false;
            }
        }
        else
        {
            bEnable = false;
        }
    }
    else
    {
        bEnable = false;
    }
    return bEnable;
  }




  /*------------------------------------------------------------------+
   |            methods from the interface Controller                  |
   +------------------------------------------------------------------*/

  //
  // This method is called to determine if a particular command should
  // be enabled
  //
  public boolean update(IdeAction cmd, Context cmdContext)
  {
    int cmdid = cmd.getCommandId();
    // Only this command id is answered here with true; any other id returns false and is left
    // untouched.
    if (cmdid==ELEMENT_CLASS_CMD_ID)
    {
      cmd.setEnabled(enableElementInfo(cmdContext));
      return true;
    }
    return false;
  }


  /*------------------------------------------------------------------+
   |              methods from the interface Addin                     |
   +------------------------------------------------------------------*/

    public void initialize()
    {
      //
      // Create a workspace navigator context menu entry
      //
      JMenuItem workspaceMenuItem = doCreateMenuItem(this, "Invoke J2EE Spy...",
                                                     new Integer('J'));
      // Each of the three menus gets its own listener wrapping its own menu item, and the matching
      // node type passed is null in each case.
      ctxMenuListener workspaceListener = new ctxMenuListener(workspaceMenuItem);
      Class workspaceMatchingNodeType = null;
      NavigatorManager.getWorkspaceNavigatorManager().
          addContextMenuListener(workspaceListener, workspaceMatchingNodeType);

      //
      // Create an explorer context menu entry
      //
      JMenuItem explorerMenuItem = doCreateMenuItem(this, "Invoke J2EE Spy...",
                                                    new Integer('J'));
      ctxMenuListener explorerListener = new ctxMenuListener(explorerMenuItem);
      Class explorerMatchingNodeType = null;
      ExplorerManager.getExplorerManager().getContextMenu().
          addContextMenuListener(explorerListener, explorerMatchingNodeType);

      //
      // Create an Editor context menu entry
      //
      JMenuItem editorMenuItem = doCreateMenuItem(this, "Invoke J2EE Spy...",
                                                  new Integer('J'));
      ctxMenuListener editorListener = new ctxMenuListener(editorMenuItem);
      Class editorMatchingNodeType = null;
      EditorManager.getEditorManager().getContextMenu().
          addContextMenuListener(editorListener, editorMatchingNodeType);
    }

  /*------------------------------------------------------------------+
   |               private helpers                                     |
   +------------------------------------------------------------------*/

  private static
    final class ctxMenuListener implements ContextMenuListener
    {
      ctxMenuListener(JMenuItem ctxMenuItem)
      {
        // The listener keeps the menu item and adds it to every popup shown with a context.
        this.menuItem = ctxMenuItem;
      }


      public void menuWillShow(ContextMenu popup)
      {
        Context context = popup == null? null: popup.getContext();

        // With no popup or no context, the item is left out of the menu.
        if (context == null) return;

        // Add the JMenuItem whenever a context is available
        popup.add(this.menuItem);
      }

    public void menuWillHide(ContextMenu popup) { }

    /**
     * Returning false means this listener takes no default action for a context.
     */
    public boolean handleDefaultAction(Context context) { return false; }

    private JMenuItem menuItem;
  } // end of nested class

  private static JMenuItem doCreateMenuItem(Controller ctrlr, String menuLabel, Integer mnemonic)
  {
    Icon icon = null;
    String category = null;
    String cmdClass = null;

    // All three menu items go through this call with the same command id and label; the icon,
    // category and command class are all null.
    IdeAction actionTM = IdeAction.get(ELEMENT_CLASS_CMD_ID, cmdClass, menuLabel, category,
                                       mnemonic, icon, null, true);

    // Registering the controller ties this action to the update and handleEvent methods of the
    // add-in passed in.
    actionTM.addController(ctrlr);

    // The menu item is built from the action by the IDE's menu bar, so its label and mnemonic come
    // from the action.
    JMenuItem menuItem = Ide.getMenubar().createMenuItem(actionTM);

    return menuItem;
  }

} // end of class
