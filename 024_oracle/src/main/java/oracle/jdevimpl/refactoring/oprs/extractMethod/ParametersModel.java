package oracle.jdevimpl.refactoring.oprs.extractMethod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.swing.table.AbstractTableModel;

import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.resource.RefactoringArb;

/**
 * Model of the Extract Method dialog's parameters table: one row (a ParameterEntry holding its
 * Var) for each variable the extracted statements need, in the order of the new method's
 * parameters. A row left unchecked is declared as a local of the new method instead.
 */
public class ParametersModel extends AbstractTableModel
{
  private final List _entries = new ArrayList();
  private SourceClass _sourceClass;

  void setSourceClass(SourceClass sourceClass)
  {
    _sourceClass = sourceClass;
  }

  /** The class the new method goes in. */
  public SourceClass getSourceClass()
  {
    return _sourceClass;
  }

  void addParameter(Var var)
  {
    _entries.add(new ParameterEntry(var, var.getName()));
    fireTableRowsInserted(_entries.size() - 1, _entries.size() - 1);
  }

  ParameterEntry getEntry(int row)
  {
    return (ParameterEntry) _entries.get(row);
  }

  /** The types of the checked rows, in order. */
  public JavaHasType[] getArgumentTypes()
  {
    List types = new ArrayList();
    for (int i = 0; i < _entries.size(); i++)
      if (getEntry(i).isIncluded())
        types.add(((Var) getEntry(i).getParam()).getJavaType());
    return (JavaHasType[]) types.toArray(new JavaHasType[types.size()]);
  }

  /**
   * The message for the first row whose name is no identifier or repeats another row's
   * name; an empty string when all are acceptable.
   */
  public String checkIdentifierNames()
  {
    Set names = new HashSet();
    for (int i = 0; i < _entries.size(); i++)
    {
      String name = getEntry(i).getName();
      if (!SourceVersion.isName(name))
        return RefactoringArb.getString(68);
      if (!names.add(name))
        return RefactoringArb.format(36, name);
    }
    return "";
  }

  public void moveUp(int row)
  {
    if (row > 0 && row < _entries.size())
    {
      _entries.add(row - 1, _entries.remove(row));
      fireTableRowsUpdated(row - 1, row);
    }
  }

  public void moveDown(int row)
  {
    if (row >= 0 && row < _entries.size() - 1)
    {
      _entries.add(row + 1, _entries.remove(row));
      fireTableRowsUpdated(row, row + 1);
    }
  }

  public int getRowCount()
  {
    return _entries.size();
  }

  public int getColumnCount()
  {
    return 2;
  }

  public String getColumnName(int column)
  {
    return RefactoringArb.getString(column == 0 ? 141 : 142);
  }

  public Class getColumnClass(int column)
  {
    return ParameterEntry.getColumnClass(column);
  }

  public boolean isCellEditable(int row, int column)
  {
    return true;
  }

  public Object getValueAt(int row, int column)
  {
    return getEntry(row).getValueAt(column);
  }

  public void setValueAt(Object value, int row, int column)
  {
    getEntry(row).setValueAt(column, value);
    fireTableCellUpdated(row, column);
  }
}
