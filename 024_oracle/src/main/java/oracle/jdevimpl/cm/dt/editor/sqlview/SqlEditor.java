/*
 * Runs SQL typed into a connection editor and shows what comes back. executeSql disables the
 * panel, records the text in a history list that all editors share, and trims a trailing
 * semicolon. It then runs the statement on a SwingWorker: construct() holds the shared
 * Connection's lock while it executes, and finished() passes the result set, update count or error
 * text back to the panel. The panel is built lazily by getGUI and released by close. If close has
 * already run when the worker finishes, finished() only closes the open statement. open() decides
 * whether Explain Plan is offered.
 */
package oracle.jdevimpl.cm.dt.editor.sqlview;

import java.awt.Component;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JScrollPane;

import oracle.ide.Ide;
import oracle.ide.ceditor.find.FindableEditor;
import oracle.ide.controller.Controller;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.util.HistoryList;
import oracle.ide.util.SwingWorker;
import oracle.javatools.db.Database;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;
import oracle.jdeveloper.cm.dt.addin.AbstractConnectionEditor;

public final class SqlEditor extends AbstractConnectionEditor
                             implements FindableEditor
{
  /**
   * Null until getGUI first runs and again after close; finished() tests it to choose between
   * showing the result and just closing the statement.
   */
  SqlEditorMainPanel view;

  private boolean _isOracle;

  private SqlEditorController _controller;
  Component focusedComponent;

  /**
   * One list for every editor instance, created lazily by getHistoryList and keyed by this class's
   * name.
   */
  private static HistoryList _history;
  private CopyableJTableAdapter _copyableTableAdapter;

  /**
   * Read and written only through the synchronized accessors, so the worker and the UI see the
   * same value.
   */
  private boolean _isExecuting;

  private static Class sqlEditorClass;

  void initFields()
  {
    view = null;
    // The controller is obtained as a shared instance rather than built per editor; open and close
    // attach it to and detach it from the context menu.
    _controller = SqlEditorController.getInstance();
  }

  public SqlEditor()
  {
    initFields();
  }

  public final void executeSql()
  {
    final String sql = view.getSqlStatement();

    // Text that is empty or only whitespace runs nothing and leaves the history unchanged.
    if (sql == null || sql.trim().length() < 1)
    {
      Ide.getStatusBar().setText(ConnectionArb.getString(ConnectionArb.EXECUTE_NO_STATEMENT));
    }
    else
    {
      // Recorded before execution, so statements that later fail are kept in the history too.
      getHistoryList().update(sql);

      final Database db = getDatabase();

      view.setEnabled(false);
      setExecuteInProgress(true);
      // Shows a placeholder "working" result with no result set until the worker replaces it.
      view.setResultSet(null, ConnectionArb.getString(ConnectionArb.WORKING),
                              false, sql);

      // strip a trailing semicolon, except after a PL/SQL block's END
      String sqlStmt = sql;
      // A statement ending in the word END and a semicolon keeps it, so "BEGIN NULL; END;" runs as
      // written, while "select 1 from dual;" and "select * from legend;" lose it. The check is
      // case-insensitive but not trimmed, so "select 1; " keeps its semicolon.
      if (sql.endsWith(";") && !(sql.toUpperCase().endsWith("END;")
          && (sql.length() == 4 || !_isIdentifierChar(sql.charAt(sql.length() - 5)))))
      {
        sqlStmt = sql.substring(0, sql.length() - 1);
      }

      // A final copy is needed so the anonymous worker can read the possibly trimmed text.
      final String sqlStmtF = sqlStmt;

      SwingWorker worker =
        new SwingWorker()
        {
          public Object construct()
          {
            Connection conn = db.getConnection();

            /* Serialize use of the shared connection. */
            ResultWrapper result = null;

            synchronized (conn)
            {
              Statement stmt = null;

              try
              {
                stmt = conn.createStatement();

                // execute returns true when the first result is a ResultSet; otherwise the update
                // count becomes the result text, e.g. "3" for three rows changed.
                if (stmt.execute(sqlStmtF))
                {
                  result =
                    new ResultWrapper(stmt.getResultSet(), "", true);
                }
                else
                {
                  result =
                    new ResultWrapper(null,
                                      Integer.toString(stmt.getUpdateCount()), true);
                }
              }
              catch (SQLException ex)
              {
                // A SQL error gives no result set and success false; the message is trimmed, and a
                // null message stays null.
                String exText = ex.getLocalizedMessage();

                result = new ResultWrapper(null,
                                           exText != null ? exText.trim() : exText,
                                           false);
              }
              catch (Exception ex)
              {
                // Non-SQL failures use toString, so the exception class name comes before its
                // message.
                String exText = ex.toString();

                result = new ResultWrapper(null,
                                           exText != null ? exText.trim() : exText,
                                           false);
              }
              finally
              {
                // keep the statement open only while a result set depends on it
                if (result == null || result._resultSet == null)
                {
                  try
                  {
                    if (stmt != null)
                    {
                      stmt.close();
                    }
                  }
                  catch (Exception ex)
                  {
                    // ignore
                  }

                  stmt = null;
                }
              }

              // The statement is still set only when a result set depends on it; whoever consumes
              // the result must close it.
              if (result != null)
              {
                result._stmt = stmt;
              }
            }

            return result;
          }

          public void finished()
          {
            // Locks the editor, the same lock close() takes, so the view cannot be released while
            // the result is being handed over.
            synchronized (SqlEditor.this)
            {
              if (view != null)
              {
                try
                {
                  ResultWrapper result = (ResultWrapper)get();

                  if (result != null)
                  {
                    view.setResultSet(result._resultSet, result._resultString,
                                      result._success, sqlStmtF);
                  }
                }
                finally
                {
                  // Re-enables the panel and clears the in-progress flag even if showing the
                  // result throws.
                  view.setEnabled(true);
                  setExecuteInProgress(false);

                  updateVisibleActions();
                }
              }
              else
              {
                // The editor was closed during execution, so nothing is shown; closing the
                // statement also releases its result set.
                ResultWrapper result = (ResultWrapper)get();

                if (result != null && result._stmt != null)
                {
                  try
                  {
                    result._stmt.close();
                  }
                  catch (Exception ex)
                  {
                    // ignore
                  }
                }
              }
            }
          }
        };

      worker.start();
    }
  }

  /**
   * Letters, digits, '_', '$' and '#' count as identifier characters, so "LEGEND;" is a word
   * ending in END while " END;" is a standalone END.
   */
  private static boolean _isIdentifierChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
  }

  /**
   * Carries the worker's outcome to finished(); _stmt is set only when _resultSet is non-null.
   */
  private static class ResultWrapper
  {
    private ResultSet _resultSet;
    private String _resultString;
    private boolean _success;
    private Statement _stmt;

    ResultWrapper(ResultSet resultSet, String resultString, boolean success)
    {
      _resultSet = resultSet;
      _resultString = resultString;
      _success = success;
    }
  }

  final void executeExplainPlan()
  {
    try
    {
      String sql = view.getSqlStatement();

      // Unlike executeSql, this check does not trim, so whitespace-only text is passed to
      // explainPlan.
      if (sql == null || sql.length() < 1)
      {
        Ide.getStatusBar().setText(ConnectionArb.getString(ConnectionArb.EXECUTE_NO_STATEMENT));
      }
      else
      {
        view.explainPlan(sql);
      }
    }
    catch (Exception ex)
    {
    }
  }

  public final void doHistoryList()
  {
    String cmd = SqlEditorHistoryDialog.runDialog(getHistoryList().getHistory());
    // Only a non-null choice from the dialog replaces the editor text.
    if (cmd != null)
    {
      setText(cmd);
    }
  }

  /**
   * Needs the view to exist; it dereferences view without a null check.
   */
  public void setText(String sqlViewerText)
  {
    view.setSQLText(sqlViewerText);
  }

  public String getText()
  {
    return view.getSQLText();
  }

  public boolean canRefreshView()
  {
    return view != null && view.canRefreshView();
  }

  public void refreshView()
  {
    if (view != null)
    {
      view.refreshView();
    }
  }

  public Component getGUI()
  {
    if (view == null)
    {
      _createGUI();
    }
    return view;
  }

  /**
   * Tells the host to add no scroll bars and not to treat the editor as scrollable; other
   * attributes go to the superclass.
   */
  public Object getEditorAttribute(String attribute)
  {
    if ("horizontal_scrollbar_policy".equals(attribute))
    {
      return new Integer(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }
    else if ("vertical_scrollbar_policy".equals(attribute))
    {
      return new Integer(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    }
    else if ("scrollable".equals(attribute))
    {
      return Boolean.FALSE;
    }
    else
    {
      return super.getEditorAttribute(attribute);
    }
  }

  public Component getDefaultFocusComponent()
  {
    return view.getSQLEditorPane();
  }

  public String getTitleLabel()
  {
    String label;
    // With a node, the title is the path of its URL; without one the superclass label is used.
    Node node = getContext().getNode();
    if (node != null)
    {
      label = _getTitle(node.getURL());
    }
    else
    {
      label = super.getTitleLabel();
    }
    return label;
  }

  private static String _getTitle(URL url)
  {
    return url.getPath();
  }


  public void open()
  {
    super.open();
    // Exact string match on the database type; only this enables Explain Plan.
    _isOracle = "Oracle Database".equals(getDatabase().getDatabaseType());
    _controller.attachToContextMenu();
  }

  boolean isExplainPlanAllowed()
  {
    return _isOracle;
  }

  synchronized boolean isExecuteInProgress()
  {
    return _isExecuting;
  }

  synchronized void setExecuteInProgress(boolean executing)
  {
    _isExecuting = executing;
  }

  /**
   * Synchronized at class level so concurrent editors create a single list; the size limit of
   * Integer.MAX_VALUE means size never trims it.
   */
  static synchronized HistoryList getHistoryList()
  {
    if (_history == null)
    {
      Class c = sqlEditorClass;
      if (c == null)
      {
        c = classForName("oracle.jdevimpl.cm.dt.editor.sqlview.SqlEditor");
        sqlEditorClass = c;
      }
      _history = new HistoryList(c.getName());
      _history.setMaxHistorySize(Integer.MAX_VALUE);
    }

    return _history;
  }

  /**
   * Returns the element itself if it is already a SqlEditorNode; a Locatable element is mapped
   * through its connection name to a "jdev.cmeditor" node, found or created; anything else gives
   * null.
   */
  private SqlEditorNode _getNode(Element element)
  {
    if (element instanceof SqlEditorNode)
    {
      return (SqlEditorNode)element;
    }
    else if (element instanceof Locatable)
    {
      Locatable locatable = (Locatable)element;
      URL url = locatable.getURL();
      String connName = CmUtil.getConnName(url);
      URL nodeURL = URLFactory.newURL("jdev.cmeditor", connName);
      return (SqlEditorNode)DatabaseEditorNode.findOrCreateNode(nodeURL);

    }
    return null;
  }

  /**
   * Shares the lock with finished(); once the view is released, a running worker closes its
   * statement instead of showing the result.
   */
  public synchronized void close()
  {
    super.close();
    _controller.detachToContextMenu();
    _releaseGUI();
  }

  /**
   * This method ignores all model notifications.
   */
  public void update(Object observed, UpdateMessage change)
  {

  }

  public Controller getController()
  {
    return _controller;
  }

  public BasicEditorPane getFocusedEditorPane()
  {
    return view.getSQLEditorPane();
  }

  public HelpInfo getHelpInfo()
  {
  	return new HelpInfo("f1_sqlviewer_html");
  }

  private void _createGUI()
  {
    view = new SqlEditorMainPanel(this);
  }

  private void _releaseGUI()
  {
    if (view != null)
    {
      view.dispose();
      view = null;
    }
  }

  CopyableJTableAdapter getCopyableJTableAdapter()
  {
    return _copyableTableAdapter;
  }

  void setCopyableJTableAdapter(CopyableJTableAdapter adapter)
  {
    _copyableTableAdapter = adapter;
  }

  Component getFocusedComponent()
  {
    return focusedComponent;
  }

  void setFocusedComponent(Component comp)
  {
    focusedComponent = comp;
  }

  public Toolbar getToolbar()
  {
    return view != null ? view.getToolbar() : null;
  }

  /**
   * A missing class becomes an unchecked NoClassDefFoundError, so callers need no
   * checked-exception handling.
   */
  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
