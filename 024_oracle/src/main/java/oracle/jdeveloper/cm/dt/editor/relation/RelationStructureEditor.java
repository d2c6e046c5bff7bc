/*
 * Shows the columns of a table or view from the connection browser as a grid. setContext acts only
 * on a RelationNode context: on the first one it builds the table, model, CopyableJTableAdapter
 * and scroll pane, and on every one it has _load fill the model from the node's relation.
 * refreshView closes the node and loads again. While active, the editor is the active editor of
 * the shared relation editor controller.
 */
package oracle.jdeveloper.cm.dt.editor.relation;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controls.CopyableJTableAdapter;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.javatools.db.Column;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.browser.jdbc.RelationNode;
import oracle.jdeveloper.cm.dt.editor.RefreshableEditor;
import oracle.jdeveloper.cm.dt.editor.RelationEditorController;

/**
 * The structure editor of a table or view in the connection browser: one row a column, with
 * whether it is in the primary key, its name, its type and whether it allows nulls.
 */
public class RelationStructureEditor extends RefreshableEditor implements FocusListener
{
  /**
   * The node whose relation is shown; it is null until a RelationNode context arrives, and while
   * null canRefreshView is false.
   */
  private RelationNode _node;
  private JTable _table;
  private JScrollPane _view;
  private TableColumnTableModel _model;
  private CopyableJTableAdapter _adapter;
  /**
   * Only the table reports focus to this editor, so this stays null until the table has had focus.
   */
  private Component _lastFocusedComponent;

  public RelationStructureEditor()
  {
  }

  public synchronized void setContext(Context context)
  {
    // A context whose element is not a RelationNode is ignored entirely, keeping the old node and
    // view.
    Element element = context != null ? context.getElement() : null;
    if (element instanceof RelationNode)
    {
      super.setContext(context);
      _node = (RelationNode) element;
      // Components are built once; later contexts reuse them and only reload the rows.
      if (_view == null)
      {
        _model = new TableColumnTableModel();
        _table = new JTable(_model);
        // the PK and Allow Nulls cells are labels: their icons are shown
        _table.setDefaultRenderer(JLabel.class, new DefaultTableCellRenderer()
        {
          // Sets only the label's icon, never text, so a cell holding an empty JLabel shows blank.
          protected void setValue(Object value)
          {
            setIcon(((JLabel) value).getIcon());
          }
        });
        _table.addFocusListener(this);
        _table.getSelectionModel().addListSelectionListener(new RelationStructureEditor$2(this));
        _adapter = new CopyableJTableAdapter(_table);
        _view = new JScrollPane(_table);
      }
      _load();
    }
  }

  public Component getGUI()
  {
    // Null until the first RelationNode context has built the view.
    return _view;
  }

  public Controller getController()
  {
    return RelationEditorController.INSTANCE;
  }

  public void activate()
  {
    RelationEditorController.INSTANCE.setActiveEditor(this);
  }

  public void deactivate()
  {
    RelationEditorController.INSTANCE.setActiveEditor(null);
  }

  public HelpInfo getHelpInfo()
  {
    return new HelpInfo("f1_bdbstructureeditor_html");
  }

  /** The rows shown: PK mark, name, type, allow-nulls mark, one a column. */
  TableColumnTableModel getModel()
  {
    return _model;
  }

  /** The relation is read again from the database. */
  public void refreshView()
  {
    if (_node != null)
    {
      // Closing first makes the ensureOpen call in _load open the node again, so the relation is
      // fetched anew through the reopened node.
      _node.close();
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

  private void _load()
  {
    _node.ensureOpen();
    Relation rel = _node.getRelation();
    List rows = new ArrayList();
    if (rel != null)
    {
      // Only a Table yields key names; any other relation gets an empty list, so none of its rows
      // shows the key icon. Matching is by exact name: key "ID" marks column "ID" but not "id".
      List pk = Arrays.asList(rel instanceof Table ? ((Table) rel).getPrimaryKeyColumns() : new String[0]);
      Column[] cols = rel.getColumns();
      for (int i = 0; i < cols.length; i++)
      {
        List row = new ArrayList(4);
        row.add(pk.contains(cols[i].getName()) ? new JLabel(ConnectionArb.getIcon(ConnectionArb.KEY_GIF)) : new JLabel());
        row.add(cols[i].getName());
        row.add(cols[i].getTypeName());
        row.add(cols[i].isNotNull() ? new JLabel(ConnectionArb.getIcon(ConnectionArb.YES_GIF)) : new JLabel());
        rows.add(row);
      }
    }
    // A null relation gives an empty row list, which clears the grid.
    _model.setData(rows);
  }
}
