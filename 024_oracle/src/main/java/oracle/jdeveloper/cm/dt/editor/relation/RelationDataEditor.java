package oracle.jdeveloper.cm.dt.editor.relation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.controls.Toolbar;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Relation;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.RelationNode;
import oracle.jdeveloper.cm.dt.editor.RefreshableEditor;
import oracle.jdevimpl.cm.dt.controls.ResultSetTable;

/**
 * The data editor of a table or view in the connection browser: its rows in an editable grid,
 * with commands to insert and delete rows and to commit or roll back the changes. The results of
 * a commit or rollback go to the message log.
 */
public class RelationDataEditor extends RefreshableEditor implements FocusListener
{
  private RelationNode _node;
  private JPanel _view;
  private ResultSetTable _table;
  private Toolbar _toolbar;
  private CopyableJTableAdapter _adapter;
  private Component _lastFocusedComponent;
  private IdeAction _insertAction;
  private IdeAction _deleteAction;
  private IdeAction _saveAction;
  private IdeAction _rollbackAction;

  public RelationDataEditor()
  {
  }

  /**
   * A table or view node as the context's element builds the grid of its rows; any other
   * element is ignored.
   */
  public synchronized void setContext(Context context)
  {
    Element element = context != null ? context.getElement() : null;
    if (element instanceof RelationNode)
    {
      super.setContext(context);
      _node = (RelationNode) element;
      _node.ensureOpen();
      _createGUI();
      _load();
    }
  }

  public Component getGUI()
  {
    return _view;
  }

  public Controller getController()
  {
    return RelationDataEditorController.getInstance();
  }

  /** The editor becomes the active one: its controller runs its commands from now on. */
  public void activate()
  {
    RelationDataEditorController controller = RelationDataEditorController.getInstance();
    controller.setActiveEditor(this);
    if (_insertAction != null)
    {
      _insertAction.addController(controller);
      _deleteAction.addController(controller);
      _saveAction.addController(controller);
      _rollbackAction.addController(controller);
    }
    if (_table != null)
      _table.requestFocus();
  }

  public void deactivate()
  {
    RelationDataEditorController.getInstance().setActiveEditor(null);
  }

  public synchronized void close()
  {
    super.close();
    _closeModel();
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_bdbdataeditor_html");
  }

  /** The SELECT the grid shows and saves through: every column of the relation. */
  String getQuery() throws DBException
  {
    Relation rel = _node.getRelation();
    Database db = _node.getDatabase();
    return "SELECT * FROM " + db.quoteIdentifier(rel.getSchema().getName(), true) + "."
      + db.quoteIdentifier(rel.getName(), true);
  }

  /** Whether the grid holds rows that can be edited. */
  public boolean isValid()
  {
    return _table != null && _table.isValid();
  }

  /** Whether rows are selected. */
  public boolean validSelection()
  {
    return _table != null && _table.getSelectedRowCount() > 0;
  }

  /** Whether there are changes not yet committed. */
  public boolean getChanged()
  {
    return _table != null && _table.getChanged();
  }

  /** Adds an empty row after the selected one (at the top when none is selected) and selects it. */
  public void insertRow()
  {
    int row = _table.getSelectedRow() + 1;
    if (_table.insertRow(row))
      _table.getSelectionModel().setSelectionInterval(row, row);
  }

  /** Marks the selected rows deleted; they go when the changes are committed. */
  public void deleteRow()
  {
    _table.deleteRows(_table.getSelectedRows());
  }

  /** Commits the changes to the database; the statements and any errors go to the message log. */
  public void saveChanges()
  {
    int before = _table.getLog().size();
    int errors = _table.save();
    String table = _table.getTableName();
    if (errors == 0)
      _log(ConnectionArb.getString(ConnectionArb.EDITRS_SAVE_SUCCESS), before);
    else if (errors == 1)
      _log(ConnectionArb.format(ConnectionArb.EDITRS_SING_ERR, new Object[] { table }), before);
    else
      _log(ConnectionArb.format(ConnectionArb.EDITRS_PLUR_ERR, new Object[] { Integer.toString(errors), table }), before);
    if (errors > 0)
      for (int row = 0; row < _table.getRowCount(); row++)
        if (_table.isRowError(row))
          _msgPage().log(ConnectionArb.format(ConnectionArb.EDITRS_ROW_ERR, new Object[] { Integer.toString(row + 1),
                                                                  _table.getErrorMessage(row) }) + "\n");
  }

  /** Drops the changes not yet committed. */
  public void rollbackChanges()
  {
    int before = _table.getLog().size();
    if (_table.rollback() == 0)
      _log(ConnectionArb.getString(ConnectionArb.EDITRS_ROLLBACK_SUCCESS), before);
  }

