package oracle.jdevimpl.todo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.jdevimpl.resource.ToDoArb;

final class ToDoFilterTableModel
  extends AbstractTableModel
{
  //The list used to store the collection of Filter objects
  private List _dataList;

  // Define the columns constants
  public static final int ATTRIBUTE_COLUMN=0;
  public static final int OPERAND_COLUMN=1;
  public static final int TEST_VALUE_COLUMN=2;
  //Total number of columns
  private static final int NUM_COLUMNS = 3;

  public ToDoFilterTableModel() {
    //Default state is to create an empty container ArrayList
    //for the Filter objects. Client code will use the setList(List)
    //method to change this.
    this.setList(new ArrayList());
  }

  public ToDoFilterTableModel(List dataList) {
    //Client code will supply the data ArrayList at construction time
    this.setList(dataList);
  }

  //Method to set or change the underlying data model for the table model
  public void setList(List dataList) {
    _dataList = dataList;
    //Beware: If you invoked this method to change the underlying data
    //structure you will need to reset your table model by calling
    //  tableModel.fireTableStructureChanged()
    //along with any other code you need, such as: updating row selections,
    //sorter indices and sort order status, updating your view etc.
  }

  public List getList() {
    return _dataList;
  }

  public int getRowCount() {
    return _dataList.size();
  }

  public int getColumnCount() { return NUM_COLUMNS; }

  //Column classes are resolved lazily and cached
  private static Class integerClass, objectClass;
  /**
   * Both id columns report Integer to match the Integer objects getValueAt returns. An index
   * outside 0..2 gives null.
   */
  public Class getColumnClass(int colIdx) {
    switch (colIdx) {
    case ATTRIBUTE_COLUMN:
      return (integerClass != null ? integerClass :
        (integerClass=classForName( "java.lang.Integer")));
    case OPERAND_COLUMN:
      return (integerClass != null ? integerClass :
        (integerClass=classForName( "java.lang.Integer")));
    case TEST_VALUE_COLUMN:
      return (objectClass != null ? objectClass :
        (objectClass=classForName( "java.lang.Object")));
    }
    return null;
  }

  public boolean isCellEditable(int rowIdx, int colIdx) {
    //All cells are editable
    return true;
  }


  public Object getValueAt(int rowIdx, int colIdx) {
    ToDoFilter filter = (ToDoFilter)_dataList.get(rowIdx);
    // A null entry in the list shows as an empty row instead of failing.
    if (filter == null) {return null;}
    switch (colIdx) {
    case 0: return new Integer(filter.getColumn());
    case 1: return new Integer(filter.getOperand());
    case 2: return filter.getTestValue();
    }
    return null;
  }

  public void setValueAt(Object newVal, int rowIdx, int colIdx) {
    ToDoFilter filter = (ToDoFilter)_dataList.get(rowIdx);
    // Columns 0 and 1 expect a TranslateableComboBoxItem and store only its id, so any other value
    // type throws ClassCastException. Column 2 stores the value as given.
    switch (colIdx) {
      case 0: filter.setColumn(((TranslateableComboBoxItem)newVal).getId());
              break;
      case 1: filter.setOperand(((TranslateableComboBoxItem)newVal).getId());
              break;
      case 2: filter.setTestValue(newVal);
    }    
    // Fired for every index, even one that changed nothing.
    this.fireTableRowsUpdated(rowIdx, rowIdx);
  }

  public void addRow(ToDoFilter data) {
    _dataList.add(data);
    // The appended row is always the last index. For example, a size of 3 after adding gives row
    // 2.
    int newRow = _dataList.size() - 1;
    this.fireTableRowsInserted(newRow, newRow);
  }

  public ToDoFilter getRow(int row) {
    return ((ToDoFilter)_dataList.get(row));
  }

  public void replaceRow(int row, ToDoFilter data) {
    _dataList.set(row, data);
    this.fireTableRowsUpdated(row, row);
  }

  public void removeRow(int row) {
    // Later rows shift up by one. The event is fired after removal so listeners see the new row
    // count.
    _dataList.remove(row);
    this.fireTableRowsDeleted(row, row);
  }

  public String getColumnName(int columnIdx) {
    switch (columnIdx)
    {
       case ATTRIBUTE_COLUMN : return ToDoArb.getString(ToDoArb.FILTER_ATTRIBUTE_COLUMN);
       case OPERAND_COLUMN: return ToDoArb.getString(ToDoArb.FILTER_OPERAND_COLUMN);
       case TEST_VALUE_COLUMN: return ToDoArb.getString(ToDoArb.FILTER_TEST_VALUE_COLUMN);
    }
    return null;
  }


  // loads a class by name, turning a missing class into an error
  static Class classForName(String className) {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException cnfe ) {
        // Rethrown as an Error so callers need no checked exception handling.
        throw new NoClassDefFoundError( cnfe.getMessage() );
    }
  }
}
