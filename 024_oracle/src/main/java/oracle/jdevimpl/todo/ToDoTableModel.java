package oracle.jdevimpl.todo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.AbstractTableModel;

import oracle.ide.net.URLFileSystem;
import oracle.ide.todo.ToDoItem;
import oracle.javatools.controls.nicetable.NiceTableModel;
import oracle.jdevimpl.resource.ToDoArb;

/**
 * The tasks of the task list, one row each. Columns: 0 done, 1 priority icon, 2 description,
 * 3 priority, 4 file, 5 path, 6 line, 7 column, 8 due date, 9 source tag. Only tasks the user
 * entered are editable (done, description, priority, due date); tasks found in comments follow
 * their source.
 */
class ToDoTableModel extends AbstractTableModel implements NiceTableModel
{
  static final int DONE_COLUMN = 0;
  static final int ICON_COLUMN = 1;
  static final int DESCRIPTION_COLUMN = 2;
  static final int PRIORITY_COLUMN = 3;
  static final int FILE_COLUMN = 4;
  static final int PATH_COLUMN = 5;
  static final int LINE_COLUMN = 6;
  static final int COLUMN_COLUMN = 7;
  static final int DUE_DATE_COLUMN = 8;
  static final int TAG_COLUMN = 9;
  /**
   * Must stay one more than the highest column index because getColumnCount reports it, so adding
   * a column needs both a new constant and a larger count.
   */
  private static final int NUM_COLUMNS = 10;

  ToDoTableModel()
  {
  }

  /** The value class of a column. */
  static Class getClassForColumn(int column)
  {
    switch (column)
    {
      case DONE_COLUMN: return Boolean.class;
      case ICON_COLUMN: return Icon.class;
      case PRIORITY_COLUMN: return ToDoPriority.class;
      case LINE_COLUMN:
      case COLUMN_COLUMN: return Integer.class;
      case DUE_DATE_COLUMN: return Date.class;
      // Description, file, path and tag fall through to String here, as does any index outside the
      // ten columns.
      default: return String.class;
    }
  }

  /** The name of a column as the user reads it (the icon column has none). */
  static String getTranslatedColumnName(int column)
  {
    switch (column)
    {
      case DONE_COLUMN: return ToDoArb.getString(ToDoArb.TODO_DONE);
      case DESCRIPTION_COLUMN: return ToDoArb.getString(ToDoArb.TODO_DESCRIPTION);
      case PRIORITY_COLUMN: return ToDoArb.getString(ToDoArb.TODO_PRIORITY);
      case FILE_COLUMN: return ToDoArb.getString(ToDoArb.TODO_FILE);
      case PATH_COLUMN: return ToDoArb.getString(ToDoArb.TODO_FILE_PATH);
      case LINE_COLUMN: return ToDoArb.getString(ToDoArb.TODO_LINE);
      case COLUMN_COLUMN: return ToDoArb.getString(ToDoArb.TODO_COLUMN);
      case DUE_DATE_COLUMN: return ToDoArb.getString(ToDoArb.TODO_DUE_DATE);
      case TAG_COLUMN: return ToDoArb.getString(ToDoArb.TODO_TAG);
      // Any index outside the ten columns also gets an empty name.
      default: return "";
    }
  }

  /**
   * An index outside 0..size-1 makes the list throw IndexOutOfBoundsException. The lock covers
   * only this one read, so a row number taken earlier can be stale if tasks were removed in
   * between.
   */
  ToDoItem getToDoItemForRow(int row)
  {
    synchronized (_items)
    {
      return (ToDoItem) _items.get(row);
    }
  }

  /** A snapshot of all tasks. */
  List getToDoItems()
  {
    synchronized (_items)
    {
      // The copy is taken under the lock so callers can iterate over it freely while other threads
      // add or remove tasks.
      return new ArrayList(_items);
    }
  }

  void addToDoItem(ToDoItem item)
  {
    synchronized (_items)
    {
      _items.add(item);
    }
    // Fired outside the lock as a whole-table change, so listeners refresh every row rather than
    // only the new one.
    fireTableDataChanged();
  }

  void removeToDoItems(List items)
  {
    synchronized (_items)
    {
      // removeAll matches by equals and drops every element equal to one in items, duplicates
      // included.
      _items.removeAll(items);
    }
    fireTableDataChanged();
  }

