package oracle.jdevimpl.todo;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import oracle.ide.model.Folder;
import oracle.ide.model.Node;
import oracle.ide.todo.ToDoItem;
import oracle.javatools.controls.nicetable.NiceTable;
import oracle.javatools.controls.nicetable.NiceTableModel;

public final class FilteredToDoTableModel extends ToDoTableModel
                                          implements NiceTableModel, TableModelListener
{
  void _initialize()
  {
    _listenerList = new ArrayList();
  }

  FilteredToDoTableModel(ToDoTableModel realModel)
  {
    _initialize();
    setRealModel(realModel);
  }

  // TableModel implementation
  public Object getValueAt(int row, int column)
  {
    // A row or column past the current mapping yields null instead of throwing.
    if (row < _indexes.length && column < getColumnCount())
    {
      return _realModel.getValueAt(_indexes[row], column);
    }
    else
    {
      return null;
    }
  }

  // TableModel implementation
  public void setValueAt(Object value, int row, int column)
  {
    // The view row is translated through _indexes before the write reaches the real model.
    _realModel.setValueAt(value, _indexes[row], column);

    // check if row still passes filter after the change; if not, re-allocate
    ToDoItem rowItem = _realModel.getToDoItemForRow(_indexes[row]);
    boolean showItem = ToDoFilter.passesFilterList(rowItem, _filterList);
    if (!showItem)
    {
      // Rebuilding drops the edited row from the view and fires a table-changed event, so view row
      // numbers shift after this call.
      _allocate();
    }
  }

  // TableModel implementation
  public int getRowCount()
  {
    // The mapping is built on first use if none exists yet.
    if (_indexes == null)
    {
      _allocate();
    }

    return _indexes.length;
  }

  // TableModel implementation (standard)
  public int getColumnCount()
  {
    return _realModel.getColumnCount();
  }

  // TableModel implementation (standard)
  public String getColumnName(int columnIndex)
  {
    return _realModel.getColumnName(columnIndex);
  }

  // TableModel implementation (standard)
  public Class getColumnClass(int columnIndex)
  {
    return _realModel.getColumnClass(columnIndex);
  }

  // TableModel implementation (standard)
  public boolean isCellEditable(int row, int column)
  {
    return _realModel.isCellEditable(_indexes[row], column);
  }

  // NiceTableModel implementation
  public boolean isRowEditable(int row)
  {
    return _realModel.isRowEditable(_indexes[row]);
  }

  // NiceTableModel implementation
  public void addTableModelListener(TableModelListener listener)
  {
    _listenerList.add(listener);
  }

  // NiceTableModel implementation
  public void removeTableModelListener(TableModelListener listener)
  {
    _listenerList.remove(listener);
  }

  public void fireTableChanged(TableModelEvent event)
  {
    for (int i = 0; i < _listenerList.size(); i++)
    {
      ((TableModelListener) _listenerList.get(i)).tableChanged(event);

      // re-apply the current sort of a NiceTable listener after the change
      if (_listenerList.get(i) instanceof NiceTable)
      {
        // Setting the same sort column and direction again makes the table re-sort the rows that
        // just changed.
        NiceTable niceTable = (NiceTable) _listenerList.get(i);
        int sortcolumn = niceTable.getSortColumn();
        boolean isAscending = niceTable.isSortAscending();
        niceTable.setSortColumn(sortcolumn, isAscending);
      }
    }
  }

  public void tableChanged(TableModelEvent tme)
  {
    // The mapping is rebuilt before forwarding so row counts match the real model. _allocate
    // itself may also fire an event, so listeners can get two events for one change.
    _allocate();
    fireTableChanged(tme);
  }

  void setScope(Object scope, boolean force)
  {
    // Scopes are compared by identity, so an equal but distinct scope object still triggers a
    // rebuild; force rebuilds even for the same object.
    if (scope != _oldScope || force)
    {
      _scope = scope;
      // Boundaries are computed once per scope change and reused by _passesScope for every row.
      _scopeBoundaries = ToDoManagerImpl.getScopeBoundaries(scope);
      _oldScope = scope;
      _allocate();
    }
  }

  Object getScope()
  {
    return _scope;
  }

  void setFilterList(List filterList)
  {
    _filterList = filterList;
    _allocate();
  }

  void setRealModel(ToDoTableModel realModel)
  {
    // stop listening to the previous model and start listening to the new one
    if (_realModel != null)
    {
      // The old model is unhooked first so its events no longer rebuild this view.
      _realModel.removeTableModelListener(this);
    }

    _realModel = realModel;
    if (realModel == null)
    {
      // With no real model the mapping is cleared.
      _indexes = null;
    }
    else
    {
      _realModel.addTableModelListener(this);
      _allocate();
    }
  }

  // returns the row of the real model from the filtered model
  int getModelRow(int viewRow)
  {
    // viewRow must be within the current mapping, or the array access throws.
    return _indexes[viewRow];
  }

  ToDoTableModel getRealModel()
  {
    return _realModel;
  }

  private void _allocate()
  {
    // no scope and empty filter list means filtered model equals real model; save some processing
    if (_scope == null && (_filterList == null || _filterList.size() == 0))
    {
      // This is an identity mapping: 3 real rows give [0, 1, 2]. It fires an event, like the
      // filtered path below.
      _indexes = new Integer[_realModel.getRowCount()];
      for (int i = 0; i < _indexes.length; i++)
      {
        _indexes[i] = new Integer(i);
      }
      fireTableChanged(new TableModelEvent(this));
      return;
    }

    int maxLen = _realModel.getRowCount();
    List intList = new ArrayList(maxLen);
    ToDoItem toDoItem = null;
    for (int i = 0; i < maxLen; i++)
    {
        toDoItem = _realModel.getToDoItemForRow(i);

        // new ToDoItem has no URL yet
        if (toDoItem.getURL() == null &&
            ToDoFilter.passesFilterList(toDoItem, _filterList))
        {
          intList.add(new Integer(i));
        }
        else
        {
          // ToDoItem has a URL, use proper logic to see if we want to include the item in the filteredModel
          if (_scope == null || _scope instanceof Folder)
          {
            if (_passesScope(toDoItem.getURL()))
            {
              if (ToDoFilter.passesFilterList(toDoItem, _filterList))
              {
                intList.add(new Integer(i));
              }
            }
          }
          else if (_scope instanceof Node)
          {
            if (_passesScope(toDoItem.getURL()))
            {
              if (ToDoFilter.passesFilterList(toDoItem, _filterList))
              {
                intList.add(new Integer(i));
              }
            }
          }
        }
    }

    // copy into the indexes array
    _indexes = (Integer[]) intList.toArray(new Integer[intList.size()]);

    // the view needs to repaint
    fireTableChanged(new TableModelEvent(this));
  }

  // check whether the URL lies within the boundaries of the current scope
  private boolean _passesScope(URL toDoURL)
  {
    // A missing scope or missing URL counts as inside the scope.
    if (_scope == null || toDoURL == null)
    {
      return true;
    }
    else
    {
      return ToDoManagerImpl.isURLInScopeBoundary(toDoURL, _scopeBoundaries);
    }
  }

  // underlying unfiltered model
  private ToDoTableModel _realModel;

  // real indexes of items in the computed filtered model
  private Integer[] _indexes;

  // scope associated with this model
  private Object _scope;

  // used to see if scope has changed
  private Object _oldScope;

  // filter expressions associated with this model
  private List _filterList;

  // list of listeners of this model
  private List _listenerList;

  // contents of scoped file or folder to qualify the filtered table model
  private Object _scopeBoundaries;
}
