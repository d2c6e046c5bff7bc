package oracle.jdevimpl.vcs.util.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The results of a search, a row a result: the primary result key's value, then the optional
 * keys' values. A new search marks the model dirty; the results it adds are shown together once
 * it is flushed (on the event thread), in place of the last search's.
 */
public class SearchTableModel extends AbstractTableModel
{
  private final Object[] _keys;
  private List _rows = new ArrayList();
  private List _pending;

  public SearchTableModel(SearchSetup setup)
  {
    Object[] optional = setup.getOptionalResultKeys();
    _keys = new Object[optional.length + 1];
    _keys[0] = setup.getPrimaryResultKey();
    System.arraycopy(optional, 0, _keys, 1, optional.length);
  }

  /** A new search starts: the results added from now on replace the shown ones when flushed. */
  public synchronized void markDirty()
  {
    _pending = new ArrayList();
  }

  /** Adds a result: its values by result key. */
  public synchronized void addResult(Map result)
  {
    if (_pending == null)
      markDirty();
    Object[] row = new Object[_keys.length];
    for (int i = 0; i < row.length; i++)
      row[i] = result.get(_keys[i]);
    _pending.add(row);
  }

  /** Shows the results added since markDirty. */
  public void flushDirty()
  {
    final List rows;
    synchronized (this)
    {
      if (_pending == null)
        return;
      rows = _pending;
      _pending = null;
    }
    Runnable show = new Runnable()
    {
      public void run()
      {
        _rows = rows;
        fireTableDataChanged();
      }
    };
    if (SwingUtilities.isEventDispatchThread())
      show.run();
    else
      SwingUtilities.invokeLater(show);
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public int getColumnCount()
  {
    return _keys.length;
  }

  public String getColumnName(int column)
  {
    return String.valueOf(_keys[column]);
  }

  public Object getValueAt(int row, int column)
  {
    return ((Object[]) _rows.get(row))[column];
  }
}