  /** Replaces the tasks found in the file at url by found. */
  void setTaggedItems(URL url, List found)
  {
    synchronized (_items)
    {
      // Drops only tagged tasks whose URL matches; user-entered tasks of the same file and tagged
      // tasks of other files stay. Removing through the iterator avoids a
      // ConcurrentModificationException.
      for (Iterator i = _items.iterator(); i.hasNext(); )
      {
        ToDoItem item = (ToDoItem) i.next();
        if (item instanceof JDevToDoItem && ((JDevToDoItem) item).getTag() != null &&
            URLFileSystem.equals(url, item.getURL()))
        {
          i.remove();
        }
      }
      // The found tasks are appended at the end rather than at the removed tasks' positions, so
      // that file's rows move to the bottom; an empty found list simply clears the file's tagged
      // tasks.
      _items.addAll(found);
    }
    fireTableDataChanged();
  }

  public int getRowCount()
  {
    synchronized (_items)
    {
      return _items.size();
    }
  }

  public int getColumnCount()
  {
    return NUM_COLUMNS;
  }

  public String getColumnName(int column)
  {
    // The header of the done column uses a separate resource key from the one
    // getTranslatedColumnName returns for it.
    return column == DONE_COLUMN ? ToDoArb.getString(ToDoArb.DONE_COLUMN_NAME) : getTranslatedColumnName(column);
  }

  public Class getColumnClass(int column)
  {
    return getClassForColumn(column);
  }

  private static boolean isTagged(ToDoItem item)
  {
    return item instanceof JDevToDoItem && ((JDevToDoItem) item).getTag() != null;
  }

  public boolean isRowEditable(int row)
  {
    return !isTagged(getToDoItemForRow(row));
  }

  public boolean isCellEditable(int row, int column)
  {
    return isRowEditable(row) &&
           (column == DONE_COLUMN || column == DESCRIPTION_COLUMN ||
            column == PRIORITY_COLUMN || column == DUE_DATE_COLUMN);
  }

  public Object getValueAt(int row, int column)
  {
    ToDoItem item = getToDoItemForRow(row);
    URL url = item.getURL();
    switch (column)
    {
      case DONE_COLUMN:
        // Tagged tasks give null instead of a Boolean, so their cell shows no done state.
        return isTagged(item) ? null : Boolean.valueOf(item.isDone());
      case ICON_COLUMN:
      {
        ToDoPriority priority = ToDoAddin.getPriorityObjForId(item.getPriorityId());
        return priority == null ? null : priority.getIcon();
      }
      case DESCRIPTION_COLUMN:
        return item.getText();
      case PRIORITY_COLUMN:
        return ToDoAddin.getPriorityObjForId(item.getPriorityId());
      case FILE_COLUMN:
        // A task with no URL leaves the file, path, line and column cells empty rather than
        // showing zeros.
        return url == null ? null : URLFileSystem.getFileName(url);
      case PATH_COLUMN:
        // Shows the folder that holds the file, in the platform's path form.
        return url == null ? null : URLFileSystem.getPlatformPathName(URLFileSystem.getParent(url));
      case LINE_COLUMN:
        return url == null ? null : Integer.valueOf(item.getLine());
      case COLUMN_COLUMN:
        return url == null ? null : Integer.valueOf(item.getColumn());
      case DUE_DATE_COLUMN:
        return item.getDate();
      case TAG_COLUMN:
        return isTagged(item) ? ((JDevToDoItem) item).getTag() : null;
    }
    return null;
  }

  public void setValueAt(Object value, int row, int column)
  {
    ToDoItem item = getToDoItemForRow(row);
    // Only a JDevToDoItem has the setters used below, so any other task type is left unchanged,
    // with no event fired.
    if (!(item instanceof JDevToDoItem) || !isCellEditable(row, column))
    {
      return;
    }
    JDevToDoItem jdevItem = (JDevToDoItem) item;
    switch (column)
    {
      case DONE_COLUMN:
        // Any value other than Boolean.TRUE, null included, clears the done flag.
        jdevItem.setDone(Boolean.TRUE.equals(value));
        break;
      case DESCRIPTION_COLUMN:
        jdevItem.setText((String) value);
        break;
      case PRIORITY_COLUMN:
        // A value that is not a priority, such as null, leaves the priority id unchanged.
        if (value instanceof ToDoPriority)
        {
          jdevItem.setPriorityId(((ToDoPriority) value).getId());
        }
        break;
      case DUE_DATE_COLUMN:
        jdevItem.setDate((Date) value);
        break;
    }
    // Only the edited row is announced, since the set of tasks did not change.
    fireTableRowsUpdated(row, row);
  }

  /**
   * This list also serves as the lock for every access above; it is never replaced.
   */
  private final List _items = new ArrayList();
}
