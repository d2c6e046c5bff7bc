/*
 * Presents the dialog's EncapsulatedField array as a four-column table: an include checkbox, the
 * field name, the getter name and the setter name. Each read and write goes straight to the array
 * returned by getFields, so the model keeps no copy. Typing a getter or setter name also marks its
 * row as included. Final fields show an empty setter cell that cannot be edited.
 */
package oracle.jdevimpl.refactoring.oprs.encapsulate;

import javax.swing.table.AbstractTableModel;

import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.jdeveloper.resource.RefactoringArb;

class FieldsTableModel extends AbstractTableModel {
  public static final int COL_INCLUDE = 0;
  public static final int COL_FIELD = 1;
  public static final int COL_GETTER = 2;
  public static final int COL_SETTER = 3;

  private EncapsulateFieldDialog _encapsulateFieldDialog;

  public FieldsTableModel(EncapsulateFieldDialog encapsulateFieldDialog) {
    super();

    _encapsulateFieldDialog = encapsulateFieldDialog;
  }

  @Override
  public int getRowCount() {
    // The length is read from the dialog on each call, so the row count always follows the array.
    return _encapsulateFieldDialog.getFields().length;
  }

  @Override
  public int getColumnCount() {
    return 4;
  }

  @Override
  public String getColumnName(int column) {
    switch (column) {
      case COL_INCLUDE:
        return " ";
      case COL_FIELD:
        return RefactoringArb.getString(325);
      case COL_GETTER:
        return RefactoringArb.getString(326);
      case COL_SETTER:
        return RefactoringArb.getString(327);
      default:
        return null;
    }
  }

  @Override
  public Object getValueAt(int row, int column) {
    EncapsulatedField field = _encapsulateFieldDialog.getFields()[row];
    switch (column) {
      case COL_INCLUDE:
        // The value is autoboxed to a Boolean to match getColumnClass, so the table draws a
        // checkbox in this column.
        return field.isIncluded();
      case COL_FIELD:
        return field.getSourceFieldVariable().getName();
      case COL_GETTER:
        return field.getNewGetterName();
      case COL_SETTER:
        SourceFieldVariable sourceFieldVariable =
          field.getSourceFieldVariable();
        // A final field cannot be reassigned, so its setter cell shows an empty string, and
        // isCellEditable keeps that cell read-only.
        if (sourceFieldVariable.isFinal()) {
          return "";
        } else {
          return field.getNewSetterName();
        }
      default:
        return null;
    }
  }

  @Override
  public void setValueAt(Object aValue, int row, int column) {
    EncapsulatedField field = _encapsulateFieldDialog.getFields()[row];
    // COL_FIELD has no case here, so a write to it is ignored; isCellEditable already returns
    // false for that column.
    switch (column) {
      case COL_INCLUDE:
        // Any value other than Boolean.TRUE, null included, clears the inclusion.
        field.setIncluded(Boolean.TRUE.equals(aValue));
        fireTableCellUpdated(row, column);
        break;
      case COL_GETTER:
        field.setNewGetterName(aValue.toString());
        // Editing a name also ticks the row, which enables OK and puts the name under the close
        // check.
        field.setIncluded(true);
        fireTableCellUpdated(row, column);
        break;
      case COL_SETTER:
        field.setNewSetterName(aValue.toString());
        field.setIncluded(true);
        fireTableCellUpdated(row, column);
        break;
    }
  }

  @Override
  public boolean isCellEditable(int row, int column) {
    switch (column) {
      case COL_INCLUDE:
      case COL_GETTER:
        return true;
      case COL_SETTER:
        EncapsulatedField[] fields =
          _encapsulateFieldDialog.getFields();
        EncapsulatedField field = fields[row];
        SourceFieldVariable sourceFieldVariable =
          field.getSourceFieldVariable();
        // The setter cell is editable only for non-final fields; a final one falls out of the
        // switch and returns false.
        if (!sourceFieldVariable.isFinal()) {
          return true;
        }
        break;
    }
    return false;
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    switch (columnIndex) {
      case COL_INCLUDE:
        // Boolean.class makes the table use a checkbox renderer and editor; the other three
        // columns keep the base class's Object.
        return Boolean.class;
      case COL_FIELD:
      case COL_GETTER:
        return super.getColumnClass(columnIndex);
      case COL_SETTER:
        return super.getColumnClass(columnIndex);
    }
    return super.getColumnClass(columnIndex);
  }
}
