/*
 * Filters to-do items with single criteria of the form column, operand, test value.
 * `passesFilterList` joins a list of criteria with AND. For each criterion `_passesFilter` takes
 * the item's value for that table column, handles nulls, then passes the value to a string, int,
 * date or boolean comparison chosen by its runtime type. A static table of localized operand
 * labels is built once. `getOperatorsForColumn` offers each column the subset of that table its
 * value type supports. `copyTo` lets option dialogs work on a copy and fire change events.
 */
package oracle.jdevimpl.todo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import oracle.ide.config.ChangeEventSource;
import oracle.ide.net.URLFileSystem;
import oracle.ide.todo.ToDoItem;
import oracle.javatools.util.Copyable;
import oracle.jdevimpl.resource.ToDoArb;

public final class ToDoFilter extends ChangeEventSource implements Copyable
{
  /**
   * Leaves column and operand at 0, which means the status column and `EQUALS`, with a null test
   * value.
   */
  public ToDoFilter()
  {
  }

  public ToDoFilter(int column, int operand, Object testValue)
  {
    this._column = column;
    this._operand = operand;
    this._testValue = testValue;
  }

  public int getColumn()
  {
    return _column;
  }

  public void setColumn(int column)
  {
    this._column = column;
  }

  public int getOperand()
  {
    return _operand;
  }

  public void setOperand(int operand)
  {
    this._operand = operand;
  }

  public Object getTestValue()
  {
    return _testValue;
  }

  public void setTestValue(Object testValue)
  {
    this._testValue = testValue;
  }

  // public operand definitions
  public static final int EQUALS = 0;
  /**
   * The operand codes must stay consecutive from 0, because they are used as indexes into
   * `_operands`, sized by `NUM_OPERANDS`.
   */
  public static final int NOT_EQUALS = 1;
  public static final int CONTAINS = 2;
  public static final int NOT_CONTAINS = 3;
  public static final int BEGINS_WITH = 4;
  public static final int ENDS_WITH = 5;
  public static final int GREATER_THAN = 6;
  public static final int LESS_THAN = 7;
  public static final int IS_NULL = 8;
  public static final int IS_NOT_NULL = 9;

  private static final int NUM_OPERANDS = 10;

  /**
   * Shared, locale-resolved labels, indexed by operand code.
   */
  private static final TranslateableComboBoxItem[] _operands = new TranslateableComboBoxItem[NUM_OPERANDS];

