/*
 * Decides whether a selected PL/SQL browser node can be run or debugged, and creates a starter
 * that executes it against its database connection. enableRunDebugActions and canStart check the
 * node: it must be on an Oracle database, be runnable, have a CM URL that is not a folder, and
 * yield a run target. Reasons for rejection go into the errors list. createStarter wraps the
 * target that canStart returned. The starter's start() connects, shows the run dialog to get the
 * PL/SQL block, and runs pre-commands, the block, post-commands and the DBMS_OUTPUT read on a
 * background thread. Completion is then posted to the Swing event thread, where finished() closes
 * the connection.
 */
package oracle.jdevimpl.cm.dt.runner;

import java.io.File;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;

import oracle.ide.Context;
import oracle.ide.log.StyledMessage;
import oracle.ide.model.DefaultDisplayable;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.runner.AbstractStarterFactory;
import oracle.ide.runner.RunProcess;
import oracle.ide.runner.Starter;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.Database;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;
import oracle.jdeveloper.runner.DatabaseRunHelper;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdeveloper.runner.JStarterFactory;
import oracle.jdevimpl.runner.RunMgrArb;
import oracle.jdevimpl.runner.debug.DebuggingProcess;

public final class PlSqlStarterFactory
  extends AbstractStarterFactory
  implements JStarterFactory {

  public String getName() {
    return RunMgrArb.getString(RunMgrArb.PLSQL_STARTER_NAME);
  }

  /**
   * Enables the actions only for a PlSqlBaseNode whose database is an OracleDatabase and which
   * reports itself runnable; the && chain stops before the casts if the instanceof test fails.
   */
  public boolean enableRunDebugActions(Context context) {
    Node node = RunProcess.getContextNodeForRun(context);
    return node instanceof PlSqlBaseNode &&
           ((PlSqlBaseNode)node).getDatabase() instanceof OracleDatabase &&
           ((PlSqlBaseNode)node).isRunnable();
  }

  /**
   * Returns the run target only when the process is a JRunProcess, the node yields a target, and
   * the run process accepts the node's database under the "Database" key. Otherwise it returns
   * null, and findPlSqlBaseTarget or canRun may have added reasons to errors.
   */
  public Object canStart(RunProcess runProcess, Node node, List errors) {
    if (runProcess instanceof JRunProcess && node instanceof PlSqlBaseNode) {
      PlSqlBaseNode plsqlNode = (PlSqlBaseNode)node;
      Object target = findPlSqlBaseTarget(plsqlNode, errors);
      if (target != null) {
        Database db = plsqlNode.getDatabase();
        if (runProcess.canRun("Database", db, node, errors))
          return target;
      }
    }

    return null;
  }

  /**
   * The Object passed in is the target canStart returned; the cast assumes that target is a
   * PlSqlBaseNode, and the cast of the process relies on canStart's JRunProcess check.
   */
  public Starter createStarter(RunProcess runProcess, Node node, Object o) {
    PlSqlBaseNode target = (PlSqlBaseNode) o;
    return new PlSqlStarter((JRunProcess)runProcess, target);
  }

  public Displayable getDisplayable(RunProcess runProcess, Context context,
                                    Node node, Object target) {
    // Supplies a fixed label and icon for this starter; the process, context, node and target
    // arguments are not used.
    return new DefaultDisplayable() {
      public String getShortLabel() {
        return RunMgrArb.getString(RunMgrArb.PLSQL_STARTER_DISPLAYABLE);
      }
      
      public Icon getIcon() {
        return ConnectionArb.getIcon(ConnectionArb.NEWPLSQL_WIZARD_IMAGE);
      }
    };
  }

  /**
   * Checks the node's URL in three steps and adds one message for whichever fails first: not a CM
   * URL, a CM folder, or a CM object with no run target. Returns the target, or null after adding
   * the message.
   */
  private static Object findPlSqlBaseTarget(PlSqlBaseNode plsqlNode, List errors) {
    URL url = plsqlNode.getURL();
    if (CmUtil.isCMUrl(url)) {
      if (!CmUtil.isFolder(url)) {
        Object target = plsqlNode.getRunTarget();
        if (target != null)
          return target;

        String error = RunMgrArb.format(RunMgrArb.PLSQL_STARTER_ERROR_NOT_PROC_OR_FUNC,
                                        plsqlNode.getShortLabel());
        errors.add(error);
      } else {
        String error = RunMgrArb.format(RunMgrArb.PLSQL_STARTER_ERROR_CM_FOLDER,
                                        plsqlNode.getShortLabel());
        errors.add(error);
      }
    } else {
      String error = RunMgrArb.format(RunMgrArb.PLSQL_STARTER_ERROR_NOT_CMURL,
                                      plsqlNode.getShortLabel());
      errors.add(error);
    }

    return null;
  }

  /**
   * This starter handles invocation of Procedures and Functions in Oracle
   * Databases via a modal dialog's UI.
   */
  class PlSqlStarter
    extends JStarter {
  
    /**
     * Holds the PL/SQL block returned by the run dialog; null means the dialog returned nothing
     * and the run is abandoned.
     */
    private TextBuffer buf;
    private PlSqlBaseNode target;
    private Database database;
    /**
     * Set after a successful connect so getDatabase does not connect again; once disconnect clears
     * database, later getDatabase calls return null.
     */
    private boolean connectHappened;
    /**
     * Selects CALL syntax instead of a BEGIN ... END; block in getSQL; set once, in getDatabase.
     */
    private boolean dbSupportsCall;
  
    /**
     * Two bind placeholders: a VARCHAR line and an INTEGER status, registered as out parameters in
     * logDbmsOutput.
     */
    private static final String DBMS_OUTPUT_GET_LINE =
      "DBMS_OUTPUT.GET_LINE( ?, ? )";
  
    PlSqlStarter(JRunProcess jrunProcess, PlSqlBaseNode target) {
      super(jrunProcess, null);
      // Stores the process in the inherited jrunProcess field that the rest of the starter reads.
      this.jrunProcess = jrunProcess;
      this.target = target;
    }
  
    /**
     * Connects using the connection name taken from the target's URL, and logs the attempt first.
     * A CMException is printed and leaves database null and connectHappened false, so the next
     * call tries again. A missing URL or connection name also yields null.
     */
    private Database getDatabase() {
      if (database == null && !connectHappened) {
        URL url = target.getURL();
        if (url != null) {
          String connName = CmUtil.getConnName(url);
          if (connName != null) {
            try {
              jrunProcess.getLogPage().log(RunMgrArb.format(RunMgrArb.PLSQL_LOG_CONNECTING,
                                                            connName));
              database = DatabaseFactory.createDatabase(connName);
              connectHappened = true;
              // A non-Oracle database counts as type 0; types 0 and 1 leave dbSupportsCall false,
              // so those databases get BEGIN ... END; blocks instead of CALL.
              int dbType = database instanceof OracleDatabase ? ((OracleDatabase)database).getOracleDatabaseType() : 0;
              dbSupportsCall = !(dbType == 0 || 1 == dbType);
            } catch (CMException cmEx) {
              cmEx.printStackTrace();
            }
          }
        }
      }
  
      return database;
    }
  
    /**
     * Logs, closes and clears the connection; does nothing when there is none, so both the cancel
     * path and finished() can call it.
     */
    private void disconnect() {
      if (database != null) {
        jrunProcess.getLogPage().log(RunMgrArb.format(RunMgrArb.PLSQL_LOG_DISCONNECTING,
                                                      database.getConnectionName()));
        database.close();
        database = null;
      }
    }
  
    /**
     * No external process is launched, so there is no directory or command line to give.
     */
    public File getStartDirectory() {
      return null;
    }
  
    public String[] getStartCommand() {
      return null;
    }
  
    public boolean canStart(List errors) {
      return true;
    }
  
    /**
     * Returns false and disconnects when no connection could be made or the dialog returns no
     * block. Otherwise it reads optional command arrays from the DatabaseRunHelper registered on
     * the run process, starts the worker thread and returns true before execution ends.
     */
    public boolean start() {
      if (getDatabase() != null) {
        boolean isDebugging =
          jrunProcess instanceof DebuggingProcess;
        // Blocks the calling thread until the dialog closes; it is told whether the process is a
        // DebuggingProcess.
        buf = PlSqlRunnerPanel.runDialog(target, isDebugging);
        if (buf == null) {
          disconnect();
          return false;
        }
  
        final DatabaseRunHelper databaseRunHelper =
            (DatabaseRunHelper)jrunProcess.getValue("Database",
                               database, "DatabaseRunHelper");
        // Row 0 holds commands run before the block and row 1 commands run after it; the array or
        // either row may be null.
        final String[][] dbCommands =
            databaseRunHelper != null ?
            databaseRunHelper.getDatabaseCommands(database) :
            null;
  
        // runs the helper's pre-commands, the PL/SQL block and the
        // post-commands off the event thread, then logs the DBMS output
        Thread t = new Thread("PL/SQL Starter Thread") {
                public void run() {
                    // Runs before the pre-commands so output from them and from the block is
                    // buffered.
                    enableDbmsOutput(); // enable output buffering
                    boolean errorOccurred = false;
                    if (dbCommands != null && dbCommands.length >= 1 &&
                        dbCommands[0] != null)
                    {
                        // Stops at the first failing pre-command, reports row 0 and its index to
                        // the helper, and then skips the block, the post-commands and output
                        // logging.
                        for (int i=0, length=dbCommands[0].length; i < length; i++) {
                            int sqlError = executeSQL(dbCommands[0][i], true);
                            if (sqlError != 0) {
                                 if (databaseRunHelper != null) {
                                     databaseRunHelper.handleDatabaseError(dbCommands, 0, i, sqlError);
                                 }
                                 errorOccurred = true;
                                 break;
                            }
                        }
                    }
                    boolean executionAborted = false;
                    // If waitForDatabase returns false, the block, post-commands and output
                    // logging are also skipped, but the finish notification below still runs.
                    if (!errorOccurred &&
                        (databaseRunHelper == null ||
                         databaseRunHelper.waitForDatabase()))
                    {
                        int errorCode = executePlSqlNode();
                        // Do not log DBMS output, if the execution of this PL/SQL
                        // node has been aborted. This is done to avoid problems
                        // with an invalid connection during a forced termination.
                        if (database instanceof OracleDatabase &&
                            errorCode == 6543)
                        {
                            executionAborted = true;
                        }
                        if (dbCommands != null && dbCommands.length >= 2 &&
                            dbCommands[1] != null)
                        {
                            // Unlike the pre-commands, every post-command is tried even after one
                            // fails, and they run even when the block failed or was aborted.
                            for (int i=0, length=dbCommands[1].length; i < length; i++) {
                                int sqlError = executeSQL(dbCommands[1][i], true);
                                if (sqlError != 0 && databaseRunHelper != null) {
                                     databaseRunHelper.handleDatabaseError(dbCommands, 1, i, sqlError);
                                }
                            }
                        }
                        if (!executionAborted) {
                          logDbmsOutput();
                        }
                    }
  
                    // Posted to the event thread so the process and the starter finish there;
                    // finished() also closes the connection.
                    SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                jrunProcess.finished();
                                finished();
                            }
                        });
                }
            };
  
        t.start();
        return true;
      }
  
      disconnect();
      return false;
    }
  
    private void logMsg(String msg) {
      logMsg(msg, null);
    }
  
    /**
     * Appends a newline when missing and logs in the given style when there is one; a null
     * message, such as a NULL line from GET_LINE, is dropped.
     */
    private void logMsg(String msg, AttributeSet attributeSet) {
      if (msg != null) {
        if (!msg.endsWith("\n")) {
          msg = new StringBuffer().append(msg).append("\n").toString();
        }
        if (attributeSet != null) {
          jrunProcess.log(new StyledMessage(attributeSet, msg));
        } else {
          jrunProcess.log(msg);
        }
      }
    }
  
    /**
     * Runs one statement on the connection and returns 0, or the SQLException's vendor error code.
     * With useLog it first echoes the command one newline-separated line at a time: the first line
     * after the localized label, later lines after spaces of the same width so they line up.
     */
    private int executeSQL(String command, boolean useLog) {
      int errorCode = 0;
  
      if (useLog) {
        boolean firstLine = true;
        StringBuffer sb = new StringBuffer(RunMgrArb.getString(RunMgrArb.PLSQL_LOG_EXECUTING_COMMAND));
        String label = sb.toString();
        for (StringTokenizer st=new StringTokenizer(command, "\n"); st.hasMoreTokens(); ) {
          String s = st.nextToken();
          logMsg(new StringBuffer().append(label).append(s).append("\n").toString());
          if (firstLine) {
            // now create the blank label for subsequent lines of our SQL
            // command
            for (int i=sb.length() - 1; i >= 0; --i) {
              sb.setCharAt(i, ' ');
            }

            label = sb.toString();
            firstLine = false;
          }
        }
      }

      // Relies on getDatabase having succeeded; disconnect runs only in finished(), after this
      // thread's work is done.
      Connection c = database.getConnection();
      Statement s = null;
      try {
        s = c.createStatement();
        s.execute(command);
      } catch (SQLException sqlEx) {
        errorCode = handleError(sqlEx, useLog);
      } finally {
        if (s != null) {
          try {
            s.close();
          } catch (Exception ex) {
            // ignore secondary exceptions
          }

          s = null;
        }
      }
  
      return errorCode;
    }
  
    /**
     * Returns the vendor error code for callers to compare (nonzero checks for commands, 6543 in
     * start). The message is shown in the error style only when useLog is set.
     */
    private int handleError(SQLException sqlEx, boolean useLog) {
      int errorCode = sqlEx.getErrorCode();
      String msg = sqlEx.getMessage();
      if (useLog) {
        logMsg(msg, RunProcess.getSystemErrAttributeSet());
      }
      return errorCode;
    }
  
    /**
     * Executes the whole dialog buffer as one callable statement; returns 0 when buf is null or
     * the call succeeds, otherwise the logged error code.
     */
    private int executePlSqlNode() {
      int errorCode = 0;
      if (buf != null) {
        // We have the program as a text buffer. We can now use
        // this to run the program...
        String sql = buf.getString(0, buf.getLength());
        CallableStatement stmt = null;
        try {
          Connection c = database.getConnection();
          stmt = c.prepareCall(sql);
          stmt.execute();
        } catch (SQLException ex) {
          errorCode = handleError(ex, true);
        } finally {
          if (stmt != null) {
            try {
              stmt.close();
            } catch (Exception ex) {
              // ignore secondary exceptions
            }
          }
        }
      }
  
      return errorCode;
    }
  
    private String getSQL(String call, boolean checkParens) {
      return getSQL(call, dbSupportsCall, checkParens);
    }
  
    /**
     * Example: "DBMS_OUTPUT.ENABLE" with useCall and addParens gives "CALL DBMS_OUTPUT.ENABLE()".
     * Without useCall it gives "BEGIN DBMS_OUTPUT.ENABLE; END;", and addParens has no effect.
     */
    private String getSQL(String call, boolean useCall, boolean addParens) {
      StringBuffer sql = new StringBuffer(100);
      if (useCall) {
        sql.append("CALL ");
      } else {
        sql.append("BEGIN ");
      }
      sql.append(call);
      if (useCall) {
        if (addParens) {
          sql.append("()");
        }
      } else {
        sql.append("; END;");
      }
  
      return sql.toString();
    }
  
    /**
     * Disabling before enabling starts from an empty output buffer, so lines left from earlier
     * work in the session are not logged; errors here are not logged.
     */
    private void enableDbmsOutput() {
      executeSQL(getSQL("DBMS_OUTPUT.DISABLE", true), false);
      executeSQL(getSQL("DBMS_OUTPUT.ENABLE", true), false);
    }
  
    /**
     * Fetches one line per GET_LINE call and logs each in the output style. It stops when the
     * status is positive or on any exception. It passes false for useCall, so the call with out
     * parameters is always a BEGIN ... END; block whatever dbSupportsCall says.
     */
    private void logDbmsOutput() {
      Connection c = database.getConnection();
      while (true) {
        CallableStatement s = null;
  
        try {
            String sql = getSQL(DBMS_OUTPUT_GET_LINE, false);
            s = c.prepareCall(sql);
            s.registerOutParameter(1, Types.VARCHAR);
            s.registerOutParameter(2, Types.INTEGER);
            s.execute();
            String line = s.getString(1);
            int status = s.getInt(2);
            logMsg(line, RunProcess.getSystemOutAttributeSet());
            if (status > 0) {
                //no more lines to fetch.
                return;
            }
        } catch (Exception ex) {
          return;
        } finally {
          if (s != null) {
            try {
              s.close();
            } catch (Exception ex) {
              // ignore secondary exceptions
            }
    
            s = null;
          }
        }
      }
    }
  
    /**
     * The running statement cannot be stopped from the IDE, so terminate does nothing.
     */
    public boolean canTerminate() {
      return false;
    }
  
    public void terminate() {
    }
  
    /**
     * Closes the connection before the base class finishes; reached on the event thread after the
     * worker thread is done.
     */
    public void finished() {
      disconnect();
      super.finished();
    }
  }
}
