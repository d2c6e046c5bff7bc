/*
 * Serves as controller and context-menu listener for the connections navigator. It fills the popup
 * for a connection folder or a single connection, enables the matching actions, and carries out
 * create, edit, delete, import/export, connect, disconnect, refresh, SQL editor and SQL*Plus
 * commands. menuWillShow builds the shared static menu items once, adds the ones that fit the
 * selected element, and calls update to set their enabled state; handleEvent later dispatches on
 * the action's command id. New and edited connections go through the connection editor while a
 * listener records any added connection, so it can be selected in the tree afterwards.
 */
package oracle.jdevimpl.cm.dt;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.explorer.ExplorerContext;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.util.MenuSpec;
import oracle.ide.view.View;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionEvent;
import oracle.jdeveloper.cm.ConnectionListener;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.cm.dt.BaseConnections;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionContext;
import oracle.jdeveloper.cm.dt.ConnectionEditor;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowserFactory;
import oracle.jdeveloper.cm.dt.browser.Refreshable;
import oracle.jdevimpl.cm.dt.browser.jdbc.FilterCommand;
import oracle.jdevimpl.cm.dt.impexp.ImportExportWizard;
import oracle.jdevimpl.cm.dt.sqlplus.SqlPlusUtils;

/**
 * This controller handles all the commands that fall within the
 * Connections Navigator context.
 */