  public Toolbar getToolbar()
  {
    return _toolbar;
  }

  public IdeAction getInsertAction()
  {
    return _insertAction;
  }

  public IdeAction getDeleteAction()
  {
    return _deleteAction;
  }

  public IdeAction getSaveAction()
  {
    return _saveAction;
  }

  public IdeAction getRollbackAction()
  {
    return _rollbackAction;
  }

  /** The grid is read again from the database; changes not committed are dropped. */
  public void refreshView()
  {
    if (_node != null)
    {
      _closeModel();
      _load();
    }
  }

  public boolean canRefreshView()
  {
    return _node != null;
  }

  public CopyableJTableAdapter getCopyableJTableAdapter()
  {
    return _adapter;
  }

  public Component getLastFocusedComponent()
  {
    return _lastFocusedComponent;
  }

  public void focusGained(FocusEvent e)
  {
    _lastFocusedComponent = e.getComponent();
  }

  public void focusLost(FocusEvent e)
  {
  }

  /** Shows the editor's context menu when the event is the platform's popup trigger. */
  void tryContextMenu(MouseEvent e)
  {
    e.getComponent().requestFocus();
    if (e.isPopupTrigger() && getContext() != null)
    {
      Context ctx = new Context(getContext());
      ctx.setView(this);
      ctx.setEvent(e);
      EditorManager.getEditorManager().getContextMenu().show(ctx);
    }
  }

  /** The grid of the rows (null until a relation is set). */
  ResultSetTable getTable()
  {
    return _table;
  }

  private void _createGUI()
  {
    if (_view != null)
      return;
    _table = new ResultSetTable();
    _table.addFocusListener(this);
    _table.getSelectionModel().addListSelectionListener(new RelationDataEditor$1(this));
    _table.addMouseListener(new RelationDataEditor$2(this));
    _table.getSelectionModel().addListSelectionListener(new RelationDataEditor$3(this));
    // the end of a cell edit (the table drops its cell editor) can change the rows: Commit and Rollback follow it
    _table.addPropertyChangeListener("tableCellEditor", e -> {
      if (e.getNewValue() == null)
        View.updateToolbarActions(_toolbar);
    });
    _adapter = new CopyableJTableAdapter(_table);

    _insertAction = _localAction(RelationDataEditorController.INSERT_ROW_CMD_ID, 624, -1);
    _deleteAction = _localAction(RelationDataEditorController.DELETE_ROW_CMD_ID, 625, -1);
    _saveAction = _localAction(RelationDataEditorController.COMMIT_CHANGES_CMD_ID, 626, 628);
    _rollbackAction = _localAction(RelationDataEditorController.ROLLBACK_CHANGES_CMD_ID, 627, 629);
    _toolbar = new Toolbar();
    _toolbar.add(_insertAction);
    _toolbar.add(_deleteAction);
    _toolbar.add(_saveAction);
    _toolbar.add(_rollbackAction);

    _view = new JPanel(new BorderLayout());
    _view.add(_toolbar, BorderLayout.NORTH);
    _view.add(new JScrollPane(_table), BorderLayout.CENTER);
  }

  private IdeAction _localAction(int cmdId, int label, int icon)
  {
    return IdeAction.get(cmdId, null, ConnectionArb.getString(label), null, null,
                         icon < 0 ? null : ConnectionArb.getIcon(icon), null, true)
                    .newLocalAction(this);
  }

  /** Runs the query on the relation's connection and shows its rows; a failure is logged. */
  private void _load()
  {
    Statement stmt = null;
    try
    {
      String sql = getQuery();
      Connection conn = _node.getDatabase().getConnection();
      stmt = conn.createStatement();
      ResultSet rs = stmt.executeQuery(sql);
      _table.setQuery(conn, rs, sql, _node.getDatabase());
    }
    catch (SQLException | DBException e)
    {
      if (stmt != null)
      {
        try
        {
          stmt.close();
        }
        catch (SQLException ignored)
        {
        }
      }
      _msgPage().log(e.getMessage() + "\n");
    }
  }

  private void _closeModel()
  {
    if (_table != null)
      _table.closeModel();
  }

  /** Logs the statements the model ran since the log held before entries, then the result, one a line. */
  private void _log(String result, int before)
  {
    LogPage page = _msgPage();
    List log = _table.getLog();
    page.log(ConnectionArb.format(ConnectionArb.EDITRS_LOGTITLE, new Object[] { _table.getTableName() }) + "\n");
    for (int i = before; i < log.size(); i++)
      page.log(log.get(i) + "\n");
    page.log(result + "\n");
  }

  private static LogPage _msgPage()
  {
    return LogManager.getLogManager().getMsgPage();
  }
}
