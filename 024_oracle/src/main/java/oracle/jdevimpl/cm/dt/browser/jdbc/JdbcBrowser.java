/*
 * Presents a database reached through a named JDBC connection as a tree of schema folders, and
 * serves the context menus, commands and URL streams for the objects under them.
 * openConnectionBrowser gets the connection's JDBC presentation and wraps it in a Database. It
 * fills childMap with one SchemaFolder per schema, then registers itself as provider listener so
 * that schemaAdded and schemaRemoved keep the map and the tree in step; closeConnectionBrowser
 * undoes this, and refresh closes and reopens. menuWillShow stores the object type or object on
 * shared actions, and update and handleEvent read them back to enable items and to drop, create,
 * edit or add PL/SQL bodies, with drops running under a progress dialog. getInputStream and create
 * turn connection URLs into source bytes and tree nodes.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Element;
import oracle.ide.model.Folder;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.Subject;
import oracle.ide.model.UpdateMessage;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.db.BinaryObject;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderAdapter;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdeveloper.ProfileIDs;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionBrowsable;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.browser.CBBaseFolder;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;
import oracle.jdeveloper.cm.dt.browser.DatabaseBrowser;
import oracle.jdeveloper.cm.dt.browser.Refreshable;
import oracle.jdeveloper.cm.dt.browser.SchemaFilter;
import oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseObject;
import oracle.jdeveloper.cm.dt.browser.jdbc.JdbcNodeFactory;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBody;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlFolder;
import oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder;
import oracle.jdeveloper.cm.dt.dialog.SQLErrorDialog;
import oracle.jdeveloper.cm.dt.net.JDevCmURLFileSystemHelper;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactory;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactoryRegistry;
import oracle.jdeveloper.profiler.ProfilerAPI;
import oracle.jdevimpl.cm.dt.DatabaseAddin;
import oracle.jdevimpl.cm.dt.compiler.OraPls;
import oracle.jdevimpl.cm.dt.compiler.OraSubmitResults;
import oracle.jdevimpl.cm.dt.compiler.PlSqlErrorInfo;
import oracle.jdevimpl.cm.dt.config.ConnectionOptions;

/** The JDBC ConnectionBrowser */
public class JdbcBrowser extends DBObjectProviderAdapter
                         implements DatabaseBrowser {

  /** Create JDBC Connection Browser node. */  
  public JdbcBrowser() {
    // The controller is a static shared by every browser instance, so only the first constructor
    // fetches it and later instances reuse it.
    if (_controller == null) {
      _controller = JdbcBrowserController.getInstance();
    }
    // initialize container for database addin identifiers
    DatabaseAddin.initializeDBAddins();
  }
  
  /** Set logged on user. */
  public void setUsername(String username) {
    _username = username;
  }
  
  /** Get logged on user. */
  public String getUsername() {
    return _username;
  }

  /** Open the connection browser. */
  public final void openConnectionBrowser(ConnectionBrowsable parentNode)
    throws CMException {
    // hEvt stays -1 unless connect profiling is on, and the finally block ends the event only
    // under the same flag, so the handle is never used while it is still -1.
    int hEvt = -1;
    if (ProfileIDs.PROFILE_DOCONNECT) {
        hEvt = ProfilerAPI.startEvent(3406);
    }
    // Each open builds a new map with an initial capacity of 21 and does not reuse the map of an
    // earlier open.
    childMap = new HashMap(21);
    ConnectionManager cm = ConnectionManager.getInstance();
    String connName = parentNode.getConnectionName();
    Connection conn = null;
    try {
      // The cast expects the manager to hand back a ConnectionWrapper. Its "JDBC" presentation is
      // the java.sql.Connection that the Database is built on and that the catch blocks close on
      // failure.
      ConnectionWrapper cw = (ConnectionWrapper)cm.getConnection(connName);
      conn = (Connection)cw.getPresentation("JDBC");
      // From here on the browser is bound to this parent. getConnectionDescriptor, getURL and the
      // schema events all read it.
      _parentNode = parentNode;
      
      // Create a ojdb Database instance
      _db = DatabaseFactory.createDatabase(connName, conn);
      
      // Create Schema folders as children
      int hEvt2 = -1;
      if (ProfileIDs.PROFILE_LOADCONNCHILDREN) {
        hEvt2 = ProfilerAPI.startEvent(3407);
      }
      try {
        // loadChildren also records the logged-on user name. The profiler end event reports the
        // map size, which is the schema count, or 1 when the blank fallback folder was added.
        childMap.putAll(loadChildren(connName));
      } finally {
        if (ProfileIDs.PROFILE_LOADCONNCHILDREN) {
          ProfilerAPI.endEvent(hEvt2, "loaded " +
                               childMap.size() + " children");
        }
      }
      // The listener is registered last, after childMap is filled, so schemaAdded and
      // schemaRemoved, which write to childMap directly, find it populated.
      _db.addProviderListener(this);
    } // try
    catch (Exception ex) {
      // On any Exception the raw connection is closed, with close failures swallowed so the
      // original error is the one thrown. _cleanupClose then releases childMap and _db before the
      // cause is wrapped.
      if (conn != null) try {conn.close();} catch (Exception e) {}
      _cleanupClose();

      throw new CMException(ex);
    }
    catch (Throwable t) {
      // ThreadDeath is rethrown untouched so that stopping the thread still works. Other Errors
      // get the same cleanup but are wrapped by their message text only, without the original
      // throwable.
      if (t instanceof ThreadDeath) {throw (ThreadDeath)t;}
      else {
        if (conn != null) try {conn.close();} catch (Exception ex) {}
        _cleanupClose();
        
        // Wrap any non-Exception throwable as a CMException
        throw new CMException(t.toString());
      }
    } // catch
    finally {
      if (ProfileIDs.PROFILE_DOCONNECT) {
          ProfilerAPI.endEvent(hEvt, connName);
      }
    } // finally
  } // openConnectionBrowser

  /**
   * Return a map of children that can be created on openConnectionBrowser(),
   * one Schema folder per schema of the database, keyed by schema name.
   */
  protected Map loadChildren(String connName) throws DBException {
    // get the username as logged on.
    setUsername(_db.getUserName());
    
    HashMap children = new HashMap();
    
    // Each schema name becomes both the map key and the last path part of its folder URL. For
    // example, schemas HR and SCOTT give two entries keyed "HR" and "SCOTT".
    Schema [] schemas = _db.listSchemas();
    for (int i = 0; i < schemas.length; i++) {
      String sName = schemas[i].getName();
      children.put(sName, createSchemaFolder(connName, sName));
    }
    // On a database with no accessible schemas there would be no schema
    // folders and hence no drill-down. Compensate by creating a "blank"
    // schema name, which will make the folders appear.
    if (children.size() == 0) {
      // If listSchemas returns an empty array, the map ends up with exactly one entry, a folder
      // whose schema name is empty.
      children.put("", createSchemaFolder(connName, ""));
    }
    return children;
  }

  /** Create schema folder node */
  protected final SchemaFolder createSchemaFolder(String connName, String name) {
    // The schema URL is built with a null catalog. Every SchemaFolder gets the same _db, so all
    // folders query one Database.
    URL url = CmUtil.getSchemaURL(connName, null, name);
    return new SchemaFolder(url, _db);
  }
  
  /** Override if the database in question supports the public schema. */
  protected boolean supportsPublicSchema() {
      return false;
  }

  public final void closeConnectionBrowser() {
    // _cleanupClose clears childMap and closes _db, and then the parent is cleared. Until the next
    // open, methods that read _parentNode, _db or childMap have nothing to work on.
    _cleanupClose();
    _parentNode = null;
  }

  public void refresh() {
    try {
	    // The parent is saved first because closeConnectionBrowser nulls _parentNode. Reopening
	    // with it rebuilds the Database and every SchemaFolder, and a CMException from reopening
	    // is dropped, so the browser stays closed.
	    ConnectionBrowsable oldParent = _parentNode;
	    closeConnectionBrowser();
	    openConnectionBrowser(oldParent);
    } catch (CMException cmEx) {
    }
  }

  /** Get the associated connection descriptor. */
  public ConnectionDescriptor getConnectionDescriptor() {
    // Returns null when the manager lookup throws UncheckedIOException. It needs an open browser,
    // because the connection name comes from _parentNode.
    ConnectionDescriptor desc = null;
    String connName = _parentNode.getConnectionName();
    try {
      ConnectionManager cm = ConnectionManager.getInstance();
      desc = cm.getConnectionDescriptor(connName);
    } catch (java.io.UncheckedIOException ioEx) {
    }
    return desc;
  }
  
  /** Get the associated ojdb database instance. */
  public Database getDatabase() {
    return _db;
  }
  
  /** Get the collection of children nodes. */
  public final Iterator getChildren() {
    // Before open or after close this yields an empty iterator rather than null. Otherwise it
    // yields the SchemaFolder values, in no set order.
    return childMap != null ? childMap.values().iterator()
                            : Collections.EMPTY_LIST.iterator();
  }

  /** Get node for specified type. */
  public CBBaseFolder getNodeByType(String schemaName, String type) {
    // With a schema name, that schema's folder resolves the type. With null, the type string
    // itself is looked up as a childMap key. _dropObject treats a null result by firing a
    // structure change on the parent node instead.
    if (schemaName != null) {
        SchemaFolder node = (SchemaFolder)childMap.get(schemaName);
        return node.getNodeByType(type);
    }
    return (CBBaseFolder)childMap.get(type);
  }

  /** Whether the URL belongs to a connected Oracle schema; false by default. */
  protected boolean isConnectedOracleSchema(URL url) {
    // In this class the answer is always false, so menuWillShow offers no "new package, procedure,
    // function or object" items unless a subclass overrides it.
    return false;
  }

  /** Add DB-Specific contextual menus. */
  final void menuWillShow(Element[] sel, ContextMenu popup) {
    // The Class is looked up by name only once and then cached in a static field. If the class is
    // missing, loadClass turns that into NoClassDefFoundError.
    Class nodeClass = databaseNodeClass;
    if (nodeClass == null) {
      nodeClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseNode");
      databaseNodeClass = nodeClass;
    }

    // The drop item is added only when every selected element is a DatabaseNode, and its enabled
    // state is computed at once through the controller for the popup's context.
    if (arrayInstanceOf(sel, nodeClass)) {
      // adds the basic drop command menu item
      popup.add(JdbcBrowserController.MENU_DROP);
      _controller.update((IdeAction)JdbcBrowserController.MENU_DROP.getAction(), 
                          popup.getContext());

      // Adding new menu item when only one node is selected, this allows for
      // the option for editing the associated database object.
      if (sel.length == 1) {
        // The cast holds because arrayInstanceOf has just checked every element.
        DatabaseNode node = (DatabaseNode)sel[0];
        String dbObjType = node.getObjectType();

        // Edit is offered only for these five object types. Packages, procedures and other types
        // get no edit item here.
        if ("SEQUENCE".equals(dbObjType) || "SYNONYM".equals(dbObjType) ||
           "TABLE".equals(dbObjType) || "VIEW".equals(dbObjType) ||
           "TRIGGER".equals(dbObjType)) {
          
          JMenuItem item = JdbcBrowserController.MENU_EDITOBJECT;
          Action action = item.getAction();
          // The type and the object are stored on the one shared edit action. handleEvent reads
          // DB_OBJECT back for EDITOBJECT_COMMAND, so it uses the values from the menu shown last.
          action.putValue(DB_OBJECT_TYPE, dbObjType);

          // getObject returns null when the lookup fails, and in that case no edit item is added
          // at all.
          SchemaObject obj = getObject(node.getNode().getURL());

          if (obj != null) {
            action.putValue(DB_OBJECT, obj);    

            // Check to see if the database vendor supports editing for the object
            DBWizardFactory factory =
                              DBWizardFactoryRegistry.getDBWizardFactory(_db);

            // The item is enabled only when a wizard factory is registered for this Database and
            // that factory says it can edit obj in this context.
            action.setEnabled(factory != null ? 
                    factory.canEditDBObject(popup.getContext(), _db, obj) : false);
            
            popup.add(item, JDeveloperMenuConstants.SECTION_EDIT_PROPERTIES_CTXT_MENU);
          }
        }
      
        // A package folder gets a "new body" item. update enables it only while the folder's
        // getBody() is null.
        if (node instanceof PlSqlFolder && "PACKAGE".equals(dbObjType)) {
          // new pl/sql package body
          popup.add(JdbcBrowserController.MENU_NEWBODY, 1.0F);
          _controller.update((IdeAction)JdbcBrowserController.MENU_NEWBODY.getAction(),
                              popup.getContext());
        }
      }
    }
    
    Class c1 = cbBaseFolderClass;
    if (c1 == null) {
      c1 = loadClass("oracle.jdeveloper.cm.dt.browser.CBBaseFolder");
      cbBaseFolderClass = c1;
    }

    if (arrayInstanceOf(sel, c1)) {
      // folder is set only for a single selection. A multi-selection of folders still gets
      // Refresh, but no filter item and no "new" item.
      CBBaseFolder folder = sel.length == 1 ? (CBBaseFolder)sel[0] : null;
      if (folder != null && folder.canBeFiltered()) {
        JMenuItem item = JdbcBrowserController.MENU_FILTER;
        popup.add(item, JDeveloperMenuConstants.SECTION_CONNECTION_WINDOW_FILTER_CTXT);
      }
      popup.add(JdbcBrowserController.MENU_REFRESH, JDeveloperMenuConstants.
                SECTION_CONNECTION_WINDOW_FILTER_CTXT);

      // Adding new menu item when only one node is selected, this allows for
      // the option for creating a new database object in a connected
      // Oracle schema.
      if (folder != null) {
          URL dbUrl = folder.getURL();
          String dbObjType = CmUtil.getDbObjectType(dbUrl);
          JMenuItem _newItem = null;
          // Computed once for all branches below. Each branch adds an item only when it is true,
          // so in this class _newItem always stays null.
          boolean isConnected = isConnectedOracleSchema(dbUrl);
          
          if ("PACKAGE".equals(dbObjType)) {
              
              if (isConnected) {
                  _newItem = JdbcBrowserController.CBR_NEWPLSQLPKG;
              }
              
          } else if ("PROCEDURE".equals(dbObjType)) {

              if (isConnected) {
                  _newItem = JdbcBrowserController.CBR_NEWPLSQLPROC;
              }
              
          } else if ("FUNCTION".equals(dbObjType)) {
              
              if (isConnected) {
                  _newItem = JdbcBrowserController.CBR_NEWPLSQLFUN;
              }
              
          } else if ("SEQUENCE".equals(dbObjType) || "SYNONYM".equals(dbObjType) ||
                "TABLE".equals(dbObjType) || "VIEW".equals(dbObjType) || "TRIGGER".equals(dbObjType)) {
              
              if (isConnected) {

                  // A null label means no item for the type. Otherwise the one shared
                  // MENU_NEWOBJECT item is relabelled per type: the label's stripped text becomes
                  // the name, its mnemonic key code becomes MNEMONIC_KEY, and the type's node icon
                  // becomes SMALL_ICON.
                  String label = JdbcBrowserController.getCreateLabel(dbObjType);
                  if (label != null) {
                      
                      _newItem = JdbcBrowserController.MENU_NEWOBJECT;
                      Action action = _newItem.getAction();
                      action.putValue(Action.NAME, StringUtils.stripMnemonic(label));
                      action.putValue(Action.MNEMONIC_KEY, 
                              new Integer(StringUtils.getMnemonicKeyCode(label)));
                      action.putValue(Action.SMALL_ICON, DBUtil.getNodeIcon(dbObjType));
                  }
              }
          }

          if (_newItem != null) {
              popup.add(_newItem, 1.0F);

              IdeAction action = (IdeAction)_newItem.getAction();
              // The object type is put on the action before the controller update, because update
              // passes that value to canCreateDBObject. handleEvent later reads it again for
              // createDBObject.
              action.putValue(DB_OBJECT_TYPE, dbObjType);
              _controller.update(action, popup.getContext());
          }
      }
    }
    else if (_isDroppable(sel)) { // make sure the menu is added
      // Reached when the selection is not made only of CBBaseFolders. Here the drop item is added
      // without an immediate enable update.
      popup.add(JdbcBrowserController.MENU_DROP);
    }
  } // menuWillShow

  /** Handle update event. */
  boolean update(IdeAction action, Context context) {
    // Returns true when the command id is one this browser handles, whatever the resulting enabled
    // state. It returns false for a null action and for unknown ids.
    boolean result = false;
    if (action != null) {
      // A null context gives a null selection, which _isDroppable rejects because arrayInstanceOf
      // returns false for null, so drop is disabled.
      Element [] sel = context != null ? context.getSelection() : null;
      int id = action.getCommandId();
      // Command id 20 is handled exactly like the drop command.
      if (id == 20 || 
          id == JdbcBrowserController.DROP_COMMAND_NAME) {
        action.setEnabled(_isDroppable(sel));
        result = true;
      }
      else if (id == JdbcBrowserController.NEWOBJECT_COMMAND ||
               id == JdbcBrowserController.CBR_NEWFUN_COMMAND_NAME ||
               id == JdbcBrowserController.CBR_NEWPKG_COMMAND_NAME ||
               id == JdbcBrowserController.CBR_NEWPROC_COMMAND_NAME) {
        // Uses factory as means to enable/disable menu
        DBWizardFactory factory = 
            DBWizardFactoryRegistry.getDBWizardFactory(getDatabase());
        // Short-circuits to disabled when no factory is registered. The type comes from the
        // DB_OBJECT_TYPE value that menuWillShow put on this action.
        action.setEnabled(factory != null && 
              factory.canCreateDBObject(context, getDatabase(), 
                  (String)action.getValue(JdbcBrowser.DB_OBJECT_TYPE)));
        result = true;
      } 
      else if (id == JdbcBrowserController.NEW_BODY_COMMAND_NAME) {
        
        // Is only enabled when the body does not exist
        boolean enabled = false;
        // Enabled only for a single selected PlSqlFolder whose body does not exist yet. For
        // example, a package that already has a body leaves the item disabled.
        if (sel != null && sel.length == 1 && sel[0] instanceof PlSqlFolder) {
          PlSqlFolder folder = (PlSqlFolder)sel[0];
          if (folder.getBody() == null) 
            enabled = true;
        }
        action.setEnabled(enabled);
        result = true;
      }
    }
    return result;
  } // update

  /** Handle drop schema or object action. */
  boolean handleEvent(IdeAction action, Context context) {
    // Returns false for any command not matched below, and for create or edit when no wizard
    // factory is registered.
    boolean result = false;
    int cmd = action.getCommandId();
    if (cmd == JdbcBrowserController.DROP_COMMAND_NAME ||
        cmd == 20) {
      // Command id 20 again shares the drop path. Drops work on the whole selection, not just the
      // element the action was invoked on.
      result = _dropObjectCmd(context);
    }
    else if (cmd == JdbcBrowserController.NEW_BODY_COMMAND_NAME) {
      result = _doCreateBody(context);
    }
    else if (
            cmd == JdbcBrowserController.NEWOBJECT_COMMAND ||
            cmd == JdbcBrowserController.CBR_NEWPKG_COMMAND_NAME ||
            cmd == JdbcBrowserController.CBR_NEWPROC_COMMAND_NAME ||
            cmd == JdbcBrowserController.CBR_NEWFUN_COMMAND_NAME 
            ) {
      DBWizardFactory factory = 
          DBWizardFactoryRegistry.getDBWizardFactory(_db);
      if (factory != null) {
        // The type string is the one menuWillShow stored on this action before the popup was
        // shown.
        result = factory.createDBObject(context, _db,
                (String)action.getValue(DB_OBJECT_TYPE));
      }
    }
    else if (cmd == JdbcBrowserController.EDITOBJECT_COMMAND) {
      // Delegates editing of objects to the DBWizardFactory
      DBWizardFactory factory = 
                DBWizardFactoryRegistry.getDBWizardFactory(_db);
        if (factory != null) {
          // The SchemaObject is the one menuWillShow looked up for the single selected node.
          result = factory.editDBObject(context, _db, 
                (SchemaObject)action.getValue(DB_OBJECT));
        }
    }
    return result;
  } // handleEvent

  /** Determines if the elements can be dropped from the database. */
  private boolean _isDroppable(Element [] sel) {
    // The selection is judged by the first class that all its elements share, tested in the order
    // SchemaFolder, DatabaseNode, Locatable. For example, a SchemaFolder mixed with a DatabaseNode
    // fails the first two tests and is judged only as Locatables.
    boolean droppable = false;
    
    Class schemaClass = schemaFolderClass;
    if (schemaClass == null) {
      schemaClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.SchemaFolder");
      schemaFolderClass = schemaClass;
    }

    // For schemas, the answer is true as soon as any one selected schema may be deleted. A failed
    // lookup leaves s null, and that null is still passed to hasPriviledge.
    if (arrayInstanceOf(sel, schemaClass)) { // dropping schemas
      for (int i = 0; i < sel.length; i++) {
        Schema s = null;
        try {
          s = _db.getSchema(((SchemaFolder)sel[i]).getName());
        } catch (DBException ex) {
        }
        droppable = _db.hasPriviledge("SCHEMA", s, "DELETE");
        if (droppable)
          return droppable;
      }
      return droppable;
    }
    
    Class nodeClass = databaseNodeClass;
    if (nodeClass == null) {
      nodeClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseNode");
      databaseNodeClass = nodeClass;
    }

    if (arrayInstanceOf(sel, nodeClass)) {
      
      // All nodes must share the first node's object type and schema: two TABLEs in one schema
      // pass, but a TABLE and a VIEW return false. One privilege check then covers all of them,
      // and any exception from it means not droppable.
      String firstType   = ((DatabaseNode)sel[0]).getObjectType();
      String firstSchema = CmUtil.getSchema(
                                    ((DatabaseNode)sel[0]).getNode().getURL());
      for (int i = 1; i < sel.length; i++) {
        String type = ((DatabaseNode)sel[i]).getObjectType();
        String schema = CmUtil.getSchema(
                                    ((DatabaseNode)sel[i]).getNode().getURL());

        if (ModelUtil.areDifferent(firstType,type) ||
            ModelUtil.areDifferent(firstSchema, schema)) {
          return false;
        }
      }
      try {
        droppable = _db.hasPriviledge(firstType,
                                      _db.getSchema(firstSchema), "DELETE");
      } catch (Exception ex) {}
      return droppable;
    }

    Class lc = locatableClass;
    if (lc == null) {
      lc = loadClass("oracle.ide.model.Locatable");
      locatableClass = lc;
    }

    // For other locatables, each must carry a connection URL whose type is a Java class, resource
    // or source. The loop stops at the first one that does not.
    if (arrayInstanceOf(sel, lc)) {
      droppable = true;
      for (int i = 0; i < sel.length && droppable; ++i) {
        URL url = ((Locatable)sel[i]).getURL();
        String dboType = CmUtil.isCMUrl(url) ? CmUtil.getDbObjectType(url):null;

        droppable =  "JAVA CLASS".equals(dboType) ||
                     "JAVA RESOURCE".equals(dboType) ||
                     "JAVA SOURCE".equals(dboType);
      }
    }
    return droppable;
  } // _isDroppable
  
  /**
   * Maps folder types to object types, so "PACKAGE_FOLDER" becomes "PACKAGE" and "TYPE_FOLDER"
   * becomes "TYPE". Any other string, including null, passes through unchanged.
   */
  private String getDBType(String type) {
      // translate either folder type to the corresponding database object type
      return 
      ("PACKAGE_FOLDER".equals(type)) ? "PACKAGE" :
      ("TYPE_FOLDER".equals(type)) ? "TYPE" : type;
  }
  
  /** Drop the schema or object represented in this element. */
  private boolean _dropObjectCmd(Element element) {
    // The element must be Locatable. The URL's object type, after mapping, picks the schema or the
    // object path.
    URL url = ((Locatable)element).getURL();
    String type = getDBType(CmUtil.getDbObjectType(url));

    // it is a schema folder
    return "SCHEMA".equals(type) ? _dropSchema(element) :
                                   _dropObject(element);
  } // _dropObjectCmd

  /** Drop the connected schema */
  private boolean _dropSchema(Element element) {
    URL url = ((Locatable)element).getURL();
    // The schema name is taken from the user-name part of the element's URL.
    final String sName = CmUtil.getUserName(url);

    try {
      final Schema schema = _db.getSchema(sName);
      // A schema that is already gone is reported to the user, its folder is removed from the
      // tree, and the drop counts as handled.
      if (schema == null) {
        MessageDialog.information(null,
                                  ConnectionArb.format(ConnectionArb.JDBC_DROP_SCHEMA_ALREADY_DROPPED, 
                                  sName),
                                  ConnectionArb.getString(ConnectionArb.JDBC_DROP_TITLE_SCHEMA_ALREADY_DROPPED), null);
        _cleanupDroppedSchema(sName);
        return true;
      }

      String title = ConnectionArb.getString(ConnectionArb.JDBC_DROP_CONFIRM_TITLE);
      String msg = ConnectionArb.format(ConnectionArb.JDBC_DROP_SCHEMA_CONFIRM_MSG, sName);

      // If the user declines, nothing is done and the method still returns true.
      if (MessageDialog.confirm(null, msg, title, null, true)) {
        
        ProgressRunnable runner = new ProgressRunnable() {
          // doWork may only throw CMException, so the DBException is wrapped here. finish then
          // removes the dropped schema's folder from the tree.
          protected Object doWork() throws CMException {
            try {
              _db.deleteSchema(schema, true);
            } catch (DBException ex) {
              throw new CMException(ex);
            }
            return Boolean.TRUE;
          }
          
          protected void finish(Object result) {
            _cleanupDroppedSchema(sName);
          }
        }; // runner
        
        runner.setTitle(ConnectionArb.getString(ConnectionArb.TITLE_DROPPING));
        runner.setMessage(ConnectionArb.format(ConnectionArb.MESSAGE_DROPPING, 
                                               sName));
        runner.setCancelable(false);
        try {
          // Failures arrive as a ProgressException. Its cause is unwrapped through wrapper
          // CMExceptions, so a wrapped DBException is rethrown as it is and any other cause is put
          // in a new DBException for the catch below.
          runner.start(true);
        } catch (ProgressException ex) {
          Throwable t = ex.getCause();
          while (t instanceof CMException && ((CMException)t).isWrapper()) {
            t = ((CMException)t).unwrap();
          }
          if (t instanceof DBException) throw (DBException)t;
          throw new DBException(t);
        }
      } // if
    } catch (DBException ex) {
      // An SQLException cause gets the SQL error dialog; anything else gets the generic exception
      // dialog with the localized message.
      Throwable cause = ex.getCause();

      String errTitle = ConnectionArb.getString(ConnectionArb.JDBC_DROP_ERROR_TITLE);
      Frame parent = IdeUtil.getMainWindow();
      if (cause instanceof SQLException) {
        SQLErrorDialog.showErrorDialog(parent, errTitle, (SQLException)cause);
      }
      else {
        ExceptionDialog.showExceptionDialog(parent, ex, errTitle, 
                                            ex.getLocalizedMessage());
      }
    } // catch

    // The result is always true, even after an error or a refusal. That lets the caller's loop
    // over a multi-selection go on to the next element.
    return true;
  } // _dropSchema

  /** Remove dropped schema nodes from the tree. */
  private void _cleanupDroppedSchema(String sName) {
    // A null childMap, as after close, means there is nothing to clean up. closeElement closes the
    // folder's open subtree before the parent is told the child was removed.
    if (childMap != null) {
      SchemaFolder sf = (SchemaFolder)childMap.remove(sName);
      if (sf != null) {
        closeElement(sf);
        UpdateMessage.fireChildRemoved((Subject)_parentNode, sf);
      }
    }
  } // _cleanupDroppedSchema

  /** Drop one object of the connected schema */
  private boolean _dropObject(final Element element) {
    URL url = ((Locatable)element).getURL();
    // A URL typed "PACKAGE_FOLDER" is looked up and dropped as a PACKAGE. Its name is turned into
    // the real database name for that type.
    final String type = getDBType(CmUtil.getDbObjectType(url));
    final String schema = CmUtil.getUserName(url);
    final String name = JDevCmURLFileSystemHelper.getRealName(type, CmUtil.getName(url));
    final String connName = CmUtil.getConnName(url);
    String catalog = CmUtil.getCatalog(url);

    // Only a PlSqlBody under a package or type is a body. Its parent is the spec node under the
    // matching folder type, while any other object's parent is its type folder in the schema.
    boolean isBody = (element instanceof PlSqlBody) &&
                      ("PACKAGE".equals(type) || "TYPE".equals(type));

    final URL parentURL =  isBody ? CmUtil.getNodeURL(connName, catalog, schema, 
                             "PACKAGE".equals(type) ? "PACKAGE_FOLDER" : "TYPE_FOLDER", name) :
                             CmUtil.getFolderURL(connName, catalog, schema, type);
    
    // The order type, schema, name feeds every confirm, error and "already dropped" message below.
    final String[] params = {type, schema, name};
    
    try {
      Schema schemaObj = _db.getSchema(schema);
      final SchemaObject obj = _db.getObject(type, schemaObj, name);
      
      // A null obj means the object no longer exists. It is reported, its subtree is closed, and
      // the tree is updated only when the parent URL is a folder.
      if (obj == null) {
        MessageDialog.information(null,
                                  ConnectionArb.format(ConnectionArb.JDBC_DROP_OBJECT_ALREADY_DROPPED, 
                                                       params),
                                  ConnectionArb.getString(ConnectionArb.JDBC_DROP_TITLE_ALREADY_DROPPED), null);
        closeElement(element);
        if (CmUtil.isFolder(parentURL)) {
          CBBaseFolder folder = getNodeByType(schema, type);
          if (folder != null) {
            // The element is removed from the folder found through its schema. If no folder is
            // found, the node at parentURL gets a structure-changed event instead.
            folder.remove(element);
            UpdateMessage.fireChildRemoved(folder, element);
          }
          else {
            Node node = JdbcNodeFactory.getNode(_db, parentURL);
            UpdateMessage.fireStructureChanged(node);
          }
        }
        
        return true;
      }
      
      String title = ConnectionArb.getString(ConnectionArb.JDBC_DROP_CONFIRM_TITLE);
      String msg = ConnectionArb.format(ConnectionArb.JDBC_DROP_CONFIRM_MSG, params);

      // If the user declines, nothing is dropped and the method still returns true.
      if (!MessageDialog.confirm(null, msg, title, null, true)) 
        return true;
      
      ProgressRunnable runner = new ProgressRunnable() {
        protected Object doWork() throws CMException {
          boolean result = false;
          
          // Java objects are dropped through DatabaseObject.drop, whose boolean is the result. Any
          // other object goes through the Database delete and counts as true unless that throws.
          if ("JAVA CLASS".equals(type) || 
              "JAVA SOURCE".equals(type)      ||
              "JAVA RESOURCE".equals(type) ) {
            result = DatabaseObject.drop(type, schema, name, connName);
          }
          else {
            try {
              _db.deleteObject(obj, false);
              result = true;
            } catch (DBException ex) {
              throw new CMException(ex);
            }
          }
          return result;
        } // doWork
        
        protected void finish(Object result) {
          // FALSE shows an error dialog. TRUE closes the element's subtree, and when the parent is
          // a spec node rather than a folder, that node is told its structure changed first. Any
          // other result matches neither branch.
          if (Boolean.FALSE.equals(result)) {
            String msg = ConnectionArb.format(ConnectionArb.JDBC_DROP_ERROR_MSG, 
                                              params);
            String title = ConnectionArb.getString(ConnectionArb.JDBC_DROP_ERROR_TITLE);
            MessageDialog.error(null, msg, title, null);
          }
          else if (Boolean.TRUE.equals(result)) {
            if (!CmUtil.isFolder(parentURL)) {
              Node node = JdbcNodeFactory.getNode(_db, parentURL);
              UpdateMessage.fireStructureChanged(node);
            }
            closeElement(element);
          }
        }
      }; // runner
      
      runner.setTitle(ConnectionArb.getString(ConnectionArb.TITLE_DROPPING));
      runner.setMessage(ConnectionArb.format(ConnectionArb.MESSAGE_DROPPING, name));
      runner.setCancelable(false);
      try {
        runner.start(true);
      } catch (ProgressException ex) {
        // Same unwrapping as the schema drop: the innermost non-wrapper cause is rethrown as a
        // DBException for the dialog below.
        Throwable t = ex.getCause();
        while (t instanceof CMException && ((CMException)t).isWrapper()) {
          t = ((CMException)t).unwrap();
        }
        if (t instanceof DBException) throw (DBException)t;
        throw new DBException(t);
      }
    } // try
    catch (DBException ex) {
      Throwable cause = ex.getCause();
      String errTitle = ConnectionArb.getString(ConnectionArb.JDBC_DROP_ERROR_TITLE);
      Frame parent = IdeUtil.getMainWindow();
      if (cause instanceof SQLException) {
        SQLErrorDialog.showErrorDialog(parent, errTitle, (SQLException)cause);
      }
      else {
        ExceptionDialog.showExceptionDialog(parent, ex, errTitle, 
                                            ex.getLocalizedMessage());
      }
    } // catch
    
    // The result is always true, so a failure on one element does not stop the drops of the rest
    // of the selection.
    return true;
  } // _dropObject

  private boolean _dropObjectCmd(Context context) {
      boolean result = false;
      
      // Uses the selection, falling back to the single context element when the selection is null
      // or empty.
      Element [] elements = context.getSelection();
      if (elements == null || elements.length == 0) 
        elements = new Element[] {context.getElement()};
      
      Class nodeClass = databaseNodeClass;
      if (nodeClass == null) {
        nodeClass = loadClass("oracle.jdeveloper.cm.dt.browser.jdbc.DatabaseNode");
        databaseNodeClass = nodeClass;
      }
      
      // folder children or database nodes
      if (arrayInstanceOf(elements, nodeClass) || _isDroppable(elements)) {
        result = true;

        for (int i = 0, count = elements.length; i < count; i++) {
          if (!_dropObjectCmd(elements[i])) { result = false; break; }
        }
      }
      
      return result;
    } // _dropObjectCmd

  /**
   * The element reloads itself, and listeners are notified only when it is a Subject, so the tree
   * redraws its children.
   */
  static void refreshFolder(Refreshable element) {
    element.refresh();
    if (element instanceof Subject) {
      UpdateMessage.fireStructureChanged((Subject)element);
    }
  }

  /** Handle the "New PL/SQL body" action. */
  private boolean _doCreateBody(Context context) {
    // Works on the context element, not the selection, and does anything only for a PlSqlFolder.
    Element e = context.getElement();
    if (e instanceof PlSqlFolder) {
      PlSqlFolder folder = (PlSqlFolder)e;
    
      URL url = folder.getURL();
      // Only "PACKAGE BODY" is handled here. Other body types fall through, and the method still
      // returns true.
      String childType = folder.getBodyType();
      String name = CmUtil.getName(url);
      String schema = CmUtil.getSchema(url);

      // Create body
      if ("PACKAGE BODY".equals(childType)) {
        // Builds a minimal body. For a package named EMP_PKG the text is PACKAGE BODY "EMP_PKG"
        // AS, a newline, then END; and a newline. The quotes keep the name's case exactly as it
        // appears in the URL.
        FastStringBuffer buf = new FastStringBuffer();
        
        // Build default body text.
        buf.append(childType);
        buf.append(" ");
        buf.append("\"");
        buf.append(name);
        buf.append("\"");
        buf.append(" AS\n");
        buf.append("END;\n");
        
        String txt = buf.toString();
        
        OraPls oraPls = new OraPls(_db);

        // Debug flag.
        IdeSettings settings = Ide.getSettings();
        // The cast expects the settings entry under "ConnectionOptions" to be a ConnectionOptions.
        // Its flag decides whether PL/SQL debug info is generated.
        ConnectionOptions opts = (ConnectionOptions)
                                              settings.getData("ConnectionOptions");
        oraPls.setGenerateDebug(opts.isGeneratePlSqlDebugInfo());

        // The text is submitted in the folder's schema. Errors are returned as results and are not
        // thrown.
        OraSubmitResults oraRes = oraPls.PlsSubmit(schema, txt);
        if (oraRes.getErrorCount() > 0) {
          List errors = oraRes.getErrorList();
          // The buffer is reused for the error text. Messages starting with PLS-00323 are left
          // out, and each kept message ends with a newline.
          buf.empty();
          for (Iterator iter = errors.iterator(); iter.hasNext();) {
            PlSqlErrorInfo info = (PlSqlErrorInfo)iter.next();
            String errTxt = info.getErrorMessage();
            /* Ignore warning PLS-00323 */
            if (! errTxt.startsWith("PLS-00323")) {
              buf.append(errTxt);
              buf.append("\n");
            }
          }
          
          if (buf.length() > 0) {
            // The trailing newline is removed before the dialog. If every error was PLS-00323, the
            // buffer stays empty and no dialog appears.
            buf.setLength(buf.length() - 1);
            String errTxt = ConnectionArb.format(ConnectionArb.JDBC_BROWSER_CREATE_ERRORS,
                                                 childType, name, buf.toString());
            String title = ConnectionArb.format(ConnectionArb.JDBC_BROWSER_CREATE_ERRORS_TITLE, 
                                                childType);
            MessageDialog.error(null, errTxt, title, null);            
          }
        }

        // The body is reloaded even after errors. A non-null body is then opened in its default
        // editor on a later turn of the Swing event thread.
        folder.updateBody(true);
        final PlSqlBaseNode node = folder.getBody();
        
        if (node != null) {
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                EditorUtil.openDefaultEditorInFrame(node);
              }
            });
        }
      }
    }
    return true;
  }

  /** Get input stream */
  public InputStream getInputStream(URL url) throws IOException {
    InputStream is = null;
    // Prefers the object's source text, encoded with the IDE encoding, or with the platform
    // default if that encoding is unsupported. Without source text, a BinaryObject gives its own
    // stream and anything else gives an empty stream.
    String type = CmUtil.getDbObjectType(url);
    String schemaName = CmUtil.getUserName(url);
    String name = JDevCmURLFileSystemHelper.getRealName(type, CmUtil.getName(url));

    try {
      Schema schema = _db.getSchema(schemaName);
      String source = _db.getDatabaseSource(type, schema, name);
      if (source != null) {
        byte[] bytes;
        try {
          bytes = source.getBytes(IdeUtil.getIdeEncoding());
        } catch (UnsupportedEncodingException ex) {
          bytes = source.getBytes();
        }
        is = new ByteArrayInputStream(bytes);
      }
      else {
        SchemaObject object = _db.getObject(type, schema, name);
        if (object instanceof BinaryObject) {
          is = ((BinaryObject)object).getInputStream();
        }
        else {
          is = new ByteArrayInputStream(new byte[0]);
        }
      }
      
    } catch (DBException ex) {
      // A DBException becomes an IOException that carries only the localized message.
      throw new IOException(ex.getLocalizedMessage());
    }
    return is;
  }

  /** Create output stream. */
  public OutputStream getOutputStream(URL url) throws IOException {
    // The URLs are read-only here, and every call throws.
    throw new IOException("Outputstream not supported");
  }

  /** Create navigator node. */
  public Node create(URL url) {
    // Non-connection URLs yield null. Folder URLs become folders and all others become nodes, both
    // bound to _db.
    if (!CmUtil.isCMUrl(url)) return null;
    Node node = null;
    if (CmUtil.isFolder(url)) {
      node = (Node)JdbcNodeFactory.getFolder(url, _db, null);
    }
    else {
      node = JdbcNodeFactory.getNode(_db, url);
    }

    return node;
  } 
    
  /** Cleanup. */
  private void _cleanupClose() {
    // Calling this twice does nothing more, since both fields are checked for null. Closing _db
    // also ends its use by the existing SchemaFolders.
    if (childMap != null) {
      childMap.clear();
    }
    childMap = null;
    
    if (_db != null) _db.close();
    _db = null;
    
    if (_parentNode instanceof ConnectionNode) {
    }
  }
  
  /**
   * Unlike the drop paths, the schema comes from the URL's schema part. A DBException gives null,
   * which menuWillShow takes to mean no edit item.
   */
  private SchemaObject getObject(URL url) {
    SchemaObject obj = null;
    try {
      obj = _db.getObject(CmUtil.getDbObjectType(url), 
                          _db.getSchema(CmUtil.getSchema(url)), 
                          CmUtil.getName(url));
    } catch (DBException ex) {
    }
    return obj; 
  }

  /** Util to check the type for all array elements. */
  static boolean arrayInstanceOf(Element [] sel, Class cls) {
    // Null or empty arrays and null elements all fail, so {DatabaseNode, null} gives false.
    // isAssignableFrom lets subclasses and implementers match.
    if (sel == null || sel.length == 0) return false;
    for (int i = 0; i < sel.length; i++) {
      Class c = sel[i] != null ? sel[i].getClass() : null;
      if (c == null || !cls.isAssignableFrom(c))
        return false;
    }
    return true;
  }
  
  /** Get parent's URL. */
  private URL getURL() {
    // null when the browser has no parent, as after close.
    return _parentNode != null ? CmUtil.newCmURL(_parentNode.getConnectionName())
                               : null;
  }

  /** Close subtree. */
  private static void closeElement(Element elem) {
      // Closes children before the element, depth-first. A CBBaseFolder is descended only while
      // open, but other folders always are.
      if (elem instanceof Folder) {
        Folder folder = (Folder)elem;
        if (!(folder instanceof CBBaseFolder) ||
            ((CBBaseFolder)folder).isOpen()) {
          Iterator iter = elem.getChildren();
          while (iter.hasNext()) {
            closeElement((Element)iter.next());
          }
        }
      }
      
      if (elem instanceof Node) {
        Node doc = (Node)elem;
        // A node whose close throws UncheckedIOException is passed over silently.
        try { doc.close(); } catch (java.io.UncheckedIOException ioEx) {};
      }
    } // closeElement

  /** Handle schema removed event. */
  public void schemaRemoved(DBObjectProvider provider, Schema schema) {
    // Called as provider listener after open. It drops the schema's folder from childMap and
    // notifies the parent tree node when that node is a Subject.
    String sName = schema.getName();
    SchemaFolder f = (SchemaFolder)childMap.remove(sName);
    if (_parentNode instanceof Subject) {
      UpdateMessage.fireChildRemoved((Subject)_parentNode, f);
    }
  }
  
  /** Handle schema added event. */
  public void schemaAdded(DBObjectProvider provider, Schema schema) {
    String sName = schema.getName();
    // The folder is built with the Database's own connection name, and put replaces any folder
    // already stored under that schema name.
    SchemaFolder f = createSchemaFolder(_db.getConnectionName(), sName);
    childMap.put(sName, f);
    if (_parentNode instanceof Subject) {
      UpdateMessage.fireChildAdded((Subject)_parentNode, f);
    }
  }

  /** Get the default schema filter. */      
  public SchemaFilter getDefaultFilter() {
    return new SchemaFilter(null);
  }

  static Class loadClass(String s) {
    try {
        return Class.forName(s);
    } catch (ClassNotFoundException e) {
        // The checked ClassNotFoundException becomes an Error, so the class caches need no catch.
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Returns null for a null node or for a browser of another kind.
   */
  public static final JdbcBrowser getBrowser(ConnectionBrowsable node) {
    JdbcBrowser jb = null;
    if (node != null) {
        ConnectionBrowser b = node.getConnectionBrowser();
        jb = (b instanceof JdbcBrowser) ? (JdbcBrowser)b : null;
    }
    return jb;        
  }

  // Convenience members for handling a standard connection browser.
  protected ConnectionBrowsable _parentNode;
  
  /**
   * Null before open, after close and after a failed open. Every SchemaFolder and node built here
   * shares it.
   */
  protected Database _db;
  
  /**
   * Schema name to SchemaFolder. It is null while the browser is closed.
   */
  private HashMap childMap;

  /**
   * Set from the Database's user name during loadChildren.
   */
  private String _username;
  
  // Convenience objects passed on Actions object.  
  private static final String DB_OBJECT_TYPE = "DBObjectType";
  /**
   * Action key under which menuWillShow stores the SchemaObject for the edit command.
   */
  private static final String DB_OBJECT = "DBObject";
  
  // Browser controller
  private static JdbcBrowserController _controller;

  //
  // Static references to disparate Classes that we need
  //
  private static Class databaseNodeClass = null;   // DatabaseNode
  /**
   * Class caches filled on first use and shared across instances. A race only resolves the same
   * Class twice.
   */
  private static Class schemaFolderClass = null;   // SchemaFolder
  private static Class locatableClass = null;      // Locatable
  private static Class cbBaseFolderClass = null;   // CBBaseFolder  
}
