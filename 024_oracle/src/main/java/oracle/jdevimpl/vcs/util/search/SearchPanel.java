/*
 * Lays out a results view. The given actions sit on a fixed tool bar at the top, and the table set
 * later goes in a scroll pane in the centre. A status label is at the bottom. F5 calls the
 * subclass's refresh whenever focus is anywhere inside the panel.
 */
package oracle.jdevimpl.vcs.util.search;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * The content of a search's results window: a tool bar of the search's actions, the results
 * table and a status line. F5 searches again (refresh).
 */
public abstract class SearchPanel extends JPanel
{
  private final JToolBar _toolbar = new JToolBar();
  private final JScrollPane _scroller = new JScrollPane();
  /**
   * The label starts with a single space instead of empty text, so the status row keeps its height
   * before any status is written.
   */
  private final JLabel _status = new JLabel(" ");
  private SearchTable _table;

  public SearchPanel(Action[] actions)
  {
    super(new BorderLayout());
    _toolbar.setFloatable(false);
    for (int i = 0; i < actions.length; i++)
      _toolbar.add(actions[i]);
    add(_toolbar, BorderLayout.NORTH);
    add(_scroller, BorderLayout.CENTER);
    add(_status, BorderLayout.SOUTH);
    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F5"), "refresh");
    getActionMap().put("refresh", new javax.swing.AbstractAction()
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        refresh();
      }
    });
  }

  /** Searches again. */
  protected abstract void refresh();

  public SearchTable getTable()
  {
    return _table;
  }

  public void setTable(SearchTable table)
  {
    // The table is kept so that setEnabled can reach it. Until setTable runs, the field is null
    // and the scroll pane shows nothing.
    _table = table;
    _scroller.setViewportView(table);
  }

  /** The status line. */
  public JLabel getStatusBar()
  {
    return _status;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _toolbar.setEnabled(enabled);
    // This null check covers a setEnabled call made before any table is set.
    if (_table != null)
      _table.setEnabled(enabled);
  }
}
