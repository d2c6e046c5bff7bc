/*
 * Adds a "Settings..." item to the context menu of CustomConnection nodes in the connection
 * navigator, and when it is chosen builds a CustomConnectionWizard on the IDE's Connections
 * container node. initialize creates one menu item tied to UPDATE_CONN_MENU_COMMAND_ID, with this
 * object as its controller, and registers a listener that adds that item whenever a popup is about
 * to show. The IDE then calls update to enable the command and handleEvent to run it, and
 * handleEvent passes control to doIt. Classes are looked up by name through loadClass and kept in
 * static fields that initialize, doCreateMenuItem and doIt all share.
 */
package oracle.jdeveloper.samples.extension.basic21.connections;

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

public final class UpdateConnection implements Controller, Addin
{
  /**
   * Command id found or created under a fixed key, so the action, update and handleEvent all
   * compare against the same number.
   */
  public static final int UPDATE_CONN_MENU_COMMAND_ID =
    Ide.findOrCreateCmdID( "CustomConnection.UPDATE_CONN_MENU_COMMAND" );

  public UpdateConnection()
  {
  }

  public void initialize()
  {
    /*
     * Add the "Settings" context menu on the Connection Navigator only.
     */
    final JMenuItem menuItem = doCreateMenuItem( this, "Settings...",
                                                 new Integer( 'S' ), null );
    // The item is built once with mnemonic 'S' and a null icon name, so doCreateMenuItem skips
    // icon loading; this single JMenuItem instance is handed to the listener and added to every
    // popup.
    final ContextMenuListener ctxMenuListener = new ctxMenuListener( menuItem );
    
    // The first call loads CustomConnection by name and stores it in the static field, and later
    // calls reuse it; a missing class surfaces as NoClassDefFoundError from loadClass.
    Class localClass = customConnectionClass;
    if(localClass == null)
      localClass = customConnectionClass = 
        loadClass("oracle.jdeveloper.samples.extension.basic21.connections.CustomConnection");
    final Class nodeType = localClass;
    final ContextMenuListener contxtMenuListener = ctxMenuListener;
    // Passing nodeType ties the listener to popups for that node class in the connection navigator
    // only.
    NavigatorManager.getConnectionNavigatorManager().addContextMenuListener(contxtMenuListener, nodeType);
  }

  /**
   * Returns true only for this command id, marking it handled; any other id returns false so other
   * controllers can take it.
   */
  public boolean handleEvent( IdeAction ide, Context context )
  {
    int i = ide.getCommandId();
    if( i == UPDATE_CONN_MENU_COMMAND_ID )
    {
      doIt( context );
      return true;
    }

    return false;
  }

  //Enables the context menu item when it is available.
  public boolean update( IdeAction ide, Context context )
  {
    // isMenuAvailable always returns true, so the action is enabled whenever the id matches; other
    // ids return false and are left untouched.
    int i = ide.getCommandId();
    if( i == UPDATE_CONN_MENU_COMMAND_ID && isMenuAvailable( context ) )
    {
      ide.setEnabled( true );
      return true;
    }
    return false;
  }

  //Class to generate Menu on Connection nodes
  private static final class ctxMenuListener implements ContextMenuListener
  {
    private JMenuItem menuItem;

    ctxMenuListener( JMenuItem ctxMenuItem )
    {
      menuItem = ctxMenuItem;
    }//ctxMenuListener

    public void menuWillShow( ContextMenu popup )
    {
      // A null popup gives a null context, and the method then returns without adding the item.
      Context context = ( popup == null ? null : popup.getContext() );
      // Return if the context menu is not available
      if( context == null )
      {
        return;
      }
      // Return if the custom connection context menu is not available
      if( !isMenuAvailable( context ) )
      {
        return;
      }
      // menuWillHide does nothing, so the item is never removed here; it is simply added again
      // each time a popup is shown.
      popup.add( menuItem );
    }//menuWillShow

    public void menuWillHide( ContextMenu contextmenu )
    {
    }//menuWillHide

    /**
     * Returning false means this listener does not take the node's default action.
     */
    public boolean handleDefaultAction( Context context )
    {
      return false;
    }//handleDefaultAction
  }//ctxMenuListener

  //Returns Jmenu item
  private static JMenuItem doCreateMenuItem( Controller ctrlr,
                                             String menuLabel,
                                             Integer mnemonic,
                                             String iconName )
  {
    Icon menuIcon = null;
    
    // An icon is loaded only when a name is given, and it is resolved as a resource relative to
    // the AddConnection class.
    if( iconName != null )
    {
    	Class localClass = addConnectionClass;
    	if(localClass == null)
    	  localClass = addConnectionClass = 
    	    loadClass("oracle.jdeveloper.samples.extension.basic21.connections.AddConnection");
      menuIcon = new ImageIcon( localClass.getResource( iconName ) );
    }

    String accelerator = null, cmdClass = null;
    // Accelerator and command class are null; adding ctrlr as controller is what makes the IDE
    // call back into update and handleEvent.
    IdeAction actionTM = IdeAction.get( UPDATE_CONN_MENU_COMMAND_ID, cmdClass,
                                        menuLabel, accelerator, mnemonic,
                                        menuIcon, null, true );
    actionTM.addController( ctrlr );
    JMenuItem menuItem = Ide.getMenubar().createMenuItem( actionTM );

    return menuItem;
  }//doCreateMenuItem

  //Method invoked by selecting Setting... from Navigator
  private void doIt( Context context )
  {
    // The wizard is built only when the system has a Connections child and a context is present; a
    // missing node prints a message, while a null context with a node present does nothing.
    IdeSystem system = Ide.getSystem();

    // Get the Connections container node.
    Class localClass = connectionsClass;
    if(localClass == null)
      localClass = connectionsClass = loadClass("oracle.ide.model.Connections");
    Element element = system.getChild( localClass );
    if( element != null && element instanceof Connections )
    {
      Connections connNode = (Connections)element;
      if( context != null )
      {
        new CustomConnectionWizard( context, connNode );
      }
    }
    else
      System.out.println("Connections Node not found");

  }//doIt

  //The menu is always available
  public static boolean isMenuAvailable( Context context )
  {
    return true;
  }//isMenuAvailable

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
   * lookups above need no try/catch.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * These are filled on first use; null means the class has not been loaded yet.
   */
  private static Class connectionsClass = null; // cached
  private static Class addConnectionClass = null; // cached
  private static Class customConnectionClass = null; // cached
  
}////UpdateConnection
