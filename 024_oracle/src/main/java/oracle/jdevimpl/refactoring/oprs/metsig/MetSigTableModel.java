/*
 * Keeps one row per method parameter in three columns: type, name and default value. Cells in the
 * type column hold a Pair of the type text and the parameter's SourceVariable, or null for a row
 * the user added. setValueAt on that column rewrites only the pair's text, so getVariableAt can
 * still find the original parameter after an edit. isCellEditable uses that link to allow a
 * default value only on added rows.
 */
package oracle.jdevimpl.refactoring.oprs.metsig;

import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import oracle.ide.util.Pair;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.resource.RefactoringArb;

public class MetSigTableModel
  extends DefaultTableModel
{
  public static final int COL_TYPE = 0;
  public static final int COL_NAME = 1;
  public static final int COL_DEFAULT = 2;
  
  /**
   * Same index as COL_TYPE, because the pair is what the type column stores.
   */
  private static final int PAIR_COLUMN = 0;

  public MetSigTableModel()
  {
    super();
    addColumn(RefactoringArb.getString(248));
    addColumn(RefactoringArb.getString(249));
    addColumn(RefactoringArb.getString(250));
  }

  @SuppressWarnings("unchecked")
  public void setMethod(SourceMethod method)
  {
    // Rows are appended and existing rows are not cleared. The type text is the resolved qualified
    // name, such as "java.lang.String", or the name as written in source when it does not resolve.
    List<SourceVariable> parameters = method.getSourceParameters();
    for (SourceVariable var : parameters) {
      SourceTypeReference sourceType = var.getSourceType();
      JavaType jt = sourceType.getResolvedType();
      String sType = jt==null ? sourceType.getName() : jt.getQualifiedName();
      String sName = var.getName();
      Pair<String, SourceVariable> type = new Pair<String, SourceVariable>(sType, var);
      Object [] row = {type, sName, null};
      addRow(row);
    }
  }
  
  /**
   * Inserts a blank row at the given index and shifts later rows down. The null variable in its
   * pair marks it as a new parameter.
   */
  public void addRow(int row) {
    @SuppressWarnings("unchecked")
    Pair<String, SourceVariable> type = new Pair<String, SourceVariable>("", null);
    Object[] dat = {type, "", null};
    insertRow(row, dat);
  }

  @Override
  public void setValueAt(Object aValue,
                         int rowIndex,
                         int columnIndex)
  {
    if (columnIndex == COL_TYPE) {
      Pair pair = (Pair) getValueAt(rowIndex, PAIR_COLUMN);
      // The Pair is mutated in place rather than replaced, which keeps the SourceVariable link for
      // getVariableAt.
      pair.first = aValue;
    } else {
      super.setValueAt(aValue, rowIndex, columnIndex);
    }
  }

  public SourceVariable getVariableAt(int rowIndex)
  {
    Pair pair = (Pair) getValueAt(rowIndex, PAIR_COLUMN);
    return (SourceVariable) pair.second;
  }

  /**
   * Column 0 yields the pair's text. Other columns are cast straight to String, so a default value
   * that was never set comes back null.
   */
  public String getStringAt(int rowIndex, int columnIndex)
  {
    Object sType = getValueAt(rowIndex, columnIndex);
    String ret;
    if (columnIndex == 0) {
      Pair pair = (Pair) sType;
      ret = (String) pair.first;
    } else {
      ret = (String) sType;
    }
    return ret;
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    boolean ret = true;
    // Only rows without a source variable, that is rows from addRow(int), accept a default value.
    // Parameters loaded by setMethod return false here.
    if (columnIndex == 2) {
      SourceVariable v = getVariableAt(rowIndex);
      if (v != null)
        ret = false;
    }
    return ret;
  }
}