public final class ConnectionController 
  implements ContextMenuListener, Controller {

  // Menu items
  private static JMenuItem NEW_CONNECTION;
  private static JMenuItem DELETE_CONNECTION;
  private static JMenuItem EDIT_CONNECTION;
  private static JMenuItem EXPORT_CONNECTIONS;
  private static JMenuItem IMPORT_CONNECTIONS;
  private static JMenuItem SQLEDITOR_MENU;
  private static JMenuItem REFRESH_MENU;
  private static JMenuItem CBR_CONNECT;
  private static JMenuItem CBR_DISCONNECT;
  private static JMenuItem FILTER_MENU;
  private static JMenuItem SQLPLUS_MENU;

  /**
   * Shared by every instance, like the menu items above. It is set only at the end of _buildMenus,
   * so items are created once per class load.
   */
  private static boolean _menusBuilt = false;

  /**
   * Package-private, so instances can only be created from this package.
   */
  ConnectionController() { }

  // ------------------------------------------------------------------
  //                   implementation of ContextMenuListener

  @Override
  public void menuWillShow(ContextMenu popup) {
    Context context = popup.getContext();
    // getElement yields null unless exactly one element is selected. A multi-selection or an empty
    // selection therefore adds nothing to the popup.
    Element element = getElement(context.getSelection());

    if (element == null) {
      return;
    }

    // If this is the first time through, lazily build up the menus
    if (!_menusBuilt) {
      // The popup itself serves as the MenuManager that creates the items. _buildMenus checks the
      // flag again under its lock, so two popups racing here still build the items only once.
      _buildMenus(popup);
    }

    if (element instanceof BaseConnections) {
        // This is Connections "folder" node for a given Connection type.
        popup.add(EXPORT_CONNECTIONS, 1.0f);
        popup.add(IMPORT_CONNECTIONS, 1.0f);

        // Running update here sets the enabled state before the popup appears. For export, that
        // depends on whether the folder holds any connections.
        update(ConnectionCommands.actionImport, context);
        update(ConnectionCommands.actionExport, context);
    } else if (element instanceof ConnectionNode) {
        // This is an actual Connection
        ConnectionNode cn = (ConnectionNode)element;
        String cName = cn.getConnectionName();
        String cType = _getConnectionType(cn);

        // Connect and disconnect are toggled so that exactly one of them is enabled, matching the
        // node's current state.
        if (cn.isConnected()) {
          ConnectionCommands.actionConnect.setEnabled(false);
          ConnectionCommands.actionDisconnect.setEnabled(true);
        } else {
          ConnectionCommands.actionConnect.setEnabled(true);
          ConnectionCommands.actionDisconnect.setEnabled(false);
        }

        update(ConnectionCommands.actionIdeRefresh, context);
        update(ConnectionCommands.actionIdeProperties, context);
        update(ConnectionCommands.ACTION_FILTER, context);
        
        // 
        // Check if a connection browser exists for this connection type and
        // show a connect/disconnect menu item accordingly
        //
        try {
          // The descriptor is fetched again through the manager by name. Any failure here, such as
          // a missing descriptor, falls into the empty catch, and the two browser items are simply
          // left out of the menu.
          ConnectionNode n = (ConnectionNode)element;
          String connName = n.getConnectionName();
          ConnectionManager cm = ConnectionManager.getInstance();
          ConnectionDescriptor descriptor = cm.getConnectionDescriptor(connName);
          String type = descriptor.getConnectionType();
          if (ConnectionBrowserFactory.getInstance().getConnectionBrowserClassName(type) != null) {
              popup.add(
                 CBR_CONNECT, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_CNXN_CTXT);
              popup.add(
                 CBR_DISCONNECT, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_CNXN_CTXT);
          }
        }
        catch(Exception ex) { }

        popup.add(
          DELETE_CONNECTION, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_CNXN_CTXT);

        popup.add(
          REFRESH_MENU, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_FILTER_CTXT);
        
        // This reads the Filterable flag from the filter action, after update ran for
        // ACTION_FILTER above. The filter item appears only when that value is Boolean.TRUE; null
        // or false hides it.
        if(Boolean.TRUE.equals(ConnectionCommands.ACTION_FILTER.getValue("Filterable"))) {
          popup.add(
              FILTER_MENU, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_FILTER_CTXT);
        }

        // SQLEDITOR_MENU stays null when no SQL editor wizard or menu spec was found in
        // _buildMenus, so it is guarded here.
        if ((_isDatabaseConnection(cType)) && (SQLEDITOR_MENU != null)) {
          popup.add(
            SQLEDITOR_MENU, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_SQL_CTXT);
        }
        // _getConnectionType returns an empty string on failure, which counts as not a database
        // connection. In that case the SQL*Plus item is skipped.
        if (_isDatabaseConnection(cType)) {
          popup.add(SQLPLUS_MENU, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_SQL_CTXT);
          update(ConnectionCommands.actionSqlPlus, context);
        }

        popup.add(EDIT_CONNECTION, JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);
    }
  }

  @Override
  public void menuWillHide(ContextMenu popup) { }

  // ------------------------------------------------------------------
  //                     implementation of Controller

  @Override
  public boolean handleDefaultAction(Context context) {
    // The default action opens the new-connection dialog for a folder and the properties editor
    // for a connection. Anything else returns false.
    if (context == null) return false;

    Element element = getElement(context.getSelection());

    if (element != null) {
      if (element instanceof BaseConnections) {
        return handleEvent(ConnectionCommands.actionNew, context);
      } else if (element instanceof ConnectionNode) {
        return handleEvent(ConnectionCommands.actionIdeProperties, context);
      }
    }

    // If we ever get here, we didn't handle this event
    return false;
  }

  @Override
  public boolean handleEvent(IdeAction action, Context context) {
    // This is computed before the null checks because isCMContext handles a null context itself.
    // Only delete and refresh depend on it.
    boolean mine = isCMContext(context);

    if ((context == null) || (action == null)) {
      return false;
    }

    Element element = getElement(context.getSelection());
    ConnectionNode connNode = (element instanceof ConnectionNode) ? 
      (ConnectionNode)element : null;

    int cmdId = action.getCommandId();

    // Handle command
    if (cmdId == 56) { // Edit.Properties
      if (connNode != null) {
        // Edits the selected connection by name, passing mode 2 and the class of its group. Runs
        // only when a ConnectionNode is selected; otherwise the method falls through to return
        // false.
        runNewConnectionDialog(
          connNode.getConnectionName(), 2, _getConnGroupForElement(connNode));
        return true;
      }
    } else if (cmdId == ConnectionCommands.NEW_COMMAND_NAME) { // Connections.New
      // For a folder, the group is the folder's class name. For a connection, it is the class of
      // its type; for anything else it is null.
      runNewConnectionDialog(_getConnGroupForElement(element));
      return true;
    } else if (cmdId == ConnectionCommands.NEW_DBCONN_COMMAND_NAME) { // Connections-DB.New Database Connection
      runNewConnectionDialog("CLASS_DATABASE");
      return true;
    } else if (cmdId == ConnectionCommands.NEW_IASCONN_COMMAND_NAME) { // Connections-IAS.New Application Server Connection
      runNewConnectionDialog("CLASS_APPSERVER");
      return true;
    } else if (cmdId == 20) { // Edit.Delete
      return mine && _doDeleteConnection(context);
    } else if (cmdId == ConnectionCommands.IMPORT_COMMAND_NAME) {
      return _doImportExport("IMPORT", context);
    } else if (cmdId == ConnectionCommands.EXPORT_COMMAND_NAME) {
      return _doImportExport("EXPORT", context);
    } else if (cmdId == ConnectionCommands.CBR_CONNECT_COMMAND_NAME) {
      _doConnect(connNode, context);
      return true;
    } else if (cmdId == ConnectionCommands.CBR_DISCONNECT_COMMAND_NAME) {
      doDisconnect(connNode, context);
      return true;
    } else if (cmdId == ConnectionCommands.SQLEDITOR_CMD_ID) {
      // The user data was set to the SQL editor wizard when the action was built in _buildMenus.
      // The node is stored in the context first so the wizard can find which connection to use.
      Wizard wiz = (Wizard)action.getValue("UserData");
      if (wiz != null) {
        ConnectionContext.setConnectionNode(context, connNode);
        wiz.invoke(context);
      }
      return true;
    } else if (cmdId == ConnectionCommands.SQLPLUS_CMD_ID) {
      return SqlPlusUtils.invokeSqlPlus(context);
    } else if ((cmdId == 51)) { // View.Refresh
      // Refresh and delete are handled only when isCMContext accepts the selection. Otherwise
      // false is returned, leaving the action to other controllers.
      return mine && refreshNode(context);
    }
    return false;
  }

  private boolean refreshNode(Context context) {
     // The expansion state is captured before the node is closed and reopened, so the branches the
     // user had expanded can be put back at the end. It stays null when the view is not a
     // NavigatorWindow or the context has no single tree node, and then nothing is restored.
     List expansionState = null;
     TreeExplorer tree = null;
     TNode tNode = ExplorerContext.getSingleTNode(context);
     if (tNode != null) {
        View view = context.getView();
        if (view instanceof NavigatorWindow) {
            tree = ((NavigatorWindow)view).getTreeExplorer();
            expansionState = ExplorerContext.storeExpansionState(tNode, tree);
        }
     }


    Element elem = getElement(context.getSelection());
    ConnectionNode connNode = (elem instanceof ConnectionNode) ? (ConnectionNode)elem : null;
    if (connNode != null) {
        // Reconnects only if the close command succeeded. If the close failed, the node is left as
        // it was and the method still returns true.
        if (doDisconnect(connNode, context)) {
            _doConnect(connNode, context);
        }
    } else {
        // This branch covers non-connection selections such as folders. _refreshFolderCmd does
        // nothing for elements that are not Refreshable.
        _refreshFolderCmd(elem);
    }
    if (expansionState != null) {
        ExplorerContext.restoreExpansionState(tNode, tree, expansionState);
    }
    return true;
  }

  @Override
  public boolean update(IdeAction action, Context context) {
    if ((action == null) || (context == null)) {
      // A null action or context returns true without changing the action's state.
      return true;
    }

    boolean handled = false;
    int cmdId = action.getCommandId();

    boolean mine = isCMContext(context);
    Element selection = getElement(context.getSelection());

    // Command ids 56 and 20 are both enabled only for a single ConnectionNode whose URL passes
    // isCMContext. Otherwise handled stays false and the action is left untouched.
    if ((cmdId == 56) ||
        (cmdId == 20)) {
         if (mine && selection instanceof ConnectionNode) {
             action.setEnabled(true);
             handled = true;
         }
    } else if (cmdId == 51) {
         // Refresh requires the selected element to implement Refreshable. A ConnectionNode that
         // does not is not enabled here.
         if (mine && selection instanceof Refreshable) {
            action.setEnabled(true);
            handled = true;
         }
    } else if (cmdId == ConnectionCommands.NEW_COMMAND_NAME) {
        if (mine) {
            action.setEnabled(true);
            handled = true;
        }
    }
    else if (cmdId == ConnectionCommands.FILTER_CMD) {
        // Enabling the filter action is left entirely to FilterCommand. The command counts as
        // handled whatever it decides.
        FilterCommand.updateFilterAction(context, action);
        handled = true;
    }    
    else if (cmdId == ConnectionCommands.SQLPLUS_CMD_ID) {
      action.setEnabled(SqlPlusUtils.canInvokeSqlPlus(context));
      handled = true;
    }
    else if (cmdId == ConnectionCommands.IMPORT_COMMAND_NAME) {
      // Import needs only a folder selection. Export, below, also needs at least one connection in
      // that folder's class.
      action.setEnabled(selection instanceof BaseConnections);
      handled = true;
    } else if (cmdId == ConnectionCommands.EXPORT_COMMAND_NAME) {
      // only enable if there are connections in this folder
      boolean enabled = false;
      if (selection instanceof BaseConnections) {
        String cType = ((BaseConnections)selection).getConnectionClassName();
        ConnectionManager cm = ConnectionManager.getInstance();
        try {
          String[] cNames = cm.getConnectionNamesForClass(cType);
          // For example, a folder whose class has three connection names gives length 3 and
          // enables export. A null or empty array, or an exception from the manager, leaves export
          // disabled.
          enabled = (cNames != null) && (cNames.length > 0);
        } catch (Exception ioEx) {
          // ignore
        }
      }
      action.setEnabled(enabled);
      handled = true;
    }

    return handled;
  }

  // ------------------------------------------------------------------
  //                            utilities

  // Return connection type of the connection represented by the given ConnectionNode
  static final String _getConnectionType(ConnectionNode connNode) {
    try {
      // Any lookup failure yields an empty string rather than null. Callers then treat the
      // connection as not a database connection.
      return CmUtil.getConnectionTypeForConnName(connNode.getConnectionName());
    } catch (Exception ex) {
      return "";
    }
  }

  // Is this an Oracle database connection?
  static final boolean _isOracleConnection(String cType) {
    if (cType == null) return false;
    return cType.equals("ORACLE_JSERVER") || cType.equals("JDBC");
  }
  
  // Was this JNDI connection resulting from the OC4J type (which is
  // actually a JDBC or Database connection)
  static final boolean _isJNDIConnection(String cType) {
    if (cType == null) return false;
    return cType.equals("OC4J") || cType.equals("JNDI");
  }

  // Is this a database connection (JDBC or any type derived from JDBC)?
  static final boolean _isDatabaseConnection(String cType) {
    if (cType == null) return false;

    // "ORACLE_JSERVER" and "JDBC" pass through the Oracle check. The three names below are the
    // other accepted types, so for example "OC4J" or "JNDI" yields false.
    if (_isOracleConnection(cType)) return true;

    return cType.equals("ORACLE_LITE") || cType.equals("OTHER_JDBC") ||
           cType.equals("JDBC_ODBC");
  }

  /**
   * Maps a selection to the connection class that the editor offers types for. A folder gives its
   * own class name; a connection goes from descriptor type name to ConnectionType to its class
   * name. Any other element, or a node without a descriptor or type name, gives null.
   */
  private static String _getConnGroupForElement(Element element) {
    if (element instanceof BaseConnections) {
      BaseConnections bs = (BaseConnections)element;
      return bs.getConnectionClassName();
    } else if (element instanceof ConnectionNode) {
      ConnectionNode cn = (ConnectionNode)element;
      ConnectionDescriptor descriptor = cn.getConnectionDescriptor();
      if (descriptor != null) {
        String cTypeName = descriptor.getConnectionType();
        if (cTypeName != null) {
          ConnectionManager cm = ConnectionManager.getInstance();
          ConnectionType cType = cm.getConnectionType(cTypeName);
          return cType.getConnectionClassName();
        }
      }
    }
    return null;
  }

  static void runNewConnectionDialog(String connectionClass) {
    // Starts the editor with an empty connection name and mode 1, limited to types of the given
    // class.
    runNewConnectionDialog("", 1, connectionClass);
  }

  static void runNewConnectionDialog(String connName, int cmd, String connectionClass) {
    ConnectionManager cm = ConnectionManager.getInstance();
    String[] types = null;
    try {
      types = cm.getConnectionTypeNamesForClass(connectionClass);
    } catch (IOException ioEx) {
      // When the type names cannot be read, the editor is started with a null types array.
      types = null;
    }

    ConnectionEditor connEditor;

    // Listen to connection changes
    ConnectionExpander ce = new ConnectionExpander();
    // The listener is registered before the editor runs so that connectionAdded can record the
    // name of any connection created while the dialog is open. It is removed once the editor
    // returns.
    cm.addConnectionListener(ce);

    connEditor = new ConnectionEditor(Ide.getMainWindow());

    // The newly added connection is selected in the navigator only when the editor returns true.
    if (connEditor.runConnectionEditor(connName, cmd, types)) {
      // Update tree with new connection
      ce.selectConnection();
    }

    // Stop listening to connection changes
    cm.removeConnectionListener(ce);
    connEditor = null;
  }


  // ------------------------------------------------------------------
  //                   private classes

  private static class ConnectionExpander implements ConnectionListener {
    /**
     * Holds the name from the most recent connectionAdded event, so if several are added only the
     * last one is selected. It stays null if none was added, and then selectConnection does
     * nothing.
     */
    private String _cName;

    @Override
    public void connectionAdded(ConnectionEvent e) {
      ConnectionDescriptor desc = (ConnectionDescriptor)e.getSource();
      if (desc != null) {
        _cName = desc.getConnectionName();
      }
    }

    @Override
    public void connectionClosed(ConnectionEvent e) { }

    @Override
    public void connectionModified(ConnectionEvent e) { }

    @Override
    public void connectionOpened(ConnectionEvent e) { }

    @Override
    public void connectionRemoved(ConnectionEvent e) { }

    /**
     * Each step can come up empty: no navigator manager, window, provider node, tree node or
     * folder ancestor. At any such step the method silently stops without changing the selection.
     */
    private void selectConnection() {
      // Select the newly added connection, which will expand the corresponding
      // folder node in navigator
      if (_cName != null) {
        NavigatorManager mgr = NavigatorManager.getConnectionNavigatorManager();
        if (mgr != null) {
          NavigatorWindow w = mgr.getNavigatorWindow();

          if (w != null) {
            ConnectionsProvider cnProvider = ConnectionsProvider.getInstance();
            ConnectionNode node = cnProvider.getConnectionNode(_cName);
            if (node != null) {
              TreeExplorer tree = w.getTreeExplorer();
              TNode tn = tree.searchTNode(node, tree.getRoot());
              if (tn != null) {
                // The BaseConnections class is resolved once by name and cached in a static field.
                // Later calls reuse it.
                Class cls = baseConnectionsClass;
                if (cls == null) {
                  cls = loadClass("oracle.jdeveloper.cm.dt.BaseConnections");
                  baseConnectionsClass = cls;
                }
                // Finds the enclosing connection-folder tree node. The folder is expanded before
                // the child is selected, so the new node is visible in the tree.
                TNode parent = tn.getAncestorTNode(cls, true);
                if (parent != null) {
                  tree.expand(parent, false);
                  tree.setSelected(tn);
                }
              }
            }
          }
        }
      }
    }
    private static Class baseConnectionsClass;
    /**
     * Nested copy of the outer loadClass, and it is the one used inside ConnectionExpander. A
     * missing class becomes NoClassDefFoundError.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        // Convert the exception to a linkage error.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }

  private boolean _doDeleteConnection(Context ctx) {
    boolean result = false;
    Element element = getElement(ctx.getSelection());
    ConnectionNode connNode = (element instanceof ConnectionNode) ? 
      (ConnectionNode)element : null;

    if (connNode != null) {
      // True is returned whenever a ConnectionNode is selected, even if the user cancels or the
      // removal fails. The command is treated as handled either way.
      result = true;
      try {
        String connName = connNode.getConnectionName();
        String msg = ConnectionArb.format(ConnectionArb.MGR_CONFIRM_DEL, connName);
        if (MessageDialog.confirm(
            null, msg, ConnectionArb.getString(ConnectionArb.MGR_CONFIRM_TITLE), null, true)) {
          // The connection is closed first, and its descriptor is removed only if the close
          // command reported success. Any exception, including from the confirm step, is shown in
          // an error dialog using the exception text.
          if (doDisconnect(connNode, ctx)) {
              ConnectionManager.getInstance().removeConnectionDescriptor(connName);
          }
        }
      } catch (Exception ioEx) {
        MessageDialog.error(
            null, ioEx.toString(), ConnectionArb.getString(ConnectionArb.MGR_CONFIRM_TITLE), null);
      }
    }
    return result;
  }

  private boolean _doImportExport(String mode, Context ctx) {
    // Assumes the selection is a single BaseConnections folder, which the import and export menu
    // items only appear for. The folder's class and the mode string go to the wizard.
    String cClass = ((BaseConnections)getElement(ctx.getSelection())).getConnectionClassName();
    ImportExportWizard.invoke(cClass, mode);
    return true;
  }

  private static void _doConnect(ConnectionNode connNode, Context context) {
    // connect here.
    connNode.ensureOpen();

    // expand node if database is connected
    if (connNode.isConnected()) {
      try {
        TNode[] tnodes = ExplorerContext.getTNodes(context);
        if (tnodes.length == 1) {
          TNode tNode = tnodes[0];
          TreeExplorer explorer = (TreeExplorer)tNode.getOwner();
          explorer.expand(tNode, false);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  
  public static boolean doDisconnect(ConnectionNode connNode, Context context) {
     // A null node counts as success because there is nothing to close. With a null context, one
     // is built around the node so the close command still has a target.
     boolean result = true;
     if (connNode != null) {
        if (context == null) {
            context = Context.newIdeContext(connNode);
        }
        Command closeCmd =
            CommandProcessor.createCommand("oracle.ide.cmd.CloseNodeCommand", context);
        try {
            // Success means the command processor returned 0. Any other value, or an exception,
            // yields false.
            result = (CommandProcessor.getInstance().invoke(closeCmd) == 0);
        } catch (Exception ex) {
            result = false;
        }
     }
     return result;
  }

  private synchronized void _buildMenus(MenuManager mgr) {
    // This re-checks the flag under the instance lock, so a second caller that waited for the lock
    // returns without recreating the items.
    if (_menusBuilt) return;
    NEW_CONNECTION = mgr.createMenuItem(ConnectionCommands.actionNew, 1.0f);
    DELETE_CONNECTION = mgr.createMenuItem(
      ConnectionCommands.actionIdeDelete, JDeveloperMenuConstants.WEIGHT_EDIT_DELETE);
    EDIT_CONNECTION = mgr.createMenuItem(
      ConnectionCommands.actionIdeProperties, JDeveloperMenuConstants.WEIGHT_EDIT_PROPERTIES);
    EXPORT_CONNECTIONS = mgr.createMenuItem(
      ConnectionCommands.actionExport, JDeveloperMenuConstants.WEIGHT_FILE_IMPORT);
    IMPORT_CONNECTIONS = mgr.createMenuItem(
      ConnectionCommands.actionImport, JDeveloperMenuConstants.WEIGHT_FILE_IMPORT);
    // Connect and disconnect are weighted slightly below the delete weight, which places them next
    // to delete in the connection section.
    CBR_CONNECT = mgr.createMenuItem(
       ConnectionCommands.actionConnect, JDeveloperMenuConstants.WEIGHT_EDIT_DELETE-.01f);
    CBR_DISCONNECT = mgr.createMenuItem(
       ConnectionCommands.actionDisconnect, JDeveloperMenuConstants.WEIGHT_EDIT_DELETE-.01f);
    REFRESH_MENU = mgr.createMenuItem(
       ConnectionCommands.actionIdeRefresh, JDeveloperMenuConstants.WEIGHT_VIEW_REFRESH);
    FILTER_MENU = mgr.createMenuItem(
       ConnectionCommands.ACTION_FILTER, JDeveloperMenuConstants.WEIGHT_VIEW_REFRESH);
    SQLPLUS_MENU = mgr.createMenuItem(ConnectionCommands.actionSqlPlus);

    // lookup the wizard through the WizardManager
    WizardManager wm = WizardManager.getInstance();

    Class cls = sqlEditorWizardClass;
    if (cls == null) {
      cls = loadClass("oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditorWizard");
      sqlEditorWizardClass = cls;
    }
    // The SQL editor item exists only if the wizard class is registered with the WizardManager and
    // provides a menu spec. Otherwise SQLEDITOR_MENU stays null.
    Wizard sqlWiz = wm.getWizard(cls);
    MenuSpec spec = (sqlWiz != null) ? sqlWiz.getMenuSpecification() : null;

    // Build an IdeAction from the wizard's MenuSpec, with the wizard as user data
    if (spec != null) {
      IdeAction action = IdeAction.get(
        ConnectionCommands.SQLEDITOR_CMD_ID, null, spec.label, null, spec.mnemonic, 
          spec.getIcon(), sqlWiz, true);

      // Registering this controller means handleEvent receives the SQL editor command, where the
      // wizard is read back from the action's user data.
      action.addController(this);
      SQLEDITOR_MENU = mgr.createMenuItem(action);
    }

    // The flag is set only after every item is created, so a failure part way through leaves it
    // false.
    _menusBuilt = true;
  }

  private static Class sqlEditorWizardClass;

  private boolean _refreshFolderCmd(Element element) {
      // Non-Refreshable elements return false with no effect. For a Subject, the structure-changed
      // message lets views showing it rebuild after the refresh.
      if (element instanceof Refreshable) {
          ((Refreshable)element).refresh();
          if (element instanceof Subject) {
              UpdateMessage.fireStructureChanged((Subject)element);
          }
          return true;
      }
      return false;
  }
  
  
  private static Element getElement(Element[] sel) {
    // For example, a selection of two elements yields null, as does a null or empty selection.
    return (sel != null) && (sel.length == 1) ? sel[0] : null;
  }

  private static boolean isCMContext(Context ctx) {
    boolean result = false;
    if (ctx != null) {
      Element[] sel = ctx.getSelection();
      // Unlike getElement, this checks only the first element of a selection of any size. The
      // element must be Locatable and have a URL that CmUtil accepts as a connection-manager URL.
      if ((sel != null) && (sel.length > 0) && sel[0] instanceof Locatable) {
        URL url = ((Locatable)sel[0]).getURL();
        result = CmUtil.isCMUrl(url);
      }
    }
    return result;
  }

  /**
   * Loads a class by name.
   *
   * Throws <tt>NoClassDefFoundError</tt> if the class cannot be 
   * found. Calling code doesn't need to check for this exception. 
   *
   * @param className qualified name of class to load.
   * @return the class.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Convert the exception to a linkage error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }  
  


}