  // translate the operand strings into their proper locale
  static
  {
    // Each label is stored at the slot equal to its code, so `_operands[CONTAINS]` holds the
    // `CONTAINS` item.
    TranslateableComboBoxItem item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_EQUALS), EQUALS);
    _operands[EQUALS] = item;

    item = new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_NOT_EQUALS), NOT_EQUALS);
    _operands[NOT_EQUALS] = item;

    item = new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_CONTAINS), CONTAINS);
    _operands[CONTAINS] = item;

    item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_NOT_CONTAINS), NOT_CONTAINS);
    _operands[NOT_CONTAINS] = item;

    item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_BEGINS_WITH), BEGINS_WITH);
    _operands[BEGINS_WITH] = item;

    item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_ENDS_WITH), ENDS_WITH);
    _operands[ENDS_WITH] = item;

    item = new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_GREATER_THAN), GREATER_THAN);
    _operands[GREATER_THAN] = item;

    item = new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_LESS_THAN), LESS_THAN);
    _operands[LESS_THAN] = item;

    item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_IS_NULL), IS_NULL);
    _operands[IS_NULL] = item;

    item =
      new TranslateableComboBoxItem(ToDoArb.getString(ToDoArb.FILTER_IS_NOT_NULL), IS_NOT_NULL);
    _operands[IS_NOT_NULL] = item;
  }

  // Copyable implementation
  public Object copyTo(Object target)
  {
    // With a null target a new filter is created; otherwise the given filter is overwritten in
    // place and returned.
    ToDoFilter copy = target != null ? (ToDoFilter) target : new ToDoFilter();
    copyToImpl(copy);
    return copy;
  }

  /**
   * A null or empty list passes every item. Otherwise every filter must pass, and evaluation stops
   * at the first failure: with [text contains "x", line > 10], an item whose text lacks "x" is
   * rejected without testing the line.
   */
  static boolean passesFilterList(ToDoItem toDoItem, List filterList)
  {
    if (filterList == null || filterList.size() == 0)
    {
      return true;
    }
    else
    {
      int listLen = filterList.size();
      ToDoFilter filter = null;
      for (int i = 0; i < listLen; i++)
      {
        filter = (ToDoFilter) filterList.get(i);
        if (!_passesFilter(toDoItem, filter))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns null for a column with no case, such as 1 or anything above 9. The returned arrays
   * hold the shared items from `_operands`.
   */
  static TranslateableComboBoxItem[] getOperatorsForColumn(int column)
  {
    TranslateableComboBoxItem[] operands = null;
    switch (column)
    {
      // Status
      case 0:
        // Status is a boolean, so only the two operands that `_testBoolean` handles are offered.
        operands = new TranslateableComboBoxItem[2];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        break;

      // ToDoItem text
      case 2:
        operands = new TranslateableComboBoxItem[8];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[CONTAINS];
        operands[3] = ToDoFilter._operands[NOT_CONTAINS];
        operands[4] = ToDoFilter._operands[BEGINS_WITH];
        operands[5] = ToDoFilter._operands[ENDS_WITH];
        operands[6] = ToDoFilter._operands[IS_NULL];
        operands[7] = ToDoFilter._operands[IS_NOT_NULL];
        break;

      // Priority
      case 3:
        // Priority is compared by ranking as an int, so ordering operands are offered but no
        // string operands.
        operands = new TranslateableComboBoxItem[4];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[GREATER_THAN];
        operands[3] = ToDoFilter._operands[LESS_THAN];
        break;

      // URL name
      case 4:
        operands = new TranslateableComboBoxItem[8];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[CONTAINS];
        operands[3] = ToDoFilter._operands[NOT_CONTAINS];
        operands[4] = ToDoFilter._operands[BEGINS_WITH];
        operands[5] = ToDoFilter._operands[ENDS_WITH];
        operands[6] = ToDoFilter._operands[IS_NULL];
        operands[7] = ToDoFilter._operands[IS_NOT_NULL];
        break;

      // Location
      case 5:
        operands = new TranslateableComboBoxItem[8];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[CONTAINS];
        operands[3] = ToDoFilter._operands[NOT_CONTAINS];
        operands[4] = ToDoFilter._operands[BEGINS_WITH];
        operands[5] = ToDoFilter._operands[ENDS_WITH];
        operands[6] = ToDoFilter._operands[IS_NULL];
        operands[7] = ToDoFilter._operands[IS_NOT_NULL];
        break;

      // Line
      case 6:
        operands = new TranslateableComboBoxItem[4];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[GREATER_THAN];
        operands[3] = ToDoFilter._operands[LESS_THAN];
        break;

      // Column
      case 7:
        operands = new TranslateableComboBoxItem[4];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[GREATER_THAN];
        operands[3] = ToDoFilter._operands[LESS_THAN];
        break;

      // Last Modified
      case 8:
        // Dates allow equality, ordering and null checks, but no text matching.
        operands = new TranslateableComboBoxItem[6];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[GREATER_THAN];
        operands[3] = ToDoFilter._operands[LESS_THAN];
        operands[4] = ToDoFilter._operands[IS_NULL];
        operands[5] = ToDoFilter._operands[IS_NOT_NULL];
        break;

      // Tag
      case 9:
        operands = new TranslateableComboBoxItem[8];
        operands[0] = ToDoFilter._operands[EQUALS];
        operands[1] = ToDoFilter._operands[NOT_EQUALS];
        operands[2] = ToDoFilter._operands[CONTAINS];
        operands[3] = ToDoFilter._operands[NOT_CONTAINS];
        operands[4] = ToDoFilter._operands[BEGINS_WITH];
        operands[5] = ToDoFilter._operands[ENDS_WITH];
        operands[6] = ToDoFilter._operands[IS_NULL];
        operands[7] = ToDoFilter._operands[IS_NOT_NULL];
        break;
    }
    return operands;
  }

  /**
   * Returns the shared static array itself, so any change a caller makes to it is seen by every
   * filter.
   */
  static TranslateableComboBoxItem[] getAllOperands()
  {
    return _operands;
  }

  /**
   * For a non-null value, `IS_NULL` falls through to `_testValues`; no comparison handles that
   * operand, so the filter fails.
   */
  private static boolean _passesFilter(ToDoItem toDoItem, ToDoFilter filter)
  {
    Object toDoItemValue = _getToDoItemValueToTest(toDoItem, filter.getColumn());
    // A missing value passes only `IS_NULL`. For example, an item without a URL, tested on column
    // 4, passes "is null" and fails "contains".
    if (toDoItemValue == null)
    {
      // a missing value only passes an IS_NULL filter
      if (filter.getOperand() == IS_NULL)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    else if (filter.getOperand() == IS_NOT_NULL)
    {
      if (toDoItemValue == null)
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      // figure out what type of object we have; 4 options: String, Integer, Date, Boolean
      return _testValues(toDoItemValue, filter.getTestValue(), filter.getOperand());
    }
  }

  /**
   * Dispatches on the item value's type and casts the test value to the matching type. Values of
   * any other type fail every operand.
   */
  private static boolean _testValues(Object value1, Object value2, int operand)
  {
    if (value1 instanceof String)
    {
      return _testString((String) value1, (String) value2, operand);
    }
    else if (value1 instanceof Integer)
    {
      // we need to sometimes convert a ToDoPriority into an Integer; so we'll set it to value2 if it's
      // an Integer in the first place; and make a new Integer of it if it's a ToDoPriority
      Integer value2Int = null;
      if (value2 instanceof Integer)
      {
        value2Int = (Integer) value2;
      }
      else if (value2 instanceof ToDoPriority)
      {
        // For example, a priority test value with ranking 3 becomes the int 3, so with
        // `GREATER_THAN` an item ranked 2 gives 2 > 3, which is false.
        value2Int = new Integer(((ToDoPriority) value2).getRanking());
      }
      return _testInt(((Integer) value1).intValue(), value2Int.intValue(), operand);
    }
    else if (value1 instanceof Date)
    {
      return _testDate((Date) value1, (Date) value2, operand);
    }
    else if (value1 instanceof Boolean)
    {
      return _testBoolean(((Boolean)value1).booleanValue(), ((Boolean)value2).booleanValue(), operand);
    }
    else
    {
      return false;
    }
  }

  /**
   * Maps a column index to the item value. Column 1 and any unknown column leave the value null,
   * so only `IS_NULL` can pass for them.
   */
  private static Object _getToDoItemValueToTest(ToDoItem toDoItem, int column)
  {
    Object toDoItemValue = null;
    switch (column)
    {
      // Status
      case 0:
        if (toDoItem instanceof JDevToDoItem)
        {
          JDevToDoItem jdevItem = (JDevToDoItem) toDoItem;
          String tag = jdevItem.getTag();
          // Tagged items report no status, so a status filter with any operand other than
          // `IS_NULL` rejects them.
          if (tag != null)
          {
            // tagged items have no status value
            return null;
          }
          else
          {
            // The done flag becomes a `Boolean`, which sends status comparisons to `_testBoolean`.
            toDoItemValue = toDoItem.isDone();
          }
        }
        else
        {
          toDoItemValue = toDoItem.isDone();
        }
        break;

      // ToDoItem text
      case 2:
        toDoItemValue = toDoItem.getText();
        break;

      // Priority
      case 3:
        // Looks up the priority by id and tests its ranking, so filters compare ranks, not ids.
        ToDoPriority priority = ToDoAddin.getPriorityObjForId(toDoItem.getPriorityId());
        // return an Integer representing the rank of the priority
        toDoItemValue = new Integer(priority.getRanking());
        break;

      // URL name
      case 4:
        if (toDoItem.getURL() != null)
        {
          // Column 4 tests only the file name, while column 5 tests the parent location's platform
          // path; both stay null without a URL.
          toDoItemValue = URLFileSystem.getFileName(toDoItem.getURL());
        }
        break;

      // Location
      case 5:
        if (toDoItem.getURL() != null)
        {
          toDoItemValue = URLFileSystem.getPlatformPathName(URLFileSystem.getParent(toDoItem.getURL()));
        }
        break;

      // Line number
      case 6:
        toDoItemValue = new Integer(toDoItem.getLine());
        break;

      // Column
      case 7:
        toDoItemValue = new Integer(toDoItem.getColumn());
        break;

      // Last Modified date
      case 8:
        toDoItemValue = toDoItem.getDate();
        break;
      // Tag
      case 9:
        if (toDoItem instanceof JDevToDoItem)
        {
          toDoItemValue = ((JDevToDoItem)toDoItem).getTag();
        }
        break;
    }

    return toDoItemValue;
  }

  /**
   * Comparisons are case-sensitive. Any operand not listed here, such as `GREATER_THAN`, yields
   * false.
   */
  private static boolean _testString(String value1, String value2, int operand)
  {
    switch (operand)
    {
      case EQUALS:
        return value1.equals(value2);

      case NOT_EQUALS:
        return !value1.equals(value2);

      case CONTAINS:
        return (value1.indexOf(value2) != -1 ? true : false);

      case NOT_CONTAINS:
        return (value1.indexOf(value2) == -1 ? true : false);

      case BEGINS_WITH:
        return value1.startsWith(value2);

      case ENDS_WITH:
        return value1.endsWith(value2);
    }

    return false;
  }

  private static boolean _testInt(int value1, int value2, int operand)
  {
    switch (operand)
    {
      case EQUALS:
        return (value1 == value2);

      case NOT_EQUALS:
        return (value1 != value2);

      case GREATER_THAN:
        return (value1 > value2);

      case LESS_THAN:
        return (value1 < value2);
    }

    return false;
  }

  /**
   * Compares whole calendar days in the default time zone, so two times on the same day are equal.
   */
  private static boolean _testDate(Date value1, Date value2, int operand)
  {
    Calendar cal1 = new GregorianCalendar();
    cal1.setTime(value1);

    // A missing test date makes every operand fail.
    if (value2 == null)
    {
      return false;
    }
    Calendar cal2 = new GregorianCalendar();
    cal2.setTime(value2);

    switch (operand)
    {
      case EQUALS:
        return _dateEquals(cal1, cal2);

      case NOT_EQUALS:
        return !_dateEquals(cal1, cal2);

      // dates are compared by day; less than is greater than with swapped arguments
      case GREATER_THAN:
        return _dateGreaterThan(cal1, cal2);
      case LESS_THAN:
        // `LESS_THAN` is `_dateGreaterThan` with the arguments swapped.
        return _dateGreaterThan(cal2, cal1);
    }

    return false;
  }

  private static boolean _dateEquals(Calendar c1, Calendar c2)
  {
    if ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) &&
        (c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  private static boolean _dateGreaterThan(Calendar c1, Calendar c2)
  {
    int y1 = c1.get(Calendar.YEAR);
    int y2 = c2.get(Calendar.YEAR);
    int d1 = c1.get(Calendar.DAY_OF_YEAR);
    int d2 = c2.get(Calendar.DAY_OF_YEAR);

    // The year decides first, then the day of year. For example, day 10 of year Y is greater than
    // day 300 of year Y-1.
    if ((y1 > y2) || (y1 == y2 && d1 > d2))
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Only equality operands apply; ordering a boolean yields false.
   */
  private static boolean _testBoolean(boolean value1, boolean value2, int operand)
  {
    switch (operand)
    {
      case EQUALS:
        return (value1 == value2);

      case NOT_EQUALS:
        return (value1 != value2);
    }

    return false;
  }

  /**
   * Copies the state from this ToDoFilter to the specified ToDoFilter object.
   * @param copy ToDoFilter object to copy this ToDoFilter into.
   */
  protected void copyToImpl(ToDoFilter copy)
  {
    // The test value is copied as a reference, so the copy and the original share the same test
    // object.
    copy._column = _column;
    copy._operand = _operand;
    copy._testValue = _testValue;
    // Fires on the copy, so listeners registered on the target filter are notified of the new
    // state.
    copy.fireChangeEvent();
  }

  // filter specification: <column, operand, value>
  // e.g. <priority, ">", 2>
  // e.g. <text, "contains", "foo">
  private int _column;
  /**
   * Holds one of the operand codes defined above.
   */
  private int _operand;
  private Object _testValue;
}
