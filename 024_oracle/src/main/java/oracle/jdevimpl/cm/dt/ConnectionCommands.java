package oracle.jdevimpl.cm.dt;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * The commands of the connection navigator: new connection (of any kind, of a database, of an
 * application server), import and export of connections, connect and disconnect, filter, the
 * SQL worksheet; and the IDE's own Properties, Delete and Refresh actions the navigator takes part
 * in.
 */
public final class ConnectionCommands
{
  private static final String OWNER = ConnectionCommands.class.getName();

  public static final int NEW_COMMAND_NAME = Ide.findOrCreateCmdID("Connections.New");
  public static final int NEW_DBCONN_COMMAND_NAME = Ide.findOrCreateCmdID("Connections-DB.New Database Connection");
  public static final int NEW_IASCONN_COMMAND_NAME = Ide.findOrCreateCmdID("Connections-IAS.New Application Server Connection");
  public static final int IMPORT_COMMAND_NAME = Ide.findOrCreateCmdID("Connections.Import");
  public static final int EXPORT_COMMAND_NAME = Ide.findOrCreateCmdID("Connections.Export");
  public static final int CBR_CONNECT_COMMAND_NAME = Ide.findOrCreateCmdID("Connections.Connect");
  public static final int CBR_DISCONNECT_COMMAND_NAME = Ide.findOrCreateCmdID("Connections.Disconnect");
  public static final int FILTER_CMD = Ide.findOrCreateCmdID("Connections.Filter");
  public static final int SQLEDITOR_CMD_ID = Ide.findOrCreateCmdID("Connections.SQLWorksheet");
  public static final int SQLPLUS_CMD_ID = Ide.findOrCreateCmdID("Connections.SQLPlus");

  /** The IDE's standard commands: Edit.Properties, Edit.Delete, View.Refresh. */
  private static final int IDE_PROPERTIES = 56;
  private static final int IDE_DELETE = 20;
  private static final int IDE_REFRESH = 51;

  public static final IdeAction actionNew = action(NEW_COMMAND_NAME, ConnectionArb.CONNECTIONS_NEW);
  public static final IdeAction actionNewDbConn = action(NEW_DBCONN_COMMAND_NAME, ConnectionArb.CONNECTIONS_NEW_DB);
  public static final IdeAction actionNewIasConn = action(NEW_IASCONN_COMMAND_NAME, ConnectionArb.CONNECTIONS_NEW_IAS);
  public static final IdeAction actionImport = action(IMPORT_COMMAND_NAME, ConnectionArb.CONNECTIONS_IMPORT);
  public static final IdeAction actionExport = action(EXPORT_COMMAND_NAME, ConnectionArb.CONNECTIONS_EXPORT);
  public static final IdeAction actionConnect = action(CBR_CONNECT_COMMAND_NAME, ConnectionArb.CONNECTIONS_CBR_CONNECT);
  public static final IdeAction actionDisconnect = action(CBR_DISCONNECT_COMMAND_NAME, ConnectionArb.CONNECTIONS_CBR_DISCONNECT);
  /** The filter action; its value "Filterable" says whether the selection can be filtered. */
  public static final IdeAction ACTION_FILTER = action(FILTER_CMD, ConnectionArb.FILTER_OBJECTS);
  /** SQL*Plus started on a database connection (sqlplus.SqlPlusUtils). */
  public static final IdeAction actionSqlPlus = action(SQLPLUS_CMD_ID, ConnectionArb.SQLPLUS_SQLPLUS);

  public static final IdeAction actionIdeProperties = ideAction(IDE_PROPERTIES, ConnectionArb.CONNECTIONS_EDIT);
  public static final IdeAction actionIdeDelete = ideAction(IDE_DELETE, ConnectionArb.CONNECTIONS_DELETE);
  public static final IdeAction actionIdeRefresh = ideAction(IDE_REFRESH, ConnectionArb.JDBC_BROWSER_REFRESH);

  private ConnectionCommands()
  {
  }

  private static IdeAction action(int id, int label)
  {
    return IdeAction.get(id, OWNER, ConnectionArb.getString(label));
  }

  /** The IDE's action of that command (made with the label when the IDE has none yet). */
  private static IdeAction ideAction(int id, int label)
  {
    IdeAction a = IdeAction.find(id);
    return a != null ? a : action(id, label);
  }

  /** The controller handles the navigator's own commands. */
  public static void setActionsController(Controller controller)
  {
    IdeAction[] own = { actionNew, actionNewDbConn, actionNewIasConn, actionImport, actionExport,
                        actionConnect, actionDisconnect, ACTION_FILTER, actionSqlPlus };
    for (int i = 0; i < own.length; i++)
      own[i].addController(controller);
  }

  /** The controller takes part in the IDE's Properties, Delete and Refresh for the navigator's nodes. */
  public static void grabIdeActions(Controller controller)
  {
    actionIdeProperties.addController(controller);
    actionIdeDelete.addController(controller);
    actionIdeRefresh.addController(controller);
  }
}
